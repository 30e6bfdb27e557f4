/*
 * Runs a paged live-room keyword search. Tapping the search icon restarts at page 1, and reaching
 * the end of the list asks for the next page. Both paths post a request built from the trimmed
 * text box, with a page size of 10, through OkHttpUtils, and okResp picks out the reply by its
 * URL. pageNum and listAll are shared between the request and reply paths: page 1 replaces the
 * list, later pages append to it, and a failed later page rolls pageNum back. The adapter is built
 * over listAll on the first successful reply and is only notified after that.
 */
package com.obtevan.wen.course.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.adapter.SearchLiveRoomAdapter;
import com.obtevan.wen.course.bean.request.SearchLiveRoomReq;
import com.obtevan.wen.course.bean.response.SearchLiveRoomResp;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.weight.refresh.WReclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {


    public long myUserId;
    public int type = 0;
    /**
     * 1-based index of the page last requested; okResp reads it to decide between replacing and
     * appending.
     */
    public int pageNum = 1;
    @Bind(R.id.imageView_back_white)
    ImageView imageViewBackWhite;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.sk_rl)
    RelativeLayout skRl;
    @Bind(R.id.rel_huaTi)
    RelativeLayout relHuaTi;
    @Bind(R.id.listView_HuaTi)
    ListView listViewHuaTi;
    @Bind(R.id.line_20)
    View line20;
    @Bind(R.id.rel_liveRoom)
    RelativeLayout relLiveRoom;
    @Bind(R.id.recyclerview)
    WReclerView sk_recler;
    /**
     * Null until the first successful search reply, which creates it.
     */
    private SearchLiveRoomAdapter adapter;
    /**
     * Holds every row shown so far across pages; okResp clears it for page 1 and appends to it for
     * later pages.
     */
    public List<SearchLiveRoomResp.SourceBean> listAll;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_search;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        myUserId = (long) SPUtils.getParam(this, "userId", 0L);
        initRecycler();
        listAll = new ArrayList<>();
    }

    private void initRecycler() {
        // Only load-more is used, so onRefresh below is left empty.
        sk_recler.setPullRefreshEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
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
    }

    @OnClick({R.id.imageView_back_white, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_back_white:
                finish();
                break;
            case R.id.iv_search:
                refreshDown();
                break;
        }
    }

    /**
     * 从第一页重新搜索
     */
    private void refreshDown() {
        // Resetting to 1 makes okResp clear listAll instead of appending. Load-more and footer
        // state 1 are restored because an earlier search may have reached its last page, where
        // okResp turns load-more off and sets footer state 2.
        pageNum = 1;
        sk_recler.setLoadingMoreEnabled(true);
        sk_recler.getFootView().setState(1);
        getSearchLiveRoomList();
    }

    public void refreshPullUp() {//上拉加载更多

        // Advanced before the request is sent. If the request fails, okResp decrements it again,
        // so a failed page 3 leaves pageNum at 2 and the next scroll asks for page 3 again.
        pageNum = pageNum + 1;
        getSearchLiveRoomList();
    }

    private void getSearchLiveRoomList() {

        SearchLiveRoomReq req = new SearchLiveRoomReq();
        // The keyword is read when the request is built, so load-more uses whatever the box holds
        // now, even if it was edited after the last search.
        req.setKeyWord(etSearch.getText().toString().trim());
        req.setPage(pageNum);
        req.setPageSize(10);
        OkHttpUtils.getInstance().post(SearchActivity.this, "/liveRoom/searchLiveRoom.json", req, this);
    }

    @Override
    public void okResp(BaseResp resp) {
        // Every post from this activity reports back here, so the reply is routed by the URL it
        // was sent to.
        switch (resp.getUrl()) {
            case "/liveRoom/searchLiveRoom.json":
                if (resp.isSuccess()) {
                    SearchLiveRoomResp obj = JsonUtil.getObj(resp.getData(), SearchLiveRoomResp.class);
                    List<SearchLiveRoomResp.SourceBean> source = obj.getSource();
                    // A total of 0 hides the results area, but the page handling below still runs,
                    // so on page 1 listAll is emptied.
                    if (obj.getTotal() == 0) {
                        ToastUtil.toastSucess(this, "没有搜索到相关直播间");
                        relLiveRoom.setVisibility(View.GONE);
                    } else {

                        relLiveRoom.setVisibility(View.VISIBLE);
                    }
                    if (pageNum == 1) {
                        listAll.clear();
                        if (source != null) {
                            listAll.addAll(source);
                        }
                    } else {
                        // An empty later page marks the end: load-more is switched off and the
                        // footer is set to state 2, while pageNum stays on that empty page number.
                        sk_recler.loadMoreComplete();
                        if (source == null || source.size() == 0) {
                            sk_recler.setLoadingMoreEnabled(false);
                            sk_recler.getFootView().setState(2);

                        } else {
                            listAll.addAll(source);

                        }
                    }
                    // The adapter is created only once. After that, the changed contents of the
                    // same listAll are pushed with notifyDataSetChanged.
                    if (adapter == null) {
                        adapter = new SearchLiveRoomAdapter(listAll, this);
                        sk_recler.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else if (pageNum > 1) {
                    // A failed later page ends the footer's loading state and undoes the increment
                    // from refreshPullUp. A failed first page changes nothing.
                    sk_recler.loadMoreComplete();
                    pageNum = pageNum - 1;
                }
                break;
        }
    }
}
