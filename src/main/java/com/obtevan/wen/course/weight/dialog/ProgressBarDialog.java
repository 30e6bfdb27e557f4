/*
 * A ProgressDialog that sets its message and turns off cancelling in the constructor.
 */
package com.obtevan.wen.course.weight.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner shown while pictures upload.
 */
public class ProgressBarDialog extends ProgressDialog {

    public ProgressBarDialog(Context context) {
        super(context);
        setMessage("正在上传...");
        // The user can't dismiss it, so the caller has to dismiss it when the upload ends.
        setCancelable(false);
    }
}
