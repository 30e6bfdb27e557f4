/*
 * Prepares a course's live lesson from the EditIntroduceBean passed in the intent. init reads the
 * bean, starts a countdown to the start time, fills the picture grid and loads the lecturer's head
 * picture, all from that bean. onActivityResult updates the bean from the lecturer and picture
 * screens. onBackPressed returns it to the caller. Start requests the camera, audio, storage and
 * phone-state permissions and asks the server to create the live room only once all are granted.
 */
package com.obtevan.wen.course.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.course.adapter.LivePrepareLessonAdapter;
import com.obtevan.wen.course.bean.EditIntroduceBean;
import com.obtevan.wen.course.bean.request.SearchCourseByIdReq;
import com.obtevan.wen.course.bean.response.CreateCourseLiveRoomResp;
import com.obtevan.wen.course.weight.TimeTextView;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.MySelfResp;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间备课界面
 */

public class LivePrepareLessonActivity extends BaseActivity {
    /**
     * Request code used by start, so the caller can match the bean returned on back.
     */
    public static final int REQUESTCODE = 66;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.timeTextView)
    TimeTextView timeTextView;//开播剩余时间
    @Bind(R.id.iv_changelecturer)
    ImageView iv_changelecturer;
    public LivePrepareLessonAdapter adapter;
    /**
     * Grid items: up to 8 picture entries, then "9" when exactly 8 are shown, then "end" for the
     * add tile.
     */
    public List<String> list;
    @Bind(R.id.imageView_back_white)
    ImageView imageView_back_white;
    @Bind(R.id.iv_headPic)
    ImageView iv_headPic;//头像
    /**
     * The course being prepared. Every step reads it, and onActivityResult replaces it or updates
     * its pictures.
     */
    public EditIntroduceBean editIntroduceBean;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_live_prepare_lesson;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        // Must run before the countdown, initGridView and sendHttpRequest, since all read editIntroduceBean.
        parseIntent();
        // Counts down the milliseconds left before the start time; a start 60000 ms away gives
        // 60000.
        timeTextView.setTimes(editIntroduceBean.getStartTime() - System.currentTimeMillis(),1);
        timeTextView.run();//开始倒计时显示
        initGridView();
        //加载主播头像
        sendHttpRequest();
    }

    private void sendHttpRequest() {
        // A teacher id of 0 or less shows the bean's own head picture. Otherwise the lecturer's
        // user info is requested and okResp shows its picture, rounded, with default_boy as the
        // placeholder.
        if(editIntroduceBean.getTeacberId()<=0){
            ImageLoaderUtils.displayImage(editIntroduceBean.getHeadPic(),iv_headPic, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,999));
        }else{
            UserinfoRegister userinfoRegister = new UserinfoRegister(editIntroduceBean.getTeacberId());
            OkHttpUtils.getInstance().post(this, "/user/getUserinfoByUserId.json", userinfoRegister,this);
        }
    }

    private void initGridView() {
        list = new ArrayList<>();
        // 10 pictures give the first 8 plus "9" and "end" (10 items); 3 pictures give 3 plus "end"
        // (4 items).
        if(editIntroduceBean.getCoursePics().size()>8){
            list.addAll(editIntroduceBean.getCoursePics().subList(0,8));
        }else{list.addAll(editIntroduceBean.getCoursePics());}
        if(list.size()==8){list.add("9");}
        list.add("end");//最后添加的一个，用于显示最后一个上传的图标(＋）
        adapter = new LivePrepareLessonAdapter(this, list);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tile, picture or add, opens the courseware screen with the whole bean.
                AddcoursewareActivity.start(LivePrepareLessonActivity.this,editIntroduceBean);
            }
        });
    }

    /**
     * @param activity 操作界面
     * @param editIntroduceBean 引导对象
     */
    public static void start(Activity activity,EditIntroduceBean editIntroduceBean) {
        Intent intent = new Intent();
        intent.setClass(activity, LivePrepareLessonActivity.class);
        intent.putExtra("editIntroduceBean", editIntroduceBean);
        activity.startActivityForResult(intent,REQUESTCODE);
    }

    /**
     * 获取从编辑界面传递过来的值
     */
    private void parseIntent() {
        editIntroduceBean = this.getIntent().getParcelableExtra("editIntroduceBean");
    }

    @OnClick({R.id.startCourse, R.id.iv_changelecturer,R.id.imageView_back_white})
    public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imageView_back_white:
                    onBackPressed();
                    break;
                case R.id.startCourse:
                    // When a permission is missing, the check starts the system request and
                    // returns false, so the room is created only on a later tap after all are
                    // granted.
                    bPermission = checkPublishPermission();//检测权限
                    if(bPermission){
                        //创建直播间
                        SearchCourseByIdReq searchCourseByIdReq = new SearchCourseByIdReq();
                        searchCourseByIdReq.setCourseId(editIntroduceBean.getId());
                        OkHttpUtils.getInstance().post(this, "/liveRoom/createCourseLiveRoom.json", searchCourseByIdReq, this);
                    }else {
                        bPermission = checkPublishPermission();
                    }
                    break;
                case R.id.iv_changelecturer:
                    ChangeLecturerActivity.start(this,editIntroduceBean);
                    break;

            }
    }
    @Override
    public void onBackPressed() {
        // Back always returns the current bean with RESULT_OK, so the caller gets lecturer and
        // picture changes.
        Intent intent = new Intent();
        intent.putExtra("editIntroduceBean",editIntroduceBean);
        setResult(RESULT_OK,intent);
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 22 replaces the whole bean and reloads the head picture for the possibly
                // new lecturer.
                case 22:
                    EditIntroduceBean bean = (EditIntroduceBean) data.getParcelableExtra("editIntroduceBean");
                    editIntroduceBean = bean;
                    sendHttpRequest();
                    break;
                case 44:
                    EditIntroduceBean bean1 = (EditIntroduceBean) data.getParcelableExtra("editIntroduceBean");
                    // Code 44 copies only the pictures into the current bean, then rebuilds the
                    // grid with the same 8-item cap and markers as initGridView.
                    editIntroduceBean.setCoursePics(bean1.getCoursePics());
                    list.clear();
                    if(editIntroduceBean.getCoursePics().size()>8){
                        list.addAll(editIntroduceBean.getCoursePics().subList(0,8));
                    }else{list.addAll(editIntroduceBean.getCoursePics());}
                    if(list.size()==8){list.add("9");}
                    list.add("end");    //最后添加的一个，用于显示最后一个上传的图标(＋）
                    adapter = new LivePrepareLessonAdapter(this, list);
                    gridView.setAdapter(adapter);
                    break;
            }
        }
    }

    @Override
    public void okResp(BaseResp resp) {
        // Replies are routed by request URL.
        switch (resp.getUrl()) {
            case "/user/getUserinfoByUserId.json":
                if(resp.isSuccess()){
                    MySelfResp mySelfResp = JsonUtil.getObj(resp.getData(), MySelfResp.class);
                    ImageLoaderUtils.displayImage(mySelfResp.getUserinfo().getHeadPic(),iv_headPic, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,999));
                }

                break;
            case "/liveRoom/createCourseLiveRoom.json":
                if(resp.isSuccess()){
                    CreateCourseLiveRoomResp createCourseLiveRoomResp = JsonUtil.getObj(resp.getData(), CreateCourseLiveRoomResp.class);
                    createCourseLiveRoomResp.getLiveRoom();
                }

                break;

        }

    }
    /**
     * Result of the last permission check.
     */
    private boolean bPermission = false;
    /**
     * Request code passed to requestPermissions.
     */
    private final int WRITE_PERMISSION_REQ_CODE = 100;
    /**
     * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidMainifest中设置之外，
     * 还要执行下面这个动态获取过程
     */

    @TargetApi(23)
    private boolean checkPublishPermission() {
        // Below API 23 permissions are granted at install, so the check returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            // Only the missing permissions of the four are requested, together in one request.
            if (0 != permissions.size()) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        WRITE_PERMISSION_REQ_CODE);
                return false;
            }
        }
        return true;
    }

}
