/*
 * Binds the white-variant title bar views, including an image on the right, by id. It shows the
 * given title and makes the back image finish the activity when tapped. The getters expose each
 * view so callers can change text, images or background.
 */
package com.obtevan.wen.live.liveui.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevan.wen.R;

public class TitlerWhiteHelper {
	private ImageView imageBack;
	private TextView title;
	private TextView titleRight;
	private ImageView titleRightIv;
	private RelativeLayout background;
	private Activity activity;

	public TitlerWhiteHelper(Activity activity, String string) {
		this.activity = activity;
		imageBack = (ImageView) activity.findViewById(R.id.imageView_back_white);
		title = (TextView) activity.findViewById(R.id.textView_title_white);
		titleRight = (TextView) activity.findViewById(R.id.title_right_white);
		background = (RelativeLayout) activity.findViewById(R.id.title_background_white);
		titleRightIv = (ImageView) activity.findViewById(R.id.title_right_iv);
		// Concatenating with an empty string turns a null title into the text "null" instead of
		// passing null to setText.
		title.setText(""+string);
		imageBack.setOnClickListener(listener);
	}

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

	public ImageView getTitle_right_iv() {
		return titleRightIv;
	}

	/**
	 * The activity used here is read when the click happens and is the one stored by the
	 * constructor. The default branch ignores any other view that shares this listener.
	 */
	private View.OnClickListener listener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageView_back_white:
				activity.finish();
				break;
			default:
				break;
			}

		}
	};
}
