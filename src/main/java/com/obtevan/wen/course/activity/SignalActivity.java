/*
 * Lets the user pick one image, uploads it, and saves the uploaded URL for the course by posting
 * to /liveRoom/updateLiveRoom.json. Tapping iv_erweima opens a selector whose callback previews
 * the local file and starts an upload. The upload callback fills imgUrl, which btn_queding
 * requires before it sends the request built from courseId. The reply comes back through okResp,
 * which closes the screen on success. The selector also depends on onActivityResult being
 * forwarded to it, and uploadSeq ties each upload callback to the pick that started it.
 */
package com.obtevan.wen.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.ImagePhotoSelectUtil;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.common.util.UploadImgUtil;
import com.obtevan.wen.course.helper.TitleLeftHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.SetLiveReq;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;

import java.util.List;

public class SignalActivity extends BaseActivity {
    @Bind(R.id.btn_queding)
    TextView btn_queding;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.iv_erweima)
    ImageView iv_erweima;
    /**
     * Stays null until the latest upload callback fires. Until then, confirming shows the prompt
     * instead of posting.
     */
    private String imgUrl;
    /**
     * Counts picks. Each upload callback compares its captured value with this counter to tell
     * whether a newer pick has replaced it.
     */
    private int uploadSeq;
    public ImagePhotoSelectUtil imagePhotoSelectUtil;
    /**
     * Read from the "courseId" extra in init. It is 0 when the extra is absent, and the confirm
     * tap then sends nothing.
     */
    private long courseId;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_signal;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Uses the same key that start writes, so launching through start is what supplies a
        // non-zero id.
        courseId = getIntent().getLongExtra("courseId", 0);
        new TitleLeftHelper(this, "公众号二维码");
    }

    public static void start(Activity activity, long courseId) {
        Intent intent = new Intent(activity, SignalActivity.class);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    @OnClick({R.id.btn_queding, R.id.cancel, R.id.iv_erweima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_queding:
                // TextUtils.isEmpty covers both null and "". Taps before any pick, or while an
                // upload is still running, therefore show the prompt.
                if (TextUtils.isEmpty(imgUrl)) {
                    ToastUtil.toastSucess(this, "请选择二维码图片");
                    return;
                }
                // With courseId 0 the tap does nothing: no request is sent and the screen stays
                // open.
                if (courseId != 0) {
                    SetLiveReq req = new SetLiveReq();
                    req.setId(courseId);
                    req.setPublicCode(imgUrl);
                    String json = JsonUtil.toString(req);
                    // The activity passes itself as the listener, so the reply arrives in okResp
                    // under this same path.
                    OkHttpUtils.getInstance().postString(this, "/liveRoom/updateLiveRoom.json", json, this);
                }
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.iv_erweima:
                // A new selector is created on each tap. The field keeps the latest one so that
                // onActivityResult can forward results to it.
                imagePhotoSelectUtil = new ImagePhotoSelectUtil();
                imagePhotoSelectUtil.showSelector(this, ll_top, true, false, 1, new ImagePhotoSelectUtil.ImageInfoHelper() {
                    @Override
                    public void getImageInfos(List<PhotoInfo> imageInfos) {
                        // Assumes the callback list holds at least one entry. Only the first entry
                        // is previewed, but the whole list is handed to the upload and only
                        // urls.get(0) is kept.
                        LiveLog.loge("url  " + imageInfos.get(0).getAbsolutePath());
                        ImageLoaderUtils.displayImageLocalByOpt(imageInfos.get(0).getAbsolutePath(), iv_erweima, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.default_boy));
                        // Example: pick A gets seq 1 and pick B gets seq 2. If A's upload finishes
                        // after B has started, A's callback compares 1 with 2 and leaves imgUrl
                        // alone.
                        final int seq = ++uploadSeq;
                        // Clearing here means the previous pick's URL cannot be posted while the
                        // preview already shows the new image.
                        imgUrl = null;
                        UploadImgUtil.getInstance().uploadMoreImg(getApplicationContext(), "post/", imageInfos, new UploadImgUtil.UpLoadImgCallBack() {
                            @Override

                            public void callBackSuccess(List<String> urls) {
                                // This is set asynchronously. A confirm tap before the upload
                                // finishes sees null. Only the latest pick's upload is kept.
                                if (seq == uploadSeq) {
                                    imgUrl = urls.get(0);
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until iv_erweima is first tapped. The selector receives its picker result only
        // through this forwarding.
        if (imagePhotoSelectUtil != null) {
            imagePhotoSelectUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void okResp(BaseResp resp) {
        // Dispatches on the request path; replies for any other path are ignored.
        switch (resp.getUrl()) {
            case "/liveRoom/updateLiveRoom.json":
                // Both branches show the server's message, but only a success closes the screen.
                if (resp.isSuccess()) {
                    ToastUtil.toastSucess(this, resp.getMessage());
                    finish();
                } else {
                    ToastUtil.toastSucess(this, resp.getMessage());
                }
                break;
        }
    }
}
