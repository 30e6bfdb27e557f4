/*
 * Shows a user's past live sessions in a vertical list. The list starts from the one passed to the
 * constructor, and more pages are fetched from "/user/mySpace.json" when the list is scrolled to
 * its end. The fragment is its own HttpListener: onLoadMore advances pageSize and posts the
 * request, and okResp either appends the returned page or, when the page is empty, clears the
 * refresh flag so no further loads fire. A failed response rolls pageSize back. Tapping a row
 * posts that row's history id to "/liveVideo/getVideoAddress.json". setListLiveHistroy swaps in a
 * new list and resets paging.
 */
package com.obtevan.wen.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.LoadAdatper;
import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.HistoryResp;
import com.obtevan.wen.model.http_response.SpaceResp;
import com.obtevan.wen.model.http_resquest.AdressReq;
import com.obtevan.wen.model.http_resquest.SpaceReq;
import com.obtevan.wen.weight.refresh.OnRecycleViewScrollListener;

import java.util.ArrayList;

/**
 * 历史直播课程
 */
@SuppressLint("ValidFragment")
public class RecyclerFragment extends Fragment implements HttpListener {

    /**
     * Assigned by ButterKnife.bind in onCreateView, so onViewCreated and refresh() can only run
     * after the view has been inflated.
     */
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in onViewCreated; refresh() and setListLiveHistroy dereference it, so neither may be
     * called before the view exists.
     */
    private LoadAdatper adapter;
    /**
     * Passed through Integer.parseInt on every load-more request, so it must hold a decimal int
     * string.
     */
    private String chatRoomMember;
    private ArrayList<SpaceResp.MySpace.ListLive> listLiveHistroy;
    private String headPic;
    /**
     * Current page number. It starts at 1 for the constructor list, goes up by one before each
     * load-more request and goes down by one when that request fails.
     */
    private int pageSize = 1;
    /**
     * Current user id, read from the "userId" preference with 0 as the default and sent as userId
     * on load-more requests.
     */
    private long id;
    /**
     * Gates onLoadMore. It becomes false when a page comes back empty and true again only through
     * setListLiveHistroy.
     */
    private boolean refresh = true;
    private long otherUserId=0;

    /**
     * Initial data comes in through the constructor rather than through arguments, which is why
     * the ValidFragment lint check is suppressed.
     */
    public RecyclerFragment(ArrayList<SpaceResp.MySpace.ListLive> listLiveHistroy, String headPic, String chatRoomMember,long otherUserId) {
        this.listLiveHistroy = listLiveHistroy;
        this.headPic = headPic;
        this.chatRoomMember = chatRoomMember;
        this.otherUserId=otherUserId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id = (long) SPUtils.getParam(getActivity(), "userId", 0l);
        // The arguments must be present and carry "name" and "isfocus"; both values are captured
        // as finals for the item-click callback.
        Bundle bundle = getArguments();
        final String name = bundle.getString("name");
        final boolean isFocus = bundle.getBoolean("isfocus");
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(llm);
        adapter = new LoadAdatper(getActivity(), headPic);
        // Set before any data arrives so the adapter starts in "more data" mode.
        adapter.setHasMoreData(true);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClick(new LoadAdatper.OnItemClick() {
            @Override
            public void onClick(final int pos) {
                final AdressReq req = new AdressReq();
                // pos indexes the adapter's current list, which load-more appends to, so the id
                // belongs to the tapped row.
                req.setHistoryId(adapter.getList().get(pos).getId());

                OkHttpUtils.getInstance().post(getActivity(), "/liveVideo/getVideoAddress.json", req, new HttpListener() {
                    @Override
                    public void okResp(BaseResp resp) {
                        if (resp.isSuccess()) {
                            HistoryResp vlist = JsonUtil.getObj(resp.getData(), HistoryResp.class);

                            Bundle bundle1 = new Bundle();
                            bundle1.putString("headPic", headPic);
                            bundle1.putString("name", name);
                            bundle1.putInt("people", adapter.getList().get(pos).getOnlineUser());
                            bundle1.putBoolean("isfocus", isFocus);
                            bundle1.putLong("otherUserId", otherUserId);
                            bundle1.putSerializable("vlist", vlist);
                        }
                    }
                });
            }
        });
        recyclerview.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // Each trigger asks for the next page: the constructor list counts as page 1, so
                // the first scroll to the end requests page 2.
                if (refresh) {
                    pageSize++;
                    adapter.setHasFooter(true);
                    // Scrolls to the last position so the footer just enabled comes into view
                    // while the request runs.
                    recyclerview.scrollToPosition(adapter.getItemCount() - 1);
                    SpaceReq req = new SpaceReq();
                    req.setUserAccount(Integer.parseInt(chatRoomMember));
                    req.setCurPage(pageSize);
                    req.setOrderBy("id");
                    req.setOrder("desc");
                    req.setPageSize(20);
                    req.setUserId(id);
                    // The response comes back to this fragment's okResp, which matches it by URL.
                    OkHttpUtils.getInstance().post(getActivity(), "/user/mySpace.json", req, RecyclerFragment.this);


                }

            }


        });
        refresh();
    }

    /**
     * Replaces the adapter contents with the constructor list, showing the header during the swap
     * and hiding it afterwards.
     */
    public void refresh(){
        adapter.showHeader();
        adapter.getList().clear();
        adapter.appendToList(listLiveHistroy);
        adapter.hideHeader();
    }

    /**
     * Same swap as refresh(), but with a new list, and it re-enables load-more. pageSize goes back
     * to 1, since the new list counts as page 1.
     */
    public void setListLiveHistroy(ArrayList<SpaceResp.MySpace.ListLive> listLiveHistroy) {
        refresh = true;
        pageSize = 1;
        adapter.showHeader();
        adapter.getList().clear();
        adapter.appendToList(listLiveHistroy);
        adapter.hideHeader();
    }

    @Override
    public void okResp(BaseResp resp) {
        // Only load-more requests use this fragment as their listener, so any other URL falls
        // through with no action.
        switch (resp.getUrl()) {
            case "/user/mySpace.json":
                if (!resp.isSuccess()) {
                    // Undoes the increment from onLoadMore so the next scroll retries the same
                    // page: if page 3 fails, pageSize returns to 2 and the next attempt asks for 3
                    // again.
                    pageSize--;
                    break;
                }
                SpaceResp spaceResp = JsonUtil.getObj(resp.getData(), SpaceResp.class);
               ArrayList<SpaceResp.MySpace.ListLive> list = spaceResp.getMySpace().getListLiveHistroy();
                // A non-empty page is appended with the footer and more-data flags kept on. An
                // empty page turns more-data off and stops further loads until setListLiveHistroy.
                if (list.size() != 0) {
                    adapter.appendToList(list);
                    adapter.setHasMoreDataAndFooter(true,true);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setHasMoreDataAndFooter(false,true);
                    refresh = false;
                }
                break;
        }
    }
}
