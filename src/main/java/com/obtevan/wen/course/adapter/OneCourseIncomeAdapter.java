/*
 * Shows a user's course-apply records in rows of the one-course income layout, with list handling
 * and inflation left to the shared CommRecycleAdapter base.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommRecycleAdapter;
import com.obtevan.wen.adapter.CommRecycleViewHolder;
import com.obtevan.wen.course.bean.response.ListCourseApplyByUserIdResp;

import java.util.List;

public class OneCourseIncomeAdapter extends CommRecycleAdapter<ListCourseApplyByUserIdResp.CoursesBean> {

    public OneCourseIncomeAdapter(List<ListCourseApplyByUserIdResp.CoursesBean> data, Context context) {
        super(data, context, R.layout.listview_item_one_course_income);
    }

    @Override
    public void convert(CommRecycleViewHolder holder, ListCourseApplyByUserIdResp.CoursesBean item) {
    }

}
