/*
 * The holder finds its two text views once, in inflate. Each refresh then stores the row's JSON
 * message and writes its text and its formatted time. The click handler reads the message field at
 * click time, so it hands over the message from the latest refresh.
 */
package com.obtevan.wen.viewholder;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.obtevan.wen.R;

/**
 * One system message: its text and time; tapping it tells the listener.
 */
public class SystemMessageViewHolder extends TViewHolder {
    private TextView content;
    private TextView time;
    private JSONObject message;
    private SystemMessageListener listener;

    public interface SystemMessageListener {
        void onItemClick(JSONObject message);
    }

    public void setListener(SystemMessageListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getResId() {
        return R.layout.system_message_item;
    }

    @Override
    protected void inflate() {
        content = findView(R.id.tv_sysmsg_content);
        time = findView(R.id.tv_sysmsg_time);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // message is null if the row is tapped before its first refresh.
                    listener.onItemClick(message);
                }
            }
        });
    }

    @Override
    protected void refresh(Object item) {
        message = (JSONObject) item;
        // getBooleanValue returns false when read is missing, so such a message shows the unread
        // marker.
        content.setText(message.getString("content") + (message.getBooleanValue("read") ? "" : "  [未读]"));
        // getLongValue returns 0 when time is missing, so such a row shows the time for epoch 0.
        time.setText(TimeUtil.getTimeShowString(message.getLongValue("time"), false));
    }
}
