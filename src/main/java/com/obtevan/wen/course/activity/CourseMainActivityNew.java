/*
 * Shows one course's detail page and picks the bottom action bar from the viewer's role and the
 * course's mode. init binds the views, reads the course id and owner from the intent, and sets up
 * adapters over three shared lists: applicants, guests and intro pictures. It then fires a batch
 * of POST requests, and every response comes back through okResp, keyed by its URL path. The
 * course response fills the header and chains the role lookup, which in turn chains the
 * apply-status check and guest loading; the apply status drives bottomUI. Because handlers append
 * to the shared lists, every reload first clears the lists it will refill. Payment runs either
 * through gold purchase followed by an apply, or through a WeChat order whose outcome arrives on
 * an RxManager channel.
 */
package com.obtevan.wen.course.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.activity.PersonalActivity;
import com.obtevan.wen.bean.MyEveryChatRoomDao;
import com.obtevan.wen.common.baserx.RxManager;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.pay.WechatPay;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.StringUtil;
import com.obtevan.wen.common.util.TimerUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.adapter.CollapsibleAdapter;
import com.obtevan.wen.course.adapter.CourSignAdapter;
import com.obtevan.wen.course.adapter.CourseMainAdapter;
import com.obtevan.wen.course.adapter.GuestAdapter;
import com.obtevan.wen.course.bean.EditIntroduceBean;
import com.obtevan.wen.course.bean.request.ListCourseApplyReq;
import com.obtevan.wen.course.bean.request.SearchByUserIdAndCourseIdReq;
import com.obtevan.wen.course.bean.request.SearchCourseByIdReq;
import com.obtevan.wen.course.bean.response.GetLiveRoomByUserIdResp;
import com.obtevan.wen.course.bean.response.ListCourseApplyResp;
import com.obtevan.wen.course.bean.response.ListCourseResp;
import com.obtevan.wen.course.bean.response.SearchCourseByIdResp;
import com.obtevan.wen.course.weight.CollapsibleTextView;
import com.obtevan.wen.course.weight.ObservableScrollView;
import com.obtevan.wen.course.weight.TimeTextView;
import com.obtevan.wen.live.util.log.LogUtil;
import com.obtevan.wen.model.http_response.AdmResp;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.MySelfResp;
import com.obtevan.wen.model.http_resquest.BaseUserInfoReq;
import com.obtevan.wen.model.http_resquest.GoldBuyCourseReq;
import com.obtevan.wen.model.http_resquest.HomeFollReq;
import com.obtevan.wen.model.http_resquest.PeopleTypeReq;
import com.obtevan.wen.model.http_resquest.SpaceReq;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;
import com.obtevan.wen.weight.ListViewInScrollView;
import com.obtevan.wen.weight.dialog.NoScrollGridView;
import com.obtevan.wen.weight.dialog.NoScrollListView;
import com.obtevan.wen.weight.dialog.ShareDilog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class CourseMainActivityNew extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;  //可监听的ScrollView
    @Bind(R.id.listView2)
    ListViewInScrollView listView2;  //活动列表
    @Bind(R.id.iv_bigPic)
    ImageView iv_bigPic;  //课程大图
    @Bind(R.id.rel_top)
    RelativeLayout rel_top;
    @Bind(R.id.rel_top2)
    RelativeLayout rel_top2;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tv_noCourse)
    View tv_noCourse;
    @Bind(R.id.tv_courseTitle)
    TextView tv_courseTitle;   //活动名字
    @Bind(R.id.tv_teacher)
    TextView tv_teacher;   //活动老师name
    @Bind(R.id.tv_teacher_introduce)
    TextView tv_teacher_introduce;
    @Bind(R.id.collapsibleTextView)
    CollapsibleTextView collapsibleTextView;  //活动简介
    @Bind(R.id.tv_time)
    TextView tv_time;  //活动时间
    @Bind(R.id.tv_look)
    TextView tv_look;  //活动到访人数
    @Bind(R.id.textView_title_white)
    TextView textView_title_white;
    @Bind(R.id.tv_apply)
    TextView tv_apply;  // 报名人数
    @Bind(R.id.iv_gonext)
    ImageView iv_gonext;
    @Bind(R.id.ll_teachername)
    View ll_teachername;  //老师姓名
    @Bind(R.id.tv_zhiboneirong)
    View tv_zhiboneirong;  //直播内容
    @Bind(R.id.fl_introduce)
    View fl_introduce;  //直播信息
    @Bind(R.id.ll_live)
    View ll_live;  //控制底部显示Bar
    @Bind(R.id.ll_Audience)
    View ll_Audience;  //底部调为报名
    @Bind(R.id.rel_more_course)
    RelativeLayout rel_more_course;
    @Bind(R.id.iv_more_course)
    ImageView iv_more_course;  //查看更多活动
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_ll_Audience)
    TextView tv_ll_Audience;
    @Bind(R.id.course_gv)
    NoScrollGridView course_gv;  //报名的人
    @Bind(R.id.tv_no_people)
    TextView tv_no_people;  //无人报名
    @Bind(R.id.course_lv)
    NoScrollListView course_lv;  //嘉宾
    @Bind(R.id.coure_jieshao)
    TextView coure_jieshao;  //活动介绍
    @Bind(R.id.course_img_lv)
    NoScrollListView course_img_lv;
    @Bind(R.id.tv_guanli)
    TextView tv_guanli;  //跳直播后台
    @Bind(R.id.timeTextView_course_main)
    TimeTextView timeTextViewCourseMain;  //距离报名截止时间
    @Bind(R.id.tv_ll_Audience_pay)
    TextView tv_ll_Audience_pay;  //底部付款按钮
    @Bind(R.id.tv_ll_Audience_see)
    TextView tv_ll_Audience_see;  //底部看看按钮
    @Bind(R.id.ll_Audience_seepay)
    View ll_Audience_seepay;
    /**
     * Set only by a successful searchCourseById response. bottomUI, clickBottom, getOrder and
     * other methods dereference it, so they rely on that response having arrived first.
     */
    public SearchCourseByIdResp.CourseBean courseBean;
    /**
     * Built from the course owner's data and added as the first entry of guestData, ahead of the
     * guests returned by searchGuests.
     */
    private  AdmResp.ResultBean resultBean;  //直播信息bean
    /**
     * Read from the intent. It is replaced when a related course in listView2 is tapped, and every
     * request built afterwards uses the new id.
     */
    public int courseIdInt;
    /**
     * Defaults to -1 when the intent has no such extra. The owner check, the course count, the
     * fans count and the related-course list all use this value.
     */
    public int courseUserId;
    public EditIntroduceBean intentBean = new EditIntroduceBean();  //直播信息编辑bean
    /**
     * When true, the searchUserRole response does not overwrite result, so the owner keeps role 0.
     */
    private boolean isGuanLi;   //是否为课程创建者
    private boolean hasApplyCourse = false;   //判断是否报名本次直播
    /**
     * Starts at -1 until the role is known. 0 shows the management entry and the live bar. In
     * clickBottom, 1 enters the live directly and 2 takes the audience path of applying or paying.
     */
    private int result = -1;   //用户身份
    /**
     * Milliseconds from the server's current time to the apply deadline, computed in
     * searchCourseByIdUI. bottomUI enables the pay button only when this is positive.
     */
    private long time;   //距离报名截止时间
    public ArrayList<String> contentPics;   //介绍图片
    public ArrayList<String> coursePics;   //活动封面图片
    public long myUserId;   //当前用户id
    public Handler handler;
    private CourSignAdapter signAdapter;
    private GuestAdapter guestAdapter;
    private List<ListCourseApplyResp.CourseApplysBean> signData;  //报名的人
    private List<AdmResp.ResultBean> guestData;   //嘉宾
    private List<String> collapData;   //活动介绍
    private CollapsibleAdapter collapsibleAdapter;
    /**
     * Kept as a String from the count response. It stays null until that response arrives, which
     * is why the more-course click checks for null.
     */
    public String courseTotalNum;   //课程总数
    /**
     * A new instance is created on each weiXinPayResult call, and onDestroy clears whichever
     * instance is current.
     */
    public RxManager rxManager;  //微信支付回调

    /**
     * True once storage, audio and phone-state permissions are held. While false, actions that
     * enter the live screen only request permissions.
     */
    private boolean bPermission = false;  //直播所需权限
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to checkPublishPermission's
     * request.
     */
    private final int WRITE_PERMISSION_REQ_CODE = 100;   //权限返回码
    @Override
    public int getContentViewRes() {
        return R.layout.activity_course_main_new;
    }


    /**
     * The order of steps matters. Views are bound before any is touched, and myUserId is read
     * before parseIntent compares it with the owner id. Adapters are created after parseIntent
     * because GuestAdapter receives courseIdInt. The requests go out only after all adapters
     * exist, since responses notify them.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        handler = new Handler();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color._098DE3,
                R.color._00de34);
        contentPics = new ArrayList<>();
        coursePics = new ArrayList<>();
        signData = new ArrayList<>();
        guestData = new ArrayList<>();
        collapData = new ArrayList<>();
        // Falls back to 0 when no user id is stored.
        myUserId = (long) SPUtils.getParam(this, "userId", 0L);
        parseIntent();
        signAdapter = new CourSignAdapter(this, signData, R.layout.adapter_course_sign);
        course_gv.setAdapter(signAdapter);
        guestAdapter = new GuestAdapter(this, guestData, R.layout.adapter_guest_item, courseIdInt);
        course_lv.setAdapter(guestAdapter);
        // When a guest's follow state changes, a fresh CollapsibleAdapter is attached over the
        // same picture list, and the new state is stored in intentBean for the screens that
        // receive it.
        guestAdapter.setClickFocus(new GuestAdapter.ClickFocus() {
            @Override
            public void clikFocus(boolean focus) {
                collapsibleAdapter = new CollapsibleAdapter(CourseMainActivityNew.this, collapData);
                course_img_lv.setAdapter(collapsibleAdapter);
                intentBean.setFocu(focus);  //嘉宾关注后将状态显示去直播信息
            }
        });
        // Positions map straight onto guestData, so position 0 is always the course owner added by
        // the course response.
        course_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CourseMainActivityNew.this, PersonalActivity.class);
                intent.putExtra("userAccount", guestData.get(position).getUserAccount());
                intent.putExtra("userId",guestData.get(position).getUserId());
                startActivity(intent);
            }
        });
        collapsibleAdapter = new CollapsibleAdapter(CourseMainActivityNew.this, collapData);
        course_img_lv.setAdapter(collapsibleAdapter);
        ll.setFocusable(true);
        ll.setFocusableInTouchMode(true);
        ll.requestFocus();
        initScrollView();
        sendHttpRequest();
        // Asks for permissions at startup, so the first tap on an enter-live action can go
        // straight in if the user granted them.
        bPermission=  checkPublishPermission();

    }

    /**
     * courseId travels as a String and is parsed here. A missing or non-numeric value makes
     * Integer.parseInt throw. For example, with myUserId 42 and courseUserId 42, the viewer is the
     * owner: the management entry appears and result becomes 0. Without the extra, -1 does not
     * equal a stored id, and the stored id itself defaults to 0.
     */
    public void parseIntent() {
        courseIdInt = Integer.parseInt(getIntent().getStringExtra("courseId"));
        courseUserId = getIntent().getIntExtra("courseUserId", -1);
        if (myUserId == courseUserId) {
            isGuanLi = true;
            result = 0;  //是自己课程，跳管理后台
            tv_guanli.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes courseId as a String and courseUserId as an int, matching the getStringExtra and
     * getIntExtra calls in parseIntent.
     */
    public static void start(Context context, String courseId, int courseUserId) {
        Intent intent = new Intent();
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseUserId", courseUserId);
        intent.setClass(context, CourseMainActivityNew.class);
        context.startActivity(intent);
    }


    /**
     * Every request in this class names this activity as its callback, and this switch routes each
     * response by the path it was posted to. Paths not listed here are ignored.
     */
    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()) {
            case "/course/searchCourseById.json":
                // The refresh spinner stops whether or not the course request succeeded.
                swipeRefreshLayout.setRefreshing(false);
                if (resp.isSuccess()) {
                    courseBean = JsonUtil.getObj(resp.getData(), SearchCourseByIdResp.class).getCourse();
                    resultBean = new AdmResp.ResultBean();
                    resultBean.setHeadPic(courseBean.getHeadPic());
                    resultBean.setRoleName(courseBean.getUserName());
                    resultBean.setRoleDetail(courseBean.getTeacherDetail());
                    resultBean.setFocu(courseBean.isFocu());
                    resultBean.setUserId(courseBean.getUserId());
                    // Appends rather than replaces, so any caller that triggers this response must
                    // clear guestData first, or the owner appears twice.
                    guestData.add(resultBean);
                    searchCourseByIdUI();
                    // Uses the id returned by the server. The role response then triggers the
                    // apply-status and guest requests, so those always follow a loaded course.
                    searchuserrole(courseBean.getId()); //判断人员身份状态
                }
                break;
            case "/course/countCourseByUserId.json":  //判断是否有更多课程
                if (resp.isSuccess()) {
                    courseTotalNum = String.valueOf(JsonUtil.getMapObj(resp.getData()).get("count"));
                    // The count decides whether the more-course arrow appears. For example, a
                    // count of 6 shows it, while 5 hides it, because the page lists at most five
                    // other courses.
                    if (Integer.parseInt(courseTotalNum) > 5) {
                        iv_more_course.setVisibility(View.VISIBLE);
                    } else {
                        iv_more_course.setVisibility(View.GONE);
                    }
                }
                break;
            case "/course/listCourseApply.json":
                if (resp.isSuccess()) {
                    listCourseApplyUI(JsonUtil.getObj(resp.getData(), ListCourseApplyResp.class).getCourseApplys());

                }
                break;
            case "/course/listCourse.json":
                if (resp.isSuccess()) {
                    listCourses(JsonUtil.getObj(resp.getData(), ListCourseResp.class).getCourses());  //更多课程入口

                }
                break;
            case "/user/fansNum.json":
                if (resp.isSuccess()) {
                    String fansNum = (String) JsonUtil.getMapStr(resp.getData()).get("fansNum");
                }
                break;
            case "/course/searchByUserIdAndCourseId.json":  //判断是否报名该课程
                // The success flag alone is taken as "already applied". Any unsuccessful answer
                // counts as not applied.
                hasApplyCourse = resp.isSuccess();
                bottomUI();
                break;
            case "/course/createCourseApply.json":   //依据课程模式(mode)报名
                if (resp.isSuccess()) {
                    // The applicant grid is cleared because the re-fetch below appends into it.
                    // The local apply count is raised by one so the label updates without
                    // reloading the course.
                    signData.clear();
                    courseBean.setApply(courseBean.getApply() + 1);
                    tv_apply.setText("报名人数:  " + courseBean.getApply() + "人");
                    hasApplyCourse = true;
                    bottomUI();
                    ListCourseApplyReq listCourseApplyReq = new ListCourseApplyReq(courseIdInt,1,3);
                    OkHttpUtils.getInstance().post(this, "/course/listCourseApply.json", listCourseApplyReq, this);
                } else {
                    ToastUtil.toastSucess(this, resp.getMessage());
                }
                break;
            case "/user/getUserinfoByUserId.json":
                if (resp.isSuccess()) {
                    MySelfResp.Person userinfo = JsonUtil.getObj(resp.getData(), MySelfResp.class).getUserinfo();
                    Intent intent = new Intent(this, PersonalActivity.class);
                    intent.putExtra("userAccount", (int) userinfo.getTheAccount());
                    intent.putExtra("userId", userinfo.getUserId());
                    startActivity(intent);
                }
                break;
            case "/liveRoom/getLiveRoomByUserId.json":
                if (resp.isSuccess()) {
                    GetLiveRoomByUserIdResp getLiveRoomByUserIdResp = JsonUtil.
                            getObj(resp.getData(), GetLiveRoomByUserIdResp.class);
                    getLiveRoomByUserIdResp.getLiveRoom();

                }
                break;
            case "/orders/createOrders.json":
                if (resp.isSuccess()) {
                    // Blocks further taps on the bottom bar while payment is pending. The payment
                    // callback re-enables it.
                    ll_Audience.setClickable(false);
                    String string = (String) JsonUtil.getMapStr(resp.getData()).get("package");
                    // Keeps the text after the first '='. For example, "a=b" gives "b". When there
                    // is no '=', indexOf returns -1 and the whole string is kept.
                    String prepay_id = string.substring(string.indexOf('=') + 1);
                    WechatPay.getInstance(this).PayByprepay_id(prepay_id);
                    // The payment outcome is reported later on the WeiXinPay channel, which this
                    // call subscribes to.
                    weiXinPayResult();
                }
                break;
            case "/course/searchGuests.json":    //依据课程ID查嘉宾
                if (resp.isSuccess()) {
                    try {
                        AdmResp admResp = JsonUtil.getObj(resp.getData(), AdmResp.class);
                        if (admResp != null) {
                            ArrayList<AdmResp.ResultBean> result = admResp.getResult();
                            // Server guests are appended after the owner entry that the course
                            // response added.
                            guestData.addAll(result);
                            guestAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        guestAdapter.setResult(result);
                        guestAdapter.notifyDataSetChanged();
                    }

                }
                break;
            case "/course/searchUserRole.json":  //判断用户个人身份
                if (resp.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(resp.getData());
                        // For the owner found in parseIntent, result stays 0 and the management
                        // entry stays visible. For other viewers, role 0 shows the entry and any
                        // other role hides it.
                        if (!isGuanLi) {
                            result = jsonObject.getInt("result");
                            if (result == 0) {
                                tv_guanli.setVisibility(View.VISIBLE);
                            } else {
                                tv_guanli.setVisibility(View.GONE);
                            }
                        }
                        // The guest adapter gets the role before the guests load, and the
                        // apply-status request goes out before bottomUI can run.
                        guestAdapter.setResult(result);
                        sendHttpApplyCourse();  //根据情况显示相应按钮显示
                        searchGuests();     //嘉宾加载
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "/course/goldBuyCourse.json":
                // A successful gold purchase is followed by an apply request, whose response
                // raises the apply count and refreshes the bottom bar.
                if(resp.isSuccess()){
                    ToastUtil.toastSucess(this,resp.getMessage());
                    createCourseApply();
                }else{
                    ToastUtil.toastSucess(this,resp.getMessage());
                }
                break;
        }
    }

    private boolean reque = false;

    //微信支付回调
    private void weiXinPayResult() {
        rxManager = new RxManager();
        rxManager.on("WeiXinPay", new Action1<Integer>() {
            @Override
            public void call(Integer s) {
                ll_Audience.setClickable(true);
                switch (s) {
                    case -1:
                        LiveLog.loge("支付失败");
                        break;
                    case 0:
                        LiveLog.loge("支付成功");
                        signData.clear();
                        guestData.clear();
                        collapData.clear();
                        sendHttpRequest();
                        break;
                    case -2:
                        LiveLog.loge("支付取消");
                        break;
                }
            }
        });
    }

    /**
     * One handler serves every clickable view wired in the binder, telling them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.imageView_back_white, R.id.iv_courseShare, R.id.rel_more_course, R.id.tv_guanli, R.id.tv_ll_Audience, R.id.iv_editCourseContent, R.id.tv_editContent, R.id.tv_prepare, R.id.iv_startLive,R.id.tv_ll_Audience_pay,R.id.tv_ll_Audience_see, R.id.ll_Audience})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ll_Audience:
                clickBottom();
                break;
            case R.id.rel_more_course:   //查看相同嘉宾更多课程
                // courseTotalNum is null until the count response arrives, so an early tap does
                // nothing. Otherwise this fetches the owner's profile, and the response handler
                // opens PersonalActivity.
                if (courseTotalNum != null && Integer.parseInt(courseTotalNum) > 5) {
                    getUserInfoById(courseBean.getUserId());
                }
                break;
            case R.id.iv_editCourseContent:  // 编辑
                LogUtil.e("log","Start-------------->"+intentBean.getStart());
                EditIntroduceActivity.start(this, intentBean);
                break;
            case R.id.tv_editContent:  // 编辑内容 (request 99 reloads the course)
                CourseContentActivity.start(this, intentBean);
                break;
            case R.id.tv_prepare:  // 备课
                LivePrepareLessonActivity.start(this, intentBean);
                break;
            case R.id.iv_startLive:
                CourseActivityVoiceLive.start(this, intentBean);
                break;
            //点击分享
            case R.id.iv_courseShare:
                new ShareDilog(this, intentBean, 1).show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.imageView_back_white:
                finish();
                break;
            case R.id.tv_guanli:   //跳直播后台的直播间信息
                Bundle bundle = new Bundle();
                // The cast works because init creates guestData as an ArrayList, which is
                // Serializable and can go into the Bundle.
                bundle.putSerializable("result", (ArrayList) guestData);    //传便于数据交换
                LiveAdministrationActivity.startActivity(this, "嘉宾", courseIdInt, bundle, myUserId);
                break;
            case R.id.tv_ll_Audience_pay:   //付费按钮
                getOrder();
                break;
            case R.id.tv_ll_Audience_see:   //试看按钮
               CourseActivityVoiceLive.startTrySee(this,intentBean);
                break;

        }
    }

    /**
     * Only roles 1 and 2 react to a tap. Role -1, which applies before the role response arrives,
     * and role 0 do nothing here.
     */
    private void clickBottom() {
        switch (result) {
            case 1:
                CourseActivityVoiceLive.start(this,intentBean);  //嘉宾
                break;
            case 2:
                if (hasApplyCourse){    //已报名则进入直播
                    // On this path, a tap without permissions only asks for them. The user must
                    // tap again after granting to enter the live.
                    if(!bPermission){
                        bPermission=  checkPublishPermission();
                    }else {
                        CourseActivityVoiceLive.start(this, intentBean);
                    }
                } else if (myUserId != courseBean.getUserId()) {   //观众
                    switch (courseBean.getMode()) {
                        case 0:
                            getOrder();
                            break;
                        case 1:
                            createCourseApply();       //创建活动报名
                            break;
                    }
                }
                break;

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code used by checkPublishPermission is handled. A single denied permission
        // returns early and leaves bPermission false.
        switch (requestCode) {
            case WRITE_PERMISSION_REQ_CODE:
                for (int ret : grantResults) {
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                bPermission = true;
                break;
            default:
                break;
        }
    }
    /**
     * @brief 检查权限
     */
    private boolean checkPublishPermission() {
        // From API 23 on, collects the three runtime permissions not yet granted and requests them
        // together. It returns false when it had to ask, so the caller's action waits for a later
        // tap. Below API 23, permissions are granted at install and it returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        WRITE_PERMISSION_REQ_CODE);
                return false;
            }
        }

        return true;
    }
    /**
     * Drops the course being shown, then trims to five entries. For example, six returned courses
     * without the current one lose index 5. An empty result shows the no-course line and hint.
     */
    private void listCourses(List<ListCourseResp.CoursesBean> coursesBean) {
        for (int i = 0; i < coursesBean.size(); i++) {
            if (courseIdInt == coursesBean.get(i).getId()) {
                coursesBean.remove(i);
            }
        }
        if (coursesBean.size() == 6) {
            coursesBean.remove(5);
        }
        if (coursesBean == null || coursesBean.size() == 0) {
            line.setVisibility(View.VISIBLE);
            tv_noCourse.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            tv_noCourse.setVisibility(View.GONE);
        }
        // A new adapter and click listener are attached on every response, replacing the previous
        // ones.
        final CourseMainAdapter courseMainAdapter = new CourseMainAdapter(this, coursesBean);
        listView2.setAdapter(courseMainAdapter);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a related course switches this page in place: the id changes, the three
                // lists are cleared and all requests are sent again.
                ListCourseResp.CoursesBean coursesBean1 = (ListCourseResp.CoursesBean) courseMainAdapter.getItem(position);
                courseIdInt = coursesBean1.getId();
                guestData.clear();
                collapData.clear();
                signData.clear();
                tv_no_people.setVisibility(View.GONE);
                sendHttpRequest();

            }
        });
    }



    /**
     * Sends the gold purchase for the loaded course. okResp handles the goldBuyCourse response.
     */
    private void getOrder() {
        GoldBuyCourseReq goldBuyCourseReq = new GoldBuyCourseReq();
        goldBuyCourseReq.setUserId(myUserId);
        goldBuyCourseReq.setCourseId(courseBean.getId());
        OkHttpUtils.getInstance().post(this, "/course/goldBuyCourse.json", goldBuyCourseReq, this);
    }

    private void searchCourseByIdUI() {
        textView_title_white.setText(tv_courseTitle.getText().toString());  //上滑后显示课程命名(白色字体)
        ImageLoaderUtils.displayImage(courseBean.getPic(), iv_bigPic, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.loading));  //课程介绍图片
        tv_courseTitle.setText(courseBean.getTitle());  //课程命名
        textView_title_white.setText(courseBean.getTitle());   //白色课程命名
        String string = TimerUtils.transferLongToDate2(courseBean.getStartTime());   //课程时间
        tv_time.setText(string);
        tv_look.setText(courseBean.getLook() + "次到访");  //到访人数
        tv_apply.setText("报名人数: " + courseBean.getApply() + "人");
        tv_teacher.setText(courseBean.getTeacher());  //老师
        tv_teacher_introduce.setText(courseBean.getTeacherDetail());  //老师介绍

        // The picture lists must be parsed before getBean, which copies them into intentBean.
        contentPics = (ArrayList<String>) JsonUtil.getListObj(courseBean.getContentPics(), String.class);
        coursePics = (ArrayList<String>) JsonUtil.getListObj(courseBean.getCoursePics(), String.class);
        getBean(courseBean);
        coure_jieshao.setText(courseBean.getContent());  //课程介绍
        // Appends to collapData, so callers clear it before reloading the course.
        collapData.addAll(contentPics);
        collapsibleAdapter.notifyDataSetChanged();
        collapsibleTextView.setText(courseBean.getContent(),contentPics);  //超过限制的介绍
        // Uses the server's systemTime, so the device clock does not matter. For example,
        // applyEndTime 1,000,000 and systemTime 400,000 give 600,000 ms and the countdown runs.
        // Zero or less shows the closed text instead.
        time = courseBean.getApplyEndTime() - courseBean.getSystemTime();  //距离报名截止的毫秒数

        if (time > 0) {
            timeTextViewCourseMain.setTimes(time,2);
            timeTextViewCourseMain.run();
        } else {
            timeTextViewCourseMain.setText("报名已截止");
        }

        setUIVisibility();
    }

    private void listCourseApplyUI(List<ListCourseApplyResp.CourseApplysBean> list) {
        if (list == null || list.size() == 0) {  //没人报名
            tv_apply.setText("报名人数: 0人");
            tv_no_people.setVisibility(View.VISIBLE);
            signAdapter.notifyDataSetChanged();
        } else {
            // The label prefers the course's own apply count, because the request asks for a small
            // page of applicants and the list length need not equal the total. The list size is
            // used only if the course has not loaded.
            tv_apply.setText("报名人数: " + (courseBean != null ? courseBean.getApply() : list.size()) + "人");
            tv_no_people.setVisibility(View.GONE);

            // At most 9 applicants are put in the grid. For example, 12 returned gives the first
            // 9, while the label shows the course's apply count.
            if (list.size() <= 9) {
                signData.addAll(list);
                signAdapter.notifyDataSetChanged();
            } else {
                List<ListCourseApplyResp.CourseApplysBean> list1 = new ArrayList<>();
                for (int i = 0; i < 9; i++) {
                    list1.add(list.get(i));
                }
                signData.addAll(list1);
                signAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each section is shown only when its text is non-null and non-empty.
     */
    private void setUIVisibility() {
        if (courseBean.getMode() == 1) {
        }
        if (courseBean.getTeacher() != null) {
            if (!StringUtil.isEmpty(courseBean.getTeacher())) {
                ll_teachername.setVisibility(View.VISIBLE);
            } else {
                ll_teachername.setVisibility(View.GONE);
            }
        } else {
            ll_teachername.setVisibility(View.GONE);
        }

        if (courseBean.getContent() != null) {
            if (!StringUtil.isEmpty(courseBean.getContent())) {
                tv_zhiboneirong.setVisibility(View.VISIBLE);
            } else {
                tv_zhiboneirong.setVisibility(View.GONE);
            }
        } else {
            tv_zhiboneirong.setVisibility(View.GONE);
        }
        if (courseBean.getTeacherDetail() != null) {
            if (!StringUtil.isEmpty(courseBean.getTeacherDetail())) {
                tv_teacher_introduce.setVisibility(View.VISIBLE);
            } else {
                tv_teacher_introduce.setVisibility(View.GONE);
            }
        } else {
            tv_teacher_introduce.setVisibility(View.GONE);
        }
        // The whole intro block is hidden when teacher, teacher detail, content and content
        // pictures are all empty, with a "[]" picture list counted as empty. For example, teacher
        // "", detail null, content "" and pictures "[]" hide it.
        if ((courseBean.getTeacher() == null || StringUtil.isEmpty(courseBean.getTeacher())) &&
                (courseBean.getTeacherDetail() == null || StringUtil.isEmpty(courseBean.getTeacherDetail())) &&
                (courseBean.getContent() == null || StringUtil.isEmpty(courseBean.getContent())) &&
                (courseBean.getContentPics() == null || StringUtil.isEmpty(courseBean.getContentPics()) ||
                        courseBean.getContentPics().equals("[]"))) {
            fl_introduce.setVisibility(View.GONE);
        }

        // Course type 0 hides the apply countdown, and any other type shows it.
        if (courseBean.getType() == 0) {
            timeTextViewCourseMain.setVisibility(View.GONE);
        } else {
            timeTextViewCourseMain.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Decision order: the owner by id, or role 0, gets the live bar. Role 1 gets the audience bar
     * in its entered state. Everyone else gets the audience bar chosen by course mode and apply
     * status. courseBean must already be loaded, which the request chain ensures.
     */
    private void bottomUI() {
        if (myUserId == courseUserId) {
            ll_live.setVisibility(View.VISIBLE);
            ll_Audience.setVisibility(View.GONE);
        } else if(result==0){
            ll_live.setVisibility(View.VISIBLE);
            ll_Audience.setVisibility(View.GONE);
        }else if (result == 1 ) {
            ll_live.setVisibility(View.GONE);
            ll_Audience.setVisibility(View.VISIBLE);
            setBottomUIAudience();
        } else {
            ll_live.setVisibility(View.GONE);
            ll_Audience.setVisibility(View.VISIBLE);
            switch(courseBean.getMode()){
                case 0:
                    if (hasApplyCourse) {   //已报名
                        setBottomUIAudience();
                    } else {
                        tv_ll_Audience.setVisibility(View.GONE);
                        ll_Audience_seepay.setVisibility(View.VISIBLE);
                        tv_ll_Audience_see.setText("试看课程");
                        // Once the deadline has passed, the pay button is disabled. It is
                        // enabled again for a course whose deadline is still open.
                        if(time>0) {
                            tv_ll_Audience_pay.setText("付费报名入场（"+courseBean.getGoldNum()+"金币）");
                            tv_ll_Audience_pay.setEnabled(true);
                        }else{
                            tv_ll_Audience_pay.setText("报名已截止");
                            tv_ll_Audience_pay.setEnabled(false);
                        }
                    }
                    break;
                case 1:
                    if (hasApplyCourse) {   //已报名
                        setBottomUIAudience();
                    } else {   //未报名
                        tv_ll_Audience.setText("报名入场");
                    }
                    break;

            }
        }
    }

    /**
     * The label follows liveState: 0 shows the start date with a reminder, 1 enters the running
     * live, and 2 enters the course.
     */
    private void setBottomUIAudience() {
        tv_ll_Audience.setVisibility(View.VISIBLE);
        ll_Audience_seepay.setVisibility(View.GONE);
        if (courseBean.getLiveState() == 0) {
            String date = TimerUtils.transferLongToDate3(courseBean.getStartTime());
            tv_ll_Audience.setText(date  + "  开始上课  (已提醒)");
        } else if (courseBean.getLiveState() == 1) {
            tv_ll_Audience.setText("进入课程直播");
        } else if (courseBean.getLiveState() == 2) {
            tv_ll_Audience.setText("进入课程");
        }
        // Besides setting the label, this asks for permissions or, when they are held, opens the
        // live screen. So a bottomUI pass for role 1 or an applied viewer can launch it.
        if(!bPermission){
            bPermission=  checkPublishPermission();
        }else {
            CourseActivityVoiceLive.start(this,intentBean);
        }
    }

    /**
     * Sends the five independent requests together, and their responses may arrive in any order.
     * Role, apply status and guests follow later through the course response chain. Callers must
     * clear the shared lists first.
     */
    private void sendHttpRequest() {
        searchCourseById();
        listCourseApply();
        listCourse();
        countCourseByUserId();
        fansNum();
    }

    //判断用户身份（结果result）
    private void searchuserrole(int courseId) {
        PeopleTypeReq peopleTypeReq = new PeopleTypeReq();
        peopleTypeReq.setUserId(myUserId);
        peopleTypeReq.setCourseId(courseId);
        OkHttpUtils.getInstance().post(this, "/course/searchUserRole.json", peopleTypeReq, this);

    }

    //嘉宾信息加载（依据userId,courseId）
    private void searchGuests() {
        HomeFollReq homeFollReq = new HomeFollReq();
        homeFollReq.setCourseId(courseIdInt);
        homeFollReq.setUserId(myUserId);
        OkHttpUtils.getInstance().post(this, "/course/searchGuests.json", homeFollReq, this);
    }

    /**
     * Uses the same arguments as the re-fetch sent after a successful apply.
     */
    private void listCourseApply() {
        ListCourseApplyReq listCourseApplyReq = new ListCourseApplyReq(courseIdInt,1,3);
        OkHttpUtils.getInstance().post(this, "/course/listCourseApply.json", listCourseApplyReq, this);
    }

    private void searchCourseById() {
        SearchCourseByIdReq req = new SearchCourseByIdReq();
        req.setCourseId(courseIdInt);
        req.setUserId(myUserId);
        OkHttpUtils.getInstance().post(this, "/course/searchCourseById.json", req, this);
    }

    /**
     * Reads the owner id from courseBean, so the course must be loaded before this is called.
     */
    public void getLiveRoomByUserId() {
        BaseUserInfoReq req = new BaseUserInfoReq();
        req.setUserId(courseBean.getUserId());
        req.setLoginUserId(myUserId);
        OkHttpUtils.getInstance().post(this, "/liveRoom/getLiveRoomByUserId.json", req, this);
    }

    private void sendHttpApplyCourse() {
        SearchByUserIdAndCourseIdReq searchByUserIdAndCourseIdReq = new SearchByUserIdAndCourseIdReq();
        searchByUserIdAndCourseIdReq.setUserId(myUserId);
        searchByUserIdAndCourseIdReq.setCourseId(courseIdInt);
        OkHttpUtils.getInstance().post(this, "/course/searchByUserIdAndCourseId.json", searchByUserIdAndCourseIdReq, this);  //是否报名该课程
    }

    /**
     * Reuses the apply-status request type with the same user and course ids. The
     * createCourseApply case in okResp updates the count and bottom bar.
     */
    private void createCourseApply() {
        SearchByUserIdAndCourseIdReq searchByUserIdAndCourseIdReq = new SearchByUserIdAndCourseIdReq();
        searchByUserIdAndCourseIdReq.setUserId(myUserId);
        searchByUserIdAndCourseIdReq.setCourseId(courseIdInt);
        OkHttpUtils.getInstance().post(this, "/course/createCourseApply.json", searchByUserIdAndCourseIdReq, this);
    }

    @NonNull
    private BaseUserInfoReq countCourseByUserId() {
        BaseUserInfoReq req = new BaseUserInfoReq(); //更多数据
        req.setUserId(courseUserId);
        OkHttpUtils.getInstance().post(this, "/course/countCourseByUserId.json", req, this);
        return req;
    }

    private void fansNum() {
        BaseUserInfoReq req = new BaseUserInfoReq();
        req.setUserId(courseUserId);
        OkHttpUtils.getInstance().post(this, "/user/fansNum.json", req, this);
    }

    /**
     * Asks for six courses, one more than are shown, so that after listCourses drops the current
     * course five can still remain.
     */
    private void listCourse() {  //相关活动
        SpaceReq req = new SpaceReq();
        req.setUserId(courseUserId);
        req.setPage(1);
        req.setPageSize(6);
        OkHttpUtils.getInstance().post(this, "/course/listCourse.json", req, this);
    }

    private void getUserInfoById(long userId) {
        UserinfoRegister req = new UserinfoRegister(userId);
        OkHttpUtils.getInstance().post(this, "/user/getUserinfoByUserId.json", req, this);
    }


    /**
     * Pull-to-refresh is enabled only while the scroll view is at the top, so pulling down
     * mid-page scrolls instead of refreshing.
     */
    private void initScrollView() {

        if (scrollView != null) {
            scrollView.getViewTreeObserver()
                    .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
                        }
                    });
        }


        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt) {
                // Once the scroll passes the cover image's height, the second title bar replaces
                // the first. For example, with a 600-pixel image, t = 601 shows rel_top2, and t =
                // 600 shows rel_top again.
                if (t > iv_bigPic.getHeight()) {
                    rel_top.setVisibility(View.GONE);
                    rel_top2.setVisibility(View.VISIBLE);
                } else {
                    rel_top.setVisibility(View.VISIBLE);
                    rel_top2.setVisibility(View.GONE);
                }
            }
        });
    }

    @NonNull
    private EditIntroduceBean getBean(SearchCourseByIdResp.CourseBean courseBean) {
        intentBean.setId(courseBean.getId());
        intentBean.setUserId(courseBean.getUserId());
        intentBean.setLiveId(courseBean.getLiveId());
        intentBean.setType(courseBean.getType());
        intentBean.setWay(courseBean.getWay());
        intentBean.setMode(courseBean.getMode());
        intentBean.setTitle(courseBean.getTitle());
        intentBean.setContent(courseBean.getContent());
        intentBean.setPic(courseBean.getPic());
        intentBean.setTeacher(courseBean.getTeacher());
        intentBean.setTeacherDetail(courseBean.getTeacherDetail());
        intentBean.setPrice(courseBean.getPrice());
        // A teacher id of zero or less falls back to the owner id. For example, teacberId 0 with
        // userId 42 stores 42.
        if (courseBean.getTeacberId() <= 0) {
            intentBean.setTeacberId(courseBean.getUserId());
        } else {
            intentBean.setTeacberId(courseBean.getTeacberId());
        }
        intentBean.setPassword(courseBean.getPassword());
        intentBean.setHeadPic(courseBean.getHeadPic());
        intentBean.setContentPics(contentPics);
        intentBean.setUserName(courseBean.getUserName());
        intentBean.setCoursePics(coursePics);
        intentBean.setLiveState(courseBean.getLiveState());
        intentBean.setRoomId(courseBean.getRoomId());
        intentBean.setUserAccount(courseBean.getUserAccount());
        intentBean.setCreateTime(courseBean.getCreateTime());
        intentBean.setStartTime(courseBean.getStartTime());
        intentBean.setStart(courseBean.getStart());
        intentBean.setFocu(courseBean.isFocu());
        // For a finished course (liveState 2), the end time is copied and also written to the
        // stored chat room record for that room id.
        if(courseBean.getLiveState() ==2){
            intentBean.setEndTime(courseBean.getEndTime());
            MyEveryChatRoomDao.upEndTime(intentBean.getRoomId(),intentBean.getEndTime());
        }
        return intentBean;
    }

    //返回时刷新数据信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results marked RESULT_OK are handled. The reloads clear guestData and collapData
        // because the course response appends the owner and pictures again. The applicant list is
        // left alone because it is not re-requested here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 22:
                    // Code 22 reloads only when the course belongs to the current user.
                    if(intentBean.getUserId()==myUserId){
                        reque = true;
                        guestData.clear();
                        collapData.clear();
                        SearchCourseByIdReq req = new SearchCourseByIdReq();
                        req.setCourseId(courseIdInt);
                        OkHttpUtils.getInstance().post(this, "/course/searchCourseById.json", req, this);
                    }
                    break;
                case 33:
                    guestData.clear();
                    collapData.clear();
                    SearchCourseByIdReq req = new SearchCourseByIdReq();
                    req.setCourseId(courseIdInt);
                    OkHttpUtils.getInstance().post(this, "/course/searchCourseById.json", req, this);
                    break;
                case 66:
                    // Code 66 replaces the shared bean with the edited copy returned by the
                    // finished screen.
                    intentBean = data.getParcelableExtra("editIntroduceBean");
                    break;
                case 99:
                    // When code 99 returns with "over" set, this page closes. Otherwise the course
                    // reloads.
                    if (data!=null && data.getBooleanExtra("over",false)){
                        finish();
                        break;
                    }
                    guestData.clear();
                    collapData.clear();
                    SearchCourseByIdReq req1 = new SearchCourseByIdReq();
                    req1.setCourseId(courseIdInt);
                    OkHttpUtils.getInstance().post(this, "/course/searchCourseById.json", req1, this);
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WeiXinPay subscription if a payment was started.
        if (rxManager != null) {
            rxManager.clear();
        }
    }

    @Override
    public void onRefresh() {
        // All three lists are cleared first because every handler reached by sendHttpRequest
        // appends to them.
        signData.clear();
        guestData.clear();
        collapData.clear();
        sendHttpRequest();
    }
}
