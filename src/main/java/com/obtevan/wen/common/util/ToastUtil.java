/*
 * Shows short toasts, either at the system's default position or centred on the screen.
 */
package com.obtevan.wen.common.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The same message in the middle of the screen.
     */
    public static void toastSucess(Context context, String text) {
        // The Toast is built first because its gravity has to be set before show().
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
