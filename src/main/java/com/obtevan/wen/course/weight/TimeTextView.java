/*
 * Counts down a time span one second at a time and shows it as days, hours, minutes and seconds
 * after one of two fixed prefixes. setTimes splits a length in milliseconds into the four
 * m-fields. run is posted on this view as a Runnable; it lowers the fields through ComputeTime,
 * redraws the text and posts itself again every second until all four reach zero.
 */
package com.obtevan.wen.course.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.LiveLog;

public class TimeTextView extends TextView implements Runnable {

    private long[] times;
    private boolean run = false;
    Paint mPaint;
    private long mday;
    private long mhour;
    private long mmin;
    private long msecond;// 天，小时，分钟，秒
    private int type;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.TimeTextView);
        array.recycle();
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.TimeTextView);

        array.recycle();
    }

    public long[] getTimes() {
        return times;
    }

    /**
     * Keeps whole seconds only, and days have no cap. Example: 90061000 ms is 90061 s, which gives
     * 1 second, 1501 minutes → 1 minute, 25 hours → 1 hour, and 1 day.
     */
    public void setTimes(final long time, int type) {
        long seconds = time / 1000;
        long second = seconds % 60;
        long minutes = seconds / 60;
        long minute = minutes % 60;
        long hours = minutes / 60;
        long hour = hours % 24;
        long day = hours / 24;

        LiveLog.loge("day " + day + " hour  " + hour + " min  " + minute + " second " + second + " minAll " + minutes);
        long[] times = {day, hour, minute, second};

        // times keeps these starting values, but the countdown works on the m-fields, so getTimes
        // does not follow the ticks.
        this.times = times;
        this.type = type;
        mday = times[0];
        mhour = times[1];
        mmin = times[2];
        msecond = times[3];
    }

    /**
     * Subtracts one second with borrowing. Example: 1 day 00:00:00 becomes 0 days 23:59:59.
     */
    private void ComputeTime() {
        msecond--;
        if (msecond < 0) {
            mmin--;
            msecond = 59;
            if (mmin < 0) {
                mmin = 59;
                mhour--;
                if (mhour < 0) {
                    mhour = 23;
                    mday--;
                }
            }
        }
    }

    public boolean isRun() {
        return run;
    }

    /**
     * Only records the value; run() does not read it, so it neither starts nor stops the
     * countdown.
     */
    public void setRun(boolean run) {
        this.run = run;
    }

    /**
     * Each call decrements before drawing unless already at zero, so the first value shown is one
     * second below what setTimes gave. Each call also schedules its own next tick, so starting it
     * twice runs two chains and counts down twice as fast.
     */
    public void run() {
        run = true;
        // At zero the fields are not lowered, so the display stops at 0天00小时00分00秒 rather than
        // going negative.
        if (mday != 0 || mhour != 0 || mmin != 0 || msecond != 0) {
            ComputeTime();
        }
        StringBuffer sb = new StringBuffer("");
        // Hours, minutes and seconds are padded to two digits; days are not.
        String hour = mhour < 10 ? "0" + mhour + "小时" : mhour + "小时";
        String min = mmin < 10 ? "0" + mmin + "分" : mmin + "分";
        String second = msecond < 10 ? "0" + msecond + "秒" : msecond + "秒";
        sb = sb.append(mday + "天").append(hour).append(min).append(second);
        // Types 1 and 2 choose the prefix; any other type leaves the text unchanged while the
        // countdown still runs.
        if (type == 1) {
            setColorText00de34(TimeTextView.this, sb.toString());

        } else if (type == 2) {
            setColorText8b8b8b(TimeTextView.this, sb.toString());
        }
        if (mday != 0 || mhour != 0 || mmin != 0 || msecond != 0) {
            postDelayed(this, 1000);

        }
    }

    private void setColorText00de34(TextView textview, String msg) {
        Spanned spanned = Html.fromHtml("离开播时间还有<font color='#00de34'>" + msg + "</font>");
        Editable editable = new SpannableStringBuilder(spanned);
        textview.setText(editable);
    }

    private void setColorText8b8b8b(TextView textview, String msg) {
        Spanned spanned = Html.fromHtml("距离报名截止时间还有<font color='#00de34'>" + msg + "</font>");
        Editable editable = new SpannableStringBuilder(spanned);
        textview.setText(editable);
    }

}
