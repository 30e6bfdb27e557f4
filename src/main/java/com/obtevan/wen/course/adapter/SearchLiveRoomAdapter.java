/*
 * Binds live room search results: a rounded cover image, the follower count and the room name
 * rendered as HTML; tapping a row opens the owner's personal page. It also offers a second
 * setColorText that prefixes a blue name and swaps emoticons, and a static helper that pulls the
 * word inside each icon tag out of a string.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.PersonalActivity;
import com.obtevan.wen.adapter.CommRecycleAdapter;
import com.obtevan.wen.adapter.CommRecycleViewHolder;
import com.obtevan.wen.course.bean.response.SearchLiveRoomResp;
import com.netease.nim.uikit.session.emoji.MoonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchLiveRoomAdapter extends CommRecycleAdapter<SearchLiveRoomResp.SourceBean> {
    private String searchText;

    public SearchLiveRoomAdapter(List<SearchLiveRoomResp.SourceBean> dataList, Context context) {
        super(dataList, context, R.layout.listview_item_search_liveroom);
    }


    @Override
    public void convert(CommRecycleViewHolder holder, final SearchLiveRoomResp.SourceBean bean) {
        holder.setImageRound(R.id.iv_pic, bean.getImgUrl());
        holder.setText(R.id.tv_fansNum, bean.getFansNum() + "人关注");
        // The name goes through Html.fromHtml, so any markup in it is rendered rather than shown
        // as text.
        setColorText((TextView) holder.getView(R.id.tv_liveroom), bean.getLiveName());
        //进入个人主页
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner's account and id go as extras under the keys "userAccount" and
                // "userId".
                Intent personal = new Intent(context, PersonalActivity.class);
                personal.putExtra("userAccount", bean.getUserAccount());
                personal.putExtra("userId", bean.getUserId());
                context.startActivity(personal);
            }
        });

    }

    public void setString(String searchText) {
        this.searchText = searchText;
    }

    /**
     * 以HTML格式显示内容
     */
    private void setColorText(TextView tv, String content) {
        Spanned span = Html.fromHtml(content
        );
        tv.setText(span);
    }

    /**
     * 名字高亮显示，并替换表情
     */
    private void setColorText(TextView tv, String name, String allContent) {
        // The name is wrapped in a blue font tag with a colon and two spaces before the body; name
        // "Li" and content "hi" shows "Li:  hi" with "Li:  " in blue.
        Spanned span = Html.fromHtml(
                "<font color='#0b8bdf'>" + name + ":  </font>"
                        + allContent);
        SpannableStringBuilder msp = new SpannableStringBuilder(span);
        // Emoticons are replaced across the whole converted text, from index 0 to its length.
        MoonUtil.replaceEmoticons(context, msp, 0, span.length());
        tv.setText(msp);
    }

    /**
     * 正则表达式获取匹配字符串
     */
    public static List<String> match(String input) {
        List<String> list = new ArrayList<>();
        // Only word characters may sit between the tags, so "<icon>smile</icon><icon>x y</icon>"
        // yields just "smile", and "<icon></icon>" yields an empty string.
        Pattern p = Pattern.compile("<icon>([\\w]*)</icon>");
        Matcher m = p.matcher(input);
        // The loop stops once the previous search has reached the end of the input; with no
        // matches the list comes back empty.
        while (!m.hitEnd() && m.find()) {
            String result = m.group(1);
            list.add(result);
        }
        return list;
    }
}
