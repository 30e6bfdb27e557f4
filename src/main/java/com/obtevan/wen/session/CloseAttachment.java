/*
 * Custom attachment of type CloseAttachment (11) with no payload. Incoming data is ignored and an
 * empty data object is written, so the type number is the whole message.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;

public class CloseAttachment extends CustomAttachment {
    private String test;

    public CloseAttachment(int type) {
        super(type);
    }

    public CloseAttachment() {
        this(CustomAttachmentType.CloseAttachment);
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
