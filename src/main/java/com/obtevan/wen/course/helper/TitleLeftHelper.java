/*
 * Binds a shared title bar in the given activity, whose layout must already be set. It sets the
 * title text, makes the back area finish the activity, and exposes the add-course text view for
 * the caller to configure.
 */
package com.obtevan.wen.course.helper;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtevan.wen.R;

/**
 * <pre>
 *     TitleLeftHelper: 公用导航栏
 * </pre>
 */

public class TitleLeftHelper {
    private Activity activity;
    private LinearLayout ll_finsh;
    private TextView title_left;
    private TextView tv_addCourse;
    public TitleLeftHelper(Activity activity,String title) {
        this.activity=activity;
        ll_finsh = (LinearLayout) activity.findViewById(R.id.ll_finsh);
        title_left= (TextView) activity.findViewById(R.id.title_left);
        title_left.setText(title);
        ll_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the constructor's activity parameter, which the anonymous listener
                // captures.
                activity.finish();
            }
        });
        tv_addCourse= (TextView) activity.findViewById(R.id.tv_addCourse);
    }

    public TextView getTv_addCourse() {
        return tv_addCourse;
    }

    public void setTv_addCourse(TextView tv_addCourse) {
        // Replaces only the stored reference; the view it pointed to is left untouched.
        this.tv_addCourse = tv_addCourse;
    }
}
