// Stand-in for the NetEase IM UIKit (not available here): a list adapter whose rows are TViewHolders; each row view's tag is its holder.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The delegate's getViewTypeCount and enabled are never used here, so every row counts as one view
 * type and is enabled, where the UIKit's TAdapter asks the delegate for both.
 */
public class TAdapter extends BaseAdapter {
    protected final Context context;
    private final List<?> items;
    private final TAdapterDelegate delegate;

    public TAdapter(Context context, List<?> items, TAdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TViewHolder holder;
        if (convertView == null || !delegate.viewHolderAtPosition(position).isInstance(convertView.getTag())) {
            try {
                holder = delegate.viewHolderAtPosition(position).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            holder.context = context;
            holder.adapter = this;
            convertView = holder.getView(LayoutInflater.from(context));
            convertView.setTag(holder);
        } else {
            holder = (TViewHolder) convertView.getTag();
        }
        holder.position = position;
        holder.refresh(getItem(position));
        return convertView;
    }
}
