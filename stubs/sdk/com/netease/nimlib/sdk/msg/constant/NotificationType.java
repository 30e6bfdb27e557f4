// Stand-in for the NetEase IM SDK (not available here): the events a chat room announces to its members.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn, ChatRoomMemberExit, ChatRoomMemberKicked,
    ChatRoomMemberMuteAdd, ChatRoomMemberMuteRemove,
    ChatRoomMemberTempMuteAdd, ChatRoomMemberTempMuteRemove,
    ChatRoomMessageMuteAdd, ChatRoomMessageMuteRemove,
    ChatRoomManagerAdd, ChatRoomManagerRemove,
    ChatRoomNormalMemberAdd, ChatRoomNormalMemberRemove,
    ChatRoomRoomMuted, ChatRoomRoomDeMuted, ChatRoomInfoUpdated
}
