/*
 * Edits a course's text content and its pictures, up to six of them, and returns the edited data
 * to the screen that opened it. An EditIntroduceBean read from the launching intent fills the
 * EditText and a draggable picture grid. The add button opens a picker, uploads the picked photos
 * and appends their URLs to datas. Back or confirm posts the text and the URLs in grid order to
 * the course update endpoint. When okResp sees a successful reply, the bean is updated, set as the
 * activity result and the screen finishes.
 */
package com.obtevan.wen.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

public class CourseContentActivity extends BaseActivity {

    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.dragGridView)
    DragGridView mDragGridView;
    @Bind(R.id.ll_out)
    LinearLayout ll_out;
    @Bind(R.id.tv_addPhoto)
    TextView tv_addPhoto;
    /**
     * The picker is offered this value minus the pictures already present. For example, 6 - 2
     * existing = 4 more can be picked.
     */
    private int PICK_IMAGE_COUNT = 6;
    public DragAdapter mDragAdapter;
    /**
     * This is the same list the DragAdapter is built with, so appending to it and calling
     * notifyDataSetChanged refreshes the grid. update and okResp read the picture URLs from it in
     * this order.
     */
    public List<CourseItem> datas;
    public Handler handler;
    public ImagePhotoSelectUtil imagePhotoSelectUtil;
    /**
     * Holds the URLs of the latest upload batch only while they are appended, and is set back to
     * null afterwards.
     */
    List<String> listAll;
    public EditIntroduceBean bean;
    /**
     * Shown in onActivityResult after a successful pick and dismissed in the upload success
     * callback.
     */
    ProgressBarDialog progressDialog;
    /**
     * Clicking this view only logs the current text.
     */
    @Bind(R.id.view)
    View view;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_coursecontent;
    }

    @Override
    public void init() {
        // Binding has to run first because every line below uses the bound fields.
        ButterKnife.bind(this);
        handler = new Handler();
        progressDialog = new ProgressBarDialog(this);
        // The helper's right text becomes the confirm button, which onClick handles as
        // title_right_white.
        TitlerWhiteHelper2 titlerWhiteHelper2 = new TitlerWhiteHelper2(this, "课程内容");
        TextView rightText = titlerWhiteHelper2.getRightText();
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("确定");
        rightText.setTextColor(getResources().getColor(R.color._f55f00));
        datas = new ArrayList<>();
        mDragGridView.setFlag(true);//是否可以拖动
        // parseIntent must come before initUI, which reads bean straight away.
        parseIntent();
        initUI();
    }

    private void initUI() {
        // The cursor is placed at the end of the existing text, and only when that text is
        // non-null.
        et.setText(bean.getContent());
        if (bean.getContent() != null) {
            et.setSelection(bean.getContent().length());
        }
        // Each existing picture URL becomes a CourseItem numbered by its position, so three
        // pictures get 0, 1 and 2.
        for (int i = 0; i < bean.getContentPics().size(); i++) {
            datas.add(new CourseItem(bean.getContentPics().get(i), i, true));
        }
        mDragAdapter = new DragAdapter(this, datas);
        //设置适配器
        mDragGridView.setAdapter(mDragAdapter);
        // The add button hides once six pictures are present, the same limit as PICK_IMAGE_COUNT.
        if (datas.size() >= 6) {
            tv_addPhoto.setVisibility(View.GONE);
        } else {
            tv_addPhoto.setVisibility(View.VISIBLE);
        }
        // After a delete, the button is hidden only when exactly six items remain and is shown in
        // every other case.
        mDragAdapter.setItemDeleteListener(new DragAdapter.ItemDeleteListener() {
            @Override
            public void itemDelete(List<CourseItem> items) {
                if (items.size() == 6) {
                    tv_addPhoto.setVisibility(View.GONE);
                } else {
                    tv_addPhoto.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void parseIntent() {
        // Reads the bean under the same key that start writes and that okResp uses for the result.
        bean = getIntent().getParcelableExtra("editIntroduceBean");
    }

    /**
     * Opens the screen with request code 99. The caller gets the updated bean back under
     * "editIntroduceBean" in the result intent.
     */
    public static void start(Activity activity, EditIntroduceBean bean) {
        Intent intent = new Intent();
        intent.putExtra("editIntroduceBean", bean);
        intent.setClass(activity, CourseContentActivity.class);
        activity.startActivityForResult(intent, 99);
    }

    @OnClick({R.id.title_right_white, R.id.imageView_back_white, R.id.tv_addPhoto, R.id.view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view:
                LiveLog.loge(et.getText().toString());
                break;
            case R.id.tv_addPhoto:
                // The keyboard is hidden and the text field loses focus before the picker opens.
                hideInputMethod();
                imagePhotoSelectUtil = new ImagePhotoSelectUtil();
                imagePhotoSelectUtil.showSelector(CourseContentActivity.this, ll_out, true, false, PICK_IMAGE_COUNT - datas.size(), new ImagePhotoSelectUtil.ImageInfoHelper() {
                    @Override
                    public void getImageInfos(List<PhotoInfo> path) {
                        // The picked photos are uploaded under the "post/" path, and the callback
                        // receives the list of uploaded URLs.
                        UploadImgUtil.getInstance().uploadMoreImg(CourseContentActivity.this.getApplicationContext(), "post/", path, new UploadImgUtil.UpLoadImgCallBack() {
                            @Override
                            public void callBackSuccess(List<String> list) {
                                listAll = list;
                                // The progress dialog is dismissed before the result is checked,
                                // so it also closes when the list is null or empty.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                if (listAll != null && listAll.size() != 0) {
                                    // New items are numbered after the existing ones, so with two
                                    // pictures present the uploaded ones get 2, 3 and so on.
                                    int size = datas.size();
                                    for (int i = 0; i < listAll.size(); i++) {
                                        datas.add(new CourseItem(listAll.get(i), size + i, true));
                                    }
                                    if (datas.size() >= 6) {
                                        tv_addPhoto.setVisibility(View.GONE);
                                    } else {
                                        tv_addPhoto.setVisibility(View.VISIBLE);
                                    }
                                    // Every item is renumbered so that each num matches its
                                    // current index in datas.
                                    for (int i = 0; i < datas.size(); i++) {
                                        datas.get(i).setNum(i);
                                    }
                                    // The adapter is normally already created in initUI, so the
                                    // usual path is notifyDataSetChanged.
                                    if (mDragAdapter == null) {
                                        mDragAdapter = new DragAdapter(CourseContentActivity.this, datas);
                                        mDragGridView.setAdapter(mDragAdapter);
                                    } else {
                                        mDragAdapter.notifyDataSetChanged();
                                    }
                                    // The delete listener is registered again with the same rule
                                    // as in initUI.
                                    mDragAdapter.setItemDeleteListener(new DragAdapter.ItemDeleteListener() {
                                        @Override
                                        public void itemDelete(List<CourseItem> items) {
                                            if (items.size() == 6) {
                                                tv_addPhoto.setVisibility(View.GONE);
                                            } else {
                                                tv_addPhoto.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                    listAll = null;
                                }
                            }
                        });
                    }
                });
                break;
            // Back and confirm both send the update. The screen closes only from okResp after a
            // successful reply, so on failure it stays open.
            case R.id.imageView_back_white://返回
            case R.id.title_right_white://确定
                update();
                break;
        }
    }

    /**
     * Builds the update request from the bean's id, teacher id and price, the current text and the
     * picture URLs in grid order. The reply comes back to okResp because this activity is passed
     * as the listener.
     */
    private void update() {
        UpdateCourseReq req = new UpdateCourseReq();
        req.setId(bean.getId());
        req.setContent(et.getText().toString());
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            strings.add(datas.get(i).getImageUrl());
        }
        // The picture URLs are sent as one JSON array string, not as a list field.
        req.setContentPics(JsonUtil.toString(strings));
        req.setTeacberId(bean.getTeacberId());
        req.setPrice(bean.getPrice());
        OkHttpUtils.getInstance().postString(this, "/course/updateCourse.json", JsonUtil.toString(req), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // imagePhotoSelectUtil is only created by the add button. After a successful pick, the
        // dialog shown next stays open until the upload success callback dismisses it.
        imagePhotoSelectUtil.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            progressDialog.show();
        }
    }

    @Override
    public void okResp(BaseResp baseResp) {
        // Replies are told apart by their request URL.
        switch (baseResp.getUrl()) {
            case "/course/updateCourse.json"://更新
                // A reply without success leaves the screen open and the bean unchanged.
                if (baseResp.isSuccess()) {
                    Intent data = new Intent();
                    // The URL list is rebuilt in grid order, the same way update built it, so the
                    // returned bean carries the pictures that were sent.
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        strings.add(datas.get(i).getImageUrl());
                    }
                    bean.setContentPics(strings);
                    bean.setContent(et.getText().toString());
                    data.putExtra("editIntroduceBean", bean);
                    // The result goes to the activity that called start, with the edited text and
                    // pictures in the bean.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideInputMethod() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the window token of the text field.
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        et.clearFocus();
    }
}
