/*
 * Static "about" screen: it supplies its layout and sets a white title bar with the caption
 * "关于赛课". It sends no request, so its response callback is empty.
 */
package com.obtevan.wen.person;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;

public class AboutUsActivity extends BaseActivity {


    @Override
    public int getContentViewRes() {
        return R.layout.activity_about_us;
    }

    @Override
    public void init() {
        // The helper is created only for its effect on the title bar; no reference is kept.
        new TitlerWhiteHelper(this, "关于赛课");
    }

    @Override
    public void okResp(BaseResp resp) {

    }

}
