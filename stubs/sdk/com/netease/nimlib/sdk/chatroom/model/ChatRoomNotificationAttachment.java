// Stand-in for the NetEase IM SDK (not available here): a chat room's announcement of an event, such as a member coming in.
package com.netease.nimlib.sdk.chatroom.model;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomNotificationAttachment implements MsgAttachment {
    private final NotificationType type;
    private final String operator;
    private final List<String> targets = new ArrayList<>();

    public ChatRoomNotificationAttachment(NotificationType type, String operator, List<String> targets) {
        this.type = type;
        this.operator = operator;
        if (targets != null) {
            this.targets.addAll(targets);
        }
    }

    public NotificationType getType() {
        return type;
    }

    public String getOperator() {
        return operator;
    }

    public List<String> getTargets() {
        return targets;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        json.put("type", type.name());
        json.put("operator", operator);
        json.put("targets", targets);
        return json.toJSONString();
    }
}
