/*
 * Colors every non-overlapping occurrence of a target string inside a source string and shows the
 * result as this view's text.
 */
package com.obtevan.wen.course.weight;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MyTextView extends TextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpecifiedTextsColor(String sourceString, String targetString, int color) {
        //获取需要改变源字符串的长度
        int tvtLength = targetString.length();

        List<Integer> list = new ArrayList<>();
        String str = sourceString;

        // index is found in str, the unsearched tail of sourceString, and initialIndex turns it
        // back into a position in the whole string. Example: with source "abcab" and target "ab",
        // the first match is at 0 and str becomes "cab". The next match is 1 in str, so 2 + 1 = 3.
        // The tail is then empty and the loop ends, giving spans [0,2) and [3,5).
        int index = 0;
        int initialIndex = 0;
        int flag = 0;
        do {
            //获取需要改变子字符串的位置,范围是[index, str.length()]
            index = tvtLength == 0 ? -1 : str.indexOf(targetString);

            if ((index != -1)) {
                //将每一次开始标记的Index加起来(除了第一次，其他值包含了被舍弃的子字符串)
                initialIndex = flag == 0 ? index : initialIndex + index;

                //加入到集合对象list
                list.add(initialIndex);

                //获取当前结束点的位置,也是下次标记的开始点
                initialIndex += tvtLength;

                flag++;

                //舍去已经判断过的子字符串
                str = sourceString.substring(initialIndex);
            }

            //初次标记时知道有多少个相同的子字符串
        } while ((index != -1));

        //获取源字符串
        SpannableStringBuilder spannable = new SpannableStringBuilder(sourceString);

        //从指定位置开始指定颜色
        for (Integer value : list) {
            spannable.setSpan(new ForegroundColorSpan(color), value, value + tvtLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        setText(spannable);
    }

}
