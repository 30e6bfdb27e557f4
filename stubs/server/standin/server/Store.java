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
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Store {
    /** Version records by system: versiondate (the version code as text), note, installurl (a path here). */
    public final JSONArray versions;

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
}
