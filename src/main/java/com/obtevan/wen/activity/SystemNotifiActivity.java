/*
 * Shows a screen of system notices. init binds views and colors and styles a title bar with a
 * black background and white title text. It then fills the list view from a list built locally in
 * this class.
 */
package com.obtevan.wen.activity;

import android.widget.ListView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.SystemNotifiAdapter;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.NotifiResp;

import java.util.ArrayList;
import java.util.List;

public class SystemNotifiActivity extends BaseActivity {
    private TitlerWhiteHelper titlerHelper;

    @Bind(R.id.system_lv)
    ListView system_lv;
    @BindColor(R.color.black)
    int black;
    @BindColor(R.color.white)
    int white;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_system_notifi;
    }

    @Override
    public void init() {
        // Must run first, because it fills system_lv, black and white, which the following lines
        // read; before binding, system_lv is null and both colors are 0.
        ButterKnife.bind(this);
        titlerHelper = new TitlerWhiteHelper(this, "系统消息");
        titlerHelper.getBackGround().setBackgroundColor(black);
        titlerHelper.getImageBack().setImageResource(R.mipmap.title_back);
        titlerHelper.getTitle().setTextColor(white);
        SystemNotifiAdapter adapter = new SystemNotifiAdapter(this,getData(),R.layout.list_system_item);
        system_lv.setAdapter(adapter);
    }

    /**
     * Builds a new list with one fixed entry on each call, a date label and a message text, and
     * the adapter shows exactly these entries.
     */
    private List<NotifiResp.SystemNotifi> getData() {
        List<NotifiResp.SystemNotifi> list = new ArrayList<>();
        list.add(new NotifiResp.SystemNotifi("12月1日", "欢迎来到示例直播，我们提倡绿色直播，直播内容包含时政新闻、吸烟、低俗、诱惑、赌博、暴露等都将会被永久停封账号，网络警察24小时在线巡查哦"));
        return list;
    }

    /**
     * Left empty; nothing in this class handles responses.
     */
    @Override
    public void okResp(BaseResp resp) {

    }
}
