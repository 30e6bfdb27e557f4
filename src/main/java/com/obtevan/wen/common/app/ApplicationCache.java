package com.obtevan.wen.common.app;

/**
 * The signed-in IM account for this run of the app.
 */
public class ApplicationCache {
    private static String account;

    public static void setAccount(String account) {
        ApplicationCache.account = account;
    }

    public static void clear() {
        account = null;
    }
}
