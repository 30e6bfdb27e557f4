/*
 * Binds the white-variant title bar views, including the right-hand image, and shows the given
 * title. It attaches no click handling to the back image, so what happens on back is left to the
 * caller. The caller can also store a BackListener through setBackListener.
 */
package com.obtevan.wen.live.liveui.helper;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevan.wen.R;

public class TitlerWhiteHelper2 {
    private ImageView imageBack;
    private TextView title;
    private TextView titleRight;
    private ImageView titleRightIv;
    private RelativeLayout background;
    private Activity activity;
    private BackListener backListener;
    
    /**
     * The activity's layout must contain these ids, or setText on a null title view throws. A null
     * string is shown as "null".
     */
    public TitlerWhiteHelper2(Activity activity, String string) {
        this.activity = activity;
        imageBack = (ImageView) activity.findViewById(R.id.imageView_back_white);
        title = (TextView) activity.findViewById(R.id.textView_title_white);
        titleRight = (TextView) activity.findViewById(R.id.title_right_white);
        background = (RelativeLayout) activity.findViewById(R.id.title_background_white);
        titleRightIv = (ImageView) activity.findViewById(R.id.title_right_iv);
        title.setText(""+string);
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
     * A callback with a single method that takes no arguments; setBackListener keeps one instance
     * of it.
     */
    public interface BackListener{
        void setBackListener();
    }
    /**
     * Replaces any listener stored earlier, and passing null clears it.
     */
    public void setBackListener(BackListener backListener){
        this.backListener = backListener;
    }
}
