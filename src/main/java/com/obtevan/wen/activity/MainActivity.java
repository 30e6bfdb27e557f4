package com.obtevan.wen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.MainPagerAdapter;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.course.activity.SearchActivity;
import com.obtevan.wen.fragment.RecommendFragment;
import com.obtevan.wen.fragment.SessionFragment;
import com.obtevan.wen.live.widget.NotificationHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.person.MySelfFragment;
import com.obtevan.wen.session.holder.SystemMessageUnreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the home course feed, recent chats and the Me page in a pager above the tab bar,
 * under a title bar that opens room search, contacts, system notices and starting a live room.
 * It shows live-start notices of followed rooms, and opens the anchor's room when one is tapped.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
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
        RecommendFragment recommend = new RecommendFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShow", true);
        recommend.setArguments(args);
        fragments.add(recommend);
        fragments.add(new SessionFragment());
        fragments.add(new MySelfFragment());
        titles.add("首页");
        titles.add("消息");
        titles.add("我的");
        ViewPager pager = (ViewPager) findViewById(R.id.main_pager);
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(pager);
        NotificationHelper.getInstents().registerCustomReceive(getApplicationContext(),
                (boolean) SPUtils.getParam(this, "notifinotion", true));
        for (int id : new int[]{R.id.main_search, R.id.main_mail, R.id.main_notice, R.id.main_start_live}) {
            findViewById(id).setOnClickListener(this);
        }
        openLiveStart(getIntent());
    }

    /** The title bar's entries: room search, contacts, system notices, starting a live room. */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.main_mail:
                startActivity(new Intent(this, MailActivity.class));
                break;
            case R.id.main_notice:
                startActivity(new Intent(this, SystemNotifiActivity.class));
                break;
            case R.id.main_start_live:
                startActivity(new Intent(this, StartLiveActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SystemMessageUnreadManager.getInstance().query();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openLiveStart(intent);
    }

    /**
     * A tapped live-start notice names the anchor whose room to open.
     */
    private void openLiveStart(Intent intent) {
        long anchor = intent.getLongExtra("livestart", -1);
        if (anchor != -1) {
            intent.removeExtra("livestart");
            Intent room = new Intent(this, PersonalActivity.class);
            room.putExtra("userAccount", 0);
            room.putExtra("userId", anchor);
            startActivity(room);
        }
    }

    @Override
    public void okResp(BaseResp baseResp) {
    }
}
