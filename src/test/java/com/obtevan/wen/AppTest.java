package com.obtevan.wen;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.device.Phone;
import standin.server.Server;
import standin.server.Store;

import static org.junit.Assert.assertEquals;

/**
 * Each test runs the app on a phone against a fresh stand-in server at the app's server_url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Server server;
    protected Phone phone;

    @Before
    public void startServer() throws Exception {
        server = new Server(java.net.URI.create(serverUrl()).getPort(), Store.seeded());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the app from its launcher on a phone with that id. */
    protected Phone start(String id) {
        phone = new Phone(id);
        return phone;
    }

    /** Starts the app as on a later launch, with no stored sign-in: the login screen. */
    protected Phone startAtLogin(String id) {
        SPUtils.setParam(RuntimeEnvironment.getApplication(), "first_open", false);
        start(id);
        phone.waitUntil(() -> phone.current() instanceof LoginActivity, 20);
        return phone;
    }

    /** A user registered on the server with that phone number and password. */
    protected JSONObject registered(String phoneNumber, String password) {
        JSONObject user = server.store.newUser(phoneNumber, "phone");
        user.put("username", phoneNumber);
        user.put("password", password);
        return user;
    }

    /** The app's server address (server_url), where the tests' stand-in server answers. */
    protected static String serverUrl() {
        return RuntimeEnvironment.getApplication().getString(R.string.server_url);
    }

    /** A call to the server as another phone would make it. */
    protected static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs commands, failing on the first one that answers with an error. */
    protected String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String command : commands) {
            String answer = phone.run(command);
            if (answer.startsWith("error:") || answer.contains("crash:")) {
                throw new AssertionError(command + ": " + answer);
            }
            out.append(answer);
        }
        return out.toString();
    }

    protected void assertScreen(Class<? extends Activity> expected) {
        assertEquals(expected, phone.current().getClass());
    }
}
