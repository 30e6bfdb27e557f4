/*
 * Shows a bottom popup with album, camera and cancel choices, and on a choice launches
 * PickImageActivity with the request code and PickImageOption stored by the last showPopWindow
 * call. showPopWindow must therefore run before any click arrives. The popup view is inflated and
 * wired once, and later calls only store new arguments and show the same window again. Crop mode
 * turns off multi-select and passes the crop output size.
 */
package com.obtevan.wen.community.ui.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;

public class PickImageHelperPopupWindow implements View.OnClickListener {
    private static PickImageHelperPopupWindow single = null;

    private int requestCode;
    private PickImageOption option;
    private View popView;
    private PopupWindow popupWindow;
    private RelativeLayout layout_shadow;
    private Activity activity;

    /**
     * 获取图片
     *
     * @param activity
     * @param argView     弹出位置参照的View
     * @param requestCode 请求代码
     */
    public void showPopWindow(Activity activity, View argView, int requestCode, PickImageOption option) {
        //创建popWindows
        this.requestCode = requestCode;
        // These fields are overwritten on every call, so the reused popup's clicks act on the
        // latest activity, request code and option.
        this.option = option;
        this.activity = activity;
        // Only the first call inflates the layout and sets the listeners; later calls skip
        // straight to showing.
        if (popView == null && popupWindow == null) {
            popView = LayoutInflater.from(activity).inflate(R.layout.o_layout_topic_popwindow2, null, false);
            // The last argument makes the window focusable.
            popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

            layout_shadow = (RelativeLayout) popView.findViewById(R.id.layout_shadow);
            TextView textView_photo = (TextView) popView.findViewById(R.id.textView_photo);
            TextView textView_Camera = (TextView) popView.findViewById(R.id.textView_Camera);
            TextView textView_cancel = (TextView) popView.findViewById(R.id.textView_cancel);
            textView_photo.setOnClickListener(this);
            textView_Camera.setOnClickListener(this);
            textView_cancel.setOnClickListener(this);
            // A tap on the shadow area around the choices dismisses the popup, the same as cancel.
            layout_shadow.setOnClickListener(this);
        }
        // Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that holds
        // argView.
        popupWindow.showAtLocation(argView, Gravity.BOTTOM, 0, 0);
    }

    public static class PickImageOption {

        public int titleResId = R.string.choose; // 标题
        public boolean multiSelect = true; // 是否多选
        public int multiSelectMaxCount = 9; // 多选数量
        public boolean crop = false; // 裁剪
        public int cropOutputImageWidth = 720; // 裁剪宽度
        public int cropOutputImageHeight = 720; // 裁剪高度
        /**
         * Evaluated once when an option is created: a name from StringUtil.get32UUID plus .jpg in
         * temp storage, so every pick made with the same option writes to the same path.
         */
        public String outputPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }

    @Override
    public void onClick(View v) {
        // 来源：1 相册，2 相机
        switch (v.getId()) {
            case R.id.textView_photo:
                popupWindow.dismiss();
                // Without crop, the album keeps the option's multi-select flag and maximum count;
                // with crop, it passes false and a count of 1 along with the crop width and
                // height.
                if (!option.crop) {
                    PickImageActivity.start(activity, requestCode, 1, option.outputPath, option.multiSelect, option.multiSelectMaxCount, false, false, 0, 0);
                } else {
                    PickImageActivity.start(activity, requestCode, 1, option.outputPath, false, 1, false, true, option.cropOutputImageWidth, option.cropOutputImageHeight);
                }
                break;
            case R.id.textView_Camera:
                popupWindow.dismiss();
                if (!option.crop) {
                    // The camera passes a count of 1 even when multiSelect is true.
                    PickImageActivity.start(activity, requestCode, 2, option.outputPath, option.multiSelect, 1, false, false, 0, 0);
                } else {
                    PickImageActivity.start(activity, requestCode, 2, option.outputPath, false, 1, false, true, option.cropOutputImageWidth, option.cropOutputImageHeight);
                }
                break;
            // Cancel and the shadow area share this case.
            case R.id.textView_cancel:
            case R.id.layout_shadow:
                popupWindow.dismiss();
                break;
        }
    }
}
