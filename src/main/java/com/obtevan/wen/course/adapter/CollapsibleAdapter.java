/*
 * Displays a list of image URLs, showing a loading placeholder until each image arrives. Each
 * image view is capped at the screen width and at ten times that value in height.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommAdapter;
import com.obtevan.wen.adapter.ViewHolder;
import com.obtevan.wen.common.util.DisplayUtil;
import com.obtevan.wen.common.util.ImageLoaderUtils;

import java.util.List;

public class CollapsibleAdapter extends CommAdapter<String> {

    private final int mobileWidth;//屏幕宽度
    public final int imageWidth;//图片的实际显示宽度

    public CollapsibleAdapter(Context context, List<String> list) {
        super(context, list, R.layout.listview_item_collapsible);
        mobileWidth = DisplayUtil.getMobileWidth(context);
        // Screen width minus 24.54 dp converted to pixels, exposed for callers; convert itself
        // caps images by the full screen width.
        imageWidth = mobileWidth - DisplayUtil.dip2px(context, 24.54f);
    }

    @Override
    public void convert(ViewHolder holder, String url) {
        ImageView iv = holder.getImageView(R.id.iv);
        iv.setMaxWidth(mobileWidth);
        // Caps the height at ten screen widths, so tall images get much more room than wide ones.
        iv.setMaxHeight(mobileWidth * 10);
        ImageLoaderUtils.displayImage(url, iv, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.loading));
    }
}
