package com.obtevan.wen.common.util;

import android.widget.ImageView;

import com.obtevan.wen.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Universal Image Loader options: the given image while loading, for an empty url and on failure.
 */
public class ImageLoaderUtils {

    private static DisplayImageOptions.Builder builder(int res) {
        return new DisplayImageOptions.Builder().showImageOnLoading(res).showImageForEmptyUri(res)
                .showImageOnFail(res).cacheInMemory(true).cacheOnDisk(true);
    }

    public static DisplayImageOptions getDisplayImageOptionDefault(int res) {
        return builder(res).build();
    }

    public static DisplayImageOptions getDisplayImageOptionRound(int res, int radius) {
        return builder(res).displayer(new RoundedBitmapDisplayer(radius)).build();
    }

    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * A picture file on this phone.
     */
    public static void displayImageLocalByOpt(String path, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage("file://" + path, imageView, options);
    }

    /**
     * Without a disk cache, for pictures that change often.
     */
    public static DisplayImageOptions getDisplayImageOptionDefault2(int res) {
        return builder(res).cacheOnDisk(false).build();
    }

    public static void displayImageLocal(String path, ImageView imageView) {
        ImageLoader.getInstance().displayImage("file://" + path, imageView);
    }

    /**
     * Corners of radius px (dp from the caller's numbers, margin ignored).
     */
    public static void setRoundedImage(String url, int radius, int margin, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, builder(R.mipmap.default_boy)
                .displayer(new RoundedBitmapDisplayer(radius, margin)).build());
    }
}
