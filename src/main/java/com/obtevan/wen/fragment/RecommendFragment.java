/*
 * Shows a paged course list in one of two modes, picked by the isShow argument: a daily feed with
 * a banner header and a preview of a referrer's courses, or a list for one category. Loading
 * starts the first time the fragment becomes visible, not in onCreateView. Every request is posted
 * with this fragment as its callback, and okResp routes each reply by its endpoint path. Paging
 * state lives in page: load-more increments it, refresh resets it to 1, and a failed list reply
 * steps it back. In daily mode the user-info reply decides whether to load the referrer's courses
 * or ask for a referrer account in a dialog.
 */
package com.obtevan.wen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.PersonalActivity;
import com.obtevan.wen.adapter.PersonalLiveAdapter;
import com.obtevan.wen.adapter.RecommendAdapter;
import com.obtevan.wen.bean.MyEveryChatRoomDao;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.activity.CourseActivityVoiceLive;
import com.obtevan.wen.course.bean.EditIntroduceBean;
import com.obtevan.wen.course.bean.request.SearchCourseByIdReq;
import com.obtevan.wen.course.bean.response.ListCourseResp;
import com.obtevan.wen.course.bean.response.SearchCourseByIdResp;
import com.obtevan.wen.model.http_response.BannerResp;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.BannerListReq;
import com.obtevan.wen.model.http_resquest.BaseUserInfoReq;
import com.obtevan.wen.model.http_resquest.HotReq;
import com.obtevan.wen.model.http_resquest.SpaceReq;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;
import com.obtevan.wen.weight.VerticalSwipeRefreshLayout;
import com.obtevan.wen.weight.dialog.CustomDialogRecommend;
import com.obtevan.wen.weight.dialog.RollHeaderView;
import com.obtevan.wen.weight.refresh.WReclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by the generated binder in onCreateView. The scroll listener toggles whether this
     * layout is enabled, so a pull only refreshes near the top.
     */
    @Bind(R.id.sk_swrefresh)
    VerticalSwipeRefreshLayout swiperefresh;
    @Bind(R.id.sk_recler)
    WReclerView sk_recler;
    private RecyclerView.OnScrollListener scrolllistener;
    /**
     * Inflated only when isShow is true at the time initRecycler runs. The scroll listener checks
     * whether it is null to choose how it gates refresh.
     */
    public View headView;
    private RecommendAdapter adapter;
    /**
     * Backing list of the main adapter, which keeps this same instance, so clearing it and adding
     * to it followed by notifyDataSetChanged updates the list on screen.
     */
    private List<ListCourseResp.CoursesBean> ListCourses;
    /**
     * One-shot guard: it starts true and is flipped on the first visible hint, so the initial
     * requests go out once per fragment instance.
     */
    private boolean isVisible = true;
    /**
     * Banner list from the last banner reply. Header click positions index into it.
     */
    public ArrayList<BannerResp.Banner> banners;

    /**
     * Items for the small referrer course list in the header. It is created only in daily mode.
     */
    private List<ListCourseResp.CoursesBean> coursesBeans;
    private RollHeaderView rollHeaderView;
    private LinearLayout mLl_recommend_title;
    private WReclerView mRecommend_recler;
    private PersonalLiveAdapter mAdapter;
    private LinearLayout mLl_more_content;
    private CustomDialogRecommend mCustomDialogRecommend;
    private UserinfoRegister mUserinfoRegister;
    private int mUserinfoTheAccount;
    /**
     * Referrer's user id, taken from the user's source field or from an account lookup. While it
     * is 0, initRecommendCourse sends nothing.
     */
    private long mUserinfoUserId;
    public LinearLayoutManager layoutManager;
    private boolean isShow = false;
    /**
     * Running sum of vertical scroll deltas, used to gate refresh when there is no header.
     */
    private int vy;
    private long categoryId;
    /**
     * 1-based page number shared by the first load, load-more and refresh.
     */
    private int page=1;
    private int pageSize=50;
    /**
     * Current user's id read from preferences, defaulting to 0 when absent.
     */
    private long userId;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // True only on the first visible hint, because isVisible is flipped right after.
        if (getUserVisibleHint() && isVisible) {
            isVisible = !isVisible;
            // Must exist before the list request below is sent, because recomResp clears and fills
            // it.
            ListCourses = new ArrayList<>();
            Bundle arguments = this.getArguments();
            // With no arguments, isShow stays false and categoryId stays 0, so the category branch
            // runs.
            if (arguments != null) {
                this.isShow = arguments.getBoolean("isShow");
                this.categoryId = arguments.getLong("categoryId");
            }
            // Daily mode sends three requests: banners for window code 5, the first page of the
            // daily list, and the user info whose reply leads to the referrer courses or the
            // dialog.
            if (isShow) {
                userId = (long) SPUtils.getParam(getActivity(), "userId", 0L);
                coursesBeans = new ArrayList<>();
                BannerListReq listReq = new BannerListReq();
                listReq.setWindowCode(5);//推荐轮播
                OkHttpUtils.getInstance().post(getActivity(), "/banner/getBannerListByWindowCode.json", listReq, this);
                HotReq req = new HotReq(page, pageSize);
                OkHttpUtils.getInstance().post(getActivity(), "/course/listCourseAttDay.json", req, this);
                getUserInfo();

            } else {
                HotReq req = new HotReq(page, pageSize);
                req.setCategoryId(categoryId);
                OkHttpUtils.getInstance().post(getActivity(), "/course/listCourseAttCategory.json", req, this);
            }
        }
    }

    /**
     * Keeps the request object in mUserinfoRegister so the later referrer updates reuse it.
     */
    private void getUserInfo() {
        //检查注册接口
        mUserinfoRegister = new UserinfoRegister();
        mUserinfoRegister.setUserId(userId);
        OkHttpUtils.getInstance().post(getActivity(), "/user/getUserinfoByUserId.json", mUserinfoRegister, this);
    }

    /**
     * Asks for the first 3 courses of the given user. The reply is handled by the listCourse case
     * in okResp.
     */
    private void initRecommendCourse(long userId) {
        if (userId != 0) {
            SpaceReq req = new SpaceReq();
            req.setUserId(userId);
            req.setPage(1);
            req.setPageSize(3);
            OkHttpUtils.getInstance().post(getActivity(), "/course/listCourse.json", req, this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout params are not resolved against
        // the container.
        View conseil = inflater.inflate(R.layout.fragment_recommend, null);
        // Binding must come before initRecycler, which dereferences both bound views.
        ButterKnife.bind(this, conseil);
        initRecycler();//设置刷新
        return conseil;// 请确保这个View的非空的


    }


    private void initRecycler() {
        swiperefresh.setColorSchemeResources(R.color.colorAccent, R.color._098DE3, R.color._00de34);
        swiperefresh.setEnabled(true);
        swiperefresh.clearFocus();

        sk_recler.setHasFixedSize(true);
        // The list's own pull-to-refresh is off, so refreshing comes from the outer swipe layout
        // while the list keeps load-more.
        sk_recler.setPullRefreshEnabled(false);

        sk_recler.setRefreshProgressStyle(22);
        sk_recler.setLaodingMoreProgressStyle(27);
        sk_recler.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getActivity());
        sk_recler.setLayoutManager(layoutManager);


        // The header is built only in daily mode. Its three referrer sections start hidden until
        // the listCourse reply fills them.
        if (isShow) {
        //headview 区
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_recommend_head, null);
        if (headView == null) {
            return;
        }
        rollHeaderView = (RollHeaderView) headView.findViewById(R.id.item_roll);
        mLl_recommend_title = (LinearLayout) headView.findViewById(R.id.ll_recommend_title);
        mRecommend_recler = (WReclerView) headView.findViewById(R.id.recommend_recler);
        mLl_more_content = (LinearLayout) headView.findViewById(R.id.ll_more_content);
        //隐藏他们
        mLl_recommend_title.setVisibility(View.GONE);
        mRecommend_recler.setVisibility(View.GONE);
        mLl_more_content.setVisibility(View.GONE);

        // The header is added before any adapter is set, so it sits above the course items.
        sk_recler.addHeaderView(headView);
        rollHeaderView.setOnHeaderViewClickListener(new RollHeaderView.HeaderViewClickListener() {
            @Override
            public void HeaderViewClick(int position) {
                // The position indexes banners from the last banner reply. The target is looked up
                // by id, and that reply opens the course screen.
                searchCourseById(banners.get(position).getTarget());
            }
        });
        }
        sk_recler.setLoadingListener(new WReclerView.LoadingListener() {
            @Override
            public void onRefresh() {


            }


            @Override
            public void onLoadMore() {
                // Incremented before the request. recomResp decrements it on failure, so a retry
                // asks for the same page.
                page++;
                upData();

            }
        });

        scrolllistener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Stays 0 when the list has no children.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    View topView = recyclerView.getChildAt(0);

                    if (topView != null) {
                        top = topView.getTop();
                    }
                }

                // Example without a header: scrolling down 40 and then 30 gives vy 70, which is
                // over 60, so refresh is disabled even if the top child is at 0.
                vy = vy + dy;
                if (headView != null) {
                    // With a header, refresh is allowed only while the header's top is at or below
                    // the list's top edge.
                    swiperefresh.setEnabled((headView.getTop() >= 0));
                }//若有头布局，这判断头布局还有没距离顶部等于0
                else {
                    swiperefresh.setEnabled(!(top < 0) && !(vy > 60));
                }//子控件距离顶部大于0 且 滑动距离小于60 让刷新控件可用
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //RecyclerView.SCROLL_STATE_IDLE,空闲状态（静止），表示完全停止。
                //RecyclerView.SCROLL_STATE_SETTLING,正处在最后动画滑动阶段，也就是缓慢滑动状态。
                //RecyclerView.SCROLL_STATE_DRAGGING,正处于拖动状态，手指没离开屏幕的滑动。
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        sk_recler.addOnScrollListener(scrolllistener);
        swiperefresh.setOnRefreshListener(this);//刷新监听
    }

    private void searchCourseById(int courseId) {
        // The user id is read fresh from preferences rather than taken from the userId field.
        long userId = (long) SPUtils.getParam(getContext(), "userId", 0L);
        SearchCourseByIdReq req = new SearchCourseByIdReq();
        req.setCourseId(courseId);
        req.setUserId(userId);
        OkHttpUtils.getInstance().post(getActivity(), "/course/searchCourseById.json", req, this);
    }

    /**
     * Re-sends the list request for the current page to the same endpoint the first load used for
     * this mode, so the reply goes through recomResp.
     */
    private void upData() {
        if (isShow) {
            HotReq req = new HotReq(page, pageSize);
            OkHttpUtils.getInstance().post(getActivity(), "/course/listCourseAttDay.json", req, this);

        } else {
            HotReq req = new HotReq(page, pageSize);
            req.setCategoryId(categoryId);
            OkHttpUtils.getInstance().post(getActivity(), "/course/listCourseAttCategory.json", req, this);
        }
    }

    @Override
    public void onRefresh() {
        // After a 1 second delay, resets page to 1 so recomResp replaces the list. It also
        // re-enables load-more, which may have been turned off at the last page.
        swiperefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                sk_recler.setLoadingMoreEnabled(true);
                //恢复底部加载原本的样式
                sk_recler.getFootView().setState(1);
                upData();
                // Also reloads the referrer preview; this does nothing while the referrer id is 0.
                initRecommendCourse(mUserinfoUserId);


            }
        }, 1000);
    }


    @Override
    public void okResp(BaseResp baseResp) {
        // Dispatches on the request path; replies for paths not listed here are ignored.
        switch (baseResp.getUrl()) {
            //banner列表
            case "/banner/getBannerListByWindowCode.json":
                if (baseResp.isSuccess()) {

                    BannerResp resp = JsonUtil.getObj(baseResp.getData(), BannerResp.class);
                    banners = resp.getBanner();
                    // A null or empty banner list leaves the header images as they were.
                    if (banners != null && banners.size() != 0) {
                        if (rollHeaderView != null) {
                            rollHeaderView.setImgUrlData(banners);
                        }
                    }
                } else {
                    ToastUtil.toast(getActivity(), baseResp.getMessage());
                }
                break;

            // Both main-list endpoints share recomResp.
            case "/course/listCourseAttDay.json":
                recomResp(baseResp);
                break;
            case "/course/listCourseAttCategory.json":
                recomResp(baseResp);
                break;
            case "/course/searchCourseById.json":
                if (baseResp.isSuccess()) {
                    SearchCourseByIdResp searchCourseByIdResp = JsonUtil.getObj(baseResp.getData(), SearchCourseByIdResp.class);
                    SearchCourseByIdResp.CourseBean courseBean = searchCourseByIdResp.getCourse();
                    // The course is mapped to an EditIntroduceBean before the live course screen
                    // opens. A failed reply does nothing.
                    EditIntroduceBean editIntroduceBean = getBean(courseBean);
                    CourseActivityVoiceLive.start(getActivity(), editIntroduceBean);
                }
                break;
            case "/user/getUserinfoByUserId.json":
                if (baseResp.isSuccess()) {//检查是否写了推荐人
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(baseResp.getData()).getJSONObject("userinfo");
                        int sourceState = jsonObject.getInt("sourceState");
                        long source = jsonObject.getLong("source");
                        // Example: sourceState 1 with source 0, as after the user skips the
                        // dialog, sets the referrer id to 0. Then no course request is sent and no
                        // dialog appears.
                        if (sourceState != 0 || source != 0) {
                            mUserinfoUserId = source;
                            initRecommendCourse(mUserinfoUserId);
                        } else {
                            // Both values 0 means no referrer is recorded and none was declined,
                            // so the user is asked for one.
                            initDialogRecommend();//提示输入推荐人
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "/user/selectUserinfoByAccount.json":
                //操作输入推荐人
                if (baseResp.isSuccess()) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(baseResp.getData()).getJSONObject("userinfo");
                        // On a successful lookup, the referrer courses are loaded and the stored
                        // request is re-sent as JSON with this user's id and the referrer as
                        // source.
                        mUserinfoUserId = jsonObject.getLong("userId");
                        mUserinfoTheAccount = jsonObject.getInt("theAccount");
                        initRecommendCourse(mUserinfoUserId);
                        mUserinfoRegister.setUserId(userId);
                        mUserinfoRegister.setSource((int) mUserinfoUserId);
                        OkHttpUtils.getInstance().postString(getActivity(), "/user/updateUserinfoByUserId.json", JsonUtil.toString(mUserinfoRegister), this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.toast(getActivity(), "请输入正确的推荐人账号");
                    // Re-opens the same dialog instance, which was dismissed when the lookup was
                    // sent.
                    mCustomDialogRecommend.show();
                }
                break;
            case "/course/listCourse.json":
                if (baseResp.isSuccess()) {
                    ListCourseResp courseResp =
                            JsonUtil.getObj(baseResp.getData(), ListCourseResp.class);
                    // Clears only when the main list's page counter is 1.
                    if (page == 1) {
                        coursesBeans.clear();
                    }
                    List<ListCourseResp.CoursesBean> coursesBeen = courseResp.getCourses
                            ();
                    if (coursesBeen == null || coursesBeen.size() == 0) {
                        mRecommend_recler.setLoadingMoreEnabled(false);
                    }

                    if (coursesBeen != null && coursesBeen.size() != 0) {
                        if (coursesBeen != null && coursesBeen.size() != 0) {
                            mRecommend_recler.setLoadingMoreEnabled(true);
                            coursesBeans.addAll(coursesBeen);
                        }
                    }


                    // All three sections are shown first, then hidden again below if the collected
                    // list is empty.
                    mLl_recommend_title.setVisibility(View.VISIBLE);
                    mRecommend_recler.setVisibility(View.VISIBLE);
                    mLl_more_content.setVisibility(View.VISIBLE);
                    mRecommend_recler.setPullRefreshEnabled(false);
                    mRecommend_recler.setLoadingMoreEnabled(true);
                    mRecommend_recler.setRefreshProgressStyle(22);
                    mRecommend_recler.setLaodingMoreProgressStyle(27);
                    // The minimum height is picked by item count: 1, 2 and 3 items give 225, 445
                    // and 675. Other counts leave it unchanged.
                    switch (coursesBeans.size()) {
                        case 0:
                            //隐藏他们
                            mLl_recommend_title.setVisibility(View.GONE);
                            mRecommend_recler.setVisibility(View.GONE);
                            mLl_more_content.setVisibility(View.GONE);
                            break;
                        case 1:
                            mRecommend_recler.setMinimumHeight(225);
                            break;
                        case 2:
                            mRecommend_recler.setMinimumHeight(445);
                            break;
                        case 3:
                            mRecommend_recler.setMinimumHeight(675);
                            break;
                    }
                    // A new layout manager and adapter are set on every reply instead of notifying
                    // the old adapter.
                    final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    mRecommend_recler.setLayoutManager(manager);
                    mAdapter = new PersonalLiveAdapter(coursesBeans, getActivity(), R.layout.item_curr);
                    mRecommend_recler.setAdapter(mAdapter);
                    mLl_more_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), PersonalActivity.class);
                            intent.putExtra("userAccount", mUserinfoTheAccount);
                            intent.putExtra("userId", mUserinfoUserId);
                            // Opens the referrer's personal page with their account and id, using
                            // request code 10.
                            startActivityForResult(intent, 10);
                        }
                    });
                }
                break;
        }
    }



    /**
     * A new dialog is built each time the user-info reply shows no referrer and nothing declined.
     */
    private void initDialogRecommend() {
        mCustomDialogRecommend = new CustomDialogRecommend(getActivity(), "请输入推荐人账号", "下次再说", "确认");
        mCustomDialogRecommend.show();
        mCustomDialogRecommend.setClick(new CustomDialogRecommend.TextClickListener() {
            @Override
            public void setLeftClick() {
                mCustomDialogRecommend.dismiss();
            }

            @Override
            public void setRightClick(String content, Boolean isSkip) {
                // Input is accepted only when skipping or when it is at least 7 characters.
                // Example: "12345" has length 5, so the dialog stays up with a prompt.
                if (isSkip || content.length() >= 7) {
                    if (isSkip) {
                        LiveLog.loge("mainActivity" + isSkip);
                        mUserinfoRegister.setUserId(userId);
                        // Setting sourceState to 1 makes the next user-info reply take the branch
                        // that skips the dialog.
                        mUserinfoRegister.setSourceState(1);
                        OkHttpUtils.getInstance().postString(getActivity(), "/user/updateUserinfoByUserId.json", JsonUtil.toString(mUserinfoRegister), RecommendFragment.this);
                        mCustomDialogRecommend.dismiss();
                    } else {
                        BaseUserInfoReq req = new BaseUserInfoReq();
                        try {
                            // parseInt fails on non-digits or on values beyond int range, such as
                            // 3000000000. The method then returns with the dialog still shown.
                            req.setUserAccount(Integer.parseInt(content));
                        } catch (NumberFormatException e) {
                            ToastUtil.toast(getActivity(), "请输入正确的推荐人账号");
                            return;
                        }
                        OkHttpUtils.getInstance().post(getActivity(), "/user/selectUserinfoByAccount.json", req, RecommendFragment.this);
                        mCustomDialogRecommend.dismiss();
                    }
                } else {
                    mCustomDialogRecommend.show();
                    ToastUtil.toast(getActivity(), "请输入推荐人账号");
                }
            }
        });
    }

    @NonNull
    private EditIntroduceBean getBean(SearchCourseByIdResp.CourseBean courseBean) {
        EditIntroduceBean editIntroduceBean = new EditIntroduceBean();
        ArrayList contentPics = (ArrayList) JsonUtil.getListObj(courseBean.getContentPics(), String .class);
        ArrayList coursePics = (ArrayList) JsonUtil.getListObj(courseBean.getCoursePics(), String .class);
        editIntroduceBean.setId(courseBean.getId());
        editIntroduceBean.setUserId(courseBean.getUserId());
        editIntroduceBean.setLiveId(courseBean.getLiveId());
        editIntroduceBean.setType(courseBean.getType());
        editIntroduceBean.setWay(courseBean.getWay());
        editIntroduceBean.setMode(courseBean.getMode());
        editIntroduceBean.setTitle(courseBean.getTitle());
        editIntroduceBean.setContent(courseBean.getContent());
        editIntroduceBean.setPic(courseBean.getPic());
        editIntroduceBean.setTeacher(courseBean.getTeacher());
        editIntroduceBean.setTeacherDetail(courseBean.getTeacherDetail());
        editIntroduceBean.setPrice(courseBean.getPrice());
        //添加老师ID得判断
        if (courseBean.getTeacberId() <= 0) {
            editIntroduceBean.setTeacberId(courseBean.getUserId());
        } else {
            editIntroduceBean.setTeacberId(courseBean.getTeacberId());
        }
        editIntroduceBean.setPassword(courseBean.getPassword());
        editIntroduceBean.setHeadPic(courseBean.getHeadPic());
        editIntroduceBean.setContentPics(contentPics);
        editIntroduceBean.setUserName(courseBean.getUserName());
        editIntroduceBean.setCoursePics(coursePics);
        editIntroduceBean.setLiveState(courseBean.getLiveState());
        editIntroduceBean.setRoomId(courseBean.getRoomId());
        editIntroduceBean.setUserAccount(courseBean.getUserAccount());
        editIntroduceBean.setCreateTime(courseBean.getCreateTime());
        editIntroduceBean.setStartTime(courseBean.getStartTime());
        editIntroduceBean.setStart(courseBean.getStart());
        editIntroduceBean.setFocu(courseBean.isFocu());
        // For liveState 2 only, the end time is copied and also written to the local chat room
        // store under the room id.
        if (courseBean.getLiveState() == 2) {
            editIntroduceBean.setEndTime(courseBean.getEndTime());

            MyEveryChatRoomDao.upEndTime(editIntroduceBean.getRoomId(), editIntroduceBean.getEndTime());
        }
        return editIntroduceBean;
    }

    //推荐课程列表结果
    private void recomResp(BaseResp baseResp) {
        // Handles both main-list endpoints. When the reply is not a success, the list stays as it
        // is, the spinners stop and the page counter steps back.
        if (baseResp.isSuccess()) {//查询课程推荐
            ListCourseResp courseResp =
                    JsonUtil.getObj(baseResp.getData(), ListCourseResp.class);
            // A page-1 reply replaces the list, while later pages append.
            if (page == 1) {
                ListCourses.clear();
            }
            List<ListCourseResp.CoursesBean> coursesBeen = courseResp.getCourses
                    ();

            if (coursesBeen != null && coursesBeen.size() != 0) {
                ListCourses.addAll(coursesBeen);//添加课程信息
            }
            // The adapter is created once around ListCourses, and later replies only notify it.
            if (adapter == null) {
                adapter = new RecommendAdapter(ListCourses, getActivity(), R.layout.item_recommend);
                sk_recler.setAdapter(adapter);//设置课程信息
            } else {
                adapter.notifyDataSetChanged();
            }


            if (coursesBeen != null && coursesBeen.size() != 0) {
                // Fewer than 50 items, the page size, marks the last page: load-more is turned off
                // and the footer gets state 2. Example: page 2 returning 12 items stops paging,
                // while exactly 50 calls loadMoreComplete so another load-more can fire.
                if (coursesBeen.size() < 50) {
                    sk_recler.setLoadingMoreEnabled(false);
                    sk_recler.getFootView().setState(2);
                } else {
                    sk_recler.loadMoreComplete();
                }

            } else {
                // An empty page also stops load-more.
                sk_recler.setLoadingMoreEnabled(false);
            }

            swiperefresh.setRefreshing(false);
        } else {
            // Page 1 is never decremented, so the counter stays at 1 or above.
            if (page > 1) {
                page--;
            }
            // Both spinners stop even on failure, so the user can retry.
            sk_recler.loadMoreComplete();
            swiperefresh.setRefreshing(false);
        }
    }
}
