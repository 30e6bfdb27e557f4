/*
 * Reusable row holder for ListView adapters. When no recycled view is given, get() inflates a new
 * row and tags it with its holder. Otherwise it takes the holder from the view's tag and updates
 * its position. Views are looked up by id once and cached, and the setters return the holder so
 * calls can be chained.
 */
package com.obtevan.wen.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ViewHolder {
    /**
     * Built for each holder: default image options with the default_boy placeholder, and round
     * options from the same placeholder.
     */
    private final DisplayImageOptions options;
    private final DisplayImageOptions optionsRound;
    /**
     * Maps each view id to its found view, and lives as long as the inflated row.
     */
    private SparseArray<View> mViews;
    private int position;
    private View convertView;
    private int mLayoutId;

    public View getConvertView() {
        return convertView;
    }

    public ViewHolder(Context context, int position, int layoutId, ViewGroup parent) {
        this.position = position;
        mViews = new SparseArray<>();
        this.mLayoutId = layoutId;
        options = ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.default_boy);
        optionsRound = ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 1000);
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get() finds this holder again when the row is recycled.
        convertView.setTag(this);
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is assigned, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public static ViewHolder get(Context context, View convertView, int position, int layoutId, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView has to come from this class, since its tag is cast to ViewHolder;
        // layoutId is only used when a row is inflated anew.
        if (convertView == null) {
            holder = new ViewHolder(context, position, layoutId, parent);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public void setOnViewClick(int viewId, final OnViewClickListener onViewClickListener) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets no view or position, so callers capture what they need.
                onViewClickListener.onViewClick();
            }
        });
    }

    public ViewHolder setImage(int viewId, String uri) {
        ImageView view = getView(viewId);
        ImageLoader.getInstance().displayImage(uri, view, options);
        return this;
    }

    public ViewHolder setImageRes(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageLocal(int viewId, String path) {
        ImageView view = getView(viewId);
        ImageLoaderUtils.displayImageLocal(path, view);
        return this;
    }

    public ImageView getImageView(int viewId) {
        ImageView view = getView(viewId);
        return view;
    }

    public EditText getEditView(int viewId) {
        EditText view = getView(viewId);
        return view;
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public ViewHolder setImageRound(int viewId, String uri) {
        ImageView view = getView(viewId);
        ImageLoader.getInstance().displayImage(uri, view, optionsRound);
        return this;
    }

    /**
     * Returns the position passed to the latest get(), which is updated on reuse.
     */
    public int getmPosition() {
        return position;
    }

    public interface OnViewClickListener {
        void onViewClick();
    }

}
