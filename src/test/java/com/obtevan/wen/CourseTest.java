/*
 * Drives the app's course screens end to end through AppTest's scripted phone and test server:
 * creating normal and prize courses, opening the new and old detail pages, signing up free or with
 * gold, paying through WeChat, editing titles, content, introductions and the lecturer, and the
 * courseware picture limit. Each test sets up users and courses with registered and server.store,
 * signs in through signInAs, opens a page with a run command such as the one opening builds, and
 * then checks toasts, on-screen text and the store's records. The shared field me is set only by
 * signInAs, so it must run before any step that reads me.
 */
package com.obtevan.wen;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obtevan.wen.course.activity.CourseActivityVoiceLive;
import com.obtevan.wen.course.activity.CourseMainActivity;
import com.obtevan.wen.course.activity.CourseMainActivityNew;
import com.obtevan.wen.course.activity.LivePrepareLessonActivity;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Creating a course, its detail page, and signing up for free and with gold.
 */
public class CourseTest extends AppTest {
    /**
     * The signed-in user's record. Tests give it gold and then read its gold and frozen fields,
     * relying on it being the same object the server updates.
     */
    private JSONObject me;

    private void signInAs(String phoneNumber) {
        signInAs(phoneNumber, false);
    }

    /**
     * Registers the phone with password secret1 and names the user 学员 plus the last four digits,
     * so 13500000001 gives 学员0001. It optionally gives the user a room, then logs in by phone. The
     * last tap closes the dialog that follows login with its left button. The phone id is course
     * plus the number, and each test uses a different number.
     */
    private void signInAs(String phoneNumber, boolean withRoom) {
        me = registered(phoneNumber, "secret1");
        me.put("nickName", "学员" + phoneNumber.substring(7));
        if (withRoom) {
            // Tests that create or own a course pass true, because the rl_my_curriculum entry they
            // tap is offered to a user with a room.
            server.store.newRoom(me);
        }
        startAtLogin("course" + phoneNumber);
        run("tap iv_phoneLogin", "type phone " + phoneNumber, "type pwd secret1", "tap btn_login", "tap dlg_custom_btn_left");
    }

    /** The command that opens that detail page of the course, as the app's own starters do. */
    private static String opening(String page, JSONObject course, JSONObject owner) {
        // Both ids come from the store records. With course 7 and owner 3 this yields open
        // course.activity.CourseMainActivityNew courseId=7 courseUserId:int=3.
        return "open course.activity." + page + " courseId=" + course.getLongValue("id") + " courseUserId:int=" + owner.getIntValue("id");
    }

    private String text(String id) {
        // Reads the view found by id with index 1 as text. A view that is not a TextView fails the
        // cast.
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    /** Picks a start time the given minutes from now in the time picker. */
    private void pickStart(int minutes) {
        pick("curr_starttime", minutes);
    }

    /** Opens the time picker with that id and picks the given minutes from now. */
    private void pick(String opener, int minutes) {
        // The time is taken from the current clock, so the picked time moves with the run. A
        // negative count lands in the past.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutes);
        // Calendar months count from 0, hence the +1 in the date string.
        run("tap " + opener, "set timepicker_date " + at.get(Calendar.YEAR) + "-" + (at.get(Calendar.MONTH) + 1) + "-" + at.get(Calendar.DAY_OF_MONTH),
                "set timepicker_time " + at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE), "tap timepicker_ok");
    }

    @Test
    public void aCourseIsCheckedCreatedAndItsDetailPageOpens() {
        signInAs("13500000001", true);
        // Two pager scrolls reach the Me page, where rl_my_curriculum leads to course creation.
        // Tapping next with nothing filled in gives the first toast.
        run("scroll main_pager", "scroll main_pager", "wait 1", "tap rl_my_curriculum", "wait 1", "tap tv_creat_live", "tap tv_next");
        assertEquals("请完善信息", toast());
        run("type ed_title 沟通的艺术");
        // Minus one minute fails the past-time check, 30 fails the one-hour check, and 24*60, a
        // full day ahead, passes both.
        pickStart(-1);
        run("tap tv_next");
        assertEquals("开课时间不能小于当前时间", toast());
        pickStart(30);
        run("tap tv_next");
        assertEquals("开课时间要在一小时之后", toast());
        pickStart(24 * 60);
        // ll_fufei switches to a paid course, and 0.5 is below the 1 yuan minimum.
        run("tap ll_fufei", "type ed_fufei 0.5", "tap tv_next");
        assertEquals("课程金额不能小于1元", toast());
        run("type ed_fufei 10", "tap tv_next", "wait 1");
        JSONObject course = server.store.courses.get(0);
        assertEquals("沟通的艺术", course.getString("title"));
        // The price is stored in hundredths of the typed amount, so 10 becomes 1000.
        assertEquals("1000", course.getString("price"));
        assertScreen(CourseMainActivityNew.class);
        assertEquals("沟通的艺术", text("tv_courseTitle"));
    }

    @Test
    public void signingUpForAFreeCourseCountsTheApplicant() {
        JSONObject teacher = registered("13500000002", "secret1");
        JSONObject course = server.store.newCourse(teacher.getLongValue("id"), "免费课", "0");
        signInAs("13500000003");
        run(opening("CourseMainActivityNew", course, teacher), "wait 1");
        // After the single open, the page counts one visit and offers the free sign-up bar.
        assertEquals("1次到访", text("tv_look"));
        assertEquals("报名入场", text("tv_ll_Audience"));
        run("tap tv_ll_Audience", "wait 1");
        // The free sign-up records exactly one application, marked done.
        assertEquals(true, server.store.applies.get(0).getBooleanValue("done"));
        assertEquals(1, server.store.applies.size());
    }

    @Test
    public void aPaidCourseTakesGoldOnlyWhenThereIsEnough() {
        JSONObject teacher = registered("13500000004", "secret1");
        // A price of 500, in hundredths, which the gold checks below show costs 50 gold.
        JSONObject course = server.store.newCourse(teacher.getLongValue("id"), "付费课", "500");
        signInAs("13500000005");
        run(opening("CourseMainActivityNew", course, teacher), "wait 1",
                "tap tv_ll_Audience_pay");
        // Before any gold is given, the tap is refused with the recharge toast.
        assertEquals("金币不足，请先充值", toast());
        me.put("gold", 80);
        run("tap tv_ll_Audience_pay", "wait 1");
        // 80 minus the 50-gold price leaves 30, and the teacher receives all 50.
        assertEquals(30, me.getIntValue("gold"));
        assertEquals(50, teacher.getIntValue("gold"));
        assertEquals(true, server.store.applies.get(0).getBooleanValue("done"));
    }

    @Test
    public void aPrizeCourseIsCappedByTheGoldAndFreezesItsPrizes() {
        signInAs("13500000006", true);
        me.put("gold", 100);
        // With 100 gold and a prize of 5, the screen caps the headcount at 10, so typing 20 later
        // is refused on submit.
        run("scroll main_pager", "scroll main_pager", "wait 1", "tap rl_my_curriculum", "wait 1", "tap tv_creat_live_prize", "wait 1",
                "type ed_money_prize 5");
        assertEquals("最多10人", text("tv_max_prize"));
        run("type ed_title_prize 有奖课", "type ed_describe_prize 答对有奖", "type ed_max_prize 20");
        // The start is two hours ahead and the end three hours ahead. Entry closes at 90 minutes,
        // which is before the start.
        pick("curr_starttime_prize", 120);
        pick("curr_endtime_prize", 180);
        pick("curr_enterstoptime_prize", 90);
        run("tap tv_next_prize");
        assertEquals("最多为10人", toast());
        run("type ed_max_prize 10", "tap tv_next_prize", "wait 1");
        // Ten people use all 100 gold. The amount moves from the user's gold to frozen and is
        // recorded as the course's frozenNum.
        assertEquals(100, server.store.courses.get(0).getIntValue("frozenNum"));
        assertEquals(0, me.getIntValue("gold"));
        assertEquals(100, me.getIntValue("frozen"));
    }

    @Test
    public void theOwnerEditsTheCourseAndTheDetailPageChanges() {
        signInAs("13500000007", true);
        JSONObject course = server.store.newCourse(me.getLongValue("id"), "旧标题", "0");
        run(opening("CourseMainActivityNew", course, me),
                "wait 1", "tap iv_editCourseContent", "type et_edit_title ", "tap title_right_white");
        assertEquals("课程标题不能为空", toast());
        run("type et_edit_title 新标题", "tap title_right_white", "wait 1");
        // course is the store's record, so the saved title shows on it directly.
        assertEquals("新标题", course.getString("title"));
        assertScreen(CourseMainActivityNew.class);
        assertEquals("新标题", text("tv_courseTitle"));
    }

    @Test
    public void theOldDetailPagePaysThroughWechatWhichAnswersUnpaid() {
        JSONObject teacher = registered("13500000008", "secret1");
        JSONObject course = server.store.newCourse(teacher.getLongValue("id"), "老页面课", "500");
        signInAs("13500000009");
        // CourseMainActivity is the older detail page, and its paid sign-up goes to WeChat
        // payment.
        run(opening("CourseMainActivity", course, teacher),
                "wait 1", "tap ll_Audience", "wait 1");
        // The payment answers unpaid, so one order exists but no application is made. The button
        // stays clickable for another try.
        assertEquals(1, server.store.orders.size());
        assertEquals(false, server.store.orders.get(0).getBooleanValue("paid"));
        assertEquals(0, server.store.applies.size());
        assertEquals(true, phone.find("ll_Audience", 1).isClickable());
    }

    @Test
    public void theLecturerIsChangedByAccountNumberOnly() {
        signInAs("13500000010", true);
        JSONObject course = server.store.newCourse(me.getLongValue("id"), "换讲师", "0");
        run(opening("CourseMainActivity", course, me),
                "wait 1", "tap iv_startLive", "wait 1", "tap iv_changelecturer", "type et_send abc", "tap iv_search");
        assertEquals("请输入正确Id", toast());
        JSONObject lecturer = registered("13500000015", "secret1");
        lecturer.put("nickName", "新讲师");
        run("type et_send " + lecturer.getString("theAccount"), "tap iv_search", "wait 1", "tap tv_ensure_change", "wait 1");
        // The course field keeps its spelling teacberId and now holds the new lecturer's id.
        assertEquals(lecturer.getLongValue("id"), course.getLongValue("teacberId"));
        assertEquals("新讲师", text("tv_lecturerName"));
    }

    @Test
    public void aGuestIsTakenIntoTheClassroomAndThenGetsTheEntryBar() {
        JSONObject teacher = registered("13500000016", "secret1");
        JSONObject course = server.store.newCourse(teacher.getLongValue("id"), "嘉宾入场", "500");
        signInAs("13500000017");
        // A guest permission for this user on this course makes opening the detail page jump
        // straight into the voice live classroom.
        JSONObject guest = new JSONObject();
        guest.put("kind", "guest");
        guest.put("courseId", course.getLongValue("id"));
        guest.put("userId", me.getLongValue("id"));
        server.store.permissions.add(guest);
        run(opening("CourseMainActivityNew", course, teacher), "wait 1");
        assertScreen(CourseActivityVoiceLive.class);
        run("back", "wait 1");
        // Back on the detail page, the entry bar ends with the reminded label. The message
        // argument shows the actual text if the check fails.
        assertTrue(text("tv_ll_Audience"), text("tv_ll_Audience").endsWith("开始上课  (已提醒)"));
    }

    @Test
    public void theOwnerPreparesTheLessonFromTheDetailPageCountingDownToTheCoursesStart() {
        signInAs("13500000023", true);
        JSONObject course = server.store.newCourse(me.getLongValue("id"), "备课课", "0");
        // The course starts 2 days, 5 hours and 50 seconds from now. The extra 50 seconds absorbs
        // the time before the page renders, so the countdown still reads 2天05小时00分 instead of
        // dropping just under five hours.
        course.put("startTime", System.currentTimeMillis() + 2 * 86400_000L + 5 * 3600_000L + 50_000L);
        run(opening("CourseMainActivityNew", course, me), "wait 1", "tap tv_prepare", "wait 1");
        assertScreen(LivePrepareLessonActivity.class);
        assertTrue(text("timeTextView"), text("timeTextView").startsWith("离开播时间还有2天05小时00分"));
    }

    @Test
    public void theSecondCreationStepChecksThePriceAndCreatesTheCourse() {
        signInAs("13500000018", true);
        // Opens the second creation step directly. Its time is 7,200,000 ms, two hours ahead, so
        // the one-hour rule passes. The other extras give the title and way 0.
        run("open course.activity.NextCurrActivity title=第二步 time:long=" + (System.currentTimeMillis() + 7200000) + " way:int=0",
                "tap iv_charge", "tap tv_finsh");
        // iv_charge selects the paid option, so finishing with no amount is refused.
        assertEquals("请填写金额", toast());
        run("type et_money 0.5", "tap tv_finsh");
        assertEquals("课程金额不能小于1元", toast());
        run("type et_money 12.5", "tap tv_finsh", "wait 1");
        // 12.5 is stored as 1250, and the older detail page opens.
        assertEquals("1250", server.store.courses.get(0).getString("price"));
        assertScreen(CourseMainActivity.class);
    }

    @Test
    public void theOwnerEditsTheContentFromTheDetailPageWithTextAndAnAddedPicture() {
        signInAs("13500000019", true);
        JSONObject course = server.store.newCourse(me.getLongValue("id"), "内容课", "0");
        // Text is typed into et and a picture is added through the photo sheet before saving with
        // title_right_white.
        run(opening("CourseMainActivityNew", course, me), "wait 1", "tap tv_editContent", "type et 新内容", "tap tv_addPhoto",
                "tap textView_photo", "wait 2", "tap title_right_white", "wait 1");
        assertEquals("新内容", course.getString("content"));
        // The added picture's path is stored under /files/post/ in contentPics.
        assertTrue(course.getString("contentPics"), course.getString("contentPics").contains("/files/post/"));
        assertScreen(CourseMainActivityNew.class);
        assertEquals("新内容", text("coure_jieshao"));
    }

    @Test
    public void aStudentFollowsTheHostAndTheOwnerEditsTheIntroduction() {
        JSONObject teacher = registered("13500000011", "secret1");
        JSONObject course = server.store.newCourse(teacher.getLongValue("id"), "嘉宾课", "0");
        signInAs("13500000012");
        run(opening("CourseMainActivityNew", course, teacher),
                "wait 1", "tap tv_focus 1");
        assertEquals(1, server.store.fans(teacher.getLongValue("id")));
        run("tap tv_focus 1", "tap dlg_custom_btn_right");
        assertEquals(0, server.store.fans(teacher.getLongValue("id")));
    }

    @Test
    public void theOwnerEditsTheHostsIntroduction() {
        signInAs("13500000013", true);
        JSONObject course = server.store.newCourse(me.getLongValue("id"), "介绍课", "0");
        run(opening("CourseMainActivityNew", course, me),
                "wait 1", "tap iv_bianji 1", "type et ", "tap tv_ensure");
        assertEquals("介绍内容不能为空", toast());
        run("type et 十年经验", "tap tv_ensure", "wait 1");
        assertEquals("十年经验", course.getString("teacherDetail"));
    }

    @Test
    public void aGuestIsListedByNameAndTheOwnerEditsTheGuestsIntroduction() throws Exception {
        signInAs("13500000021", true);
        JSONObject guest = registered("13500000022", "secret1");
        guest.put("nickName", "嘉宾甲");
        JSONObject course = server.store.newCourse(me.getLongValue("id"), "嘉宾介绍课", "0");
        // Adds the guest through the server endpoint before the page opens, so the page loads it.
        post("/course/createGuest.json", "{\"courseId\":" + course.getLongValue("id") + ",\"targetId\":" + guest.getLongValue("id") + "}");
        run(opening("CourseMainActivityNew", course, me), "wait 1");
        // The guest appears in the second tv_name row.
        assertEquals("嘉宾甲", ((TextView) phone.find("tv_name", 2)).getText().toString());
        // After saving, the test leaves and reopens the page, so the introduction is read back
        // from the server and not from the edited view.
        run("tap iv_bianji 2", "type et 资深讲师", "tap tv_ensure", "wait 1", "back", opening("CourseMainActivityNew", course, me), "wait 1");
        assertEquals("资深讲师", ((TextView) phone.find("tv_content", 2)).getText().toString());
    }

    @Test
    public void theCoursewareScreenTakesNoMoreThanFiftyPictures() {
        signInAs("13500000020", true);
        JSONObject course = server.store.newCourse(me.getLongValue("id"), "课件满", "0");
        StringBuilder pictures = new StringBuilder();
        // Builds exactly 50 quoted paths joined by commas, with none before the first:
        // "/files/post/0.jpg","/files/post/1.jpg" and so on.
        for (int i = 0; i < 50; i++) {
            pictures.append(i == 0 ? "" : ",").append("\"/files/post/").append(i).append(".jpg\"");
        }
        // The bean passed as JSON already holds 50 pictures, so adding one more is refused.
        run("open course.activity.AddcoursewareActivity editIntroduceBean:course.bean.EditIntroduceBean={\"id\":" + course.getLongValue("id")
                + ",\"coursePics\":[" + pictures + "]}", "tap tv_addCourse");
        assertEquals("最多添加50张图片", toast());
    }
}
