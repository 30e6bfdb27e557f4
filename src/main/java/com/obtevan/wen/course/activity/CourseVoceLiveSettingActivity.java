/*
 * Settings screen for a voice live course, opened for a result with a course bean and an optional
 * guest list. init binds views, reads the extras and requests room info. The room response fills
 * the header, chooses owner or visitor controls and builds a horizontal guest list whose index 0
 * is a creator entry. Buttons toggle a per-room autoplay flag, end the course, or open guest
 * invitation, and an OK result from invitation reloads the guests. On back, the bean (possibly
 * marked ended) and the guest list without the creator entry are returned.
 */
package com.obtevan.wen.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.bean.MyEveryChatRoomDao;
import com.obtevan.wen.common.constant.UserInfoContant;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.adapter.CourseVoceLiveSettingAdapter;
import com.obtevan.wen.course.bean.EditIntroduceBean;
import com.obtevan.wen.course.bean.response.GetLiveRoomByUserIdResp;
import com.obtevan.wen.model.http_response.AdmResp;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.BaseUserInfoReq;
import com.obtevan.wen.model.http_resquest.HomeFollReq;
import com.obtevan.wen.weight.dialog.CustomDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:语音直播的设置页面
 */
public class CourseVoceLiveSettingActivity extends BaseActivity {
    /**
     * Extra keys shared by start, initGetIntent and onBackPressed, so the caller reads its result
     * under the same names.
     */
    private static final String INTRODUCEBEAN = "introduceBean";
    private static final String RESULTBEANS = "resultBeans";
    /**
     * Request code that start passes to startActivityForResult. The caller matches it when
     * onBackPressed finishes this screen with RESULT_OK.
     */
    public static final int REQUESTCODE = 10;
    @Bind(R.id.imageView_back_white)
    ImageView imageViewBackWhite;
    @Bind(R.id.iv_live_pic)
    ImageView ivLivePic;
    @Bind(R.id.tv_live_name)
    TextView tvLiveName;
    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ll_botton_1)
    LinearLayout llBotton1;
    @Bind(R.id.ll_botton_2)
    LinearLayout llBotton2;
    @Bind(R.id.ll_botton_3)
    LinearLayout llBotton3;
    @Bind(R.id.rel_invite_honor)
    RelativeLayout rel_invite_honor;
    @Bind(R.id.line_2)
    View line2;
    /**
     * Course bean from the intent. overCourse marks it ended (live state 2 plus an end time), and
     * onBackPressed hands it back.
     */
    public EditIntroduceBean intentBean;
    public GetLiveRoomByUserIdResp.LiveRoomBean liveRoom;
    public String roomId;
    @Bind(R.id.tv_play)
    TextView tv_play;
    @Bind(R.id.iv_play)
    ImageView iv_play;
    /**
     * Creator account as text, compared with UserInfoContant.theAccount to decide whether the
     * viewer owns the course.
     */
    private String creatAccount;
    public CourseVoceLiveSettingAdapter adapter;
    /**
     * Guest list passed in by the caller. Once initRecyclerView or the searchGuests response runs,
     * index 0 holds a creator entry built from intentBean.
     */
    public ArrayList<AdmResp.ResultBean> resultBeans;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_course_voice_live_setting;
    }

    /**
     * SINGLE_TOP stops a second copy from being stacked when this screen is already on top. The
     * result comes back under REQUESTCODE 10.
     */
    public static void start(Activity activity, EditIntroduceBean bean, ArrayList<AdmResp.ResultBean> resultBeans) {
        Intent intent = new Intent();
        intent.setClass(activity, CourseVoceLiveSettingActivity.class);
        intent.putExtra(INTRODUCEBEAN, bean);
        intent.putExtra(RESULTBEANS, resultBeans);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, REQUESTCODE);
    }

    @Override
    public void init() {
        // Views are bound first because initUI, which runs from the room response, writes to them.
        // The request goes last because it needs intentBean.
        ButterKnife.bind(this);
        //初始化获取传递过来的值
        initGetIntent();
        getLiveRoomByUserId();
    }

    /**
     * 初次了获取的值为编辑的值
     */
    private void initGetIntent() {
        // intentBean must be present, because the following lines dereference it. resultBeans may
        // be null; initRecyclerView handles that by creating a new list.
        intentBean = (EditIntroduceBean) getIntent().getParcelableExtra(INTRODUCEBEAN);
        resultBeans = (ArrayList<AdmResp.ResultBean>) getIntent().getSerializableExtra(RESULTBEANS);
        LiveLog.loge("resultBeans  " + JsonUtil.toString(resultBeans));
        roomId = intentBean.getRoomId();
        // String.valueOf turns the account number into text (e.g. 1024 becomes "1024") so that
        // initUI can compare it with equals.
        creatAccount = String.valueOf(intentBean.getUserAccount());
    }

    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()) {
            case "/liveRoom/getLiveRoomByUserId.json":
                // On failure initUI is skipped, which leaves the header empty and the adapter
                // unset.
                if (resp.isSuccess()) {
                    GetLiveRoomByUserIdResp respFromJson = JsonUtil.getObj(resp.getData(), GetLiveRoomByUserIdResp.class);
                    liveRoom = respFromJson.getLiveRoom();
                    initUI();
                }
                break;
            case "/course/searchGuests.json":
                // Rebuilds the guest list after an invitation. The list is cleared, the creator
                // entry goes to index 0, then the server's guests are appended. A failed or empty
                // response leaves only the creator.
                resultBeans.clear();
                //创建嘉宾默认添加到最前面
                AdmResp.ResultBean creat = new AdmResp.ResultBean();
                creat.setHeadPic(intentBean.getHeadPic());
                // The (int) cast narrows the account, as initRecyclerView also does.
                creat.setUserAccount((int) intentBean.getUserAccount());
                creat.setRoleName(intentBean.getUserName());
                if (resultBeans == null) {
                    resultBeans = new ArrayList<>();
                }
                resultBeans.add(0, creat);
                if (resp.isSuccess()) {
                    AdmResp admResp = JsonUtil.getObj(resp.getData(), AdmResp.class);
                    if (admResp != null) {
                        ArrayList<AdmResp.ResultBean> result = admResp.getResult();
                        if (result != null) {
                            resultBeans.addAll(result);
                        }
                    }

                }
                // Asks the adapter built in initRecyclerView to redraw from its data.
                adapter.notifyDataSetChanged();
                break;
            case "/course/overCourse.json":
                if (resp.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(resp.getData());
                        // getBoolean throws JSONException when "result" is missing or not a
                        // boolean. The catch below only logs it, so the screen stays unchanged.
                        boolean aBoolean = jsonObject.getBoolean("result");
                        if (aBoolean) {
                            // On success the end time is stored for the room, and the bean gets
                            // live state 2, the value that initUI and the invite click treat as
                            // ended. The end button is hidden so it cannot be pressed again.
                            MyEveryChatRoomDao.upEndTime(intentBean.getRoomId(), System.currentTimeMillis());
                            intentBean.setLiveState(2);
                            intentBean.setEndTime(System.currentTimeMillis());
                            llBotton3.setVisibility(View.INVISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed request shows the server's message in a toast.
                    ToastUtil.toastSucess(this, resp.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the header from liveRoom, sets owner or visitor controls and the play-mode label, then
     * builds the guest list. For example, when creatAccount equals theAccount, the follow text is
     * gone and the invite row shows.
     */
    private void initUI() {
        tvLiveName.setText(liveRoom.getLiveName());
        ImageLoaderUtils.displayImage(liveRoom.getImgUrl(), ivLivePic, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.loading, 20));
        if (creatAccount.equals(UserInfoContant.theAccount)) {
            tvFocus.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
            rel_invite_honor.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the bottom rows' space so the remaining buttons don't
            // shift.
            llBotton2.setVisibility(View.INVISIBLE);
            llBotton3.setVisibility(View.VISIBLE);
            //如果是已经结束的，当前的活动状态为2
            if (intentBean.getLiveState() == 2) {
                llBotton3.setVisibility(View.INVISIBLE);
            }
        } else {
            tvFocus.setVisibility(View.VISIBLE);
            rel_invite_honor.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            llBotton2.setVisibility(View.INVISIBLE);
            llBotton3.setVisibility(View.INVISIBLE);
            // Visitors see a follow label taken from the bean's flag: 已关注 when followed, 关注
            // otherwise.
            if (intentBean.isFocu()) {
                tvFocus.setText("已关注");
            } else {
                tvFocus.setText("关注");
            }
        }
        // Autoplay is a per-room flag read from MyEveryChatRoomDao. The first bottom row flips the
        // same flag.
        if (MyEveryChatRoomDao.getAutPlay(intentBean.getRoomId())) {
            iv_play.setImageResource(R.mipmap.palyself);
            tv_play.setText("自动播放");
        } else {
            iv_play.setImageResource(R.mipmap.handplay);
            tv_play.setText("手动播放");
        }
        initRecyclerView();
    }

    /**
     * Runs once per successful room response. It inserts the creator entry at index 0 and hands
     * the list plus creatAccount to the adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(layoutManager);
        AdmResp.ResultBean creat = new AdmResp.ResultBean();
        creat.setHeadPic(intentBean.getHeadPic());
        creat.setUserAccount((int) intentBean.getUserAccount());
        creat.setRoleName(intentBean.getUserName());
        if (resultBeans == null) {
            resultBeans = new ArrayList<>();
        }
        resultBeans.add(0, creat);
        adapter = new CourseVoceLiveSettingAdapter(resultBeans, this, creatAccount);
        recyclerview.setAdapter(adapter);
    }

    /**
     * 获取聊天室信息
     */
    public void getLiveRoomByUserId() {
        // Posts the course owner's user id and the logged-in user id. The reply arrives in okResp
        // under the same URL.
        BaseUserInfoReq req = new BaseUserInfoReq();
        req.setUserId(intentBean.getUserId());
        req.setLoginUserId(UserInfoContant.userId);
        OkHttpUtils.getInstance().post(this, "/liveRoom/getLiveRoomByUserId.json", req, this);
    }

    /**
     * The three dialogs below share one pattern: the left button only dismisses, and the right
     * button dismisses and then acts.
     */
    @OnClick({R.id.imageView_back_white, R.id.rel_invite_honor, R.id.ll_botton_1, R.id.ll_botton_2, R.id.ll_botton_3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back_white:
                onBackPressed();
                break;
            case R.id.ll_botton_1:
                //自动和手动的选择
                if (MyEveryChatRoomDao.getAutPlay(intentBean.getRoomId())) {
                    // The flag is read at click time, so the dialog always offers the opposite
                    // state. Confirming writes the inverse value and updates the icon and label to
                    // match.
                    final CustomDialog eq = new CustomDialog(CourseVoceLiveSettingActivity.this, "自动播放", "取消", "确定", "确定定要取消自动播放吗吗", true);
                    eq.show();
                    eq.setClick(new CustomDialog.TextClickListener() {
                        @Override
                        public void setLeftClick() {
                            eq.dismiss();
                        }

                        @Override
                        public void setRightClick() {
                            eq.dismiss();
                            //取消自动播放
                            MyEveryChatRoomDao.upAutPlay(intentBean.getRoomId(), false);
                            iv_play.setImageResource(R.mipmap.handplay);
                            tv_play.setText("手动播放");
                        }
                    });
                } else {
                    final CustomDialog eq = new CustomDialog(CourseVoceLiveSettingActivity.this, "自动播放", "取消", "确定", "确定定要开启自动播放吗吗", true);
                    eq.show();
                    eq.setClick(new CustomDialog.TextClickListener() {
                        @Override
                        public void setLeftClick() {
                            eq.dismiss();
                        }

                        @Override
                        public void setRightClick() {
                            eq.dismiss();
                            //自动播放
                            MyEveryChatRoomDao.upAutPlay(intentBean.getRoomId(), true);
                            iv_play.setImageResource(R.mipmap.palyself);
                            tv_play.setText("自动播放");
                        }
                    });
                }

                break;
            case R.id.ll_botton_3:
                //结束
                final CustomDialog eq = new CustomDialog(CourseVoceLiveSettingActivity.this, "结束课程", "取消", "确定", "确定定要结束吗", true);
                // Confirming posts the course id to overCourse. The screen only changes when the
                // response's result is true.
                eq.show();
                eq.setClick(new CustomDialog.TextClickListener() {
                    @Override
                    public void setLeftClick() {
                        eq.dismiss();
                    }

                    @Override
                    public void setRightClick() {
                        eq.dismiss();
                        HomeFollReq req = new HomeFollReq();
                        req.setCourseId(intentBean.getId());
                        OkHttpUtils.getInstance().post(CourseVoceLiveSettingActivity.this, "/course/overCourse.json", req, CourseVoceLiveSettingActivity.this);
                    }
                });
                break;
            case R.id.rel_invite_honor:
                //邀请嘉宾
                if (intentBean.getLiveState() == 2) {
                    // State 2 means ended, so no invitation screen is opened.
                    ToastUtil.toastSucess(CourseVoceLiveSettingActivity.this, "直播已结束，不能邀请嘉宾啦");
                } else {
                    Bundle bundles = new Bundle();
                    // The list handed over includes the creator entry at index 0 once the adapter
                    // exists.
                    bundles.putSerializable("result", resultBeans);
                    LiveAdministrationActivity.startActivity(CourseVoceLiveSettingActivity.this, "嘉宾", intentBean.getId(), bundles, UserInfoContant.userId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request code 33 triggers a new guest query, and its reply
        // rebuilds the list in okResp.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 33:
                    //邀请返回，重新刷新嘉宾列表
                    searchGuests(intentBean);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The bean returned may carry live state 2 and an end time if the course was ended here.
        Intent intent = new Intent();
        intent.putExtra(INTRODUCEBEAN, intentBean);
        // Drops the display-only creator entry so the caller gets guests only; that entry sits at
        // index 0 once the adapter has been created.
        if (adapter != null && resultBeans.size() > 0) {
            resultBeans.remove(0);
        }
        // When no room response succeeded, adapter is null and the list goes back as received,
        // possibly null.
        intent.putExtra(RESULTBEANS, resultBeans);
        // RESULT_OK is set on every back press, even when nothing changed.
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * The parameter shadows the field. The method posts the course id and the logged-in user id,
     * and okResp handles the reply.
     */
    private void searchGuests(EditIntroduceBean intentBean) {
        HomeFollReq req = new HomeFollReq();
        req.setCourseId(intentBean.getId());
        req.setUserId(UserInfoContant.userId);
        OkHttpUtils.getInstance().post(this, "/course/searchGuests.json", req, this);
    }
}
