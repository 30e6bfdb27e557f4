/*
 * Shows a centred edit dialog whose field is prefilled with content minus its first character,
 * with cancel and confirm buttons. Confirm passes the field text, untrimmed, to the ClickListener
 * and leaves the dialog open for the caller to close; cancel dismisses it. The window has side
 * padding of 13% of screen width and a height that wraps its content.
 */
package com.obtevan.wen.course.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obtevan.wen.R;

public class EditorDialogPhone extends Dialog {
    private final Context context;
    private final String title;
    private final String content;
    public EditText et;
    private ClickListener clickListener;

    public EditorDialogPhone(Context context, String title, String content) {
        super(context, R.style.comm_dialog_style);
        this.context = context;
        this.title = title;
        this.content = content;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.dialog_editor_phone, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        et = (EditText) view.findViewById(R.id.et);
        View tv_cancel = view.findViewById(R.id.tv_cancel);
        View tv_ensure = view.findViewById(R.id.tv_ensure);

        tv_title.setText(title);
        // Drops the first character, so a 12-character content leaves 11 in the field. content
        // must be non-null and at least one character long, or substring throws.
        String substring = content.substring(1);
        et.setText(substring);
        // The cursor goes to the end of the prefilled text.
        et.setSelection(substring.length());

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The text is sent as typed, surrounding spaces included, and the dialog is
                    // not dismissed here.
                    clickListener.clickRight(et.getText().toString());
                }
            }
        });

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        int scal = (int) (screenWidth * 0.13);
        decorView.setPadding(scal, 0, scal, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.flags = 2;
        lp.dimAmount = (float) (0.7);
        window.setAttributes(lp);
        this.setContentView(view);
        // Outside touches do not close it.
        setCanceledOnTouchOutside(false);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Exposes the field so callers can configure it after construction; et is also public.
     */
    public EditText getEt() {
        return et;
    }

    public interface ClickListener {
        void clickRight(String phone);
    }

}
