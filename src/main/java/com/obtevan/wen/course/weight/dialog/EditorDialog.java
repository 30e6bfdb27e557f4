/*
 * Shows a centred edit dialog with a title, a field prefilled from content, and a live count of
 * characters against a limit set through setLenght. A text watcher updates the counter on every
 * change and cuts input that runs past the limit, warning with a toast only the first time.
 * Confirm hands the trimmed text to the ClickListener but does not close the dialog, so the caller
 * dismisses it; cancel just dismisses.
 */
package com.obtevan.wen.course.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obtevan.wen.R;

public class EditorDialog extends Dialog {
    private final Context context;
    private final String title;
    private final String content;
    public EditText et;
    private ClickListener clickListener;
    private TextView tv_size;
    /**
     * Character limit. It stays 0 until setLenght is called, and with 0 any typed character counts
     * as over the limit, so setLenght should be called before the user edits.
     */
    private int lenght;
    /**
     * Makes the over-limit toast show once per dialog instance; later overflows are still cut,
     * silently.
     */
    private boolean isFirst = true;

    public EditorDialog(Context context, String title, String content) {
        super(context, R.style.comm_dialog_style);
        this.context = context;
        this.title = title;
        this.content = content;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.dialog_editor, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_size = (TextView) view.findViewById(R.id.tv_size);
        et = (EditText) view.findViewById(R.id.et);
        View tv_cancel = view.findViewById(R.id.tv_cancel);
        View tv_ensure = view.findViewById(R.id.tv_ensure);

        tv_title.setText(title);
        // content must be non-null because its length is read next. The watcher is attached only
        // afterwards, so this prefill does not update the counter; setLenght writes the first
        // count.
        et.setText(content);
        et.setSelection(content.length());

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
                    // Text is trimmed before it is passed on, and the dialog stays open.
                    clickListener.clickRight(et.getText().toString().trim());
                }
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, spaces included; for example, 12 characters with a limit
                // of 50 shows 12/50.
                tv_size.setText(s.length() + "/" + lenght);

            }

            @Override
            public void afterTextChanged(Editable s) {
                int selectionStart = et.getSelectionStart();
                int selectionEnd = et.getSelectionEnd();
                // Example: limit 10, cursor at the end, an 11th character typed gives length 11,
                // so delete(10, 11) removes it and the cursor returns to position 10.
                if (s.length() > lenght) {
                    if (isFirst) {
                        Toast.makeText(context, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                        isFirst = false;
                    }
                    s.delete(selectionStart - 1, selectionEnd);
                    // Setting the shortened text runs the watcher again, which refreshes the
                    // counter.
                    et.setText(s);
                    et.setSelection(s.length());
                }
            }
        });

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Side padding is 13% of screen width on each side; for example, 1080 px gives 140 px per
        // side, leaving about 800 px for the dialog.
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
        // Outside touches do not close it, so it ends through cancel, the back key or the caller.
        setCanceledOnTouchOutside(false);
    }

    public EditText getEt() {
        return et;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickRight(String phone);
    }

    /**
     * Sets the limit and writes the first counter from content; for example, a 5-character content
     * with a limit of 20 shows 5/20. Content already longer than the limit is not cut until the
     * next edit.
     */
    public void setLenght(int lenght) {
        this.lenght = lenght;
        if (TextUtils.isEmpty(content)) {
            tv_size.setText("0" + "/" + lenght);
        } else {
            tv_size.setText(content.length() + "/" + lenght);
        }
    }
}
