// Stand-in for the NetEase IM SDK (not available here): a chat room message. fromServer and toServer are the stand-in's wire form.
package com.netease.nimlib.sdk.chatroom.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ChatRoomMessage implements IMMessage {
    private String uuid = UUID.randomUUID().toString();
    private String sessionId;
    private String fromAccount;
    private String fromNick;
    private String fromAvatar;
    private MsgTypeEnum msgType;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private String content;
    private MsgAttachment attachment;
    private long time = System.currentTimeMillis();

    public ChatRoomMessage(String sessionId, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    /** The sender as this account shows in the room (set when sending). */
    public void setSender(String nick, String avatar) {
        fromNick = nick;
        fromAvatar = avatar;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public long getTime() {
        return time;
    }

    /**
     * Each call gives a new empty map in this stub, so no remote extension is ever carried, while
     * the SDK returns the extension map stored on the message.
     */
    @Override
    public Map<String, Object> getRemoteExtension() {
        return new HashMap<>();
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return new ChatRoomMessageExtension(fromNick, fromAvatar);
    }

    /** The message as the stand-in server keeps it. */
    public JSONObject toServer() {
        JSONObject json = new JSONObject();
        json.put("uuid", uuid);
        json.put("roomId", sessionId);
        json.put("msgType", msgType.name());
        json.put("content", content);
        json.put("attach", attachment == null ? null : attachment.toJson(true));
        return json;
    }

    /** A message as the server hands it out; custom attachments are decoded by the parser. */
    public static ChatRoomMessage fromServer(JSONObject json, String me, MsgAttachmentParser parser) {
        MsgTypeEnum type = MsgTypeEnum.valueOf(json.getString("msgType"));
        String attach = json.getString("attach");
        JSONObject a = attach == null || !attach.startsWith("{") ? new JSONObject() : JSON.parseObject(attach);
        MsgAttachment attachment = null;
        if (type == MsgTypeEnum.custom && parser != null && attach != null) {
            attachment = parser.parse(attach);
        } else if (type == MsgTypeEnum.image) {
            attachment = new ImageAttachment(json.getString("localPath"), a.getString("url"));
        } else if (type == MsgTypeEnum.audio) {
            attachment = new AudioAttachment(com.netease.nimlib.sdk.NIMClient.fetchAudio(a.getString("url")), a.getString("url"),
                    a.getLongValue("dur"), a.getLongValue("size"));
        } else if (type == MsgTypeEnum.notification) {
            attachment = new ChatRoomNotificationAttachment(NotificationType.valueOf(a.getString("type")),
                    a.getString("operator"), a.getJSONArray("targets") == null ? null : a.getJSONArray("targets").toJavaList(String.class));
        }
        ChatRoomMessage message = new ChatRoomMessage(json.getString("roomId"), type, json.getString("content"), attachment);
        message.uuid = json.getString("uuid");
        message.fromAccount = json.getString("fromAccount");
        message.fromNick = json.getString("fromNick");
        message.fromAvatar = json.getString("fromAvatar");
        message.time = json.getLongValue("time");
        message.direct = me != null && me.equals(message.fromAccount) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        return message;
    }
}
