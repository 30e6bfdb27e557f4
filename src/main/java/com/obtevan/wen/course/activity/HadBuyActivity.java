/*
 * Shows purchased items in two swipeable tabs, 话题 and 系列课. init creates one HadBuyFragment per tab
 * and tells each which tab it is through a "type" argument holding the same text as the tab title.
 * The fragments and titles go, in the same order, to a CourseBuyPagerAdapter, and the TabLayout is
 * then linked to the ViewPager. okResp handles no responses.
 */
package com.obtevan.wen.course.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.course.adapter.CourseBuyPagerAdapter;
import com.obtevan.wen.course.fragment.HadBuyFragment;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;

import java.util.ArrayList;

public class HadBuyActivity extends BaseActivity {


    @Bind(R.id.home_sk_tab)
    TabLayout home_sk_tab;
    @Bind(R.id.home_sk_pager)
    ViewPager home_sk_pager;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_had_buy;
    }

    @Override
    public void init() {

        ButterKnife.bind(this);
        new TitlerWhiteHelper(this,"已购");

        // Index i of this list is the title for index i of the fragment list, so both lists must
        // keep the same order.
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("话题");
        tabTitles.add("系列课");

        ArrayList<Fragment> list = new ArrayList<>();
        HadBuyFragment topicFragment = new HadBuyFragment();
        Bundle topicBundle = new Bundle();
        topicBundle.putString("type","话题");
        topicFragment.setArguments(topicBundle);

        HadBuyFragment seriesFragment = new HadBuyFragment();
        Bundle seriesBundle = new Bundle();
        seriesBundle.putString("type","系列课");
        seriesFragment.setArguments(seriesBundle);
        list.add(topicFragment);
        list.add(seriesFragment);

        CourseBuyPagerAdapter mainPagerAdapter = new CourseBuyPagerAdapter(this.getSupportFragmentManager(), list, tabTitles);
        // Keeps up to two pages on each side of the current one, so with two tabs neither
        // fragment's page is torn down when the user switches tabs.
        home_sk_pager.setOffscreenPageLimit(2);
        home_sk_pager.setAdapter(mainPagerAdapter);
        // This runs after setAdapter, so the tabs are built from the pager that already has both
        // pages.
        home_sk_tab.setupWithViewPager(home_sk_pager);
    }

    @Override
    public void okResp(BaseResp resp) {

    }

}
