/*
 * onCreate fills the static fields the rest of the app reads through getInstance and
 * getDaoInstant, so both return null before it runs.
 */
package com.obtevan.wen.common.app;

import android.app.Application;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obtevan.wen.R;
import com.obtevan.wen.bean.DaoMaster;
import com.obtevan.wen.bean.DaoSession;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.session.CustomAttachParser;

/**
 * Sets up what every screen shares: the image loader, the chat room database and the IM client, which signs in again with
 * a stored account and token.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static DaoSession daoSession;

    /**
     * The session of this phone's chat room database.
     */
    public static DaoSession getDaoInstant() {
        return daoSession;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // getWritableDb creates the tables, or rebuilds them for a newer schema, during this call,
        // before the single shared session is made.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "wen.db").getWritableDb()).newSession();
        SDKOptions options = new SDKOptions();
        // The IM client is pointed at the same server_url that the HTTP code uses.
        options.serverUrl = getString(R.string.server_url);
        NIMClient.init(this, storedLogin(), options);
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }

    /**
     * Returns null when either the stored account or the token is missing or empty, so no login is
     * handed to the client; otherwise the account is also recorded in ApplicationCache.
     */
    private LoginInfo storedLogin() {
        String account = (String) SPUtils.getParam(this, "theAccount", "");
        String token = (String) SPUtils.getParam(this, "yxToken", "");
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return null;
        }
        ApplicationCache.setAccount(account);
        return new LoginInfo(account, token);
    }
}
