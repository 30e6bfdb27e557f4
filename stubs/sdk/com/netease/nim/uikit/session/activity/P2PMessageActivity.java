// Stand-in for the NetEase IM UIKit (not available here): a plain one-to-one conversation. The
// messages (android.R.id.list, oldest first), a text field (android.R.id.edit) and a send button
// (android.R.id.button1); opening it marks the conversation read; new messages appear as they come.
package com.netease.nim.uikit.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.Task;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class P2PMessageActivity extends Activity {
    private String contactId;
    private ArrayAdapter<String> adapter;
    private final Observer<JSONObject> incoming = new Observer<JSONObject>() {
        @Override
        public void onEvent(JSONObject message) {
            if (contactId.equals(message.getString("fromAccount"))) {
                load();
            }
        }
    };

    /**
     * The customization and anchor are ignored here, while the UIKit uses them for the screen's
     * look and to jump to the anchor message.
     */
    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra("account", contactId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contactId = getIntent().getStringExtra("account");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setId(android.R.id.title);
        // The title is the raw account id, where the UIKit shows the contact's display name.
        title.setText(contactId);
        root.addView(title);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        final EditText edit = new EditText(this);
        edit.setId(android.R.id.edit);
        edit.setHint("输入消息");
        root.addView(edit);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String text = edit.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                edit.setText("");
                new Task<Object>() {
                    @Override
                    protected Object work() throws Exception {
                        // Only plain text goes out, through the backend's /im/p2p/send rather than
                        // the SDK's message service; a failed send is dropped after the field was
                        // cleared, unlike the UIKit, which keeps it listed as failed.
                        return call("/im/p2p/send", "account", NIMClient.account(), "to", contactId, "content", text);
                    }
                }.setCallback(reloadAfter());
            }
        });
        root.addView(send);
        setContentView(root);
        NIMClient.p2pObservers.add(incoming);
        load();
    }

    @Override
    protected void onDestroy() {
        NIMClient.p2pObservers.remove(incoming);
        super.onDestroy();
    }

    private void load() {
        new Task<JSONArray>() {
            @Override
            protected JSONArray work() throws Exception {
                return (JSONArray) call("/im/p2p/history", "account", NIMClient.account(), "with", contactId);
            }
        }.setCallback(new RequestCallback<JSONArray>() {
            @Override
            public void onSuccess(JSONArray messages) {
                adapter.clear();
                for (int i = 0; i < messages.size(); i++) {
                    JSONObject m = messages.getJSONObject(i);
                    adapter.add((m.getString("fromAccount").equals(NIMClient.account()) ? "我" : m.getString("fromNick"))
                            + ": " + m.getString("content"));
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

    private RequestCallback<Object> reloadAfter() {
        return new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object param) {
                load();
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        };
    }
}
