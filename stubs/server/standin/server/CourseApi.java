// Stand-in for the app's backend (see Server): the home feed, courses, profiles seen by others and
// live rooms.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class CourseApi {

    static void register(Server server) {
        Store store = server.store;

        server.on("/banner/getBannerListByWindowCode.json", (req, exchange) -> {
            JSONArray banners = new JSONArray();
            for (int i = 0; i < store.banners.size(); i++) {
                JSONObject banner = (JSONObject) store.banners.getJSONObject(i).clone();
                if (banner.getIntValue("windowCode") == req.getIntValue("windowCode")) {
                    banner.put("imgUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + banner.getString("imgUrl"));
                    banners.add(banner);
                }
            }
            return data("banner", banners);
        });
        server.on("/course/listCourseAttDay.json", (req, exchange) -> data("courses", page(store, c -> true, req.getIntValue("page"), req.getIntValue("pageSize"))));
        server.on("/course/listCourseAttCategory.json", (req, exchange) -> data("courses",
                page(store, c -> c.getLongValue("categoryId") == req.getLongValue("categoryId"), req.getIntValue("page"), req.getIntValue("pageSize"))));
        server.on("/course/listCourse.json", (req, exchange) -> data("courses", page(store,
                c -> c.getLongValue("userId") == req.getLongValue("userId") && (req.getIntValue("type") != 2 || c.getIntValue("type") == 2),
                Math.max(1, req.getIntValue("page")), req.getIntValue("pageSize"))));
        server.on("/course/searchCourseById.json", (req, exchange) -> {
            JSONObject course = course(store, req.getLongValue("courseId"));
            if (req.getLongValue("userId") != 0) {
                course.put("look", course.getIntValue("look") + 1);
                store.visits.removeIf(v -> v.getLongValue("userId") == req.getLongValue("userId") && v.getLongValue("courseId") == course.getLongValue("id"));
                JSONObject visit = new JSONObject();
                visit.put("userId", req.getLongValue("userId"));
                visit.put("courseId", course.getLongValue("id"));
                store.visits.add(0, visit);
            }
            JSONObject owner = store.user(course.getLongValue("userId"));
            JSONObject view = (JSONObject) course.clone();
            view.put("headPic", owner == null ? null : owner.getString("headPic"));
            view.put("userName", owner == null ? null : owner.getString("nickName"));
            view.put("userAccount", owner == null ? 0 : owner.getLongValue("theAccount"));
            view.put("focu", store.follows.getOrDefault(req.getLongValue("userId"), java.util.Collections.emptySet()).contains(course.getLongValue("userId")));
            view.put("systemTime", System.currentTimeMillis());
            view.putIfAbsent("contentPics", "[]");
            int apply = 0;
            for (JSONObject a : store.applies) {
                apply += a.getLongValue("courseId") == course.getLongValue("id") && a.getBooleanValue("done") ? 1 : 0;
            }
            view.put("apply", apply);
            view.putIfAbsent("coursePics", "[]");
            return data("course", view);
        });
        server.on("/course/updateCourse.json", (req, exchange) -> {
            JSONObject course = course(store, req.getLongValue("id"));
            for (String key : req.keySet()) {
                if (!key.equals("id")) {
                    course.put(key, req.get(key));
                }
            }
            return null;
        });
        server.on("/course/createCourse.json", (req, exchange) -> {
            JSONObject user = UserApi.existing(store, req.getLongValue("userId"));
            if (req.getLongValue("startTime") < System.currentTimeMillis()) {
                throw new Server.Refusal("开课时间不能小于当前时间");
            }
            int frozen = req.getIntValue("type") == 2 ? req.getIntValue("price") / 10 * 2 * req.getIntValue("maxNum") : 0;
            if (user.getIntValue("gold") < frozen) {
                throw new Server.Refusal("金币不足，最多" + user.getIntValue("gold") / Math.max(1, req.getIntValue("price") / 10 * 2) + "人");
            }
            user.put("gold", user.getIntValue("gold") - frozen);
            user.put("frozen", user.getIntValue("frozen") + frozen);
            JSONObject course = store.newCourse(user.getLongValue("id"), req.getString("title"), String.valueOf(req.getIntValue("price")));
            course.put("frozenNum", frozen);
            for (String key : new String[]{"startTime", "way", "type", "mode", "applyEndTime", "endTime", "content", "maxNum"}) {
                if (req.get(key) != null && !Integer.valueOf(0).equals(req.get(key))) {
                    course.put(key, req.get(key));
                }
            }
            return data("courseId", String.valueOf(course.getLongValue("id")));
        });
        server.on("/course/searchUserRole.json", (req, exchange) -> {
            JSONObject course = course(store, req.getLongValue("courseId"));
            long me = req.getLongValue("userId"), owner = course.getLongValue("userId");
            int result = 2;
            for (JSONObject p : store.permissions) {
                if (p.getLongValue("userId") == me && ("admin".equals(p.getString("kind")) && p.getLongValue("owner") == owner)) {
                    result = 0;
                } else if (p.getLongValue("userId") == me && "guest".equals(p.getString("kind")) && p.getLongValue("courseId") == course.getLongValue("id") && result != 0) {
                    result = 1;
                }
            }
            return data("result", me == owner ? 0 : result);
        });
        server.on("/course/searchByUserIdAndCourseId.json", (req, exchange) -> {
            if (applied(store, req.getLongValue("userId"), req.getLongValue("courseId")) == null) {
                throw new Server.Refusal("未报名");
            }
            return null;
        });
        server.on("/course/createCourseApply.json", (req, exchange) -> {
            long me = req.getLongValue("userId");
            JSONObject course = course(store, req.getLongValue("courseId"));
            JSONObject apply = applied(store, me, course.getLongValue("id"));
            if (apply == null) {
                if (course.getIntValue("mode") == 0) {
                    throw new Server.Refusal("请先付费报名");
                }
                apply(store, me, course, 0);
            } else if (apply.getBooleanValue("done")) {
                throw new Server.Refusal("已经报名了");
            }
            applied(store, me, course.getLongValue("id")).put("done", true);
            return null;
        });
        server.on("/course/goldBuyCourse.json", (req, exchange) -> {
            JSONObject user = UserApi.existing(store, req.getLongValue("userId"));
            JSONObject course = course(store, req.getLongValue("courseId"));
            int price = course.getIntValue("goldNum");
            if (applied(store, user.getLongValue("id"), course.getLongValue("id")) != null) {
                throw new Server.Refusal("已经购买过了");
            }
            if (user.getIntValue("gold") < price) {
                throw new Server.Refusal("金币不足，请先充值");
            }
            user.put("gold", user.getIntValue("gold") - price);
            JSONObject owner = store.user(course.getLongValue("userId"));
            if (owner != null) {
                owner.put("gold", owner.getIntValue("gold") + price);
            }
            apply(store, user.getLongValue("id"), course, price);
            return null;
        });
        server.on("/course/listCourseApply.json", (req, exchange) -> {
            JSONArray list = new JSONArray();
            for (JSONObject a : store.applies) {
                if (a.getLongValue("courseId") == req.getLongValue("courseId") && a.getBooleanValue("done")) {
                    JSONObject user = store.user(a.getLongValue("userId"));
                    JSONObject row = new JSONObject();
                    row.put("userId", a.getLongValue("userId"));
                    row.put("headPic", user == null ? null : user.getString("headPic"));
                    list.add(row);
                }
            }
            int size = Math.max(1, req.getIntValue("pageSize")), from = Math.max(0, (req.getIntValue("page") - 1) * size);
            return data("courseApplys", from >= list.size() ? new JSONArray() : list.subList(from, Math.min(list.size(), from + size)));
        });
        server.on("/liveRoom/createCourseLiveRoom.json", (req, exchange) -> {
            JSONObject course = course(store, req.getLongValue("courseId"));
            ImApi.room(store, course.getString("roomId"));
            if (course.getIntValue("liveState") == 0) {
                course.put("liveState", 1);
            }
            return data("roomId", course.getString("roomId"));
        });
        server.on("/course/overCourse.json", (req, exchange) -> {
            JSONObject course = course(store, req.getLongValue("courseId"));
            boolean ended = course.getIntValue("liveState") != 2;
            course.put("liveState", 2);
            course.put("endTime", System.currentTimeMillis());
            return data("result", ended);
        });
        server.on("/course/countCourseByUserId.json", (req, exchange) -> {
            int count = 0;
            for (JSONObject c : store.courses) {
                count += c.getLongValue("userId") == req.getLongValue("userId") && c.getIntValue("state") != 1 ? 1 : 0;
            }
            return data("count", count);
        });
        server.on("/user/fansNum.json", (req, exchange) -> data("fansNum", String.valueOf(store.fans(req.getLongValue("userId")))));
        server.on("/user/getUserinfoByUserId.json", (req, exchange) -> data("userinfo", info(store, UserApi.existing(store, req.getLongValue("userId")))));
        server.on("/user/selectUserinfoByAccount.json", (req, exchange) -> {
            JSONObject user = store.userByAccount(req.getLongValue("userAccount"));
            if (user == null) {
                throw new Server.Refusal("该账号不存在");
            }
            return data("userinfo", info(store, user));
        });
        server.on("/liveRoom/haveLiveRoomByUserId.json", (req, exchange) -> data("isHave", store.rooms.containsKey(req.getLongValue("userId"))));
    }

    static JSONObject data(String key, Object value) {
        JSONObject data = new JSONObject();
        data.put(key, value);
        return data;
    }

    static JSONObject course(Store store, long id) throws Server.Refusal {
        for (JSONObject course : store.courses) {
            if (course.getLongValue("id") == id && course.getIntValue("state") != 1) {
                return course;
            }
        }
        throw new Server.Refusal("课程不存在");
    }

    /** A user as others see them: the profile, with userId and the number of fans. */
    static JSONObject info(Store store, JSONObject user) {
        JSONObject view = (JSONObject) user.clone();
        view.put("fansNum", store.fans(user.getLongValue("id")));
        view.remove("password");
        view.remove("yxToken");
        view.put("userId", user.getLongValue("id"));
        return view;
    }

    /** Courses that are not deleted and match, newest start first, one page (pages count from 1). */
    private static List<JSONObject> page(Store store, Predicate<JSONObject> match, int page, int pageSize) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject course : store.courses) {
            if (course.getIntValue("state") != 1 && match.test(course)) {
                JSONObject row = (JSONObject) course.clone();
                JSONObject room = store.rooms.get(course.getLongValue("userId"));
                row.put("liveRoomName", room == null ? null : room.getString("liveName"));
                all.add(row);
            }
        }
        all.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("startTime")).reversed());
        int from = Math.max(0, (page - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    static JSONObject applied(Store store, long userId, long courseId) {
        for (JSONObject a : store.applies) {
            if (a.getLongValue("userId") == userId && a.getLongValue("courseId") == courseId) {
                return a;
            }
        }
        return null;
    }

    private static void apply(Store store, long userId, JSONObject course, int gold) {
        JSONObject a = new JSONObject();
        a.put("userId", userId);
        a.put("courseId", course.getLongValue("id"));
        a.put("gold", gold);
        a.put("time", System.currentTimeMillis());
        store.applies.add(a);
    }
}
