// Stand-in for the NetEase IM UIKit (not available here): the recent conversations of the signed-in
// account, from the IM server, newest first (android.R.id.text1 rows: the contact, the last text and
// the unread count). It reloads on sign-in and when a P2P message arrives, and reports the unread total.
package com.netease.nim.uikit.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.Task;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {
    private static final List<RecentContact> recents = new ArrayList<>();
    private RecentContactsCallback callback;
    private ArrayAdapter<String> adapter;
    private final Observer<JSONObject> incoming = new Observer<JSONObject>() {
        @Override
        public void onEvent(JSONObject message) {
            reload();
        }
    };

    private final Observer<StatusCode> signedIn = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code == StatusCode.LOGINED) {
                reload();
            }
        }
    };

    public static void clearCache() {
        recents.clear();
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onItemClick(recents.get(position));
                }
            }
        });
        NIMClient.p2pObservers.add(incoming);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(signedIn, true);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onDestroyView() {
        NIMClient.p2pObservers.remove(incoming);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(signedIn, false);
        super.onDestroyView();
    }

    private void reload() {
        if (NIMClient.account() == null) {
            return;
        }
        new Task<JSONArray>() {
            @Override
            protected JSONArray work() throws Exception {
                // The list comes from the backend's /im/recent on every reload, not from the SDK's
                // locally stored recent contacts as in the UIKit; a failed request keeps the old
                // rows.
                return (JSONArray) call("/im/recent", "account", NIMClient.account());
            }
        }.setCallback(new RequestCallback<JSONArray>() {
            @Override
            public void onSuccess(JSONArray list) {
                if (adapter == null) {
                    return;
                }
                recents.clear();
                adapter.clear();
                int unread = 0;
                for (int i = 0; i < list.size(); i++) {
                    Recent recent = new Recent(list.getJSONObject(i));
                    recents.add(recent);
                    unread += recent.getUnreadCount();
                    // The tip digest is asked for every row and, when not null, replaces the
                    // content, while the UIKit asks it only for tip messages;
                    // getDigestOfAttachment is never called here.
                    String tip = callback == null ? null : callback.getDigestOfTipMsg(recent);
                    adapter.add(recent.json.getString("nick") + ": " + (tip != null ? tip : recent.getContent())
                            + (recent.getUnreadCount() > 0 ? "  [" + recent.getUnreadCount() + "]" : ""));
                }
                if (callback != null) {
                    callback.onRecentContactsLoaded();
                    callback.onUnreadCountChange(unread);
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

    private static class Recent implements RecentContact {
        final JSONObject json;

        Recent(JSONObject json) {
            this.json = json;
        }

        @Override
        public String getContactId() {
            return json.getString("contactId");
        }

        @Override
        public SessionTypeEnum getSessionType() {
            // Every row reports a P2P session, unlike the SDK's recent contacts, which can also be
            // team sessions.
            return SessionTypeEnum.P2P;
        }

        @Override
        public String getRecentMessageId() {
            return json.getString("msgId");
        }

        @Override
        public String getContent() {
            return json.getString("content");
        }

        @Override
        public int getUnreadCount() {
            return json.getIntValue("unread");
        }

        @Override
        public long getTime() {
            return json.getLongValue("time");
        }
    }
}
