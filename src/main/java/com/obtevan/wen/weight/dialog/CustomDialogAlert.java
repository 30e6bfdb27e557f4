/*
 * Shows a centered alert with a title, content text and a single left button, built from the same
 * layout as the two-button dialog. Each constructor stores the texts and options, then calls init,
 * which hides the right button, fills the views and sizes the window. Taps go through onClick to
 * the listener from setClick, and the dialog closes itself only when flag is true. Touches outside
 * do not dismiss it.
 */
package com.obtevan.wen.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obtevan.wen.R;

/**
 * 此类自定义封装Alert弹出提示用,只有一个按钮
 */
public class CustomDialogAlert extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tv_title, btn_left, btn_right;
    private String title, text_left, text_right,content;
    private TextClickListener textClickListener;
    private TextView dlg_custom_tv_content;
    /**
     * Both default to false. Only the five-argument constructor sets flag and only the
     * six-argument one sets live.
     */
    private boolean flag,live;//flag控制点击按钮后dialog是否取消
    public CustomDialogAlert(Context context, String title, String left, String right, String content, boolean live) {
        super(context, R.style.comm_dialog_style);
        this.context = context;
        this.title = title;
        this.text_left = left;
        this.text_right = right;
        this.content = content;
        this.live=live;
        init();
    }
    public CustomDialogAlert(Context context, String title, String left, String right) {
        super(context, R.style.comm_dialog_style);
        this.context = context;
        this.title = title;
        this.text_left = left;
        this.text_right = right;
        init();
    }

    public CustomDialogAlert(Context context, String title, String left, String right, boolean flag ) {
        super(context, R.style.comm_dialog_style);
        this.context = context;
        this.title = title;
        this.text_left = left;
        this.text_right = right;
        this.flag=flag;
        init();
    }


    private void init() {
        View view = View.inflate(context, R.layout.dialog_custom, null);
        tv_title = (TextView) view.findViewById(R.id.dlg_custom_tv_message);
        btn_left = (TextView) view.findViewById(R.id.dlg_custom_btn_left);
        btn_right = (TextView) view.findViewById(R.id.dlg_custom_btn_right);
        // The right button is hidden whatever its text is; the right text is still applied to it
        // below but is not shown.
        btn_right.setVisibility(View.GONE);
        dlg_custom_tv_content = (TextView) view.findViewById(R.id.dlg_custom_tv_content);
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        tv_title.setText(title);
        btn_left.setText(text_left);
        btn_right.setText(text_right);

        // Only the text is set here. The content view's visibility stays as the layout defines it,
        // unlike in the two-button dialog.
        if (content!=null){
            dlg_custom_tv_content.setText(content);
        }
        if(live){
            btn_left.setTextColor(context.getResources().getColor(R.color._ef96b0));
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenW = dm.widthPixels;
        Window window = getWindow();
        // Each side is padded by 13% of the screen width, truncated, e.g. (int)(720*0.13) = 93
        // pixels on a 720-pixel screen.
        window.getDecorView().setPadding((int)(screenW*0.13),0,(int)(screenW*0.13),0);
        // Unlike the two-button dialog, the window flags and dim amount are left as the style sets
        // them.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setContentView(view);
        // Outside touches are ignored, so the user must use the button or the back key to leave.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_custom_btn_left:
                if(textClickListener != null){
                    textClickListener.setLeftClick();
                }
                if(flag){
                    this.dismiss();
                }
                break;
            case R.id.dlg_custom_btn_right:
                if(textClickListener != null){
                    textClickListener.setRightClick();
                }
                if(flag){
                    this.dismiss();
                }
                break;
        }
    }

    public void setClick(TextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    public interface TextClickListener {
        void setLeftClick();

        void setRightClick();
    }
}
