/*
 * Base RecyclerView adapter in which every row inflates the same layout into a
 * CommRecycleViewHolder. Each bind stores the position in the holder, then passes the holder and
 * the item at that position to the subclass's convert.
 */
package com.obtevan.wen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class CommRecycleAdapter<T> extends RecyclerView.Adapter<CommRecycleViewHolder> {
    public List<T> list;
    public Context context;
    private int resLayout;

    public CommRecycleAdapter(List<T> list, Context context, int reslayout) {
        this.list = list;
        this.context = context;
        this.resLayout = reslayout;
    }

    @Override
    public CommRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(resLayout, parent, false);
        CommRecycleViewHolder holder = new CommRecycleViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommRecycleViewHolder holder, int position) {
        // Set before convert, so convert and any click handler it installs can read
        // holder.getPos().
        holder.setPos(position);
        convert(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; a null list throws here.
        return list.size();
    }

    public abstract void convert(CommRecycleViewHolder holder, T t);
}
