/*
 * Shows a list of course payment rows for the stored user and reports two gold totals to a
 * listener. After the views are bound and set up, the "type" argument chooses mode 1 or 2 and the
 * payment list request is posted. okResp adds up gold for that mode, calls allPayGold with both
 * totals, and refills listAll for a single PayAdapter. Pull to refresh zeroes the totals and asks
 * again. allPayGold has to be set before a successful reply.
 */
package com.obtevan.wen.course.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.course.adapter.PayAdapter;
import com.obtevan.wen.fragment.BaseFragment;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.IncomeResp;
import com.obtevan.wen.model.http_resquest.SpaceReq;
import com.obtevan.wen.weight.refresh.WReclerView;

import java.util.ArrayList;
import java.util.List;

public class PayFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.sk_swrefresh)
    SwipeRefreshLayout swiperefresh;
    @Bind(R.id.sk_recler)
    WReclerView sk_recler;
    /**
     * Taken from SPUtils.getParam under "userId"; 0L is the default passed.
     */
    private long myUserId;
    private String typeString;
    private int type;//1报名 2创建
    /**
     * Created once in onCreateView and then only cleared and refilled, so the adapter keeps
     * showing this same instance.
     */
    private List<IncomeResp.IncomeCourseBean> listAll;
    private PayAdapter adapter;
    private RecyclerView.OnScrollListener scrolllistener;
    /**
     * Running totals built with +=; only the one for the active type grows.
     */
    private int nameAllGold;
    private int newAllGold;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, null);
        ButterKnife.bind(this, view);
        initRecycler();
        initDate();
        // okResp clears this list, so it must be created before any reply is handled.
        listAll = new ArrayList<>();
        return view;
    }

    private void initDate() {
        // Needs a "type" argument string; an unknown label leaves type 0 and nothing is requested.
        typeString = getArguments().getString("type");
        myUserId = (long) SPUtils.getParam(getContext(), "userId", 0L);
        if (typeString.equals("报名的课程")) {
            type = 1;
            refreshDown();
        } else if (typeString.equals("创建的课程")) {
            type = 2;
            refreshDown();
        }
    }

    private void refreshDown() {
        SpaceReq req = new SpaceReq();
        req.setUserId(myUserId);
        req.setType(type);
        // The reply comes back to okResp under this same path, with this fragment as the callback.
        OkHttpUtils.getInstance().post(getActivity(), "/capital/payNumList.json", req, this);

    }

    private void initRecycler() {
        //下拉刷新,变色
        swiperefresh.setColorSchemeResources(R.color.colorAccent, R.color._098DE3, R.color._00de34);
        //是否允许下拉刷新
        swiperefresh.setEnabled(true);
        // Only the outer SwipeRefreshLayout handles pull to refresh; the list's own is turned off.
        sk_recler.setPullRefreshEnabled(false);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        sk_recler.setLayoutManager(manager1);
        sk_recler.setLoadingListener(new WReclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });
        //recycler滑动冲突一
        scrolllistener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Swipe refresh is enabled only while the first attached child's top is 0 or more.
                // For example, top -25 once scrolled turns it off, and an empty list keeps it on.
                int scrollY = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    View c = recyclerView.getChildAt(0);
                    scrollY = c.getTop();
                }
                swiperefresh.setEnabled(scrollY >= 0);


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        sk_recler.addOnScrollListener(scrolllistener);
        swiperefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Reset because okResp accumulates; without this, mode 1 rows of 4 and 6 would report 20
        // on the second load instead of 10.
        nameAllGold = 0;
        newAllGold = 0;
        refreshDown();
    }

    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()) {
            case "/capital/payNumList.json":
                // Stops the spinner for every reply to this path, even a failed one.
                swiperefresh.setRefreshing(false);
                if (resp.isSuccess()) {
                    IncomeResp incomeResp = JsonUtil.getObj(resp.getData(), IncomeResp.class);
                    List<IncomeResp.IncomeCourseBean> payCourse = incomeResp.getPayCourse();
                    // Mode 1: rows with goldNum 0 are removed after the loop, and each row adds
                    // its goldNum, so 4, 0 and 6 give 10 and leave two rows.
                    if (type == 1 && payCourse != null) {
                        List<IncomeResp.IncomeCourseBean> cons = new ArrayList<>();

                        for (IncomeResp.IncomeCourseBean bean : payCourse) {
                            if (bean.getGoldNum() == 0) {
                                cons.add(bean);
                            }
                            nameAllGold += bean.getGoldNum();
                        }
                        payCourse.removeAll(cons);
                    }
                    // Mode 2: each row adds goldNum times 2 times count, so goldNum 5 with count 3
                    // adds 30; no rows are removed.
                    if (type == 2 && payCourse != null) {
                        for (IncomeResp.IncomeCourseBean courseBean : payCourse) {
                            newAllGold += courseBean.getGoldNum() * 2 * courseBean.getCount();
                        }
                    }

                    allPayGold.getAllPayGold(nameAllGold,newAllGold);

                    listAll.clear();
                    // A null or empty list disables load-more and leaves no rows shown.
                    if (payCourse == null || payCourse.size() == 0) {
                        sk_recler.setLoadingMoreEnabled(false);
                    } else {
                        listAll.addAll(payCourse);
                    }
                    // The first successful reply creates the adapter over listAll; later replies
                    // only notify it.
                    if (adapter == null) {
                        adapter = new PayAdapter(listAll, getActivity(), R.layout.item_pay);
                        sk_recler.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                }
                break;
        }

    }

    /**
     * Called after every successful load, so it must be set through setAllPayGold first.
     */
    public AllPayGold allPayGold;

    public void setAllPayGold(AllPayGold allPayGold){
        this.allPayGold = allPayGold;
    }

    /**
     * Gets the mode 1 total as the first argument and the mode 2 total as the second.
     */
    public interface AllPayGold{
        void getAllPayGold(int name,int recommend);
    }
}
