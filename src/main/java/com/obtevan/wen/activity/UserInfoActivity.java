/*
 * Lets the user view and edit their profile (avatar, nickname, sex, home city, birthday and
 * signature) and save it to the server. init binds the views, wires the title bar's right-hand
 * text as the save button, and calls initUser to seed the working fields from the MySelfResp in
 * the "person" bundle. Each row edits one field through a popup, a dialog, ChoiceNameActivity or
 * an avatar upload with a timeout. Each edit is written to the working field and, when present, to
 * mySelfResp. Saving posts the fields as JSON, and okResp returns mySelfResp to the caller on
 * success.
 */
package com.obtevan.wen.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.common.constant.UserInfoContant;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.ImagePhotoSelectUtil;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.NetWorkUtils;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.common.util.UploadImgUtil;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.MySelfResp;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;
import com.obtevan.wen.weight.citysclect.CityPicker;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserInfoActivity extends BaseActivity {
    /**
     * The same code is passed to requestPermissions and matched in onRequestPermissionsResult, so
     * the two must stay equal.
     */
    private final int WRITE_PERMISSION_REQ_CODE = 100;

    /**
     * The name and signature rows both launch ChoiceNameActivity. This request code, and
     * USER_QIANM_RESULT below, tell their results apart in onActivityResult.
     */
    public static final int USER_NAME_RESULT = 8;
    public static final int USER_QIANM_RESULT = 9;
    /**
     * Stays null when no "person" bundle arrives. Every editor checks for null before copying its
     * value in, and okResp returns this object to the caller.
     */
    private MySelfResp mySelfResp;
    private CityPicker cityPicker;

    @BindColor(R.color._000000)
    int _000000;
    @BindColor(R.color._ffff)
    int _ffff;

    @Bind(R.id.user_rl_pic)
    RelativeLayout user_rl_pic;
    @Bind(R.id.user_iv_pic)
    ImageView user_iv_pic;
    @Bind(R.id.user_rl_name)
    RelativeLayout user_rl_name;
    @Bind(R.id.user_tv_name)
    TextView user_tv_name;
    @Bind(R.id.user_rl_sex)
    RelativeLayout user_rl_sex;
    @Bind(R.id.user_tv_sex)
    TextView user_tv_sex;
    @Bind(R.id.user_rl_home)
    RelativeLayout user_rl_home;
    @Bind(R.id.user_tv_home)
    TextView user_tv_home;
    @Bind(R.id.user_rl_birthday)
    RelativeLayout user_rl_birthday;
    @Bind(R.id.user_tv_birthday)
    TextView user_tv_birthday;
    @Bind(R.id.user_rl_qianming)
    RelativeLayout user_rl_qianming;
    @Bind(R.id.user_tv_qianming)
    TextView user_tv_qianming;
    @Bind(R.id.ll_out)
    LinearLayout ll_out;

    /**
     * A new PopupWindow is built on each tap of the sex row. The click handlers inside it dismiss
     * whichever one is current.
     */
    private PopupWindow popupWindow;
    /**
     * Kept in a field so onActivityResult can forward the camera or gallery result to the selector
     * opened by the last avatar tap.
     */
    public ImagePhotoSelectUtil imagePhotoSelectUtil;
    /**
     * These working fields, cityname through qianming, are what the save button sends. initUser
     * seeds them, and the row editors overwrite them.
     */
    private String cityname;
    private String birthDay;
    private String path;
    private String name;
    private long id;
    /**
     * 1 is shown and saved as male; 0, or any other value, is shown as female.
     */
    private int sex;
    private String qianming;
    /**
     * Caches whether the permission checks last passed. The avatar row opens the picker only while
     * this is true.
     */
    private boolean bPermission;
    /**
     * Keeps the nickname as first loaded, so saving can tell whether the user changed it.
     */
    String originalNickName;

    @Override
    public int getContentViewRes() {
        return R.layout.userinfo_activity;
    }

    @Override
    public void init() {
        // Must run before anything touches the bound views. initUser, called at the end of this
        // method, writes straight into them.
        ButterKnife.bind(this);

        // This may raise the system permission prompt right away. The answer arrives later in
        // onRequestPermissionsResult.
        bPermission = checkPublishPermission();

        // The id falls back to 0L when the preference is missing. The cast unboxes the Object that
        // getParam returns.
        id = (long) SPUtils.getParam(UserInfoActivity.this, "userId", 0l);
        final TitlerWhiteHelper titlerWhiteHelper = new TitlerWhiteHelper(UserInfoActivity.this, "个人信息");
        TextView finsh = titlerWhiteHelper.getRightText();
        finsh.setVisibility(View.VISIBLE);
        finsh.setTextColor(getResources().getColor(R.color._f55f00));
        finsh.setText("完成");
        finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before validation, so with no network only the
                // no-network toast shows.
                if (NetWorkUtils.isNetConnected(UserInfoActivity.this)) {
                    if (isFinsh(path, name, sex, cityname, birthDay, qianming)) {
                        UserinfoRegister userinfoRegister;
                        // isFinsh has already rejected a null name, so equals is safe here. For
                        // example, with originalNickName "A" and name still "A", the constructor
                        // without a name is used; after editing to "B", the name is included.
                        if (name.equals(originalNickName)) {
                            userinfoRegister = new UserinfoRegister(id, path, sex, qianming, cityname, birthDay);
                        } else {
                            userinfoRegister = new UserinfoRegister(id, path, name, sex, qianming, cityname, birthDay);
                        }

                        String urlPost = "/user/updateUserinfoByUserId.json";
                        // The reply comes back asynchronously to okResp, which recognises it by
                        // this same URL string.
                        OkHttpUtils.getInstance().postString(UserInfoActivity.this, urlPost, JsonUtil.toString(userinfoRegister), UserInfoActivity.this);

                    }
                } else {
                    ToastUtil.toast(UserInfoActivity.this, getResources().getString(R.string.nonet));
                }
            }
        });

        initUser();

    }

    private void initUser() {
        // Without this bundle every working field stays null or 0 and the labels keep their layout
        // text. Saving is then blocked by isFinsh's avatar check.
        Bundle bundle = getIntent().getBundleExtra("person");
        if (bundle != null) {
            mySelfResp = (MySelfResp) bundle.getSerializable("mySelfResp");

            // When the bundle is present, the code assumes it holds a MySelfResp with a non-null
            // user info object.
            MySelfResp.Person person = mySelfResp.getUserinfo();
            path = person.getHeadPic();
            name = person.getNickName();
            originalNickName = person.getNickName();
            qianming = person.getSignature();
            sex = person.getSex();
            birthDay = person.getBirthday();
            cityname = person.getAddress();

            ImageLoaderUtils.displayImage(path, user_iv_pic, optionsRound);
            user_tv_name.setText(name);
            if (sex == 1) {
                user_tv_sex.setText("男");
            } else {
                user_tv_sex.setText("女");
            }

            user_tv_home.setText(cityname);
            user_tv_birthday.setText(birthDay);

            user_tv_qianming.setText(qianming);

        }

    }

    /**
     * Only path and name are validated; the other values may be null or empty. The avatar is
     * checked first, so with both missing only the avatar toast appears. Null and "" fail alike.
     */
    private boolean isFinsh(String path, String name, int sex, String cityname, String birthDay, String qianming) {
        boolean bb = false;
        if (!"".equals(path) && path != null) {
            if (!"".equals(name) && name != null) {
                bb = true;
            } else {
                Toast.makeText(UserInfoActivity.this, "昵称不能为空!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(UserInfoActivity.this, "头像不能为空!", Toast.LENGTH_SHORT).show();
        }

        return bb;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // bPermission becomes true only when camera and storage are not denied. A denial of either
        // returns early and leaves it false, so the avatar row asks again on the next tap.
        switch (requestCode) {
            case WRITE_PERMISSION_REQ_CODE: {
                // The loop stops at the shorter of the two arrays. Only a camera or storage denial
                // blocks, so denying just RECORD_AUDIO or a location permission still sets
                // bPermission to true.
                for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                            && (Manifest.permission.CAMERA.equals(permissions[i])
                            || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]))) {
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

    /**
     * This is reached both through the annotation and through the listeners set in
     * UserInfoActivity$$ViewBinder; the view id chooses the editor.
     */
    @OnClick({R.id.user_rl_pic, R.id.user_rl_birthday, R.id.user_rl_home, R.id.user_rl_name, R.id.user_rl_sex, R.id.user_rl_qianming})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_rl_pic:

                // The tap that finds permission missing only re-checks, which may prompt, and then
                // returns. The picker opens on a later tap, even if this re-check already passes.
                if (!bPermission) {
                    bPermission = checkPublishPermission();
                    return;
                }

                // A fresh selector replaces any earlier one, so onActivityResult forwards results
                // only to the latest.
                imagePhotoSelectUtil = new ImagePhotoSelectUtil();
                imagePhotoSelectUtil.showSelector(UserInfoActivity.this, ll_out, new ImagePhotoSelectUtil.ImageInfoHelper() {
                    @Override
                    public void getImageInfos(List<PhotoInfo> photoInfos) {
                        // Only the first picked photo is used, so the list must not be empty. The
                        // whole list is still handed to the uploader.
                        final String photoPath = photoInfos.get(0).getAbsolutePath();
                        if (!"".equals(photoPath)) {
                            updateAvatar(photoInfos, photoPath);
                        }
                    }
                });

                break;
            case R.id.user_rl_name:
                Intent intent = new Intent(UserInfoActivity.this, ChoiceNameActivity.class);
                // ChoiceNameActivity gets the mode "name" here and "autograph" for the signature
                // row. In both cases its reply comes back under the "userName" extra.
                intent.putExtra("name", "name");
                startActivityForResult(intent, USER_NAME_RESULT);

                break;
            case R.id.user_rl_sex:
                initPopupWindow();
                break;
            case R.id.user_rl_home:
                citySclect();
                break;
            case R.id.user_rl_birthday:
                BirthDaySclect();
                break;
            case R.id.user_rl_qianming:
                Intent intent1 = new Intent(UserInfoActivity.this, ChoiceNameActivity.class);
                intent1.putExtra("name", "autograph");
                startActivityForResult(intent1, USER_QIANM_RESULT);
                break;
            default:
                break;
        }
    }

    private void initPopupWindow() {

        View popupView = getLayoutInflater().inflate(R.layout.pipupwindow_layout, null);
        // The fourth argument makes the popup focusable. Together with the background set below,
        // this lets a touch outside the popup dismiss it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        ColorDrawable cd = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.showAtLocation(ll_out, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The dim runs right after the popup shows. The dismiss listener undoes it however the
        // popup closes: by an option, an outside touch or Back.
        showAnimator(true).start();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showAnimator(false).start();
            }
        });

        popupView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches unconsumed, so the man and woman views below
                // still get their clicks.
                return false;
            }
        });

        TextView man = (TextView) popupView.findViewById(R.id.pop_man);
        TextView women = (TextView) popupView.findViewById(R.id.pop_women);

        man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_tv_sex.setText(getResources().getString(R.string.men));
                // These values match initUser's mapping: 1 for man here, 0 for woman below.
                sex = 1;
                if (mySelfResp != null) {
                    mySelfResp.getUserinfo().setSex(sex);
                }
                popupWindow.dismiss();
            }
        });

        women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_tv_sex.setText(getResources().getString(R.string.women));
                sex = 0;
                if (mySelfResp != null) {
                    mySelfResp.getUserinfo().setSex(sex);
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Returns an animator that has not been started; callers must call start. Opening fades the
     * window alpha from 1.0 to 0.5 over 200 ms, and closing runs 0.5 back to 1.0.
     */
    private ValueAnimator showAnimator(boolean opent) {
        ValueAnimator valueAnimator = null;
        if (opent) {
            valueAnimator = new ValueAnimator();
            valueAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        } else {
            valueAnimator = new ValueAnimator();
            valueAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                backgroundAlpha(value);
            }
        });
        valueAnimator.setDuration(200);
        return valueAnimator;

    }

    /**
     * Changes the alpha of the activity's whole window. A PopupWindow is a separate window, so the
     * sheet itself stays opaque.
     */
    public void backgroundAlpha(float value) {
        WindowManager.LayoutParams winLayoutParams = getWindow().getAttributes();
        winLayoutParams.alpha = value;
        getWindow().setAttributes(winLayoutParams);
    }


    private void BirthDaySclect() {
        // The picker opens on today's date, not on the stored birthday.
        final Calendar calendar = Calendar.getInstance();
        int year, month, day;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePicker = new DatePickerDialog(UserInfoActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, hence the +1. Picking 5 March 1990 gives year
                // 1990, month 2, day 5, which becomes "1990年3月5日".
                birthDay = year + "年" + (month + 1) + "月" + dayOfMonth + "日";
                user_tv_birthday.setText(birthDay);

                if (mySelfResp != null) {
                    mySelfResp.getUserinfo().setBirthday(birthDay);
                }
            }
        }, year, month, day);
        datePicker.show();
    }

    /**
     * The picker's selection is held locally. Confirming copies it to cityname, the label and
     * mySelfResp.
     */
    private void citySclect() {
        View textEntryView = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.citypicker_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(UserInfoActivity.this);
        // cityPicker is replaced on each call, so the listener below reads the picker of the open
        // dialog.
        cityPicker = (CityPicker) textEntryView.findViewById(R.id.citypicker);
        // A one-element array lets the inner listener write the value despite Java's
        // effectively-final rule. It starts at the current city, so confirming without scrolling
        // keeps it.
        final String[] pickedCity = {cityname};
        cityPicker.setOnSelectingListener(new CityPicker.OnSelectingListener() {
            @Override
            public void selected(boolean selected) {
                pickedCity[0] = cityPicker.getCity_string();
            }
        });
        builder.setTitle("选择城市列表");
        builder.setView(textEntryView);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                cityname = pickedCity[0];
                user_tv_home.setText(cityname);
                if (mySelfResp != null) {
                    mySelfResp.getUserinfo().setAddress(cityname);
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }


    /**
     * Below API 23, permissions are granted at install, so this returns true. Otherwise it
     * collects every missing permission into one request and returns false. For example, with only
     * RECORD_AUDIO missing, it requests that one and onRequestPermissionsResult later sets
     * bPermission.
     */
    private boolean checkPublishPermission() {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 23) {
            List<String> permissionList = new ArrayList<>();
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED)) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED)) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED)) {
                permissionList.add(Manifest.permission.RECORD_AUDIO);
            }
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED)) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)) {
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (permissionList.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissionList.toArray(new String[0]),
                        WRITE_PERMISSION_REQ_CODE);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded before the resultCode check, whatever its request code. This
        // lets the photo selector see its own camera or gallery requests, cancellations included.
        if (imagePhotoSelectUtil != null) {
            imagePhotoSelectUtil.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case USER_NAME_RESULT:
                    String useName = data.getStringExtra("userName");
                    // A null or empty reply is ignored, keeping the previous nickname; the
                    // signature case below does the same.
                    if (!"".equals(useName) && useName != null) {
                        name = useName;
                        user_tv_name.setText(useName);
                        if (mySelfResp != null) {
                            mySelfResp.getUserinfo().setNickName(useName);
                        }
                    }
                    break;
                case USER_QIANM_RESULT:
                    String autograph = data.getStringExtra("userName");
                    if (!"".equals(autograph) && autograph != null) {
                        qianming = autograph;
                        user_tv_qianming.setText(autograph);
                        if (mySelfResp != null) {
                            mySelfResp.getUserinfo().setSignature(autograph);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 30 * 1000 = 30000 ms, which is how long an avatar upload may run before outimeTask aborts
     * it.
     */
    private static final int AVATAR_TIME_OUT = 30 * 1000;
    private static final int PICK_AVATAR_REQUEST = 0x0E;
    /**
     * Posted when an upload starts. It is removed in onUpdateDone and onDestroy, so it fires only
     * for an upload still pending after 30 s.
     */
    private Runnable outimeTask = new Runnable() { // 超时任务
        @Override
        public void run() {
            cancelUpload(R.string.user_info_update_failed);
        }
    };

    // 上传头像
    AbortableFuture<String> uploadFuture;

    /**
     * The Handler is created with the activity on the main thread, so the timeout runs there and
     * may touch views and dialogs.
     */
    private final Handler avatarHandler = new Handler();

    /**
     * A cancellable progress dialog is shown, and cancelling it aborts through cancelUpload. The
     * timeout is posted before the upload starts. The upload reports only success here, so a
     * stalled upload ends via the timeout.
     */
    private void updateAvatar(final List<PhotoInfo> result, final String photo) {

        if (TextUtils.isEmpty(photo) || new File(photo) == null)
            return;
        DialogMaker.showProgressDialog(this, null, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelUpload(R.string.user_info_update_cancel);
            }
        }).setCanceledOnTouchOutside(true);

        avatarHandler.postDelayed(outimeTask, AVATAR_TIME_OUT);
        uploadFuture = UploadImgUtil.getInstance().uploadMoreImg(getApplicationContext(), "headPic/", result, new UploadImgUtil.UpLoadImgCallBack() {
            @Override
            public void callBackSuccess(List<String> url) {

                // The remote URL replaces path, so the save button sends the uploaded image rather
                // than the old one.
                path = url.get(0);

                onUpdateDone(path, photo);
            }
        });
    }


    private void cancelUpload(int resId) {
        // After onUpdateDone clears uploadFuture, a late timeout or cancel finds null and does
        // nothing. On abort, path still holds the previous URL, which is what gets republished.
        if (uploadFuture != null) {
            uploadFuture.abort();
            Toast.makeText(UserInfoActivity.this, resId, Toast.LENGTH_SHORT).show();
            onUpdateDone(path, null);
        }
    }

    /**
     * Shared end point for success, timeout and cancel. It removes the timeout and clears
     * uploadFuture first, which stops any second finish.
     */
    private void onUpdateDone(String url, String photo) {
        avatarHandler.removeCallbacks(outimeTask);
        uploadFuture = null;
        DialogMaker.dismissProgressDialog();

        ImageLoaderUtils.displayImageLocalByOpt(photo, user_iv_pic, optionsRound);
        // The new URL goes to UserInfoContant.headPic straight away, before the profile is saved
        // on the server.
        UserInfoContant.headPic = url;
        if (mySelfResp != null) {
            mySelfResp.getUserinfo().setHeadPic(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a pending timeout so it cannot run cancelUpload after the activity is destroyed.
        avatarHandler.removeCallbacks(outimeTask);
        super.onDestroy();
    }

    @Override
    public void okResp(BaseResp resp) {
        // Responses are matched by URL; any other URL is ignored.
        switch (resp.getUrl()) {
            case "/user/updateUserinfoByUserId.json":
                if (resp.isSuccess()) {
                    // The launching intent is reused, so the caller gets its original extras plus
                    // mySelfResp under "userinfo".
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mySelfResp", mySelfResp);
                    intent.putExtra("userinfo", bundle);
                    setResult(RESULT_OK, intent);
                    Toast.makeText(UserInfoActivity.this, "修改成功!", Toast.LENGTH_SHORT).show();
                    // The global nickname is updated only after the server accepts the save. On
                    // failure the activity stays open with the server's message.
                    UserInfoContant.nickName = name;
                    finish();
                } else {
                    Toast.makeText(UserInfoActivity.this, resp.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
