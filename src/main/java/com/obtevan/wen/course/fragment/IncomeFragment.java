/*
 * Shows a list of course income rows for the stored user and reports two gold totals to a
 * listener. onCreateView binds the views and sets up swipe refresh and the list. It then reads the
 * "type" argument to choose mode 1 or 2 and posts a request. okResp takes the response for the
 * same path, adds gold into nameAllGold or newAllGold, passes both totals to allGold, and refills
 * listAll, which one IncomeAdapter shows. A pull to refresh zeroes the totals and sends the
 * request again.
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
import com.obtevan.wen.course.adapter.IncomeAdapter;
import com.obtevan.wen.fragment.BaseFragment;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.IncomeResp;
import com.obtevan.wen.model.http_resquest.SpaceReq;
import com.obtevan.wen.weight.refresh.WReclerView;

import java.util.ArrayList;
import java.util.List;

public class IncomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.sk_swrefresh)
    SwipeRefreshLayout swiperefresh;
    @Bind(R.id.sk_recler)
    WReclerView sk_recler;
    /**
     * Read through SPUtils.getParam under "userId", with 0L passed as the default.
     */
    private long myUserId;
    private String typeString;
    private int type;//1报名 2创建
    /**
     * Only onCreateView assigns this list; okResp clears and refills the same instance, so the
     * adapter that holds it sees each new load.
     */
    private List<IncomeResp.IncomeCourseBean> listAll;
    private IncomeAdapter adapter;
    private RecyclerView.OnScrollListener scrolllistener;
    /**
     * These running totals grow with += in okResp, and only the one for the current type changes;
     * the other stays 0.
     */
    private int nameAllGold;
    private int newAllGold;
    /**
     * Must be set through setAllGold before a successful response, because okResp calls it every
     * time.
     */
    public AllGold allGold;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, null);
        ButterKnife.bind(this, view);
        // initRecycler runs before initDate because initDate may send the request right away, and
        // the views and the refresh listener are set up first.
        initRecycler();
        initDate();
        // okResp calls clear on this list, so it has to exist before a response is handled.
        listAll = new ArrayList<>();
        return view;
    }

    private void initDate() {
        // The arguments must hold a "type" string, which is compared with two labels; any other
        // value leaves type at 0 and sends no request.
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
        // This fragment is passed as the callback, and okResp picks out the reply by this same
        // path.
        OkHttpUtils.getInstance().post(getActivity(), "/capital/incomeNumList.json", req, this);

    }

    private void initRecycler() {
        //下拉刷新,变色
        swiperefresh.setColorSchemeResources(R.color.colorAccent, R.color._098DE3, R.color._00de34);
        //是否允许下拉刷新
        swiperefresh.setEnabled(true);
        // The list's own pull refresh is off, so pulling down goes only to the outer
        // SwipeRefreshLayout.
        sk_recler.setPullRefreshEnabled(false);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        sk_recler.setLayoutManager(manager1);
        // Both callbacks do nothing; okResp turns load-more off when a response has no rows.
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
                // Swipe refresh stays on only while the top of the first attached child is at or
                // below the list's top edge. For example, top -40 after scrolling down turns it
                // off and top 0 turns it on. An empty list counts as 0.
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
        // okResp adds onto these totals, so they are reset first; otherwise two mode 1 rows worth
        // 5 and 3 would report 32 after a refresh instead of 16.
        nameAllGold = 0;
        newAllGold = 0;
        refreshDown();
    }

    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()) {
            case "/capital/incomeNumList.json":
                // The spinner stops on any reply for this path, whether it succeeded or not.
                swiperefresh.setRefreshing(false);
                if (resp.isSuccess()) {
                    IncomeResp incomeResp = JsonUtil.getObj(resp.getData(), IncomeResp.class);
                    List<IncomeResp.IncomeCourseBean> incomeCourse = incomeResp.getIncomeCourse();
                    // Mode 1: each row adds twice its gold, so goldNum 5 and 3 give 16.
                    if (type == 1 && incomeCourse != null) {
                        for (IncomeResp.IncomeCourseBean courseBean : incomeCourse) {
                            nameAllGold += courseBean.getGoldNum() * 2;
                        }
                    }
                    // Mode 2: rows with count 0 are gathered and removed after the loop, since
                    // removing during the for-each could throw ConcurrentModificationException.
                    // Each row adds goldNum times count, so (10, 3) and (7, 0) give 30 and leave
                    // one row.
                    if (type == 2 && incomeCourse != null) {
                        List<IncomeResp.IncomeCourseBean> cons = new ArrayList<>();
                        for (IncomeResp.IncomeCourseBean courseBean : incomeCourse) {
                            if (courseBean.getCount() == 0){
                                cons.add(courseBean);
                            }
                            newAllGold += courseBean.getGoldNum() * courseBean.getCount();
                        }
                        incomeCourse.removeAll(cons);
                    }

                    allGold.getAllGold(nameAllGold,newAllGold);

                    listAll.clear();
                    // A missing or empty list turns off load-more and leaves listAll empty.
                    if (incomeCourse == null || incomeCourse.size() == 0) {
                        sk_recler.setLoadingMoreEnabled(false);
                    } else {
                        listAll.addAll(incomeCourse);
                    }
                    // The adapter is built only once over listAll; later loads just notify it.
                    if (adapter == null) {
                        adapter = new IncomeAdapter(listAll, getActivity(), R.layout.item_income);
                        sk_recler.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }



                }
                break;
        }
    }

    public void setAllGold(AllGold allGold){
        this.allGold = allGold;
    }

    /**
     * Gets the totals: first the mode 1 sum, then the mode 2 sum.
     */
    public interface AllGold{
        void getAllGold(int name,int recommend);
    }


}
