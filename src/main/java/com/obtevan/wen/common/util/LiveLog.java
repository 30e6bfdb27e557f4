/*
 * Sends messages to the Android error log under one fixed tag.
 */
package com.obtevan.wen.common.util;

import android.util.Log;

public class LiveLog {
    private static final String TAG = "LiveLog";

    public static void loge(String msg) {
        Log.e(TAG, msg);
    }
}
