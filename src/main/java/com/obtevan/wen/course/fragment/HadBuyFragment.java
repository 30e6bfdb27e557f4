/*
 * Lists the courses a user has applied for, one type per fragment instance, chosen by the "type"
 * argument, with pull-down refresh and load-more paging. initData maps the type to 0 or 1 and
 * requests page 1. refreshDown resets to page 1 and refreshPullUp asks for the next page, and both
 * post to the same endpoint with a page size of 10. okResp handles the reply using pageNum, which
 * is shared state: page 1 replaces listAll, later pages append to it, an empty later page stops
 * load-more, and a failed later page steps pageNum back.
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
import com.obtevan.wen.course.adapter.HadBuyAdapter;
import com.obtevan.wen.course.bean.request.ListCourseApplyByUserIdReq;
import com.obtevan.wen.course.bean.response.ListCourseApplyByUserIdResp;
import com.obtevan.wen.fragment.BaseFragment;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.weight.refresh.WReclerView;

import java.util.ArrayList;
import java.util.List;

public class HadBuyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.sk_swrefresh)
    SwipeRefreshLayout swiperefresh;
    @Bind(R.id.sk_recler)
    WReclerView sk_recler;

    private RecyclerView.OnScrollListener scrolllistener;

    public List<ListCourseApplyByUserIdResp.CoursesBean> listAll;
    public long myUserId;
    public String typeString;
    public int type; //0话题 1系列课
    public int pageNum = 1;
    private HadBuyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, null);
        ButterKnife.bind(this, view);
        initRecycler();
        initData();
         listAll = new ArrayList<>();
        // With adapter null, the first successful reply creates the adapter and attaches it to the
        // list.
        adapter = null;
        return view;
    }
    private void initData() {
        Bundle bundle = getArguments();
        typeString = bundle.getString("type");
        myUserId= (long) SPUtils.getParam(getContext(), "userId", 0L);
        pageNum=1;
        // A type string matching neither value sends no request and leaves type at 0.
        if (typeString.equals("话题")){
            type=0;
            refreshDown();
        }
        if (typeString.equals("系列课")){
            type=1;
            refreshDown();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {

        }
    }

    private void initRecycler() {
        swiperefresh.setColorSchemeResources(R.color.colorAccent, R.color._098DE3, R.color._00de34);
        swiperefresh.setEnabled(true);
        // The list's own pull refresh is off and its onRefresh is empty. Pull-down refresh comes
        // only from swiperefresh, whose listener is this fragment.
        sk_recler.setPullRefreshEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        sk_recler.setLayoutManager(layoutManager);
        sk_recler.setLoadingListener(new WReclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
                refreshPullUp();
            }
        });
        scrolllistener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first;
                // Pull-down is enabled only while the first child's top is not above the list
                // edge. For example, a top of -40 after scrolling disables it. An empty list
                // counts as 0, so refresh stays on.
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    first = 0;
                } else {
                    first = recyclerView.getChildAt(0).getTop();
                }
                swiperefresh.setEnabled(first >= 0);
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
        refreshDown();
    }

    private void refreshDown() {
        pageNum = 1;
        // Turns load-more back on, since an earlier empty page may have switched it off.
        sk_recler.setLoadingMoreEnabled(true);
        sk_recler.getFootView().setState(1);

        ListCourseApplyByUserIdReq req = new ListCourseApplyByUserIdReq();
        req.setUserId(myUserId);
        req.setType(type);
        req.setPage(pageNum);
        req.setPageSize(10);
        OkHttpUtils.getInstance().post(getActivity(), "/course/listCourseApplyByUserId.json", req, this);
    }

    public void refreshPullUp() {
        // pageNum is incremented before the request is sent, because okResp uses pageNum to choose
        // between replacing and appending. If page 2 fails, okResp steps it back to 1.
        pageNum = pageNum + 1;
        ListCourseApplyByUserIdReq req = new ListCourseApplyByUserIdReq();
        req.setUserId(myUserId);
        req.setType(type);
        req.setPage(pageNum);
        req.setPageSize(10);
        OkHttpUtils.getInstance().post(getActivity(), "/course/listCourseApplyByUserId.json", req, this);
    }


    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()) {
            case "/course/listCourseApplyByUserId.json":
                // Stops the refresh spinner whether the request succeeded or failed.
                swiperefresh.setRefreshing(false);
                if (resp.isSuccess()) {
                    List<ListCourseApplyByUserIdResp.CoursesBean> tempList= JsonUtil.getObj(resp.getData(), ListCourseApplyByUserIdResp.class).getCourses();
                    // Page 1 replaces the whole list. A null course list leaves it empty.
                    if (pageNum == 1) {
                        listAll.clear();
                        if(tempList!=null) {
                            listAll.addAll(tempList);
                        }
                    } else {
                        sk_recler.loadMoreComplete();
                        // An empty or null later page turns load-more off. pageNum keeps the
                        // incremented value.
                        if(tempList==null||tempList.size()==0){
                            sk_recler.setLoadingMoreEnabled(false);
                            sk_recler.getFootView().setState(2);
                        }else {
                            listAll.addAll(tempList);
                        }
                    }
                    // The adapter holds listAll itself, so later replies change that list in place
                    // and only call notifyDataSetChanged.
                    if (adapter == null) {
                        adapter = new HadBuyAdapter(listAll, getActivity());
                        sk_recler.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else if (pageNum > 1) {
                    pageNum = pageNum - 1;
                    sk_recler.loadMoreComplete();
                }
                break;
        }
    }
}
