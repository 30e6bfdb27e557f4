/*
 * Walks the Me page's screens for a phone-registered user: profile editing, a failing avatar
 * upload, followed rooms, settings and logout, phone binding, the real-name check, contacts and
 * starting a live. atMePage registers the account and calls signIn, which names the user, logs in
 * and scrolls the main pager twice to reach the Me page. signIn needs me to be set already, so the
 * contacts test registers the user itself and prepares follows and a message before signing in.
 * Tests then check the user record, stored preferences, toasts and screens.
 */
package com.obtevan.wen;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obtevan.wen.activity.MainActivity;
import com.obtevan.wen.activity.PersonalActivity;
import com.obtevan.wen.activity.SystemMessageActivity;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.login.LoginActivity;
import com.obtevan.wen.person.AboutUsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Me page's screens: profile, follows, settings and logout, phone binding, the real-name check,
 * contacts and starting a live.
 */
public class MePagesTest extends AppTest {
    /**
     * The signed-in user's record. signIn reads it, and the assertions read fields the server
     * updated on it.
     */
    private JSONObject me;

    /** Signs in by phone and goes to the Me page. */
    private void atMePage() {
        me = registered("13700000001", "secret1");
        signIn();
    }

    private void signIn() {
        me.put("nickName", "阿明");
        startAtLogin("mepages");
        // The left dialog button closes the prompt that follows login, and two pager scrolls reach
        // the Me page.
        run("tap iv_phoneLogin", "type phone 13700000001", "type pwd secret1", "tap btn_login",
                "tap dlg_custom_btn_left", "scroll main_pager", "scroll main_pager", "wait 1");
    }

    private String text(String id) {
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    @Test
    public void editingTheProfileStoresItAndTheMePageShowsTheNewName() {
        atMePage();
        run("tap myself_userinfo", "tap user_rl_name", "tap title_right");
        assertEquals("用户名不能为空!", toast());
        // pop_women stores sex 0. The second city pick is cancelled with button2, so the address
        // keeps the first choice.
        run("type et_choicename 明明", "tap title_right", "tap user_rl_sex", "tap pop_women",
                "tap user_rl_pic", "tap textView_photo", "tap user_rl_home", "set citypicker_city 2", "tap button1",
                "tap user_rl_home", "set citypicker_city 3", "tap button2",
                "tap user_rl_birthday", "set datePicker 1990-5-1", "tap button1", "tap title_right_white");
        assertEquals("修改成功!", toast());
        assertEquals("明明", me.getString("nickName"));
        assertEquals(0, me.getIntValue("sex"));
        assertEquals("广东 广州", me.getString("address"));
        // The picked date 1990-5-1 is stored as 1990年5月1日.
        assertEquals("1990年5月1日", me.getString("birthday"));
        assertTrue(me.getString("headPic").contains("/files/headPic/"));
        assertScreen(MainActivity.class);
        assertEquals("明明", text("myself_name"));
    }

    @Test
    public void anAvatarUploadThatFailsGivesUpAtItsTimeout() {
        atMePage();
        run("tap myself_userinfo", "wait 1");
        // Stopping the server after the profile screen has loaded makes the upload fail. The wait
        // of 31 lets its timeout pass before the toast is read.
        server.stop();
        run("tap user_rl_pic", "tap textView_photo", "wait 31");
        assertEquals("上传失败", toast());
    }

    @Test
    public void followedRoomsAreListedAndUnfollowingAsksFirst() {
        JSONObject anchor = registered("13700000002", "secret1");
        anchor.put("nickName", "名师");
        server.store.newRoom(anchor);
        atMePage();
        server.store.newRoom(me);
        server.store.follows.put(me.getLongValue("id"), new HashSet<>(Collections.singleton(anchor.getLongValue("id"))));
        run("tap myself_follow");
        assertEquals(2, ((ListView) phone.find("follow_lv", 1)).getCount());
        // Unfollowing asks for confirmation, but following again by tapping the same button does
        // not.
        run("tap follow_follow 1", "tap dlg_custom_btn_right");
        assertFalse(server.store.follows.get(me.getLongValue("id")).contains(anchor.getLongValue("id")));
        run("tap follow_follow 1");
        assertTrue(server.store.follows.get(me.getLongValue("id")).contains(anchor.getLongValue("id")));
        run("tap follow_name 2");
        assertScreen(PersonalActivity.class);
    }

    @Test
    public void settingsClearTheCacheStoreNoticesCheckTheVersionAndLogOut() throws Exception {
        atMePage();
        // A file in the cache directory gives the clear step something to remove, after which the
        // size reads 0B.
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk").createNewFile();
        run("tap myself_rl_sz", "tap rl_sys_cache", "tap dlg_custom_btn_left");
        assertEquals("清理完毕", toast());
        assertEquals("0B", text("my_cache"));
        run("tap sys_sw");
        // The switch stores false under notifinotion, which is read here with a default of true.
        assertEquals(false, SPUtils.getParam(RuntimeEnvironment.getApplication(), "notifinotion", true));
        run("tap rl_my_gengxin", "wait 1");
        assertEquals("当前版本已是最新版本!", toast());
        run("tap rel_about_us");
        assertScreen(AboutUsActivity.class);
        run("back", "tap btn_logout");
        assertScreen(LoginActivity.class);
        // Logging out clears the stored third-party id and removes the account from the server's
        // online set. Going back from the login screen then leaves no current screen.
        assertEquals("", SPUtils.getParam(RuntimeEnvironment.getApplication(), "thirdPartyId", ""));
        assertFalse(server.store.online.contains(me.getLongValue("theAccount")));
        run("back");
        assertEquals(null, phone.current());
    }

    @Test
    public void bindingAPhoneNeedsAFreeNumberAndItsCode() {
        atMePage();
        registered("13700000003", "secret1");
        run("open login.AuthenticationActivity", "type yanzheng_phone 13700000003", "tap renzheng_bt");
        // A number already registered is refused. The free number needs the code the server
        // recorded for it.
        assertEquals("改手机号已经被绑定，请更改", toast());
        run("type yanzheng_phone 13700000004", "tap renzheng_bt");
        run("type renzheng_code " + server.store.smsCodes.get("13700000004"), "tap renzheng_bangding");
        // The bound number becomes the account's username.
        assertEquals("13700000004", me.getString("username"));
    }

    @Test
    public void theRealNameCheckGoesThroughAlipayAndTheServerDecides() {
        atMePage();
        run("open login.CertificationActivity", "tap renzheng_bangding");
        assertEquals("请完善信息!", toast());
        // Once the form is filled, the server accepts the check and sets authent.state to 1.
        run("type nickname 张三", "type ed_phone 13700000001", "type ed_id 110101199001011234", "tap renzheng_bangding", "wait 1");
        assertEquals("认证成功", toast());
        assertEquals(1, me.getJSONObject("authent").getIntValue("state"));
    }

    @Test
    public void contactsShowFriendsAndTheFunctionItems() {
        JSONObject friend = registered("13700000005", "secret1");
        friend.put("nickName", "好友");
        me = registered("13700000001", "secret1");
        // One system message gives the verification-reminder item its badge of 1.
        server.store.systemMessage(me.getLongValue("theAccount"), "好友 关注了你");
        // Follows in both directions make the two users friends in the contact list.
        server.store.follows.put(me.getLongValue("id"), new HashSet<>(Collections.singleton(friend.getLongValue("id"))));
        server.store.follows.put(friend.getLongValue("id"), new HashSet<>(Collections.singleton(me.getLongValue("id"))));
        signIn();
        run("tap main_mail", "wait 1");
        assertEquals("验证提醒", text("tv_func_name"));
        assertEquals("1", text("tab_new_msg_label"));
        assertTrue(((TextView) phone.find("text1", 1)).getText().toString().startsWith("好友"));
        run("tap text1 1");
        assertScreen(com.netease.nim.uikit.session.activity.P2PMessageActivity.class);
        run("back", "tap tv_func_name 1");
        assertScreen(SystemMessageActivity.class);
    }

    @Test
    public void startingALiveNeedsACoverThenCreatesTheRoomSharesItAndTheMePageOffersIt() {
        atMePage();
        run("tap main_start_live", "wait 1", "tap bt_start_live");
        assertEquals("请选择图片", toast());
        // The first start is refused without a cover. The cover is then picked through the photo
        // sheet and the title typed before starting again.
        run("tap iv_start_chiose", "tap textView_photo", "type et_start_title 今晚开讲", "tap iv_start_xing", "tap bt_start_live");
        assertEquals("今晚开讲", server.store.rooms.get(me.getLongValue("id")).getString("liveName"));
        assertEquals("分享成功", toast());
        // The share is checked through log tag share, whose first entry begins with QZONE.
        assertTrue(ShadowLog.getLogsForTag("share").get(0).msg.startsWith("QZONE:"));
        // Once the room exists, the Me page offers rl_my_curriculum.
        phone.find("rl_my_curriculum", 1);
    }
}
