// Stand-in for the NetEase IM SDK (not available here). Its services do their work through the
// stand-in server's /im/ endpoints at the address that init is given. While an account is signed
// in, a poller fetches that account's events (chat room messages, P2P messages, notifications);
// every answer and event comes on the main thread.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NIMClient {
    static String server;
    static volatile LoginInfo current;
    /** Decodes custom attachments as they arrive. */
    static MsgAttachmentParser parser;
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<ChatRoomStatusChangeData>> roomStatusObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<ChatRoomKickOutEvent>> kickObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<List<ChatRoomMessage>>> roomMessageObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    /** P2P messages as they arrive, for the UIKit's screens: the message JSON of the server. */
    public static final List<Observer<JSONObject>> p2pObservers = new CopyOnWriteArrayList<>();
    private static final Map<String, JSONObject> p2pSeen = Collections.synchronizedMap(new HashMap<String, JSONObject>());
    private static Thread poller;
    private static java.io.File files;
    /** Bumped by each sign-in and sign-out; a poller of an older one stops. */
    private static volatile int generation;

    /**
     * Points the client at the IM server; a stored account and token sign in again at once.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        files = context.getApplicationContext().getCacheDir();
        server = options.serverUrl;
        current = null;
        stopPolling();
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    /** The signed-in account, or null. */
    public static String account() {
        return current == null ? null : current.getAccount();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> cls) {
        Object service = services.get(cls);
        if (service == null) {
            if (cls == AuthService.class) {
                service = new AuthServiceImpl();
            } else if (cls == AuthServiceObserver.class) {
                service = (AuthServiceObserver) (o, register) -> register(statusObservers, o, register);
            } else if (cls == MsgService.class) {
                service = new MsgServiceImpl();
            } else if (cls == MsgServiceObserve.class) {
                service = (MsgServiceObserve) (o, register) -> register(notificationObservers, o, register);
            } else if (cls == ChatRoomService.class) {
                service = new ChatRoomServiceImpl();
            } else if (cls == ChatRoomServiceObserver.class) {
                service = new ChatRoomServiceObserver() {
                    @Override
                    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> o, boolean register) {
                        NIMClient.register(roomStatusObservers, o, register);
                    }

                    @Override
                    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> o, boolean register) {
                        NIMClient.register(kickObservers, o, register);
                    }

                    @Override
                    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> o, boolean register) {
                        NIMClient.register(roomMessageObservers, o, register);
                    }
                };
            } else {
                throw new IllegalArgumentException("no IM service " + cls.getName());
            }
            services.put(cls, service);
        }
        return (T) service;
    }

    private static <T> void register(List<T> list, T observer, boolean register) {
        if (register) {
            list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    static <T> void emit(final List<Observer<T>> observers, final T event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> o : observers) {
                    o.onEvent(event);
                }
            }
        });
    }

    static void roomStatus(String roomId, StatusCode code) {
        emit(roomStatusObservers, new ChatRoomStatusChangeData(roomId, code));
    }

    // ---- the poller ----------------------------------------------------------------------------

    /** Polls for the events after the given one (the last before this sign-in). */
    private static synchronized void startPolling(final long last) {
        // Events arrive in this stub by polling, every 100 ms or 500 ms after a failed poll, where
        // the SDK has them pushed over its connection to the server.
        stopPolling();
        final int mine = generation;
        poller = new Thread("nim-poll") {
            @Override
            public void run() {
                long since = last;
                while (current != null && generation == mine) {
                    try {
                        JSONObject body = new JSONObject();
                        body.put("account", current.getAccount());
                        body.put("since", since);
                        JSONObject data = post("/im/poll", body).getJSONObject("data");
                        since = data.getLongValue("last");
                        JSONArray events = data.getJSONArray("events");
                        for (int i = 0; i < events.size(); i++) {
                            dispatch(events.getJSONObject(i));
                        }
                        Thread.sleep(100);
                    } catch (Exception e) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException interrupted) {
                            return;
                        }
                    }
                }
            }
        };
        poller.setDaemon(true);
        poller.start();
    }

    private static synchronized void stopPolling() {
        generation++;
        poller = null;
    }

    private static void dispatch(JSONObject event) {
        switch (event.getString("kind")) {
            case "chatroom":
                List<ChatRoomMessage> messages = new ArrayList<>();
                messages.add(ChatRoomMessage.fromServer(event.getJSONObject("message"), account(), parser));
                emit(roomMessageObservers, messages);
                break;
            case "kick":
                emit(kickObservers, new ChatRoomKickOutEvent(event.getString("roomId")));
                break;
            case "notify":
                emit(notificationObservers, new CustomNotification(event.getString("from"), event.getString("content")));
                break;
            case "p2p":
                JSONObject message = event.getJSONObject("message");
                p2pSeen.put(message.getString("uuid"), message);
                emit(p2pObservers, message);
                break;
            default:
                break;
        }
    }

    /** A received voice file, fetched once into the cache as the SDK does on receipt; null if it can't be had. */
    public static String fetchAudio(String url) {
        if (url == null || files == null) {
            return null;
        }
        java.io.File file = new java.io.File(files, "nim_audio_" + Math.abs(url.hashCode()) + ".wav");
        if (!file.exists()) {
            try (InputStream in = new URL(url).openStream(); java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                in.transferTo(out);
            } catch (java.io.IOException e) {
                file.delete();
                return null;
            }
        }
        return file.getAbsolutePath();
    }

    /** One blocking call to the IM server, off the main thread. */
    static JSONObject post(String path, JSONObject body) throws java.io.IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
        c.setDoOutput(true);
        c.setConnectTimeout(2000);
        c.setReadTimeout(5000);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static class AuthServiceImpl implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            emit(statusObservers, StatusCode.LOGINING);
            return new Task<LoginInfo>() {
                @Override
                protected LoginInfo work() throws Exception {
                    JSONObject data = (JSONObject) call("/im/login", "account", info.getAccount(), "token", info.getToken());
                    current = info;
                    startPolling(data.getLongValue("last"));
                    emit(statusObservers, StatusCode.LOGINED);
                    return info;
                }
            };
        }

        @Override
        public void logout() {
            if (current != null) {
                final String account = current.getAccount();
                new Task<Void>() {
                    @Override
                    protected Void work() throws Exception {
                        call("/im/logout", "account", account);
                        return null;
                    }
                };
                current = null;
                stopPolling();
                emit(statusObservers, StatusCode.UNLOGIN);
            }
        }
    }

    private static class MsgServiceImpl implements MsgService {
        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
            parser = attachmentParser;
        }

        @Override
        public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
            // Only P2P messages that the poller received since this process started are found in
            // this stub, and any other uuid is skipped; the SDK looks the uuids up in its local
            // message store.
            List<IMMessage> result = new ArrayList<>();
            for (String uuid : uuids) {
                JSONObject message = p2pSeen.get(uuid);
                if (message != null) {
                    result.add(P2PMessage.of(message, account()));
                }
            }
            return result;
        }
    }
}
