// Stand-in for the NetEase IM SDK (not available here): a message between two accounts.
package com.netease.nimlib.sdk;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class P2PMessage implements IMMessage {
    private final JSONObject json;
    private final String me;

    private P2PMessage(JSONObject json, String me) {
        this.json = json;
        this.me = me;
    }

    public static P2PMessage of(JSONObject json, String me) {
        return new P2PMessage(json, me);
    }

    @Override
    public String getUuid() {
        return json.getString("uuid");
    }

    @Override
    public String getSessionId() {
        return getDirect() == MsgDirectionEnum.Out ? json.getString("to") : json.getString("fromAccount");
    }

    @Override
    public String getFromAccount() {
        return json.getString("fromAccount");
    }

    @Override
    public String getFromNick() {
        return json.getString("fromNick");
    }

    @Override
    public MsgTypeEnum getMsgType() {
        // Every message reports the text type here and getAttachment gives null, whatever the
        // server JSON holds; the SDK reports each message's own type.
        return MsgTypeEnum.text;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return me != null && me.equals(getFromAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    @Override
    public String getContent() {
        return json.getString("content");
    }

    @Override
    public MsgAttachment getAttachment() {
        return null;
    }

    @Override
    public long getTime() {
        return json.getLongValue("time");
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        Map<String, Object> extension = new HashMap<>();
        extension.put("content", getContent());
        return extension;
    }
}
