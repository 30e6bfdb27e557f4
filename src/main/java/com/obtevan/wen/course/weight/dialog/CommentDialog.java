/*
 * Shows a full-screen, bottom-anchored dialog that lists the messages it was given and lets the
 * user type and send a new one. The caller's list is passed to the adapter, and notifyData asks
 * that adapter to redraw after the caller changes the data. Sending goes through a ClickListener
 * set with setClickListener; until one is set, the send button does nothing.
 */
package com.obtevan.wen.course.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.bean.MyIMMessage;
import com.obtevan.wen.common.util.StringUtil;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.adapter.CourseAudioAdapter;

import java.util.List;

public class CommentDialog extends Dialog {
    /**
     * Stored as given and handed to the adapter in init; nothing in this class changes it.
     */
    private final List<MyIMMessage> list;
    public EditText etContent;
    public TextView tvSendText;
    private Context context = null;
    private ClickListener clickListener;
    public CourseAudioAdapter courseAudioAdapter;

    public CommentDialog(Context context, List<MyIMMessage> list) {
        super(context, R.style.comm_dialog_style);
        this.context = context;
        this.list = list;
        // init runs from the constructor, so context and list must be assigned before it, because
        // it reads both.
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.dialog_audio_comment, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        etContent = (EditText) view.findViewById(R.id.et_content);
        tvSendText = (TextView) view.findViewById(R.id.tv_send_text);

        courseAudioAdapter = new CourseAudioAdapter(context, list);
        listView.setAdapter(courseAudioAdapter);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Zero decor padding lets the inflated layout reach the window edges.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        // flags is assigned outright, replacing whatever flags the window held before.
        lp.flags = 2;
        lp.dimAmount = (float) (0.6);
        window.setAttributes(lp);
        this.setContentView(view);
        setCanceledOnTouchOutside(true);
        // Listeners are attached last, once every view reference above has been found.
        click(view);
        initTv();
        initEt();
    }

    private void initTv() {
        tvSendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored entirely; not even the empty-input toast
                // appears.
                if (clickListener != null) {
                    String string = etContent.getText().toString().trim();
                    // Input is trimmed, so text made only of spaces counts as empty. On success
                    // the field is cleared, which fires the text watcher and switches the button
                    // back to its empty-state background.
                    if (!StringUtil.isEmpty(string)) {
                        clickListener.click(string);
                        etContent.setText("");
                    } else {
                        ToastUtil.toastSucess(context,"内容不能为空");
                    }
                }
            }
        });
    }

    private void click(View view) {
        // Tapping the rel view closes the dialog without sending anything.
        view.findViewById(R.id.rel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initEt() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The background follows the same trimmed test as sending, so typing only spaces
                // keeps the empty-state look.
                String string = s.toString().trim();
                if (string.length() > 0) {
                    tvSendText.setBackgroundResource(R.drawable.shape_00de34_px8);
                } else {
                    tvSendText.setBackgroundResource(R.drawable.shape_color_33333333_px8);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The send button reads this field at tap time, so the latest listener set is the one used.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(String string);
    }

    /**
     * Only redraws and fetches nothing, so the caller must update the list first.
     */
    public void notifyData() {
        courseAudioAdapter.notifyDataSetChanged();
    }
}
