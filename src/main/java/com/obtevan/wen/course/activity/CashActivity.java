/*
 * Withdrawal screen: it shows the user's gold balance, previews the cash value and fee as an
 * amount is typed, checks the amount, balance and payee fields on click, and posts the request.
 * init reads the user id from preferences and a starting balance from the intent, then requests
 * the capital record; okResp replaces the balance with the server value and may prefill the
 * account and name fields. The text watcher writes money, and onClick reads it together with
 * goldNum. A successful withdrawal opens the record screen and closes this one.
 */
package com.obtevan.wen.course.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.helper.TitleLeftHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.CashReq;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;

import org.json.JSONException;
import org.json.JSONObject;

public class CashActivity extends BaseActivity {


    @Bind(R.id.tv_cash_num)
    TextView mTvCashNum;
    @Bind(R.id.ed_money_cash)
    EditText mEdMoneyCash;
    @Bind(R.id.tv_enter_cash)
    TextView mTvEnterCash;
    @Bind(R.id.tv_commission_cash)
    TextView mTvCommissionCash;
    @Bind(R.id.ed_account_cash)
    EditText mEdAccountCash;
    @Bind(R.id.ed_name_cash)
    EditText mEdNameCash;
    @Bind(R.id.tv_next_cash)
    TextView mTvNextCash;

    /**
     * Last trimmed amount text; it is null until the first edit and empty when the field is
     * cleared, and onClick's isEmpty checks treat both alike.
     */
    private  String money;
    private long userId;
    private int goldNum;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_cash;
    }

    /**
     * Views must be bound before showGold and initEdmoney touch them; the intent balance is shown
     * at once and is later replaced by the server value.
     */
    @Override
    public void init() {
        TitleLeftHelper title = new TitleLeftHelper(this, "申请提现");
        ButterKnife.bind(this);
        // Falls back to 0 when no user id is stored.
        userId = (long) SPUtils.getParam(this, "userId", 0l);
        goldNum = getIntent().getIntExtra("goldNum",0);
        showGold(goldNum);
        initEdmoney();
        initDateGold();
    }

    private void initDateGold() {
        UserinfoRegister userinfoRegister = new UserinfoRegister();

        userinfoRegister.setUserId(userId);
        OkHttpUtils.getInstance().post(CashActivity.this,"/user/selectCapitalByUserId.json",userinfoRegister,this);
    }

    private void showGold(int numGold) {
        mTvCashNum.setText(numGold+"金币");
    }

    private void initEdmoney() {
        mEdMoneyCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
               // Worked preview: 300 gives 0 for both; 1000 gives a fee of 50 (5%) and 100 yuan;
               // 6000 gives a fee of 180 (3%) and 600 yuan, since ten gold make one yuan with
               // integer division.
               if (editable.length()==0){
                   money = "";
                   mTvEnterCash.setText("（可提现0元）");
                   mTvCommissionCash.setText("*额外扣除手续费0个金币");
               }else {
                    money = mEdMoneyCash.getText().toString().trim();
                   // Amounts under 500, including 0, preview as nothing to withdraw.
                   if (Integer.parseInt(money)==0||Integer.parseInt(money)<500){
                       mTvEnterCash.setText("（可提现0元）");
                       mTvCommissionCash.setText("*额外扣除手续费0个金币");
                   }else {
                       if (Integer.parseInt(money)<5000){
                           mTvCommissionCash.setText("*额外扣除手续费"+(int)(Integer.parseInt(money)*0.05)+"个金币");
                           mTvEnterCash.setText("（可提现"+(Integer.parseInt(money)/10)+"元）");
                       }else {
                           mTvCommissionCash.setText("*额外扣除手续费"+(int)(Integer.parseInt(money)*0.03)+"个金币");
                           mTvEnterCash.setText("（可提现"+(Integer.parseInt(money)/10)+"元）");
                       }
                   }
               }


            }
        });
    }

    @OnClick({R.id.tv_next_cash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next_cash://点击下一步

                String zhifubao = mEdAccountCash.getText().toString().trim();
                String name = mEdNameCash.getText().toString().trim();
                if (!TextUtils.isEmpty(money)&&Integer.parseInt(money)>goldNum){
                    ToastUtil.toastSucess(CashActivity.this,"金币余额不足");
                    break;
                }
                // A balance strictly between 500 and 525 is turned away whatever the amount.
                if (goldNum>500&&goldNum<525){
                    ToastUtil.toastSucess(CashActivity.this,"您的手续费不足");
                    break;
                }
                // The fee is taken on top of the amount, so the balance must cover both.
                if (!TextUtils.isEmpty(money)&&Integer.parseInt(money)+(int)(Integer.parseInt(money)*(Integer.parseInt(money)<5000?0.05:0.03))>goldNum){
                    ToastUtil.toastSucess(CashActivity.this,"您的手续费不足");
                    break;
                }
                // The payee fields are checked only after the amount passes the checks above and
                // is at least 500; for example, a balance of 1040 with an amount of 1000 has
                // already failed above, since 1000 plus a fee of 50 exceeds it.
                if (!TextUtils.isEmpty(money)&&Integer.parseInt(money)!=0&&Integer.parseInt(money)>=500){//判断金币数额不能小于500
                    if (!TextUtils.isEmpty(zhifubao)&&!TextUtils.isEmpty(name)){//判断提现账户和姓名
                        CashReq cashReq = new CashReq();
                        cashReq.setUserId(userId);
                        // The account text is parsed as a long, so it must contain only digits.
                        cashReq.setZhifubao(Long.parseLong(zhifubao));
                        cashReq.setName(name);
                        // Both requests are sent back to back: the first saves the payee account
                        // and name, the second records the withdrawal as JSON; only the second
                        // reply is acted on in okResp.
                        OkHttpUtils.getInstance().post(CashActivity.this,"/capital/updateZhifubaoByUserId.json",cashReq,this);

                        CashReq cashReq1 = new CashReq();
                        cashReq1.setUserId(userId);
                        cashReq1.setGoldNum(Integer.parseInt(money));
                        OkHttpUtils.getInstance().postString(CashActivity.this,"/capital/insertExtract.json", JsonUtil.toString(cashReq1),this);


                    }else {
                        ToastUtil.toastSucess(CashActivity.this,"收款人账号和姓名不能为空");
                    }

                }else {
                    ToastUtil.toastSucess(CashActivity.this,"提现金币数量不能小于500");
                }




                break;
        }
    }

    /**
     * Replies are told apart by their URL; any other URL, including the payee update, falls
     * through without action.
     */
    @Override
    public void okResp(BaseResp baseResp) {
        switch (baseResp.getUrl()) {
            case "/capital/insertExtract.json":
                if (baseResp.isSuccess()){
                    startActivity(new Intent(CashActivity.this,CashRecordActivity.class));
                    finish();
                }else {
                    ToastUtil.toastSucess(CashActivity.this,baseResp.getMessage());
                }
                break;
            case "/user/selectCapitalByUserId.json":
                if (baseResp.isSuccess()){
                    try {
                        JSONObject jsonObject = new JSONObject(baseResp.getData());
                        // The capital record is read from the Capita object inside the data
                        // string; a missing key throws JSONException, which is printed, and the
                        // rest of this block is skipped.
                        JSONObject obj = jsonObject.getJSONObject("Capita");

                        goldNum = obj.getInt("goldNum");
                        String myName = obj.getString("name").trim();
                        String zhifubao = obj.getString("zhifubao").trim();
                        // The fields are prefilled only when both the account and the name are
                        // non-empty.
                        if (!TextUtils.isEmpty(zhifubao)&&!TextUtils.isEmpty(myName)){
                            mEdAccountCash.setText(zhifubao);
                            mEdNameCash.setText(myName);
                        }
                        showGold(goldNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }
}
