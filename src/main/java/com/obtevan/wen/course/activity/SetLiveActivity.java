/*
 * Edits a live room's introduction image, name and introduction, then saves them. init asks the
 * server for the room of the user id passed in the intent, falling back to the logged-in user.
 * okResp fills the views from the reply, keeps the room in liveRoom and keeps its id in courseId.
 * Every edit writes into liveRoom: the name and introduction through setDialog, and the image
 * through photo selection followed by an upload. The title-bar save posts liveRoom's fields to the
 * update endpoint, and a successful reply sets RESULT_OK and finishes the activity. Until liveRoom
 * has loaded, onClick ignores taps on every row except rel_guanliyuan and rel_ewm.
 */
package com.obtevan.wen.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.ImagePhotoSelectUtil;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.StringUtil;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.common.util.UploadImgUtil;
import com.obtevan.wen.course.bean.response.GetLiveRoomByUserIdResp;
import com.obtevan.wen.course.helper.QRHlep;
import com.obtevan.wen.course.weight.dialog.EditorDialog;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.live.util.log.LogUtil;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.BaseUserInfoReq;
import com.obtevan.wen.model.http_resquest.SetLiveReq;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;

import java.util.List;

/**
 * 直播间设置
 */
public  class  SetLiveActivity extends BaseActivity {
    /**
     * The length limit handed to the editor dialog. setDialog resets it on each call: 10 for the
     * name, 32 for the introduction, and 0 for any other title.
     */
    public int maxLenght;
    /**
     * Kept as a field so onActivityResult can pass picker results back to the selector that
     * launched the picker. It is null until the image row is tapped.
     */
    public ImagePhotoSelectUtil imagePhotoSelectUtil;
    public boolean isFirst;
    @Bind(R.id.ll_out)
    LinearLayout ll_out;
    @Bind(R.id.iv_introduceUrl)
    ImageView iv_introduceUrl;
    @Bind(R.id.tv_courseTheme)
    TextView tv_courseTheme;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.rel_teacher)
    RelativeLayout rel_teacher;
    @Bind(R.id.rel_guanliyuan)
    RelativeLayout rel_guanliyuan;
    @Bind(R.id.tv_teacher_introduce)
    TextView tv_teacher_introduce;
    @Bind(R.id.rel_teacher_introduce)
    RelativeLayout rel_teacher_introduce;

    /**
     * 0 until the room loads, then the room's own id. It is used as the id in the update request
     * and passed to SignalActivity and CreatLiveActivity.
     */
    private long courseId;

    private String imgUrl;
    /**
     * The user whose room is being edited, taken from the intent. It is 0 when the intent carries
     * no userId.
     */
    private long userId;
    private long myUserId;
    /**
     * Null until getLiveRoomByUserId succeeds. onClick checks it before using it, and every edit
     * is written into it.
     */
    private GetLiveRoomByUserIdResp.LiveRoomBean liveRoom;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_setlive;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        LogUtil.e("log  id", courseId + "");
        myUserId = (long) SPUtils.getParam(this, "userId", 0L);
        userId = getIntent().getLongExtra("userId", 0);
        TextView rightText = new TitlerWhiteHelper(this, "直播间设置").getRightText();
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("完成");
        rightText.setTextColor(getResources().getColor(R.color._f55f00));
        getLiveRoomByUserId();
    }

    private void getLiveRoomByUserId(){
        BaseUserInfoReq req = new BaseUserInfoReq();
        // A non-zero userId from the intent selects that user's room; otherwise the logged-in
        // user's own room is requested. The login id is always sent as the requester.
        if(userId != 0){
            req.setUserId(userId);
        }else{
            req.setUserId(myUserId);
        }
        req.setLoginUserId(myUserId);
        OkHttpUtils.getInstance().post(SetLiveActivity.this, "/liveRoom/getLiveRoomByUserId.json", req, this);
    }
    @OnClick({R.id.rel_setIntroduceImage, R.id.rel_CourseTheme, R.id.rel_money, R.id.title_right_white,R.id.rel_teacher,R.id.rel_guanliyuan,R.id.rel_teacher_introduce,R.id.rel_ewm,R.id.rel_courseContent})
    public void onClick(View view) {
        // Only rel_guanliyuan and rel_ewm avoid liveRoom, so they are let through before it loads.
        // In that case rel_ewm opens with courseId still 0.
        if (liveRoom == null && view.getId() != R.id.rel_guanliyuan && view.getId() != R.id.rel_ewm) {
            return;
        }
        switch (view.getId()) {

            case R.id.title_right_white:

                // The URL checked here is the one in liveRoom, which changes only when an upload's
                // success callback runs. A freshly picked image therefore counts only after its
                // upload has finished.
                if (TextUtils.isEmpty(liveRoom.getImgUrl())) {
                    ToastUtil.toastSucess(this, "请设置介绍图");
                    break;
                }
                SetLiveReq req = new SetLiveReq();
                req.setId(courseId);
                req.setImgUrl(liveRoom.getImgUrl());
                req.setLiveName(liveRoom.getLiveName());
                req.setLiveIntroduc(liveRoom.getLiveIntroduc());
                // Unlike the load request, the update is sent as a JSON string through postString.
                // Its reply is handled under the updateLiveRoom URL in okResp.
                OkHttpUtils.getInstance().postString(SetLiveActivity.this, "/liveRoom/updateLiveRoom.json",JsonUtil.toString(req), this);

                break;
            case R.id.rel_setIntroduceImage:
                imagePhotoSelectUtil = new ImagePhotoSelectUtil();
                imagePhotoSelectUtil.showSelector(this, ll_out, new ImagePhotoSelectUtil.ImageInfoHelper() {
                    @Override
                    public void getImageInfos(final List<PhotoInfo> selectList) {
                        // Only the first selected photo is used. It is shown from local storage at
                        // once, while liveRoom takes the uploaded path only when the upload
                        // reports success.
                        LiveLog.loge("url  " + selectList.get(0).getAbsolutePath());
                        ImageLoaderUtils.displayImageLocalByOpt(selectList.get(0).getAbsolutePath(), iv_introduceUrl, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,999));
                        UploadImgUtil.getInstance().uploadMoreImg(getApplicationContext(), "post/", selectList, new UploadImgUtil.UpLoadImgCallBack() {
                            @Override
                            public void callBackSuccess(List<String> path) {
                                LiveLog.loge("url  " + path.get(0));
                                liveRoom.setImgUrl(path.get(0));

                            }
                        });

                    }
                });
                break;
            case R.id.rel_CourseTheme:
                // The title must match a case in setDialog exactly; any other text would get no
                // hint, a limit of 0 and no empty check.
                setDialog("直播间名称", tv_courseTheme);
                break;
            case R.id.rel_courseContent:
            {
                Intent intent = new Intent(this, CreatLiveActivity.class);
                Bundle bundle = new Bundle();
                // CreatLiveActivity receives the room's type, category and wxChat value in a
                // Bundle under the liveBundle extra.
                bundle.putLong("courseId", courseId);
                bundle.putInt("liveType", liveRoom.getLiveType());
                bundle.putLong("categoryId", liveRoom.getCategoryId());
                bundle.putString("wxChat", liveRoom.getWeChat());
                intent.putExtra("liveBundle", bundle);
                startActivity(intent);

            }   break;
            case R.id.rel_money:
                setDialog("直播间简介", tv_money);
                break;

            case R.id.rel_ewm:
                SignalActivity.start(this, courseId);
                break;
            case R.id.rel_guanliyuan:
                // This passes the intent's userId, which is 0 when the screen was opened for the
                // user's own room.
                LiveAdministrationActivity.startActivity(this, "管理", 0L, null, userId);
                break;
            case R.id.rel_teacher:
                QRHlep.getInstents().initPopupWindow(rel_teacher, this, liveRoom.getLiveQRcode());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The call is forwarded only after a selector has been created, so results from other
        // activities are ignored here.
        if (imagePhotoSelectUtil != null) {
            imagePhotoSelectUtil.onActivityResult(requestCode, resultCode, data);
        }
    }


    private void setDialog(final String title, final TextView tv) {

        // The dialog opens pre-filled with the text currently shown in the target TextView.
        final EditorDialog editorDialog = new EditorDialog(this, title, tv.getText().toString());
        EditText et = editorDialog.getEt();
        // maxLenght and isFirst are fields, so they are reset on every call before the title picks
        // new values.
        maxLenght = 0;
        isFirst = true;
        switch (title) {
            case "直播间名称":
                et.setHint("请输入直播间名称");
                maxLenght = 10;
                break;

            case "直播间简介":
                et.setHint("请填写直播间简介");
                maxLenght = 32;
                break;

        }
        editorDialog.setLenght(maxLenght);
        editorDialog.show();
        editorDialog.setClickListener(new EditorDialog.ClickListener() {
            @Override
            public void clickRight(String string) {
                // Empty input shows a toast and returns, which keeps the dialog open and leaves
                // liveRoom and the TextView unchanged. Valid text is stored in liveRoom only, and
                // reaches the server when the title-bar save is tapped.
                if (title.equals("直播间名称")) {

                    if (StringUtil.isEmpty(string)) {
                        ToastUtil.toastSucess(SetLiveActivity.this, "直播间名称不能为空");
                        return;
                    }else{
                        liveRoom.setLiveName(string);
                    }

                }
                if (title.equals("直播间简介")) {

                    if (StringUtil.isEmpty(string)) {
                        ToastUtil.toastSucess(SetLiveActivity.this, "直播间简介不能为空");
                        return;
                    }else{
                        liveRoom.setLiveIntroduc(string);
                    }

                }
                // The dialog is closed and the new text shown only after validation passes, so the
                // view never shows a value that liveRoom lacks.
                editorDialog.dismiss();
                tv.setText(string);
            }
        });
    }

    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()){
            case "/liveRoom/getLiveRoomByUserId.json":
                if(resp.isSuccess()){
                    GetLiveRoomByUserIdResp obj = JsonUtil.getObj(resp.getData(), GetLiveRoomByUserIdResp.class);
                    // Replaces liveRoom with the server copy and takes courseId from it, which is
                    // what unlocks the guarded rows in onClick.
                    liveRoom = obj.getLiveRoom();
                    ImageLoaderUtils.displayImage(liveRoom.getImgUrl(), iv_introduceUrl, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,999));
                    tv_courseTheme.setText(liveRoom.getLiveName());
                    tv_money.setText(liveRoom.getLiveIntroduc());
                    courseId = liveRoom.getId();
                    tv_teacher_introduce.setText(liveRoom.getLiveLink());
                }
                break;
            case "/liveRoom/updateLiveRoom.json":
                // A successful save reports RESULT_OK to the caller and closes the screen.
                if(resp.isSuccess()){
                    ToastUtil.toastSucess(SetLiveActivity.this,resp.getMessage());
                    setResult(RESULT_OK);
                    finish();
                }else{
                    // A failed save only shows the server message and keeps the screen open, so
                    // the edits in liveRoom remain and can be sent again.
                    ToastUtil.toastSucess(this,resp.getMessage());
                }

                break;
        }
    }
}
