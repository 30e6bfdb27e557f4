/*
 * Shows a course the user has bought, with its cover, title, content, the price converted to yuan
 * and the purchase time, and opens the course page when the row is tapped.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.view.View;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommRecycleAdapter;
import com.obtevan.wen.adapter.CommRecycleViewHolder;
import com.obtevan.wen.common.util.TimerUtils;
import com.obtevan.wen.course.activity.CourseMainActivityNew;
import com.obtevan.wen.course.bean.response.ListCourseApplyByUserIdResp;

import java.text.DecimalFormat;
import java.util.List;

public class HadBuyAdapter extends CommRecycleAdapter<ListCourseApplyByUserIdResp.CoursesBean> {

    public HadBuyAdapter(List<ListCourseApplyByUserIdResp.CoursesBean> mDatas, Context context) {
        super(mDatas, context, R.layout.listview_item_had_buy);
    }

    @Override
    public void convert(CommRecycleViewHolder holder, final ListCourseApplyByUserIdResp.CoursesBean item) {
        holder.setImage(R.id.sk_item_iv, item.getPic());
        holder.setText(R.id.sk_item_title, item.getTitle());
        holder.setText(R.id.sk_item_content, item.getContent());

        // The price is divided by 100 to get yuan; for example 1234 becomes 12.34.
        float sum = Float.valueOf(item.getPrice()) / 100;
        DecimalFormat df = new DecimalFormat(".00");
        String rmbMoney = df.format(sum);
        // The ".00" pattern prints no integer digit for values below 1, so 50 gives 0.5, formatted
        // as ".50", and the added "0" makes it "¥0.50".
        if (sum < 1) {
            holder.setText(R.id.tv_payMoney, "¥" + "0" + rmbMoney);
        } else
            holder.setText(R.id.tv_payMoney, "¥" + rmbMoney);
        Long dateLong = Long.valueOf(item.getBuyTime());
        // The purchase time is turned into a long and handed to TimerUtils for the displayed date
        // text.
        String time = TimerUtils.transferLongToDate(dateLong);
        holder.setText(R.id.tv_time, time);

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseMainActivityNew.start(context, String.valueOf(item.getId()), item.getUserId());
            }
        });
    }

}
