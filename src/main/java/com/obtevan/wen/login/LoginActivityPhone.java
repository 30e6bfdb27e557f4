/*
 * Logs a user in by phone number and password, or through QQ, Weibo or WeChat authorization, then
 * signs into the NetEase messaging service. Clicks either validate the phone form and post it to
 * /user/login.json, or start a Umeng authorization whose listener posts the platform's tokens to a
 * per-platform register endpoint. okResp receives server replies keyed by URL. A successful
 * register reply triggers a second /user/login.json request with the returned third-party id and
 * type. A successful login reply saves ids and token to preferences, opens the main screen, closes
 * this one and calls doLogin. The fields id, thirdPartyId, thirdPartyType, theAccount and yxToken
 * carry values between these asynchronous steps.
 */
package com.obtevan.wen.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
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
import com.obtevan.wen.activity.MainActivity;
import com.obtevan.wen.common.app.ApplicationCache;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.PhoneUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.UserResp;
import com.obtevan.wen.model.http_resquest.PhRegister;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginActivityPhone extends BaseActivity {

	@Bind(R.id.phone)
	EditText phone;
	@Bind(R.id.iv_logo_yan)
	ImageView ivLogoYan;
	@Bind(R.id.pwd)
	EditText pwd;
	@Bind(R.id.btn_login)
	Button btnLogin;
	@Bind(R.id.tv_forget_password)
	TextView tvForgetPassword;
	@Bind(R.id.tv_register)
	TextView tvRegister;
	@Bind(R.id.login_layout_input)
	LinearLayout loginLayoutInput;
	@Bind(R.id.login_social_text)
	TextView loginSocialText;
	@Bind(R.id.login_social_qq)
	ImageView loginSocialQq;
	@Bind(R.id.login_social_wb)
	ImageView loginSocialWb;
	@Bind(R.id.login_social_wx)
	ImageView loginSocialWx;
	//友盟分享
	private UMShareAPI mShareAPI = null;
	/**
	 * onComplete tests its own platform parameter, which shadows this field.
	 */
	SHARE_MEDIA platform = null;
	/**
	 * True until the first WeChat callback has requested profile data; set back to true on each
	 * WeChat click so a new attempt starts over.
	 */
	public boolean isFirst = true;

	@Override
	public int getContentViewRes() {
		return R.layout.activity_login_phone;
	}

	@Override
	public void init() {
		ButterKnife.bind(this);
		// Must be set here, before onActivityResult or any social button uses it.
		mShareAPI = UMShareAPI.get(this);
		//检查权限是否全开
		bPermission = checkPublishPermission();
		new TitlerWhiteHelper(this, "手机登录");
	}


	private boolean bPermission = false;
	private final int WRITE_PERMISSION_REQ_CODE = 100;

	/**
	 * Below API 23 permissions are granted at install, so true is returned at once. Otherwise it
	 * requests write-external-storage only if not yet granted and returns false while the request
	 * is pending; the answer arrives in onRequestPermissionsResult under code 100.
	 */
	private boolean checkPublishPermission() {
		if (Build.VERSION.SDK_INT < 23) {
			return true;
		}

		List<String> permissions = new ArrayList<String>();
		if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (permissions.size() != 0) {
			ActivityCompat.requestPermissions(this, (String[]) permissions.toArray(new String[0]),
					WRITE_PERMISSION_REQ_CODE);
			return false;
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
			case WRITE_PERMISSION_REQ_CODE: {
				for (int ret : grantResults) {
					if (ret != PackageManager.PERMISSION_GRANTED) {
						return;
					}
				}
			}
			break;
		}
	}

	private long id;
	private String thirdPartyId;
	private String thirdPartyType;
	private int theAccount;
	private String yxToken;

	@Override
	public void okResp(BaseResp resp) {
		// Switches on the request path, so every request posted with this activity as callback
		// lands here; a path not listed is ignored.
		switch (resp.getUrl()) {
			// All three register replies are handled alike. The user id and third-party id and
			// type are kept in fields because the later login reply does not reread the
			// third-party values but still saves them.
			case "/user/qqRegister.json":
				if (resp.isSuccess()) {
					UserResp obj = JsonUtil.getObj(resp.getData(), UserResp.class);
					id = obj.getUser().getId();
					thirdPartyId = obj.getUser().getThirdPartyId();
					thirdPartyType = obj.getUser().getThirdPartyType();
					ThirdRegister thirdRegister = new ThirdRegister(thirdPartyId, thirdPartyType);
					OkHttpUtils.getInstance().postString(this, "/user/login.json", JsonUtil.toString(thirdRegister), this);
				} else {
					// A failed registration only shows the server message and ends the chain
					// before any login request.
					Toast.makeText(this, resp.getMessage(), Toast.LENGTH_SHORT).show();
				}
				break;
			case "/user/wxRegister.json":
				if (resp.isSuccess()) {
					UserResp obj = JsonUtil.getObj(resp.getData(), UserResp.class);
					id = obj.getUser().getId();
					thirdPartyId = obj.getUser().getThirdPartyId();
					thirdPartyType = obj.getUser().getThirdPartyType();
					ThirdRegister thirdRegister = new ThirdRegister(thirdPartyId, thirdPartyType);
					OkHttpUtils.getInstance().postString(this, "/user/login.json", JsonUtil.toString(thirdRegister), this);

				} else {
					Toast.makeText(this, resp.getMessage(), Toast.LENGTH_SHORT).show();
				}
				break;
			case "/user/wbRegister.json":
				if (resp.isSuccess()) {
					UserResp obj = JsonUtil.getObj(resp.getData(), UserResp.class);
					id = obj.getUser().getId();
					thirdPartyId = obj.getUser().getThirdPartyId();
					thirdPartyType = obj.getUser().getThirdPartyType();
					ThirdRegister thirdRegister = new ThirdRegister(thirdPartyId, thirdPartyType);
					OkHttpUtils.getInstance().postString(this, "/user/login.json", JsonUtil.toString(thirdRegister), this);
				} else {
					Toast.makeText(this, resp.getMessage(), Toast.LENGTH_SHORT).show();
				}
				break;
			case "/user/login.json":
				// Dismissed before the success check, so the dialog shown by the phone login
				// button closes on both outcomes.
				dismissLoading();
				if (resp.isSuccess()) {
					UserResp obj = JsonUtil.getObj(resp.getData(), UserResp.class);
					id = obj.getUser().getId();
					theAccount = obj.getUser().getTheAccount();
					yxToken = obj.getUser().getYxToken();
					// The thirdPartyId and thirdPartyType saved here come from the earlier step:
					// the register reply for social logins, or the phone number and null for a
					// phone login.
					SPUtils.setParam(LoginActivityPhone.this, "userId", id);
					SPUtils.setParam(LoginActivityPhone.this, "thirdPartyId", thirdPartyId);
					SPUtils.setParam(LoginActivityPhone.this, "thirdPartyType", thirdPartyType);
					// The account number is stored as a string, e.g. account 1024 becomes "1024",
					// both in ApplicationCache and preferences, matching the string doLogin
					// receives.
					ApplicationCache.setAccount("" + theAccount);
					SPUtils.setParam(LoginActivityPhone.this, "theAccount", "" + theAccount);
					SPUtils.setParam(LoginActivityPhone.this, "yxToken", "" + yxToken);
					MainActivity.startActivity(this);
					// The main screen is opened before the messaging login completes; doLogin runs
					// after finish, and its result only shows a toast.
					finish();
					doLogin(theAccount + "", yxToken);
				} else {
					ToastUtil.toastSucess(LoginActivityPhone.this, resp.getMessage());
				}
				break;
		}
	}

	/**
	 * Signs into the NIM service with the app account as account id and yxToken as token. The call
	 * is asynchronous; success does nothing more, and failure or exception only shows a toast, so
	 * the navigation already done is not undone.
	 */
	public void doLogin(String theAccount, String yxToken) {
		final LoginInfo info = new LoginInfo(theAccount, yxToken);
		RequestCallback<LoginInfo> callback =
				new RequestCallback<LoginInfo>() {

					@Override
					public void onFailed(int code) {
						ToastUtil.toast(LoginActivityPhone.this,"登录失败");
					}

					@Override
					public void onSuccess(LoginInfo info) {
					}

					@Override
					public void onException(Throwable exception) {
						ToastUtil.toast(LoginActivityPhone.this,"登录异常");
					}
				};
		NIMClient.getService(AuthService.class).login(info)
				.setCallback(callback);
	}

	/**
	 * Receives results from doOauthVerify and, for WeChat, also from getPlatformInfo, since both
	 * are given this same listener.
	 */
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			// QQ and Weibo send their authorization tokens straight to their register endpoints;
			// QQ posts the request object, while Weibo posts it serialized to a JSON string.
			if (platform == SHARE_MEDIA.QQ) {
				QQRegister req = new QQRegister();
				req.setOpenid(data.get("openid"));
				req.setAccess_token(data.get("access_token"));
				OkHttpUtils.getInstance().post(LoginActivityPhone.this, "/user/qqRegister.json", req, LoginActivityPhone.this);
			} else if (platform == SHARE_MEDIA.WEIXIN) {
				WXRegister req = new WXRegister();
				if (isFirst) { //第一次回调时先去请求用户信息，再次回调时isFirst为false
					mShareAPI.getPlatformInfo(LoginActivityPhone.this, platform, this);
					isFirst = false;
				} else {
					// On the second callback data holds the profile map, which is sent whole as
					// one JSON string value.
					req.setValue(JsonUtil.toString(data));
					OkHttpUtils.getInstance().post(LoginActivityPhone.this, "/user/wxRegister.json", req, LoginActivityPhone.this);
				}
			} else if (platform == SHARE_MEDIA.SINA) {
				LiveLog.loge("用户授权   " + data.get("uid"));
				WeiBoRegister req = new WeiBoRegister();
				req.setAccess_token(data.get("access_token"));
				req.setUid(data.get("uid"));
				OkHttpUtils.getInstance().postString(LoginActivityPhone.this, "/user/wbRegister.json", JsonUtil.toString(req),LoginActivityPhone.this);
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
		}

	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Umeng's authorization returns through this activity's result, so without this forwarding
		// umAuthListener would not be called.
		super.onActivityResult(requestCode, resultCode, data);
		// 将授权结果交给友盟处理
		mShareAPI.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick({R.id.btn_login, R.id.tv_forget_password, R.id.tv_register, R.id.login_social_qq, R.id.login_social_wb, R.id.login_social_wx

	})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_login: //登录
				String phoneStr = phone.getText().toString().trim();
				String pwdStr = pwd.getText().toString().trim();
				// Checks stop at the first failure: the phone must pass PhoneUtil.isMobileNO, then
				// the trimmed password must be 6 to 20 characters, so a 5-character password is
				// rejected while 6 passes.
				if (!PhoneUtil.isMobileNO(phoneStr)) {
					ToastUtil.toastSucess(LoginActivityPhone.this, "请输入正确的手机号");
					return;
				}
				if (!(pwdStr.length() >= 6 && pwdStr.length() <= 20)) {
					ToastUtil.toastSucess(LoginActivityPhone.this, "密码长度错误");
					return;
				}
				showLoading();
				// The phone number is kept as thirdPartyId so the login reply saves it under that
				// key.
				thirdPartyId = phoneStr;
				thirdPartyType = null; // a phone login has no third-party type, and the password is not stored
				PhRegister phRegister = new PhRegister(phoneStr, pwdStr);
				OkHttpUtils.getInstance().postString(this, "/user/login.json", JsonUtil.toString
						(phRegister), this);
				break;
			//忘记密码
			case R.id.tv_forget_password:
				// One activity serves both password reset and registration, told apart by the
				// string argument "1" or "2".
				RevisePasswordActivity.startActivity(this, "1");
				break;
			case R.id.tv_register:
				RevisePasswordActivity.startActivity(this, "2");
				break;

			case R.id.login_social_qq:
				platform = SHARE_MEDIA.QQ;
				mShareAPI.doOauthVerify(this, platform, umAuthListener);
				break;
			case R.id.login_social_wb:
				platform = SHARE_MEDIA.SINA;
				mShareAPI.doOauthVerify(this, platform, umAuthListener);
				break;
			case R.id.login_social_wx:
				platform = SHARE_MEDIA.WEIXIN;
				// Reset so the first callback of this attempt fetches profile data, even if an
				// earlier attempt stopped after one callback.
				isFirst = true;
				mShareAPI.doOauthVerify(this, platform, umAuthListener);
				break;
		}
	}
}
