/*
 * Shows the user's earnings in two tabs, 报名的课程 and 创建的课程; each tab is an IncomeFragment told its
 * tab by a "type" argument equal to the tab title. Both fragments get a callback through which
 * they report two coin amounts. The activity stores that pair in shared fields and shows their sum
 * as the total above the tabs. Because both fragments write the same two fields, whichever reports
 * last sets the total shown. Fragments and titles go in the same order to a MainPagerAdapter, and
 * the TabLayout follows the pager.
 */
package com.obtevan.wen.course.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.adapter.MainPagerAdapter;
import com.obtevan.wen.course.fragment.IncomeFragment;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;

import java.util.ArrayList;

public class IncomeActivity extends BaseActivity {


    @Bind(R.id.home_sk_tab)
    TabLayout home_sk_tab;
    @Bind(R.id.home_sk_pager)
    ViewPager home_sk_pager;
    @Bind(R.id.tv_income_num)
    TextView tvIncomeNum;
    /**
     * Holds the last pair reported by either fragment; both start at 0 until the first report.
     */
    private int mNameGold,mNewGold;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_income;
    }


    @Override
    public void init() {

        ButterKnife.bind(this);
        new TitlerWhiteHelper(this,"我的收益");

        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("报名的课程");
        tabTitles.add("创建的课程");

        ArrayList<Fragment> list = new ArrayList<>();
        IncomeFragment signFragment = new IncomeFragment();
        signFragment.setAllGold(new IncomeFragment.AllGold() {
            @Override
            public void getAllGold(int mNameGold, int mNewGold) {
                IncomeActivity.this.mNameGold = mNameGold;
                IncomeActivity.this.mNewGold = mNewGold;
                // Java evaluates left to right, so the two ints are added before the text is
                // joined: 30 and 20 show as 50金币, not 3020金币.
                tvIncomeNum.setText(IncomeActivity.this.mNameGold+IncomeActivity.this.mNewGold+"金币");
            }
        });
        Bundle segnBundle = new Bundle();
        segnBundle.putString("type","报名的课程");
        signFragment.setArguments(segnBundle);
        IncomeFragment creatFragment = new IncomeFragment();
        creatFragment.setAllGold(new IncomeFragment.AllGold() {
            @Override
            public void getAllGold(int mNameGold, int mNewGold) {
                IncomeActivity.this.mNameGold = mNameGold;
                IncomeActivity.this.mNewGold = mNewGold;
                tvIncomeNum.setText(IncomeActivity.this.mNameGold+IncomeActivity.this.mNewGold+"金币");
            }
        });
        Bundle creatBudle = new Bundle();
        creatBudle.putString("type","创建的课程");
        creatFragment.setArguments(creatBudle);
        // The fragment order must match tabTitles, since the adapter pairs them by index.
        list.add(signFragment);
        list.add(creatFragment);

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(this.getSupportFragmentManager(), list, tabTitles);
        home_sk_pager.setAdapter(mainPagerAdapter);
        home_sk_tab.setupWithViewPager(home_sk_pager);
    }

    @Override
    public void okResp(BaseResp resp) {

    }

}
