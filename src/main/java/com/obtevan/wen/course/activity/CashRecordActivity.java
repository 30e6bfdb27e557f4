/*
 * Withdrawal history screen: it fetches the user's withdrawal records, lists them and shows the
 * total gold they took, fees included. init binds views and sets up the list, swipe refresh and
 * scroll handling around the shared cashRecord list, then requests the records. okResp appends
 * each reply to the list and adds to the running total, so a refresh must clear both first, as the
 * swipe handler does.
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
import com.obtevan.wen.course.adapter.CashRecordItemAdapter;
import com.obtevan.wen.course.helper.TitleLeftHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.CashRecordItemResp;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;
import com.obtevan.wen.weight.refresh.SpaceItemDecoration;
import com.obtevan.wen.weight.refresh.WReclerView;

import java.util.ArrayList;
import java.util.List;

public class CashRecordActivity extends BaseActivity {


    @Bind(R.id.listView_record_cash)
    WReclerView xRecyclerView;
    @Bind(R.id.tv_cash_record)
    TextView mTvCashRecord;
    @Bind(R.id.swipelayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Passed to the adapter when it is created; it is filled in okResp and emptied on swipe
     * refresh, and each change is followed by notifyDataSetChanged.
     */
    private List<CashRecordItemResp.CashRecordBean> cashRecord;
    private CashRecordItemAdapter adapter;
    private RecyclerView.OnScrollListener scrolllistener;
    /**
     * Running total shown by showProfit; it accumulates across replies and is reset to 0 only by
     * swipe refresh.
     */
    private int goldNumCash;
    private long userId;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_cashrecord;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        TitleLeftHelper title = new TitleLeftHelper(this, "提现明细");
        cashRecord = new ArrayList<>();
        userId = (long) SPUtils.getParam(this, "userId", 0l);
        initRecycler();
        initCashDate();

    }

    private void showProfit(int goldNumCash) {
        mTvCashRecord.setText(goldNumCash+"金币");
    }

    private void initCashDate() {
        UserinfoRegister userinfoRegister = new UserinfoRegister();
        userinfoRegister.setUserId(userId);
        OkHttpUtils.getInstance().post(CashRecordActivity.this,"/capital/getExtractByUserId.json",userinfoRegister,this);
    }

    private void initRecycler() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color._098DE3, R.color._00de34);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the total and list are cleared before refetching;
                // without the reset, the next reply would be added on top of the old total and
                // rows.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goldNumCash=0;
                        cashRecord.clear();
                        adapter.notifyDataSetChanged();
                        initCashDate();
                    }
                }, 1000);
            }
        });

        xRecyclerView.setHasFixedSize(true);
        // The list's own pull refresh is off, leaving pull-down to the surrounding swipe layout.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLaodingMoreProgressStyle(27);
        xRecyclerView.setItemAnimator(new DefaultItemAnimator());
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration();
        xRecyclerView.addItemDecoration(spaceItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CashRecordActivity.this);
        xRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CashRecordItemAdapter(cashRecord, CashRecordActivity.this, R.layout.listview_item_cash_record);

        xRecyclerView.setAdapter(adapter);

        // Both loading callbacks do nothing, so enabling load-more in okResp makes no further
        // request from here.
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
                // only allow pull-to-refresh while the list is scrolled to the top
                final int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // A first row whose top is at 0 or below, or an empty list, enables swipe refresh;
                // a top of -40, with the row scrolled partly off screen, disables it.
                if (topRowVerticalPosition >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        };

        xRecyclerView.addOnScrollListener(scrolllistener);

    }

    @Override
    public void okResp(BaseResp baseResp) {
        switch (baseResp.getUrl()){
            case "/capital/getExtractByUserId.json":
                // A failed reply changes neither the list nor the total.
                if (baseResp.isSuccess()){
                    List<CashRecordItemResp.CashRecordBean> extractRO = JsonUtil.getObj(baseResp.getData(),
                            CashRecordItemResp.class).getExtractRO();
                    // Each record adds its gold plus its commission: records of 500 with a fee of
                    // 25 and 1000 with a fee of 50 give 1575.
                    if (extractRO != null) {
                        for (CashRecordItemResp.CashRecordBean cashRecordBean : extractRO) {
                            goldNumCash += cashRecordBean.getGoldNum() + cashRecordBean.getCommission();
                        }
                    }
                   // The total is shown even when the reply has no records, in which case it stays
                   // as it was.
                   showProfit(goldNumCash);
                    // Load-more is enabled only when this reply brought rows.
                    if (extractRO!=null&&extractRO.size()!=0){
                        xRecyclerView.setLoadingMoreEnabled(true);
                        cashRecord.addAll(extractRO);
                        adapter.notifyDataSetChanged();
                    }else {
                        xRecyclerView.setLoadingMoreEnabled(false);
                    }
                }
                // The refresh spinner is stopped on every reply.
                swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }
}
