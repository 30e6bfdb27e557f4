/*
 * Collects a title, a start time, a way and a paid-or-free mode for a new course, checks them, and
 * posts them as JSON to /course/createCourse.json. init binds the views and builds the time
 * picker, whose callback fills time. onClick toggles the option fields and validates the form when
 * tv_next is tapped. The activity is passed as the post's callback, so okResp receives the reply
 * and, on success, opens the course screen with the returned courseId and closes this one.
 */
package com.obtevan.wen.course.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.AppManager;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.helper.TitleLeftHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.CourseReq;
import com.obtevan.wen.weight.timeclect.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 创建课程
 */
public class CreatCurriculumActivity extends BaseActivity {

    @Bind(R.id.curr_time)
    TextView curr_time;
    @Bind(R.id.curr_video_iv)
    ImageView curr_video_iv;
    @Bind(R.id.curr_video_tv)
    TextView curr_video_tv;
    @Bind(R.id.curr_voice_iv)
    ImageView curr_voice_iv;
    @Bind(R.id.curr_voice_tv)
    TextView curr_voice_tv;
    @Bind(R.id.curr_starttime)
    RelativeLayout curr_starttime;
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.ed_title)
    EditText ed_title;
    @Bind(R.id.mianfei_iv)
    ImageView mianfei_iv;
    @Bind(R.id.fufei_iv)
    ImageView fufei_iv;
    @Bind(R.id.ed_fufei)
    EditText ed_fufei;
    /**
     * Read from SPUtils in init, and 0 when nothing was saved.
     */
    private long userId;
    private TimePickerView pvTime;
    /**
     * Start time in epoch milliseconds; 0 means no time has been picked yet, and the tv_next check
     * relies on that.
     */
    private long time;
    /**
     * 默认语音直播,免费
     */
    private int way = 2;
    /**
     * 1 while the free option is chosen and 0 after ll_fufei is tapped; only mode 0 requires and
     * sends a price.
     */
    private int mode = 1;
    @BindColor(R.color._333333)
    int black;
    @BindColor(R.color._8b8b8b)
    int gray;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_creat_curriculum;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // The default is a Long literal, so the cast unboxes a Long.
        userId = (long) SPUtils.getParam(this, "userId", 0L);
        new TitleLeftHelper(this, "新建课程");
        initTimePicker();
    }


    /**
     * Builds the picker once; onClick shows it later. It opens on the current moment, and its
     * bounds reach far into the past, so a past time can be picked and has to be rejected at
     * submit.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1600, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2222, 11, 28);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                curr_time.setText(sdf.format(date));
                // The raw millisecond value is stored rather than the formatted text, so tv_next
                // can compare it with the clock.
                time = date.getTime();
            }
        })

                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .isCyclic(true)//循环滚动
                .setDate(selectedDate)
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
    }

    @OnClick({R.id.ll_video_live, R.id.ll_video_voice, R.id.curr_starttime,
            R.id.tv_next, R.id.ll_mianfei, R.id.ll_fufei})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_video_live:
                // clean greys out both way options first, so only the tapped one ends up marked.
                clean();
                way = 1;
                curr_video_iv.setImageResource(R.mipmap.radio_yes);
                curr_video_tv.setTextColor(black);
                break;
            case R.id.ll_video_voice:
                clean();
                way = 2;
                curr_voice_iv.setImageResource(R.mipmap.radio_yes);
                curr_voice_tv.setTextColor(black);
                break;
            case R.id.curr_starttime:
                hideInputMethod();
                pvTime.show();
                break;
            case R.id.tv_next:
                String title = ed_title.getText().toString().trim();
                String fufei = ed_fufei.getText().toString().trim();
                // The checks run in order and stop at the first failure: title and time present,
                // then a price of at least 1 in paid mode, then a start more than an hour ahead.
                if (TextUtils.isEmpty(title) || time == 0) {
                    ToastUtil.toastSucess(this, "请完善信息");
                } else {
                    if (mode == 0) {
                        boolean invalid;
                        try {
                            // The cast truncates before the comparison, so "0.99" becomes 0 and is
                            // refused while "1.5" becomes 1 and passes. Text that is not a number
                            // throws and counts as invalid.
                            invalid = TextUtils.isEmpty(fufei) || (int) Double.parseDouble(fufei) < 1;
                        } catch (NumberFormatException e) {
                            invalid = true;
                        }
                        if (invalid) {
                            ToastUtil.toastSucess(this, "课程金额不能小于1元");
                            return;
                        }
                    }
                    long l = System.currentTimeMillis();
                    if (time < l) {
                        ToastUtil.toastSucess(this, "开课时间不能小于当前时间");
                        return;
                    }
                    // time - l is never negative here after the previous check, so any start less
                    // than 3,600,000 ms away is refused: a time 30 minutes ahead fails, one 61
                    // minutes ahead passes.
                    if (time - l > 0 && time - l < 60 * 60 * 1000) {
                        ToastUtil.toastSucess(this, "开课时间要在一小时之后");
                        return;
                    }
                    CourseReq courseReq;
                    if (mode == 1) {
                        courseReq = new CourseReq(userId, time, title,
                                way, 0, mode, 0);
                    } else {
                        // Paid mode sends the price times 100, rounded, so 1.5 becomes 150.
                        // Rounding keeps a product that falls just below a whole number from
                        // losing one. This parse cannot throw, because the same text already
                        // passed the mode 0 check.
                        courseReq = new CourseReq(userId, time, title,
                                way, 0, mode, (int) Math.round(Double.parseDouble(fufei) * 100));
                    }
                    // The activity is both the context and the response callback, so the reply
                    // reaches okResp tagged with this path.
                    OkHttpUtils
                            .getInstance()
                            .postString(CreatCurriculumActivity.this, "/course/createCourse.json",
                                    JsonUtil.toString(courseReq),
                                    CreatCurriculumActivity.this);
                }


                break;
            case R.id.ll_mianfei:
                mode = 1;
                clean2();
                mianfei_iv.setImageResource(R.mipmap.cy);
                break;
            case R.id.ll_fufei:
                mode = 0;
                clean2();
                fufei_iv.setImageResource(R.mipmap.cy);
                // Only the paid option enables the price field; clean2 disables it whenever either
                // option is tapped.
                ed_fufei.setEnabled(true);
                break;

        }
    }

    /**
     * Resets both way options to the unselected look before onClick marks one.
     */
    public void clean() {
        curr_video_iv.setImageResource(R.mipmap.radio_no);
        curr_video_tv.setTextColor(gray);
        curr_voice_iv.setImageResource(R.mipmap.radio_no);
        curr_voice_tv.setTextColor(gray);
    }

    /**
     * Does the same reset for the free and paid options, and also locks the price field.
     */
    public void clean2() {
        mianfei_iv.setImageResource(R.mipmap.cn);
        fufei_iv.setImageResource(R.mipmap.cn);
        ed_fufei.setEnabled(false);
    }

    @Override
    public void okResp(BaseResp resp) {
        // Replies are told apart by request path; any other path is ignored.
        switch (resp.getUrl()) {
            case "/course/createCourse.json":
                if (resp.isSuccess()) {
                    Map mapStr = JsonUtil.getMapStr(resp.getData());
                    // courseId is read from the reply data as a String, and userId is narrowed to
                    // int for the next screen.
                    String courseId = (String) mapStr.get("courseId");
                    ToastUtil.toastSucess(CreatCurriculumActivity.this, "创建成功");
                    CourseMainActivityNew.start(CreatCurriculumActivity.this, courseId, (int) userId);
                    finish();
                } else {
                    ToastUtil.toastSucess(this, resp.getMessage());
                }
                break;

        }

    }

    /**
     * 隐藏软键盘
     */
    private void hideInputMethod() {
        // 隐藏虚拟键盘
        InputMethodManager input = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The title field's window token identifies this activity's window, so the keyboard closes
        // whichever field opened it.
        input.hideSoftInputFromWindow(ed_title.getWindowToken(), 0);
        ed_title.clearFocus();
    }
}
