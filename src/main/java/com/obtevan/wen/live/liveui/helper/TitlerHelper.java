/*
 * Looks up an activity's title bar views by id, shows the given title and makes the back image
 * finish the activity when tapped. The getters hand the views to callers for further styling.
 */
package com.obtevan.wen.live.liveui.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevan.wen.R;

public class TitlerHelper {
	private ImageView imageBack;
	private TextView title;
	private TextView titleRight;
	private RelativeLayout background;
	private Activity activity;

	/**
	 * Call this after the activity's content view is set: a missing title view or back view makes
	 * setText or setOnClickListener throw.
	 */
	public TitlerHelper(Activity activity, String string) {
		this.activity = activity;
		imageBack = (ImageView) activity.findViewById(R.id.imageView_back);
		title = (TextView) activity.findViewById(R.id.textView_title);
		titleRight = (TextView) activity.findViewById(R.id.title_right);
		background = (RelativeLayout) activity.findViewById(R.id.title_background);
		title.setText(string);
		imageBack.setOnClickListener(listener);
	}
	
	/**
     * 获得右边的标题内容
     */
	public TextView getRightText() {
		return titleRight;
	}

	public RelativeLayout getBackGround() {
		return background;
	}

	public ImageView getImageBack() {
		return imageBack;
	}

	public TextView getTitle() {
		return title;
	}
	
	/**
	 * Field initialisers run before the constructor body, so this listener exists by the time the
	 * back image is given it.
	 */
	private View.OnClickListener listener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageView_back:
				activity.finish();
				break;
	
			default:
				break;
			}
			
		}
	};
}
