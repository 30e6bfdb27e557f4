// Stand-in for the NetEase IM SDK (not available here): kinds of messages.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, custom, notification
}
