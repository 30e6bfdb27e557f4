/*
 * Shows one course's detail page and drives sign-up, payment and entry to the course owner's live
 * room. init binds the views, reads the course id and owner id from the Intent, then fires five
 * independent HTTP requests whose replies all come back to okResp, which dispatches on the
 * response URL and updates its own part of the screen. The course detail reply stores courseBean
 * and only then asks whether the current user has applied, because the bottom bar and its click
 * path read courseBean's mode. hasApplyCourse, courseBean and the owner comparison together decide
 * what the bottom button says and does. Pull-to-refresh, a tap on another listed course and a
 * successful WeChat payment all rerun the same request set.
 */
package com.obtevan.wen.course.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.obtevan.wen.course.adapter.CourseMainAdapter;
import com.obtevan.wen.course.bean.EditIntroduceBean;
import com.obtevan.wen.course.bean.request.CreateordersReq;
import com.obtevan.wen.course.bean.request.ListCourseApplyReq;
import com.obtevan.wen.course.bean.request.SearchByUserIdAndCourseIdReq;
import com.obtevan.wen.course.bean.request.SearchCourseByIdReq;
import com.obtevan.wen.course.bean.response.GetLiveRoomByUserIdResp;
import com.obtevan.wen.course.bean.response.ListCourseApplyResp;
import com.obtevan.wen.course.bean.response.ListCourseResp;
import com.obtevan.wen.course.bean.response.SearchCourseByIdResp;
import com.obtevan.wen.course.weight.CollapsibleTextView;
import com.obtevan.wen.course.weight.ObservableScrollView;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.MySelfResp;
import com.obtevan.wen.model.http_resquest.BaseUserInfoReq;
import com.obtevan.wen.model.http_resquest.SpaceReq;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;
import com.obtevan.wen.weight.ListViewInScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the callback for every request it sends, since each OkHttpUtils call is given this, and
 * as the refresh listener for swipeRefreshLayout.
 */
public class CourseMainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The fields below are filled by ButterKnife.bind in init through
     * CourseMainActivity$$ViewBinder and are null before that call.
     */
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.listView2)
    ListViewInScrollView listView2;
    @Bind(R.id.iv_bigPic)
    ImageView iv_bigPic;
    @Bind(R.id.rel_top)
    RelativeLayout rel_top;
    @Bind(R.id.rel_top2)
    RelativeLayout rel_top2;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tv_noCourse)
    View tv_noCourse;
    @Bind(R.id.tv_courseTitle)
    TextView tv_courseTitle;
    @Bind(R.id.tv_teacher)
    TextView tv_teacher;
    @Bind(R.id.tv_teacher_introduce)
    TextView tv_teacher_introduce;
    @Bind(R.id.collapsibleTextView)
    CollapsibleTextView collapsibleTextView;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_look)
    TextView tv_look;
    @Bind(R.id.textView_title_white)
    TextView textView_title_white;
    @Bind(R.id.tv_courseNum)
    TextView tv_courseNum;
    @Bind(R.id.tv_fansNum)
    TextView tv_fansNum;
    @Bind(R.id.tv_apply)
    TextView tv_apply;
    @Bind(R.id.tv_userNameLiveRoom)
    TextView tv_userNameLiveRoom;
    @Bind(R.id.ll_threeIv)
    LinearLayout ll_threeIv;
    @Bind(R.id.iv_head1)
    ImageView iv_head1;
    @Bind(R.id.iv_head2)
    ImageView iv_head2;
    @Bind(R.id.iv_head3)
    ImageView iv_head3;
    @Bind(R.id.iv_gonext)
    ImageView iv_gonext;
    @Bind(R.id.line20_price)
    View line20_price;
    @Bind(R.id.ll_price)
    View ll_price;
    @Bind(R.id.line_price)
    View line_price;
    @Bind(R.id.ll_teachername)
    View ll_teachername;
    @Bind(R.id.tv_zhiboneirong)
    View tv_zhiboneirong;
    @Bind(R.id.fl_introduce)
    View fl_introduce;
    @Bind(R.id.ll_live)
    View ll_live;
    @Bind(R.id.ll_Audience)
    View ll_Audience;
    @Bind(R.id.rel_more_course)
    RelativeLayout rel_more_course;
    @Bind(R.id.iv_more_course)
    ImageView iv_more_course;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_ll_Audience)
    TextView tv_ll_Audience;


    /**
     * Whether the signed-in user is already enrolled. It is set from the searchByUserIdAndCourseId
     * reply or after a successful createCourseApply, and read by bottomUI and clickBottom to
     * choose between enrolling and entering the live room.
     */
    private boolean hasApplyCourse = false;
    /**
     * Holds the WeChat payment result subscription; weiXinPayResult replaces it and onDestroy
     * clears it.
     */
    public RxManager rxManager;
    public int courseIdInt;//课程id
    /**
     * Course count as text from the countCourseByUserId reply. It stays null until that reply
     * arrives, which is why onClick checks it before parsing.
     */
    public String courseTotalNum;//课程数量
    /**
     * Owner id from the Intent, or -1 if the extra is absent. It selects whose counts, fans and
     * course list are loaded, and is compared with myUserId to tell the owner from an audience
     * member.
     */
    public int courseUserId;//课程userId
    /**
     * Read through SPUtils under "userId" with 0L as default; the cast expects a Long to be stored
     * there.
     */
    public long  myUserId;//我的userId
    /**
     * Null until the first course detail reply. clickBottom, bottomUI and the more-courses branch
     * of onClick all dereference it.
     */
    public SearchCourseByIdResp.CourseBean courseBean;
    public Handler handler;
    /**
     * Picture lists parsed from the course's JSON strings in searchCourseByIdUI and then handed
     * into bean.
     */
    public ArrayList<String> contentPics;
    public ArrayList<String> coursePics;
    /**
     * Shared with the edit and start-live pages. getBean refills it in place on each course load,
     * and onActivityResult can replace it with the edited copy.
     */
    public EditIntroduceBean bean = new EditIntroduceBean();


    @Override
    public int getContentViewRes() {
        return R.layout.activity_course_main;
    }

    /**
     * Order matters. Views must be bound before any listener or focus call. parseIntent must run
     * before sendHttpRequest because every request reads courseIdInt or courseUserId.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        handler = new Handler();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color._098DE3, R.color._00de34);//设置进度旋转颜色
        contentPics = new ArrayList<>();
        coursePics = new ArrayList<>();
        myUserId=((long) SPUtils.getParam(this,"userId",0L));
        // ll is made focusable and takes focus at startup, so initial focus lands on it rather
        // than on another child of the page.
        ll.setFocusable(true);
        ll.setFocusableInTouchMode(true);
        ll.requestFocus();
        initScrollView();
        parseIntent();
        sendHttpRequest();
    }

    /**
     * courseId arrives as a String, as start writes it, and is parsed here. A missing or
     * non-numeric value makes Integer.parseInt throw, so callers must pass digits. courseUserId
     * falls back to -1 when absent.
     */
    public void parseIntent() {
        courseIdInt =Integer.parseInt(getIntent().getStringExtra("courseId"));
        courseUserId =getIntent().getIntExtra("courseUserId", -1);
    }

    /**
     * Writes exactly the two extras that parseIntent reads, with courseId as text and courseUserId
     * as an int.
     */
    public static void start(Context context,String courseId,int courseUserId){
        Intent intent =new Intent();
        intent.putExtra("courseId",courseId);
        intent.putExtra("courseUserId",courseUserId);
        intent.setClass(context,CourseMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Every reply from this screen's requests lands here and is told apart only by its URL.
     * Replies come back in no fixed order, so each branch touches only its own views, except the
     * course detail branch, which chains the enrollment check.
     */
    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()) {
            case "/course/searchCourseById.json"://课程详情
                // Only this reply stops the refresh spinner, and it does so whether or not the
                // request succeeded, so a pull-to-refresh ends when the course detail returns.
                swipeRefreshLayout.setRefreshing(false);
                if (resp.isSuccess()) {
                    courseBean = JsonUtil.getObj(resp.getData(), SearchCourseByIdResp.class).getCourse();
                    searchCourseByIdUI();

                    // Asked only after courseBean is set, because its reply calls bottomUI, which
                    // reads courseBean.getMode().
                    sendHttpApplyCourse();
                }
                break;
            case "/course/countCourseByUserId.json"://课程数量
                if (resp.isSuccess()) {
                    courseTotalNum = String.valueOf(JsonUtil.getMapObj(resp.getData()).get("count"));
                    tv_courseNum.setText(courseTotalNum);
                    // onClick uses the same more-than-five threshold. A count of 6 shows the arrow
                    // and lets rel_more_course open the owner's profile; a count of 5 does
                    // neither.
                    if (Integer.parseInt(courseTotalNum) > 5) {
                        iv_more_course.setVisibility(View.VISIBLE);
                    } else {
                        iv_more_course.setVisibility(View.GONE);
                    }
                }
                break;
            case "/course/listCourseApply.json"://报名的人列表
                if (resp.isSuccess()) {
                    List<ListCourseApplyResp.CourseApplysBean> courseApplys = JsonUtil.getObj(resp.getData(), ListCourseApplyResp.class).getCourseApplys();
                    listCourseApplyUI(courseApplys);
                }
                break;
            case "/course/listCourse.json"://获取用户所有课程
                if (resp.isSuccess()) {
                    List<ListCourseResp.CoursesBean> courses = JsonUtil.getObj(resp.getData(), ListCourseResp.class).getCourses();
                    listCourses(courses);
                }
                break;
            case "/user/fansNum.json"://粉丝
                if (resp.isSuccess()) {
                    String fansNum = (String) JsonUtil.getMapStr(resp.getData()).get("fansNum");
                    tv_fansNum.setText(fansNum);
                }
                break;
            case "/course/searchByUserIdAndCourseId.json"://课程申请
                // A successful reply means the user has an enrollment for this course; any failure
                // is treated as not enrolled.
                hasApplyCourse = resp.isSuccess();
                bottomUI();
                break;
            case "/course/createCourseApply.json"://申请报名创建课程申请
                // Re-enables the audience button that onClick disabled when it sent this request.
                ll_Audience.setClickable(true);
                if(resp.isSuccess()) {
                    // The count is bumped locally instead of reloading the course, so 4 becomes 5.
                    // The applicant avatars are then re-fetched with the same page 1, size 3
                    // request that listCourseApply sends.
                    courseBean.setApply(courseBean.getApply()+1);
                    tv_apply.setText("报名人数:  "+courseBean.getApply()+"人");
                    hasApplyCourse = true;
                    bottomUI();
                    ListCourseApplyReq listCourseApplyReq = new ListCourseApplyReq(courseIdInt, 1, 3);
                    OkHttpUtils.getInstance().post(this, "/course/listCourseApply.json", listCourseApplyReq, this);
                }else {
                    ToastUtil.toastSucess(this,resp.getMessage());
                }
                break;
            case "/user/getUserinfoByUserId.json"://跳转到个人主页
                if(resp.isSuccess()){
                    MySelfResp.Person userinfo = JsonUtil.getObj(resp.getData(), MySelfResp.class).getUserinfo();
                    Intent intent =new Intent(this, PersonalActivity.class);
                    // The account is narrowed to int for the extra, so the receiving page must
                    // read it as an int.
                    intent.putExtra("userAccount",(int) userinfo.getTheAccount());
                    intent.putExtra("userId",userinfo.getUserId());
                    startActivity(intent);
                }
                break;
            case "/liveRoom/getLiveRoomByUserId.json":
                // Re-enables the button that was disabled when the tap sent this request.
                ll_Audience.setClickable(true);
                if(resp.isSuccess()){
                    GetLiveRoomByUserIdResp liveRoomByUserIdResp = JsonUtil.getObj(resp.getData(), GetLiveRoomByUserIdResp.class);
                    liveRoomByUserIdResp.getLiveRoom();
                }
                break;
            case "/orders/createOrders.json":
                if(resp.isSuccess()){
                    // On success the button stays disabled while the payment runs, and
                    // weiXinPayResult re-enables it once a result arrives. On failure it is
                    // enabled again right away.
                    ll_Audience.setClickable(false);
                    // payInfo is taken as a string from the reply's data map and passed unchanged
                    // to WechatPay.
                    String payInfo = (String) JsonUtil.getMapStr(resp.getData()).get("payInfo");
                    WechatPay.getInstance(this).PayByprepay_id(payInfo);
                    weiXinPayResult();
                } else {
                    ll_Audience.setClickable(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps at most one payment subscription by clearing the previous RxManager before a new one
     * listens for the "WeiXinPay" event. Every result re-enables the audience button. Only result
     * 0 reloads all page data, which in turn re-runs the enrollment check, so the bottom bar then
     * shows the enrolled state.
     */
    private void weiXinPayResult() {
        if (rxManager != null) {
            rxManager.clear();
        }
        rxManager = new RxManager();
        rxManager.on("WeiXinPay", new Action1<Integer>() {
            @Override
            public void call(final Integer weiXinPayResult) {
                ll_Audience.setClickable(true);
                switch (weiXinPayResult) {
                    case -2://取消
                        LiveLog.loge("支付取消");
                        break;
                    case -1://失败
                        LiveLog.loge("支付失败");
                        break;
                    case 0:
                        LiveLog.loge("支付成功");
                        sendHttpRequest();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * ButterKnife binds this to six views, and it branches on view id. The edit and start-live
     * pages both receive bean, which stays empty until the first course detail reply fills it.
     */
    @OnClick({R.id.iv_editCourseContent, R.id.iv_startLive, R.id.ll_Audience, R.id.rel_more_course,R.id.iv_back,R.id.imageView_back_white})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_back_white:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_editCourseContent:
                EditIntroduceActivity.start(this,bean);
                break;
            case R.id.iv_startLive://开始直播 跳转到直播准备页
                LivePrepareLessonActivity.start(this,bean);
                break;
            case R.id.ll_Audience://观众
                clickBottom();

                // Disabled so that further taps send nothing until the matching reply in okResp or
                // the payment result turns the button back on.
                ll_Audience.setClickable(false);
                break;
            case R.id.rel_more_course://更多课程
                // Parsed only once the count reply has set courseTotalNum; before that, a tap does
                // nothing.
                if (courseTotalNum != null && Integer.parseInt(courseTotalNum) > 5) {
                    getUserInfoById(courseBean.getUserId());
                }
                break;
        }
    }

    /**
     * When not enrolled, the owner gets no action and others either pay (mode 0) or enroll for
     * free (mode 1); any other mode sends nothing. When enrolled, it requests the owner's live
     * room.
     */
    private void clickBottom() {
        if (!hasApplyCourse) {//未报名，报名或付款
            if(myUserId!=courseBean.getUserId()){
                switch (courseBean.getMode()) {
                    case 0://收费
                        getOrder();
                        break;
                    case 1://免费
                        createCourseApply();
                        break;
                }
            }
        } else {//直播间跳转
            getLiveRoomByUserId();
        }

    }


    /**
     * listCourse asks for a page of six of the owner's courses. The current course is removed, and
     * if six still remain the last one is dropped, so at most five show. For example, six courses
     * including this one leave five, and six other courses are cut to five.
     */
    private void listCourses(List<ListCourseResp.CoursesBean> courses) {
        for (int i = 0; i < courses.size(); i++) {
            if (courseIdInt == courses.get(i).getId()) {
                courses.remove(i);
            }
        }
        if (courses.size() == 6) {
            courses.remove(5);
        }

        // An empty list shows the divider and the no-course text; otherwise both are hidden.
        if (courses == null || courses.size() == 0) {
            line.setVisibility(View.VISIBLE);
            tv_noCourse.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            tv_noCourse.setVisibility(View.GONE);
        }
        final CourseMainAdapter adapter = new CourseMainAdapter(this, courses);
        listView2.setAdapter(adapter);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListCourseResp.CoursesBean coursesBean = (ListCourseResp.CoursesBean) adapter.getItem(position);
                // Reuses this screen for the tapped course. Only courseIdInt changes, which fits
                // because the list holds courseUserId's own courses, and then all requests rerun.
                courseIdInt = coursesBean.getId();
                sendHttpRequest();
            }
        });
    }

    /**
     * Sent as a JSON string through postString, unlike the other requests, which post the request
     * object itself.
     */
    private void getOrder(){
        CreateordersReq createordersReq = new CreateordersReq(3, myUserId, 2, 1, courseBean.getId());
        OkHttpUtils.getInstance().postString(this, "/orders/createOrders.json", JsonUtil.toString(createordersReq), this);
    }

    /**
     * Fills the header, time, views, teacher, intro, price and applicant count from courseBean,
     * refreshes bean for the edit page, then sets which optional rows are visible.
     */
    private void searchCourseByIdUI() {
        textView_title_white.setText(tv_courseTitle.getText().toString());
        ImageLoaderUtils.displayImage(courseBean.getPic(), iv_bigPic,ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.loading));
        tv_courseTitle.setText(courseBean.getTitle());
        textView_title_white.setText(courseBean.getTitle());
        String s = TimerUtils.transferLongToDate2(courseBean.getStartTime());
        tv_time.setText(s);
        tv_look.setText(courseBean.getLook() + "次");
        tv_teacher.setText(courseBean.getTeacher());
        tv_teacher_introduce.setText(courseBean.getTeacherDetail());

        // Both lists must be parsed before getBean, which stores them into bean.
        contentPics = (ArrayList<String>) JsonUtil.getListObj(courseBean.getContentPics(), String.class);
        coursePics = (ArrayList<String>) JsonUtil.getListObj(courseBean.getCoursePics(), String.class);
        getBean(courseBean);
        collapsibleTextView.setText(courseBean.getContent(), contentPics);

        // The price arrives in cents. DecimalFormat(".00") prints no integer digit below 1, so
        // "¥0" is prefixed in that case. For example, 50 gives 0.5, formatted as ".50" and shown
        // as "¥0.50"; 1999 gives "19.99", shown as "¥19.99".
        float courseF = (float) Float.valueOf(courseBean.getPrice()) / 100;
        DecimalFormat df = new DecimalFormat(".00");
        String price = df.format(courseF);
        if (courseF < 1) {
            tv_price.setText("¥0"+price);
        } else {
            tv_price.setText("¥"+price);
        }
        if(courseBean.getApply()==0){
            tv_apply.setText("报名人数:  快来第一个报名吧");
        }else {
            tv_apply.setText("报名人数:  "+courseBean.getApply()+"人");
        }

        tv_userNameLiveRoom.setText(courseBean.getUserName() + "的直播间");
        setUIVisibility();
    }

    /**
     * Avatars fill from the right-hand slot: one applicant shows only iv_head3, two use iv_head2
     * and iv_head3 in list order, and three use all slots. Null and empty both reset to the invite
     * text and hide every slot. More than three matches no branch and leaves the slots as they
     * were; listCourseApply asks for a page of three.
     */
    private void listCourseApplyUI(List<ListCourseApplyResp.CourseApplysBean> courseApplys) {
        if (courseApplys == null) {
            tv_apply.setText("报名人数:  快来第一个报名吧");
            iv_head3.setVisibility(View.GONE);
            iv_head2.setVisibility(View.GONE);
            iv_head1.setVisibility(View.GONE);
            iv_gonext.setVisibility(View.GONE);
        } else if (courseApplys.size() == 0) {
            tv_apply.setText("报名人数:  快来第一个报名吧");
            iv_head3.setVisibility(View.GONE);
            iv_head2.setVisibility(View.GONE);
            iv_head1.setVisibility(View.GONE);
            iv_gonext.setVisibility(View.GONE);
        } else if (courseApplys.size() == 1) {
            iv_head3.setVisibility(View.VISIBLE);
            iv_head2.setVisibility(View.GONE);
            iv_head1.setVisibility(View.GONE);
            iv_gonext.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(courseApplys.get(0).getHeadPic(), iv_head3,ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 999));
        } else if (courseApplys.size() == 2) {
            iv_head3.setVisibility(View.VISIBLE);
            iv_head2.setVisibility(View.VISIBLE);
            iv_head1.setVisibility(View.GONE);
            iv_gonext.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(courseApplys.get(0).getHeadPic(), iv_head2,ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 999));
            ImageLoaderUtils.displayImage(courseApplys.get(1).getHeadPic(), iv_head3,ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 999));
        } else if (courseApplys.size() == 3) {
            iv_head3.setVisibility(View.VISIBLE);
            iv_head2.setVisibility(View.VISIBLE);
            iv_head1.setVisibility(View.VISIBLE);
            iv_gonext.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(courseApplys.get(0).getHeadPic(), iv_head1,ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 999));
            ImageLoaderUtils.displayImage(courseApplys.get(1).getHeadPic(), iv_head2,ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 999));
            ImageLoaderUtils.displayImage(courseApplys.get(2).getHeadPic(), iv_head3,ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 999));
        }
    }


    /**
     * Mode 1 hides the price row and its divider. Each optional text hides its own row when it is
     * null or empty.
     */
    private void setUIVisibility() {
        if (courseBean.getMode() == 1) {//1免费0收费
            ll_price.setVisibility(View.GONE);
            line_price.setVisibility(View.GONE);
        } else {
            ll_price.setVisibility(View.VISIBLE);
            line_price.setVisibility(View.VISIBLE);
        }
        if (courseBean.getTeacher() != null && !StringUtil.isEmpty(courseBean.getTeacher())){
            ll_teachername.setVisibility(View.VISIBLE);
        }else {
            ll_teachername.setVisibility(View.GONE);
        }
        if (courseBean.getContent() != null && !StringUtil.isEmpty(courseBean.getContent())){
            tv_zhiboneirong.setVisibility(View.VISIBLE);
        }else {
            tv_zhiboneirong.setVisibility(View.GONE);
        }
        if (courseBean.getTeacherDetail() != null && !StringUtil.isEmpty(courseBean.getTeacherDetail())){
            tv_teacher_introduce.setVisibility(View.VISIBLE);
        }else {
            tv_teacher_introduce.setVisibility(View.GONE);
        }
        // && binds tighter than ||, so the "[]" test only qualifies the picture clause. The intro
        // block shows if the teacher, teacher detail or content is present, or if the picture list
        // is non-empty and not an empty JSON array.
        if ((courseBean.getTeacher() != null && !StringUtil.isEmpty(courseBean.getTeacher())) ||
                (courseBean.getTeacherDetail() != null && !StringUtil.isEmpty(courseBean.getTeacherDetail())) ||
                (courseBean.getContent() != null && !StringUtil.isEmpty(courseBean.getContent()))||
                (courseBean.getContentPics() != null && !StringUtil.isEmpty(courseBean.getContentPics())) &&
                        !courseBean.getContentPics().equals("[]")){
            fl_introduce.setVisibility(View.VISIBLE);
        }else {
            fl_introduce.setVisibility(View.GONE);
        }
    }

    /**
     * The owner, where myUserId equals courseUserId, sees ll_live and no audience button. Others
     * see the audience button, labelled by mode and enrollment; a mode other than 0 or 1 leaves
     * its text unchanged.
     */
    private void bottomUI() {
        if (myUserId == courseUserId) {
            ll_live.setVisibility(View.VISIBLE);
            ll_Audience.setVisibility(View.GONE);
        } else {
            ll_live.setVisibility(View.GONE);
            ll_Audience.setVisibility(View.VISIBLE);
            switch (courseBean.getMode()) {
                case 1://免费
                    if (hasApplyCourse) {//已经报过 进入直播 显示通知。liveState 0未开课 1直播间直播。2回放
                        setBottomUIAudience();
                    } else {//未报过  显示去报名 点击报名
                        tv_ll_Audience.setText("报名入场");
                    }
                    break;
                case 0://收费
                    if (hasApplyCourse) {//已经报过 进入直播 显示通知。liveState 0未开课 1直播间直播。2回放
                        setBottomUIAudience();
                    } else {//未报过 显示去付款
                        tv_ll_Audience.setText("付费报名入场");
                    }
                    break;
            }
        }
    }

    /**
     * 已经报名的ui  liveState 0未开课  1直播间直播  2回放
     */
    private void setBottomUIAudience() {
        // Any liveState outside 0 to 2 leaves the label as it was.
        if (courseBean.getLiveState() == 0) {
            String s = TimerUtils.transferLongToDate3(courseBean.getStartTime());
            tv_ll_Audience.setText(s + "  开始上课  (已提醒)");
        } else
            if(courseBean.getLiveState() == 1){
                tv_ll_Audience.setText("进入课程直播");
            }else
                if(courseBean.getLiveState() == 2){
                    tv_ll_Audience.setText("进入课程");
                }
    }


    /**
     * Sends five independent requests whose replies may arrive in any order. The enrollment check
     * is not among them because it has to wait for the course detail reply.
     */
    private void sendHttpRequest() {
        searchCourseById();
        listCourseApply();
        listCourse();
        countCourseByUserId();
        fansNum();
    }

    /**
     * 课程报名人员
     */
    private void listCourseApply() {
        ListCourseApplyReq listCourseApplyReq = new ListCourseApplyReq(courseIdInt, 1, 3);
        OkHttpUtils.getInstance().post(this, "/course/listCourseApply.json", listCourseApplyReq, this);
    }

    /**
     * 课程详情
     */
    private void searchCourseById() {
        SearchCourseByIdReq searchCourseByIdReq = new SearchCourseByIdReq();
        searchCourseByIdReq.setCourseId(courseIdInt);
        searchCourseByIdReq.setUserId(myUserId);
        OkHttpUtils.getInstance().post(this, "/course/searchCourseById.json", searchCourseByIdReq, this);
    }

    /**
     * 获取直播间
     * 已经报名的人才进入这里
     */
    public void getLiveRoomByUserId(){
        BaseUserInfoReq baseUserInfoReq = new BaseUserInfoReq();
        baseUserInfoReq.setUserId(courseBean.getUserId());
        baseUserInfoReq.setLoginUserId(myUserId);
        OkHttpUtils.getInstance().post(this, "/liveRoom/getLiveRoomByUserId.json", baseUserInfoReq, this);
    }

    /**
     * 是否报名过
     */
    private void sendHttpApplyCourse() {
        SearchByUserIdAndCourseIdReq searchByUserIdAndCourseIdReq = new SearchByUserIdAndCourseIdReq();
        searchByUserIdAndCourseIdReq.setUserId(myUserId);
        searchByUserIdAndCourseIdReq.setCourseId(courseIdInt);
        OkHttpUtils.getInstance().post(this, "/course/searchByUserIdAndCourseId.json", searchByUserIdAndCourseIdReq, this);
    }

    /**
     * 创建课程申请--报名
     */
    private void createCourseApply() {
        SearchByUserIdAndCourseIdReq searchByUserIdAndCourseIdReq = new SearchByUserIdAndCourseIdReq();
        searchByUserIdAndCourseIdReq.setUserId(myUserId);
        searchByUserIdAndCourseIdReq.setCourseId(courseIdInt);
        OkHttpUtils.getInstance().post(this, "/course/createCourseApply.json", searchByUserIdAndCourseIdReq, this);
    }

    //课程数量
    @NonNull
    private BaseUserInfoReq countCourseByUserId() {
        BaseUserInfoReq baseUserInfoReq = new BaseUserInfoReq();
        baseUserInfoReq.setUserId(courseUserId);
        OkHttpUtils.getInstance().post(this, "/course/countCourseByUserId.json", baseUserInfoReq, this);
        return baseUserInfoReq;
    }

    //粉丝
    private void fansNum() {
        BaseUserInfoReq baseUserInfoReq2 = new BaseUserInfoReq();
        baseUserInfoReq2.setUserId(courseUserId);
        OkHttpUtils.getInstance().post(this, "/user/fansNum.json", baseUserInfoReq2, this);
    }

    /**
     * Page 1 of size 6, so that after listCourses removes the current course, up to five remain.
     */
    private void listCourse() {
        SpaceReq courseListSpaceReq = new SpaceReq();
        courseListSpaceReq.setUserId(courseUserId);
        courseListSpaceReq.setPage(1);
        courseListSpaceReq.setPageSize(6);
        OkHttpUtils.getInstance().post(this, "/course/listCourse.json", courseListSpaceReq, this);
    }

    /**
     * 跳转到个人主页
     * @param courseUserId
     */
    private void getUserInfoById(long courseUserId){
        // The reply is handled in okResp, which opens PersonalActivity from the returned user
        // info.
        UserinfoRegister userinfoRegister = new UserinfoRegister(courseUserId);
        OkHttpUtils.getInstance().post(this, "/user/getUserinfoByUserId.json", userinfoRegister, this);
    }

    /**
     * The spinner that the pull turns on is turned off only in the course detail branch of okResp.
     */
    @Override
    public void onRefresh() {
        sendHttpRequest();
    }

    /**
     * Installs two scroll listeners: one gates pull-to-refresh, and one swaps the two title bars.
     */
    private void initScrollView() {
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(
                    new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            // Pull-to-refresh is enabled only at the very top, so dragging down
                            // inside a scrolled page scrolls back up instead of refreshing.
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout
                                        .setEnabled(scrollView.getScrollY() == 0);
                            }
                        }
                    });
        }
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Past the big picture's height, the second title bar replaces the first. With a
                // 600px picture, y 601 shows rel_top2 and y 600 shows rel_top.
                if(y>iv_bigPic.getHeight()){
                    rel_top.setVisibility(View.GONE);
                    rel_top2.setVisibility(View.VISIBLE);
                }else {
                    rel_top.setVisibility(View.VISIBLE);
                    rel_top2.setVisibility(View.GONE);
                }
            }
        });
    }

    //传到编辑页的实体类
    @NonNull
    private EditIntroduceBean getBean(SearchCourseByIdResp.CourseBean courseBean) {
        // Fills the shared bean field in place and returns that same object. A teacberId of 0 or
        // less falls back to the course owner's userId.
        bean.setId(courseBean.getId());
        bean.setUserId(courseBean.getUserId());
        bean.setLiveId(courseBean.getLiveId());
        bean.setType(courseBean.getType());
        bean.setWay(courseBean.getWay());
        bean.setMode(courseBean.getMode());
        bean.setTitle(courseBean.getTitle());
        bean.setContent(courseBean.getContent());
        bean.setPic(courseBean.getPic());
        bean.setTeacher(courseBean.getTeacher());
        bean.setTeacherDetail(courseBean.getTeacherDetail());
        bean.setPrice(courseBean.getPrice());
        if (courseBean.getTeacberId() <= 0) {
            bean.setTeacberId(courseBean.getUserId());
        } else {
            bean.setTeacberId(courseBean.getTeacberId());
        }
        bean.setPassword(courseBean.getPassword());
        bean.setHeadPic(courseBean.getHeadPic());
        bean.setContentPics(contentPics);
        bean.setUserName(courseBean.getUserName());
        bean.setCoursePics(coursePics);
        bean.setLiveState(courseBean.getLiveState());
        return bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Code 66 replaces bean with the edited copy from the
        // "editIntroduceBean" extra. Code 99 re-requests the course detail without setting a
        // userId; its reply goes through okResp like the first load, which also re-runs the
        // enrollment check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 66:
                    //编辑页返回时得bean
                    bean = data.getParcelableExtra("editIntroduceBean");
                    break;
                case 99:
                    SearchCourseByIdReq searchCourseByIdReq = new SearchCourseByIdReq();
                    searchCourseByIdReq.setCourseId(courseIdInt);
                    OkHttpUtils.getInstance().post(this, "/course/searchCourseById.json", searchCourseByIdReq, this);
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the payment subscription so a late result does not reach the views of a destroyed
        // activity.
        if (rxManager != null) {
            rxManager.clear();
        }
    }
}
