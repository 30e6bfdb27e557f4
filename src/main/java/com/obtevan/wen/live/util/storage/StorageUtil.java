package com.obtevan.wen.live.util.storage;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The file's path in the folder of that type, the folder made if missing.
     */
    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(Environment.getExternalStorageDirectory(), "wen/" + type.dir);
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
