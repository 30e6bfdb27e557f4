// Stand-in for the NetEase IM UIKit (not available here): pictures made ready to send.
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /** A copy at most 1280 pixels wide, named after its content; the file itself when it can't be read. */
    public static File getScaledImageFileWithMD5(File file, String mimeType) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        if (bitmap.getWidth() > 1280) {
            bitmap = Bitmap.createScaledBitmap(bitmap, 1280, bitmap.getHeight() * 1280 / bitmap.getWidth(), true);
        }
        File scaled = new File(file.getParentFile(), "scaled_" + file.length() + "_" + file.getName());
        try (FileOutputStream out = new FileOutputStream(scaled)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return scaled;
        } catch (IOException e) {
            return file;
        }
    }
}
