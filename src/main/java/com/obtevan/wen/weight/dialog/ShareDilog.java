/*
 * Builds a share sheet anchored to the bottom of the screen. Its title, text, picture and target
 * address are fixed when it is constructed. The two public constructors derive these values, one
 * from a course bean and one from a live session, and both pass them to the private constructor.
 * The private constructor inflates the layout and wires every button to onClick. Tapping a
 * platform starts a ShareAction whose callback shows a toast on the activity, and every tap ends
 * with the sheet dismissed.
 */
package com.obtevan.wen.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.bean.EditIntroduceBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares a room (kind 0), a course (kind 1) or a live to WeChat, moments, QQ or Weibo.
 */
public class ShareDilog extends Dialog implements View.OnClickListener {
    private static final String SHARE_URL = "http://live-share.example/";
    private final Activity activity;
    private final String title, text, pic, url;

    /**
     * The context is cast to Activity, so it must be one. A null content falls back to the title
     * as the share text. Kind 0 links the room page by the bean's user id, and any other kind, not
     * only 1, links the course page by the bean's id.
     */
    public ShareDilog(Context context, EditIntroduceBean bean, int kind) {
        this((Activity) context, bean.getTitle(), bean.getContent() == null ? bean.getTitle() : bean.getContent(), bean.getPic(),
                SHARE_URL + (kind == 0 ? "room/index.html?" + bean.getUserId() : "course/index.html?" + bean.getId()));
    }

    public ShareDilog(Activity activity, long masterId, String imgUrl, String content, String historyId) {
        // The live address joins masterId and historyId with a dash. For example, 12 and 345 give
        // "live/index.html?12-345" after the base. The content is used as both title and text.
        this(activity, content, content, imgUrl, SHARE_URL + "live/index.html?" + masterId + "-" + historyId);
    }

    private ShareDilog(Activity activity, String title, String text, String pic, String url) {
        super(activity, R.style.comm_dialog_style);
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.pic = pic;
        this.url = url;
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        // All five buttons share one listener, and onClick tells them apart by id.
        for (int id : new int[]{R.id.share_weixin, R.id.share_pengyou, R.id.share_qq, R.id.share_weibo, R.id.share_cancel}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        SHARE_MEDIA platform;
        switch (v.getId()) {
            case R.id.share_weixin:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_pengyou:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.share_weibo:
                platform = SHARE_MEDIA.SINA;
                break;
            default:
                // share_cancel, and any id not listed above, only closes the sheet.
                dismiss();
                return;
        }
        new ShareAction(activity).setPlatform(platform).withTitle(title).withText(text).withTargetUrl(url)
                .withMedia(new UMImage(activity, pic)).setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtil.toast(activity, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUtil.toast(activity, "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtil.toast(activity, "分享取消");
                    }
                }).share();
        // The sheet closes as soon as the share starts. The result toasts arrive later through the
        // activity, so they do not depend on this dialog staying open.
        dismiss();
    }
}
