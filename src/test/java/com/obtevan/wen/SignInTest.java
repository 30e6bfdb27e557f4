package com.obtevan.wen;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.obtevan.wen.activity.MainActivity;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.login.LoginActivityPhone;
import com.obtevan.wen.login.Perfect_InfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * WeChat, QQ, Weibo and phone sign-in, registration with an SMS code, password reset, the profile.
 */
public class SignInTest extends AppTest {
    /**
     * The Robolectric application whose preferences SPUtils reads in these assertions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void assertSignedIn(JSONObject user) {
        assertScreen(MainActivity.class);
        assertEquals(user.getLong("id"), SPUtils.getParam(app, "userId", 0L));
        assertEquals(user.getString("theAccount"), SPUtils.getParam(app, "theAccount", ""));
        // The IM check requires the account number to be in the store's online set, not just the
        // main screen showing.
        assertTrue("IM signed in", server.store.online.contains(user.getLong("theAccount")));
    }

    @Test
    public void weChatSignInRegistersOnceAndSignsIn() {
        startAtLogin("wx1");
        run("tap iv_weixinLogin");
        // The expected third-party id ends in the name passed to startAtLogin, as the QQ and Weibo
        // test also expects.
        JSONObject user = server.store.userByThirdParty("weixin-wx1", "wx");
        assertNotNull(user);
        assertSignedIn(user);

        run("open login.LoginActivityPhone", "tap login_social_wx");
        // A second WeChat sign-in must reuse the first account, so the user count stays at 1.
        assertEquals(1, server.store.users.size());
        assertScreen(MainActivity.class);
    }

    @Test
    public void qqAndWeiboSignInFromThePhoneLoginScreen() {
        startAtLogin("qq1");
        run("tap iv_phoneLogin", "tap login_social_qq");
        assertSignedIn(server.store.userByThirdParty("qq-qq1", "qq"));
        run("open login.LoginActivityPhone", "tap login_social_wb");
        // Weibo uses the sina prefix with the same name qq1, so each provider gets its own user.
        assertSignedIn(server.store.userByThirdParty("sina-qq1", "wb"));
    }

    @Test
    public void phoneLoginChecksItsFieldsAndThePassword() {
        JSONObject user = registered("13800000001", "secret1");
        startAtLogin("phone");
        // The checks run in order: phone format, then password length, then the password itself. A
        // wrong password leaves the login screen showing.
        run("tap iv_phoneLogin", "type phone 12345", "tap btn_login");
        assertEquals("请输入正确的手机号", toast());
        run("type phone 13800000001", "type pwd 12345", "tap btn_login");
        assertEquals("密码长度错误", toast());
        run("type pwd wrong123", "tap btn_login");
        assertEquals("账号或密码错误", toast());
        assertScreen(LoginActivityPhone.class);
        run("type pwd secret1", "tap btn_login");
        assertSignedIn(user);
        assertEquals("no password kept", "", SPUtils.getParam(app, "thirdPartyType", ""));
    }

    @Test
    public void registerWithTheSmsCodeThenCompleteTheProfile() {
        startAtLogin("reg");
        run("tap iv_phoneLogin", "tap tv_register", "type et_phone 13800000002", "type et_pwd secret1", "tap btn_login");
        assertEquals("请输入验证码", toast());
        run("tap login_btn_code");
        String code = server.store.smsCodes.get("13800000002");
        // Only the first digit changes, so the typed code always differs from the real one: "1234"
        // becomes "2234" and "5678" becomes "1678".
        run("type login_et_pwd " + (code.charAt(0) == '1' ? "2" : "1") + code.substring(1), "tap btn_login");
        assertEquals("验证码错误", toast());
        run("type login_et_pwd " + code, "tap btn_login");
        assertScreen(Perfect_InfoActivity.class);
        JSONObject user = server.store.userByPhone("13800000002");
        // Registering signs the new account into IM before the profile is filled in.
        assertTrue(server.store.online.contains(user.getLong("theAccount")));
        assertEquals("no password kept", "", SPUtils.getParam(app, "thirdPartyType", ""));

        run("tap tv_next");
        assertEquals("请完善信息!", toast());
        run("tap image_header", "tap textView_photo", "type login_et_uid 小明", "tap rg_woman", "tap tv_next");
        assertScreen(MainActivity.class);
        assertEquals("小明", user.getString("nickName"));
        // Choosing rg_woman stores sex 0.
        assertEquals(0, user.getIntValue("sex"));
        assertTrue(user.getString("headPic"), user.getString("headPic").contains("/files/livePic/"));

        // Reopening from the splash must go straight to the main screen, so the sign-in survives a
        // restart.
        run("open login.AppStart", "wait 2");
        assertScreen(MainActivity.class);
    }

    @Test
    public void theProfileCanBeSkipped() {
        registered("13800000003", "secret1");
        startAtLogin("skip");
        run("open login.Perfect_InfoActivity", "tap title_right");
        assertScreen(MainActivity.class);
    }

    @Test
    public void resetPasswordWithTheSmsCode() {
        JSONObject user = registered("13800000004", "secret1");
        startAtLogin("reset");
        run("tap iv_phoneLogin", "tap tv_forget_password", "type et_phone 13800000004", "tap login_btn_code");
        run("type login_et_pwd " + server.store.smsCodes.get("13800000004"), "type et_pwd newpass1", "tap btn_login");
        assertEquals("修改成功", toast());
        assertScreen(LoginActivityPhone.class);
        run("type phone 13800000004", "type pwd newpass1", "tap btn_login");
        assertSignedIn(user);
        // The used SMS code is removed from the store once the reset succeeds.
        assertNull(server.store.smsCodes.get("13800000004"));
    }
}
