/*
 * Shows each course's earnings row with its cover, title, price in gold and an income figure, and
 * opens the course page on tap. Whether the sign-up count appears, and which income figure is
 * shown, depends on the row's income time, count and total.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommRecycleAdapter;
import com.obtevan.wen.adapter.CommRecycleViewHolder;
import com.obtevan.wen.course.activity.CourseMainActivityNew;
import com.obtevan.wen.model.http_response.IncomeResp;

import java.util.List;

public class IncomeAdapter extends CommRecycleAdapter<IncomeResp.IncomeCourseBean> {
    public IncomeAdapter(List<IncomeResp.IncomeCourseBean> mDatas, Context context, int resId) {
        super(mDatas, context, resId);
    }

    @Override
    public void convert(CommRecycleViewHolder holder, final IncomeResp.IncomeCourseBean item) {
        int num = item.getCount(); // 报名人数
        int price = item.getGoldNum(); //课程价格
        int income = item.getAllNum(); //收入
        long incomeTime = item.getIncomeTime();

        // Unless overwritten below, the row shows the income it carries.
        int incomeGold = income; // 默认显示的收入金币

        TextView incomeTv = (TextView) holder.getView(R.id.sk_item_count);

        //有收入时间时隐藏报名人数
        if(incomeTime != 0) {
            // INVISIBLE keeps the count's space in the layout, so rows line up whether or not it
            // shows.
            incomeTv.setVisibility(View.INVISIBLE);
        }else {
            //有报名人数和收入时显示报名人数
            if(num != 0 && income != 0) {
                // For example, 3 sign-ups at 50 gold show "3人报名" and 150金币, replacing the carried
                // total.
                incomeGold = num * price; //报名人数与价格相乘
                incomeTv.setVisibility(View.VISIBLE);
                holder.setText(R.id.sk_item_count, num + "人报名");
            } else {
                incomeTv.setVisibility(View.INVISIBLE);
            }
        }

        holder.setImage(R.id.sk_item_iv, item.getPic());
        holder.setText(R.id.sk_item_title, item.getTitle());
        holder.setText(R.id.sk_item_gold, "课程价格:" + price + "金币");
        holder.setText(R.id.tv_income_money, incomeGold + "金币");
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is narrowed to int before being passed to the course page.
                CourseMainActivityNew.start(context, String.valueOf(item.getCourseId()), (int)item.getUserId());
            }
        });
    }
}
