/*
 * Lists the verification reminders the IM server keeps for the signed-in account, and marks one
 * read when it is tapped. The first load and each read both go through load, and each answer
 * replaces the whole list, so the read request's answer is taken as the full updated list. The
 * same list object backs the adapter, and every answer is also handed to the unread counter.
 */
package com.obtevan.wen.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.Task;
import com.obtevan.wen.R;
import com.obtevan.wen.adapter.SystemMessageAdapter;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.session.holder.SystemMessageUnreadManager;
import com.obtevan.wen.viewholder.SystemMessageViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The verification reminders the IM server keeps for this account; a tapped one is read.
 */
public class SystemMessageActivity extends BaseActivity {
    /**
     * Shared with the adapter by reference; load refills it in place and then notifies.
     */
    private final List<JSONObject> messages = new ArrayList<>();
    private SystemMessageAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_list_title;
    }

    @Override
    public void init() {
        new TitlerWhiteHelper(this, "验证提醒");
        // One view type, every row enabled and built by SystemMessageViewHolder.
        adapter = new SystemMessageAdapter(this, messages, new TAdapterDelegate() {
            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public Class<? extends TViewHolder> viewHolderAtPosition(int position) {
                return SystemMessageViewHolder.class;
            }

            @Override
            public boolean enabled(int position) {
                return true;
            }
        }, new SystemMessageViewHolder.SystemMessageListener() {
            @Override
            public void onItemClick(final JSONObject message) {
                // Sends the tapped reminder's id; its answer redraws the list.
                load("/im/sysmsg/read", message.getLongValue("id"));
            }
        });
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        // Runs after the adapter is set on the list, so the first answer has a list to fill.
        load("/im/sysmsg", 0L);
    }

    private void load(final String path, final long id) {
        new Task<JSONArray>() {
            @Override
            protected JSONArray work() throws Exception {
                return (JSONArray) call(path, "account", NIMClient.account(), "id", id);
            }
        }.setCallback(new RequestCallback<JSONArray>() {
            @Override
            public void onSuccess(JSONArray list) {
                // Clearing first means a shorter answer also drops rows no longer returned, e.g. 5
                // rows followed by an answer of 3 leaves 3.
                messages.clear();
                for (int i = 0; i < list.size(); i++) {
                    messages.add(list.getJSONObject(i));
                }
                // Counted before the redraw, from the same answer the list shows.
                SystemMessageUnreadManager.getInstance().count(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    public void okResp(BaseResp baseResp) {
    }
}
