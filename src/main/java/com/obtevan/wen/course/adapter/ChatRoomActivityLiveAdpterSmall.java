/*
 * Shows a strip of numbered images and reports the tapped position through an optional
 * ItemClickListener.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.view.View;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommRecycleAdapter;
import com.obtevan.wen.adapter.CommRecycleViewHolder;

import java.util.List;

public class ChatRoomActivityLiveAdpterSmall extends CommRecycleAdapter<String> {


    private ItemClickListener itemClickListener;

    public ChatRoomActivityLiveAdpterSmall(List<String> datas, Context context) {
        super(datas, context, R.layout.recycler_chatroomactivitylive_small);
    }

    @Override
    public void convert(final CommRecycleViewHolder holder, String url) {
        holder.setImage(R.id.iv, url);
        // Pads the 1-based number to two digits below 10: position 0 shows 01, position 8 shows
        // 09, and position 9 shows 10.
        if (holder.getPos() < 9) {
            holder.setText(R.id.tv_num, "0" + (holder.getPos() + 1));
        } else {
            holder.setText(R.id.tv_num, holder.getPos() + 1);
        }
        holder.getView(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored. The position is read from the
                // holder at click time, not captured at bind time.
                if (itemClickListener != null) {
                    itemClickListener.setItemClickListener(holder.getPos());
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void setItemClickListener(int pos);
    }
}
