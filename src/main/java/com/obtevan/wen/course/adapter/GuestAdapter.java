/*
 * Binds a list of course host and guest profiles, each row showing avatar, role label, name and
 * introduction, plus either a follow button or an edit icon chosen by the shared result field.
 * Tapping follow on an unfollowed row posts the follow request directly, while an already-followed
 * row first asks for confirmation in showCustomDialog before posting the unfollow. Tapping edit
 * opens showDialog, which saves the new introduction to a course endpoint for row 0 and to a
 * permission endpoint for other rows. Each successful response updates the row's bean and redraws
 * the whole list, and changes to row 0's follow state are also reported through the ClickFocus
 * callback.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommAdapter;
import com.obtevan.wen.adapter.ViewHolder;
import com.obtevan.wen.common.baserx.RxBus;
import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.StringUtil;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.bean.request.UpdateCourseReq;
import com.obtevan.wen.course.weight.dialog.EditorDialog;
import com.obtevan.wen.live.util.log.LogUtil;
import com.obtevan.wen.model.http_response.AdmResp;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.JieshaoReq;
import com.obtevan.wen.model.http_resquest.SpaceReq;
import com.obtevan.wen.weight.dialog.CustomDialog;

import java.util.List;

/**
 * Lists the host and guests of course courseIdInt; row 0 is always treated as the host. The follow,
 * unfollow and profile-update requests each answer to their own listener.
 */
public class GuestAdapter extends CommAdapter<AdmResp.ResultBean> implements HttpListener {
    //显示主持人和嘉宾简介
    private int maxLenght;
    private int result = -1; //为0时显示编辑按钮,否则显示关注按钮
    private boolean isFirst;
    private Context context;
    /**
     * Optional listener that stays null until setClickFocus is called; every use checks it for
     * null first.
     */
    private ClickFocus clickFocus;
    /**
     * Course id sent with the host introduction update; guest updates use each bean's own id
     * instead.
     */
    private long courseIdInt;

    /**
     * 主持人关注状态变化的回调
     */
    public interface ClickFocus {
        /**
         * Receives true after row 0 is followed and false after it is unfollowed; no other row
         * triggers it.
         */
        void clikFocus(boolean isFocus);

    }

    public void setClickFocus(ClickFocus clickFocus) {
        this.clickFocus = clickFocus;
    }

    public GuestAdapter(Context context, List<AdmResp.ResultBean> mDatas, int itemLayoutId, long courseId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.courseIdInt = courseId;
    }

    /**
     * Runs for every row the list binds, so each branch sets both the background and the text of
     * the follow view and both visibilities, overwriting whatever a reused view held before.
     */
    @Override
    public void convert(final ViewHolder holder, final AdmResp.ResultBean item) {
        holder.setImageRound(R.id.img_head, item.getHeadPic());
        if (holder.getmPosition() == 0) {
            holder.setText(R.id.tv_people_type, "主持人");
        } else {
            holder.setText(R.id.tv_people_type, "嘉宾");
        }
        //默认显示名字
        holder.setText(R.id.tv_name, item.getRoleName());
        //设置关注和编辑状态,
        final TextView focusView = (TextView) holder.getView(R.id.tv_focus);
        final ImageView editView = (ImageView) holder.getView(R.id.iv_bianji);
        //默认显示内容
        holder.setText(R.id.tv_content, item.getRoleDetail());
        if (item.isFocu()) {
            focusView.setBackground(context.getResources().getDrawable(R.drawable.shape_c1c1c1_px30));
            focusView.setText("已关注");
        } else {
            focusView.setBackground(context.getResources().getDrawable(R.drawable.shape_f55f00_control));
            focusView.setText("关注");
        }
        // With the initial -1, rows show the follow button until setResult(0) is called.
        if (result == 0) {
            focusView.setVisibility(View.GONE);
            editView.setVisibility(View.VISIBLE);
        } else { //否则显示关注按钮
            focusView.setVisibility(View.VISIBLE);
            editView.setVisibility(View.GONE);
        }
        //关注的点击事件
        focusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current user id comes from shared preferences and falls back to 0 when none
                // is saved; it is sent as the follower, with the row's user as the target.
                long userId = (Long) SPUtils.getParam(context, "userId", 0L);
                SpaceReq spaceReq = new SpaceReq();
                spaceReq.setUserId(userId);
                spaceReq.setTargetId(item.getUserId());
                if (item.isFocu()) {  //取消关注的网络请求
                    // The position is captured now and passed along, so the unfollow callback
                    // compares this stored value with 0.
                    showCustomDialog(item, holder.getmPosition(), spaceReq);
                } else { //关注的网络请求
                    OkHttpUtils.getInstance().post(context, "/focusUser/insert.json", spaceReq, new HttpListener() {
                        @Override
                        public void okResp(BaseResp baseResp) {
                            if (baseResp.isSuccess()) {
                                // The position is read again when the response arrives to decide
                                // whether the host callback fires.
                                if (holder.getmPosition() == 0 && clickFocus != null) {
                                    clickFocus.clikFocus(true);
                                }
                                LogUtil.e("log", "关注成功");
                                // The bean is marked followed before restyling so the next check
                                // picks the followed style; notifyDataSetChanged then rebinds
                                // every row from the beans.
                                item.setFocu(true);
                                if (item.isFocu()) {
                                    focusView.setBackground(context.getResources().getDrawable(R.drawable.shape_c1c1c1_px30));
                                    focusView.setText("已关注");
                                } else {
                                    focusView.setBackground(context.getResources().getDrawable(R.drawable.shape_f55f00_control));
                                    focusView.setText("关注");
                                }
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, baseResp.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        //编辑的点击事件
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(holder, item);
            }
        });
    }

    private void showDialog(final ViewHolder holder, final AdmResp.ResultBean item) {
        // The dialog starts from the text currently shown in the row, trimmed, rather than from
        // the bean, and is given 300 as its length setting.
        final EditorDialog editorDialog = new EditorDialog(context, "编辑介绍", ((TextView) holder.getView(R.id.tv_content)).getText().toString().trim());
        editorDialog.getEt().setHint("请输入介绍内容");
        maxLenght = 300;
        editorDialog.setLenght(maxLenght);
        editorDialog.show();
        editorDialog.setClickListener(new EditorDialog.ClickListener() {
            @Override
            public void clickRight(final String string) {
                // Empty input only shows a toast and sends nothing, leaving the dialog open.
                if (StringUtil.isEmpty(string)) {
                    ToastUtil.toastSucess(context, "介绍内容不能为空");
                } else {
                    // The text and item are updated locally only after the server reports a
                    // successful save; a failure just shows the server message.
                    editorDialog.dismiss();
                    HttpListener saveListener = new HttpListener() {
                        @Override
                        public void okResp(BaseResp baseResp) {
                            if (baseResp.isSuccess()) {
                                holder.setText(R.id.tv_content, string);
                                item.setRoleDetail(string);
                                notifyDataSetChanged();
                            } else {
                                ToastUtil.toast(context, baseResp.getMessage());
                            }
                        }
                    };
                    // Row 0 is the host, whose introduction is saved on the course record and sent
                    // as a JSON string; guest rows update their own permission record by bean id
                    // through a regular post.
                    if(holder.getmPosition() == 0) {
                        UpdateCourseReq req = new UpdateCourseReq();
                        req.setId(courseIdInt);
                        req.setTeacherDetail(string);
                        OkHttpUtils.getInstance().postString(context,"/course/updateCourse.json", JsonUtil.toString(req),saveListener);
                    }else {
                        JieshaoReq req = new JieshaoReq();
                        req.setId(item.getId());
                        req.setDetail(string);
                        OkHttpUtils.getInstance().post(context, "/course/updatePermission.json", req, saveListener);
                    }
                }
            }
        });
    }


    private void showCustomDialog(final AdmResp.ResultBean item, final int i, final SpaceReq spaceReq) {
        final CustomDialog customDialog = new CustomDialog(context, "确定要取消关注吗?", "取消", "确定", null, false);
        customDialog.show();
        customDialog.setClick(new CustomDialog.TextClickListener() {
            @Override
            public void setLeftClick() {
                // Cancelling only closes the dialog and leaves the follow state unchanged.
                customDialog.dismiss();
            }

            @Override
            public void setRightClick() {
                // Unfollow is applied locally and to the host callback only after the delete
                // request succeeds; a failure just shows the server message.
                OkHttpUtils.getInstance().post(context, "/focusUser/delete.json", spaceReq, new HttpListener() {
                    @Override
                    public void okResp(BaseResp baseResp) {
                        if (baseResp.isSuccess()) {
                            LogUtil.e("log", "取消成功");
                            item.setFocu(false);
                            if (i == 0 && clickFocus != null) {
                                clickFocus.clikFocus(false);
                            }
                            notifyDataSetChanged();
                            // Posted on the "FOLLOW" tag with -1 for RxBus subscribers.
                            RxBus.getInstance().post("FOLLOW", -1);
                        } else {
                            ToastUtil.toast(context, baseResp.getMessage());
                        }
                    }
                });
                // The dialog closes right after the request is sent, without waiting for the
                // response.
                customDialog.dismiss();
            }
        });
    }

    public int getResult() {
        return result;
    }

    /**
     * convert reads this only while binding, so a new value shows once rows are bound again.
     */
    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Dispatches on the request URL carried in the response; only the delete URL has handling,
     * logging success or toasting the server message, and the two update URLs do nothing.
     */
    @Override
    public void okResp(BaseResp baseResp) {
        switch (baseResp.getUrl()) {
            case "/focusUser/delete.json": {
                if (baseResp.isSuccess()) {
                    LogUtil.e("log", "取消成功");
                } else {
                    ToastUtil.toast(context, baseResp.getMessage());
                }
            }
            break;
            case "/course/updatePermission.json": {

            }
            break;
            case "/course/updateCourse.json": {

            }
            break;
        }
    }

}
