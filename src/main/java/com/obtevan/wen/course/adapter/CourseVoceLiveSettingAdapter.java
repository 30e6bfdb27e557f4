/*
 * Lists room administrators with a rounded avatar and role name. The one whose account matches the
 * room creator is labelled "创建者" and the others "嘉宾".
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommRecycleAdapter;
import com.obtevan.wen.adapter.CommRecycleViewHolder;
import com.obtevan.wen.model.http_response.AdmResp;

import java.util.List;

public class CourseVoceLiveSettingAdapter extends CommRecycleAdapter<AdmResp.ResultBean> {
    private final String createAccount;

    public CourseVoceLiveSettingAdapter(List<AdmResp.ResultBean> listData, Context context, String createAccount) {
        super(listData, context, R.layout.recycler_voice_setting_item);
        this.createAccount = createAccount;
    }

    @Override
    public void convert(CommRecycleViewHolder contentHolder, AdmResp.ResultBean listBean) {
        contentHolder.setImageRound(R.id.iv_head,listBean.getHeadPic());
        contentHolder.setText(R.id.tv_name, listBean.getRoleName());
        // createAccount is parsed with Integer.parseInt on every bind and compared numerically, so
        // a non-numeric creator account throws NumberFormatException.
        if (listBean.getUserAccount() == Integer.parseInt(createAccount)) {
            contentHolder.setText(R.id.tv_isCreate, "创建者");
        } else {
            contentHolder.setText(R.id.tv_isCreate, "嘉宾");
        }
    }
}
