package com.obtevan.wen.session.holder;

import com.alibaba.fastjson.JSONArray;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.Task;
import com.obtevan.wen.reminder.ReminderManager;

/**
 * How many system messages are unread; the system message screen sets it, and query() asks the IM
 * server for it, so that the contacts screen's badge is right before that screen was opened.
 */
public class SystemMessageUnreadManager {
    private static final SystemMessageUnreadManager instance = new SystemMessageUnreadManager();
    private int sysMsgUnreadCount;

    public static SystemMessageUnreadManager getInstance() {
        return instance;
    }

    public int getSysMsgUnreadCount() {
        return sysMsgUnreadCount;
    }

    public synchronized void setSysMsgUnreadCount(int unread) {
        sysMsgUnreadCount = unread;
    }

    /** Counts the unread ones of the system messages and tells the reminders. */
    public void count(JSONArray messages) {
        int unread = 0;
        for (int i = 0; i < messages.size(); i++) {
            unread += messages.getJSONObject(i).getBooleanValue("read") ? 0 : 1;
        }
        setSysMsgUnreadCount(unread);
        ReminderManager.getInstance().updateContactUnreadNum(unread);
    }

    public void query() {
        new Task<JSONArray>() {
            @Override
            protected JSONArray work() throws Exception {
                return (JSONArray) call("/im/sysmsg", "account", NIMClient.account(), "id", 0L);
            }
        }.setCallback(new RequestCallback<JSONArray>() {
            @Override
            public void onSuccess(JSONArray list) {
                count(list);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}
