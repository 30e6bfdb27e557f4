/*
 * String-payload attachment like the others, but without a no-argument constructor, so the caller
 * must give the type. CustomAttachParser never creates it.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;

public class TanAttachment extends CustomAttachment {
    private String content;
    private int value;

    public TanAttachment(int type) {
        super(type);
    }

    public void setContent(String content){
        this.content = content;
    }

    public String getContent(){
        return content;
    }

    @Override
    protected void readFromJson(JSONObject data) {
        // A non-string value throws ClassCastException, and a missing one leaves content null.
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
