// Stand-in for the app's backend (see Server): everything it keeps, in memory, plus what the seed
// file holds that no job creates.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Store {
    /** Version records by system: versiondate (the version code as text), note, installurl (a path here). */
    public final JSONArray versions;

    /** Seed records no job creates: banners by window, course categories, the gold price list. */
    public final JSONArray banners;
    public final JSONObject categories;
    public final JSONArray goldList;
    /** Courses: id, userId, title, pic, price (cents), goldNum, mode (0 paid, 1 free), liveState (0 coming, 1 live, 2 ended), startTime, roomId, state (1 deleted). */
    public final List<JSONObject> courses = new ArrayList<>();
    /** Admins of rooms (kind "admin", owner) and guests of courses (kind "guest", courseId): id, kind, userId. */
    public final List<JSONObject> permissions = new ArrayList<>();
    /** Sign-ups: userId, courseId, gold paid, time. */
    public final List<JSONObject> applies = new ArrayList<>();
    /** Withdrawals: userId, goldNum, commission, state (0 under review), createTime. */
    public final List<JSONObject> extracts = new ArrayList<>();
    /** Orders: prepayId, userId, type (1 gold), targetId, goldNum, realCost, paid. */
    public final List<JSONObject> orders = new ArrayList<>();
    /** Visits to course pages: userId, courseId, newest first. */
    public final List<JSONObject> visits = new ArrayList<>();
    /** Live rooms by the owner's user id. */
    public final Map<Long, JSONObject> rooms = new HashMap<>();
    /** Follows: the follower's user id to the followed users' ids. */
    public final Map<Long, java.util.Set<Long>> follows = new HashMap<>();
    /** IM events waiting for each account: chat room and P2P messages, notifications. */
    final Map<Long, List<JSONObject>> events = new HashMap<>();
    long nextEvent = 1;
    /** P2P messages, oldest first. */
    final List<JSONObject> p2p = new ArrayList<>();
    /** Chat rooms by id: creator, online members, messages. */
    final Map<String, JSONObject> chatRooms = new HashMap<>();
    /** System messages for each account. */
    final Map<Long, List<JSONObject>> systemMessages = new HashMap<>();
    private long nextCourseId = 1;

    /** Users: id, theAccount, thirdPartyId, thirdPartyType, username (phone), password, yxToken, profile. */
    public final List<JSONObject> users = new ArrayList<>();
    /** The SMS code last sent to each phone number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** IM accounts signed in now. */
    public final java.util.Set<Long> online = new java.util.HashSet<>();
    /** Uploaded files by path. */
    final Map<String, byte[]> files = new HashMap<>();
    private long nextUserId = 1;
    private int nextAccount = 1000001;

    Store(JSONObject seed) {
        versions = seed.getJSONArray("versions");
        banners = seed.getJSONArray("banners");
        categories = seed.getJSONObject("categories");
        goldList = seed.getJSONArray("goldList");
    }

    /**
     * The store as the seed file (system property standin.seed, default stubs/server/seed.json)
     * gives it, with the pictures of the folder files/ beside it (the seed's banners) under /files/.
     */
    public static Store seeded() throws IOException {
        String file = System.getProperty("standin.seed", "stubs/server/seed.json");
        Store store = new Store(JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        Path pictures = Paths.get(file).resolveSibling("files");
        if (Files.isDirectory(pictures)) {
            try (Stream<Path> list = Files.list(pictures)) {
                for (Path picture : (Iterable<Path>) list::iterator) {
                    store.files.put("/files/" + picture.getFileName(), Files.readAllBytes(picture));
                }
            }
        }
        return store;
    }

    public JSONObject version(int system) {
        for (int i = 0; i < versions.size(); i++) {
            if (versions.getJSONObject(i).getIntValue("system") == system) {
                return versions.getJSONObject(i);
            }
        }
        return null;
    }

    /** The package behind an install url: an archive of another app, made on request. */
    byte[] download(String path) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"org.example.other\" path=\"" + path + "\"/>").getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** A new user with a fresh IM account and token. */
    public JSONObject newUser(String thirdPartyId, String thirdPartyType) {
        JSONObject user = new JSONObject();
        user.put("id", nextUserId++);
        user.put("theAccount", nextAccount++);
        user.put("yxToken", UUID.randomUUID().toString().replace("-", ""));
        user.put("thirdPartyId", thirdPartyId);
        user.put("thirdPartyType", thirdPartyType);
        user.put("sex", 1);
        user.put("fansNum", 0);
        user.put("source", 0);
        user.put("sourceState", 0);
        users.add(user);
        return user;
    }

    public JSONObject user(long id) {
        return find("id", id);
    }

    public JSONObject userByAccount(long theAccount) {
        return find("theAccount", theAccount);
    }

    public JSONObject userByPhone(String phone) {
        return phone == null ? null : find("username", phone);
    }

    public JSONObject userByThirdParty(String id, String type) {
        for (JSONObject user : users) {
            if (id != null && id.equals(user.getString("thirdPartyId")) && type != null && type.equals(user.getString("thirdPartyType"))) {
                return user;
            }
        }
        return null;
    }

    private JSONObject find(String key, long value) {
        for (JSONObject user : users) {
            if (user.getLongValue(key) == value) {
                return user;
            }
        }
        return null;
    }

    private JSONObject find(String key, String value) {
        for (JSONObject user : users) {
            if (value.equals(user.getString(key))) {
                return user;
            }
        }
        return null;
    }

    /** Keeps an uploaded file and answers the path it is served at. */
    String keep(String dir, byte[] bytes) {
        String path = "/files/" + (dir == null ? "" : dir) + UUID.randomUUID() + ".jpg";
        files.put(path, bytes);
        return path;
    }

    /** A new course of that user, not started. */
    public JSONObject newCourse(long userId, String title, String price) {
        JSONObject course = new JSONObject();
        course.put("id", nextCourseId++);
        course.put("userId", userId);
        course.put("title", title);
        course.put("price", price);
        course.put("mode", "0".equals(price) ? 1 : 0);
        course.put("goldNum", Integer.parseInt(price) / 10);
        course.put("apply", 0);
        course.put("applyEndTime", System.currentTimeMillis() + 3600_000L);
        course.put("liveState", 0);
        course.put("look", 0);
        course.put("state", 0);
        course.put("startTime", System.currentTimeMillis() + 3600_000L);
        course.put("createTime", System.currentTimeMillis());
        course.put("roomId", String.valueOf(900000 + course.getLongValue("id")));
        courses.add(course);
        return course;
    }

    private long nextRoomId = 1;

    /** A new live room of that user, named after them. */
    public JSONObject newRoom(JSONObject user) {
        JSONObject room = new JSONObject();
        room.put("id", nextRoomId);
        room.put("roomId", 1000 + nextRoomId++);
        room.put("userId", user.getLongValue("id"));
        room.put("userAccount", user.getLongValue("theAccount"));
        room.put("liveName", user.getString("nickName") + "的直播间");
        room.put("headPic", user.getString("headPic"));
        room.put("nickName", user.getString("nickName"));
        rooms.put(user.getLongValue("id"), room);
        return room;
    }

    /** How many users follow that user. */
    public int fans(long userId) {
        int fans = 0;
        for (java.util.Set<Long> followed : follows.values()) {
            fans += followed.contains(userId) ? 1 : 0;
        }
        return fans;
    }

    /** A system message (a verification reminder) for an account. */
    public void systemMessage(long account, String content) {
        List<JSONObject> list = systemMessages.computeIfAbsent(account, k -> new ArrayList<>());
        JSONObject message = new JSONObject();
        message.put("id", list.size() + 1);
        message.put("content", content);
        message.put("time", System.currentTimeMillis());
        message.put("read", false);
        list.add(message);
    }

    /** Queues an IM event for an account. */
    void event(long account, JSONObject event) {
        event.put("id", nextEvent++);
        events.computeIfAbsent(account, k -> new ArrayList<>()).add(event);
    }

    /** Sends a custom notification to an account, as the IM cloud would. */
    public void notify(long account, String from, String content) {
        JSONObject e = new JSONObject();
        e.put("kind", "notify");
        e.put("from", from);
        e.put("content", content);
        event(account, e);
    }

    /** WeChat pay's notice that an order was paid: a gold order adds its gold. */
    public void paid(String prepayId) {
        for (JSONObject order : orders) {
            if (order.getString("prepayId").equals(prepayId) && !order.getBooleanValue("paid")) {
                order.put("paid", true);
                JSONObject user = user(order.getLongValue("userId"));
                if (order.getIntValue("type") == 1 && user != null) {
                    user.put("gold", user.getIntValue("gold") + order.getIntValue("goldNum"));
                }
            }
        }
    }
}
