/*
 * Fallback attachment for unrecognised types. It stores the whole data object as a JSON string and
 * reparses that string when writing.
 */
package com.obtevan.wen.session;

import com.alibaba.fastjson.JSONObject;

public class DefaultCustomAttachment extends CustomAttachment {
    private String content;

    public DefaultCustomAttachment() {
        // Type is fixed at 0, whatever number arrived.
        super(0);
    }

    @Override
    protected void readFromJson(JSONObject json) {
        content = json.toJSONString();
    }

    @Override
    protected JSONObject buildJsonObject() {
        JSONObject json = null;
        try {
            // If content does not parse, json stays null and packData then leaves out the data
            // key.
            json = JSONObject.parseObject(content);
        }catch (Exception e){}

        return json;
    }

    public String getContent() {
        return content;
    }
}
