/*
 * Lets a user create a paid course: they enter a title, description, three times, a live mode, a
 * coin price and an enrolment cap, then submit. init binds the views, reads userId from SPUtils,
 * builds three time pickers, requests the user's coin balance and installs a watcher on the price
 * field. The price watcher and the balance reply both update the state derived from the price
 * (money, goldNum, tvMax), and onClick's submit branch checks all of it before posting a
 * CourseReq. okResp receives both server replies, told apart by request path: the balance reply
 * refreshes the cap, and the create reply opens the new course and closes this screen.
 */
package com.obtevan.wen.course.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.obtevan.wen.model.http_resquest.UserinfoRegister;
import com.obtevan.wen.weight.timeclect.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatCurriculumPrizeActivity extends BaseActivity {
    @Bind(R.id.ed_title_prize)
    EditText mEdTitlePrize;
    @Bind(R.id.ed_describe_prize)
    EditText mEdDescribePrize;
    @Bind(R.id.start_time_prize)
    TextView mStartTimePrize;
    @Bind(R.id.curr_starttime_prize)
    RelativeLayout mCurrStarttimePrize;
    @Bind(R.id.curr_endtime_prize)
    RelativeLayout mCurrEndtimePrize;
    @Bind(R.id.end_time_prize)
    TextView mEndTimePrize;
    @Bind(R.id.enterstoptime_prize)
    TextView mEnterstoptimePrize;
    @Bind(R.id.curr_enterstoptime_prize)
    RelativeLayout mCurrEnterstoptimePrize;
    @Bind(R.id.curr_video_iv_prize)
    ImageView mCurrVideoIvPrize;
    @Bind(R.id.curr_video_tv_prize)
    TextView mCurrVideoTvPrize;
    @Bind(R.id.ll_yuyin_prize)
    LinearLayout mLlYuyinPrize;
    @Bind(R.id.ll_video_live_prize)
    RelativeLayout mLlVideoLivePrize;
    @Bind(R.id.curr_voice_iv_prize)
    ImageView mCurrVoiceIvPrize;
    @Bind(R.id.curr_voice_tv_prize)
    TextView mCurrVoiceTvPrize;
    @Bind(R.id.ll_yu_prize)
    LinearLayout mLlYuPrize;
    @Bind(R.id.ll_video_voice_prize)
    RelativeLayout mLlVideoVoicePrize;
    @Bind(R.id.ed_money_prize)
    EditText mEdMoneyPrize;
    @Bind(R.id.ll_max_prize)
    LinearLayout mLlMaxPrize;
    @Bind(R.id.ed_max_prize)
    EditText mEdMaxPrize;
    @Bind(R.id.tv_next_prize)
    TextView mTvNextPrize;
    @Bind(R.id.tv_max_prize)
    TextView mTvMaxPrize;
    @Bind(R.id.scrollview_prize)
    ScrollView mScrollviewPrize;

    @BindColor(R.color._333333)
    int black;
    @BindColor(R.color._8b8b8b)
    int gray;
    /**
     * Live mode sent in CourseReq. It is 2 until one of the two mode rows in onClick sets it to 1
     * or 2.
     */
    private int way = 2;//方式--------1、视频直播 2、语音直播
    private TimePickerView pvStartTime;
    private TimePickerView pvEndTime;
    private TimePickerView pvEnterStopTime;
    /**
     * Each of the three timestamps stays 0 until its picker reports a choice, and the submit check
     * treats 0 as not yet chosen.
     */
    private long startTime;//放置时间戳的变量
    private long endTime;
    private long enterStopTime;
    /**
     * Enrolment cap shown to the user, derived from goldNum and the price on each price edit and
     * when the balance arrives.
     */
    private int tvMax;
    /**
     * The trimmed price text, or "" once the field is emptied. It is null before the first edit,
     * and TextUtils.isEmpty treats null as empty too.
     */
    private String money;
    private long userId;
    /**
     * Coin balance from the selectCapitalByUserId reply. It is 0 until that reply arrives, so a
     * cap computed before then is 0.
     */
    private int goldNum;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_creat_curriculum_prize;
    }

    /**
     * ButterKnife.bind must come first because initEdmoney and the pickers' callbacks use the
     * bound views. Both the watcher and the balance reply recompute the cap, so tvMax ends up the
     * same whichever of price input and reply comes first.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // SPUtils is given 0L as the default, so a missing stored id gives userId 0.
        userId = (long) SPUtils.getParam(this, "userId", 0L);
        new TitleLeftHelper(this, "新建有奖课程");
        initTimePicker();
        initgold();//获取当前的购币数
        initEdmoney();
    }

    /**
     * 获取当前的购币数
     */
    private void initgold() {
        UserinfoRegister userinfo = new UserinfoRegister();
        userinfo.setUserId(userId);
        // The activity passes itself as the callback, so the reply reaches okResp under this same
        // path.
        OkHttpUtils.getInstance().post(this, "/user/selectCapitalByUserId.json", userinfo, this);
    }

    /**
     * 价格输入框监听
     */
    private void initEdmoney() {
        mEdMoneyPrize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field hides the cap row and clears money.
                if (s.length() == 0) {
                    mLlMaxPrize.setVisibility(View.GONE);
                    money = "";
                } else {
                    mLlMaxPrize.setVisibility(View.VISIBLE);
                    // Integer.parseInt throws NumberFormatException on text that is not a whole
                    // int, such as "1.5".
                    money = mEdMoneyPrize.getText().toString().trim();
                    // A price of 0 disables the cap field and shows a message instead of a number,
                    // since the cap formula divides by the price.
                    if (Integer.parseInt(money) == 0) {
                        mEdMaxPrize.setEnabled(false);
                        mTvMaxPrize.setText("不能设置报名人数");
                    } else {
                        mEdMaxPrize.setEnabled(true);
                        // Cap uses integer division, goldNum / (price * 2). With goldNum 100 and
                        // price 3, 100 / 6 gives 16.
                        tvMax = goldNum / (Integer.parseInt(money) * 2);
                        mTvMaxPrize.setText("最多" + tvMax + "人");
                    }

                }

            }
        });
    }

    /**
     * Builds three pickers with the same settings. They differ only in which TextView and
     * timestamp field their callback writes, and each stores the chosen Date as epoch
     * milliseconds.
     */
    private void initTimePicker() {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January here and 11 is December below. The two
        // calendars bound the range of every picker.
        calendar.set(1600, 0, 23);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(2222, 11, 28);
        pvStartTime = new TimePickerView.Builder(CreatCurriculumPrizeActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The formatted text is only for display. Submission compares and sends the
                // millisecond value from date.getTime().
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                mStartTimePrize.setText(sdf.format(date));
                startTime = date.getTime();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)//显示年月日时分
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentSize(20)//滚轮文字大小
                .isCyclic(true)//循环与否
                .setDate(nowCalendar)//默认选中当前时间
                .isCenterLabel(true)//label是否居中对齐显示
                .setRangDate(calendar, calendar2)//起始终止年月日设定
                .build();

        pvEndTime = new TimePickerView.Builder(CreatCurriculumPrizeActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                mEndTimePrize.setText(sdf.format(date));
                endTime = date.getTime();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)//显示年月日时分
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentSize(20)//滚轮文字大小
                .isCyclic(true)//循环与否
                .setDate(nowCalendar)//默认选中当前时间
                .isCenterLabel(true)//label是否居中对齐显示
                .setRangDate(calendar, calendar2)//起始终止年月日设定
                .build();

        //报名截止时间
        pvEnterStopTime = new TimePickerView.Builder(CreatCurriculumPrizeActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                mEnterstoptimePrize.setText(sdf.format(date));
                enterStopTime = date.getTime();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)//显示年月日时分
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentSize(20)//滚轮文字大小
                .isCyclic(true)//循环与否
                .setDate(nowCalendar)//默认选中当前时间
                .isCenterLabel(true)//label是否居中对齐显示
                .setRangDate(calendar, calendar2)//起始终止年月日设定
                .build();
    }

    /**
     * One handler for all routed clicks, switching on the view id. Ids with no matching case fall
     * through the switch and do nothing.
     */
    @OnClick({R.id.curr_starttime_prize, R.id.ll_video_live_prize, R.id.ll_video_voice_prize, R.id.curr_endtime_prize, R.id.curr_enterstoptime_prize, R.id.ed_title_prize, R.id.ed_describe_prize, R.id.start_time_prize, R.id.ed_money_prize, R.id.tv_next_prize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.curr_starttime_prize://开课时间
                // Hides the keyboard before a picker opens so the keyboard does not cover it.
                hideInputMethod();
                pvStartTime.show();
                break;
            case R.id.curr_endtime_prize://结束时间
                hideInputMethod();
                pvEndTime.show();
                break;
            case R.id.curr_enterstoptime_prize://报名截止时间
                hideInputMethod();
                pvEnterStopTime.show();
                break;
            case R.id.ll_video_live_prize://选择视频直播
                // clean resets both mode indicators to the unselected icon and gray text first, so
                // only the mode just chosen shows as selected.
                clean();
                way = 1;
                mCurrVideoIvPrize.setImageResource(R.mipmap.radio_yes);
                mCurrVideoTvPrize.setTextColor(black);
                break;
            case R.id.ll_video_voice_prize://选择语音直播
                clean();
                way = 2;
                mCurrVoiceIvPrize.setImageResource(R.mipmap.radio_yes);
                mCurrVoiceTvPrize.setTextColor(black);
                break;
            case R.id.ed_money_prize:
                // The scroll is posted to the view's queue instead of run inline, so it runs after
                // the current click has been handled.
                mScrollviewPrize.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollviewPrize.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });

                break;
            case R.id.tv_next_prize://下一步
                String title = mEdTitlePrize.getText().toString().trim();
                String describe = mEdDescribePrize.getText().toString().trim();
                String s = mEdMaxPrize.getText().toString().trim();
                // Any empty text, an unset money or a time still at 0 stops submission with one
                // general prompt. An empty cap field is caught here too.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(describe) || TextUtils.isEmpty(money) || TextUtils.isEmpty(s) || startTime == 0 || endTime == 0 || enterStopTime == 0) {
                    ToastUtil.toastSucess(this, "请完善信息");
                } else {
                    // A price of "0" passes the emptiness check above, so it is rejected
                    // separately here.
                    if (Integer.parseInt(money) == 0) {
                        ToastUtil.toastSucess(this, "课程金币不能小于1");
                    } else {
                        // All time checks use this one reading of the current time, so they agree
                        // with each other.
                        long currentTimeMillis = System.currentTimeMillis();
                        if (startTime < currentTimeMillis) {
                            ToastUtil.toastSucess(this, "开课时间不能小于当前时间");
                        } else if ((startTime - currentTimeMillis) > 0 && (startTime - currentTimeMillis) < 60 * 60 * 1000) {
                            ToastUtil.toastSucess(this, "开课时间要在一小时后");
                        } else if (enterStopTime < currentTimeMillis) {
                            ToastUtil.toastSucess(this, "报名截止时间不能小于当前时间");
                        } else if ((startTime - endTime) > 0) {
                            ToastUtil.toastSucess(this, "结束时间不能小于开课结束时间");
                        } else if ((endTime - enterStopTime) < 0) {
                            ToastUtil.toastSucess(this, "报名截止时间不能大于结束时间");
                        } else if (Integer.parseInt(s) > tvMax) {
                            ToastUtil.toastSucess(this, "最多为" + tvMax + "人");
                        } else {
                            // The price is sent multiplied by 10, so a price of 5 goes out as 50.
                            // The 2 and 0 arguments are fixed literals.
                            CourseReq course = new CourseReq(userId, startTime, title, way, 2, 0, Integer.parseInt(money) * 10, enterStopTime, endTime, describe, Integer.parseInt(s));
                            // JsonUtil serializes the course into the request body. The reply
                            // comes back to okResp under this path.
                            OkHttpUtils.getInstance().postString(this, "/course/createCourse.json", JsonUtil.toString(course), this);
                        }
                    }
                }
                break;
        }
    }

    private void clean() {
        mCurrVideoIvPrize.setImageResource(R.mipmap.radio_no);
        mCurrVideoTvPrize.setTextColor(gray);
        mCurrVoiceIvPrize.setImageResource(R.mipmap.radio_no);
        mCurrVoiceTvPrize.setTextColor(gray);
    }

    /**
     * Handles replies by request path. A failed create shows the server message, and a failed
     * balance request changes nothing.
     */
    @Override
    public void okResp(BaseResp resp) {

        switch (resp.getUrl()) {
            case "/course/createCourse.json":
                if (resp.isSuccess()) {
                    // courseId is read from the reply's data map and cast to String.
                    String courseId = (String) JsonUtil.getMapStr(resp.getData()).get("courseId");
                    ToastUtil.toastSucess(this, "创建成功");
                    // userId is narrowed to int for the next screen. finish then closes this form,
                    // so going back from the course screen does not return to it.
                    CourseMainActivityNew.start(this, courseId, (int) userId);
                    finish();
                } else {
                    ToastUtil.toastSucess(this, resp.getMessage());
                }
                break;
            case "/user/selectCapitalByUserId.json":
                if (resp.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(resp.getData());
                        // The balance sits under the "Capita" key of data. A missing key throws
                        // JSONException, which is only printed and leaves goldNum unchanged.
                        JSONObject user = jsonObject.getJSONObject("Capita");//拿到资金数据
                         goldNum = user.getInt("goldNum");//拿到用户金币数
                        // Recomputes the cap only if a nonzero price was typed before the reply
                        // arrived. Otherwise the watcher computes it on the next price edit.
                        if (!TextUtils.isEmpty(money) && Integer.parseInt(money) != 0) {
                            tvMax = goldNum / (Integer.parseInt(money) * 2);
                            mTvMaxPrize.setText("最多" + tvMax + "人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Uses the window token of the title field, which belongs to the same window as the other
     * fields. It also clears focus from the title field.
     */
    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEdTitlePrize.getWindowToken(), 0);
        mEdTitlePrize.clearFocus();
    }
}
