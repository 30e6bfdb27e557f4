/*
 * Loads an image by URL through Universal Image Loader and, once it arrives, sets a blurred copy
 * as the view's background. The blur shrinks the bitmap to a quarter of each side and blurs that
 * small copy. It then returns the small bitmap, which the BitmapDrawable stretches over the view's
 * bounds.
 */
package com.obtevan.wen.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads a picture and sets a blurred copy of it as a view's background.
 */
public class FastBlur {

    public static void blur(final View view, final int radius, String url) {
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View ignored, Bitmap loaded) {
                // A null bitmap leaves the current background in place.
                if (loaded != null) {
                    view.setBackground(new BitmapDrawable(view.getResources(), blur(loaded, radius)));
                }
            }
        });
    }

    /**
     * A box blur of a small copy, run twice each way.
     */
    static Bitmap blur(Bitmap source, int radius) {
        // Math.max(1, ...) keeps an image under four pixels on a side from shrinking to zero,
        // which createScaledBitmap rejects.
        int w = Math.max(1, source.getWidth() / 4), h = Math.max(1, source.getHeight() / 4);
        // The copy gives a mutable ARGB_8888 bitmap, so setPixels can write into it and each pixel
        // is one packed int.
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // The radius is scaled to the shrunk copy: 20 becomes a radius of 5, an 11-pixel window,
        // and 3 becomes 1 instead of 0.
        int r = Math.max(1, radius / 4);
        // Two box passes each way give a tent-shaped weighting, smoother than a single box.
        for (int pass = 0; pass < 2; pass++) {
            pixels = boxBlur(pixels, w, h, r, true);
            pixels = boxBlur(pixels, w, h, r, false);
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    /**
     * Each output pixel is the per-channel average of 2r+1 neighbours along one axis. Coordinates
     * are clamped to the edge, so border pixels are counted again rather than skipped, and n
     * always ends at 2r+1.
     */
    private static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = -r; k <= r; k++) {
                    int xx = horizontal ? Math.min(w - 1, Math.max(0, x + k)) : x;
                    int yy = horizontal ? y : Math.min(h - 1, Math.max(0, y + k));
                    int p = in[yy * w + xx];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates each average, and each channel stays within 0 to 255,
                // so the shifted parts never overlap.
                out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
