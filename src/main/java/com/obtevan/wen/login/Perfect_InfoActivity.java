/*
 * Collects a nickname, a sex and an avatar from a user and posts them to the server, then opens
 * MainActivity. init binds the views and asks for runtime permissions. It also shows a default
 * avatar that follows the sex choice as long as no photo has been uploaded. Once permissions are
 * granted, tapping the avatar opens a photo selector. The picked photo is uploaded, and the
 * returned URL replaces headPic. tv_next posts the stored userId, sex, name and headPic, and
 * okResp handles the reply by its URL. The title's right text goes to MainActivity without
 * submitting.
 */
package com.obtevan.wen.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.activity.MainActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.ImagePhotoSelectUtil;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.common.util.UploadImgUtil;
import com.obtevan.wen.live.liveui.helper.TitlerHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class Perfect_InfoActivity extends BaseActivity {
    @Bind(R.id.image_header)
    ImageView imageHeader;
    @Bind(R.id.login_et_uid)
    EditText loginEtUid;
    @Bind(R.id.rg_man)
    RadioButton rgMan;
    @Bind(R.id.rg_woman)
    RadioButton rgWoman;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;



    @Bind(R.id.ll)
    LinearLayout ll;
    /**
     * sex is 1 for rgMan and 0 for rgWoman. It starts at 1 to match the boy default in headPic.
     */
    private int sex = 1;
    /**
     * headPic is the avatar URL sent on submit. It holds one of the two defaults until an upload
     * succeeds.
     */
    private String headPic = "http://cdn.example/default_boy.png";
    private static final int AVATAR_TIME_OUT = 30 * 1000;
    private final static int PICK_AVATAR_REQUEST = 14;
    /**
     * imagePhotoSelectUtil is kept as a field so that onActivityResult can pass picker results to
     * the selector that is currently open.
     */
    public ImagePhotoSelectUtil imagePhotoSelectUtil;
    /**
     * bPermission gates the avatar tap. It becomes true when checkPublishPermission finds nothing
     * missing, or when the request result has no denial.
     */
    private boolean bPermission;
    /**
     * This request code is shared by the request in checkPublishPermission and the check in
     * onRequestPermissionsResult.
     */
    private final int WRITE_PERMISSION_REQ_CODE = 100;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_perfect_info;
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, Perfect_InfoActivity.class));
    }

    @Override
    public void init() {
        // The views must be bound before any of the fields below are used.
        ButterKnife.bind(this);
        // On API 23 and above, this can show the system permission dialog as soon as the screen
        // opens.
        bPermission = checkPublishPermission();
        TitlerHelper titler = new TitlerHelper(this, "完善资料");
        titler.getRightText().setVisibility(View.VISIBLE);
        titler.getRightText().setTextColor(getResources().getColor(R.color._ffae00));
        // The boy default shown here matches the initial sex value of 1.
        ImageLoaderUtils.displayImage(headPic, imageHeader, optionsRound);
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked radio button in rgSex.
                if (i == rgMan.getId()) {
                    sex = 1;
                    // A default is only set when headPic is empty or holds the other default, so
                    // an uploaded avatar is kept across sex changes.
                    if (TextUtils.isEmpty(headPic) || "http://cdn.example/default_girl.png".equals(headPic)) {
                        headPic = "http://cdn.example/default_boy.png";
                        ImageLoaderUtils.displayImage(headPic, imageHeader, optionsRound);
                    }
                } else if (i == rgWoman.getId()) {
                    sex = 0;
                    if (TextUtils.isEmpty(headPic) || "http://cdn.example/default_boy.png".equals(headPic)) {
                        headPic = "http://cdn.example/default_girl.png";
                        ImageLoaderUtils.displayImage(headPic, imageHeader, optionsRound);
                    }
                }
            }
        });
        // The right-hand title text skips the form. It opens MainActivity and finishes this screen
        // without posting anything.
        titler.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.startActivity(Perfect_InfoActivity.this);
                finish();
            }
        });
    }

    @Override
    public void okResp(BaseResp baseResp) {
        // Responses are routed by request URL. Only the update endpoint is handled, and any other
        // URL is ignored.
        switch (baseResp.getUrl()) {
            case "/user/updateUserinfoByUserId.json":
                if (baseResp.isSuccess()) {
                    ToastUtil.toast(this,"提交成功!");
                    MainActivity.startActivity(this);
                    // Finishing removes this screen, so pressing back from MainActivity does not
                    // return to the form.
                    finish();
                } else {
                    ToastUtil.toast(this,baseResp.getMessage());
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case WRITE_PERMISSION_REQ_CODE:
                // Any denied entry returns early and leaves bPermission unchanged. An empty
                // grantResults array skips the loop and sets it to true.
                for (int ret : grantResults) {
                    if (ret != PackageManager.PERMISSION_GRANTED)
                        return;
                }
                bPermission = true;
                break;
        }
    }

    /**
     * Returns true only when every listed permission is already granted. Otherwise it requests the
     * missing ones and returns false, and the outcome arrives later in onRequestPermissionsResult.
     * Below API 23, each check counts as granted, so the list stays empty and the method returns
     * true without asking.
     */
    private boolean checkPublishPermission() {
        int writePerm = Build.VERSION.SDK_INT >= 23 ? ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) : PackageManager.PERMISSION_GRANTED;
        int cameraPerm = Build.VERSION.SDK_INT >= 23 ? ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) : PackageManager.PERMISSION_GRANTED;
        int recordPerm = Build.VERSION.SDK_INT >= 23 ? ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) : PackageManager.PERMISSION_GRANTED;
        int phoneSTATE = Build.VERSION.SDK_INT >= 23 ? ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) : PackageManager.PERMISSION_GRANTED;
        int byPass = Build.VERSION.SDK_INT >= 23 ? ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) : PackageManager.PERMISSION_GRANTED;
        int location = Build.VERSION.SDK_INT >= 23 ? ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) : PackageManager.PERMISSION_GRANTED;
        int location1 = Build.VERSION.SDK_INT >= 23 ? ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) : PackageManager.PERMISSION_GRANTED;

        List<String> permissions = new ArrayList<String>();
        if (writePerm != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (cameraPerm != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.CAMERA);

        if (recordPerm != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.RECORD_AUDIO);

        if (phoneSTATE != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.READ_PHONE_STATE);

        if (byPass != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        if (location != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);

        if (location1 != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);

        // Example: if only CAMERA is denied, the list is [CAMERA], one request with code 100 is
        // made, and false is returned.
        if (permissions.size() != 0) {

            ActivityCompat.requestPermissions(this, (String[]) permissions.toArray(new String[0]), WRITE_PERMISSION_REQ_CODE);
            return false;
        }
        return true;
    }


    @OnClick({R.id.tv_next,R.id.tv_agree, R.id.image_header})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_agree:
                break;
            case R.id.image_header:
                // Without permission, the tap only re-checks permissions. If they are all granted
                // by now, bPermission becomes true, but the selector opens only on the next tap.
                if (!bPermission) {
                    bPermission = checkPublishPermission();
                    return;
                }
                // A new selector is created on each tap and replaces the field, so activity
                // results go to the most recent one.
                imagePhotoSelectUtil = new ImagePhotoSelectUtil();
                imagePhotoSelectUtil.showSelector(this, ll, new ImagePhotoSelectUtil.ImageInfoHelper() {

                    @Override
                    public void getImageInfos(List<PhotoInfo> photoInfoList) {

                        // Only the first picked photo is used. The upload is skipped when its path
                        // is empty.
                        String avatar = photoInfoList.get(0).getAbsolutePath();
                        if (!"".equals(avatar)) {
                            updateAvatar(photoInfoList, avatar);

                        }
                    }
                });
                break;
            case R.id.tv_next:
                // The name is trimmed, so a name made only of spaces counts as empty and is
                // rejected below.
                String username = loginEtUid.getText().toString().trim();
                if ("".equals(username) || TextUtils.isEmpty(headPic)) {
                    ToastUtil.toast(this,"请完善信息!");
                    return;
                }
                // The user id is read from SPUtils with 0L as the fallback. The cast assumes the
                // stored value is a Long.
                long user_id = (long) SPUtils.getParam(this, "userId", 0L);
                LiveLog.loge("userId  "+user_id);
                UserinfoRegister userinfpRegister = new UserinfoRegister(user_id,sex,username,headPic);
                // The update is sent as a JSON body. This activity is the last argument, and its
                // okResp handles the reply for this URL.
                OkHttpUtils.getInstance().postString(this,"/user/updateUserinfoByUserId.json", JsonUtil.toString(userinfpRegister),this);

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before the first avatar tap have no selector to go to and are
        // dropped.
        if (imagePhotoSelectUtil != null) {
            imagePhotoSelectUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Uploads the picked photos under "livePic/". headPic changes only inside callBackSuccess, so
     * a submit made before the upload succeeds sends the earlier value.
     */
    private void updateAvatar(List<PhotoInfo> photoInfo, final String avatar) {

        if (!TextUtils.isEmpty(avatar)) {
            UploadImgUtil.getInstance().uploadMoreImg(getApplicationContext(), "livePic/",  photoInfo, new UploadImgUtil.UpLoadImgCallBack() {
                @Override
                public void callBackSuccess(List<String> urlList) {
                    // The first returned URL becomes headPic, but the preview is drawn from the
                    // local file path avatar, with the round options and default_boy as
                    // placeholder.
                    headPic = urlList.get(0);
                    ImageLoaderUtils.displayImageLocalByOpt(avatar, imageHeader, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 9999));
                }
            });
        }

    }
}
