// Stand-in for the IM cloud (see Server): each account's queue of events, P2P messages and recent
// contacts, friends (accounts that follow each other), system messages, the blacklist, and chat
// rooms with their members and history. Messages reach the other members only.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class ImApi {

    static void register(Server server) {
        Store store = server.store;

        server.on("/im/poll", (req, exchange) -> {
            List<JSONObject> queue = store.events.getOrDefault(req.getLongValue("account"), new ArrayList<>());
            long since = req.getLongValue("since");
            JSONArray fresh = new JSONArray();
            for (JSONObject e : queue) {
                if (since >= 0 && e.getLongValue("id") > since) {
                    fresh.add(e);
                }
            }
            JSONObject data = new JSONObject();
            data.put("events", fresh);
            data.put("last", store.nextEvent - 1);
            return data;
        });

        server.on("/im/p2p/send", (req, exchange) -> {
            JSONObject from = account(store, req.getLongValue("account"));
            JSONObject to = account(store, req.getLongValue("to"));
            JSONObject message = new JSONObject();
            message.put("uuid", UUID.randomUUID().toString());
            message.put("fromAccount", from.getString("theAccount"));
            message.put("fromNick", from.getString("nickName"));
            message.put("to", to.getString("theAccount"));
            message.put("content", req.getString("content"));
            message.put("time", System.currentTimeMillis());
            message.put("read", false);
            store.p2p.add(message);
            JSONObject event = new JSONObject();
            event.put("kind", "p2p");
            event.put("message", message);
            store.event(to.getLongValue("theAccount"), event);
            return message;
        });
        server.on("/im/p2p/history", (req, exchange) -> {
            String me = req.getString("account"), with = req.getString("with");
            JSONArray list = new JSONArray();
            for (JSONObject m : store.p2p) {
                if (me.equals(m.getString("fromAccount")) && with.equals(m.getString("to"))
                        || with.equals(m.getString("fromAccount")) && me.equals(m.getString("to"))) {
                    if (me.equals(m.getString("to"))) {
                        m.put("read", true);
                    }
                    list.add(m);
                }
            }
            return list;
        });
        server.on("/im/recent", (req, exchange) -> {
            String me = req.getString("account");
            Map<String, JSONObject> recent = new LinkedHashMap<>();
            for (JSONObject m : store.p2p) {
                boolean mine = me.equals(m.getString("fromAccount"));
                if (!mine && !me.equals(m.getString("to"))) {
                    continue;
                }
                String other = mine ? m.getString("to") : m.getString("fromAccount");
                JSONObject r = recent.remove(other);
                if (r == null) {
                    r = new JSONObject();
                    r.put("contactId", other);
                    JSONObject user = store.userByAccount(Long.parseLong(other));
                    r.put("nick", user == null ? other : user.getString("nickName"));
                    r.put("unread", 0);
                }
                r.put("msgId", m.getString("uuid"));
                r.put("content", m.getString("content"));
                r.put("time", m.getLongValue("time"));
                if (!mine && !m.getBooleanValue("read")) {
                    r.put("unread", r.getIntValue("unread") + 1);
                }
                recent.put(other, r);
            }
            JSONArray list = new JSONArray();
            List<JSONObject> newestFirst = new ArrayList<>(recent.values());
            for (int i = newestFirst.size() - 1; i >= 0; i--) {
                list.add(newestFirst.get(i));
            }
            return list;
        });

        server.on("/im/friends", (req, exchange) -> {
            JSONObject me = account(store, req.getLongValue("account"));
            JSONArray list = new JSONArray();
            for (long other : store.follows.getOrDefault(me.getLongValue("id"), java.util.Collections.emptySet())) {
                Set<Long> back = store.follows.getOrDefault(other, java.util.Collections.emptySet());
                JSONObject user = store.user(other);
                if (back.contains(me.getLongValue("id")) && user != null) {
                    list.add(member(user));
                }
            }
            return list;
        });
        server.on("/im/sysmsg", (req, exchange) -> sysmsg(store, req.getLongValue("account"), 0));
        server.on("/im/sysmsg/read", (req, exchange) -> sysmsg(store, req.getLongValue("account"), req.getLongValue("id")));
        server.on("/im/blacklist", (req, exchange) -> new JSONArray());

        server.on("/im/chatroom/enter", (req, exchange) -> {
            JSONObject room = room(store, req.getString("roomId"));
            String account = req.getString("account");
            if (room.getJSONArray("online").contains(account)) {
                return member(account(store, Long.parseLong(account)));
            }
            room.getJSONArray("online").add(account);
            notice(store, room, "ChatRoomMemberIn", account);
            return member(account(store, Long.parseLong(account)));
        });
        server.on("/im/chatroom/exit", (req, exchange) -> {
            JSONObject room = room(store, req.getString("roomId"));
            if (room.getJSONArray("online").remove(req.getString("account"))) {
                notice(store, room, "ChatRoomMemberExit", req.getString("account"));
            }
            return null;
        });
        server.on("/im/chatroom/send", (req, exchange) -> {
            JSONObject message = req.getJSONObject("message");
            JSONObject room = room(store, message.getString("roomId"));
            JSONObject from = account(store, req.getLongValue("account"));
            if (!room.getJSONArray("online").contains(from.getString("theAccount"))) {
                throw new Server.Refusal("不在聊天室中", 404);
            }
            deliver(store, room, message, from);
            return null;
        });
        server.on("/im/chatroom/history", (req, exchange) -> {
            JSONObject room = room(store, req.getString("roomId"));
            JSONArray list = new JSONArray();
            for (Object o : room.getJSONArray("messages")) {
                JSONObject m = (JSONObject) o;
                if (m.getLongValue("time") > req.getLongValue("time") && list.size() < req.getIntValue("limit")) {
                    list.add(m);
                }
            }
            return list;
        });
        server.on("/im/chatroom/info", (req, exchange) -> {
            JSONObject room = room(store, req.getString("roomId"));
            JSONObject info = new JSONObject();
            info.put("roomId", room.getString("roomId"));
            info.put("creator", room.getString("creator"));
            info.put("onlineUserCount", room.getJSONArray("online").size());
            return info;
        });
        server.on("/im/chatroom/members", (req, exchange) -> {
            JSONObject room = room(store, req.getString("roomId"));
            JSONArray accounts = req.containsKey("accounts") ? req.getJSONArray("accounts") : room.getJSONArray("online");
            JSONArray list = new JSONArray();
            for (Object a : accounts) {
                JSONObject user = store.userByAccount(Long.parseLong(String.valueOf(a)));
                if (user != null) {
                    JSONObject m = member(user);
                    m.put("roomId", room.getString("roomId"));
                    m.put("memberType", a.equals(room.getString("creator")) ? 1 : room.getJSONArray("managers").contains(a) ? 2 : 0);
                    list.add(m);
                }
            }
            return list;
        });
    }

    /** A chat room, made on first use; its creator is the owner of the course whose room it is. */
    static JSONObject room(Store store, String roomId) throws Server.Refusal {
        if (roomId == null) {
            throw new Server.Refusal("聊天室不存在", 404);
        }
        JSONObject room = store.chatRooms.get(roomId);
        if (room == null) {
            room = new JSONObject();
            room.put("roomId", roomId);
            room.put("online", new JSONArray());
            room.put("managers", new JSONArray());
            room.put("messages", new JSONArray());
            store.chatRooms.put(roomId, room);
        }
        return room;
    }

    static void deliver(Store store, JSONObject room, JSONObject message, JSONObject from) {
        message.put("fromAccount", from.getString("theAccount"));
        message.put("fromNick", from.getString("nickName"));
        message.put("fromAvatar", from.getString("headPic"));
        message.put("time", System.currentTimeMillis());
        room.getJSONArray("messages").add(message);
        for (Object a : room.getJSONArray("online")) {
            if (!a.equals(from.getString("theAccount"))) {
                JSONObject event = new JSONObject();
                event.put("kind", "chatroom");
                event.put("message", message);
                store.event(Long.parseLong(String.valueOf(a)), event);
            }
        }
    }

    private static void notice(Store store, JSONObject room, String type, String account) {
        JSONObject attach = new JSONObject();
        attach.put("type", type);
        attach.put("operator", account);
        JSONArray targets = new JSONArray();
        targets.add(account);
        attach.put("targets", targets);
        JSONObject message = new JSONObject();
        message.put("uuid", UUID.randomUUID().toString());
        message.put("roomId", room.getString("roomId"));
        message.put("msgType", "notification");
        message.put("attach", attach.toJSONString());
        message.put("time", System.currentTimeMillis());
        for (Object a : room.getJSONArray("online")) {
            if (!a.equals(account)) {
                JSONObject event = new JSONObject();
                event.put("kind", "chatroom");
                event.put("message", message);
                store.event(Long.parseLong(String.valueOf(a)), event);
            }
        }
    }

    private static JSONArray sysmsg(Store store, long account, long read) {
        JSONArray list = new JSONArray();
        for (JSONObject m : store.systemMessages.getOrDefault(account, new ArrayList<>())) {
            if (m.getLongValue("id") == read) {
                m.put("read", true);
            }
            list.add(m);
        }
        return list;
    }

    static JSONObject member(JSONObject user) {
        JSONObject m = new JSONObject();
        m.put("account", user.getString("theAccount"));
        m.put("nick", user.getString("nickName"));
        m.put("avatar", user.getString("headPic"));
        return m;
    }

    static JSONObject account(Store store, long account) throws Server.Refusal {
        JSONObject user = store.userByAccount(account);
        if (user == null) {
            throw new Server.Refusal("帐号不存在", 404);
        }
        return user;
    }
}
