/*
 * Binds a PageResp to a recycler row: cover image, nickname, audience count, room title, a live or
 * replay badge and a round avatar. The cover is resized to the screen width on each bind. Cover
 * taps go to the listener set through setOnitemClick, and the divider is hidden on the last row.
 */
package com.obtevan.wen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.DisplayUtil;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.live.util.log.LogUtil;
import com.obtevan.wen.model.http_response.PageResp;

import java.util.List;

public class ChatRoomOtherAdapter extends CommRecycleAdapter<PageResp> {


    /**
     * Receives cover taps; it must be set before any cover is tapped, since the click handler
     * calls it without a null check.
     */
    private OnitemClick onitemClick;

    public ChatRoomOtherAdapter(List<PageResp> list, Context context, int resLayout) {
        super(list, context, resLayout);
    }

    public interface OnitemClick {
        void onClick(int pos, View view);
    }

    public void setOnitemClick(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    @Override
    public void convert(final CommRecycleViewHolder holder, PageResp item) {
        ImageView img = holder.getView(R.id.iv_gr_logo);
        ImageLoaderUtils.displayImage(item.getImgUrl(), img, ImageLoaderUtils.getDisplayImageOptionDefault2(R.mipmap.loading));
        holder.setText(R.id.gridView_live_name, item.getNickName());
        // Counts from 10000 up show in units of ten thousand with one truncated decimal: 12345 /
        // 1000 = 12 by integer division, then 12 / 10f = 1.2, giving "1.2W人"; 9999 shows as
        // "9999人".
        if (item.getOnlineUser() >= 10000) {
            holder.setText(R.id.tv_people, item.getOnlineUser() / 1000 / 10f + "W人");
        } else {
            holder.setText(R.id.tv_people, item.getOnlineUser() + "人");
        }
        holder.setText(R.id.gridView_live_title, item.getLiveName());
        // A type other than these two leaves the badge image and text as the reused view last
        // showed them.
        if (item.getType().equals("video")) {

            holder.setImageRes(R.id.live_now,R.mipmap.playback);
            holder.setText(R.id.live_text,"回放");
        } else if (item.getType().equals("live")) {
            holder.setImageRes(R.id.live_now,R.mipmap.zb_now);
            holder.setText(R.id.live_text,"直播中");
        }
        holder.setImageRound(R.id.head_pic, item.getHeadPic());
        // The height is set to the screen width on every bind, so the cover is as tall as the
        // screen is wide.
        int width = DisplayUtil.getMobileWidth(context);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        layoutParams.height = width;
        img.setLayoutParams(layoutParams);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position from the holder at tap time, so it reflects the latest bind
                // of this view.
                onitemClick.onClick(holder.getPos(), view);
            }
        });
        // Views are reused, so the divider must be made visible again on every row except the
        // last.
        if (holder.getPos() == list.size() - 1) {
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }


        LogUtil.e("log","ChatRoomOtherAdapter");

    }


}
