/*
 * Custom attachment of type Honor (15) with a single string payload under "value". It is read into
 * content and written back unchanged, so getContent returns exactly what arrived.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;

public class HonorAttachment extends CustomAttachment {
    private String content;
    private int value;

    public HonorAttachment(int type) {
        super(type);
    }

    public HonorAttachment() {
        this(CustomAttachmentType.Honor);
    }

    public void setContent(String content){
        this.content = content;
    }

    public String getContent(){
        return content;
    }

    @Override
    protected void readFromJson(JSONObject data) {
        // The cast fails with ClassCastException for a non-string value, which parse in
        // CustomAttachParser swallows, so content remains null. A missing key also leaves null.
        String value = (String) data.get("value");
        setContent(value);
    }

    @Override
    protected JSONObject buildJsonObject() {
        JSONObject data = new JSONObject();
        data.put("value",this.content);
        return data;
    }
}
