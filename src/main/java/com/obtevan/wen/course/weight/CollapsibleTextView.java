/*
 * Shows a block of text that starts cut to three lines, with a full-width image under it that
 * switches between that view and the full text plus a list built from a string list. setText fills
 * both views and, after a short delay, decides whether the toggle is needed. Taps on the image
 * then call textShow, which swaps the views and advances tagState. The flag field links the two
 * paths: the delayed check only acts while flag is false, and a tap clears it.
 */
package com.obtevan.wen.course.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.course.adapter.CollapsibleAdapter;
import com.obtevan.wen.weight.ListViewInScrollView;

import java.util.List;

public class CollapsibleTextView extends LinearLayout {

    public static enum CollapsibleState {
        NONE, // 无需显示, 内容无超过三行
        SPREAD, // 内容展开显示
        SHRINKUP // 内容收起
    }

    private final TextView content;
    public ListViewInScrollView listView;
    private final ImageView imageViewtag;
    /**
     * Holds the action the next tap performs: SHRINKUP while the text is expanded, SPREAD while it
     * is collapsed, and NONE when the toggle is hidden.
     */
    private CollapsibleState tagState = CollapsibleState.NONE;
    // 默认收起最大行数
    private static final int MAX_LINE = 3;

    private Context context;


    public CollapsibleTextView(Context context) {
        this(context, null);

    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        // 1 is LinearLayout.VERTICAL, so the inflated views sit above the image, which is added
        // last.
        setOrientation(1);
        setPadding(0, -1, 0, 0);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.layout_collapsible, this, true);
        listView = (ListViewInScrollView) view.findViewById(R.id.listView);
        content = (TextView) view.findViewById(R.id.tv_content);
        imageViewtag = new ImageView(context);
        LinearLayout.LayoutParams layoutParamsImg = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imageViewtag.setScaleType(ImageView.ScaleType.FIT_XY);
        imageViewtag.setLayoutParams(layoutParamsImg);
        // A tap clears flag so that a later setText can run its check again, then toggles the
        // view.
        imageViewtag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = false;
                textShow();

            }
        });
        listView.setVisibility(GONE);
        addView(imageViewtag);
    }

    private boolean flag = false;

    /**
     * Swaps between the two looks and advances tagState; in the NONE state it changes nothing.
     */
    private void textShow() {
        if (tagState == CollapsibleState.SHRINKUP) {
            content.setMaxLines(MAX_LINE);
            listView.setVisibility(GONE);
            imageViewtag.setVisibility(VISIBLE);
            imageViewtag.setImageResource(R.mipmap.down);
            tagState =  CollapsibleState.SPREAD;
        } else if (tagState == CollapsibleState.SPREAD) {
            listView.setVisibility(VISIBLE);
            imageViewtag.setVisibility(VISIBLE);
            content.setMaxLines(Integer.MAX_VALUE);
            imageViewtag.setImageResource(R.mipmap.up);
            tagState = CollapsibleState.SHRINKUP;
        }
    }


    /**
     * 1.初次直接收起
     * 2.通过收起  展开 状态  设置文字和 icon
     *
    * */
    public final void setText(CharSequence charSequence,final List<String >list) {
        content.setText(charSequence, TextView.BufferType.NORMAL);
        CollapsibleAdapter collapsibleAdapter = new CollapsibleAdapter(context,list);
        listView.setAdapter(collapsibleAdapter);
        // The 100 ms delay gives the TextView time to lay out the new text, so getLineCount
        // reports the wrapped lines rather than a stale count.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (content.getLineCount() <= MAX_LINE) {
                    flag = false;
                }
                // flag stays true after an auto-collapse until the image is tapped, so a further
                // setText of long text in that window keeps the current state instead of
                // collapsing again.
                if (!flag) {
                    LiveLog.loge("lineCount  "+content.getLineCount());
                    // The toggle is hidden only when the text fits in three lines and the list is
                    // empty; short text with list items still collapses, so the list can be
                    // opened. Example: five wrapped lines and an empty list go to the else branch,
                    // where textShow cuts the text to three lines with the down icon and leaves
                    // tagState at SPREAD.
                    if (content.getLineCount() <= MAX_LINE&&list.size()==0) {
                        content.setMaxLines(Integer.MAX_VALUE);
                        tagState = CollapsibleState.NONE;
                        imageViewtag.setVisibility(GONE);
                    } else {

                        flag = true;
                        tagState = CollapsibleState.SHRINKUP;
                        textShow();
                    }

                }

            }
        }, 100);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 设置字体大小
     *
     * @param size
     */
    public void setTextSize(float size) {

        content.setTextSize(size);
    }

    public void setTextColor(int color) {
        content.setTextColor(color);
    }

    public String getContent() {
        return content.getText().toString();
    }
}
