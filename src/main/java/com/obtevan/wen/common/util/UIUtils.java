package com.obtevan.wen.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class UIUtils {

    /**
     * The installed version name, "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
