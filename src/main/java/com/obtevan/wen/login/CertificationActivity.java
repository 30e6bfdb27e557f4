/*
 * Runs streamer real-name verification: the user enters name, phone and ID number, the activity
 * posts them, opens the verification URL from the reply in the external alipays app, and asks the
 * server for the authentication state when the user comes back. Every server reply arrives through
 * okResp, which branches on the request path. On a confirmed state it returns result code 99 to
 * its caller and finishes. Callers start it through startActivity, which also picks the request
 * code.
 */
package com.obtevan.wen.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.baserx.RxBus;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.IntoRoomReq;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificationActivity extends BaseActivity {

	@Bind(R.id.nickname)
	EditText nickname;
	@Bind(R.id.ed_phone)
	EditText ed_phone;
	@Bind(R.id.ed_id)
	EditText ed_id;
	@Bind(R.id.renzheng_bangding)
	Button renzheng_bangding;

	/**
	 * Read from shared preferences in init and sent with both requests; 0 when no user id has been
	 * stored.
	 */
	private long userId;
	private String ph;
	/**
	 * Extra from the caller; when it is empty, a confirmed verification also posts CURRBACK on the
	 * RxBus.
	 */
	private String main;

	@Override
	public int getContentViewRes() {
		return R.layout.activity_certification;
	}

	@Override
	public void init() {
		ButterKnife.bind(this);
		new TitlerWhiteHelper(this, "主播实名认证");
		userId = (long) SPUtils.getParam(this, "userId", 0l);
		ph = getIntent().getStringExtra("phone");
		main = getIntent().getStringExtra("main");
		if (!TextUtils.isEmpty(ph)) {
			ed_phone.setText(ph);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onRestart() {
		// onRestart fires when the activity returns from being stopped, such as after the external
		// verification app, so the result is checked here.
		super.onRestart();
		IntoRoomReq inter = new IntoRoomReq();
		inter.setUserId(userId);
		OkHttpUtils.getInstance().post(this,
				"/user/searchAuthentByUserId.json", inter, this);
	}

	@OnClick({ R.id.renzheng_bangding })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.renzheng_bangding:
			String name = nickname.getText().toString().trim();
			String phone = ed_phone.getText().toString().trim();
			String id = ed_id.getText().toString().trim();
			if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)
					|| TextUtils.isEmpty(id)) {
				ToastUtil.toastSucess(this, "请完善信息!");
				return;
			}
			IntoRoomReq inter = new IntoRoomReq();
			inter.setUserId(userId);
			inter.setUserName(name);
			inter.setIdCard(id);
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.toastSucess(this, "请填写手机号!");
				return;
			}
			OkHttpUtils.getInstance().post(this, "/user/zhimaAuthent.json",
					inter, this);
			break;
		default:
			break;
		}

	}

	public static void startActivity(Activity activity, String phone, String main) {
		Intent intent = new Intent(activity, CertificationActivity.class);
		intent.putExtra("phone", phone);
		intent.putExtra("main", main);
		// Request code 66 marks a caller with an empty phone and 99 any other phone; for example
		// "" gives 66.
		if (phone.equals("")) {
			activity.startActivityForResult(intent, 66);
			LiveLog.loge("phone    null");
		} else {
			activity.startActivityForResult(intent, 99);

		}
		
		
	}

	@Override
	public void okResp(BaseResp baseResp) {
		Object object = null;
		// Each response is matched by the path it was posted to; paths not listed are ignored.
		switch (baseResp.getUrl()) {
		case "/user/getUserByUsername.json":
			if (baseResp.isSuccess()) {
				ToastUtil.toastSucess(this, "改手机号已经被绑定，请更改");
			} else {
				String name = nickname.getText().toString().trim();
				String phone = ed_phone.getText().toString().trim();
				String id = ed_id.getText().toString().trim();
				if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)
						|| TextUtils.isEmpty(id)) {
					ToastUtil.toastSucess(this, "请完善信息!");
					return;
				}
				IntoRoomReq inter = new IntoRoomReq();
				inter.setUserId(userId);
				inter.setUserName(name);
				inter.setIdCard(id);
				OkHttpUtils.getInstance().post(this, "/user/zhimaAuthent.json",
						inter, this);
			}
			break;
		case "/user/zhimaAuthent.json":
			if (baseResp.isSuccess()) {
				LiveLog.loge("baseResp   " + baseResp.getData());
				// The reply data is a JSON object whose url field holds the verification address
				// handed to doVerify.
				String url = (String) JSON.parseObject(baseResp.getData()).get("url");
				LiveLog.loge("url  " + url);
				doVerify(url);
			}
			break;
		case "/user/searchAuthentByUserId.json":
			if (baseResp.isSuccess()) {
				try {
					// A literal empty-object reply means there is no authentication record and is
					// treated as failure without parsing.
					if (baseResp.getData().equals("{}")) {
						ToastUtil.toastSucess(this, "认证失败");
						return;
					}
					object = new JSONObject(baseResp.getData());
					// Only state 1 counts as success; any other state shows the failure toast and
					// keeps the screen open.
					if (((JSONObject) object).getJSONObject("authent") != null
							&& ((JSONObject) object).getJSONObject("authent")
									.getInt("state") == 1) {
						ToastUtil.toastSucess(this, "认证成功");
						if (TextUtils.isEmpty(main)) {
							RxBus.getInstance().post("CURRBACK", true);
						}
						// Result code 99 with the original intent hands the phone and main extras
						// back to the caller.
						setResult(99, getIntent());
						finish();
					} else {
						ToastUtil.toastSucess(this, "认证失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	/**
	 * 实名认证
	 */
	private void doVerify(String result) {
		// When the scheme is handled, the returned URL is URL-encoded and passed as a query
		// parameter to that app; otherwise a dialog offers to open the download page in a browser,
		// and declining just dismisses it.
		if (hasApplication()) {
			Intent action = new Intent(Intent.ACTION_VIEW);
			action.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
					+ URLEncoder.encode(result)));
			startActivity(action);
		} else {
			new AlertDialog.Builder(this).setMessage("是否下载并安装支付宝完成认证?")
					.setPositiveButton("好的", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 跳转到下载页面
							Intent action = new Intent(Intent.ACTION_VIEW);
							action.setData(Uri.parse("https://m.alipay.com"));
							startActivity(action);
						}
					}).setNegativeButton("算了", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
		}
	}

	private boolean hasApplication() {
		PackageManager manager = getPackageManager();
		Intent action = new Intent(Intent.ACTION_VIEW);
		// Any activity that can view an alipays: URI counts as the app being installed; a null or
		// empty result means it is not.
		action.setData(Uri.parse("alipays://"));
		List<ResolveInfo> list = manager.queryIntentActivities(action,
				PackageManager.GET_RESOLVED_FILTER);
		if (list != null && list.size() > 0) {
			return true;
		}

		return false;
	}

}
