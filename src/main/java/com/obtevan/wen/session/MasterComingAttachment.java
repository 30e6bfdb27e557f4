/*
 * Custom attachment of type MasterComing (10) with no payload. Incoming data is ignored and an
 * empty data object is written, so only the type number is sent.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;

public class MasterComingAttachment extends CustomAttachment {
    private String test;

    public MasterComingAttachment(int type) {
        super(type);
    }

    public MasterComingAttachment() {
        this(CustomAttachmentType.MasterComing);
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
