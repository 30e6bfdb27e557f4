// Stand-in for the NetEase IM UIKit (not available here): a list row's views; TAdapter makes one per row type by its no-argument constructor.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class TViewHolder {
    protected Context context;
    protected View view;
    protected TAdapter adapter;
    protected int position;

    protected abstract int getResId();

    protected abstract void inflate();

    protected abstract void refresh(Object item);

    View getView(LayoutInflater inflater) {
        view = inflater.inflate(getResId(), null);
        inflate();
        return view;
    }

    protected <T extends View> T findView(int id) {
        @SuppressWarnings("unchecked")
        T found = (T) view.findViewById(id);
        return found;
    }
}
