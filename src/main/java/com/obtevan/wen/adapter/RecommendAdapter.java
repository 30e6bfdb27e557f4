/*
 * Recycler adapter for recommended courses. Each row shows the title, a rounded cover, the view
 * count, the room name and a price line. A tap on sk_item_view opens the course page for the
 * course id and owner.
 */
package com.obtevan.wen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.course.activity.CourseMainActivityNew;
import com.obtevan.wen.course.bean.response.ListCourseResp;

import java.text.DecimalFormat;
import java.util.List;

public class RecommendAdapter extends CommRecycleAdapter<ListCourseResp.CoursesBean> {
    public RecommendAdapter(List<ListCourseResp.CoursesBean> list, Context context, int itemLayoutRes) {
        super(list, context, itemLayoutRes);
    }

    @Override
    public void convert(CommRecycleViewHolder holder, final ListCourseResp.CoursesBean coursesBean) {
        holder.setText(R.id.sk_item_title, coursesBean.getTitle());
        ImageLoaderUtils.setRoundedImage(coursesBean.getPic(), 13, 0, (ImageView) holder.getView(R.id.sk_item_iv));
        holder.setText(R.id.sk_item_people, coursesBean.getLook() + "人次");
        holder.setText(R.id.sk_item_content, coursesBean.getLiveRoomName());
        TextView moneyTextView = (TextView) holder.getView(R.id.sk_item_money);
        // The price is in hundredths: 1999 becomes 19.99 and formats as "19.99", while 50 becomes
        // 0.5 and formats as ".50".
        float money = Float.valueOf(coursesBean.getPrice()) / 100.0F;
        DecimalFormat df = new DecimalFormat(".00");
        String str = df.format(money);
        // Mode 1 shows the free label in the _00de34 color and ignores the computed price. Other
        // modes use _f55f00 and add "¥0" below 1, so ".50" reads "¥0.50"; otherwise they add "¥".
        if (coursesBean.getMode() == 1) {
            moneyTextView.setText("免费");
            moneyTextView.setTextColor(context.getResources().getColor(R.color._00de34));
        } else {
            moneyTextView.setTextColor(context.getResources().getColor(R.color._f55f00));
            if (money < 1) {
                moneyTextView.setText("¥0" + str);
            } else {
                moneyTextView.setText("¥" + str);
            }
        }
        holder.getView(R.id.sk_item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseMainActivityNew.start(context, String.valueOf(coursesBean.getId()), coursesBean.getUserId());
            }
        });
    }
}
