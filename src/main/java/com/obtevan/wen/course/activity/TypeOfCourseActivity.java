/*
 * Fetches the category tree from /category/listCategory.json, shows it, and returns the user's
 * choice to the caller. init sets up the title bar's right-hand confirm text and sends the
 * request. okResp groups second-level entries under their first-level parent and installs an
 * adapter. The confirm click reads the choice from that adapter and finishes with RESULT_OK.
 * Callers launch through startActivty and read "choiceString" and "categoryId" from the result
 * intent.
 */
package com.obtevan.wen.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.adapter.TypeCourseActivityListAdapter;
import com.obtevan.wen.course.bean.TypeCourseActivityBean;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper2;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.TypeCourseResp;
import com.obtevan.wen.model.http_resquest.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class TypeOfCourseActivity extends BaseActivity {


    @Bind(R.id.listView)
    ListView listView;
    /**
     * Null until the category request succeeds. OnClick treats null as "list not loaded yet".
     */
    public TypeCourseActivityListAdapter adapter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_type_of_course;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        TitlerWhiteHelper2 titlerWhiteHelper2 = new TitlerWhiteHelper2(this, "直播间分类");
        TextView rightText = titlerWhiteHelper2.getRightText();
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color._f55f00));
        rightText.setText("确定");

        // Sent after the title bar is ready; the list stays empty until okResp installs an
        // adapter.
        initType();
    }

    private void initType() {
        BaseReq baseReq = new BaseReq();
        OkHttpUtils.getInstance().post(this, "/category/listCategory.json", baseReq, this);
    }

    public static void startActivty(Activity activity) {
        Intent intent = new Intent(activity, TypeOfCourseActivity.class);
        // The caller's onActivityResult sees request code 77 for this screen.
        activity.startActivityForResult(intent, 77);
    }

    @OnClick(R.id.title_right_white)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_white:
                String choiceString = null;
                long categoryId = 0;
                // If the list never loaded, choiceString stays null and categoryId stays 0.
                if (null != adapter) {
                    choiceString = adapter.getChoiceString();
                    categoryId = adapter.getCategoryId();
                }
                // The prompt appears only when a list is loaded but nothing is chosen. With no
                // adapter, the screen still returns RESULT_OK carrying null and 0.
                if (choiceString == null && adapter != null) {
                    ToastUtil.toastSucess(this, "请选择一个分类");
                    return;
                }
                // The launching intent is reused as the result, so the result carries the original
                // extras alongside the two new ones.
                Intent intent = getIntent();
                intent.putExtra("choiceString", choiceString);
                intent.putExtra("categoryId", categoryId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()) {
            case "/category/listCategory.json":
                if (resp.isSuccess()) {
                    TypeCourseResp courseResp = JsonUtil.getObj(resp.getData(), TypeCourseResp.class);
                    List<TypeCourseActivityBean> listBean = new ArrayList<>();
                    List<TypeCourseResp.CourOne> oneList = courseResp.getOneLevel();
                    List<TypeCourseResp.CourTwo> twoList = courseResp.getTwoLevel();

                    // For each first-level entry, scans every second-level entry and keeps those
                    // whose parentId matches its id. Example: first-level ids 1 and 2 with
                    // second-level parents 1, 2, 1 give groups of two and one. A second-level
                    // entry whose parent matches no first-level id appears in no group. Group
                    // order follows the server's first-level list.
                    for (int i = 0; i < oneList.size(); i++) {
                        ArrayList<TypeCourseResp.CourTwo> twoArrayList = new ArrayList<>();
                        for (int j = 0; j < twoList.size(); j++) {
                            if (twoList.get(j).getParentId() == oneList.get(i).getId()) {
                                twoArrayList.add(twoList.get(j));
                            }
                        }
                        TypeCourseActivityBean bean = new TypeCourseActivityBean();
                        bean.setArrayList(twoArrayList);
                        bean.setTitle(oneList.get(i).getTitle());
                        bean.setPic(oneList.get(i).getPic());
                        listBean.add(bean);
                    }

                    // OnClick reads its choice from whichever adapter was installed last.
                    adapter = new TypeCourseActivityListAdapter(this, listBean);
                    listView.setAdapter(adapter);
                }
                break;
        }
    }
}
