// Stand-in for the NetEase IM SDK (not available here): messages between two accounts.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgService {
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** The messages with those ids that this phone has seen. */
    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);
}
