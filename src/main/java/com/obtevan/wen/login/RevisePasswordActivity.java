/*
 * Runs a phone-number screen in two modes: type "1" resets a password and type "2" registers an
 * account. The code button checks the phone, starts a 60-second countdown and requests an SMS
 * code. The submit button checks the phone, the password length and the code, then posts an update
 * or a register request. Every server reply comes back through okResp, keyed by URL. A successful
 * register posts a login, and a successful login stores the user data and calls doLogin for NIM.
 * isFisnsh blocks a second submit while one is in flight and is reset on each failure path.
 */
package com.obtevan.wen.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.app.ApplicationCache;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.AppManager;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.PhoneUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.live.liveui.helper.TitlerHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.UserResp;
import com.obtevan.wen.model.http_resquest.DengLuRegister;
import com.obtevan.wen.model.http_resquest.PhRegister;
import com.obtevan.wen.model.http_resquest.PhoneRegister;
import com.obtevan.wen.model.http_resquest.UpdatePARgister;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class RevisePasswordActivity extends BaseActivity {

    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.login_et_pwd)
    EditText loginEtPwd;
    @Bind(R.id.login_btn_code)
    Button loginBtnCode;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.login_layout_input)
    LinearLayout loginLayoutInput;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.iv_del)
    ImageView iv_del;
    /**
     * Intent extra key. Any value other than "1" or "2" changes no labels, and the submit branch
     * then sends no request.
     */
    private static String TYPE = "type";
    private String type;

    private static String PHONE = "PHONE";
    /**
     * Overwritten from et_phone on every tap of the code or submit button. The register reply
     * reuses it as the login name.
     */
    public String phone;

    /**
     * Filled from the login reply. theAccount and yxToken become the NIM account and token in
     * doLogin.
     */
    private int theAccount;
    private String yxToken;
    private long id;

    /**
     * Written to SPUtils after login. For a phone registration these are the phone number and
     * null.
     */
    private String thirdPartyId;
    private String thirdPartyType;
    @Bind(R.id.et_phone)
    EditText et_phone;
    /**
     * Set to false when a request is sent. It goes back to true on a failed register, update or
     * login, and when the NIM login fails or throws.
     */
    private boolean isFisnsh = true;
    @Override
    public int getContentViewRes() {
        return R.layout.activity_revise_password;
    }

    /**
     * 打开本页，type 为 "1" 时找回密码，为 "2" 时手机注册
     */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent();
        intent.putExtra(TYPE, type);
        intent.setClass(context, RevisePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Must run before any view field is used below, including the label changes in this
        // method.
        ButterKnife.bind(this);

        type = getIntent().getStringExtra(TYPE);

        if ("1".equals(type)) {
            new TitlerHelper(this, "找回密码");
            btnLogin.setText("完成");
            tvText.setVisibility(View.GONE);

        } else if ("2".equals(type)) {
            new TitlerHelper(this, "手机注册");
            btnLogin.setText("提交注册");

        }
    }

    @Override
    public void okResp(BaseResp baseResp) {
        // Replies to every request land here because this activity is passed as the callback to
        // OkHttpUtils. A URL not listed is ignored.
        switch (baseResp.getUrl()) {
            case "/user/getSmsValidateCode.json":
                if (baseResp.isSuccess()) {
                    if (baseResp.getMessage() != null) {
                    }
                } else {
                    // The countdown was already started in onClick, so it keeps running even when
                    // sending the code fails.
                    ToastUtil.toast(this, baseResp.getMessage());
                }
                break;
            case "/user/register.json":
                if (baseResp.isSuccess()) {
                    // The spinner stays up through the login request and the NIM login. It is
                    // dismissed in the login failure branch or in a doLogin callback.
                    showLoading();
                    String password = et_pwd.getText().toString().trim();
                    thirdPartyId = phone;
                    thirdPartyType = null; // a phone login has no third-party type, and the password is not stored
                    // Logs in with the phone and the password just registered. The password is
                    // read again from et_pwd when the reply arrives.
                    PhRegister phRegister = new PhRegister(phone, password);
                    OkHttpUtils.getInstance().postString(this, "/user/login.json", JsonUtil.toString(phRegister), this);
                } else {
                    isFisnsh = true;

                    // Shown centred on screen, unlike the ToastUtil messages on the other failure
                    // paths.
                    Toast toast = Toast.makeText(this, baseResp.getMessage(), Toast. LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.setText(baseResp.getMessage());
                    toast.show();
                }

                break;
            case "/user/updateUserPassword.json":
                if (baseResp.isSuccess()) {
                    Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                    // Opens the phone login screen and asks AppManager to finish its tracked
                    // activities.
                    startActivity(new Intent(this, LoginActivityPhone.class));
                    AppManager.getAppManager().finishAllActivity();
                } else {
                    isFisnsh = true;
                    ToastUtil.toast(this, baseResp.getMessage());
                }
                break;
            case "/user/login.json":
                if (baseResp.isSuccess()) {
                    // The reply's data payload is parsed as a UserResp, and its user carries the
                    // id, account number and NIM token.
                    UserResp loginResp = JsonUtil.getObj(baseResp.getData(), UserResp.class);

                    id = loginResp.getUser().getId();
                    theAccount = loginResp.getUser().getTheAccount();
                    yxToken = loginResp.getUser().getYxToken();
                    SPUtils.setParam(this, "userId", id);
                    SPUtils.setParam(this, "thirdPartyId", thirdPartyId);
                    SPUtils.setParam(this, "thirdPartyType", thirdPartyType);
                    // The numeric account is turned into a string because NIM's LoginInfo takes
                    // string credentials.
                    doLogin(String.valueOf(theAccount), yxToken);
                } else {
                    dismissLoading();
                    isFisnsh = true;
                    ToastUtil.toast(this, baseResp.getMessage());
                }
                break;
        }
    }

    /**
     * Logs into NIM asynchronously. On success it stores the account and token, opens
     * Perfect_InfoActivity and finishes this page. On failure or exception it stays here, hides
     * the spinner and allows another submit.
     */
    public void doLogin(final String account, final String token) {
        // 登录
        LoginInfo info = new LoginInfo(account, token);

        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        dismissLoading();
                        ToastUtil.toast(RevisePasswordActivity.this, "登陆成功");
                        ApplicationCache.setAccount(account);
                        SPUtils.setParam(RevisePasswordActivity.this, "theAccount", account);
                        SPUtils.setParam(RevisePasswordActivity.this, "yxToken", token);
                        Perfect_InfoActivity.startActivity(RevisePasswordActivity.this);
                        RevisePasswordActivity.this.finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        dismissLoading();
                        isFisnsh = true;
                        ToastUtil.toast(RevisePasswordActivity.this, "登录失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        dismissLoading();
                        isFisnsh = true;
                        ToastUtil.toast(RevisePasswordActivity.this, "登录异常");
                    }
                };
        // login returns a future, and the callback is attached to that result.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    @OnClick({R.id.login_btn_code, R.id.btn_login, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn_code:
                // An invalid number clears the field and returns before the countdown starts or
                // any request is sent.
                phone = et_phone.getText().toString().trim();
                if (!PhoneUtil.isMobileNO(phone)) {
                    et_phone.setText("");
                    ToastUtil.toastSucess(this, "手机号码输入错误");
                    return;
                }
                // The countdown starts before the SMS request is posted, so the button is locked
                // for 60 s whatever the reply.
                getCode();
                PhoneRegister getRegister = new PhoneRegister();
                getRegister.setPhoneNum(phone);
                OkHttpUtils.getInstance().post(this, "/user/getSmsValidateCode.json", getRegister, this);
                break;
            case R.id.btn_login:
                // Checks run in order: phone, then the trimmed password length (6 to 20 inclusive,
                // so 5 characters is rejected and 20 accepted), then a non-empty code. Each
                // failure shows its own message and returns.
                String password = et_pwd.getText().toString().trim();
                String code = loginEtPwd.getText().toString().trim();

                phone = et_phone.getText().toString().trim();
                if (!PhoneUtil.isMobileNO(phone)) {
                    et_phone.setText("");
                    ToastUtil.toastSucess(this, "手机号码输入错误");
                    return;
                }
                if (password.length() >= 6 && password.length() <= 20) {

                } else {
                    Toast.makeText(this, "请控制密码长度为6—20位", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (code.length() == 0) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
 // A tap while a request is in flight does nothing and shows no message.
 if (isFisnsh){
     isFisnsh = false;
     if ("1".equals(type)) {
         //修改密码

         UpdatePARgister updatePARgister = new UpdatePARgister(id, phone, password, code);
         // Sends the id field, which only the login reply assigns.
         OkHttpUtils.getInstance().post(this, "/user/updateUserPassword.json", updatePARgister, this);

     } else if ("2".equals(type)) {
         //注册
         DengLuRegister register = new DengLuRegister();
         register.setUsername(phone);
         // Reads the same trimmed text as the password and code locals above.
         register.setPassword(et_pwd.getText().toString().trim());
         register.setVerification(loginEtPwd.getText().toString().trim());
         OkHttpUtils.getInstance().post(this, "/user/register.json", register, this);
     }
 }

                break;
            case R.id.iv_del:
                // Sends one DEL key-down to the password field, which removes one character as a
                // backspace would.
                et_pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                break;
        }
    }

    /**
     * Creates a new 60-second timer that ticks once per second, and nothing keeps a reference to
     * it. Each tick shows the whole seconds left: 45500 ms remaining becomes 45500 / 1000 = 45.
     */
    public void getCode() {
        CountDownTimer timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                loginBtnCode.setText((millisUntilFinished / 1000) + "s后重新发送");
                // Disabling on every tick keeps the button locked for the whole countdown.
                loginBtnCode.setEnabled(false);
                loginBtnCode.setBackgroundResource(R.drawable.shape_8b8b8b_round_px100);
            }

            @Override
            public void onFinish() {
                // Restores the label, the enabled state and the active background once the 60 s
                // have passed.
                loginBtnCode.setText("获取验证码");
                loginBtnCode.setEnabled(true);
                loginBtnCode.setBackgroundResource(R.drawable.shape_f55f00_round_px100);
            }
        };
        timer.start();

    }
}
