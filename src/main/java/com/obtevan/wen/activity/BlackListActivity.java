/*
 * Shows, in a plain list, each account this account has blacklisted, as the IM server reports it.
 * init builds the list and its adapter first and then starts the request, so the answer's rows
 * land in an adapter the list already shows.
 */
package com.obtevan.wen.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.Task;
import com.obtevan.wen.R;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;

/**
 * The accounts this account has blacklisted, from the IM server.
 */
public class BlackListActivity extends BaseActivity {
    private ArrayAdapter<String> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlackListActivity.class));
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_list_title;
    }

    @Override
    public void init() {
        new TitlerWhiteHelper(this, "黑名单");
        // Rows are plain strings in android's one-line item layout, written into its text1 view.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1);
        ListView list = (ListView) findViewById(R.id.lv_list);
        list.setAdapter(adapter);
        // The empty view stays on screen until the first row is added, so it also remains when the
        // request brings no rows.
        list.setEmptyView(findViewById(R.id.tv_list_empty));
        new Task<JSONArray>() {
            @Override
            protected JSONArray work() throws Exception {
                return (JSONArray) call("/im/blacklist", "account", NIMClient.account());
            }
        }.setCallback(new RequestCallback<JSONArray>() {
            @Override
            public void onSuccess(JSONArray accounts) {
                for (int i = 0; i < accounts.size(); i++) {
                    // Each entry becomes "nick (account)", e.g. nick x and account 7 give "x (7)";
                    // ArrayAdapter.add refreshes the list by default.
                    adapter.add(accounts.getJSONObject(i).getString("nick") + " (" + accounts.getJSONObject(i).getString("account") + ")");
                }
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
