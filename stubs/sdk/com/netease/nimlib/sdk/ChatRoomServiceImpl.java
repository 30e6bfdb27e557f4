// Stand-in for the NetEase IM SDK (not available here): chat rooms through the stand-in IM server.
// Pictures and voice files are uploaded first and travel as their urls.
package com.netease.nimlib.sdk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

class ChatRoomServiceImpl implements ChatRoomService {
    /** How this account shows in chat rooms, as the IM server answered on entering. */
    private static volatile String nick, avatar;

    @Override
    public AbortableFuture<EnterChatRoomResultData> enterChatRoom(final EnterChatRoomData data) {
        NIMClient.roomStatus(data.getRoomId(), StatusCode.CONNECTING);
        return new Task<EnterChatRoomResultData>() {
            @Override
            protected EnterChatRoomResultData work() throws Exception {
                try {
                    JSONObject me = (JSONObject) call("/im/chatroom/enter", "account", NIMClient.account(), "roomId", data.getRoomId());
                    nick = me.getString("nick");
                    avatar = me.getString("avatar");
                } catch (Exception e) {
                    NIMClient.roomStatus(data.getRoomId(), StatusCode.UNLOGIN);
                    throw e;
                }
                NIMClient.roomStatus(data.getRoomId(), StatusCode.LOGINED);
                // The result carries only the room id in this stub; the SDK's result also holds
                // the room's info and this account's member record in the room.
                return new EnterChatRoomResultData(data.getRoomId());
            }
        };
    }

    @Override
    public void exitChatRoom(final String roomId) {
        new Task<Void>() {
            @Override
            protected Void work() throws Exception {
                call("/im/chatroom/exit", "account", NIMClient.account(), "roomId", roomId);
                return null;
            }
        };
    }

    @Override
    public InvocationFuture<Void> sendMessage(final ChatRoomMessage message, boolean resend) {
        // The resend flag is ignored in this stub, so a resend is posted just like a first send;
        // in the SDK it marks the message as one being sent again.
        message.setFromAccount(NIMClient.account());
        message.setSender(nick, avatar);
        return new Task<Void>() {
            @Override
            protected Void work() throws Exception {
                if (message.getAttachment() instanceof ImageAttachment) {
                    ImageAttachment a = (ImageAttachment) message.getAttachment();
                    a.setUrl(upload(a.getPath()));
                } else if (message.getAttachment() instanceof AudioAttachment) {
                    AudioAttachment a = (AudioAttachment) message.getAttachment();
                    a.setUrl(upload(a.getPath()));
                }
                call("/im/chatroom/send", "account", NIMClient.account(), "message", message.toServer());
                return null;
            }
        };
    }

    @Override
    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryEx(final String roomId, final long time, final int limit, final QueryDirectionEnum direction) {
        return new Task<List<ChatRoomMessage>>() {
            @Override
            protected List<ChatRoomMessage> work() throws Exception {
                JSONArray list = (JSONArray) call("/im/chatroom/history", "roomId", roomId, "time", time, "limit", limit,
                        "newer", direction == QueryDirectionEnum.QUERY_NEW);
                List<ChatRoomMessage> messages = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    messages.add(ChatRoomMessage.fromServer(list.getJSONObject(i), NIMClient.account(), NIMClient.parser));
                }
                return messages;
            }
        };
    }

    @Override
    public InvocationFuture<ChatRoomInfo> fetchRoomInfo(final String roomId) {
        return new Task<ChatRoomInfo>() {
            @Override
            protected ChatRoomInfo work() throws Exception {
                return ((JSONObject) call("/im/chatroom/info", "roomId", roomId)).toJavaObject(ChatRoomInfo.class);
            }
        };
    }

    @Override
    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(final String roomId, final MemberQueryType type, long time, final int limit) {
        return new Task<List<ChatRoomMember>>() {
            @Override
            protected List<ChatRoomMember> work() throws Exception {
                // The time argument is ignored in this stub, so every call with the same type and
                // limit asks the server for the same page; in the SDK that time is the anchor the
                // page starts from, with 0 meaning now.
                return ((JSONArray) call("/im/chatroom/members", "roomId", roomId, "type", type.name(), "limit", limit))
                        .toJavaList(ChatRoomMember.class);
            }
        };
    }

    @Override
    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(final String roomId, final List<String> accounts) {
        return new Task<List<ChatRoomMember>>() {
            @Override
            protected List<ChatRoomMember> work() throws Exception {
                return ((JSONArray) call("/im/chatroom/members", "roomId", roomId, "accounts", accounts)).toJavaList(ChatRoomMember.class);
            }
        };
    }

    @Override
    public InvocationFuture<ChatRoomMember> markChatRoomManager(final boolean isAdd, final MemberOption option) {
        return new Task<ChatRoomMember>() {
            @Override
            protected ChatRoomMember work() throws Exception {
                return ((JSONObject) call("/im/chatroom/manager", "account", NIMClient.account(), "roomId", option.getRoomId(),
                        "target", option.getAccount(), "add", isAdd)).toJavaObject(ChatRoomMember.class);
            }
        };
    }

    /** Uploads a file to the server and answers its url. */
    static String upload(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(NIMClient.server + "/upload/image.json?dir=im/").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(Files.readAllBytes(new File(path).toPath()));
        }
        try (InputStream in = c.getInputStream()) {
            return com.alibaba.fastjson.JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("data").getString("url");
        }
    }
}
