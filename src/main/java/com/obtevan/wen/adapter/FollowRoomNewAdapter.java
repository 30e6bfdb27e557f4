/*
 * Binds a followed room to a recycler row: cover, nickname, audience count, title and round
 * avatar. The cover's height is set to half the screen width. Cover taps report the row position
 * to the listener set through setOnfollowClick.
 */
package com.obtevan.wen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.DisplayUtil;
import com.obtevan.wen.model.http_response.HomeFollowResp;

import java.util.List;

public class FollowRoomNewAdapter extends CommRecycleAdapter<HomeFollowResp.ListRooms> {


    /**
     * Must be set before any cover is tapped, since the click handler calls it without a null
     * check.
     */
    private OnfollowClick onfollowClick;
    public FollowRoomNewAdapter(List<HomeFollowResp.ListRooms> list, Context context, int resLayout) {
        super(list, context, resLayout);
    }

   public interface OnfollowClick{
        void onClick(int pos);
    }

    public void setOnfollowClick(OnfollowClick onfollowClick){
        this.onfollowClick = onfollowClick;
    }

    @Override
    public void convert(final CommRecycleViewHolder holder, HomeFollowResp.ListRooms item) {

        holder.setImage(R.id.iv_gr_logo, item.getImgUrl());
        holder.setText(R.id.gridView_live_name, item.getNickName());
        // 23456 / 1000 = 23 by integer division, then 23 / 10f = 2.3, giving "2.3W人"; counts below
        // 10000 show in full.
        if(item.getOnlineUser()>=10000){
        holder.setText(R.id.tv_people,item.getOnlineUser()/1000/10f+"W人");}
        else {
            holder.setText(R.id.tv_people,item.getOnlineUser()+"人");
        }
        holder.setText(R.id.gridView_live_title, item.getLiveName());
        holder.setImageRound(R.id.head_pic, item.getHeadPic());
       final ImageView img = holder.getView(R.id.iv_gr_logo);
        // Half the screen width, so 1080 pixels gives 540, and integer division drops the odd
        // pixel of an odd width.
        int height = DisplayUtil.getMobileWidth(context)/2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)img.getLayoutParams();
        layoutParams.height=height;
        img.setLayoutParams(layoutParams);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time from the holder's latest bind.
                onfollowClick.onClick(holder.getPos());
            }
        });
    }
}
