/*
 * Passes a finished chat-room message on to whatever sends it.
 */
package com.obtevan.wen.live.liveui.inter;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public interface ISendContainer {
    void send(ChatRoomMessage chatRoomMessage);
}
