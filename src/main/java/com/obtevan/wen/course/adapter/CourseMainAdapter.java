/*
 * Fills course list rows with the cover image, price, title, start time, view count and a
 * live-state label. Time, count and state are coloured orange for upcoming or live courses and
 * grey for finished ones.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommAdapter;
import com.obtevan.wen.adapter.ViewHolder;
import com.obtevan.wen.common.util.TimerUtils;
import com.obtevan.wen.course.bean.response.ListCourseResp;

import java.text.DecimalFormat;
import java.util.List;


public class CourseMainAdapter extends CommAdapter<ListCourseResp.CoursesBean> {


    public CourseMainAdapter(Context context, List<ListCourseResp.CoursesBean> list) {
        super(context, list, R.layout.listview_item_coursemain);
    }

    @Override
    public void convert(ViewHolder helper, ListCourseResp.CoursesBean item) {

        helper.setImage(R.id.iv, item.getPic());

        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tvPriceFree = (TextView) helper.getView(R.id.tv_price_free);
        // Converts fen to yuan: 250 becomes 2.5 and formats as "2.50", while 5 fen formats as
        // ".05" and gets a "0" prefix to read "¥0.05".
        float price = Float.valueOf(item.getPrice()) / 100f;
        DecimalFormat df = new DecimalFormat(".00");
        String result = df.format(price);
        if (price < 1) {
            tvPrice.setText("¥" + "0" + result);
        } else {
            tvPrice.setText("¥" + result);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        String s = TimerUtils.transferLongToDate2(item.getStartTime());
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        tvTime.setText(s);
        TextView tvSeeNum = (TextView) helper.getView(R.id.tv_seeNum);
        // The look count is shown with the suffix "次".
        tvSeeNum.setText(String.valueOf(item.getLook()) + "次");
        TextView tvState = (TextView) helper.getView(R.id.tv_state);
        // Mode 1 hides the numeric price and shows the free label instead; every other mode shows
        // the price.
        if (item.getMode() == 1) {
            tvPrice.setVisibility(View.GONE);
            tvPriceFree.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPriceFree.setVisibility(View.GONE);
        }

        // Live states 0 and 1 share the orange colour and differ only in their label; a value
        // other than 0, 1 or 2 sets neither label nor colours.
        if (item.getLiveState() == 0) {
            tvState.setText("即将开播");
            tvTime.setTextColor(context.getResources().getColor(R.color._f55f00));
            tvSeeNum.setTextColor(context.getResources().getColor(R.color._f55f00));
            tvState.setTextColor(context.getResources().getColor(R.color._f55f00));
        } else if (item.getLiveState() == 1) {
            tvState.setText("直播中");
            tvTime.setTextColor(context.getResources().getColor(R.color._f55f00));
            tvSeeNum.setTextColor(context.getResources().getColor(R.color._f55f00));
            tvState.setTextColor(context.getResources().getColor(R.color._f55f00));
        } else if (item.getLiveState() == 2) {
            tvState.setText("已结束");
            tvTime.setTextColor(context.getResources().getColor(R.color._8b8b8b));
            tvSeeNum.setTextColor(context.getResources().getColor(R.color._8b8b8b));
            tvState.setTextColor(context.getResources().getColor(R.color._8b8b8b));
        }
    }
}
