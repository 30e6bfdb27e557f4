/*
 * Spending screen with two tabs, each a PayFragment told which list to show by a "type" argument.
 * Tab labels and fragments are added in matching order and handed to the pager adapter, and the
 * tab bar follows the pager. Each fragment reports two gold counts through a callback, which
 * overwrites the stored pair and shows their sum.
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
import com.obtevan.wen.course.fragment.PayFragment;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;

import java.util.ArrayList;

public class PayActivity extends BaseActivity {


    @Bind(R.id.home_sk_tab)
    TabLayout home_sk_tab;
    @Bind(R.id.home_sk_pager)
    ViewPager home_sk_pager;
    @Bind(R.id.tv_pay_num)
    TextView tvPayNum;
    /**
     * The last pair of counts reported by either fragment, so whichever fragment calls back last
     * decides the total shown.
     */
    private int mNameGold;
    private int mNewGold;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_pay;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        new TitlerWhiteHelper(this, "我的支出");
        ArrayList<String> titles = new ArrayList<>();
        titles.add("报名的课程");
        titles.add("创建的课程");
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        PayFragment recordFragment = new PayFragment();
        recordFragment.setAllPayGold(new PayFragment.AllPayGold() {
            @Override
            public void getAllPayGold(int nameGold, int newGold) {
                mNameGold = nameGold;
                mNewGold = newGold;
                // The two ints are added before the text is appended, so 30 and 20 show as "50金币",
                // not "3020金币".
                tvPayNum.setText(mNameGold+mNewGold+"金币");
            }
        });
        Bundle recordBundle = new Bundle();
        // The type string equals the matching tab label. Both fragments are the same class and
        // differ only by this argument.
        recordBundle.putString("type", "报名的课程");
        recordFragment.setArguments(recordBundle);
        PayFragment createFragment = new PayFragment();
        createFragment.setAllPayGold(new PayFragment.AllPayGold() {
            @Override
            public void getAllPayGold(int nameGold, int newGold) {
                mNameGold = nameGold;
                mNewGold = newGold;
                tvPayNum.setText(mNameGold+mNewGold+"金币");
            }
        });
        Bundle createBundle = new Bundle();
        createBundle.putString("type", "创建的课程");
        createFragment.setArguments(createBundle);
        mFragmentList.add(recordFragment);
        mFragmentList.add(createFragment);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        home_sk_pager.setAdapter(adapter);
        // Must come after setAdapter, since the tab bar builds its tabs from the pager's adapter.
        home_sk_tab.setupWithViewPager(home_sk_pager);
    }

    @Override
    public void okResp(BaseResp baseResp) {

    }
}
