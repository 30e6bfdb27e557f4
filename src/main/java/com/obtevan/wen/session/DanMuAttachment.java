/*
 * Custom attachment of type DanMu (5) holding one string under "value". readFromJson copies it
 * into content and buildJsonObject writes content back under the same key.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;

public class DanMuAttachment extends CustomAttachment {
    private String content;
    private int value;

    public DanMuAttachment(int type) {
        super(type);
    }

    public DanMuAttachment() {
        this(CustomAttachmentType.DanMu);
    }

    public void setContent(String content){
        this.content = content;
    }

    public String getContent(){
        return content;
    }

    @Override
    protected void readFromJson(JSONObject data) {
        // If value is not a string the cast throws, and parse in CustomAttachParser swallows it,
        // leaving content null. A missing key likewise gives null.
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
