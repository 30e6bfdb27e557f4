// Stand-in for the NetEase IM SDK (not available here). Its services do their work through the
// stand-in server's /im/ endpoints at the address that init is given; every answer and event comes
// on the main thread.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    static String server;
    static LoginInfo current;
    /** Decodes custom attachments as they arrive. */
    static MsgAttachmentParser parser;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Points the client at the IM server; a stored account and token sign in again at once.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        server = options.serverUrl;
        current = null;
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> cls) {
        Object service = services.get(cls);
        if (service == null) {
            if (cls == AuthService.class) {
                service = new AuthServiceImpl();
            } else if (cls == MsgService.class) {
                service = new MsgServiceImpl();
            } else {
                throw new IllegalArgumentException("no IM service " + cls.getName());
            }
            services.put(cls, service);
        }
        return (T) service;
    }

    private static class AuthServiceImpl implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            return new ImCall<LoginInfo>("/im/login", "account", info.getAccount(), "token", info.getToken()) {
                @Override
                protected LoginInfo result(Object data) {
                    current = info;
                    return info;
                }
            };
        }

        @Override
        public void logout() {
            if (current != null) {
                new ImCall<Void>("/im/logout", "account", current.getAccount());
                current = null;
            }
        }
    }

    private static class MsgServiceImpl implements MsgService {
        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
            parser = attachmentParser;
        }
    }
}
