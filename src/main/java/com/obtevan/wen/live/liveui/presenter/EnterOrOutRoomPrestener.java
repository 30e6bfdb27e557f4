/*
 * Enters one NIM chat room while a cancelable progress dialog is shown, and leaves that room when
 * asked. enterRoom stores the abortable enter request in enterRequest so that the dialog's cancel
 * listener can abort it. Success, failure, exception and cancel all pass through onLoginDone,
 * which clears the request and dismisses the dialog before the view is told. Every outcome except
 * success ends in entRoomFailAndExitChatRoom.
 */
package com.obtevan.wen.live.liveui.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.obtevan.wen.live.liveui.inter.IEnterRoomView;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public class EnterOrOutRoomPrestener {
    private IEnterRoomView iEnterRoomView;
    private String roomId;
    public EnterOrOutRoomPrestener(IEnterRoomView iEnterRoomView ,String roomId) {
        this.iEnterRoomView =iEnterRoomView;
        this.roomId =roomId;
    }
    public void exitChatRoom(){
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);

    }

    public void enterRoom(final Context context) {
        DialogMaker.showProgressDialog(context, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // onLoginDone nulls enterRequest once a result arrives, so a cancel after
                // completion does nothing and the view gets no second callback.
                if (enterRequest != null) {
                    enterRequest.abort();
                    onLoginDone();
                    iEnterRoomView.entRoomFailAndExitChatRoom();
                }
            }
        }).setCanceledOnTouchOutside(false);

        EnterChatRoomData data = new EnterChatRoomData(roomId);
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoom(data);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                onLoginDone();
                iEnterRoomView.entRoomSuccess();
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Only codes 13003 and 404 show a toast; any other code reaches the view callback
                // with no message.
                if (code == 13003) {
                    Toast.makeText(context, "你已被拉入黑名单，不能再进入", Toast.LENGTH_SHORT).show();
                } else if (code == 404) {
                    Toast.makeText(context, "聊天室不存在", Toast.LENGTH_SHORT).show();
                }
                iEnterRoomView.entRoomFailAndExitChatRoom();
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
                iEnterRoomView.entRoomFailAndExitChatRoom();
            }
        });
    }
    /**
     * Holds the pending enter request; it is null before enterRoom and after any outcome.
     */
    private AbortableFuture<EnterChatRoomResultData> enterRequest;

    /**
     * Clears the request before dismissing the dialog, so a cancel fired during dismissal finds no
     * request.
     */
    private void onLoginDone() {
        enterRequest = null;
        DialogMaker.dismissProgressDialog();
    }
}
