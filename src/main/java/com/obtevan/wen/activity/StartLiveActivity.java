/*
 * Screen where a user picks a cover image, a title and a share platform, then asks the server to
 * create a live room. init binds the views, checks runtime permissions and requests the user's
 * profile. Every server reply comes back through okResp, which switches on the request path. The
 * profile reply fills UserInfoContant and chooses the cover. The icon clicks set the SHARE code,
 * and the start button checks the image and permission state before calling startLive. A
 * successful create posts LIVEBACK on RxBus. It then either finishes at once or shares the room,
 * and umShareListener finishes the screen when the share ends.
 */
package com.obtevan.wen.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.common.baserx.RxBus;
import com.obtevan.wen.common.constant.UserInfoContant;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.ImagePhotoSelectUtil;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.common.util.UploadImgUtil;
import com.obtevan.wen.login.AuthenticationActivity;
import com.obtevan.wen.login.CertificationActivity;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.CreatLiveRoomResp;
import com.obtevan.wen.model.http_response.MySelfResp;
import com.obtevan.wen.model.http_resquest.CreateLiveRoomReq;
import com.obtevan.wen.model.http_resquest.IntoRoomReq;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开直播
 *
 */
public class StartLiveActivity extends BaseActivity {
    @Bind(R.id.iv_start_back)
    ImageView iv_start_back;
    @Bind(R.id.iv_start_weixin)
    ImageView iv_start_weixin;
    @Bind(R.id.iv_start_pengyou)
    ImageView iv_start_pengyou;
    @Bind(R.id.iv_start_qq)
    ImageView iv_start_qq;
    @Bind(R.id.iv_start_xing)
    ImageView iv_start_xing;
    @Bind(R.id.iv_start_weibo)
    ImageView iv_start_weibo;
    @Bind(R.id.tv_Start_topic)
    TextView tv_Start_topic;
    @Bind(R.id.iv_start_chiose)
    ImageView iv_start_chiose;
    @Bind(R.id.bt_start_live)
    Button bt_start_live;
    @Bind(R.id.rel_out)
    RelativeLayout rel_out;
    @Bind(R.id.et_start_title)
    EditText et_start_title;
    /**
     * At most one of these five flags is true. A select click clears all of them before setting
     * its own, and a deselect click clears only its own.
     */
    private boolean weixinSelected;
    private boolean pengyouSelected;
    private boolean xingSelected;
    private boolean weiboSelected;
    private boolean qqSelected;

    private double latitude;
    private double longitude;
    private String city;
    /**
     * Cover image URL sent in the create request and used as share media. It comes from the saved
     * "imgUrl" preference, the profile head picture or a finished upload.
     */
    private String imgUrl;
    private static final int PICK_AVATAR_REQUEST = 0xe;
    private static final int REQUEST_MEDIA = 100;
    ShareAction shareAction;
    public ImagePhotoSelectUtil imagePhotoSelectUtil;
    private CreatLiveRoomResp creatLiveRoomResp;
    /**
     * 0 means no sharing, and 1 to 5 choose the platform in share(). It starts at 2, so if no icon
     * is clicked a created room is still shared through case 2, even though pengyouSelected starts
     * false.
     */
    private int SHARE = 2;
    private long userId;
    /**
     * Set by checkPublishPermission and onRequestPermissionsResult. The start button refuses to
     * call startLive while this is false.
     */
    private boolean bPermission = false;
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult only reacts to this
     * code.
     */
    private final int WRITE_PERMISSION_REQ_CODE = 100;
    /**
     * Share text built in onClick just before startLive. It is read later by share().
     */
    private String centent;
    /**
     * Account username from the getUserById reply. It is passed to CertificationActivity.
     */
    private String phone;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_start_live;
    }

    /**
     * ButterKnife.bind must run first, because later steps and responses use the bound views.
     * userId falls back to 0 when nothing is saved. The profile request names this activity as the
     * callback, so its result arrives in okResp.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        bPermission = checkPublishPermission();
        shareAction = new ShareAction(this);
        userId = (long) SPUtils.getParam(this, "userId", (long) 0);
        UserinfoRegister userinfoRegister = new UserinfoRegister(userId);
        OkHttpUtils.getInstance().post(this, "/user/getUserinfoByUserId.json", userinfoRegister, this);
    }

    /**
     * Below API 23 it returns true without checking. Otherwise it collects every permission not
     * yet granted and asks for all of them in one request. It then returns false, and the real
     * outcome arrives later in onRequestPermissionsResult. For example, if only CAMERA is missing,
     * it requests [CAMERA] and returns false.
     */
    private boolean checkPublishPermission() {
        boolean bPermission = true;
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // The system is asked only when something is missing. With nothing missing, the result
            // stays true.
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(StartLiveActivity.this,
                        (String[]) permissions.toArray(new String[0]),
                        WRITE_PERMISSION_REQ_CODE);
                bPermission = false;
            }
        }
        return bPermission;
    }

    /**
     * bPermission becomes true only if no entry in grantResults is a denial. One denial returns
     * early and leaves it false. An empty grantResults array skips the loop and sets it to true.
     */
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
                bPermission = true;
                break;
            }
            default:
                break;
        }
    }

    @OnClick({R.id.iv_start_back, R.id.iv_start_weixin, R.id.iv_start_pengyou, R.id.iv_start_qq, R.id.iv_start_xing, R.id.iv_start_weibo, R.id.iv_start_chiose, R.id.bt_start_live})
    public void onClick(View view) {
        // One handler for all eight clickable views, which the binder and the @OnClick list route
        // here by id.
        switch (view.getId()) {
            case R.id.iv_start_back:
                finish();
                break;
            case R.id.iv_start_weixin:
                resetShareIcons();
                // Each toggle first resets all five icons through resetShareIcons(). Selecting an icon
                // clears the other icons' flags.
                if (!weixinSelected) {
                    iv_start_weixin.setImageResource(R.mipmap.weixin_on);
                    // Selecting sets the platform code. For example, with weixin selected (SHARE
                    // 1), tapping qq resets the icons, sets SHARE to 3, clears weixinSelected and
                    // marks qqSelected.
                    SHARE = 1;
                    clearSelected();
                    weixinSelected = true;
                } else {
                    iv_start_weixin.setImageResource(R.mipmap.weixin_off);
                    // Tapping the selected icon again sets SHARE to 0, so a later create finishes
                    // without sharing.
                    SHARE = 0;
                    weixinSelected = false;
                }
                break;
            case R.id.iv_start_pengyou:
                resetShareIcons();
                if (!pengyouSelected) {
                    iv_start_pengyou.setImageResource(R.mipmap.pengyouquan_on);
                    SHARE = 2;
                    clearSelected();
                    pengyouSelected = true;
                } else {
                    iv_start_pengyou.setImageResource(R.mipmap.pengyouquan_off);
                    SHARE = 0;
                    pengyouSelected = false;
                }
                break;
            case R.id.iv_start_qq:
                resetShareIcons();
                if (!qqSelected) {
                    iv_start_qq.setImageResource(R.mipmap.qq_on);
                    SHARE = 3;
                    clearSelected();
                    qqSelected = true;
                } else {
                    iv_start_qq.setImageResource(R.mipmap.qq_off);
                    SHARE = 0;
                    qqSelected = false;
                }
                break;
            case R.id.iv_start_xing:
                resetShareIcons();
                if (!xingSelected) {
                    iv_start_xing.setImageResource(R.mipmap.xing_on);
                    SHARE = 4;
                    clearSelected();
                    xingSelected = true;
                } else {
                    iv_start_xing.setImageResource(R.mipmap.xing_off);
                    SHARE = 0;
                    xingSelected = false;
                }
                break;
            case R.id.iv_start_weibo:
                resetShareIcons();
                if (!weiboSelected) {
                    iv_start_weibo.setImageResource(R.mipmap.weibo_on);
                    SHARE = 5;
                    clearSelected();
                    weiboSelected = true;
                } else {
                    iv_start_weibo.setImageResource(R.mipmap.weibo_off);
                    SHARE = 0;
                    weiboSelected = false;
                }
                break;
            case R.id.iv_start_chiose:
                // The picker is kept in a field so onActivityResult can pass it the camera or
                // gallery result.
                imagePhotoSelectUtil = new ImagePhotoSelectUtil();
                imagePhotoSelectUtil.showSelector(this, rel_out, new ImagePhotoSelectUtil.ImageInfoHelper() {
                    @Override
                    public void getImageInfos(List<PhotoInfo> list) {
                        // Only the first picked photo is used, and an empty path is ignored.
                        final String imagePath = list.get(0).getAbsolutePath();
                        if (!"".equals(imagePath)) {
                            updateAvatar(list, imagePath);
                        }
                    }
                });
                break;
            case R.id.bt_start_live:
                // Starting needs a cover, either an uploaded or saved imgUrl or the profile head
                // picture. Without either, a toast asks the user to choose an image.
                if (!TextUtils.isEmpty(imgUrl) || !TextUtils.isEmpty(UserInfoContant.headPic)) {
                    if (!bPermission) {
                        // When permission is missing, this click only asks again. The user must
                        // tap start a second time after granting.
                        bPermission = checkPublishPermission();
                    } else {
                        if (TextUtils.isEmpty(et_start_title.getText().toString().trim())) {
                            // A blank title makes the share text the nickname plus a fixed suffix.
                            // The create request itself still sends the trimmed, empty title.
                            centent = UserInfoContant.nickName + "的直播间";
                        }else{
                            centent =et_start_title.getText().toString().trim();
                        }
                        startLive();
                    }
                } else {
                    ToastUtil.toast(this, "请选择图片");
                }
                break;
        }
    }

    /**
     * Saves imgUrl so the next visit shows the same cover. It also disables the button so repeat
     * taps cannot create a second room. The button is enabled again only when the create call
     * fails.
     */
    private void startLive() {
        SPUtils.setParam(this, "imgUrl", imgUrl);
        bt_start_live.setEnabled(false);
        showLoading();
        long userId = (long) SPUtils.getParam(this, "userId", (long) 0);
        String theAccount = (String) SPUtils.getParam(this, "theAccount", "");
        // theAccount is read from preferences and parsed with Long.parseLong, so it must be stored
        // as a numeric string. Coordinates go as text, built by concatenating the double values
        // with "".
        CreateLiveRoomReq createLiveRoomReq = new CreateLiveRoomReq(userId, Long.parseLong(theAccount), et_start_title.getText().toString().trim(), imgUrl, city, longitude + "", latitude + "");
        OkHttpUtils.getInstance().postString(this, "/liveRoom/createLiveRoom.json", JsonUtil.toString(createLiveRoomReq), this);
    }

    /**
     * Replies are matched by the same path string the request was posted with, so a changed path
     * must be changed in both places.
     */
    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()) {
            case "/user/getUserinfoByUserId.json":
                if (resp.isSuccess()) {
                    MySelfResp mySelfResp = JsonUtil.getObj(resp.getData(), MySelfResp.class);
                    MySelfResp.Person userinfo = mySelfResp.getUserinfo();
                    UserInfoContant.headPic = userinfo.getHeadPic();
                    UserInfoContant.userId = userinfo.getUserId();
                    UserInfoContant.theAccount = String.valueOf(userinfo.getTheAccount());
                    UserInfoContant.nickName = userinfo.getNickName();
                }
                // This runs even when the profile call fails. A saved cover takes priority, and
                // otherwise the head picture becomes both the shown image and imgUrl.
                String s1 = (String) SPUtils.getParam(this, "imgUrl", "");
                if (!TextUtils.isEmpty(s1)) {
                    ImageLoaderUtils.displayImage(s1, iv_start_chiose, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.start_img_loging));
                    imgUrl = s1;
                } else {
                    ImageLoaderUtils.displayImage(UserInfoContant.headPic, iv_start_chiose, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.start_img_loging));
                    imgUrl = UserInfoContant.headPic;
                }

                break;
            case "/liveRoom/createLiveRoom.json":
                dismissLoading();
                if (resp.isSuccess()) {
                    creatLiveRoomResp = JsonUtil.getObj(resp.getData(), CreatLiveRoomResp.class);
                    // LIVEBACK is posted before any sharing starts, so listeners hear about the
                    // new room even if the share is cancelled.
                    RxBus.getInstance().post("LIVEBACK", true);
                    if (SHARE != 0) {
                        // When SHARE is not 0, the screen stays open until umShareListener reports
                        // success, error or cancel.
                        share(creatLiveRoomResp.getLiveRoom().getHistoryId());
                    } else {
                        finish();
                    }
                } else {
                    bt_start_live.setEnabled(true);
                    Toast.makeText(this, resp.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            // A successful reply is read as the user.username value. When it is empty,
            // AuthenticationActivity opens with request code 66, and its result is handled in
            // onActivityResult. Otherwise the authentication record is requested next.
            case "/user/getUserById.json":
                if (resp.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(resp.getData());
                        JSONObject user = jsonObject.getJSONObject("user");
                        phone = user.getString("username");
                        if (TextUtils.isEmpty(phone)) {
                            Intent intent = new Intent(this, AuthenticationActivity.class);
                            startActivityForResult(intent, 66);
                        } else {
                            IntoRoomReq intoRoom = new IntoRoomReq();
                            intoRoom.setUserId(userId);
                            OkHttpUtils.getInstance().post(this, "/user/searchAuthentByUserId.json", intoRoom, this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.toastSucess(this, resp.getMessage());
                }
                break;
            case "/user/searchAuthentByUserId.json":
                if (resp.isSuccess()) {
                    try {
                        // A "{}" body is treated as having no authentication record. It leads to
                        // certification just like a state other than 1.
                        if (!resp.getData().equals("{}")) {
                            JSONObject jsonObject = new JSONObject(resp.getData());
                            if (jsonObject.getJSONObject("authent") != null) {
                                JSONObject authent = jsonObject.getJSONObject("authent");
                                int state = authent.getInt("state");
                                if (state == 1) {
                                    //表示已经认证过了...
                                } else {
                                    //没有认证
                                    CertificationActivity.startActivity(StartLiveActivity.this, phone, "");
                                }
                            }
                        } else {
                            //没有认证
                            CertificationActivity.startActivity(StartLiveActivity.this, phone, "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * All three outcomes show a toast and close the screen, so the screen closes whichever way
     * sharing ends.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtil.toast(StartLiveActivity.this, "分享成功");
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.toast(StartLiveActivity.this, "分享失败");
            finish();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.toast(StartLiveActivity.this, "分享取消");
            finish();
        }
    };

    /**
     * SHARE picks the platform. Each case sends the same image, text, title and target URL. The
     * target URL's query is the userId, a dash and historyId, so userId 42 with historyId 7 gives
     * "?42-7". A code outside 1 to 5 matches no case and shares nothing.
     */
    private void share(int historyId) {
        switch (SHARE)//分享到...
        {
            case 1://微信好友
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(new UMImage(this, imgUrl))
                        .withText(centent)
                        .withTargetUrl("http://live-share.example/live/index.html?" + userId + "-" + historyId)
                        .withTitle("好时光不如直播一场")
                        .setCallback(umShareListener).share();
                break;
            case 2://朋友圈
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(new UMImage(this, imgUrl))
                        .withText(centent)
                        .withTargetUrl("http://live-share.example/live/index.html?" + userId + "-" + historyId)
                        .withTitle("好时光不如直播一场")
                        .setCallback(umShareListener).share();
                break;
            case 3://qq
                shareAction.setPlatform(SHARE_MEDIA.QQ).withMedia(new UMImage(this, imgUrl))
                        .withText(centent)
                        .withTitle("好时光不如直播一场")
                        .withTargetUrl("http://live-share.example/live/index.html?" + userId + "-" + historyId)
                        .setCallback(umShareListener).share();
                break;
            case 4://qq空间
                shareAction.setPlatform(SHARE_MEDIA.QZONE).withMedia(new UMImage(this, imgUrl))
                        .withText(centent)
                        .withTitle("好时光不如直播一场")
                        .withTargetUrl("http://live-share.example/live/index.html?" + userId + "-" + historyId)
                        .setCallback(umShareListener).share();
                break;
            case 5://微博
                shareAction.setPlatform(SHARE_MEDIA.SINA).withMedia(new UMImage(this, imgUrl))
                        .withText(centent)
                        .withTitle("好时光不如直播一场")
                        .withTargetUrl("http://live-share.example/live/index.html?" + userId + "-" + historyId)
                        .setCallback(umShareListener).share();
                break;
        }
    }

    /**
     * Only changes the icons to their off images. The selection flags are cleared separately by
     * clearSelected.
     */
    private void resetShareIcons() {
        iv_start_weixin.setImageResource(R.mipmap.weixin_off);
        iv_start_pengyou.setImageResource(R.mipmap.pengyouquan_off);
        iv_start_qq.setImageResource(R.mipmap.qq_off);
        iv_start_xing.setImageResource(R.mipmap.xing_off);
        iv_start_weibo.setImageResource(R.mipmap.weibo_off);
    }

    private void clearSelected() {
        weixinSelected = false;
        pengyouSelected = false;
        qqSelected = false;
        xingSelected = false;
        weiboSelected = false;
    }

    /**
     * Results are passed to the picker, when one was opened, and to UMShareAPI, which needs them
     * to deliver share callbacks. Code 66 is the AuthenticationActivity result, and a true
     * "isuccess" extra goes straight on to startLive.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePhotoSelectUtil != null) {
            imagePhotoSelectUtil.onActivityResult(requestCode, resultCode, data);
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66) {
            boolean isuccess = data.getBooleanExtra("isuccess", false);
            if (isuccess) {
                startLive();
            }
        }
    }

    private void updateAvatar(List<PhotoInfo> photoInfos, final String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            // Uploads under the "livePic/" prefix. Until the callback runs, imgUrl keeps its
            // previous value. A start tapped during the upload therefore uses the older cover.
            UploadImgUtil.getInstance().uploadMoreImg(getApplicationContext(), "livePic/", photoInfos, new UploadImgUtil.UpLoadImgCallBack() {
                @Override
                public void callBackSuccess(List<String> headUrl) {
                    // Only the first returned URL is kept. The preview loads the local file, not
                    // the uploaded copy.
                    imgUrl = headUrl.get(0);
                    ImageLoaderUtils.displayImageLocal(imagePath, iv_start_chiose);
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the background of the rel_out layout once the screen is destroyed.
        rel_out.setBackground(null);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


}
