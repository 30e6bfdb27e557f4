/*
 * Lists people, each with an add button. Tapping the button asks the server to make that person a
 * guest or an admin, depending on type. The adapter is its own HttpListener, so both posts return
 * to okResp. On success okResp sets RESULT_OK on the hosting AddGuestActivity and closes it;
 * otherwise it toasts the server's message.
 */
package com.obtevan.wen.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommAdapter;
import com.obtevan.wen.adapter.ViewHolder;
import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.activity.AddGuestActivity;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.MySelfResp;
import com.obtevan.wen.model.http_resquest.SelectLIveReq;

import java.util.List;

public class AddGuestAdapter extends CommAdapter<MySelfResp.Person> implements HttpListener {
    private long courseId;
    /**
     * Compared with the literal "嘉宾" on each tap; any other value takes the admin path. It must
     * not be null, because equals is called on it.
     */
    private String type;
    private long userId;

    public AddGuestAdapter(Context context, List<MySelfResp.Person> data, int itemLayoutId, long courseId, String type) {
        super(context, data, itemLayoutId);
        this.courseId = courseId;
        this.type = type;
        // Read once from stored preferences, defaulting to 0 when no user id is saved. Only the
        // admin request uses it.
        userId = (long) SPUtils.getParam(context, "userId", 0L);
    }

    @Override
    public void convert(ViewHolder holder, final MySelfResp.Person person) {
        holder.setImageRound(R.id.add_img, person.getHeadPic());
        holder.setText(R.id.add_name, person.getNickName());
        holder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guest request carries courseId and the target user. The admin request
                // carries the target user and the stored userId, but no courseId.
                if (type.equals("嘉宾")) {
                    SelectLIveReq liveReq = new SelectLIveReq();
                    liveReq.setCourseId(courseId);
                    liveReq.setTargetId(person.getUserId());
                    OkHttpUtils.getInstance().post(context, "/course/createGuest.json", liveReq, AddGuestAdapter.this);
                } else {
                    SelectLIveReq liveReq = new SelectLIveReq();
                    liveReq.setTargetId(person.getUserId());
                    liveReq.setUserId(userId);
                    OkHttpUtils.getInstance().post(context, "/course/createAdmin.json", liveReq, AddGuestAdapter.this);
                }
            }
        });

    }

    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()) {
            case "/course/createGuest.json":
                // The cast requires the adapter's context to be an AddGuestActivity. Both paths
                // handle their reply the same way.
                if (resp.isSuccess()) {
                    ((AddGuestActivity) context).setResult(Activity.RESULT_OK);
                    ((AddGuestActivity) context).finish();
                } else {
                    ToastUtil.toastSucess(context, resp.getMessage());
                }
                break;
            case "/course/createAdmin.json":
                if (resp.isSuccess()) {
                    ((AddGuestActivity) context).setResult(Activity.RESULT_OK);
                    ((AddGuestActivity) context).finish();
                } else {
                    ToastUtil.toastSucess(context, resp.getMessage());
                }
                break;
        }
    }
}
