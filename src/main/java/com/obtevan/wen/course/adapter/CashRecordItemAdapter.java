/*
 * Fills one withdrawal record row. The state picks a status label and a single color applied to
 * all four text views, and the creation time, fee and amount are then formatted into their views.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommRecycleAdapter;
import com.obtevan.wen.adapter.CommRecycleViewHolder;
import com.obtevan.wen.model.http_response.CashRecordItemResp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CashRecordItemAdapter extends CommRecycleAdapter<CashRecordItemResp.CashRecordBean> {


    public CashRecordItemAdapter(List<CashRecordItemResp.CashRecordBean> datas, Context context, int itemlayoutId) {
        super(datas, context, itemlayoutId);
    }

    @Override
    public void convert(CommRecycleViewHolder holder, CashRecordItemResp.CashRecordBean bean) {
        TextView iv = (TextView) holder.getView(R.id.hasTi);
        TextView commission = (TextView) holder.getView(R.id.commission);
        TextView timeCashRecord = (TextView) holder.getView(R.id.time_cash_record);
        TextView profitNum = (TextView) holder.getView(R.id.profitNum);

        // States 0, 1 and 2 map to black, green and red. For any other state, the status text and
        // colors are not set here, so the views keep whatever they already showed.
        switch (bean.getState()) {
            case 0:
                holder.setText(R.id.hasTi, "正在审核");
                iv.setTextColor(Color.BLACK);
                commission.setTextColor(Color.BLACK);
                timeCashRecord.setTextColor(Color.BLACK);
                profitNum.setTextColor(Color.BLACK);
                break;
            case 1:
                holder.setText(R.id.hasTi, "已提现");
                iv.setTextColor(Color.GREEN);
                commission.setTextColor(Color.GREEN);
                timeCashRecord.setTextColor(Color.GREEN);
                profitNum.setTextColor(Color.GREEN);
                break;
            case 2:
                holder.setText(R.id.hasTi, "审核被拒");
                iv.setTextColor(Color.RED);
                commission.setTextColor(Color.RED);
                timeCashRecord.setTextColor(Color.RED);
                profitNum.setTextColor(Color.RED);
                break;
        }

        // createTime is read as epoch milliseconds and printed in the device's default time zone.
        // For example, 0 prints as 1970-01-01 08:00:00 on a UTC+8 device.
        holder.setText(R.id.time_cash_record, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(bean.getCreateTime())));
        // Fee and amount are inserted as-is between a fixed prefix and a unit suffix, with no
        // rounding or formatting.
        holder.setText(R.id.commission, "手续费：" + bean.getCommission() + "金币");
        holder.setText(R.id.profitNum, "提现金额：" + bean.getGoldNum() + "金币");
    }
}
