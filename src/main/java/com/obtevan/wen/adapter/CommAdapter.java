/*
 * Base for ListView adapters, holding a data list and one row layout id. getView gets a ViewHolder
 * for the row through ViewHolder.get with the recycled view, then passes it and the item at that
 * position to the subclass's convert. Subclasses implement only convert. The image display options
 * are created on first request and kept.
 */
package com.obtevan.wen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public abstract class CommAdapter<T> extends BaseAdapter {
    protected List<T> dataList;
    protected Context context;
    private int layoutid;
    protected LayoutInflater inflater;
    private DisplayImageOptions options;
    private DisplayImageOptions optionsRound;

    public CommAdapter(Context context, List<T> dataList, int layoutid) {
        this.context = context;
        this.dataList = dataList;
        this.layoutid = layoutid;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, the same as an empty one.
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder's root view is returned, so convert must change only views inside it.
        ViewHolder holder = ViewHolder.get(context, convertView, position, layoutid, parent);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * Built on the first call and reused afterwards; the round variant below uses the same
     * placeholder with a corner value of 1000.
     */
    public DisplayImageOptions getOption() {
        if (options == null) {
            options = ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.default_boy);
        }
        return options;
    }

    public DisplayImageOptions getOptionRound() {
        if (optionsRound == null) {
            optionsRound = ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,1000);
        }
        return optionsRound;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public abstract void convert(ViewHolder viewHoloder, T t);

    public List<T> getmDatas() {
        return dataList;
    }
}
