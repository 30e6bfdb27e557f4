/*
 * Each test seeds users, rooms and courses into server.store, drives the app through run, and then
 * checks toasts, the current screen, view text and the store's records. The atMePage helpers sign
 * in and land on the Me page, and they fill the shared fields me and room that later assertions
 * read. The validation tests tap the same submit button again and again, filling one more field
 * each time, so the expected toasts also fix the order in which the app checks its fields.
 */
package com.obtevan.wen;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obtevan.wen.activity.PersonalActivity;
import com.obtevan.wen.course.activity.LiveAdministrationActivity;
import com.obtevan.wen.course.activity.SearchActivity;
import com.obtevan.wen.course.bean.response.SearchLiveRoomResp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Room pages and their management: a room's home page, creating a room, its settings, admins and
 * the room search.
 */
public class RoomPagesTest extends AppTest {
    /**
     * The signed-in user's record from registered, refilled by each atMePage call; tests read its
     * id to find rooms, courses and fans in the store.
     */
    private JSONObject me;

    /**
     * Null unless atMePage(true) ran. The settings test reads the saved name and image URL back
     * from this object, so it holds only if the app's changes land in this same record.
     */
    private JSONObject room;

    private void atMePage() {
        atMePage(false);
    }

    /** Signs in as the user (with a room of their own when asked) and goes to the Me page. */
    private void atMePage(boolean withRoom) {
        me = registered("13600000001", "secret1");
        me.put("nickName", "小李");
        room = withRoom ? server.store.newRoom(me) : null;
        startAtLogin("rooms");
        // After login the test taps the left button of a custom dialog. Each scroll of main_pager
        // advances one page, so two scrolls move from the first page to the third, and the wait
        // lets that page's requests answer.
        run("tap iv_phoneLogin", "type phone 13600000001", "type pwd secret1", "tap btn_login",
                "tap dlg_custom_btn_left", "scroll main_pager", "scroll main_pager", "wait 1");
    }

    private String text(String id) {
        // phone.find with n = 1 throws when no visible view has the id, so reading text also
        // asserts that the view is showing.
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    @Test
    public void creatingARoomChecksEachFieldAndTheMePageThenShowsMyRoom() {
        atMePage();
        run("tap rl_creat_live", "tap title_right_white");
        assertEquals("手机号不能为空!", toast());
        run("type yanzheng_phone 13600000001", "tap title_right_white");
        assertEquals("验证码不能为空!", toast());
        run("tap tv_code");
        // The code is read from the store only after tap tv_code asked for one, so the map holds
        // this phone's code.
        run("type renzheng_code " + server.store.smsCodes.get("13600000001"), "tap title_right_white");
        assertEquals("直播间分类不能为空", toast());
        run("tap live_type", "tap title_right_white");
        assertEquals("请选择一个分类", toast());
        run("tap rel 1", "tap tv 2", "tap title_right_white", "tap title_right_white");
        assertEquals("微信号不能为空!", toast());
        run("type et_weixinCode wx_li", "tap title_right_white");
        // Rooms in the store are keyed by the owner's user id.
        assertEquals(12L, server.store.rooms.get(me.getLongValue("id")).getLongValue("categoryId"));
        assertEquals("wx_li", server.store.rooms.get(me.getLongValue("id")).getString("weChat"));
        // find throws if the curriculum entry is not visible, so this line is the check that the
        // Me page now shows the user's room.
        phone.find("rl_my_curriculum", 1);
    }

    @Test
    public void anotherUsersRoomShowsItsCoursesAndFollowingChangesItsFans() {
        JSONObject owner = registered("13600000002", "secret1");
        JSONObject room = server.store.newRoom(owner);
        room.put("liveIntroduc", "讲沟通");
        server.store.newCourse(owner.getLongValue("id"), "第一课", "0");
        atMePage();
        // The :int and :long suffixes make open put typed extras, so userAccount arrives as an int
        // and userId as a long.
        run("open activity.PersonalActivity userAccount:int=" + owner.getIntValue("theAccount") + " userId:long=" + owner.getLongValue("id"), "wait 1");
        assertEquals(room.getString("liveName"), text("tv_groupName"));
        assertEquals("讲沟通", text("person_Leaving"));
        // phone.run catches find's exception and returns its message as text, so this asserts that
        // person_v is hidden while the owner has no authent record.
        assertTrue(phone.run("tap person_v").startsWith("error: no visible"));
        run("tap tv_focus");
        assertEquals(1, server.store.fans(owner.getLongValue("id")));
        assertEquals("1人关注", text("tv_groupFocusNum"));
        // A second tap on follow asks for confirmation, and the fan count drops back to 0 only
        // after the right dialog button.
        run("tap tv_focus", "tap dlg_custom_btn_right");
        assertEquals(0, server.store.fans(owner.getLongValue("id")));
        run("tap ll_ewm");
        phone.find("dialog_ewm", 1);
        run("back", "tap iv_share", "tap share_weixin");
        assertEquals("分享成功", toast());
        JSONObject authent = new JSONObject();
        authent.put("state", 1);
        owner.put("authent", authent);
        // Reopening the page after the owner gets an authent state of 1 is what must make person_v
        // visible.
        run("back", "open activity.PersonalActivity userAccount:int=" + owner.getIntValue("theAccount") + " userId:long=" + owner.getLongValue("id"), "wait 1");
        phone.find("person_v", 1);
    }

    @Test
    public void theOwnerDeletesACourseWithALongPress() {
        atMePage(true);
        JSONObject course = server.store.newCourse(me.getLongValue("id"), "旧课", "0");
        run("tap rl_my_curriculum", "wait 1", "longtap rl_item 1", "tap tv_delete");
        // Deleting keeps the course in the store and sets its state to 1.
        assertEquals(1, course.getIntValue("state"));
    }

    @Test
    public void roomSettingsCheckTheNameAndStoreTheChanges() {
        atMePage(true);
        // Phone.run trims the line, so "type et " has no text word and clears the field, which the
        // ensure button must reject.
        run("tap rl_my_Administration", "wait 1", "tap rel_CourseTheme", "type et ", "tap tv_ensure");
        assertEquals("直播间名称不能为空", toast());
        run("type et 沟通课堂", "tap tv_ensure", "tap rel_setIntroduceImage", "tap textView_photo", "tap title_right_white");
        assertEquals("沟通课堂", room.getString("liveName"));
        assertTrue(room.getString("imgUrl").contains("/files/post/"));
        run("tap rl_my_Administration", "wait 1", "tap rel_ewm", "tap btn_queding");
        assertEquals("请选择二维码图片", toast());
    }

    @Test
    public void adminsAreAddedByAccountAndRemovedWithALongPress() {
        JSONObject helper = registered("13600000003", "secret1");
        atMePage(true);
        run("tap rl_my_Administration", "wait 1", "tap rel_guanliyuan", "tap tv_addCourse", "type ed_fufei 9999999", "tap iv_select");
        assertEquals("该账号不存在", toast());
        run("type ed_fufei " + helper.getString("theAccount"), "tap iv_select", "tap tv_add");
        assertEquals(1, server.store.permissions.size());
        assertScreen(LiveAdministrationActivity.class);
        assertEquals(1, ((ListView) phone.find("adm_listview", 1)).getCount());
        run("longtap adm_name 1", "tap tv_delete");
        assertTrue(server.store.permissions.isEmpty());
    }

    @Test
    public void searchFindsRoomsByNamePageByPageAndSaysWhenNoneMatch() {
        for (int i = 0; i < 11; i++) {
            // Eleven rooms are created, with phones 13600000100 to 13600000110 (%02d pads 0 to 00)
            // and names ending in 0 to 10. That is one more room than the first result page holds.
            server.store.newRoom(registered(String.format("136000001%02d", i), "secret1")).put("liveName", "摄影课堂" + i);
        }
        atMePage();
        run("tap main_search", "type et_search 烹饪", "tap iv_search");
        assertEquals("没有搜索到相关直播间", toast());
        run("type et_search 摄影", "tap iv_search");
        java.util.List<SearchLiveRoomResp.SourceBean> found = ((SearchActivity) phone.current()).listAll;
        // found is the activity's own list object, so after the scroll below the same reference
        // holds the second page too.
        assertEquals(10, found.size());
        run("scroll recyclerview");
        // Eleven distinct names show that the second page added the missing room and repeated none
        // of the first ten.
        assertEquals(11, found.stream().map(SearchLiveRoomResp.SourceBean::getLiveName).distinct().count());
        String name = text("tv_liveroom");
        run("tap tv_liveroom 1");
        assertScreen(PersonalActivity.class);
        assertEquals(name, text("tv_groupName"));
    }
}
