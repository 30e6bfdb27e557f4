package com.obtevan.wen.weight.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading indicator of a screen: a spinner dialog that the back key may cancel.
 */
public class LoadingUtils {
    private final ProgressDialog dialog;

    public LoadingUtils(Context context, boolean cancelable) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showLoading() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissLoading() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
