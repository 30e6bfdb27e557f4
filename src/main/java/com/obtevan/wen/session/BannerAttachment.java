/*
 * Custom attachment of type MyBanner (14) carrying one string under the key "value". That string
 * is read into content and written back from it, so setContent decides what is sent.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;

public class BannerAttachment extends CustomAttachment {
    private String content;
    private int value;

    public BannerAttachment(int type) {
        super(type);
    }

    public BannerAttachment() {
        this(CustomAttachmentType.MyBanner);
    }

    public void setContent(String content){
        this.content = content;
    }

    public String getContent(){
        return content;
    }

    @Override
    protected void readFromJson(JSONObject data) {
        // The cast throws ClassCastException if value is not a string; inside
        // CustomAttachParser.parse that is swallowed and content stays null. A missing key also
        // yields null.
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
