// Stand-in for the NetEase IM UIKit (not available here): where its files go on the SD card.
package com.netease.nim.uikit.common.util.storage;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(Environment.getExternalStorageDirectory(), "nim/" + type.name().toLowerCase());
        return new File(dir, fileName).getAbsolutePath();
    }
}
