/*
 * Wraps one recycler row's root view and caches its child views by id, so the view tree is
 * searched once per id. The typed setters look a child up through getView, then set text, a
 * resource image or a remote image through Universal Image Loader with a square or round option.
 * The holder also stores the position its adapter last bound.
 */
package com.obtevan.wen.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CommRecycleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to its child view; a missing id is stored as null, so it is searched again on
     * the next lookup.
     */
    private SparseArray<View> mViews = new SparseArray<View>();
    private View itemView;
    private int pos;
    private DisplayImageOptions options;
    private DisplayImageOptions optionsRound;

    public CommRecycleViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Both options are built once per holder with the same placeholder, and the round one uses
        // a corner value of 1000.
        options = ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.default_boy);
        optionsRound = ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,1000);
    }

    /**
     * 通过viewId获取控件
     *
     * @param viewId
     * @return
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's expected type must match the actual view, or a
        // ClassCastException is thrown where the result is used.
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setText(int viewId, CharSequence charSequence) {
        TextView view = getView(viewId);
        view.setText(charSequence);
    }

    /**
     * Shows the number as text, so 5 becomes "5", rather than using it as a string resource id the
     * way TextView.setText(int) would.
     */
    public void setText(int viewId, int text) {
        TextView view = getView(viewId);
        view.setText(text+"");
    }

    public CommRecycleViewHolder setImage(int viewId, String url) {
        ImageView iv = getView(viewId);
        ImageLoader.getInstance().displayImage(url, iv, options);
        return this;
    }

    public CommRecycleViewHolder setImageRes(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }
    public CommRecycleViewHolder setImageLocal(int viewId, String url) {
        ImageView iv = getView(viewId);
        ImageLoaderUtils.displayImageLocal(url,iv);
        return this;
    }

    public CommRecycleViewHolder setImageRound(int viewId, String url) {
        ImageView iv = getView(viewId);
        ImageLoader.getInstance().displayImage(url, iv, optionsRound);
        return this;
    }

    /**
     * Written by the adapter on each bind; getPos returns the last value written.
     */
    public CommRecycleViewHolder setPos(int pos) {
        this.pos = pos;
        return this;
    }

    public View getItemView() {
        return itemView;
    }

    public int getPos() {
        return pos;
    }

}
