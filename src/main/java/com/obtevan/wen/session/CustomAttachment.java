/*
 * Base for custom message attachments. It holds the type number and splits JSON handling into a
 * null-guarded read hook and a build hook; toJson wraps the build hook's result in the type/data
 * envelope.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {
    protected int type;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            readFromJson(data);
        }
    }

    /**
     * The send flag is ignored: the stored form and the sent form are the same string.
     */
    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, buildJsonObject());
    }

    public int getType() {
        return type;
    }

    protected abstract void readFromJson(JSONObject data);
    protected abstract JSONObject buildJsonObject();
}
