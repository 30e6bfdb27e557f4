/*
 * RecyclerView adapter for a user's courses. Each row shows the cover, the price or a free label,
 * the title, the start time, the view count and a live state label. The label's color sets
 * upcoming and live courses apart from ended ones. A tap opens the course page for the course id
 * and owner. A long press reports the holder's position to the OnItemLongClick listener, which has
 * to be set before any long press.
 */
package com.obtevan.wen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.TimerUtils;
import com.obtevan.wen.course.activity.CourseMainActivityNew;
import com.obtevan.wen.course.bean.response.ListCourseResp;

import java.text.DecimalFormat;
import java.util.List;

public class PersonalLiveAdapter extends CommRecycleAdapter<ListCourseResp.CoursesBean> {

    /**
     * Read when a row is long-pressed.
     */
    private OnItemLongClick onItemLongClick;

    public OnItemLongClick getOnItemLongClick() {
        return onItemLongClick;
    }

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    public PersonalLiveAdapter(List<ListCourseResp.CoursesBean> list, Context context, int itemLayoutRes) {
        super(list, context, itemLayoutRes);
    }

    @Override
    public void convert(final CommRecycleViewHolder holder, final ListCourseResp.CoursesBean coursesBean) {
        holder.setImage(R.id.iv, coursesBean.getPic());
        TextView mTvContent = (TextView) holder.getView(R.id.item_curr_money);
        TextView mTvContentFree = (TextView) holder.getView(R.id.tv_price_free);

        // The price is taken as hundredths and divided by 100, so 1999 gives 19.99.
        float money = Float.valueOf(coursesBean.getPrice()) / 100.0F;
        DecimalFormat df = new DecimalFormat(".00");
        String str = df.format(money);
        // DecimalFormat(".00") prints no leading zero, so 50 becomes ".50" and the "¥0" prefix
        // makes it "¥0.50", while 1999 prints "¥19.99".
        if (money < 1) {
            mTvContent.setText("¥0" + str);
        } else {
            mTvContent.setText("¥" + str);
        }
        holder.setText(R.id.item_curr_tv_money, coursesBean.getTitle());
        String date = TimerUtils.transferLongToDate2(coursesBean.getStartTime());
        TextView mTvTime = (TextView) holder.getView(R.id.list_his_time);
        mTvTime.setText(date);

        TextView mTvPeople = (TextView) holder.getView(R.id.list_his_poplesize);
        mTvPeople.setText(String.valueOf(coursesBean.getLook()) + "次");

        TextView mtvStatus = (TextView) holder.getView(R.id.tv_state);
        // Mode 1 hides the price and shows the free label; other modes do the reverse. Both views
        // are set each time because rows are recycled.
        if (coursesBean.getMode() == 1) {
            mTvContent.setVisibility(View.GONE);
            mTvContentFree.setVisibility(View.VISIBLE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContentFree.setVisibility(View.GONE);
        }
        // Upcoming (0) and live (1) share the _f55f00 color; ended (2) uses _8b8b8b.
        if (coursesBean.getLiveState() == 0) {
            mtvStatus.setText("即将开播");
            mTvTime.setTextColor(context.getResources().getColor(R.color._f55f00));
            mTvPeople.setTextColor(context.getResources().getColor(R.color._f55f00));
            mtvStatus.setTextColor(context.getResources().getColor(R.color._f55f00));

        } else if (coursesBean.getLiveState() == 1) {
            mtvStatus.setText("直播中");

            mTvTime.setTextColor(context.getResources().getColor(R.color._f55f00));
            mTvPeople.setTextColor(context.getResources().getColor(R.color._f55f00));
            mtvStatus.setTextColor(context.getResources().getColor(R.color._f55f00));

        } else if (coursesBean.getLiveState() == 2) {
            mtvStatus.setText("已结束");
            mTvTime.setTextColor(context.getResources().getColor(R.color._8b8b8b));
            mTvPeople.setTextColor(context.getResources().getColor(R.color._8b8b8b));
            mtvStatus.setTextColor(context.getResources().getColor(R.color._8b8b8b));

        }
        RelativeLayout rlItem = (RelativeLayout) holder.getView(R.id.rl_item);
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the course id to the page as a string, together with the owner's user id.
                CourseMainActivityNew.start(context, String.valueOf(coursesBean.getId()), coursesBean.getUserId());
            }
        });
        // Returning true consumes the long press, so Android does not also deliver the click
        // that opens the course.
        rlItem.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Reads the position from the holder when the press happens, not when the row was
                // bound.
                onItemLongClick.onLongClock(v, holder.getPos());
                return true;
            }
        });
    }

    /**
     * 课程item长按监听
     */
    public interface OnItemLongClick {
        /**
         * Receives the long-pressed row view and its position.
         */
        void onLongClock(View view, int pos);
    }
}
