/*
 * Shows a user's frozen gold coins: a total taken from the launching intent and a list of frozen
 * courses fetched from the server. init binds the views, reads the user id and the total, sets up
 * the list and sends the first request. okResp appends the returned courses to the courses list
 * that the adapter displays. A swipe refresh clears that list after a one-second delay and sends
 * the same request again. A scroll listener lets the swipe gesture start only while the list is at
 * its top.
 */
package com.obtevan.wen.course.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.course.adapter.FreezeGoldAdapter;
import com.obtevan.wen.course.helper.TitleLeftHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.FreezeGoldResp;
import com.obtevan.wen.model.http_resquest.FreezeGoldReq;
import com.obtevan.wen.weight.refresh.SpaceItemDecoration;
import com.obtevan.wen.weight.refresh.WReclerView;

import java.util.ArrayList;
import java.util.List;

public class FreezeGoldDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener  {
    @Bind(R.id.tv_freeze_num)
    TextView mTvFreezeNum;
    @Bind(R.id.freeze_listView)
    WReclerView mFreezeListView;
    @Bind(R.id.freeze_swipelayout)
    SwipeRefreshLayout mFreezeSwipelayout;

    /**
     * Backing list shared with the adapter; only onRefresh clears it and only okResp grows it, and
     * each change is followed by a notify so the adapter redraws.
     */
    private List<FreezeGoldResp.FrozenCourseBean> courses;
    private FreezeGoldAdapter adapter;
    private int freezeNum;
    private long userId;
    private RecyclerView.OnScrollListener scrolllistener;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_freeze_detail;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        new TitleLeftHelper(this,"冻结金币");
        courses = new ArrayList<>();
        // User id read from preferences with 0L as the default when none is stored; it is sent
        // with every list request.
        userId = (long) SPUtils.getParam(this, "userId", 0L);
        freezeNum = getIntent().getIntExtra("freezeNum", 0);
        // Example: an extra of 120 shows 120金币, and a missing extra falls back to 0 and shows 0金币.
        mTvFreezeNum.setText(freezeNum+"金币");
        // Views and adapter are set up before the first request goes out, because okResp calls
        // adapter.notifyDataSetChanged.
        initRecycler();
        initFreezeListCourse();
    }
    private void initFreezeListCourse() {
        FreezeGoldReq freezeGoldReq = new FreezeGoldReq();
        freezeGoldReq.setUserId(userId);
        // The activity is passed as the callback, and the answer comes back through okResp
        // carrying this same path, which is the case okResp switches on.
        OkHttpUtils.getInstance().post(this, "/capital/frozenNumList.json", freezeGoldReq, this);
    }
    private void initRecycler() {
        // Refreshing is driven by the SwipeRefreshLayout, whose gesture calls this activity's
        // onRefresh; the list's own pull-down refresh is turned off below.
        mFreezeSwipelayout.setOnRefreshListener(this);
        mFreezeSwipelayout.setColorSchemeResources(R.color.colorAccent, R.color._098DE3, R.color._00de34);
        mFreezeListView.setHasFixedSize(true);
        mFreezeListView.setPullRefreshEnabled(false);
        mFreezeListView.setRefreshProgressStyle(22);
        mFreezeListView.setLaodingMoreProgressStyle(27);
        mFreezeListView.setItemAnimator(new DefaultItemAnimator());
        mFreezeListView.addItemDecoration(new SpaceItemDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mFreezeListView.setLayoutManager(layoutManager);
        // 循序渐进,现布局在设置adapter
        adapter = new FreezeGoldAdapter(courses,this, R.layout.item_freezegold);
        mFreezeListView.setAdapter(adapter);
        mFreezeListView.setLoadingListener(new WReclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });
        scrolllistener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // yOffset is the top of the first laid-out child, so the swipe is enabled only
                // when that child is at or below the list's top edge. For example, a top of -40
                // after scrolling disables the swipe and 0 re-enables it; an empty list leaves
                // yOffset at 0, so the swipe stays enabled.
                int yOffset = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0)
                    yOffset = recyclerView.getChildAt(0).getTop();
                mFreezeSwipelayout.setEnabled(yOffset >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        mFreezeListView.addOnScrollListener(scrolllistener);
    }
    @Override
    public void onRefresh() {
        // After 1000 ms the list is cleared, the adapter is notified and the same request is sent
        // again. Clearing comes first because okResp appends rather than replaces, so without it
        // the same courses would appear twice. The spinner keeps turning until okResp stops it.
        mFreezeSwipelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                courses.clear();
                adapter.notifyDataSetChanged();
                initFreezeListCourse();
            }
        }, 1000);
    }

    @Override
    public void okResp(BaseResp resp) {
        // Only the frozen-list path is handled; a response for any other path neither updates the
        // list nor stops the spinner.
        switch (resp.getUrl()){
            case "/capital/frozenNumList.json":
                if (resp.isSuccess()) {
                    FreezeGoldResp freezeGoldResp = JsonUtil.getObj(resp.getData(), FreezeGoldResp.class);
                    List<FreezeGoldResp.FrozenCourseBean> frozenCourse = freezeGoldResp.getFrozenCourse();
                    // A null or empty page turns load-more off; a non-empty page turns it back on
                    // and is appended to the list.
                    if (frozenCourse == null || frozenCourse.size() == 0) {
                        mFreezeListView.setLoadingMoreEnabled(false);
                    }
                    if (frozenCourse != null && frozenCourse.size() != 0) {
                        mFreezeListView.setLoadingMoreEnabled(true);
                        courses.addAll(frozenCourse);
                        adapter.notifyDataSetChanged();
                    }
                }
                // This is outside the success check, so the spinner also stops when the server
                // reports a failure.
                mFreezeSwipelayout.setRefreshing(false);
                break;
        }
    }
}
