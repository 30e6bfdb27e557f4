/*
 * Wraps a typed item list with an optional header row before it and an optional footer row after
 * it. Subclasses create and bind item holders through the two abstract methods and receive list
 * indices, never adapter positions. Every flag setter, and appendToList, calls
 * notifyDataSetChanged, so the rows always match the current flags and list.
 */
package com.obtevan.wen.weight.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;


import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with an optional header row and a load-more footer row around its items.
 */
public abstract class BaseLoadMoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private final List<T> list = new ArrayList<>();
    private boolean hasHeader;
    private boolean hasFooter;
    private boolean hasMoreData = true;

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    /**
     * Takes a list index, not an adapter position. With the header shown, adapter position 3 is
     * getItem(2).
     */
    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Only appends. Clearing or replacing items goes through getList(), which returns the live
     * list, and then needs its own notify call.
     */
    public void appendToList(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        notifyDataSetChanged();
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
        notifyDataSetChanged();
    }

    public void setHasMoreDataAndFooter(boolean hasMoreData, boolean hasFooter) {
        this.hasMoreData = hasMoreData;
        this.hasFooter = hasFooter;
        notifyDataSetChanged();
    }

    public void showHeader() {
        hasHeader = true;
        notifyDataSetChanged();
    }

    public void hideHeader() {
        hasHeader = false;
        notifyDataSetChanged();
    }

    private int offset() {
        return hasHeader ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: header on, 5 items and footer on gives 7 rows.
        return offset() + list.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first. With an empty list and both rows on, position 0 is the
        // header and position 1 is the footer.
        if (hasHeader && position == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        // Every item row has type 0, so onCreateItemViewHolder always receives 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer rows both get a MyLoadingMoreFooter view. Only the footer is later
        // given a state, and the header is left as created.
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            MyLoadingMoreFooter footer = new MyLoadingMoreFooter(parent.getContext());
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            ((MyLoadingMoreFooter) holder.itemView).setState(hasMoreData ? MyLoadingMoreFooter.STATE_LAODING : MyLoadingMoreFooter.STATE_NOMORE);
        } else if (type != TYPE_HEADER) {
            // Shifts back by one when the header is shown, so subclasses bind by list index.
            onBindItemViewHolder((VH) holder, position - offset());
        }
    }
}
