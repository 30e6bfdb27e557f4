/*
 * Fills each recharge record row with its creation date, the gold received and the amount actually
 * paid.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommRecycleAdapter;
import com.obtevan.wen.adapter.CommRecycleViewHolder;
import com.obtevan.wen.model.http_response.RechargeRecordItemResp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RechargeRecordItemAdapter extends CommRecycleAdapter<RechargeRecordItemResp.RechargeRecordBean> {
    public RechargeRecordItemAdapter(List<RechargeRecordItemResp.RechargeRecordBean> dataList, Context context, int layoutId) {
        super(dataList, context, layoutId);
    }
    @Override
    public void convert(CommRecycleViewHolder holder, final RechargeRecordItemResp.RechargeRecordBean bean) {

        // createTime is read as epoch milliseconds and printed as year-month-day in the device's
        // default time zone; a new formatter is built for each row.
        holder.setText(R.id.time_recharge_record, new SimpleDateFormat("yyyy-MM-dd").format(new Date(bean.getCreateTime())));
        holder.setText(R.id.goldNum__recharge_record, bean.getGoldNum() + "金币");
        holder.setText(R.id.money_recharge_record, "实付：¥" + bean.getRealCost());
    }
}
