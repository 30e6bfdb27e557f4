package com.obtevan.wen.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.MainPagerAdapter;
import com.obtevan.wen.model.http_response.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: its tabs in a pager above the tab bar.
 */
public class MainActivity extends BaseActivity {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        ViewPager pager = (ViewPager) findViewById(R.id.main_pager);
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(pager);
    }

    @Override
    public void okResp(BaseResp baseResp) {
    }
}
