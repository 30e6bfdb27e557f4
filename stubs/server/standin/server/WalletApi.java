// Stand-in for the app's backend (see Server): gold. A user's gold and frozen gold change only by
// these rules: a course bought with gold moves it to the course's owner, a prize course freezes
// its prizes, a withdrawal takes the gold and a fee (5% below 5000 gold, 3% from 5000), a paid
// recharge order adds its gold.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

class WalletApi {

    static void register(Server server) {
        Store store = server.store;

        server.on("/user/selectCapitalByUserId.json", (req, exchange) -> {
            JSONObject user = UserApi.existing(store, req.getLongValue("userId"));
            JSONObject capita = new JSONObject();
            capita.put("goldNum", user.getIntValue("gold"));
            capita.put("frozenNum", user.getIntValue("frozen"));
            capita.put("name", user.getString("payeeName") == null ? "" : user.getString("payeeName"));
            capita.put("zhifubao", user.getString("zhifubao") == null ? "" : user.getString("zhifubao"));
            return CourseApi.data("Capita", capita);
        });
        server.on("/capital/updateZhifubaoByUserId.json", (req, exchange) -> {
            JSONObject user = UserApi.existing(store, req.getLongValue("userId"));
            user.put("zhifubao", req.getString("zhifubao"));
            user.put("payeeName", req.getString("name"));
            return null;
        });
        server.on("/capital/insertExtract.json", (req, exchange) -> {
            JSONObject user = UserApi.existing(store, req.getLongValue("userId"));
            int gold = req.getIntValue("goldNum"), fee = (int) (gold * (gold < 5000 ? 0.05 : 0.03));
            if (gold < 500) {
                throw new Server.Refusal("提现金币数量不能小于500");
            }
            if (user.getIntValue("gold") < gold + fee) {
                throw new Server.Refusal("金币余额不足");
            }
            user.put("gold", user.getIntValue("gold") - gold - fee);
            JSONObject extract = new JSONObject();
            extract.put("userId", user.getLongValue("id"));
            extract.put("goldNum", gold);
            extract.put("commission", fee);
            extract.put("state", 0);
            extract.put("createTime", System.currentTimeMillis());
            store.extracts.add(extract);
            return null;
        });
        server.on("/capital/getExtractByUserId.json", (req, exchange) -> {
            JSONArray list = new JSONArray();
            for (JSONObject e : store.extracts) {
                if (e.getLongValue("userId") == req.getLongValue("userId")) {
                    list.add(e);
                }
            }
            return CourseApi.data("extractRO", list);
        });
        server.on("/gold/getGoldList.json", (req, exchange) -> CourseApi.data("list", store.goldList));
        server.on("/orders/createOrders.json", (req, exchange) -> {
            UserApi.existing(store, req.getLongValue("userId"));
            JSONObject order = new JSONObject();
            order.put("prepayId", UUID.randomUUID().toString().replace("-", ""));
            order.put("userId", req.getLongValue("userId"));
            order.put("type", req.getIntValue("type"));
            order.put("targetId", req.getLongValue("targetId"));
            order.put("paid", false);
            order.put("createTime", System.currentTimeMillis());
            if (req.getIntValue("type") == 1) {
                JSONObject item = goldItem(store, req.getLongValue("targetId"));
                order.put("goldNum", item.getIntValue("goldNum"));
                order.put("realCost", item.getString("price"));
            }
            store.orders.add(order);
            JSONObject data = CourseApi.data("package", order.getString("prepayId"));
            data.put("payInfo", order.getString("prepayId"));
            return data;
        });
        server.on("/orders/buyGoldList.json", (req, exchange) -> {
            JSONArray list = new JSONArray();
            for (JSONObject o : store.orders) {
                if (o.getLongValue("userId") == req.getLongValue("userId") && o.getIntValue("type") == 1 && o.getBooleanValue("paid")) {
                    list.add(o);
                }
            }
            return CourseApi.data("list", list);
        });
        server.on("/capital/frozenNumList.json", (req, exchange) -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : store.courses) {
                if (c.getLongValue("userId") == req.getLongValue("userId") && c.getIntValue("frozenNum") > 0) {
                    JSONObject row = new JSONObject();
                    row.put("courseId", c.getLongValue("id"));
                    row.put("title", c.getString("title"));
                    row.put("frozenNum", c.getIntValue("frozenNum"));
                    row.put("frozenTime", c.getLongValue("createTime"));
                    list.add(row);
                }
            }
            return CourseApi.data("frozenCourse", list);
        });
        // Type 2 (courses created) lists each course of the user that was bought with gold, with its
        // buyers; type 1 (courses signed up for) would list prizes won, and no job pays one out.
        server.on("/capital/incomeNumList.json", (req, exchange) -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : store.courses) {
                if (req.getIntValue("type") != 2 || c.getLongValue("userId") != req.getLongValue("userId")) {
                    continue;
                }
                int count = 0, all = 0;
                for (JSONObject a : store.applies) {
                    if (a.getLongValue("courseId") == c.getLongValue("id") && a.getIntValue("gold") > 0) {
                        count++;
                        all += a.getIntValue("gold");
                    }
                }
                if (count > 0) {
                    list.add(row(c, count, c.getIntValue("goldNum"), all, 0));
                }
            }
            return CourseApi.data("incomeCourse", list);
        });
        // Type 1 (courses signed up for) lists each course the user bought with gold, at the gold
        // paid; type 2 (courses created) would list prizes paid out, and no job pays one out.
        server.on("/capital/payNumList.json", (req, exchange) -> {
            JSONArray list = new JSONArray();
            for (JSONObject a : store.applies) {
                if (req.getIntValue("type") == 1 && a.getLongValue("userId") == req.getLongValue("userId") && a.getIntValue("gold") > 0) {
                    list.add(row(CourseApi.course(store, a.getLongValue("courseId")), 0, a.getIntValue("gold"), 0, a.getLongValue("time")));
                }
            }
            return CourseApi.data("payCourse", list);
        });
        server.on("/course/listCourseApplyByUserId.json", (req, exchange) -> {
            JSONArray list = new JSONArray();
            for (JSONObject a : store.applies) {
                // type 0 lists single courses (topics), 1 series; every course here is a single one
                if (a.getLongValue("userId") == req.getLongValue("userId") && a.getBooleanValue("done") && req.getIntValue("type") == 0) {
                    JSONObject c = CourseApi.course(store, a.getLongValue("courseId"));
                    JSONObject row = (JSONObject) c.clone();
                    row.put("startTime", String.valueOf(c.getLongValue("startTime")));
                    row.put("buyTime", String.valueOf(a.getLongValue("time")));
                    list.add(row);
                }
            }
            return CourseApi.data("courses", page(list, req));
        });
        server.on("/course/browseCourseByUserId.json", (req, exchange) -> {
            JSONArray list = new JSONArray();
            for (JSONObject v : store.visits) {
                if (v.getLongValue("userId") == req.getLongValue("userId")) {
                    list.add(CourseApi.course(store, v.getLongValue("courseId")));
                }
            }
            return CourseApi.data("list", page(list, req));
        });
    }

    private static JSONObject row(JSONObject course, int count, int gold, int all, long time) {
        JSONObject row = new JSONObject();
        row.put("courseId", course.getLongValue("id"));
        row.put("title", course.getString("title"));
        row.put("pic", course.getString("pic"));
        row.put("count", count);
        row.put("goldNum", gold);
        row.put("allNum", all);
        row.put("incomeTime", time);
        row.put("userId", course.getLongValue("userId"));
        return row;
    }

    static JSONArray page(JSONArray list, JSONObject req) {
        int size = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : list.size() + 1;
        int from = Math.max(0, (Math.max(1, req.getIntValue("page")) - 1) * size);
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    static JSONObject goldItem(Store store, long id) throws Server.Refusal {
        for (int i = 0; i < store.goldList.size(); i++) {
            if (store.goldList.getJSONObject(i).getLongValue("id") == id) {
                return store.goldList.getJSONObject(i);
            }
        }
        throw new Server.Refusal("没有这个充值项");
    }
}
