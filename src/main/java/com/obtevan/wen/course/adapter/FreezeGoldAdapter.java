/*
 * Lists courses with frozen gold, showing each one's title, freeze time and a two-colour frozen
 * amount; the caller supplies the row layout.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.text.Html;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommRecycleAdapter;
import com.obtevan.wen.adapter.CommRecycleViewHolder;
import com.obtevan.wen.model.http_response.FreezeGoldResp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FreezeGoldAdapter extends CommRecycleAdapter<FreezeGoldResp.FrozenCourseBean> {

    public FreezeGoldAdapter(List<FreezeGoldResp.FrozenCourseBean> listData, Context context, int layoutId) {
        super(listData, context, layoutId);
    }

    @Override
    public void convert(CommRecycleViewHolder contentHolder, FreezeGoldResp.FrozenCourseBean listBean) {
        contentHolder.setText(R.id.freeze_title,listBean.getTitle());

        // The prefix "冻结时间：" contains no pattern letters, so it is output literally. frozenTime is
        // read as epoch milliseconds and formatted in the device's default time zone.
        SimpleDateFormat sdr = new SimpleDateFormat("冻结时间：yyyy-MM-dd HH:mm:ss");
        String time = sdr.format(new Date(listBean.getFrozenTime()));
        contentHolder.setText(R.id.freeze_time,time);

        // Html.fromHtml renders the label in grey and the amount in orange within one Spanned.
        contentHolder.setText(R.id.freeze_money, Html.fromHtml("<font color='#8b8b8b'>冻结金币:  </font>"+
                "<font color='#f55f00'>"+listBean.getFrozenNum()+"</font>"));
    }
}
