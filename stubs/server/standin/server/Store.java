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
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Store {
    /** Version records by system: versiondate (the version code as text), note, installurl (a path here). */
    public final JSONArray versions;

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
    }

    /** The store as the seed file (system property standin.seed, default stubs/server/seed.json) gives it. */
    public static Store seeded() throws IOException {
        String file = System.getProperty("standin.seed", "stubs/server/seed.json");
        return new Store(JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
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
}
