package com.obtevan.wen;

import android.widget.TextView;

import com.obtevan.wen.activity.MainActivity;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.login.AppStart;
import com.obtevan.wen.login.GuideActivity;
import com.obtevan.wen.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The splash, its version check and routing, the update offer and the guide.
 */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsTheGuideWhosLastPageLeadsToLogin() {
        start("guide");
        assertScreen(AppStart.class);
        run("wait 2");
        assertScreen(GuideActivity.class);
        // Three scrolls move the guide pager to its fourth page, where guide_enter must be visible
        // for the tap to land.
        run("scroll viewPager", "scroll viewPager", "scroll viewPager", "tap guide_enter");
        assertScreen(LoginActivity.class);
        run("show");
        phone.find("iv_weixinLogin", 1);
        phone.find("iv_phoneLogin", 1);
    }

    @Test
    public void laterLaunchesGoToLoginOrWithAStoredSignInToTheMainScreen() {
        // Setting first_open to false before start skips the guide.
        SPUtils.setParam(RuntimeEnvironment.getApplication(), "first_open", false);
        start("later");
        run("wait 2");
        assertScreen(LoginActivity.class);

        // A stored thirdPartyId alone is enough for the splash to go to the main screen.
        SPUtils.setParam(RuntimeEnvironment.getApplication(), "thirdPartyId", "wx-1");
        run("open login.AppStart", "wait 2");
        assertScreen(MainActivity.class);
    }

    @Test
    public void aNewerVersionIsOfferedAndCancelGoesOn() {
        // The dialog must show the note of version entry 0.
        server.store.version(0).put("versiondate", "2");
        server.store.version(0).put("note", "新的课程页");
        start("update");
        run("wait 2");
        assertEquals("新的课程页", ((TextView) phone.find("dlg_custom_tv_content", 1)).getText().toString());
        run("tap dlg_custom_btn_right");
        assertScreen(GuideActivity.class);
    }

    @Test
    public void aDownloadedPackageThatIsNotThisAppIsRefused() {
        server.store.version(0).put("versiondate", "2");
        start("download");
        run("wait 2", "tap dlg_custom_btn_left");
        // The download runs outside the app's clock steps, so the test waits up to 20 seconds of
        // real time instead of a fixed wait.
        assertTrue(phone.waitUntil(() -> phone.current() instanceof GuideActivity, 20));
        assertEquals("下载新版本失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheServerStoppedTheSplashStillGoesOn() {
        server.stop();
        server = null;
        start("offline");
        run("wait 2");
        assertScreen(GuideActivity.class);
    }
}
