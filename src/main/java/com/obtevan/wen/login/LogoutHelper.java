/*
 * Signs the user out locally by clearing the UI kit cache, chat-room state, the app's cached
 * account and the sync-status observer.
 */
package com.obtevan.wen.login;

import com.obtevan.wen.common.app.ApplicationCache;
import com.obtevan.wen.live.liveui.helper.ChatRoomHelper;
import com.netease.nim.uikit.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.NimUIKit;

/**
 * 注销帮助类
 */
public class LogoutHelper {
    public static void logout() {
        // 清理缓存&注销监听&清除状态
        NimUIKit.clearCache();
        ChatRoomHelper.logout();
        ApplicationCache.clear();
        LoginSyncDataStatusObserver.getInstance().reset();
    }
}
