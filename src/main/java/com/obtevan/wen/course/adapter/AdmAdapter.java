/*
 * Renders a member row with a round avatar and the role name, plus a type label chosen from type
 * and the row position.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommAdapter;
import com.obtevan.wen.adapter.ViewHolder;
import com.obtevan.wen.model.http_response.AdmResp;

import java.util.List;

public class AdmAdapter extends CommAdapter<AdmResp.ResultBean> {

    private String type;

    public AdmAdapter(Context context, List<AdmResp.ResultBean> data, int itemLayoutId,String type) {
        super(context, data, itemLayoutId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, AdmResp.ResultBean resultBean) {
        holder.setImageRound(R.id.adm_iv, resultBean.getHeadPic());
        holder.setText(R.id.adm_name, resultBean.getRoleName());
        // When type equals "嘉宾", row 0 gets one label and every later row another. Any other type
        // gives every row the same label. type must not be null, because equals is called on it.
        if (type.equals("嘉宾")) {
            if (holder.getmPosition() == 0) {
                holder.setText(R.id.adm_type, "主持人");
            } else {
                holder.setText(R.id.adm_type, "嘉宾");
            }
        } else {
            holder.setText(R.id.adm_type, "管理员");
        }
    }
}
