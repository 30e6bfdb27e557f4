/*
 * Screen sizes from the context's display metrics: dp converted to pixels, and the screen width in
 * pixels.
 */
package com.obtevan.wen.common.util;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
        // + 0.5 = 5.0, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getMobileWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
