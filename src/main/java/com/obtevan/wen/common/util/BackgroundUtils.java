/*
 * Sets a view's background from a drawable resource id, resolved through ContextCompat.
 */
package com.obtevan.wen.common.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class BackgroundUtils {

    public static void setBackground(Context context, View view, int drawable) {
        view.setBackground(ContextCompat.getDrawable(context, drawable));
    }
}
