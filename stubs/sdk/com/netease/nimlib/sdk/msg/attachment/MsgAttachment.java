// Stand-in for the NetEase IM SDK (not available here): what a message carries besides text.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
