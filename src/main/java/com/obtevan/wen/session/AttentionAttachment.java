/*
 * Custom attachment of type Attention (8) with no payload. Reading ignores incoming data and
 * writing produces an empty data object, so only the type travels.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;

public class AttentionAttachment extends CustomAttachment {
    private String test;

    /**
     * Lets a caller put the same empty payload under another type number.
     */
    public AttentionAttachment(int type) {
        super(type);
    }

    public AttentionAttachment() {
        this(CustomAttachmentType.Attention);
    }

    @Override
    protected void readFromJson(JSONObject data) {

    }

    @Override
    protected JSONObject buildJsonObject() {
        JSONObject data = new JSONObject();
        return data;
    }
}
