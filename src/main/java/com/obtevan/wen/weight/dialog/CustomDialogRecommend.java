/*
 * Shows a confirmation dialog that also collects a line of text and a checkbox choice. init
 * inflates the layout, wires both buttons, and sizes and dims the window. In onClick, the left tap
 * goes to the listener unchanged. The right tap closes the dialog and hands the trimmed text and
 * checked state to the listener. Until a listener is set through setClick, neither button does
 * anything.
 */
package com.obtevan.wen.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obtevan.wen.R;

/**
 * 推荐提交时,只有两个按钮的弹窗确认弹窗
 */
public class CustomDialogRecommend extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView mTv_title,mBtn_left,mBtn_right ;
    private String title, text_left,text_right;
    private EditText mEditText;
    private CheckBox mCheckBox;
    private TextClickListener mTextClickListener;
    /**
     * These hold the values last read on a right tap and stay in place after the dialog closes.
     */
    private String mToString;
    private boolean mChecked;

    public CustomDialogRecommend(Context context, String title, String left, String right) {
        super(context, R.style.comm_dialog_style);
        mContext = context;
        this.title = title;
        this.text_left = left;
        this.text_right = right;
        init();
    }


    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_custom_recommend, null);
        mTv_title = (TextView) view.findViewById(R.id.dlg_custom_tv_message);
        mBtn_left = (TextView) view.findViewById(R.id.dlg_custom_btn_left);
        mBtn_right = (TextView) view.findViewById(R.id.dlg_custom_btn_right);
        mEditText = (EditText) view.findViewById(R.id.nb_editText);
        mCheckBox = (CheckBox) view.findViewById(R.id.checkbox_recommend);
        mBtn_left.setOnClickListener(this);
        mBtn_right.setOnClickListener(this);
        mTv_title.setText(title);
        mBtn_left.setText(text_left);
        mBtn_right.setText(text_right);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenW = dm.widthPixels;
        Window window = getWindow();
        // Side padding is 13% of the screen width, truncated, as in the other dialogs.
        window.getDecorView().setPadding((int)(screenW*0.13),0,(int)(screenW*0.13),0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        setContentView(view);
        // Outside touches do not close the dialog, so typed input is not lost to a stray tap.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left button never closes the dialog; the listener decides what follows.
            case R.id.dlg_custom_btn_left:
                if(mTextClickListener != null){
                    mTextClickListener.setLeftClick();
                }
                break;
            case R.id.dlg_custom_btn_right:
                if(mTextClickListener != null){
                    // Dismissing before reading works because the views keep their state; e.g.
                    // input "  hi " with the box ticked gives setRightClick("hi", true).
                    dismiss();
                    mToString = mEditText.getText().toString().trim();
                    mChecked = mCheckBox.isChecked();
                    mTextClickListener.setRightClick(mToString,mChecked);
                }
                break;
            default:break;
        }
    }

    public void setClick(TextClickListener textClickListener) {
        this.mTextClickListener = textClickListener;
    }

    public interface TextClickListener {
        void setLeftClick();
        void setRightClick(String etString, Boolean isChecked);
    }
	

}
