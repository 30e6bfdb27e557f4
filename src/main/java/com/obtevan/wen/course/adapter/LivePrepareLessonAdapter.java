/*
 * Fills a grid of lesson-preparation images from strings: the marker "end" shows an add-course
 * tile, "9" shows a more tile, and any other string is loaded as an image address with a loading
 * placeholder.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommAdapter;
import com.obtevan.wen.adapter.ViewHolder;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.LiveLog;

import java.util.List;

/**
 * 课前准备
 */

public class LivePrepareLessonAdapter extends CommAdapter<String> {

    public LivePrepareLessonAdapter(Context context, List mDatas) {
        super(context, mDatas, R.layout.gridview_item_livepreparelesson);
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        LiveLog.loge("adapter " + item);
        // Each branch sets its own scale type because the ImageView may be reused from a cell of
        // another kind.
        if(item.equals("end")) {
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(R.mipmap.addcourse);
            return;
        }
        if (item.equals("9")) {
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.setImageRes(R.id.iv, R.mipmap.more);
            return;
        }
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.setImage(R.id.iv, item);
        ImageLoaderUtils.displayImage(item, iv, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.loading));
    }
}
