/*
 * Recycler adapter that puts each string of its list into the sk_item_title text view, with no
 * click handling.
 */
package com.obtevan.wen.adapter;

import android.content.Context;

import com.obtevan.wen.R;

import java.util.List;

public class PurAdapter extends CommRecycleAdapter<String> {
    public PurAdapter(List<String> list, Context context, int itemLayoutRes) {
        super(list, context, itemLayoutRes);
    }

    @Override
    public void convert(CommRecycleViewHolder holder, String s) {
        holder.setText(R.id.sk_item_title, s);
    }
}
