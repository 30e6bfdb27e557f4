/*
 * Reads and writes single values in one private preferences file, choosing the typed
 * SharedPreferences call by the runtime class of the value passed in.
 */
package com.obtevan.wen.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings; the type of the default tells which getter to use.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean, Integer, Long and Float keep their types. Any other object, such as a Double, is
     * stored as its toString text, and a null value removes the key under the SharedPreferences
     * contract.
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getParam right after this already sees the value.
        editor.apply();
    }

    /**
     * The default must match the type stored under the key, or SharedPreferences throws
     * ClassCastException: a value saved as Integer 3 and read with a default of 0L fails.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Reached for a String or null default; a default of any other class fails this cast.
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
