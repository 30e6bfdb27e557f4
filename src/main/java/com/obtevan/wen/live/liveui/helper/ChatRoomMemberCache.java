/*
 * Fetches chat room members from the NIM chat room service and caches them in memory, first by
 * room id and then by account. Both fetch methods pass the SDK an Answer, which saves the members
 * before calling back, so the callback can already read them through getChatRoomMember. The map is
 * touched only inside synchronized methods of the single instance.
 */
package com.obtevan.wen.live.liveui.helper;

import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The members of chat rooms as last fetched from the IM server, by room and account.
 */
public class ChatRoomMemberCache {
    private static final ChatRoomMemberCache instance = new ChatRoomMemberCache();
    /**
     * Maps room id to a map of account to member; save adds rooms as they are needed, and only
     * clear removes them.
     */
    private final Map<String, Map<String, ChatRoomMember>> cache = new HashMap<>();

    public static ChatRoomMemberCache getInstance() {
        return instance;
    }

    public synchronized void clear() {
        cache.clear();
    }

    /**
     * Reads only the cache and never fetches; null means the room or the account has not been
     * saved.
     */
    public synchronized ChatRoomMember getChatRoomMember(String roomId, String account) {
        Map<String, ChatRoomMember> room = cache.get(roomId);
        return room == null ? null : room.get(account);
    }

    /**
     * Adds or replaces members by account, so a later fetch overwrites earlier entries, but
     * members missing from it stay.
     */
    private synchronized void save(String roomId, List<ChatRoomMember> members) {
        Map<String, ChatRoomMember> room = cache.get(roomId);
        if (room == null) {
            room = new HashMap<>();
            cache.put(roomId, room);
        }
        for (ChatRoomMember member : members) {
            room.put(member.getAccount(), member);
        }
    }

    public void fetchMember(final String roomId, String account, final SimpleCallback<ChatRoomMember> callback) {
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomId, accounts).setCallback(
                new Answer(roomId, new SimpleCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(boolean success, List<ChatRoomMember> result) {
                        // A request can succeed with an empty list, and that is reported as
                        // (false, null). The && also stops result from being read when success is
                        // false and result is null.
                        callback.onResult(success && !result.isEmpty(), success && !result.isEmpty() ? result.get(0) : null);
                    }
                }));
    }

    public void fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit, SimpleCallback<List<ChatRoomMember>> callback) {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId, type, time, limit).setCallback(new Answer(roomId, callback));
    }

    private class Answer implements RequestCallback<List<ChatRoomMember>> {
        private final String roomId;
        private final SimpleCallback<List<ChatRoomMember>> callback;

        Answer(String roomId, SimpleCallback<List<ChatRoomMember>> callback) {
            this.roomId = roomId;
            this.callback = callback;
        }

        @Override
        public void onSuccess(List<ChatRoomMember> members) {
            save(roomId, members);
            callback.onResult(true, members);
        }

        /**
         * Failure and exception both report (false, null); the code and the exception are not
         * passed on.
         */
        @Override
        public void onFailed(int code) {
            callback.onResult(false, null);
        }

        @Override
        public void onException(Throwable exception) {
            callback.onResult(false, null);
        }
    }
}
