/*
 * Screen for creating a live room or editing an existing one. The user picks one of three room
 * types, a category from another screen, a WeChat id, and a phone number with an SMS code, then
 * submits from the title bar. init reads the saved user id and account and, when a liveBundle
 * extra is present, prefills type, category and WeChat id and keeps courseId. On submit, onClick
 * sends an update request when courseId is non-zero and a create request otherwise. okResp handles
 * both replies by url and closes the screen on success.
 */
package com.obtevan.wen.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.PhoneUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.live.util.log.LogUtil;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.BaseUserInfoReq;
import com.obtevan.wen.model.http_resquest.PhoneRegister;
import com.obtevan.wen.model.http_resquest.SetLiveReq;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatLiveActivity extends BaseActivity {

    /**
     * Read from saved preferences in init; userId defaults to 0 and account to an empty string
     * when nothing was saved.
     */
    public long userId;
    public String account;
    @Bind(R.id.creat_live_lecturer)
    LinearLayout creat_live_lecturer;
    @Bind(R.id.creat_live_mechanism)
    LinearLayout creat_live_mechanism;
    @Bind(R.id.creat_live_audience)
    LinearLayout creat_live_audience;
    @Bind(R.id.iv_lecturer)
    ImageView iv_lecturer;
    @Bind(R.id.iv_mechanism)
    ImageView iv_mechanism;
    @Bind(R.id.iv_audience)
    ImageView iv_audience;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.ll_follow)
    LinearLayout ll_follow;
    @Bind(R.id.follow_iv)
    ImageView follow_iv;
    @Bind(R.id.renzheng_code)
    EditText renzheng_code;
    @Bind(R.id.et_weixinCode)
    EditText et_weixinCode;
    @Bind(R.id.type)
    TextView tvType;
    @BindColor(R.color._f55f00)
    int org;
    /**
     * Toggled by the follow row to switch its radio icon.
     */
    private boolean isCheck = false;
    /**
     * Room type: 0, 1 or 2 for the creat_live_lecturer, creat_live_mechanism and
     * creat_live_audience rows; sent with both create and update requests.
     */
    private int liveType = 0;
    /**
     * Set from liveBundle or from the category picker's result, and stays 0 when neither supplied
     * one.
     */
    private long categoryId;
    @BindColor(R.color._8b8b8b)
    int gray;
    @Bind(R.id.yanzheng_phone)
    EditText et_yanzheng_phone;
    /**
     * Non-zero only when liveBundle carried one; on submit it decides between updating that room
     * and creating a new one.
     */
    private long courseId;
    private  String weChat;
    /**
     * Holds the latest SMS countdown so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;


    @Override
    public int getContentViewRes() {
        return R.layout.activity_creat_live;
    }

    @Override
    public void init() {
        // Binding comes first because the title text color and the prefill below use the bound
        // views and colors.
        ButterKnife.bind(this);
        TitlerWhiteHelper helper = new TitlerWhiteHelper(this,"直播间创建");
        TextView rightText = helper.getRightText();
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("提交");
        rightText.setTextColor(org);
        // Read with a 0L default so the cast to long works; account is later parsed to a number
        // for the create request.
        userId = (long) SPUtils.getParam(this, "userId", 0L);
        account = (String) SPUtils.getParam(this, "theAccount", "");
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("liveBundle");
        // Without the bundle, courseId stays 0 so submit creates a room, and the type icons keep
        // their layout state.
        if (bundle!=null){
            courseId = bundle.getLong("courseId",0);
            liveType=bundle.getInt("liveType");
            categoryId = bundle.getLong("categoryId",0);
            weChat =bundle.getString("wxChat");
            // All three icons are cleared first, so a liveType outside 0..2 leaves none selected.
            cleck();
            switch (liveType) {
                case 0:
                    iv_lecturer.setImageResource(R.mipmap.radio_yes);
                    break;
                case 1:
                    iv_mechanism.setImageResource(R.mipmap.radio_yes);
                    break;
                case 2:
                    iv_audience.setImageResource(R.mipmap.radio_yes);
                    break;
            }
            et_weixinCode.setText(weChat);
        }


    }

    @OnClick({R.id.creat_live_lecturer, R.id.creat_live_mechanism, R.id.creat_live_audience, R.id.title_right_white,
            R.id.tv_code, R.id.ll_follow,R.id.live_type})
    public void onClick(View view) {
        // One handler serves every bound click, and the views are told apart by id.
        switch (view.getId()) {
            // Each type row clears all three icons, marks its own and records the matching
            // liveType, so exactly one row looks selected.
            case R.id.creat_live_lecturer:
                cleck();
                iv_lecturer.setImageResource(R.mipmap.radio_yes);
                this.liveType=0;
                break;
            case R.id.creat_live_mechanism:
                cleck();
                iv_mechanism.setImageResource(R.mipmap.radio_yes);
                this.liveType=1;
                break;
            case R.id.creat_live_audience:
                cleck();
                iv_audience.setImageResource(R.mipmap.radio_yes);
                this.liveType=2;
                break;

            case R.id.title_right_white:
                // Fields are trimmed so input of only spaces counts as empty in the checks below.
                String phone = et_yanzheng_phone.getText().toString().trim();
                String code = renzheng_code.getText().toString().trim();
                String categoryName = tvType.getText().toString().trim();
                String weChatCode = et_weixinCode.getText().toString().trim();
                //点击提交
                if (TextUtils.isEmpty(phone)) {
                    // Checks stop at the first empty field, phone first, so only one message shows
                    // per tap; an empty categoryName means no category label has been set yet.
                    ToastUtil.toastSucess(this, "手机号不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.toastSucess(this, "验证码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(categoryName)) {
                    ToastUtil.toastSucess(this, "直播间分类不能为空");
                    return;
                }

                if (TextUtils.isEmpty(weChatCode)) {
                    ToastUtil.toastSucess(this, "微信号不能为空!");
                    return;
                }
                //提交直播间数据：已有直播间则修改，否则新建
                showLoading();
                // The update request carries only id, type, WeChat id and category; phone and code
                // must be non-empty above but are not sent.
                if (courseId!=0){
                    SetLiveReq setLiveReq = new SetLiveReq();
                    setLiveReq.setId(courseId);
                    setLiveReq.setLiveType(liveType);
                    setLiveReq.setWeChat(weChatCode);
                    setLiveReq.setCategoryId(categoryId);
                    // Passing this as callback routes the reply to okResp, which matches it by
                    // this same url string.
                    OkHttpUtils.getInstance().postString(this, "/liveRoom/updateLiveRoom.json", JsonUtil.toString(setLiveReq), this);
                }else {
                    // Account, phone and code must be plain digits, and the code must fit in an
                    // int; otherwise no request is sent.
                    BaseUserInfoReq baseUserInfoReq = new BaseUserInfoReq();
                    try {
                        baseUserInfoReq.setUserId(userId);
                        baseUserInfoReq.setUserAccount(Long.parseLong(account));
                        baseUserInfoReq.setLiveType(liveType);
                        baseUserInfoReq.setCategoryId(categoryId);
                        baseUserInfoReq.setWeChat(weChatCode);
                        baseUserInfoReq.setPhoneNum(Long.parseLong(phone));
                        baseUserInfoReq.setVerificationCode(Integer.parseInt(code));
                    } catch (NumberFormatException e) {
                        // The loading view shown above must be dismissed here, because no request
                        // goes out and okResp will not run to dismiss it.
                        dismissLoading();
                        ToastUtil.toast(this, "请输入正确的手机号和验证码");
                        return;
                    }
                    OkHttpUtils.getInstance().postString(this, "/liveRoom/createNewLiveRoom.json", JsonUtil.toString(baseUserInfoReq), this);
                }

                break;
            case R.id.tv_code:
                String codePhone = et_yanzheng_phone.getText().toString().trim();
                //判断手机号是否合格  true合格  false 不合格
                boolean result = PhoneUtil.isMobileNO(codePhone);
                //手机号码合格以后开始获取验证码
                if (!result) {
                    ToastUtil.toast(this, "请输入正确的手机号");
                } else {
                    //点击验证码后开始设置文字    可获取状态   不可获取状态
                    getCode();
                    //发送获取验证码请求
                    PhoneRegister phoneRegister = new PhoneRegister();
                    phoneRegister.setPhoneNum(codePhone);
                    // okResp has no case for this url, so its reply falls through the switch
                    // there.
                    OkHttpUtils.getInstance().post(this, "/user/getSmsValidateCode.json", phoneRegister,this);
                }
                break;
            case R.id.ll_follow:
                // Flips on every tap; the icon shows radio_yes while isCheck is true and radio_no
                // otherwise.
                isCheck = !isCheck;
                if (isCheck) {
                    follow_iv.setImageResource(R.mipmap.radio_yes);
                } else {
                    follow_iv.setImageResource(R.mipmap.radio_no);
                }
                break;
            case R.id.live_type:
                TypeOfCourseActivity.startActivty(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK is taken, so a cancelled pick leaves the previous
        // category and label unchanged.
        if (requestCode == 0x004d && resultCode == RESULT_OK) {
            String choiceString = data.getStringExtra("choiceString");
            // The id and the label update together, so a set label goes with a picked id; a
            // missing extra gives 0.
            this.categoryId = data.getLongExtra("categoryId",0);
            tvType.setText(choiceString);

        }
    }

    /**
     * Resets all three type icons to unselected, and callers then mark one.
     */
    public void cleck() {
        this.iv_lecturer.setImageResource(R.mipmap.radio_no);
        this.iv_mechanism.setImageResource(R.mipmap.radio_no);
        this.iv_audience.setImageResource(R.mipmap.radio_no);
    }
    //点击发送验证码后变换验证码成内容
    public void getCode() {
        // Runs 60,000 ms with a tick every 1,000 ms, and the label shows whole seconds left
        // (45,300 ms left shows 45s). The view stays disabled and gray until onFinish restores the
        // text, the enabled state and the org color.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_code.setText(millisUntilFinished / 1000 + "s后重新发送");
                // Disabling blocks further taps, so a new timer and SMS request cannot start until
                // this one finishes.
                tv_code.setEnabled(false);
                tv_code.setTextColor(gray);
            }

            @Override
            public void onFinish() {
                tv_code.setText("获取验证码");
                tv_code.setEnabled(true);
                tv_code.setTextColor(org);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Null when no code was requested; cancelling stops ticks that would otherwise keep
        // changing tv_code after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void okResp(BaseResp baseResp) {
        // Replies are routed by the url they were posted to, and any other url is ignored here.
        switch (baseResp.getUrl()) {
            case "/liveRoom/createNewLiveRoom.json":
                // Dismissed before checking success so the loading view goes away after every
                // create reply.
                dismissLoading();
                if (baseResp.isSuccess()) {
                    try {
                        // The new room's id is read from data.liveRoom.id and saved under courseId
                        // in preferences.
                        JSONObject jsonObject = new JSONObject(baseResp.getData());
                        JSONObject liveObject = jsonObject.getJSONObject("liveRoom");
                        LogUtil.e("log id",liveObject.getInt("id")+"");
                        SPUtils.setParam(this,"courseId",liveObject.getLong("id"));
                        // -1 is RESULT_OK, telling the caller a room was created.
                        setResult(-1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ToastUtil.toastSucess(this, baseResp.getMessage());
                    finish();
                } else {
                    ToastUtil.toastSucess(this, baseResp.getMessage());
                }
                break;
            case "/liveRoom/updateLiveRoom.json":
                // On a failed update the loading view is dismissed, the server message is shown
                // and the screen stays open.
                dismissLoading();
                // On success a fixed message is shown instead of the server's and the screen
                // closes; no result is set for the caller.
                if (baseResp.isSuccess()){
                    ToastUtil.toastSucess(this, "修改成功");
                    finish();
                } else {
                    ToastUtil.toastSucess(this, baseResp.getMessage());
                }
                break;
        }
    }
}
