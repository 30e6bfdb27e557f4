/*
 * RecyclerView adapter with load-more support for a user's past lives. Each row shows the same
 * head picture, the live's name, its viewer count, its creation time, a state badge and a striped
 * background. Rows are inflated from personal_list_item, and their views are looked up once in
 * ViewHolder. A row click reports its position to the listener set through setOnItemClick, which
 * has to be set before rows are clicked.
 */
package com.obtevan.wen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.model.http_response.SpaceResp;
import com.obtevan.wen.weight.refresh.BaseLoadMoreRecyclerAdapter;

import java.text.SimpleDateFormat;

public class LoadAdatper extends BaseLoadMoreRecyclerAdapter<SpaceResp.MySpace.ListLive, LoadAdatper.ViewHolder> {
    private Context context;
    /**
     * One picture URL shared by every row; it is not read from the items.
     */
    private String headPic;
    private OnItemClick onItemClick;

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_list_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public LoadAdatper(Context context, String headPic) {
        this.context = context;
        this.headPic = headPic;
    }

    @Override
    public void onBindItemViewHolder(ViewHolder viewHolder, final int position) {
        // Without a head picture, the default avatar is set. Name, count, time, state and
        // click are bound for every row.
        if (TextUtils.isEmpty(headPic)) {
            viewHolder.list_his_pic.setImageResource(R.mipmap.default_girl);
        } else {
            ImageLoaderUtils.displayImage(headPic, viewHolder.list_his_pic, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.loading));
        }
        viewHolder.list_his_name.setText(getItem(position).getLiveName());
        int onlineUser = getItem(position).getOnlineUser();
        if (onlineUser >= 10000) {
            // Counts of 10000 or more are shown in tens of thousands with one decimal. Integer
            // division drops the hundreds first, so 123456 becomes 123, then 12.3, shown as
            // "12.3次".
            viewHolder.list_his_poplesize.setText(onlineUser / 1000 / 10.0F + "次");
        } else {
            viewHolder.list_his_poplesize.setText(getItem(position).getOnlineUser() + "次");
        }
        // Shows month-day and hour-minute only; the year is not shown.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        viewHolder.list_his_time.setText(sdf.format(getItem(position).getCreateTime()));

        // State 0 gets the live badge; every other state gets the playback badge.
        if (getItem(position).getState() == 0) {
            viewHolder.list_his_playback.setBackgroundResource(R.mipmap.liveing);
        } else {
            viewHolder.list_his_playback.setBackgroundResource(R.mipmap.live_back);

        }
        // Odd positions get the _f5f5f color and even ones white, giving alternating stripes. Both
        // branches set a value, so a recycled row never keeps its old stripe.
        if (position % 2 != 0) {
            viewHolder.list_item_rl.setBackgroundResource(R.color._f5f5f);
        } else {
            viewHolder.list_item_rl.setBackgroundResource(R.color.white);

        }
        viewHolder.list_item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                onItemClick.onClick(position);
            }
        });
    }

    /**
     * Holds the row's views, found once at creation so binding does not search the layout again;
     * list_his_start is found here but not set by this adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView list_his_pic;
        public TextView list_his_name;
        public TextView list_his_poplesize;
        public TextView list_his_time;
        public TextView list_his_playback;
        public ImageView list_his_start;
        public RelativeLayout list_item_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            list_his_pic = ((ImageView) itemView.findViewById(R.id.list_his_pic));
            list_his_name = (TextView) itemView.findViewById(R.id.list_his_name);
            list_his_poplesize = (TextView) itemView.findViewById(R.id.list_his_poplesize);
            list_his_time = (TextView) itemView.findViewById(R.id.list_his_time);
            list_his_playback = (TextView) itemView.findViewById(R.id.list_his_playback);
            list_his_start = (ImageView) itemView.findViewById(R.id.list_his_start);
            list_item_rl = (RelativeLayout) itemView.findViewById(R.id.list_item_rl);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(int posion);
    }
}
