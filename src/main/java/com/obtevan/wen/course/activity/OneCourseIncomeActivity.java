/*
 * Screen with only a titled layout: start opens it from any Context with no extras, init binds
 * views and sets the white title bar, and okResp ignores every reply because nothing is requested
 * here.
 */
package com.obtevan.wen.course.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;

public class OneCourseIncomeActivity extends BaseActivity {
    @Override
    public int getContentViewRes() {
        return R.layout.activity_one_course_income;
    }
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OneCourseIncomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        new TitlerWhiteHelper(this,"单课收益");
    }

    @Override
    public void okResp(BaseResp baseResp) {

    }
}
