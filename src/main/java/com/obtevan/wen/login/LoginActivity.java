/*
 * Handles third-party login. A tap on the WeChat image starts OAuth through the share SDK;
 * umAuthListener turns the platform's reply into a register request for that platform, and okResp,
 * keyed by request path, answers each successful register with a login request built from the
 * returned third-party id and type. A successful login stores the user id, account and token in
 * shared preferences and static holders, opens the main screen, finishes, and signs in to the
 * messaging SDK with that account and token. The phone image opens a separate phone login screen.
 */
package com.obtevan.wen.login;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.activity.MainActivity;
import com.obtevan.wen.common.app.ApplicationCache;
import com.obtevan.wen.common.constant.UserInfoContant;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.UserResp;
import com.obtevan.wen.model.http_resquest.QQRegister;
import com.obtevan.wen.model.http_resquest.ThirdRegister;
import com.obtevan.wen.model.http_resquest.WXRegister;
import com.obtevan.wen.model.http_resquest.WeiBoRegister;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.iv_weixinLogin)
    ImageView ivWeixinLogin;
    @Bind(R.id.iv_phoneLogin)
    ImageView ivPhoneLogin;
    /**
     * Set in init; onClick and onActivityResult both use it.
     */
    private UMShareAPI mShareAPI = null;
    /**
     * Set to WEIXIN in onClick before auth starts.
     */
    SHARE_MEDIA platform = null;
    /**
     * WeChat needs two onComplete rounds. The first comes from doOauthVerify and requests the
     * profile with this same listener; the second posts that profile. onClick sets the flag back
     * to true before each WeChat auth.
     */
    public boolean isFirst = true;


    /**
     * One listener serves both the auth and the profile request, and every result is sorted by
     * platform: QQ and SINA post their tokens to their register paths at once, while WEIXIN goes
     * through two rounds guarded by isFirst.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (platform == SHARE_MEDIA.QQ) {
                QQRegister qqRegister = new QQRegister();
                // QQ registration sends only the openid and access_token entries of the returned
                // map.
                qqRegister.setOpenid(data.get("openid"));
                qqRegister.setAccess_token(data.get("access_token"));
                OkHttpUtils.getInstance().post(LoginActivity.this, "/user/qqRegister.json", qqRegister, LoginActivity.this);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                // Restores the image and hides the spinner on both WeChat rounds, so the second
                // round runs with no loading indicator.
                ivWeixinLogin.setClickable(true);
                dismissLoading();
                WXRegister wxRegister = new WXRegister();
                if (isFirst) {
                    // 首次授权回调后再获取一次用户信息
                    mShareAPI.getPlatformInfo(LoginActivity.this, platform, this);
                    isFirst = false;
                } else {
                    // The second round's map is the profile, serialized whole to JSON as the
                    // register value.
                    wxRegister.setValue(JsonUtil.toString(data));
                    OkHttpUtils.getInstance().post(LoginActivity.this, "/user/wxRegister.json", wxRegister, LoginActivity.this);
                }

            } else if (platform == SHARE_MEDIA.SINA) {
                WeiBoRegister weiBoRegister = new WeiBoRegister();
                weiBoRegister.setAccess_token(data.get("access_token"));
                weiBoRegister.setUid(data.get("uid"));
                // Weibo is posted as a JSON string body through postString, unlike QQ and WeChat,
                // which pass the request object to post.
                OkHttpUtils.getInstance().postString(LoginActivity.this, "/user/wbRegister.json", JsonUtil.toString(weiBoRegister), LoginActivity.this);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Errors and cancels both re-enable the WeChat image disabled in onClick and hide the
            // spinner.
            ivWeixinLogin.setClickable(true);
            dismissLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
            ivWeixinLogin.setClickable(true);
            dismissLoading();
        }
    };

    /**
     * thirdPartyId and thirdPartyType are kept from the register reply because the later login
     * reply is stored together with them.
     */
    private long id;
    private String thirdPartyId;
    private String thirdPartyType;
    private int theAccount;
    private String yxToken;

    @Override
    public int getContentViewRes() {
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        mShareAPI = UMShareAPI.get(this);
    }


    @Override
    public void okResp(BaseResp baseResp) {
        switch (baseResp.getUrl()) {

            case "/user/qqRegister.json":
                if (baseResp.isSuccess()) {
                    // The register reply's user carries the id and the third-party id and type;
                    // the last two are sent to /user/login.json to start the session.
                    UserResp userResp = JsonUtil.getObj(baseResp.getData(), UserResp.class);
                    id = userResp.getUser().getId();
                    thirdPartyId = userResp.getUser().getThirdPartyId();
                    thirdPartyType = userResp.getUser().getThirdPartyType();
                    ThirdRegister thirdRegister = new ThirdRegister(thirdPartyId, thirdPartyType);
                    OkHttpUtils.getInstance().postString(this, "/user/login.json", JsonUtil.toString(thirdRegister), this);
                } else
                    Toast.makeText(this, baseResp.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            // Same handling as QQ: keep the user's ids and request login.
            case "/user/wxRegister.json":
                if (baseResp.isSuccess()) {
                    UserResp userResp = JsonUtil.getObj(baseResp.getData(), UserResp.class);
                    id = userResp.getUser().getId();
                    thirdPartyId = userResp.getUser().getThirdPartyId();
                    thirdPartyType = userResp.getUser().getThirdPartyType();
                    ThirdRegister thirdRegister = new ThirdRegister(thirdPartyId, thirdPartyType);
                    OkHttpUtils.getInstance().postString(this, "/user/login.json", JsonUtil.toString(thirdRegister), this);
                } else
                    Toast.makeText(this, baseResp.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case "/user/wbRegister.json":
                if (baseResp.isSuccess()) {
                    UserResp userResp = JsonUtil.getObj(baseResp.getData(), UserResp.class);
                    id = userResp.getUser().getId();
                    thirdPartyId = userResp.getUser().getThirdPartyId();
                    thirdPartyType = userResp.getUser().getThirdPartyType();
                    ThirdRegister thirdRegister = new ThirdRegister(thirdPartyId, thirdPartyType);
                    OkHttpUtils.getInstance().postString(this, "/user/login.json", JsonUtil.toString(thirdRegister), this);
                } else
                    Toast.makeText(this, baseResp.getMessage(), Toast.LENGTH_SHORT).show();
                break;

            case "/user/login.json":
                // The spinner is hidden before the success check, so a failed login also clears
                // it.
                dismissLoading();
                if (baseResp.isSuccess()) {
                    UserResp userResp = JsonUtil.getObj(baseResp.getData(), UserResp.class);
                    id = userResp.getUser().getId();
                    theAccount = userResp.getUser().getTheAccount();
                    yxToken = userResp.getUser().getYxToken();
                    // userId is stored as a long, while theAccount and yxToken are stored as
                    // strings, so a null token is saved as the text "null".
                    SPUtils.setParam(this, "userId", id);
                    SPUtils.setParam(this, "thirdPartyId", thirdPartyId);
                    SPUtils.setParam(this, "thirdPartyType", thirdPartyType);
                    ApplicationCache.setAccount("" + theAccount);
                    SPUtils.setParam(this, "theAccount", "" + theAccount);
                    SPUtils.setParam(this, "yxToken", "" + yxToken);
                    // The static holders are set alongside the preferences, so both carry the same
                    // id and account.
                    UserInfoContant.userId = id;
                    UserInfoContant.theAccount = String.valueOf(theAccount);
                    MainActivity.startActivity(LoginActivity.this);
                    finish();
                    // Runs after finish, with the account and token just read from the login
                    // reply; its outcome only surfaces as a toast on failure or exception.
                    doLogin(String.valueOf(theAccount), yxToken);
                } else {
                    ToastUtil.toastSucess(this, baseResp.getMessage());
                }
                break;
            default:
                break;
        }
    }


    public void doLogin(String account, String token) {
        // The messaging SDK signs in with the account number as text and the yxToken from the
        // login reply.
        LoginInfo info = new LoginInfo(account, token);

        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                    }

                    @Override
                    public void onFailed(int code) {
                        ToastUtil.toast(LoginActivity.this, "登录失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastUtil.toast(LoginActivity.this, "登录异常");
                    }
                };
        // 调用SDK登录接口

        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    @OnClick({R.id.iv_weixinLogin, R.id.iv_phoneLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_weixinLogin:
                // The image stays unclickable until the listener's complete, error or cancel
                // callback, which blocks a second auth while one is running.
                ivWeixinLogin.setClickable(false);
                platform = SHARE_MEDIA.WEIXIN;
                // Resetting isFirst makes each new WeChat attempt start again with the
                // profile-fetch round.
                isFirst = true;
                mShareAPI.doOauthVerify(this, platform, umAuthListener);
                showLoading();
                break;
            case R.id.iv_phoneLogin:
                startActivity(new Intent(this, LoginActivityPhone.class));
                break;

            default:
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results coming back from the other app arrive here; passing them to the share SDK is how
        // umAuthListener receives them.
        mShareAPI.onActivityResult(requestCode, resultCode, data);

    }
}
