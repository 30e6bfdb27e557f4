/*
 * Renders chat messages as comment rows, each showing the sender's round avatar, nickname and
 * message text, in a fixed item layout.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommAdapter;
import com.obtevan.wen.adapter.ViewHolder;
import com.obtevan.wen.bean.MyIMMessage;

import java.util.List;

public class CourseAudioAdapter extends CommAdapter<MyIMMessage> {

    public CourseAudioAdapter(Context context, List<MyIMMessage> list) {
        super(context, list, R.layout.listview_item_audio_comment);
    }

    @Override
    public void convert(ViewHolder holder, MyIMMessage bean) {
        holder.setImageRound(R.id.iv_headPic, bean.getSenderAvatar());
        holder.setText(R.id.tv_name, bean.getSenderNick());
        holder.setText(R.id.tv_content, bean.getContent());

    }

}
