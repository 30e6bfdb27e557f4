/*
 * Callbacks a chat-room screen implements so the presenter can push connection status, kick-outs,
 * incoming messages, member changes, send failures and counts to it. The presenter decides which
 * method fits each SDK event or message. The implementer receives results and keeps no counting
 * logic. getLiveRoomNotice is not called by the presenter: the presenter delivers its notice
 * through handleTextMessage instead.
 */
package com.obtevan.wen.live.liveui.inter;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;

public interface IChatRoomView {
    /**
     * 聊天室进入回掉
     */
    void OnlineStatus(String content);

    /**
     * 被踢出聊天室
     * */
    void KickOutChatRoom();

    /**
     * 聊天室收到消息回掉
     */
    void handleTextMessage(ChatRoomMessage message);

    /**
     * 聊天室信息发送失败的回掉
     */
    void sendMessageFail(boolean b);

    /**
     * 收到弹幕消息
     * @param message
     */
    void handleDanmuAttachment(ChatRoomMessage message);

    /**
     * 收到点赞的回掉
     * */
    void handleClickZan();
    /***
     * 收到关闭直播间通知
     * */
    void closeAttachment();

    /**
     * 聊天室成员进入回掉
     * @param member
     */
    void chatRoomMemberIn(ChatRoomMember member);

    /**
     * 聊天室成员退出回掉
     */
    void chatRoomMemberOut(String account);

    /**
     * 聊天室管理变动
     * @param chatRoomNotificationAttachment
     */
    void chatRoomMemberChangeIdentity(ChatRoomNotificationAttachment chatRoomNotificationAttachment, String tips);
    /**
     * 获取欢迎语
     * */
    void getLiveRoomNotice(String noticeConttent);
   /**
    * Receives the getNum field of the money summary that the presenter looks up by user account.
    */
   void setBangDan(int getNum);
}
