// Stand-in for the NetEase IM UIKit (not available here): the contact list. The app's own rows come
// first (its customization's items and view holder), then the signed-in account's IM friends from
// the IM server (android.R.id.text1 rows); a friend opens the P2P conversation.
package com.netease.nim.uikit.contact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.contact.core.viewholder.AbsContactViewHolder;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.Task;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends Fragment {
    private ContactsCustomization customization;
    private final List<Object> rows = new ArrayList<>();
    private Adapter adapter;

    public void setContactsCustomization(ContactsCustomization customization) {
        this.customization = customization;
        reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        adapter = new Adapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = rows.get(position);
                if (row instanceof AbsContactItem) {
                    customization.onFuncItemClick((AbsContactItem) row);
                } else {
                    P2PMessageActivity.start(getActivity(), ((JSONObject) row).getString("account"), null, null);
                }
            }
        });
        reload();
        return list;
    }

    private void reload() {
        if (adapter == null || customization == null) {
            return;
        }
        // Friends come from the backend's /im/friends for the signed-in account as one flat list,
        // unlike the UIKit, which reads the SDK's local friend data and groups it by letter; a
        // failed request leaves the rows unchanged.
        new Task<JSONArray>() {
            @Override
            protected JSONArray work() throws Exception {
                return (JSONArray) call("/im/friends", "account", NIMClient.account());
            }
        }.setCallback(new RequestCallback<JSONArray>() {
            @Override
            public void onSuccess(JSONArray friends) {
                rows.clear();
                rows.addAll(customization.onGetFuncItems());
                for (int i = 0; i < friends.size(); i++) {
                    rows.add(friends.getJSONObject(i));
                }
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

    private class Adapter extends ContactDataAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = rows.get(position);
            if (row instanceof AbsContactItem) {
                try {
                    AbsContactViewHolder holder = customization.onGetFuncViewHolderClass().newInstance();
                    View view = holder.inflate(LayoutInflater.from(getActivity()));
                    holder.refresh(this, position, (AbsContactItem) row);
                    return view;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            JSONObject friend = (JSONObject) row;
            TextView text = new TextView(getActivity());
            text.setId(android.R.id.text1);
            text.setPadding(32, 32, 32, 32);
            // Friend rows show only nick and account as text, without the avatar the UIKit's
            // contact rows carry.
            text.setText(friend.getString("nick") + " (" + friend.getString("account") + ")");
            return text;
        }
    }
}
