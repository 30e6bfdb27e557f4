// Stand-in for the NetEase IM UIKit (not available here): whether the data of a sign-in has been fetched.
package com.netease.nim.uikit;

public class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver instance = new LoginSyncDataStatusObserver();
    private boolean synced;

    public static LoginSyncDataStatusObserver getInstance() {
        return instance;
    }

    public void reset() {
        synced = false;
    }
}
