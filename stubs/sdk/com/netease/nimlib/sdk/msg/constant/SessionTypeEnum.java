// Stand-in for the NetEase IM SDK (not available here): kinds of conversations.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team, ChatRoom
}
