/*
 * Shows a screen titled for creating a live room with one button. Tapping the button opens
 * CreatLiveActivity and closes this screen. okResp ignores every reply.
 */
package com.obtevan.wen.course.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;

public class LiveCreatActivity extends BaseActivity {
    @Bind(R.id.creat_live)
    TextView creat_live;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_curriculum;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        new TitlerWhiteHelper(this, "创建直播间");

    }

    @OnClick(R.id.creat_live)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.creat_live:
                startActivity(new Intent(this, CreatLiveActivity.class));
                // Finishing here means going back from the creation screen skips this one.
                finish();
                break;
        }
    }

    @Override
    public void okResp(BaseResp baseResp) {

    }
}
