/*
 * Loading footer for a list, with a progress bar and a status text. Both constructors inflate the
 * footer layout and add it at full width. Callers then pass one of the three state constants to
 * setState, which sets the spinner, the text and the footer's own visibility.
 */
package com.obtevan.wen.weight.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevan.wen.R;

public class MyLoadingMoreFooter extends RelativeLayout {
    public final static int STATE_LAODING = 0;
    public final static int STATE_COMPLETE = 1;
    public final static int STATE_NOMORE = 2;

    public View footView;

    public ProgressBar progressBar;
    private TextView mText;
    private Context mContext;

    public MyLoadingMoreFooter(Context context) {
        super(context);
        initView(context);
    }


    public MyLoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors call this, and it must run before setState, because setState uses the
     * mText and progressBar found here.
     */
    public void initView(Context context) {
        mContext = context;
        setGravity(Gravity.CENTER);
        footView = View.inflate(context, R.layout.layout_recyclerview_footer, null);
        // Inflating with a null parent applies no layout params to the root, so full-width,
        // wrap-height params are set before adding it.
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        footView.setLayoutParams(mLayoutParams);
        mText = (TextView) footView.findViewById(R.id.tv);
        progressBar = (ProgressBar) footView.findViewById(R.id.progress);
        addView(footView);
    }

    /**
     * Any value other than the three constants matches no case and leaves every view unchanged.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_LAODING:
                progressBar.setVisibility(View.VISIBLE);
                mText.setVisibility(View.VISIBLE);
                mText.setText("正在努力加载");
                this.setVisibility(View.VISIBLE);
                break;

            case STATE_COMPLETE:
                progressBar.setVisibility(View.VISIBLE);
                mText.setVisibility(View.VISIBLE);
                mText.setText("正在努力加载");
                // The spinner and text are left in their loading setup while the whole footer is
                // hidden.
                this.setVisibility(View.GONE);
                break;

            case STATE_NOMORE:
                mText.setText("-----------没有更多数据了-----------");
                // Spinner, text and footer are all set to GONE, so no space is kept for them.
                progressBar.setVisibility(View.GONE);
                mText.setVisibility(View.GONE);
                this.setVisibility(View.GONE);
                break;
        }
    }
}
