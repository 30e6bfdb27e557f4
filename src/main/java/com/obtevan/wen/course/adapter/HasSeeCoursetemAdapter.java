/*
 * Binds a browsed course row with its rounded cover, title and content; tapping it opens that
 * course's main page using the course id as a string and its user id.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.view.View;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommRecycleAdapter;
import com.obtevan.wen.adapter.CommRecycleViewHolder;
import com.obtevan.wen.course.activity.CourseMainActivityNew;
import com.obtevan.wen.course.bean.response.BrowseCourseByUserIdResp;

import java.util.List;

public class HasSeeCoursetemAdapter extends CommRecycleAdapter<BrowseCourseByUserIdResp.ListBean> {

    public HasSeeCoursetemAdapter(List<BrowseCourseByUserIdResp.ListBean> mDatas, Context context) {
        super(mDatas, context, R.layout.listview_item_profit_detiled);
    }

    @Override
    public void convert(CommRecycleViewHolder holder, final BrowseCourseByUserIdResp.ListBean item) {
        holder.setImageRound(R.id.follow_pic,item.getPic());
        holder.setText(R.id.follow_name,item.getTitle());
        holder.setText(R.id.tv_content,item.getContent());
        // The listener is set on every bind, so a reused row opens the course it currently shows.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseMainActivityNew.start(context,String.valueOf(item.getId()),item.getUserId());
            }
        });
    }
}
