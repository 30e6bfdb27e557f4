/*
 * Custom attachment of type Gift (7) whose "value" is a nested object bound to SendGiftModel, so
 * gift details travel as structured JSON rather than a string.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtevan.wen.live.bean.SendGiftModel;

public class GiftAttachment extends CustomAttachment {
    private SendGiftModel giftModel ;
    private int value;

    public GiftAttachment(int type) {
        super(type);
    }

    public GiftAttachment() {
        this(CustomAttachmentType.Gift);
    }

    public void setGiftModel(SendGiftModel giftModel){
        this.giftModel = giftModel;
    }

    public SendGiftModel getGiftModel(){
        return giftModel;
    }

    @Override
    protected void readFromJson(JSONObject data) {
        // Serialising the raw value and parsing it back converts the nested JSON object into
        // SendGiftModel fields. A value of the wrong shape throws, which parse in
        // CustomAttachParser swallows.
        String jsonString = JSON.toJSONString(data.get("value")) ;
        SendGiftModel model = JSON.parseObject(jsonString,SendGiftModel.class);
        setGiftModel(model);
    }

    @Override
    protected JSONObject buildJsonObject() {
        JSONObject data = new JSONObject();
        // The model object itself is stored here; fastjson serialises it when the envelope is
        // turned into a string.
        data.put("value",this.giftModel);
        return data;
    }
}
