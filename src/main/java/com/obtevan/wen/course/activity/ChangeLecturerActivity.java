/*
 * Lets the user replace a course's lecturer. It shows the current lecturer, looks up a candidate
 * by the numeric account typed in, and on confirmation sends the course update to the server.
 * Every request is posted with this activity as callback, and okResp tells the replies apart by
 * URL. editIntroduceBean arrives in the launching Intent and is handed back on exit, and userinfo
 * holds the last candidate found, which the confirm step relies on.
 */
package com.obtevan.wen.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.bean.EditIntroduceBean;
import com.obtevan.wen.course.bean.request.UpdateCourseReq;
import com.obtevan.wen.course.bean.response.UserInfoByAccountResp;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper2;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.MySelfResp;
import com.obtevan.wen.model.http_resquest.BaseUserInfoReq;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;

public class ChangeLecturerActivity extends BaseActivity {
    /**
     * Request code that start() launches this screen with, so the caller can recognise the
     * returned bean in its result.
     */
    public static final int REQUESTCODE = 22;
    @Bind(R.id.iv_headPic)
    ImageView iv_headPic;
    @Bind(R.id.tv_lecturerName)
    TextView tv_lecturerName;
    @Bind(R.id.et_send)
    EditText etSend;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.iv_search_head)
    ImageView ivSearchHead;
    @Bind(R.id.tv_searchName)
    TextView tvSearchName;
    @Bind(R.id.tv_ensure_change)
    TextView tvEnsureChange;
    @Bind(R.id.rel_search)
    RelativeLayout relSearch;
    /**
     * Course data from the caller. Its teacher id is updated in place after a confirmed change,
     * and the same object is returned by onBackPressed.
     */
    public EditIntroduceBean editIntroduceBean;
    /**
     * Candidate from the last successful account search. It stays null until such a search, and
     * update() and the updateCourse reply both read it.
     */
    public UserInfoByAccountResp.UserinfoBean userinfo;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_changelecturer;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        new TitlerWhiteHelper2(this, "更改讲师");
        parseIntent();
        // A teacher id of zero or below shows the head picture and user name already in the bean.
        // Otherwise the lecturer is fetched by id and drawn when the reply reaches okResp.
        if(editIntroduceBean.getTeacberId()<=0){
            ImageLoaderUtils.displayImage(editIntroduceBean.getHeadPic(),iv_headPic,ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,9999));
            tv_lecturerName.setText(editIntroduceBean.getUserName());
        }else {
            UserinfoRegister userinfoRegister = new UserinfoRegister(editIntroduceBean.getTeacberId());
            OkHttpUtils.getInstance().post(this, "/user/getUserinfoByUserId.json", userinfoRegister, this);
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        editIntroduceBean = intent.getParcelableExtra("editIntroduceBean");

    }

    public static void start(Activity activity,EditIntroduceBean editIntroduceBean) {
        Intent intent = new Intent();
        intent.setClass(activity, ChangeLecturerActivity.class);
        intent.putExtra("editIntroduceBean", editIntroduceBean);
        activity.startActivityForResult(intent, REQUESTCODE);
    }

    @Override
    public void okResp(BaseResp baseResp) {
        switch (baseResp.getUrl()) {
            case "/user/selectUserinfoByAccount.json":
                // On success the candidate is stored and the search result row becomes visible. A
                // failed lookup only shows the server's message.
                if (baseResp.isSuccess()) {
                    userinfo = JsonUtil.getObj(baseResp.getData(), UserInfoByAccountResp.class).getUserinfo();
                    relSearch.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayImage(userinfo.getHeadPic(), ivSearchHead, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 9999));
                    tvSearchName.setText(userinfo.getNickName());
                } else {
                    ToastUtil.toastSucess(this,baseResp.getMessage());
                }
                break;
            case "/course/updateCourse.json":
                // The bean takes the new teacher id only after the server confirms. Backing out
                // before that returns the old id.
                if (baseResp.isSuccess()) {
                    editIntroduceBean.setTeacberId(userinfo.getUserId());
                    ImageLoaderUtils.displayImage(userinfo.getHeadPic(),iv_headPic,ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,9999));
                    tv_lecturerName.setText(userinfo.getNickName());
                    relSearch.setVisibility(View.GONE);
                }
                break;
            case "/user/getUserinfoByUserId.json":
                if (baseResp.isSuccess()) {
                    MySelfResp myselfobj = JsonUtil.getObj(baseResp.getData(), MySelfResp.class);
                    MySelfResp.Person person = myselfobj.getUserinfo();
                    ImageLoaderUtils.displayImage(person.getHeadPic(),iv_headPic, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 9999));
                    tv_lecturerName.setText(person.getNickName());
                }
                break;
        }
    }

    @OnClick({R.id.imageView_back_white, R.id.iv_search, R.id.tv_ensure_change})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back_white:
                onBackPressed();
                break;
            case R.id.iv_search:
                // Input is trimmed and parsed as a long, so "  42 " becomes 42. "abc", an empty
                // field or a value beyond long range throws: a prompt is shown and the field
                // cleared. The break inside the catch leaves the switch, so no request is sent.
                String textId = etSend.getText().toString().trim();
                long id = 0;
                try {
                    id = Long.parseLong(textId);
                } catch (Exception e) {
                    ToastUtil.toastSucess(ChangeLecturerActivity.this, "请输入正确Id");
                    etSend.setText("");
                    break;
                }
                BaseUserInfoReq code = new BaseUserInfoReq();
                code.setUserAccount(id);
                OkHttpUtils.getInstance().post(this, "/user/selectUserinfoByAccount.json", code, this);
                break;
            case R.id.tv_ensure_change:
                update();
                break;
        }
    }

    /**
     * Also reached through the back image. The result is always RESULT_OK with the bean, whether
     * or not the lecturer changed.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("editIntroduceBean", editIntroduceBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Keeps the course id and price and sets the candidate's user id as teacher. The request is
     * serialised to a JSON string for postString; it needs userinfo from a successful search.
     */
    private void update() {
        UpdateCourseReq updateCourseReq = new UpdateCourseReq();
        updateCourseReq.setId(editIntroduceBean.getId());
        updateCourseReq.setTeacberId(userinfo.getUserId());
        updateCourseReq.setPrice(editIntroduceBean.getPrice());
        OkHttpUtils.getInstance().postString(ChangeLecturerActivity.this, "/course/updateCourse.json", JsonUtil.toString(updateCourseReq), this);
    }
}
