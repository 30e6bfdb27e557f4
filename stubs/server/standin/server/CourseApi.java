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
            JSONObject owner = store.user(course.getLongValue("userId"));
            JSONObject view = (JSONObject) course.clone();
            view.put("headPic", owner == null ? null : owner.getString("headPic"));
            view.put("userName", owner == null ? null : owner.getString("nickName"));
            view.put("userAccount", owner == null ? 0 : owner.getLongValue("theAccount"));
            view.put("focu", store.follows.getOrDefault(req.getLongValue("userId"), java.util.Collections.emptySet()).contains(course.getLongValue("userId")));
            view.put("systemTime", System.currentTimeMillis());
            view.putIfAbsent("contentPics", "[]");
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
}
