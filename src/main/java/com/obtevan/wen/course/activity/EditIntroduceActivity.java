/*
 * Fills two EditTexts from the EditIntroduceBean in the intent. The title bar's right-hand button
 * posts the course id with the trimmed title and content as JSON through OkHttpUtils, and this
 * activity is the response handler. okResp copies the same trimmed text into the bean only after
 * the server accepts it.
 */
package com.obtevan.wen.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.bean.EditIntroduceBean;
import com.obtevan.wen.course.bean.request.UpdateCourseReq;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;

/**
 * Edits a course's title and introduction. Saved, it returns the changed bean as
 * "editIntroduceBean" under request code 99, after which the detail page reloads.
 */
public class EditIntroduceActivity extends BaseActivity {
    /**
     * The same key is used for the incoming and the returned extra, so the caller reads the result
     * under the name it sent.
     */
    private static final String INTRODUCEBEAN = "editIntroduceBean";
    private EditIntroduceBean bean;
    private EditText title;
    private EditText content;

    public static void start(Activity activity, EditIntroduceBean bean) {
        Intent intent = new Intent(activity, EditIntroduceActivity.class);
        // The bean goes in as a Parcelable, so this screen edits its own copy, not the caller's
        // object.
        intent.putExtra(INTRODUCEBEAN, bean);
        activity.startActivityForResult(intent, 99);
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_edit_introduce;
    }

    @Override
    public void init() {
        // Null if started without the extra, and the setText calls below would then throw; use
        // start().
        bean = getIntent().getParcelableExtra(INTRODUCEBEAN);
        title = (EditText) findViewById(R.id.et_edit_title);
        content = (EditText) findViewById(R.id.et_edit_content);
        title.setText(bean.getTitle());
        content.setText(bean.getContent());
        TitlerWhiteHelper titler = new TitlerWhiteHelper(this, "编辑课程");
        titler.getRightText().setText("完成");
        titler.getRightText().setVisibility(View.VISIBLE);
        titler.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the title is required: an all-space title is empty after trim, while empty
                // content is allowed.
                if (title.getText().toString().trim().isEmpty()) {
                    ToastUtil.toast(EditIntroduceActivity.this, "课程标题不能为空");
                    return;
                }
                UpdateCourseReq req = new UpdateCourseReq();
                req.setId(bean.getId());
                req.setTitle(title.getText().toString().trim());
                req.setContent(content.getText().toString().trim());
                // This activity is passed as the callback, so the server's reply arrives in
                // okResp.
                OkHttpUtils.getInstance().postString(EditIntroduceActivity.this, "/course/updateCourse.json", JsonUtil.toString(req), EditIntroduceActivity.this);
            }
        });
    }

    @Override
    public void okResp(BaseResp resp) {
        // On failure the screen stays open with the server's message shown, so the user can try
        // again.
        if (resp.isSuccess()) {
            // The bean changes only after success, so a failed save never hands back edited text.
            bean.setTitle(title.getText().toString().trim());
            bean.setContent(content.getText().toString().trim());
            ToastUtil.toast(this, "修改成功");
            // RESULT_OK with the updated bean; leaving by Back instead leaves the default
            // RESULT_CANCELED with no extra.
            setResult(RESULT_OK, new Intent().putExtra(INTRODUCEBEAN, bean));
            finish();
        } else {
            ToastUtil.toast(this, resp.getMessage());
        }
    }
}
