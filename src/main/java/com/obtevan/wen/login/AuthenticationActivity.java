/*
 * Lets a logged-in user bind a phone number, then routes them by their authentication state. The
 * send-code button first asks the server whether the number is taken. Only a failed lookup starts
 * the countdown and requests an SMS code. The bind button sends userId, number and code to
 * updateUser, and success triggers searchAuthentByUserId. That reply either returns result 99 to
 * the caller or opens CertificationActivity. Every reply comes back through okResp, keyed by
 * request path, and the phone field carries the number between steps.
 */
package com.obtevan.wen.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.PhoneUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.AuthenticationReq;
import com.obtevan.wen.model.http_resquest.GetUserByUsernameReq;
import com.obtevan.wen.model.http_resquest.IntoRoomReq;
import com.obtevan.wen.model.http_resquest.PhoneRegister;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationActivity extends BaseActivity {
    @Bind(R.id.renzheng_bt)
    Button renzheng_bt;
    @Bind(R.id.yanzheng_phone)
    EditText yanzheng_phone;
    @Bind(R.id.renzheng_bangding)
    Button renzheng_bangding;
    /**
     * 验证码输入框
     **/
    @Bind(R.id.renzheng_code)
    EditText renzheng_code;
    private String phone;

    private long userId;

    private CountDownTimer cdt;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_authentication;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        new TitlerWhiteHelper(this, "手机认证");
        // userId is 0 when none is stored, and that value is sent as is in both the update and the
        // lookup requests.
        userId = (long) SPUtils.getParam(this, "userId", 0L);
    }

    @Override
    public void okResp(BaseResp baseResp) {
        switch (baseResp.getUrl()) {
            case "/user/getSmsValidateCode.json":
                break;
            case "/user/getUserByUsername.json":
                // A successful lookup means the number already belongs to an account, so no code
                // is sent. Only a failed lookup starts the 60-second countdown and requests an SMS
                // code for the stored phone.
                if (baseResp.isSuccess()) {
                    ToastUtil.toastSucess(this, "改手机号已经被绑定，请更改");
                } else {
                    getCode();
                    PhoneRegister phoneRegister = new PhoneRegister();
                    phoneRegister.setPhoneNum(phone);
                    OkHttpUtils.getInstance().post(this, "/user/getSmsValidateCode.json", phoneRegister, this);

                }
                break;
            case "/user/updateUser.json":
                if (baseResp.isSuccess()) {
                    // phone is read from the field again here because CertificationActivity
                    // receives it after the lookup below.
                    phone = yanzheng_phone.getText().toString().trim();
                    ToastUtil.toastSucess(this, "绑定成功");
                    IntoRoomReq intoRoomReq = new IntoRoomReq();
                    intoRoomReq.setUserId(userId);
                    OkHttpUtils.getInstance().post(this, "/user/searchAuthentByUserId.json", intoRoomReq, this);
                } else {
                    ToastUtil.toastSucess(this, baseResp.getMessage());
                }
                break;
            case "/user/searchAuthentByUserId.json":
                if (baseResp.isSuccess()) {
                    try {
                        // An empty JSON object means there is no authentication record and goes
                        // straight to certification. With a record, state 1 ends with result code
                        // 99 and isuccess true, and any other state opens certification. A missing
                        // authent key makes getJSONObject throw, which the catch only prints, so
                        // the screen stays open. A reply that is not a success does nothing.
                        if (!baseResp.getData().equals("{}")) {
                            JSONObject jsonObject = new JSONObject(baseResp.getData());
                            if (jsonObject.getJSONObject("authent") != null) {
                                int state = jsonObject.getJSONObject("authent").getInt("state");
                                if (state == 1) {
                                    Intent intent = new Intent();
                                    intent.putExtra("isuccess", true);
                                    setResult(99, intent);
                                    finish();
                                } else {
                                    //进入到跳转认证页面
                                    CertificationActivity.startActivity(this, phone, "");
                                    finish();
                                }
                            }
                        } else {
                            //进入到跳转认证页面
                            CertificationActivity.startActivity(this, phone, "");
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    @OnClick({R.id.renzheng_bangding, R.id.renzheng_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.renzheng_bangding:
                // The bind path reads both fields fresh and needs a non-empty code and a number
                // accepted by isMobileNO. The number is sent as a long, and Long.parseLong throws
                // on any non-digit character.
                String str=renzheng_code.getText().toString().trim();
                String phone=yanzheng_phone.getText().toString().trim();
                if (TextUtils.isEmpty(str)){
                    ToastUtil.toastSucess(this,"验证码不能为空");
                }else if (!PhoneUtil.isMobileNO(phone)){
                    ToastUtil.toastSucess(this,"请输入正确的手机号");
                }else if (TextUtils.isEmpty(phone)){
                    ToastUtil.toastSucess(this,"手机号不能为空");
                }else {
                    AuthenticationReq authenticationReq = new AuthenticationReq(userId, Long.parseLong(phone), str);
                    OkHttpUtils.getInstance().post(this, "/user/updateUser.json", authenticationReq, this);
                }
                break;
            case R.id.renzheng_bt:
                // The local phone declared in the first case is still in scope throughout this
                // switch block, so this assigns that local, not the field. this.phone below copies
                // it into the field for okResp.
                phone = yanzheng_phone.getText().toString().trim();
                if (!PhoneUtil.isMobileNO(phone)) {
                    ToastUtil.toastSucess(this, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.toastSucess(this, "手机号不能为空");
                } else {
                    // the SMS request sent after this lookup reads the number from the field
                    this.phone = phone;
                    GetUserByUsernameReq getUserByUsernameReq = new GetUserByUsernameReq();
                    getUserByUsernameReq.setUsername(phone);
                    OkHttpUtils.getInstance().post(this, "/user/getUserByUsername.json", getUserByUsernameReq, this);
                }
                break;
        }
    }

    /**
     * Each call makes a new timer that is kept in a field, so it can be cancelled. The button stays
     * disabled until onFinish, which blocks repeat sends. For example, 42500 ms left shows
     * "42s后重新发送".
     */
    public void getCode() {
        // Cancelling the old timer first keeps two countdowns from writing to the button at the
        // same time.
        if (cdt != null) {
            cdt.cancel();
        }
        cdt = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                renzheng_bt.setText((millisUntilFinished / 1000) + "s后重新发送");
                renzheng_bt.setEnabled(false);
                renzheng_bt.setBackgroundResource(R.drawable.shape_gary_control);
            }

            @Override
            public void onFinish() {
                renzheng_bt.setText("获取验证码");
                renzheng_bt.setEnabled(true);
                renzheng_bt.setBackgroundResource(R.drawable.shape_yellow_control);
            }

        };
        cdt.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick from touching the button after the activity is destroyed.
        if (cdt != null) {
            cdt.cancel();
        }
        super.onDestroy();
    }
}
