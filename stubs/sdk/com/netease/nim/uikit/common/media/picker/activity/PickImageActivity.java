// Stand-in for the NetEase IM UIKit's picture picker. The camera and the album are a device, so it
// takes no input: it makes one plain picture (a solid colour, square when cropping) at the given
// path, or in the cache folder for the album, and returns it at once as RESULT_OK with extra
// "photo_list", an ArrayList of PhotoInfo.
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PickImageActivity extends Activity {
    public static final String PHOTO_LIST = "photo_list";
    private static int made;

    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect,
                             int maxCount, boolean isSupportOriginal, boolean crop, int outputX, int outputY) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("outPath", outPath);
        intent.putExtra("crop", crop);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        File file = intent.getIntExtra("from", 1) == 2 ? new File(intent.getStringExtra("outPath"))
                : new File(getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        boolean crop = intent.getBooleanExtra("crop", false);
        Bitmap picture = Bitmap.createBitmap(crop ? 300 : 400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.HSVToColor(new float[]{(made++ * 67) % 360, 0.6f, 0.9f}));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            ArrayList<PhotoInfo> photos = new ArrayList<>();
            photos.add(new PhotoInfo(file.getAbsolutePath()));
            setResult(RESULT_OK, new Intent().putExtra(PHOTO_LIST, photos));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
