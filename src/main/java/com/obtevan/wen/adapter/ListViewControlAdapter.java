/*
 * Lists chat room members with avatar, nickname and a button. Pressing the button sends a NIM chat
 * room manager request for that member in the room given at construction. On success the member is
 * removed from the adapter's list and the list redraws. Failures and exceptions are only logged
 * with the code, account and room id, so the row stays.
 */
package com.obtevan.wen.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.LiveLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;

import java.util.List;

public class ListViewControlAdapter extends CommAdapter<ChatRoomMember> {

    /**
     * The room id is fixed for each adapter and goes into every MemberOption and log line.
     */
    private final String roomId;

    public ListViewControlAdapter(Context context, List<ChatRoomMember> list, int itemLayoutRes, String roomId) {
        super(context, list, itemLayoutRes);
        this.roomId = roomId;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void convert(final ViewHolder holder, final ChatRoomMember chatRoomMember) {
        holder.setImageRound(R.id.follow_pic, chatRoomMember.getAvatar());
        holder.setText(R.id.follow_name, chatRoomMember.getNick());
        holder.getView(R.id.follow_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes false as the manager flag to markChatRoomManager.
                setAdmin(chatRoomMember.getAccount(), false, chatRoomMember);
            }
        });
    }

    /**
     * ----------------------- 网易云信-----------------------
     */
    private void setAdmin(final String account, boolean admin, final ChatRoomMember chatRoomMember) {
        // set admin by nim


        NIMClient.getService(ChatRoomService.class).markChatRoomManager(admin, new MemberOption(roomId, account)).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {

                // Removes the member bound to this row, not the param returned by the server; if
                // that object is no longer in dataList, nothing is removed but the list still
                // redraws.
                dataList.remove(chatRoomMember);
                ListViewControlAdapter.this.notifyDataSetChanged();

            }

            @Override
            public void onFailed(int code) {
                LiveLog.loge("set admin failed:" + code + "  account  " + account + "  roomId  " + roomId);
            }

            @Override
            public void onException(Throwable exception) {
                LiveLog.loge("set admin exception:" + exception + "  account  " + account + "  roomId  " + roomId);

            }
        });
    }
}
