package com.obtevan.wen.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.reminder.ReminderManager;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息列表
 */
public class SessionFragment extends BaseFragment {


    private FragmentTransaction ft;
    @Bind(R.id.sixi_fl)
    FrameLayout sixi_fl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, layout_* attributes on the XML root view are not applied against the
        // container.
        View rootView = inflater.inflate(R.layout.session_fragment, null);
        ButterKnife.bind(this, rootView);
        initSess();
        return rootView;
    }

    private void initSess() {
        // commit() only schedules the transaction, so the callback set right after it is in place
        // before RecentFragment runs its lifecycle.
        ft = getActivity().getSupportFragmentManager().beginTransaction();//只能返回v4包的FragmentTransaction
        RecentFragment recentFragment = new RecentFragment();
        ft.add(R.id.sixi_fl, recentFragment);
        ft.commit();

        recentFragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {
                // 最近联系人列表加载完毕
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // Only P2P sessions open a chat. Taps on other session types do nothing.
                switch (recent.getSessionType()) {
                    case P2P:
                        P2PMessageActivity.start(getActivity(), recent.getContactId(), null, null);
                        break;
                }
            }

            @Override
            public String getDigestOfAttachment(MsgAttachment attachment) {
                // No digest is supplied for any attachment type.
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // 设置自定义通知的摘要消息，展示在最近联系人列表的消息缩略栏上
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<String>(1);
                uuids.add(msgId);
                // This is a synchronous query on the calling thread, for a single message id.
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        // Assumes the "content" extension value is a String, since any other type
                        // throws ClassCastException. A missing key gives null.
                        return (String) content.get("content");
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void okResp(BaseResp resp) {

    }
}
