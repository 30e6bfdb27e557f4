// Stand-in for the NetEase IM SDK (not available here): which members of a chat room to list.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    GUEST, ONLINE_NORMAL
}
