/*
 * Binds each course the user applied for into a RecyclerView row showing its title, start time and
 * accumulated income in yuan. Tapping any row opens OneCourseIncomeActivity, whichever row was
 * clicked.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.view.View;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommRecycleAdapter;
import com.obtevan.wen.adapter.CommRecycleViewHolder;
import com.obtevan.wen.common.util.TimerUtils;
import com.obtevan.wen.course.activity.OneCourseIncomeActivity;
import com.obtevan.wen.course.bean.response.ListCourseApplyByUserIdResp;

import java.text.DecimalFormat;
import java.util.List;

public class CourseIncomeAdapter extends CommRecycleAdapter<ListCourseApplyByUserIdResp.CoursesBean> {


    public CourseIncomeAdapter(List<ListCourseApplyByUserIdResp.CoursesBean> listData, Context context) {
        super(listData, context, R.layout.listview_item_course_income);
    }

    @Override
    public void convert(CommRecycleViewHolder contentHolder, final ListCourseApplyByUserIdResp.CoursesBean listBean) {

        contentHolder.setText(R.id.sk_item_title, listBean.getTitle());
        // The start time arrives as a numeric string parsed with Long.valueOf, so a non-numeric
        // value throws NumberFormatException.
        contentHolder.setText(R.id.tv_startTime, "开始时间:  " + TimerUtils.transferLongToDate(Long.valueOf(listBean.getStartTime())));

        // Price is stored in fen; dividing by 100 gives yuan.
        float price = Float.valueOf(listBean.getPrice()) / 100f;
        DecimalFormat df = new DecimalFormat(".00");
        String result = df.format(price);
        // The ".00" pattern drops the leading zero below 1, so 50 fen formats as ".50" and the
        // prepended "0" makes it read "0.50".
        if (price < 1) {
            contentHolder.setText(R.id.tv_totalIncome, "累计收益:  0" + result + "元");
        }else {
            contentHolder.setText(R.id.tv_totalIncome, "累计收益:  " + result + "元");
        }

        contentHolder.getItemView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OneCourseIncomeActivity.start(context);
            }
        });

    }
}
