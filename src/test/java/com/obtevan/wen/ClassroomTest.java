/*
 * Tests the voice classroom from end to end. Each test seeds users and a course in the test
 * server's store, signs a phone in through the login screen, opens the course screen and drives it
 * with text commands. Results are checked on both sides. On the server that means the room's
 * message history and the store's records, and on the phone the app's screens, views, toasts and
 * local database. The helpers share the fields me and course. signIn must set me before the
 * owner's course is made, and course must be set before openCourse, roomMessages or lastContent
 * are used.
 */
package com.obtevan.wen;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtevan.wen.course.activity.CourseActivityVoiceLive;
import com.obtevan.wen.course.bean.CourseItem;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The voice classroom of a course: entering, text, voice, what the other members see, try mode and
 * ending the course.
 */
public class ClassroomTest extends AppTest {
    private JSONObject me;
    private JSONObject course;

    /**
     * Registers the user with password secret1 and puts the nickname on the record before the app
     * signs in, so that messages sent later carry it. The phone id includes the number, so each
     * user gets its own phone.
     */
    private void signIn(String phoneNumber, String nick) {
        me = registered(phoneNumber, "secret1");
        me.put("nickName", nick);
        startAtLogin("class" + phoneNumber);
        run("tap iv_phoneLogin", "type phone " + phoneNumber, "type pwd secret1", "tap btn_login", "tap dlg_custom_btn_left");
    }

    private void openCourse(JSONObject owner) {
        // The owner's id is passed as an int extra, marked :int, while the course id is passed
        // untyped.
        run("open course.activity.CourseMainActivityNew courseId=" + course.getLongValue("id") + " courseUserId:int=" + owner.getIntValue("id"), "wait 1");
    }

    private JSONArray roomMessages() throws Exception {
        // Reads up to 100 of the room's messages from time 0. lastContent and the tests treat the
        // last entry as the newest.
        return JSONObject.parseObject(post("/im/chatroom/history", "{\"roomId\":\"" + course.getString("roomId") + "\",\"time\":0,\"limit\":100}"))
                .getJSONArray("data");
    }

    private String lastContent() throws Exception {
        JSONArray messages = roomMessages();
        // Fails with an index error if the room has no messages yet.
        return messages.getJSONObject(messages.size() - 1).getString("content");
    }

    private void ownerInClassroom() {
        signIn("13300000001", "讲师");
        // The owner's room is created before the course is made from the owner's id.
        server.store.newRoom(me);
        course = server.store.newCourse(me.getLongValue("id"), "语音课", "0");
        openCourse(me);
        // Starting the live moves the app to the voice classroom. The two-second wait lets that
        // screen open before the check.
        run("tap iv_startLive", "wait 2");
        assertScreen(CourseActivityVoiceLive.class);
    }

    @Test
    public void theOwnerEntersTheRoomAndTheWelcomeIsSent() throws Exception {
        ownerInClassroom();
        // Exactly one user is online, the owner, who has entered the room alone.
        assertTrue(post("/im/chatroom/info", "{\"roomId\":\"" + course.getString("roomId") + "\"}").contains("\"onlineUserCount\":1"));
        assertEquals("恭喜你已成功进入直播间！", lastContent());
    }

    @Test
    public void theOwnerSendsTextAndAVoiceClipHeardBeforeSending() throws Exception {
        ownerInClassroom();
        // Sending empty text must be refused with a toast before anything reaches the room.
        run("tap tv_text", "tap tv_send_text");
        assertEquals("文字内容不能为空", toast());
        run("type et_content 大家好", "tap tv_send_text", "wait 1");
        assertEquals("大家好", lastContent());
        assertEquals("讲师", roomMessages().getJSONObject(roomMessages().size() - 1).getString("fromNick"));
        // Records for three seconds, then uses the recording controls to preview the clip before
        // sending it. The player must be playing at that point.
        run("tap tv_voice", "tap iv_luying", "wait 3", "tap iv_luying_start", "tap iv_luying_try_listener");
        assertTrue(((CourseActivityVoiceLive) phone.current()).player.isPlaying());
        run("tap iv_luying_send", "wait 1");
        JSONObject clip = roomMessages().getJSONObject(roomMessages().size() - 1);
        assertEquals("audio", clip.getString("msgType"));
        // The sent clip's attachment must name a path under /files/im/ on the server.
        assertTrue(clip.getString("attach"), clip.getString("attach").contains("/files/im/"));
    }

    @Test
    public void aStudentSeesTheOwnersMessagesArrive() throws Exception {
        JSONObject owner = registered("13300000002", "secret1");
        owner.put("nickName", "主讲");
        course = server.store.newCourse(owner.getLongValue("id"), "公开课", "0");
        signIn("13300000003", "同学");
        openCourse(owner);
        run("tap tv_ll_Audience", "wait 1");
        assertScreen(CourseActivityVoiceLive.class);
        String account = owner.getString("theAccount"), room = course.getString("roomId");
        // The owner joins the room and sends from outside the app, as another phone would. The
        // student's screen can only show the text by receiving it.
        post("/im/chatroom/enter", "{\"account\":\"" + account + "\",\"roomId\":\"" + room + "\"}");
        post("/im/chatroom/send", "{\"account\":" + account + ",\"message\":{\"uuid\":\"m1\",\"roomId\":\"" + room
                + "\",\"msgType\":\"text\",\"content\":\"开始上课\"}}");
        // The message arrives asynchronously, so the test polls the shown text for a limited time
        // instead of checking once.
        assertTrue(phone.waitUntil(() -> phone.run("show").contains("开始上课"), 10));
    }

    @Test
    public void inTryModeTheStudentCannotSpeak() {
        JSONObject owner = registered("13300000004", "secret1");
        // This course is made with "500" rather than "0", and the student enters in try mode, so
        // typing must be refused.
        course = server.store.newCourse(owner.getLongValue("id"), "付费课", "500");
        signIn("13300000005", "试听");
        openCourse(owner);
        run("tap tv_ll_Audience_see", "wait 1", "tap et_content");
        assertEquals("付费报名后才能发言哦", toast());
    }

    @Test
    public void theOwnerEndsTheCourseAndThenCannotInviteGuests() {
        ownerInClassroom();
        run("tap iv_setting", "wait 1", "tap ll_botton_3", "tap dlg_custom_btn_right", "wait 1");
        // Reads the state from the course record the test holds, which the server must have set to
        // 2 when the app ended the course.
        assertEquals(2, course.getIntValue("liveState"));
        run("tap rel_invite_honor");
        assertEquals("直播已结束，不能邀请嘉宾啦", toast());
    }

    @Test
    public void coursewarePicturesAreUploadedReorderedDeletedStoredAndOneIsPickedForTheRoom() throws Exception {
        ownerInClassroom();
        run("tap tv_SuC", "wait 1", "tap tv_addCourse", "tap textView_photo", "wait 2");
        assertEquals(1, ((android.widget.GridView) phone.find("dragGridView", 1)).getCount());
        run("tap tv_addCourse", "tap textView_photo", "wait 2");
        String first = ((CourseItem) ((android.widget.GridView) phone.find("dragGridView", 1)).getItemAtPosition(0)).getImageUrl();
        // Enters edit mode, drags one picture onto the other, deletes one and saves. The picture
        // that was first in the grid before the drag must be the one left.
        run("tap title_right_white", "drag dragGridView 2 1", "tap delete_icon 1", "tap title_right_white");
        assertEquals(1, ((android.widget.GridView) phone.find("dragGridView", 1)).getCount());
        run("tap item_image 1", "wait 2");
        // Picking the remaining picture stores it alone as the course's picture list, returns to
        // the classroom and sends it to the room as a custom message.
        assertEquals("[\"" + first + "\"]", course.getString("coursePics"));
        assertScreen(CourseActivityVoiceLive.class);
        JSONObject picked = roomMessages().getJSONObject(roomMessages().size() - 1);
        assertEquals("custom", picked.getString("msgType"));
        assertTrue(picked.getString("attach"), picked.getString("attach").contains(first));
    }

    @Test
    public void autoPlayIsTurnedOffAndOnAndKeptInThePhonesDatabase() {
        ownerInClassroom();
        String room = course.getString("roomId");
        // Auto play starts on for a new room and is stored per room in the phone's database. Each
        // toggle goes through the settings item and a confirm button.
        assertTrue(com.obtevan.wen.bean.MyEveryChatRoomDao.getAutPlay(room));
        run("tap iv_setting", "wait 1", "tap ll_botton_1", "tap dlg_custom_btn_right");
        assertEquals(false, com.obtevan.wen.bean.MyEveryChatRoomDao.getAutPlay(room));
        run("tap ll_botton_1", "tap dlg_custom_btn_right");
        assertEquals(true, com.obtevan.wen.bean.MyEveryChatRoomDao.getAutPlay(room));
    }

    @Test
    public void aVoiceClipPlaysAndWhereItStandsIsKeptInThePhonesDatabaseForTheNextVisit() throws Exception {
        ownerInClassroom();
        String room = course.getString("roomId");
        // Auto play is turned off first. Then a clip is recorded, sent and played from its play
        // button.
        run("tap iv_setting", "wait 1", "tap ll_botton_1", "tap dlg_custom_btn_right", "back",
                "tap tv_voice", "tap iv_luying", "wait 3", "tap iv_luying_start", "tap iv_luying_send", "wait 1", "tap iv_play 1", "wait 1");
        String clip = roomMessages().getJSONObject(roomMessages().size() - 1).getString("uuid");
        // Starting playback stores the clip's uuid as the room's current clip.
        assertEquals(clip, com.obtevan.wen.bean.MyEveryChatRoomDao.getPlayUUID(room));
        run("wait 4");
        com.obtevan.wen.bean.MyIMMessage stored = com.obtevan.wen.common.app.BaseApplication.getDaoInstant().getMyIMMessageDao()
                .queryBuilder().where(com.obtevan.wen.bean.MyIMMessageDao.Properties.Uuid.eq(clip)).unique();
        // Four seconds later the clip has ended, and its stored message must be marked with the
        // hanReadAll state.
        assertEquals(com.obtevan.wen.bean.MyPlayState.hanReadAll.getState(), stored.getPlayState());
        run("back", "wait 1", "tap iv_startLive", "wait 2");
        android.widget.SeekBar heard = (android.widget.SeekBar) phone.find("seekbar", 1);
        // Reopening the classroom shows the finished clip's seek bar at its end, from the state
        // kept on the phone.
        assertEquals(heard.getMax(), heard.getProgress());
    }

    @Test
    public void aStudentsCommentGoesToTheRoomAndItsCommentList() throws Exception {
        JSONObject owner = registered("13300000006", "secret1");
        course = server.store.newCourse(owner.getLongValue("id"), "提问课", "0");
        signIn("13300000007", "提问者");
        openCourse(owner);
        run("tap tv_ll_Audience", "wait 1", "type et_content 老师好", "tap tv_send_text", "wait 1");
        // A student's comment reaches the room like any other message and also fills the comment
        // list opened from rel_sayNum.
        assertEquals("老师好", lastContent());
        run("tap rel_sayNum");
        android.widget.ListView comments = (android.widget.ListView) phone.find("listView", 1);
        assertEquals(1, comments.getCount());
        assertTrue(phone.run("show").contains("老师好"));
    }

    @Test
    public void theOwnerSendsAPicture() throws Exception {
        ownerInClassroom();
        run("tap tv_MeiTiKu", "tap ll_three_1", "tap textView_photo", "wait 2");
        JSONObject picture = roomMessages().getJSONObject(roomMessages().size() - 1);
        assertEquals("image", picture.getString("msgType"));
        assertTrue(picture.getString("attach"), picture.getString("attach").contains("/files/im/"));
    }

    @Test
    public void theOwnerInvitesAGuestByAccount() {
        JSONObject guest = registered("13300000008", "secret1");
        ownerInClassroom();
        run("tap iv_setting", "wait 1", "tap rel_invite_honor", "tap tv_addCourse", "type ed_fufei " + guest.getString("theAccount"),
                "tap iv_select", "tap tv_add", "wait 1");
        // The invite must add a permission record, the first one in the store, that links the
        // guest to this course.
        JSONObject role = server.store.permissions.get(0);
        assertEquals("guest", role.getString("kind"));
        assertEquals(course.getLongValue("id"), role.getLongValue("courseId"));
        assertEquals(guest.getLongValue("id"), role.getLongValue("userId"));
    }

    @Test
    public void coursewareSentByTheOwnerChangesTheTopPicturesOnAStudentsPhone() throws Exception {
        JSONObject owner = registered("13300000009", "secret1");
        course = server.store.newCourse(owner.getLongValue("id"), "课件课", "0");
        // way is set to 1 on the course record before the student opens it.
        course.put("way", 1);
        signIn("13300000010", "看课件");
        openCourse(owner);
        run("tap tv_ll_Audience", "wait 1");
        String account = owner.getString("theAccount"), room = course.getString("roomId");
        post("/im/chatroom/enter", "{\"account\":\"" + account + "\",\"roomId\":\"" + room + "\"}");
        JSONObject banner = new JSONObject();
        // Builds a custom message of type 14 whose data.value holds the picture addresses as a
        // JSON string rather than an array.
        banner.put("type", 14);
        JSONObject pictures = new JSONObject();
        pictures.put("value", JSONObject.toJSONString(java.util.Arrays.asList(serverUrl() + "/files/a.jpg", serverUrl() + "/files/b.jpg")));
        banner.put("data", pictures);
        JSONObject message = new JSONObject();
        message.put("uuid", "b1");
        message.put("roomId", room);
        message.put("msgType", "custom");
        message.put("attach", banner.toJSONString());
        JSONObject body = new JSONObject();
        // The account is sent as a number here, as in the earlier send, while the enter call takes
        // it as a string.
        body.put("account", Long.parseLong(account));
        body.put("message", message);
        post("/im/chatroom/send", body.toJSONString());
        // The pager is looked up once, before the message can arrive, and then polled until its
        // adapter holds the two pictures.
        android.support.v4.view.ViewPager top = (android.support.v4.view.ViewPager) phone.current().findViewById(R.id.viewPager);
        assertTrue(phone.waitUntil(() -> top.getAdapter() != null && top.getAdapter().getCount() == 2, 10));
    }

    @Test
    public void aClipIsSentByItselfAtSixtySecondsAndRecordingGoesOn() throws Exception {
        ownerInClassroom();
        // Nothing is tapped after recording starts, so the recording runs past 60 seconds.
        run("tap tv_voice", "tap iv_luying", "wait 62");
        JSONObject clip = roomMessages().getJSONObject(roomMessages().size() - 1);
        assertEquals("audio", clip.getString("msgType"));
        // The clip sent at 60 seconds is the last message while recording goes on, and the bottom
        // text still shows the auto-send notice.
        assertEquals("60s后语音将会自动发送", ((android.widget.TextView) phone.find("tv_bottomState", 1)).getText().toString());
    }

    @Test
    public void withAutoPlayOnTheNextClipPlaysWhenOneEnds() throws Exception {
        ownerInClassroom();
        String room = course.getString("roomId");
        // Two clips of about two seconds each are recorded and sent.
        run("tap tv_voice", "tap iv_luying", "wait 2", "tap iv_luying_start", "tap iv_luying_send", "wait 1",
                "tap iv_luying", "wait 2", "tap iv_luying_start", "tap iv_luying_send", "wait 1");
        String second = roomMessages().getJSONObject(roomMessages().size() - 1).getString("uuid");
        run("tap iv_play 1", "wait 5");
        // Five seconds after clip 1 starts playing, it has ended. With auto play on by default,
        // the stored current clip must then be the second one.
        assertEquals(second, com.obtevan.wen.bean.MyEveryChatRoomDao.getPlayUUID(room));
    }
}
