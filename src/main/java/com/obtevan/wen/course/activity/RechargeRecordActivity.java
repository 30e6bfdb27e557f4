/*
 * Lists the user's gold purchase records and shows their summed gold. init binds views, sets up a
 * vertical list inside a swipe layout, then posts the stored user id to the purchase-list path.
 * okResp adds up goldNum across the returned records, shows the total and appends the records for
 * the adapter. A swipe refresh zeroes the total and empties the list before asking again, so a
 * reply never adds onto old figures.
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
import com.obtevan.wen.course.adapter.RechargeRecordItemAdapter;
import com.obtevan.wen.course.helper.TitleLeftHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.RechargeRecordItemResp;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;
import com.obtevan.wen.weight.refresh.SpaceItemDecoration;
import com.obtevan.wen.weight.refresh.WReclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录activity
 */
public class RechargeRecordActivity extends BaseActivity  {

    @Bind(R.id.swipelayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.listView_record_recharge)
    WReclerView xRecyclerView;
    @Bind(R.id.tv_recharge_record)
    TextView mTvRechargeRecord;
    private List<RechargeRecordItemResp.RechargeRecordBean> RechargeRecord;
    private RechargeRecordItemAdapter adapter;
    private RecyclerView.OnScrollListener scrolllistener;
    private long userId;
    /**
     * Running total of goldNum over the records received since the last reset; starts at 0 and is
     * zeroed by each refresh.
     */
    private int goldNumRecharge;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_rechargerecord;
    }

    @Override
    public void init() {
        // Binding comes first because initRecycler uses every bound view.
        ButterKnife.bind(this);
        new TitleLeftHelper(this, "充值明细");
        RechargeRecord = new ArrayList<RechargeRecordItemResp.RechargeRecordBean>();
        userId = (long) SPUtils.getParam(RechargeRecordActivity.this, "userId", 0L);
        initRecycler();
        initRechargeDate();
    }

    private void showProfit(int goldNum) {
        // For example, a total of 150 shows as '150金币'.
        mTvRechargeRecord.setText(goldNum + "金币");
    }

    private void initRechargeDate() {
        UserinfoRegister userinfoLanguage = new UserinfoRegister();
        userinfoLanguage.setUserId(userId);
        OkHttpUtils.getInstance().post(this, "/orders/buyGoldList.json", userinfoLanguage, this);
    }

    private void initRecycler() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color._098DE3, R.color._00de34);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits one second, then resets the total and the list before the new request;
                // without the reset the next reply would add its gold onto the old total.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        goldNumRecharge = 0;
                        RechargeRecord.clear();
                        adapter.notifyDataSetChanged();
                        initRechargeDate();
                    }
                }, 1000);
            }
        });
        xRecyclerView.setHasFixedSize(true);
        // The list's own pull refresh is off; refreshing comes only from the surrounding swipe
        // layout.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLaodingMoreProgressStyle(27);
        //设置动画
        xRecyclerView.setItemAnimator(new DefaultItemAnimator());
        xRecyclerView.addItemDecoration(new SpaceItemDecoration());
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(linearLayout);
        adapter = new RechargeRecordItemAdapter(RechargeRecord, this, R.layout.listview_item_recharge_record);
        xRecyclerView.setAdapter(adapter);
        // Both callbacks are empty, so a load-more trigger on the list fetches nothing.
        xRecyclerView.setLoadingListener(new WReclerView.LoadingListener() {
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
                // Enables the swipe layout only when the list is empty or the first visible
                // child's top is at 0 or more; scrolled down, a negative top turns it off.
                int top = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        xRecyclerView.addOnScrollListener(scrolllistener);
    }

    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()) {
            case "/orders/buyGoldList.json":
                if (resp.isSuccess()) {
                    RechargeRecordItemResp rechargeRecordItemResp = JsonUtil.getObj(resp.getData(), RechargeRecordItemResp.class);
                    List<RechargeRecordItemResp.RechargeRecordBean> rechargeRecord = rechargeRecordItemResp.getList();
                    if (rechargeRecord != null) {
                        for (RechargeRecordItemResp.RechargeRecordBean rechargeRecordBean : rechargeRecord) {
                            // Sums each record's gold; for example records of 100 and 50 add 150
                            // to the total. A null list leaves the total as it was, and the total
                            // is still shown.
                            goldNumRecharge = goldNumRecharge + rechargeRecordBean.getGoldNum();
                        }
                    }
                    showProfit(goldNumRecharge);
                    // An empty or missing list turns load-more off; otherwise load-more is on and
                    // the records are appended to the adapter's list.
                    if (rechargeRecord == null || rechargeRecord.size() == 0) {
                        xRecyclerView.setLoadingMoreEnabled(false);
                    } else {
                        if (rechargeRecord != null && rechargeRecord.size() != 0) {
                            xRecyclerView.setLoadingMoreEnabled(true);
                            RechargeRecord.addAll(rechargeRecord);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // The indicator stops whether or not the reply succeeded.
                swipeRefreshLayout.setRefreshing(false);
                break;
            default:
        }
    }
}
