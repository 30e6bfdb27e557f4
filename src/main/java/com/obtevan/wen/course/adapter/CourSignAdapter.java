/*
 * Shows each course applicant as a round avatar loaded from headPic; no other field of the bean is
 * bound.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommAdapter;
import com.obtevan.wen.adapter.ViewHolder;
import com.obtevan.wen.course.bean.response.ListCourseApplyResp;

import java.util.List;

public class CourSignAdapter extends CommAdapter<ListCourseApplyResp.CourseApplysBean>  {
    public CourSignAdapter(Context context, List<ListCourseApplyResp.CourseApplysBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ListCourseApplyResp.CourseApplysBean bean) {

        holder.setImageRound(R.id.iv_sign, bean.getHeadPic());


    }
}
