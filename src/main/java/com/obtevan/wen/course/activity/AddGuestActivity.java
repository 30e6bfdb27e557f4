/*
 * Lets the user look up a person by numeric account and collect the results in a list. init reads
 * courseId and type from the launching bundle and passes them, with the shared addGuestData list,
 * to the adapter. A click on the query icon posts the parsed account to the server, and okResp
 * appends the returned person to that same list and refreshes the adapter. Callers open it through
 * startActivity so any result arrives under request code AddGuest.
 */
package com.obtevan.wen.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.adapter.AddGuestAdapter;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.MySelfResp;
import com.obtevan.wen.model.http_resquest.CreateLiveRoomReq;

import java.util.ArrayList;
import java.util.List;

public class AddGuestActivity extends BaseActivity {

    @Bind(R.id.ed_fufei)
    EditText ed_fufei;

    @Bind(R.id.lv_addguest)
    ListView lv_addguest;

    /**
     * Same list instance the adapter displays; okResp changes it in place, so it must not be
     * replaced after init.
     */
    private List<MySelfResp.Person> addGuestData;
    private AddGuestAdapter addGuestAdapter;
    private long courseId;
    private String type;

    private long targetId;

    @OnClick({R.id.iv_select,R.id.iv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_select:
                // The input is trimmed, so blank input sends no request.
                String inputTouid = ed_fufei.getText().toString().trim();
                if (!TextUtils.isEmpty(inputTouid)){
                    CreateLiveRoomReq req = new CreateLiveRoomReq();
                    try {
                        req.setUserAccount(Long.parseLong(inputTouid));
                    } catch (NumberFormatException e) {
                        break;
                    }
                    OkHttpUtils.getInstance().post(this, "/user/selectUserinfoByAccount.json", req, this);
                }
                break;
            case R.id.iv:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_addguest;
    }

    public final static int AddGuest = 55;

    @Override
    public void init() {
        ButterKnife.bind(this);
        addGuestData = new  ArrayList<MySelfResp.Person>();
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // Without the bundle, courseId stays 0 and type null, and those are the values the adapter
        // receives.
        if(bundleExtra!=null) {
            courseId = bundleExtra.getLong("courseId");
            type = bundleExtra.getString("type");
        }
        addGuestAdapter = new AddGuestAdapter(this,addGuestData, R.layout.adapter_addguest_item,courseId,type);
        lv_addguest.setAdapter(addGuestAdapter);
    }
    public static void startActivity(Activity activity,Bundle bundle){
        Intent intent = new Intent(activity, AddGuestActivity.class);
        intent.putExtra("bundle",bundle);
        activity.startActivityForResult(intent,AddGuest);
    }

    @Override
    public void okResp(BaseResp baseResp) {
        switch (baseResp.getUrl()){
            case "/user/selectUserinfoByAccount.json":
                if (baseResp.isSuccess()) {
                    MySelfResp mySelfResp = JsonUtil.getObj(baseResp.getData(), MySelfResp.class);
                    // Each success appends one entry, so querying the same account twice lists
                    // that person twice.
                    addGuestData.add(mySelfResp.getUserinfo());
                    addGuestAdapter.notifyDataSetChanged();
                }else {
                    // On failure the server's message is shown as a toast and the list is left
                    // unchanged.
                    ToastUtil.toastSucess(this,baseResp.getMessage());
                }
                break;
        }
    }
}
