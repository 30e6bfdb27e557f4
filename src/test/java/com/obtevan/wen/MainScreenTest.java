/*
 * Checks the main screen after sign-in: the home feed's course list, its paging and refresh, the
 * recommender dialog, the Me page's name, id, fan count and room entries, notices for followed
 * lives, the title-bar shortcuts, and recent chats. Most tests sign in through signIn, which logs
 * in with WeChat and fetches the new user from the store, while the Me page tests log in by phone.
 * Each test then drives the phone with run commands and checks views, toasts and store records.
 */
package com.obtevan.wen;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.obtevan.wen.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's tabs: the home course feed with the recommender question, the Me page and
 * recent chats.
 */
public class MainScreenTest extends AppTest {

    /** Signs in with WeChat on a phone with that id and answers the signed-in user. */
    private JSONObject signIn(String id) {
        // The id names the test phone and also forms the WeChat third-party id, weixin-feed for id
        // feed, which is used to look the user up afterwards.
        startAtLogin(id);
        run("tap iv_weixinLogin");
        assertScreen(MainActivity.class);
        return server.store.userByThirdParty("weixin-" + id, "wx");
    }

    @Test
    public void homeFeedListsTheServersCoursesAndTheRecommenderQuestionCanBeSkipped() {
        JSONObject teacher = registered("13900000001", "secret1");
        server.store.newCourse(teacher.getLongValue("id"), "沟通课", "0");
        server.store.newCourse(teacher.getLongValue("id"), "管理课", "100");
        JSONObject me = signIn("feed");
        // Ticking the checkbox and confirming skips the recommender question, which is recorded as
        // sourceState 1.
        run("wait 1", "tap checkbox_recommend", "tap dlg_custom_btn_right");
        assertEquals(1, me.getIntValue("sourceState"));
        // The two titles are joined and checked together, so their order on screen does not
        // matter.
        String titles = ((TextView) phone.find("sk_item_title", 1)).getText() + " " + ((TextView) phone.find("sk_item_title", 2)).getText();
        assertTrue(titles, titles.contains("管理课") && titles.contains("沟通课"));
        run("tap sk_item_view 1");
        assertScreen(com.obtevan.wen.course.activity.CourseMainActivityNew.class);
    }

    @Test
    public void theFeedLoadsMoreAtItsEndAndPullingReloadsIt() {
        JSONObject teacher = registered("13900000007", "secret1");
        // 51 courses, one more than the first load shows.
        for (int i = 0; i < 51; i++) {
            server.store.newCourse(teacher.getLongValue("id"), "课" + i, "0");
        }
        signIn("more");
        run("tap dlg_custom_btn_left");
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) phone.find("sk_recler", 1);
        // The adapter holds three items besides the courses, so subtracting 3 leaves the course
        // count: 50 at first and 51 after scrolling to the end.
        assertEquals(50, list.getAdapter().getItemCount() - 3);
        run("scroll sk_recler");
        assertEquals(51, list.getAdapter().getItemCount() - 3);
        server.store.newCourse(teacher.getLongValue("id"), "新课", "0");
        // With 52 courses on the server, pulling to refresh reloads only the first 50.
        run("pull sk_swrefresh", "wait 2");
        assertEquals(50, list.getAdapter().getItemCount() - 3);
    }

    @Test
    public void theRecommenderIsFoundByAccountAndAShortOrUnknownOneIsRefused() {
        JSONObject recommender = registered("13900000002", "secret1");
        server.store.newCourse(recommender.getLongValue("id"), "推荐课", "0");
        JSONObject me = signIn("rec");
        // 123 gets the enter-account toast, and 9999999 matches no account.
        run("wait 1", "type nb_editText 123", "tap dlg_custom_btn_right");
        assertEquals("请输入推荐人账号", toast());
        run("type nb_editText 9999999", "tap dlg_custom_btn_right");
        assertEquals("请输入正确的推荐人账号", toast());
        run("type nb_editText " + recommender.getString("theAccount"), "tap dlg_custom_btn_right");
        // source holds the recommender's user id, not the account number that was typed.
        assertEquals(recommender.getLongValue("id"), me.getLongValue("source"));
    }

    @Test
    public void theMePageShowsTheUserTheirFansAndTheCreateRoomEntry() {
        JSONObject me = registered("13900000004", "secret1");
        me.put("nickName", "老师");
        // Follower ids 100 to 12444, 12345 in all, each follow this user. The map goes from a
        // follower id to the ids it follows.
        for (long fan = 100; fan < 100 + 12345; fan++) {
            server.store.follows.put(fan, java.util.Collections.singleton(me.getLongValue("id")));
        }
        startAtLogin("me");
        run("tap iv_phoneLogin", "type phone 13900000004", "type pwd secret1", "tap btn_login",
                "tap dlg_custom_btn_left", "scroll main_pager", "scroll main_pager", "wait 1");
        assertEquals("老师", ((TextView) phone.find("myself_name", 1)).getText().toString());
        assertEquals("ID" + me.getString("theAccount"), ((TextView) phone.find("myself_id", 1)).getText().toString());
        // 12345 is shown in units of ten thousand with one decimal, as 1.2w.
        assertEquals("1.2w", ((TextView) phone.find("fansNum", 1)).getText().toString());
        // find fails if the create-room entry is missing, which shows that a user with no room
        // gets it.
        phone.find("rl_creat_live", 1);
    }

    @Test
    public void aUserWithARoomGetsTheMyRoomEntry() {
        JSONObject me = registered("13900000005", "secret1");
        server.store.newRoom(me);
        startAtLogin("room");
        run("tap iv_phoneLogin", "type phone 13900000005", "type pwd secret1", "tap btn_login",
                "tap dlg_custom_btn_left", "scroll main_pager", "scroll main_pager", "wait 1");
        phone.find("rl_my_curriculum", 1);
        // phone.run returns an error string instead of throwing when the view is not visible,
        // which shows that the room owner has no create-room entry.
        assertTrue(phone.run("tap rl_creat_live").startsWith("error: no visible"));
    }

    @Test
    public void aFollowedRoomStartingLiveIsNotifiedWhenNoticesAreOn() {
        JSONObject me = signIn("notice");
        JSONObject anchor = registered("13900000006", "secret1");
        JSONObject room = server.store.newRoom(anchor);
        // The user follows the anchor, which is the case where a live notice should be shown.
        server.store.follows.put(me.getLongValue("id"), new java.util.HashSet<>(java.util.Collections.singleton(anchor.getLongValue("id"))));
        // Pushes the open-live message from sender 10000000 to the user's account.
        server.store.notify(me.getLongValue("theAccount"), "10000000",
                "{\"type\":\"FOCUS_OPENLIVE_MESSAGE\",\"data\":{\"msg\":\"开播了\",\"zhuboId\":" + anchor.getLongValue("id") + "}}");
        android.app.NotificationManager manager = (android.app.NotificationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The notice arrives asynchronously, so the test polls for notification 0 before reading
        // its text extra.
        phone.waitUntil(() -> org.robolectric.Shadows.shadowOf(manager).getNotification(0) != null, 10);
        assertEquals("开播了", org.robolectric.Shadows.shadowOf(manager).getNotification(0).extras.getString("android.text"));
        // Tapping the notice opens the anchor's personal page, which shows the room name.
        run("tap notification 1", "wait 1");
        assertScreen(com.obtevan.wen.activity.PersonalActivity.class);
        assertEquals(room.getString("liveName"), ((TextView) phone.find("tv_groupName", 1)).getText().toString());
    }

    @Test
    public void theTitleBarOpensSearchContactsNoticesAndStartingALive() {
        signIn("entries");
        run("tap dlg_custom_btn_left", "tap main_search");
        assertScreen(com.obtevan.wen.course.activity.SearchActivity.class);
        run("back", "tap main_mail");
        assertScreen(com.obtevan.wen.activity.MailActivity.class);
        run("back", "tap main_notice");
        assertScreen(com.obtevan.wen.activity.SystemNotifiActivity.class);
        run("back", "tap main_start_live");
        assertScreen(com.obtevan.wen.activity.StartLiveActivity.class);
    }

    @Test
    public void aMessageFromAnotherAccountAppearsInRecentChatsAndTheReplyReachesIt() throws Exception {
        JSONObject other = registered("13900000003", "secret1");
        other.put("nickName", "小红");
        JSONObject me = signIn("chat");
        // The other account sends a message through the server's IM endpoint before the chats tab
        // is opened.
        post("/im/p2p/send", "{\"account\":" + other.getString("theAccount") + ",\"to\":" + me.getString("theAccount") + ",\"content\":\"你好\"}");
        run("tap dlg_custom_btn_left", "scroll main_pager", "wait 1");
        ListView recent = (ListView) phone.find("list", 1);
        // The recent list fills asynchronously. Its one item carries [1] for the single message.
        phone.waitUntil(() -> recent.getCount() == 1, 10);
        assertEquals(1, recent.getCount());
        assertTrue(String.valueOf(recent.getAdapter().getItem(0)).contains("[1]"));
        run("tap text1 1");
        assertScreen(P2PMessageActivity.class);
        run("type edit 收到", "tap button1");
        // The expected reply is read back from the server's message history.
        assertEquals("收到", server.store.userByAccount(other.getLongValue("theAccount")) == null ? null
                : lastP2pContent());
    }

    private String lastP2pContent() throws Exception {
        // Users 0 and 1 are the other account and the signed-in user, in the order the chat test
        // created them. An empty history makes size minus 1 equal -1, and getJSONObject then
        // throws.
        String history = post("/im/p2p/history", "{\"account\":\"" + server.store.users.get(0).getString("theAccount") + "\",\"with\":\""
                + server.store.users.get(1).getString("theAccount") + "\"}");
        com.alibaba.fastjson.JSONArray list = JSONObject.parseObject(history).getJSONArray("data");
        return list.getJSONObject(list.size() - 1).getString("content");
    }
}
