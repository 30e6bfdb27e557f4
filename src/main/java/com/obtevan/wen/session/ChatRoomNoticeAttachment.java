/*
 * Custom attachment of type ChatRoomNotice (12) whose only payload is the string under "value". It
 * round-trips through content: readFromJson fills it and buildJsonObject writes it back.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;

public class ChatRoomNoticeAttachment extends CustomAttachment {
    private String content;
    private int value;

    public ChatRoomNoticeAttachment(int type) {
        super(type);
    }

    public ChatRoomNoticeAttachment() {
        this(CustomAttachmentType.ChatRoomNotice);
    }

    public void setContent(String content){
        this.content = content;
    }

    public String getContent(){
        return content;
    }

    @Override
    protected void readFromJson(JSONObject data) {
        // A non-string value makes the cast throw, and CustomAttachParser.parse then returns the
        // attachment with content still null. An absent key simply gives null.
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
