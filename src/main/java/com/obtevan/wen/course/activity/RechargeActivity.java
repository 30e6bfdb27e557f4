/*
 * Shows a two-column grid of gold recharge amounts and starts a payment for the one chosen. init
 * binds views, sets up the grid with a footer button, then posts a request for the amount list;
 * replies come back through okResp, which tells them apart by request path. Tapping an item stores
 * its id, the footer button then posts an order, and a successful order reply hands the prepay id
 * to WechatPay and listens on an RxManager for the result code. A swipe refresh empties the grid
 * and requests the list again.
 */
package com.obtevan.wen.course.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.baserx.RxManager;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.pay.WechatPay;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.adapter.RechargeAdapter;
import com.obtevan.wen.course.bean.request.CreateordersReq;
import com.obtevan.wen.course.helper.TitleLeftHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.GoldListResp;
import com.obtevan.wen.model.http_resquest.GetGoldListReq;
import com.obtevan.wen.weight.refresh.SpaceItemDecoration;
import com.obtevan.wen.weight.refresh.WReclerView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 充值activity
 */
public class RechargeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recharge_gridView)
    WReclerView mRechargeGridView;
    @Bind(R.id.recharge_swipelayout)
    SwipeRefreshLayout mRechargeSwipelayout;
    private RechargeAdapter adapter;
    /**
     * Backing list shared with the adapter; replies append to it and a refresh empties it, each
     * followed by notifyDataSetChanged.
     */
    private List<GoldListResp.ListBean> datelists;
    private View footView;
    private RecyclerView.OnScrollListener scrolllistener;

    /**
     * Id of the amount last tapped in the grid; null until a tap. The footer button will not order
     * while it is empty or parses to 0.
     */
    private String itemId;
    /**
     * Holds the listener for the current order's payment result; replaced on each successful order
     * and cleared in onDestroy.
     */
    public RxManager rxManager;
    /**
     * User id read from SPUtils in init, 0 when none is stored; sent with each order.
     */
    public long myUserId;
    /**
     * Footer button; made unclickable while a payment is pending and clickable again when its
     * result code arrives.
     */
    private TextView tvRecharge;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_recharge;
    }

    @Override
    public void init() {
        new TitleLeftHelper(this, "充值金币");
        // Views must be bound before initRecycler uses them, and datelists must exist before the
        // adapter is built around it, so the amount list is requested last.
        ButterKnife.bind(this);
        this.myUserId = (long) SPUtils.getParam(this, "userId", 0L);
        datelists = new ArrayList<GoldListResp.ListBean>();
        initRecycler();
        initDateRecharge();

    }

    private void initDateRecharge() {
        // Asks for the gold amount list; the reply reaches okResp under this same path, with this
        // activity as the callback.
        GetGoldListReq goldListReq = new GetGoldListReq(2);
        OkHttpUtils.getInstance().post(this, "/gold/getGoldList.json", goldListReq, this);
    }

    private void initRecycler() {
        mRechargeSwipelayout.setOnRefreshListener(this);
        mRechargeSwipelayout.setColorSchemeResources(R.color.colorAccent, R.color._098DE3, R.color._00de34);
        mRechargeGridView.setHasFixedSize(true);
        // The grid's own pull refresh is off, so the surrounding swipe layout is the only refresh
        // gesture.
        mRechargeGridView.setPullRefreshEnabled(false);
        mRechargeGridView.setRefreshProgressStyle(22);
        mRechargeGridView.setLaodingMoreProgressStyle(27);
        //设置动画
        mRechargeGridView.setItemAnimator(new DefaultItemAnimator());
        mRechargeGridView.addItemDecoration(new SpaceItemDecoration());
        GridLayoutManager gridLayout = new GridLayoutManager(this, 2);
        mRechargeGridView.setLayoutManager(gridLayout);
        // The footer holds the recharge button; the adapter, item listener and scroll listener are
        // only set up when inflation returned a view.
        footView = LayoutInflater.from(this).inflate(R.layout.item_recharge_footview, null);
        if (footView != null) {
            tvRecharge = (TextView) footView.findViewById(R.id.tv_next_recharge);
            mRechargeGridView.addFootView(footView);
            // Orders only after a selection: an empty itemId, or one equal to 0, just shows a
            // toast asking for an amount.
            tvRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否已选择充值金额
                    if (TextUtils.isEmpty(itemId) || Integer.parseInt(itemId) == 0) {
                        ToastUtil.toastSucess(RechargeActivity.this, "请选择充值金额");
                    } else {
                        ToastUtil.toastSucess(RechargeActivity.this, "微信支付");
                        getOrder();
                    }
                }
            });
            adapter = new RechargeAdapter(datelists, this, R.layout.item_recharge);
            mRechargeGridView.setAdapter(adapter);
            adapter.setOnItemClickListener(new RechargeAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, String itemId, int positon) {
                    // Only records the choice; nothing is sent until the footer button is tapped.
                    RechargeActivity.this.itemId = itemId;
                }
            });

            scrolllistener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Uses the top edge of the first visible child, or 0 when there are none. For
                    // example, after scrolling down a first child at top -40 turns the swipe
                    // layout off, so the drag scrolls the grid back instead of refreshing; at 0 or
                    // more refreshing is allowed again.
                    int top = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    mRechargeSwipelayout.setEnabled(top >= 0);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            };
            mRechargeGridView.addOnScrollListener(scrolllistener);
        }

    }

    /**
     * 获取订单
     */
    private void getOrder() {
        // Builds the order from the stored user id and the selected item id, which the caller
        // already checked is non-empty and non-zero. It is sent as a JSON string, and okResp takes
        // the reply under the createOrders path.
        CreateordersReq createordersReq = new CreateordersReq(1, myUserId, 2, 2, Integer.parseInt(itemId));
        OkHttpUtils.getInstance().postString(this, "/orders/createOrders.json", JsonUtil.toString(createordersReq), this);
    }

    /**
     * 网络返回
     */
    @Override
    public void okResp(BaseResp resp) {
        // Both requests name this activity as callback, so the path carried on the reply decides
        // which branch runs.
        switch (resp.getUrl()) {
            case "/gold/getGoldList.json":   //金钱列表
                if (resp.isSuccess()) {
                    GoldListResp goldListResp = JsonUtil.getObj(resp.getData(), GoldListResp.class);
                    List<GoldListResp.ListBean> lists = goldListResp.getList();
                    if (lists == null || lists.size() == 0) {
                        // An empty or missing list turns load-more off; a non-empty one turns it
                        // on and is appended to datelists, which a refresh has emptied beforehand.
                        mRechargeGridView.setLoadingMoreEnabled(false);
                    } else {
                        if (lists != null && lists.size() != 0) {
                            mRechargeGridView.setLoadingMoreEnabled(true);
                            datelists.addAll(lists);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // The spinner stops whether or not the reply succeeded.
                mRechargeSwipelayout.setRefreshing(false);
                break;
            case "/orders/createOrders.json":
                if (resp.isSuccess()) {
                    // Blocks a second order while this payment is in progress; the payment
                    // listener makes the button clickable again.
                    tvRecharge.setClickable(false);
                    //"package"的值形如 prepay_id=...，取等号后的部分
                    String result = (String) JsonUtil.getMapStr(resp.getData()).get("package");
                    // Keeps everything after the first '='; for example 'prepay_id=abc' gives
                    // 'abc'. With no '=' indexOf returns -1, so the whole string is kept.
                    String prepay_id = result.substring(result.indexOf("=") + 1);
                    WechatPay.getInstance(this).PayByprepay_id(prepay_id);
                    // The listener is registered right after the payment is launched; the result
                    // code arrives later as a "WeiXinPay" event.
                    weiXinPayResult();
                }
                break;
            default:
        }
    }

    /**
     * Listens for the payment result code after each created order. Each call drops the last
     * order's listener, makes a new RxManager and replaces the field.
     */
    private void weiXinPayResult() {
        // Clearing first stops an earlier order's listener from firing as well, so each result
        // code is handled once.
        if (rxManager != null) {
            rxManager.clear();
        }
        rxManager = new RxManager();
        rxManager.on("WeiXinPay", new Action1<Integer>() {
            @Override
            public void call(Integer resp) {
                tvRecharge.setClickable(true);
                //微信支付返回
                switch (resp) {
                    case -2:
                        LiveLog.loge("支付取消");
                        break;
                    case -1:
                        LiveLog.loge("支付失败");
                        break;
                    case 0:   //微信支付成功
                        LiveLog.loge("支付成功");

                        startActivity(new Intent(RechargeActivity.this, ProfitActivity.class));
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the pending payment listener, if an order was made, before the activity goes
        // away.
        if (rxManager != null) {
            rxManager.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // After one second the list is emptied and requested again, and okResp stops the spinner
        // when the reply comes. Clearing first makes the reply replace the old amounts rather than
        // add to them.
        mRechargeSwipelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                datelists.clear();
                adapter.notifyDataSetChanged();
                initDateRecharge();
            }
        }, 1000);
    }
    }
