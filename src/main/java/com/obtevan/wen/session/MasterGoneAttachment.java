/*
 * Custom attachment of type MasterGone (9) with no payload. Incoming data is ignored and an empty
 * data object is written, so only the type number is sent.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;

public class MasterGoneAttachment extends CustomAttachment {
    private String test;

    public MasterGoneAttachment(int type) {
        super(type);
    }

    public MasterGoneAttachment() {
        this(CustomAttachmentType.MasterGone);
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
