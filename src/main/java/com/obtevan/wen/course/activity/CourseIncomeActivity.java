/*
 * Shows a user's course applications in two paged lists, one for request type 0 and one for type
 * 1, each with its own header for switching between them. The shared SwipeRefreshLayout reloads
 * page 1 of the current type, and reaching the end of a list requests its next page. Each
 * request's listener comes from replyFor, which records the list type the request was made for.
 * okResp then writes the reply into listAllLeft or listAllRight and that list's adapter. The type
 * 1 list is first fetched when its tab is first chosen from the left header.
 */
package com.obtevan.wen.course.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.course.adapter.CourseIncomeAdapter;
import com.obtevan.wen.course.bean.request.ListCourseApplyByUserIdReq;
import com.obtevan.wen.course.bean.response.ListCourseApplyByUserIdResp;
import com.obtevan.wen.course.helper.TitleLeftHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.weight.refresh.WReclerView;

import java.util.ArrayList;
import java.util.List;

public class CourseIncomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recyclerviewLeft)
    WReclerView recyclerviewLeft;
    @Bind(R.id.recyclerviewRight)
    WReclerView recyclerviewRight;
    /**
     * type decides which list a request is made for; replyType, the list it was made for, decides
     * which list its response is written into.
     */
    public int type = 0;
    /**
     * Set by the replyFor listener just before it calls okResp.
     */
    private int replyType;
    private CourseIncomeAdapter adapterLeft;
    private CourseIncomeAdapter adapterRight;
    /**
     * Backs adapterLeft. The list is changed in place, so notifyDataSetChanged is enough to show
     * new data.
     */
    public List<ListCourseApplyByUserIdResp.CoursesBean> listAllLeft;
    public List<ListCourseApplyByUserIdResp.CoursesBean> listAllRight;
    @Bind(R.id.sk_swrefresh)
    SwipeRefreshLayout swiperefresh;
    /**
     * Read from shared preferences in init, with 0L passed as the default, and sent with every
     * list request.
     */
    public long myUserId;
    /**
     * One listener instance is added to both lists.
     */
    private RecyclerView.OnScrollListener scrolllistener;
    /**
     * The page of the last request made for the type 0 list. Refresh resets it to 1 and load-more
     * raises it by one.
     */
    public int pageNumLeft = 1;
    private int pageNumRight = 1;
    /**
     * Makes the type 1 list load only on the first switch to it from the left header.
     */
    private boolean isFirst = true;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_course_income;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        TitleLeftHelper titleLeftHelper = new TitleLeftHelper(this, "课程收益");
        listAllLeft = new ArrayList<>();
        listAllRight = new ArrayList<>();
        myUserId = (long) SPUtils.getParam(this, "userId", 0L);
        initRecycler();
        // type is still 0 here, so only the left list is fetched at start.
        refreshDown();
    }

    private void initRecycler() {
        swiperefresh.setColorSchemeResources(R.color.colorAccent, R.color._098DE3, R.color._00de34);
        // The lists' own pull refresh is turned off because the outer SwipeRefreshLayout does the
        // refreshing.
        recyclerviewLeft.setPullRefreshEnabled(false);
        recyclerviewRight.setPullRefreshEnabled(false);
        //设置头布局
        View headView1 = LayoutInflater.from(this).inflate(R.layout.activity_course_income_header, null);
        View headView2 = LayoutInflater.from(this).inflate(R.layout.activity_course_income_header, null);
        initHeadViewLeft(headView1);
        initHeadViewRight(headView2);
        recyclerviewLeft.addHeaderView(headView1);
        recyclerviewRight.addHeaderView(headView2);
        //设置布局管理器
        LinearLayoutManager layoutManagerLeft = new LinearLayoutManager(this);
        LinearLayoutManager layoutManagerRight = new LinearLayoutManager(this);
        recyclerviewLeft.setLayoutManager(layoutManagerLeft);
        recyclerviewRight.setLayoutManager(layoutManagerRight);
        // onLoadMore calls refreshPullUp, which pages the list chosen by type. The header click
        // handlers change type together with which list is visible.
        recyclerviewLeft.setLoadingListener(new WReclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                refreshPullUp();
            }
        });
        recyclerviewRight.setLoadingListener(new WReclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                refreshPullUp();
            }
        });
        //那这里要监听recyclerView这个滑动事件啊 如果在滑动 就禁止掉swipefresh的可能
        scrolllistener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swiperefresh.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        recyclerviewLeft.addOnScrollListener(scrolllistener);
        recyclerviewRight.addOnScrollListener(scrolllistener);
        swiperefresh.setOnRefreshListener(this);
    }

    /**
     * This header belongs to the left list. Its tabs switch which list is visible and set type to
     * match.
     */
    private void initHeadViewLeft(View hearderView) {
        //左:课程收益
        TextView tv_CourseInCome = (TextView) hearderView.findViewById(R.id.tv_CourseInCome);
        //右:所有收益
        TextView tv_CourseAllIncome = (TextView) hearderView.findViewById(R.id.tv_CourseAllIncome);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_CourseInCome:
                        recyclerviewLeft.setVisibility(View.VISIBLE);
                        recyclerviewRight.setVisibility(View.GONE);
                        type = 0;
                        break;
                    case R.id.tv_CourseAllIncome:
                        recyclerviewRight.setVisibility(View.VISIBLE);
                        recyclerviewLeft.setVisibility(View.GONE);
                        type = 1;
                        // The first switch calls refreshDown with type already 1, so page 1 of the
                        // right list is fetched. Later switches keep the data already loaded.
                        if (isFirst) {
                            refreshDown();
                            isFirst = false;
                        }
                        break;
                }
            }
        };
        hearderView.findViewById(R.id.rel_record_detial).setOnClickListener(onClickListener);
        tv_CourseInCome.setOnClickListener(onClickListener);
        tv_CourseAllIncome.setOnClickListener(onClickListener);
    }

    /**
     * This header belongs to the right list. Its colours show the all-income tab as selected, and
     * switching here never triggers a load.
     */
    private void initHeadViewRight(View hearderView) {
        //左:课程收益
        TextView tv_CourseInCome = (TextView) hearderView.findViewById(R.id.tv_CourseInCome);
        //右:所有收益
        TextView tv_CourseAllIncome = (TextView) hearderView.findViewById(R.id.tv_CourseAllIncome);
        tv_CourseAllIncome.setTextColor(getResources().getColor(R.color._f55f00));
        tv_CourseInCome.setTextColor(getResources().getColor(R.color._333333));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_CourseInCome:
                        recyclerviewLeft.setVisibility(View.VISIBLE);
                        recyclerviewRight.setVisibility(View.GONE);
                        type = 0;
                        break;
                    case R.id.tv_CourseAllIncome:
                        recyclerviewRight.setVisibility(View.VISIBLE);
                        recyclerviewLeft.setVisibility(View.GONE);
                        type = 1;
                        break;
                }
            }
        };
        hearderView.findViewById(R.id.rel_record_detial).setOnClickListener(onClickListener);
        tv_CourseInCome.setOnClickListener(onClickListener);
        tv_CourseAllIncome.setOnClickListener(onClickListener);
    }

    @Override
    public void okResp(BaseResp baseResp) {
        switch (baseResp.getUrl()) {
            case "/course/listCourseApplyByUserId.json":
                // The refresh spinner stops for every reply to this URL, whether it succeeded or
                // not.
                swiperefresh.setRefreshing(false);
                if (baseResp.isSuccess()) {
                    ListCourseApplyByUserIdResp data = JsonUtil.getObj(baseResp.getData(), ListCourseApplyByUserIdResp.class);
                    List<ListCourseApplyByUserIdResp.CoursesBean> courses = data.getCourses();
                    // replyType, not type, picks the list, so a reply that arrives after a tab
                    // switch still goes to the list that asked for it.
                    if (replyType == 0) {
                        //刷新
                        if (pageNumLeft == 1) {
                            listAllLeft.clear();
                            if (courses != null) {
                                listAllLeft.addAll(courses);
                            }
                        } else {//加载更多
                            // On load-more, a null or empty page turns off further loading and
                            // sets the footer to state 2. refreshDown turns loading back on and
                            // sets state 1.
                            recyclerviewLeft.loadMoreComplete();
                            if (courses != null && courses.size() != 0) {
                                listAllLeft.addAll(courses);
                            } else {
                                recyclerviewLeft.setLoadingMoreEnabled(false);
                                recyclerviewLeft.getFootView().setState(2);
                            }
                        }
                        // The adapter is created on the first successful reply for this list and
                        // only notified after that.
                        if (adapterLeft == null) {
                            adapterLeft = new CourseIncomeAdapter(listAllLeft, this);
                            recyclerviewLeft.setAdapter(adapterLeft);
                        } else {
                            adapterLeft.notifyDataSetChanged();
                        }
                    } else {
                        //刷新
                        if (pageNumRight == 1) {
                            listAllRight.clear();
                            if (courses != null) {
                                listAllRight.addAll(courses);
                            }
                        } else {//加载更多
                            recyclerviewRight.loadMoreComplete();
                            if (courses != null && courses.size() != 0) {
                                listAllRight.addAll(courses);
                            } else {
                                recyclerviewRight.setLoadingMoreEnabled(false);
                                recyclerviewRight.getFootView().setState(2);
                            }
                        }
                        if (adapterRight == null) {
                            adapterRight = new CourseIncomeAdapter(listAllRight, this);
                            recyclerviewRight.setAdapter(adapterRight);
                        } else {
                            adapterRight.notifyDataSetChanged();
                        }
                    }
                } else if (replyType == 0) {
                    if (pageNumLeft > 1) {
                        pageNumLeft--;
                        recyclerviewLeft.loadMoreComplete();
                    }
                } else if (pageNumRight > 1) {
                    pageNumRight--;
                    recyclerviewRight.loadMoreComplete();
                }
                break;
        }
    }

    /**
     * 下拉刷新
     */
    private void refreshDown() {
        // Resets the current type's page to 1 and turns that list's load-more back on before
        // posting.
        ListCourseApplyByUserIdReq req = new ListCourseApplyByUserIdReq();
        if (type == 0) {
            pageNumLeft = 1;
            req.setPage(pageNumLeft);
            recyclerviewLeft.setLoadingMoreEnabled(true);
            recyclerviewLeft.getFootView().setState(1);
        } else {
            pageNumRight = 1;
            req.setPage(pageNumRight);
            recyclerviewRight.setLoadingMoreEnabled(true);
            recyclerviewRight.getFootView().setState(1);
        }
        req.setUserId(myUserId);
        req.setType(type);
        // Pages hold 4 entries each for both lists.
        req.setPageSize(4);//一页个数
        // The listener records the type at send time, so okResp updates the list that made the
        // request.
        OkHttpUtils.getInstance().post(this, "/course/listCourseApplyByUserId.json", req, replyFor(type));
    }

    /**
     * The counter advances before the request is sent, and steps back if the reply is unsuccessful.
     */
    public void refreshPullUp() {
        // For example, with pageNumLeft at 1, the request asks for page 2 and pageNumLeft stays at
        // 2 unless the reply fails.
        ListCourseApplyByUserIdReq req = new ListCourseApplyByUserIdReq();
        if (type == 0) {
            pageNumLeft++;
            req.setPage(pageNumLeft);
        } else {
            pageNumRight++;
            req.setPage(pageNumRight);
        }
        req.setUserId(myUserId);
        req.setType(type);
        req.setPageSize(4);//一页个数
        OkHttpUtils.getInstance().post(this, "/course/listCourseApplyByUserId.json", req, replyFor(type));
    }

    /**
     * Hands a list reply to okResp with replyType set to the list that asked for it.
     */
    private HttpListener replyFor(final int listType) {
        // replyType is set and then read within the same call chain, so okResp sees the value for
        // this reply.
        return new HttpListener() {
            @Override
            public void okResp(BaseResp baseResp) {
                replyType = listType;
                CourseIncomeActivity.this.okResp(baseResp);
            }
        };
    }

    @Override
    public void onRefresh() {
        // Called by the SwipeRefreshLayout and reloads page 1 of the list chosen by type.
        refreshDown();
    }
}
