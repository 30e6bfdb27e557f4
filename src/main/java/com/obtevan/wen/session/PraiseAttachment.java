/*
 * Custom attachment of type Praise (6) with no payload. Incoming data is ignored and an empty data
 * object is written, so the type number alone carries the event.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;

public class PraiseAttachment extends CustomAttachment {
    private String test;

    public PraiseAttachment(int type) {
        super(type);
    }

    public PraiseAttachment() {
        this(CustomAttachmentType.Praise);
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
