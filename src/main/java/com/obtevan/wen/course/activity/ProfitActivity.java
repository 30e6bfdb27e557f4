/*
 * Gold balance screen. init reads the stored user id and requests the user's capital, and okResp
 * parses the available and frozen gold from the reply, stores both and shows them. A pull to
 * refresh asks again. The stored counts are passed along when the freeze detail or cash screen is
 * opened, while the other rows open their screens with no extras.
 */
package com.obtevan.wen.course.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.course.helper.TitleLeftHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfitActivity extends BaseActivity {
    @Bind(R.id.profit_swipe)
    SwipeRefreshLayout profit_swipe;
    @Bind(R.id.tv_gold)
    TextView mTvGold;
    @Bind(R.id.tv_freeze_gold)
    TextView mTvFreezeGold;
    @Bind(R.id.tv_freeze_detail)
    TextView mTvFreezeDetail;
    @Bind(R.id.rl_income)
    RelativeLayout mRlIncome;
    @Bind(R.id.rl_pay)
    RelativeLayout mRlPay;
    @Bind(R.id.rl_cash)
    RelativeLayout mRlCash;
    @Bind(R.id.rl_recharge)
    RelativeLayout mRlRecharge;
    @Bind(R.id.tv_cash)
    TextView mTvCash;
    @Bind(R.id.tv_recharge)
    TextView mTvRecharge;

    private long userId;
    /**
     * Both hold the last successfully parsed counts and stay 0 until a reply arrives, so a tap
     * before then passes 0.
     */
    private int goldNum;
    private int freezeNum;

    @Override
    public int getContentViewRes() {
        return R.layout.acitivity_profit;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        new TitleLeftHelper(this, "我的金币");
        // Falls back to 0 if no user id is stored.
        userId = (long) SPUtils.getParam(this, "userId", 0l);
        initDateGold();
        profit_swipe.setColorSchemeResources(R.color.colorAccent,
                R.color._098DE3, R.color._00de34);
        profit_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is shown for one second and hidden before the new request is sent.
                // The fresh numbers arrive later in okResp, not while the spinner turns.
                profit_swipe.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        profit_swipe.setRefreshing(false);
                        initDateGold();
                    }
                }, 1000);

            }
        });
    }

    private void showGold(int goldNum, int freezeDate) {
        // The cash value is the gold divided by 10 with integer division, so 95 gold shows 9元.
        mTvGold.setText(goldNum + "金币(可提现" + goldNum / 10 + "元)");
        mTvFreezeGold.setText(freezeDate + "金币");
    }

    private void initDateGold() {
        UserinfoRegister userinfoRegister = new UserinfoRegister();
        userinfoRegister.setUserId(userId);
        // This activity is passed as the last argument, and its okResp handles the matching url.
        OkHttpUtils.getInstance().post(this, "/user/selectCapitalByUserId.json", userinfoRegister, this);
    }

    @Override
    public void okResp(BaseResp baseResp) {
        switch (baseResp.getUrl()) {
            case "/user/selectCapitalByUserId.json":
                // A reply that is not successful is ignored, and the last shown values stay on
                // screen.
                if (baseResp.isSuccess()) {
                    try {
                        JSONObject obj1 = new JSONObject(baseResp.getData());
                        // The counts sit under a "Capita" object inside the data. A reply lacking
                        // it or either key throws; the error is printed and the old numbers stay
                        // shown.
                        JSONObject object = obj1.getJSONObject("Capita");
                        goldNum = object.getInt("goldNum");//金币
                        freezeNum = object.getInt("frozenNum");//冻结金币
                        showGold(goldNum, freezeNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @OnClick({R.id.tv_freeze_detail, R.id.rl_income, R.id.rl_pay, R.id.rl_cash, R.id.rl_recharge, R.id.tv_cash, R.id.tv_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_freeze_detail:
                Intent intent = new Intent(this, FreezeGoldDetailActivity.class);
                // freezeNum comes from the last reply and is not fetched again here.
                intent.putExtra("freezeNum", freezeNum);
                startActivity(intent);
                break;
            case R.id.rl_income:
                startActivity(new Intent(this, IncomeActivity.class));
                break;
            case R.id.rl_pay:
                startActivity(new Intent(this, PayActivity.class));
                break;
            case R.id.rl_cash:
                startActivity(new Intent(this, CashRecordActivity.class));
                break;
            case R.id.rl_recharge:
                startActivity(new Intent(this, RechargeRecordActivity.class));
                break;
            case R.id.tv_cash:
                Intent it = new Intent(this, CashActivity.class);
                it.putExtra("goldNum", goldNum);
                startActivity(it);
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }
}
