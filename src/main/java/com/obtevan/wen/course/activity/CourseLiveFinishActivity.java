/*
 * Screen shown when a live session ends. startActivity puts a live ID into the intent, and init
 * binds views, reads that ID back and parses it as a long.
 */
package com.obtevan.wen.course.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.live.liveui.actvity.LiveFinishActivity;
import com.obtevan.wen.model.http_response.BaseResp;

//直播结束页面
public class CourseLiveFinishActivity extends BaseActivity {
    private static final String MASTERID = "masterId";
    private String masterId;//直播ID


    @Override
    public int getContentViewRes() {
        return R.layout.activity_live_finish_course;
    }

    /**
     *
     * @param context
     * @param masterId  直播ID
     */
    public static void startActivity(Context context, String masterId) {
        Intent intent = new Intent(context, CourseLiveFinishActivity.class);
        // The same key is read back in init, so both sides must keep using MASTERID.
        intent.putExtra(MASTERID, masterId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        masterId = getIntent().getStringExtra(MASTERID);
        // The parsed value is discarded. The call only throws NumberFormatException when the extra
        // is missing or is not a decimal long, and that ends init.
        Long.parseLong(masterId);
    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void okResp(BaseResp resp) {
        // No response URL has its own case, so every response falls through to default.
        switch (resp.getUrl()) {

            default:
                break;
        }
    }
}
