/*
 * Shows a centered, dimmed confirmation dialog with a title, optional content text and up to two
 * text buttons. Each constructor stores the texts and options, then calls init, which inflates the
 * layout, fills the views and sizes the window. Button taps go through onClick to the listener
 * given to setClick. The listener is read at tap time, so it may be set after construction. The
 * dialog closes itself on a tap only when flag is true.
 */
package com.obtevan.wen.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obtevan.wen.R;

/**
 * 此类封装两个按钮的Dialog
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tv_title, btn_left, btn_right;
    private String title, text_left, text_right,content;
    private TextClickListener textClickListener;
    private TextView dlg_custom_tv_content;
    /**
     * Both default to false. Only the five-argument constructor sets flag and only the
     * six-argument one sets live, so with the other constructors the caller must dismiss the
     * dialog itself.
     */
    private boolean flag,live;//flag控制点击按钮后dialog是否取消

    public CustomDialog(Context context, String title, String left, String right, String content, boolean live) {
        super(context, R.style.comm_dialog_style);
        this.context = context;
        this.title = title;
        this.text_left = left;
        this.text_right = right;
        this.content = content;
        this.live=live;
        init();
    }
    public CustomDialog(Context context, String title, String left, String right) {
        super(context, R.style.comm_dialog_style);
        this.context = context;
        this.title = title;
        this.text_left = left;
        this.text_right = right;
        init();
    }

    public CustomDialog(Context context, String title, String left, String right, boolean flag ) {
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
        dlg_custom_tv_content = (TextView) view.findViewById(R.id.dlg_custom_tv_content);
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        tv_title.setText(title);
        btn_left.setText(text_left);
        btn_right.setText(text_right);

        // Content is shown only when non-null; otherwise the content view keeps whatever
        // visibility the layout gives it.
        if (content!=null){
            dlg_custom_tv_content.setVisibility(View.VISIBLE);
            dlg_custom_tv_content.setText(content);
        }
        if(live){
            btn_left.setTextColor(context.getResources().getColor(R.color._ef96b0));
        }
        // isEmpty treats null and empty text alike, so passing null or "" as the right text hides
        // that button and gives the left one the background for a lone button.
        if (TextUtils.isEmpty(text_right)){

            btn_right.setVisibility(View.GONE);
            btn_left.setBackground(context.getResources().getDrawable(R.drawable.cus_dialog_buttom_lift_two));
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenW = dm.widthPixels;
        Window window = getWindow();
        // Side padding is 13% of the screen width, truncated: on a 1080-pixel screen each side
        // gets (int)140.4 = 140 pixels, leaving 800 pixels for the MATCH_PARENT content.
        window.getDecorView().setPadding((int)(screenW*0.13),0,(int)(screenW*0.13),0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // Assigning flags replaces any flags from the style with dim-behind alone; with dimAmount
        // 0.5 the screen behind is darkened by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        setContentView(view);
        // A tap outside dismisses the dialog without calling either listener method.
        setCanceledOnTouchOutside(true);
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
