/*
 * Shows and edits the managers or the guests of a live room, chosen by the "type" extra. init
 * reads the intent extras, sets the title and the invite text, and builds the list before any
 * request is sent. The list is backed by zResult, which is shared by the adapter, the query
 * responses in okResp and the long-press delete. Returning from the add screen with request code
 * 55 clears and reloads the list. setResult(RESULT_OK) after a delete or a guest reload tells the
 * launching screen that the list changed.
 */
package com.obtevan.wen.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.DisplayUtil;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.course.adapter.AdmAdapter;
import com.obtevan.wen.course.helper.TitleLeftHelper;
import com.obtevan.wen.model.http_response.AdmResp;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.FansFollowReq;
import com.obtevan.wen.model.http_resquest.HomeFollReq;
import com.obtevan.wen.model.http_resquest.SetLiveReq;

import java.util.ArrayList;

/**
 * Only the values "管理" (managers) and "嘉宾" (guests) of type set up the title and the queries.
 */
public class LiveAdministrationActivity extends BaseActivity {
    @Bind(R.id.adm_listview)
    ListView adm_listview;
    private long userId;
    private AdmAdapter admAdapter;
    private String type;
    private long courseUserId;
    @Bind(R.id.adm_tv)
    TextView adm_tv;
    /**
     * Rows shown by admAdapter. Adds and removes must be followed by notifyDataSetChanged so the
     * list matches.
     */
    private ArrayList<AdmResp.ResultBean> zResult;
    /**
     * Guests passed in by the caller, kept so the guest list can be rebuilt from them after a
     * reload or a parse failure.
     */
    private ArrayList<AdmResp.ResultBean> resultBeans;
    /**
     * Request code used by startActivity, so the caller can match the RESULT_OK this screen sets.
     */
    public static final int LIVEADMINIS = 33;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_administra;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // A missing or zero userId extra falls back to the id saved in preferences.
        userId = getIntent().getLongExtra("userId", 0);
        if (userId == 0) {
            userId = (Long) SPUtils.getParam(this, "userId", 0L);
        }
        zResult = new ArrayList<>();
        type = getIntent().getStringExtra("type");
        courseUserId = getIntent().getLongExtra("courseIdInt", 0);
        // The caller's list arrives under "result" inside the "bunder" bundle and is shown before
        // any network reply.
        Bundle bundle = getIntent().getBundleExtra("bunder");
        if (bundle != null) {
            resultBeans = (ArrayList<AdmResp.ResultBean>) bundle.getSerializable("result");
            zResult.addAll(resultBeans);
        }


        TitleLeftHelper titleLeftHelper = null;
        switch (type) {
            case "管理":
                titleLeftHelper = new TitleLeftHelper(this, "直播间管理员");
                adm_tv.setText("微信邀请管理员");
                break;
            case "嘉宾":
                titleLeftHelper = new TitleLeftHelper(this, "管理嘉宾");
                adm_tv.setText("微信邀请直播嘉宾");
                break;
        }
        // The title bar's add button opens AddGuestActivity with the course id and the type.
        TextView tv_addCourse = titleLeftHelper.getTv_addCourse();
        tv_addCourse.setVisibility(View.VISIBLE);
        tv_addCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("courseId", courseUserId);
                bundle.putString("type", type);
                AddGuestActivity.startActivity(LiveAdministrationActivity.this, bundle);
            }
        });
        // Must run before the query below, because okResp calls notifyDataSetChanged on
        // admAdapter.
        initListView();

        // Only managers are queried here; the guest list starts from the passed-in entries.
        switch (type) {
            case "管理":
                FansFollowReq fansFollowReq = new FansFollowReq();
                fansFollowReq.setUserId(userId);
                OkHttpUtils.getInstance().post(this, "/course/searchLiveAdmin.json", fansFollowReq, this);
                break;
            case "嘉宾":

                break;
        }
    }

    public static void startActivity(Activity activity, String type, long couserid, Bundle bundle, long userId) {
        Intent intent = new Intent(activity, LiveAdministrationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("courseIdInt", couserid);
        intent.putExtra("bunder", bundle);
        intent.putExtra("userId", userId);
        activity.startActivityForResult(intent, LIVEADMINIS);
    }

    @OnClick(R.id.adm_tv)
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 55: the list is emptied first so the reply refills it rather than adding to
        // old rows. For guests, okResp then adds the passed-in guests followed by the server's: 2
        // passed in and 3 returned give 5 rows.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 55:
                    zResult.clear();
                    admAdapter.notifyDataSetChanged();
                    if (type.equals("嘉宾")) {
                        HomeFollReq homeFollReq = new HomeFollReq();
                        homeFollReq.setCourseId(courseUserId);
                        homeFollReq.setUserId(userId);
                        OkHttpUtils.getInstance().post(this, "/course/searchGuests.json", homeFollReq, this);
                    } else {
                        FansFollowReq fansFollowReq = new FansFollowReq();
                        fansFollowReq.setUserId(userId);
                        OkHttpUtils.getInstance().post(this, "/course/searchLiveAdmin.json", fansFollowReq, this);
                    }


                    break;
            }
        }
    }

    /**
     * Long-pressing a row opens the delete popup. In guest mode row 0 never opens it; in manager
     * mode every row does.
     */
    private void initListView() {
        admAdapter = new AdmAdapter(this, zResult, R.layout.adapter_adm, type);
        adm_listview.setAdapter(admAdapter);
        adm_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (type.equals("嘉宾")) {
                    if (i != 0)
                        showPopupWindow2(view, i);
                } else {
                    showPopupWindow2(view, i);
                }

                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    /**
     * position is the row's index in zResult. It selects the entry whose id is sent for deletion
     * and which is removed afterwards.
     */
    private void showPopupWindow2(View view, int position) {

        //PopupWindow浮动下拉框布局
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_layout2, null);

        // Width is 74.11 dp converted to pixels and height wraps its content. Passing true makes
        // the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(popupView, DisplayUtil.dip2px(this, 74.11f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // The background is set together with outside-touchable, so a touch outside the popup
        // closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Shown below the row, shifted right by half the row width minus 50 px and up 50 px; a 720
        // px row gives an x offset of 310.
        popupWindow.showAsDropDown(view, view.getWidth() / 2 - 50, -50);

        //删除
        popupView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();


                SetLiveReq setLiveReq = new SetLiveReq();
                // The bean is captured before the request, so remove(bean) drops that entry even
                // if rows move before the reply.
                final AdmResp.ResultBean bean = zResult.get(position);
                setLiveReq.setId(bean.getId());
                OkHttpUtils.getInstance().post(LiveAdministrationActivity.this, "/course/deletePermission.json", setLiveReq, new HttpListener() {
                    @Override
                    public void okResp(BaseResp baseResp) {
                        if (baseResp.isSuccess()) {
                            setResult(Activity.RESULT_OK);
                            zResult.remove(bean);
                            admAdapter.notifyDataSetChanged();
                        }
                    }
                });


            }
        });
        //取消
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Handles both list queries. Deletion replies go to their own listener instead.
     */
    @Override
    public void okResp(BaseResp resp) {

        // Responses are routed by request URL. Parse errors are caught: the manager list stays as
        // it was, and the guest list falls back to the guests passed in.
        switch (resp.getUrl()) {
            case "/course/searchLiveAdmin.json":

                if (resp.isSuccess()) {
                    try {
                        AdmResp admResp = JsonUtil.getObj(resp.getData(), AdmResp.class);
                        if (admResp != null) {
                            ArrayList<AdmResp.ResultBean> result = admResp.getResult();

                            // Manager rows are appended to zResult, which onActivityResult empties
                            // before a reload.
                            zResult.addAll(result);
                            admAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }

                }


                break;
            case "/course/searchGuests.json":
                if (resp.isSuccess()) {
                    try {
                        AdmResp admResp = JsonUtil.getObj(resp.getData(), AdmResp.class);
                        if (admResp != null) {
                            ArrayList<AdmResp.ResultBean> result = admResp.getResult();
                            // Guest rows are rebuilt as the passed-in guests followed by the
                            // server's guests.
                            if (resultBeans != null) {
                                zResult.addAll(resultBeans);
                            }
                            zResult.addAll(result);
                            admAdapter.notifyDataSetChanged();
                            setResult(Activity.RESULT_OK);
                        }
                    } catch (Exception e) {
                        // On a parse error the list is reset to just the passed-in guests.
                        zResult.clear();
                        if (resultBeans != null) {
                            zResult.addAll(resultBeans);
                        }
                        admAdapter.notifyDataSetChanged();
                    }
                }


                break;
        }


    }

}
