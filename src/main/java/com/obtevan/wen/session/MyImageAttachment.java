/*
 * Custom attachment of type MyImage (13) carrying one string under "value". readFromJson stores it
 * in content and buildJsonObject puts content back under that key.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;

public class MyImageAttachment extends CustomAttachment {
    private String content;
    private int value;

    public MyImageAttachment(int type) {
        super(type);
    }

    public MyImageAttachment() {
        this(CustomAttachmentType.MyImage);
    }

    public void setContent(String content){
        this.content = content;
    }

    public String getContent(){
        return content;
    }

    @Override
    protected void readFromJson(JSONObject data) {
        // A non-string value makes the cast throw; CustomAttachParser.parse swallows this, so
        // content stays null. An absent key also yields null.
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
