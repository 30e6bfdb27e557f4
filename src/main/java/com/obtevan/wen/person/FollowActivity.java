/*
 * Shows the live rooms the stored user follows, with the user's own room first when it can be
 * loaded. init reads the "follow" extra and the stored user id and account, then, when online,
 * asks for the user's own room. That response calls onRefresh, which asks for the followed rooms,
 * and okResp builds the list adapter from the second response. Pull-to-refresh repeats only the
 * second request and reuses the own room already held in liveRoom. Each response also sets the
 * activity result, which carries the list size for the caller.
 */
package com.obtevan.wen.person;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.activity.PersonalActivity;
import com.obtevan.wen.adapter.FollowAdapter;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.NetWorkUtils;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.bean.response.GetLiveRoomByUserIdResp;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.BaseUserInfoReq;
import com.obtevan.wen.model.http_resquest.FansFollowReq;
import com.obtevan.wen.person.resp.PagingFocusLiveRoomByUserIdResp;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.follow_lv)
    ListView follow_lv;

    /**
     * Mode taken from the "follow" intent extra; only the value "follow" starts loading.
     */
    public String follow;

    // 刷新控件
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private long userId;

    private PagingFocusLiveRoomByUserIdResp followResp;
    private List<PagingFocusLiveRoomByUserIdResp.LiveRoomBean>list;
    private FollowAdapter mAdapter;
    public String mytheAccount;
    /**
     * The user's own room from the first request; it stays null when that request fails, and then
     * nothing is put in front of the list.
     */
    public GetLiveRoomByUserIdResp.LiveRoomBean liveRoom;

    @Override
    public int getContentViewRes() {
        return R.layout.follow_activity;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // The extra must be present, because a switch on a null String throws
        // NullPointerException.
        follow = getIntent().getStringExtra("follow");
        // Stored user id, read with a default of 0; it is sent as both user and login id for the
        // own-room request and as the user id for the list request.
        userId =(Long)SPUtils.getParam(this, "userId", 0l);
        mytheAccount = (String) SPUtils.getParam(this, "theAccount", "");
        if (NetWorkUtils.isNetConnected(this)) {
            switch (follow) {
                case "follow":
                    new TitlerWhiteHelper(this, "我的关注");
                    getLiveRoomByUserId();
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.toast(this,"网络已挂!");
        }
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color._098DE3, R.color._00de34);
		initList();
    }

    private void initList() {
        follow_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into list, so when the own room is put in front it is
                // row 0 and each followed room moves down one row.
                int userAccount = list.get(position).getUserAccount();
                Long userId = list.get(position).getUserId();
                Intent intent = new Intent(FollowActivity.this, PersonalActivity.class);
                intent.putExtra("userAccount", userAccount);
                intent.putExtra("userId", userId);
                // Request code 10; onActivityResult only passes the result on to super.
                startActivityForResult(intent, 10);
            }
        });
    }

    @Override
    public void okResp(BaseResp resp) {
        Intent mIntent = getIntent();
        switch (resp.getUrl()) {
            case "/liveRoom/getLiveRoomByUserId.json":
                if (resp.isSuccess()) {
                    GetLiveRoomByUserIdResp obj = JsonUtil.getObj(resp.getData(), GetLiveRoomByUserIdResp.class);
                    liveRoom=obj.getLiveRoom();
                }
                // Called whether or not the own-room lookup succeeded, so the followed list still
                // loads without the own room.
                onRefresh();
                break;
            case "/focusUser/pagingFocusLiveRoomByUserId.json":
                // Stopped before the success check so the spinner also clears on failure.
                swipeRefreshLayout.setRefreshing(false);
                if (resp.isSuccess()) {
                     followResp=JsonUtil.getObj(resp.getData(),PagingFocusLiveRoomByUserIdResp.class);
                    list =followResp.getLiveRoom();
                    if(list ==null){
                        // A null room list becomes an empty one, so the own room can still be
                        // added and shown.
                        list =new ArrayList<>(); ;
                    }
                    PagingFocusLiveRoomByUserIdResp.LiveRoomBean liveRoomDEfinedBean=new PagingFocusLiveRoomByUserIdResp.LiveRoomBean();
                    if (liveRoom !=null) {
                        liveRoomDEfinedBean.setImgUrl(liveRoom.getImgUrl());
                        liveRoomDEfinedBean.setLiveName(liveRoom.getLiveName());
                        liveRoomDEfinedBean.setUserId(liveRoom.getUserId());
                        // mytheAccount must hold a decimal int here; Integer.parseInt throws
                        // NumberFormatException on an empty or non-numeric value.
                        liveRoomDEfinedBean.setUserAccount(Integer.parseInt(mytheAccount));
                        liveRoomDEfinedBean.setFansNum(liveRoom.getFansNum());
                        list.add(0, liveRoomDEfinedBean);
                    }
                    // A new adapter with mode 1 replaces the previous one on every refresh.
                    mAdapter=new FollowAdapter(this, list,1);
                    follow_lv.setAdapter(mAdapter);
                    // The count includes the own room put in front: 3 followed rooms plus the
                    // user's own room gives listsize 4.
                    mIntent.putExtra("listsize", list.size());
                    mIntent.putExtra("foll", "follow");
                } else {
                    ToastUtil.toast(this, resp.getMessage());
                }
                break;
            default:
                break;
        }
        // Runs after every response, even on failure or an unknown URL, so the caller gets
        // RESULT_OK with whatever extras were last put on the intent.
        setResult(RESULT_OK, mIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //查找我的直播间
    public void getLiveRoomByUserId() {
        BaseUserInfoReq baseUserInfoReq = new BaseUserInfoReq();
        baseUserInfoReq.setUserId(userId);
        baseUserInfoReq.setLoginUserId(userId);
        OkHttpUtils.getInstance().post(this, "/liveRoom/getLiveRoomByUserId.json", baseUserInfoReq, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter =null;
        follow_lv =null;
    }

    @Override
    public void onRefresh() {
        FansFollowReq fansFollowReq = new FansFollowReq();
        fansFollowReq.setUserId(userId);
        // Only page 1, holding up to 100 rooms, is requested; no further pages are fetched.
        fansFollowReq.setCurPage(1);
        fansFollowReq.setPageSize(100);
        OkHttpUtils.getInstance().post(this, "/focusUser/pagingFocusLiveRoomByUserId.json", fansFollowReq, this);
    }
}
