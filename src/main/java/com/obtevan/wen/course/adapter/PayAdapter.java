/*
 * Binds each course income entry to a row showing its picture, title, gold price, sign-up count
 * and an income figure, and opens that course's detail screen when the row is tapped.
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

public class PayAdapter extends CommRecycleAdapter<IncomeResp.IncomeCourseBean> {
    public PayAdapter(List<IncomeResp.IncomeCourseBean> dataList, Context context, int layoutId) {
        super(dataList, context, layoutId);
    }

    @Override
    public void convert(CommRecycleViewHolder holder, final IncomeResp.IncomeCourseBean bean) {
        int count = bean.getCount();
        int goldNum = bean.getGoldNum();
        int allMoney = bean.getAllNum();
        TextView tv_count = (TextView) holder.getView(R.id.sk_item_count);
        // Income falls back to the plain price when there are no sign-ups or no total; otherwise
        // it is count × 2 × price, e.g. 3 sign-ups at 10 gold gives 60.
        int money = goldNum;
        if (count == 0 || allMoney == 0) {
            // INVISIBLE rather than GONE keeps the count's space in the row layout.
            tv_count.setVisibility(View.INVISIBLE);
        } else {
            tv_count.setVisibility(View.VISIBLE);
            holder.setText(R.id.sk_item_count, count + "人报名");
            money = count * 2 * goldNum;
        }

        holder.setImage(R.id.sk_item_iv, bean.getPic());
        holder.setText(R.id.sk_item_title, bean.getTitle());
        holder.setText(R.id.sk_item_gold, "课程价格:" + goldNum + "金币");
        holder.setText(R.id.tv_income_money, money + "金币");
        // The course id is passed as a string and the user id is narrowed to int for the detail
        // screen.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入课程详情界面
                CourseMainActivityNew.start(context, String.valueOf(bean.getCourseId()), (int) bean.getUserId());
            }
        });


    }
}
