/*
 * Manages the picture list of a course: pictures from the passed EditIntroduceBean are shown in a
 * draggable grid, new ones are picked, uploaded and appended, and leaving saves the list to the
 * server. datas is the model that both the adapter and the save step read, and editIntroduceBean's
 * picture list is rebuilt from it after each upload and before each save. Back navigation does not
 * close the screen directly: it posts the update, and okResp finishes with RESULT_OK once the
 * server reports success.
 */
package com.obtevan.wen.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.ImagePhotoSelectUtil;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.common.util.UploadImgUtil;
import com.obtevan.wen.course.adapter.DragAdapter;
import com.obtevan.wen.course.bean.CourseItem;
import com.obtevan.wen.course.bean.EditIntroduceBean;
import com.obtevan.wen.course.bean.request.UpdateCourseReq;
import com.obtevan.wen.course.weight.DragGridView;
import com.obtevan.wen.course.weight.dialog.ProgressBarDialog;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper2;
import com.obtevan.wen.model.http_response.BaseResp;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class AddcoursewareActivity extends BaseActivity {
    @Bind(R.id.dragGridView)
    DragGridView mDragGridView;
    @Bind(R.id.tv_addCourse)
    TextView tv_addCourse;
    @Bind(R.id.rel_out)
    LinearLayout rel_out;
    @Bind(R.id.title_right_white)
    TextView title_right_white;
    public DragAdapter mDragAdapter;
    /**
     * Grid model backing the adapter; its order is the order written into coursePics when saving.
     */
    private List<CourseItem> datas = new ArrayList<>();
    /**
     * True while the grid is in edit mode; toggled by the title-right text.
     */
    private boolean flagTextEdit = false;
    /**
     * Picture limit for the next picker session, recomputed before each one so the total stays
     * within 50.
     */
    private int PICK_IMAGE_COUNT = 9;
    public ImagePhotoSelectUtil imagePhotoSelectUtil;
    List<String> listAll;
    public Handler handler;

    public EditIntroduceBean editIntroduceBean;
    public final static int REQUESTCODE = 44; //requestCode
    /**
     * Read from the intent and -1 when absent; start never sets it, so only launches that add flag
     * themselves can get the 666 behaviour.
     */
    public int flag;
    /**
     * URL of the last tapped picture, returned to the caller when flag is 666.
     */
    public String choiceImageUrl;


    @Override
    public int getContentViewRes() {
        return R.layout.activity_add_courseware;
    }

    public void parseIntent() {
        Intent intent = getIntent();
        editIntroduceBean = intent.getParcelableExtra("editIntroduceBean");
        flag = intent.getIntExtra("flag", -1);
    }

    public static void start(Activity activity, EditIntroduceBean editIntroduceBean) {
        Intent intent = new Intent();
        intent.setClass(activity, AddcoursewareActivity.class);
        intent.putExtra("editIntroduceBean", editIntroduceBean);
        // The caller receives the result under REQUESTCODE, with the updated bean attached by
        // okResp.
        activity.startActivityForResult(intent, REQUESTCODE);
    }

    ProgressBarDialog progressBarDialog;

    @Override
    public void init() {
        ButterKnife.bind(this);
        handler = new Handler();
        TitlerWhiteHelper2 helper = new TitlerWhiteHelper2(this, "添加课件");
        title_right_white.setVisibility(View.VISIBLE);
        title_right_white.setText("编辑");
        title_right_white.setTextColor(getResources().getColor(R.color._f55f00));

        progressBarDialog = new ProgressBarDialog(this);

        // parseIntent must run before the loop below, which reads editIntroduceBean's picture list
        // without a null check, so the intent has to carry the bean.
        parseIntent();


        ArrayList<String> coursePics = editIntroduceBean.getCoursePics();
        for (int i = 0; i < coursePics.size(); i++) {

            // Each item starts numbered by its index and with isShow false, matching non-edit
            // mode.
            datas.add(new CourseItem(coursePics.get(i), i, false));

        }
        mDragAdapter = new DragAdapter(this, datas);
        mDragGridView.setAdapter(mDragAdapter);

        mDragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                CourseItem courseItem = datas.get(position);
                choiceImageUrl = courseItem.getImageUrl();
                // With flag 666 a tap records the picture and goes straight into the save path;
                // otherwise the tap only records choiceImageUrl.
                if (flag == 666) {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The bean's list is cleared and refilled from datas so the saved order and count match
        // the grid at this moment.
        editIntroduceBean.getCoursePics().clear();
        for (int i = 0; i < datas.size(); i++) {
            editIntroduceBean.getCoursePics().add(datas.get(i).getImageUrl());

        }
        UpdateCourseReq req = new UpdateCourseReq();
        req.setId(editIntroduceBean.getId());
        req.setTeacberId(editIntroduceBean.getTeacberId());
        req.setPrice(editIntroduceBean.getPrice());
        req.setCoursePics(JsonUtil.toString(editIntroduceBean.getCoursePics()));
        // super.onBackPressed is not called; the screen stays open until okResp sees a successful
        // update, so a failed request leaves the user here.
        OkHttpUtils.getInstance().postString(this, "/course/updateCourse.json", JsonUtil.toString(req), this);

    }

    @OnClick({R.id.title_right_white, R.id.tv_addCourse, R.id.imageView_back_white})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_white:
                // Leaving edit mode renumbers items 0 to n-1 by their current position and shows
                // the add button again; entering edit mode sets isShow on every item and hides the
                // add button.
                if (flagTextEdit == true) {
                    flagTextEdit = false;
                    mDragGridView.setFlag(flagTextEdit);
                    title_right_white.setText("编辑");
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setIsShow(false);
                        datas.get(i).setNum(i);
                    }
                    tv_addCourse.setVisibility(View.VISIBLE);
                } else {
                    flagTextEdit = true;
                    mDragGridView.setFlag(flagTextEdit);
                    title_right_white.setText("完成");
                    for (CourseItem item : datas) {
                        item.setIsShow(true);
                    }
                    tv_addCourse.setVisibility(View.GONE);
                }
                if (mDragAdapter != null) {
                    mDragAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_addCourse:

                // At 50 or more pictures no picker opens; only a toast is shown.
                if (datas.size()>= 50){
                    ToastUtil.toastSucess(this,"最多添加50张图片");

                }else {

                    // With 45 pictures, 50-45=5 is at most 9, so five may be picked; with 30
                    // pictures, 20 exceeds 9, so the cap stays 9.
                    if (50-datas.size()<=9){
                        PICK_IMAGE_COUNT = 50-datas.size();
                    }else {
                        PICK_IMAGE_COUNT = 9;
                    }

                    imagePhotoSelectUtil = new ImagePhotoSelectUtil();
                    imagePhotoSelectUtil.showSelector(this, rel_out, true, false, PICK_IMAGE_COUNT, new ImagePhotoSelectUtil.ImageInfoHelper() {
                        @Override
                        public void getImageInfos(List<PhotoInfo> imageInfos) {
                            // The dialog stays up for the whole upload; every path through the
                            // callback below dismisses it.
                            progressBarDialog.show();
                            UploadImgUtil.getInstance().uploadMoreImg(getApplicationContext(), "post/", imageInfos, new UploadImgUtil.UpLoadImgCallBack() {
                                @Override
                                public void callBackSuccess(List<String> listAlls) {
                                    listAll = listAlls;
                                    if (listAll != null) {
                                        if (listAll == null || listAll.size() == 0) {
                                            if (progressBarDialog.isShowing()) {
                                                progressBarDialog.dismiss();
                                            }
                                            return;
                                        }

                                        // New items continue the numbering: with 3 existing
                                        // pictures and 2 uploaded URLs they get numbers 3 and 4.
                                        int size = datas.size();
                                        for (int i = 0; i < listAll.size(); i++) {
                                            //添加
                                            datas.add(new CourseItem(listAll.get(i), size + i, false));
                                        }
                                        // The bean's picture list is resynced here so it already
                                        // holds the new URLs before any save.
                                        editIntroduceBean.getCoursePics().clear();
                                        for (int i = 0; i < datas.size(); i++) {
                                            editIntroduceBean.getCoursePics().add(datas.get(i).getImageUrl());

                                        }
                                    }
                                    if (progressBarDialog.isShowing()) {
                                        progressBarDialog.dismiss();
                                    }
                                    // mDragAdapter is set in init, so normally only
                                    // notifyDataSetChanged runs; the other branch rebuilds the
                                    // adapter if it is null.
                                    if (mDragAdapter == null) {
                                        mDragAdapter = new DragAdapter(AddcoursewareActivity.this, datas);
                                        mDragGridView.setAdapter(mDragAdapter);
                                    } else {
                                        mDragAdapter.notifyDataSetChanged();
                                    }
                                    // The field holds the list only for the duration of this
                                    // callback.
                                    listAll = null;
                                    LiveLog.loge("listUrls  " + (listAlls == null ? 0 : listAlls.size()) + "");
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.imageView_back_white:
                onBackPressed();
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only after a picker session was opened. The progress dialog is shown when an upload
        // starts and stays up until the upload callback dismisses it.
        if (imagePhotoSelectUtil != null) {
            imagePhotoSelectUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void okResp(BaseResp baseResp) {
        // Responses for other URLs are ignored.
        switch (baseResp.getUrl()) {

            case "/course/updateCourse.json":
                if (baseResp.isSuccess()) {
                    // Both branches return the bean under RESULT_OK and finish; flag 666 also
                    // returns the tapped picture URL, which is null if the save came from the back
                    // button without a tap.
                    if (flag == 666) {

                        Intent intent = new Intent();
                        intent.putExtra("editIntroduceBean", editIntroduceBean);
                        intent.putExtra("imageUrl", choiceImageUrl);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("editIntroduceBean", editIntroduceBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }

    }
}
