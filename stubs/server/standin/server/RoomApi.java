// Stand-in for the app's backend (see Server): live rooms, follows, categories, phone binding and
// the real-name check's state.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class RoomApi {

    static void register(Server server) {
        Store store = server.store;

        server.on("/liveRoom/getLiveRoomByUserId.json", (req, exchange) ->
                CourseApi.data("liveRoom", view(store, room(store, req.getLongValue("userId")), req.getLongValue("loginUserId"))));
        server.on("/focusUser/insert.json", (req, exchange) -> {
            long me = req.getLongValue("userId"), target = req.getLongValue("targetId");
            JSONObject follower = UserApi.existing(store, me);
            UserApi.existing(store, target);
            if (me == target) {
                throw new Server.Refusal("不能关注自己");
            }
            if (store.follows.computeIfAbsent(me, k -> new HashSet<>()).add(target)) {
                store.systemMessage(store.user(target).getLongValue("theAccount"), follower.getString("nickName") + " 关注了你");
            }
            return null;
        });
        server.on("/focusUser/delete.json", (req, exchange) -> {
            store.follows.getOrDefault(req.getLongValue("userId"), new HashSet<>()).remove(req.getLongValue("targetId"));
            return null;
        });
        server.on("/focusUser/pagingFocusLiveRoomByUserId.json", (req, exchange) -> {
            JSONArray rooms = new JSONArray();
            for (long target : store.follows.getOrDefault(req.getLongValue("userId"), Collections.emptySet())) {
                JSONObject room = store.rooms.get(target);
                if (room != null) {
                    rooms.add(view(store, room, req.getLongValue("userId")));
                }
            }
            return CourseApi.data("liveRoom", rooms);
        });
        server.on("/liveRoom/createNewLiveRoom.json", (req, exchange) -> {
            JSONObject user = UserApi.existing(store, req.getLongValue("userId"));
            if (store.rooms.containsKey(user.getLongValue("id"))) {
                throw new Server.Refusal("已经创建过直播间");
            }
            String code = store.smsCodes.get(String.valueOf(req.getLongValue("phoneNum")));
            if (code == null || Integer.parseInt(code) != req.getIntValue("verificationCode")) {
                throw new Server.Refusal("验证码错误");
            }
            JSONObject room = store.newRoom(user);
            for (String key : new String[]{"liveType", "categoryId", "weChat", "liveName"}) {
                if (req.get(key) != null) {
                    room.put(key, req.get(key));
                }
            }
            return CourseApi.data("liveRoom", room);
        });
        server.on("/liveRoom/updateLiveRoom.json", (req, exchange) -> {
            JSONObject room = null;
            for (JSONObject r : store.rooms.values()) {
                if (r.getLongValue("id") == req.getLongValue("id")) {
                    room = r;
                }
            }
            if (room == null) {
                throw new Server.Refusal("直播间不存在");
            }
            for (String key : req.keySet()) {
                if (!key.equals("id") && req.get(key) != null && !"".equals(req.get(key)) && !Integer.valueOf(0).equals(req.get(key))) {
                    room.put(key, req.get(key));
                }
            }
            return null;
        });
        server.on("/liveRoom/createLiveRoom.json", (req, exchange) -> {
            JSONObject user = UserApi.existing(store, req.getLongValue("userId"));
            JSONObject room = store.rooms.containsKey(user.getLongValue("id")) ? store.rooms.get(user.getLongValue("id")) : store.newRoom(user);
            room.put("liveName", req.getString("title"));
            room.put("imgUrl", req.getString("imgUrl"));
            room.put("historyId", room.getIntValue("historyId") + 1);
            room.put("state", 1);
            JSONObject notice = new JSONObject();
            notice.put("type", "FOCUS_OPENLIVE_MESSAGE");
            JSONObject data = new JSONObject();
            data.put("msg", user.getString("nickName") + "开始直播了: " + req.getString("title"));
            data.put("zhuboId", user.getLongValue("id"));
            notice.put("data", data);
            for (java.util.Map.Entry<Long, Set<Long>> f : store.follows.entrySet()) {
                JSONObject follower = store.user(f.getKey());
                if (f.getValue().contains(user.getLongValue("id")) && follower != null) {
                    store.notify(follower.getLongValue("theAccount"), "10000000", notice.toJSONString());
                }
            }
            return CourseApi.data("liveRoom", room);
        });
        server.on("/category/listCategory.json", (req, exchange) -> store.categories);
        server.on("/liveRoom/searchLiveRoom.json", (req, exchange) -> {
            String word = req.getString("keyWord") == null ? "" : req.getString("keyWord");
            JSONArray found = new JSONArray();
            for (JSONObject room : store.rooms.values()) {
                if (!word.isEmpty() && String.valueOf(room.getString("liveName")).contains(word)) {
                    JSONObject row = view(store, room, 0);
                    row.put("userId", room.getLongValue("userId"));
                    found.add(row);
                }
            }
            JSONObject data = CourseApi.data("source", WalletApi.page(found, req));
            data.put("total", found.size());
            return data;
        });

        server.on("/course/searchLiveAdmin.json", (req, exchange) -> permissions(store, "admin", "owner", req.getLongValue("userId")));
        server.on("/course/searchGuests.json", (req, exchange) -> permissions(store, "guest", "courseId", req.getLongValue("courseId")));
        server.on("/course/createAdmin.json", (req, exchange) -> grant(store, "admin", "owner", req.getLongValue("userId"), req.getLongValue("targetId")));
        server.on("/course/createGuest.json", (req, exchange) -> grant(store, "guest", "courseId", req.getLongValue("courseId"), req.getLongValue("targetId")));
        server.on("/course/updatePermission.json", (req, exchange) -> {
            for (JSONObject p : store.permissions) {
                if (p.getLongValue("id") == req.getLongValue("id")) {
                    p.put("detail", req.getString("detail"));
                    return null;
                }
            }
            throw new Server.Refusal("没有这个权限");
        });
        server.on("/course/deletePermission.json", (req, exchange) -> {
            if (!store.permissions.removeIf(p -> p.getLongValue("id") == req.getLongValue("id"))) {
                throw new Server.Refusal("没有这个权限");
            }
            return null;
        });

        server.on("/user/getUserByUsername.json", (req, exchange) -> {
            if (store.userByPhone(req.getString("username")) == null) {
                throw new Server.Refusal("该手机号未绑定");
            }
            return null;
        });
        server.on("/user/updateUser.json", (req, exchange) -> {
            JSONObject user = UserApi.existing(store, req.getLongValue("userId"));
            String phone = req.getString("phone");
            if (!req.getString("verification").equals(store.smsCodes.get(phone))) {
                throw new Server.Refusal("验证码错误");
            }
            if (store.userByPhone(phone) != null) {
                throw new Server.Refusal("改手机号已经被绑定，请更改");
            }
            user.put("username", phone);
            store.smsCodes.remove(phone);
            return null;
        });
        server.on("/user/searchAuthentByUserId.json", (req, exchange) -> {
            JSONObject user = UserApi.existing(store, req.getLongValue("userId"));
            return user.containsKey("authent") ? CourseApi.data("authent", user.getJSONObject("authent")) : new JSONObject();
        });
        server.on("/user/zhimaAuthent.json", (req, exchange) -> {
            JSONObject user = UserApi.existing(store, req.getLongValue("userId"));
            JSONObject authent = new JSONObject();
            authent.put("state", 0);
            authent.put("userName", req.getString("userName"));
            authent.put("idCard", req.getString("idCard"));
            user.put("authent", authent);
            String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/zhima/certify?userId=" + user.getLongValue("id");
            return CourseApi.data("url", url);
        });
        // The Alipay page's answer (a sign-in service, so it passes): the check is done.
        server.on("/zhima/certify", (req, exchange) -> {
            String query = exchange.getRequestURI().getQuery();
            JSONObject user = UserApi.existing(store, Long.parseLong(query.replaceFirst("^userId=", "")));
            user.getJSONObject("authent").put("state", 1);
            return null;
        });
    }

    static JSONObject room(Store store, long userId) throws Server.Refusal {
        JSONObject room = store.rooms.get(userId);
        if (room == null) {
            throw new Server.Refusal("直播间不存在");
        }
        return room;
    }

    /** A room as a user sees it: with its fans, whether that user follows it or manages it. */
    static JSONObject view(Store store, JSONObject room, long viewer) {
        JSONObject view = (JSONObject) room.clone();
        long owner = room.getLongValue("userId");
        view.put("fansNum", store.fans(owner));
        view.put("isFocus", store.follows.getOrDefault(viewer, Collections.emptySet()).contains(owner));
        boolean admin = viewer == owner;
        for (JSONObject p : store.permissions) {
            admin |= "admin".equals(p.getString("kind")) && p.getLongValue("owner") == owner && p.getLongValue("userId") == viewer;
        }
        view.put("roleAdmin", admin);
        JSONObject user = store.user(owner);
        JSONObject authent = user == null ? null : user.getJSONObject("authent");
        // 0 is verified (PersonalActivity then shows the badge): the owner passed the real-name check.
        view.put("vAuthentication", authent != null && authent.getIntValue("state") == 1 ? 0 : 1);
        return view;
    }

    private static long nextPermission = 1;

    /** Gives a user a role (admin of an owner's room, guest of a course), once. */
    private static Object grant(Store store, String kind, String scope, long scopeId, long userId) throws Server.Refusal {
        UserApi.existing(store, userId);
        for (JSONObject p : store.permissions) {
            if (kind.equals(p.getString("kind")) && p.getLongValue(scope) == scopeId && p.getLongValue("userId") == userId) {
                throw new Server.Refusal("已经添加过了");
            }
        }
        JSONObject p = new JSONObject();
        p.put("id", nextPermission++);
        p.put("kind", kind);
        p.put(scope, scopeId);
        p.put("userId", userId);
        store.permissions.add(p);
        return null;
    }

    /** {"result": the users with that role, as AdmResp rows}. */
    private static JSONObject permissions(Store store, String kind, String scope, long scopeId) {
        JSONArray result = new JSONArray();
        for (JSONObject p : store.permissions) {
            JSONObject user = store.user(p.getLongValue("userId"));
            if (kind.equals(p.getString("kind")) && p.getLongValue(scope) == scopeId && user != null) {
                JSONObject row = new JSONObject();
                row.put("id", p.getLongValue("id"));
                row.put("userId", user.getLongValue("id"));
                row.put("userAccount", user.getLongValue("theAccount"));
                row.put("headPic", user.getString("headPic"));
                row.put("roleName", user.getString("nickName"));
                row.put("roleDetail", p.getString("detail"));
                result.add(row);
            }
        }
        return CourseApi.data("result", result);
    }
}
