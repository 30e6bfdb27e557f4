/*
 * Shows a QR-code image in a centered, focusable popup and dims the host activity's window while
 * it is open. getInstents returns one shared instance, created on first use. initPopupWindow
 * builds the popup if none is held, starts a 200 ms fade of the window alpha from 1.0 to 0.5, and
 * shows the popup. Dismissing it runs the reverse fade and clears the field.
 */
package com.obtevan.wen.course.helper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.ImageLoaderUtils;

/**
 * <pre>
 *     QRHlep: 二维码弹框
 * </pre>
 */

public class QRHlep {
    private PopupWindow popupWindow;
    private static QRHlep qrHlep;
    /**
     * The instance is created lazily on the first call, and every later call returns the same
     * object.
     */
    public static QRHlep getInstents(){
       if (qrHlep==null){
           qrHlep = new QRHlep();
       }
        return qrHlep;
    }

    /**
     * 显示二维码
     * @param parent  父容器
     * @param activity  当前activity
     * @param qrUrl 二维码地址
     */
    public void initPopupWindow(View parent,final Activity activity, String qrUrl) {
        // The popup is built when none is held. It is released on dismiss, so each later call
        // applies its own qrUrl and activity to the content and dismiss listener.
        if (null == popupWindow){
            LayoutInflater inflater = activity.getLayoutInflater();
            View contentView = inflater.inflate(R.layout.pipupwindow_qr, null);
            //初始化PopupWindow
            popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams
                    .WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.QRPop);
            ColorDrawable dw = new ColorDrawable(Color.WHITE);
            popupWindow.setBackgroundDrawable(dw);
            ImageView iv_qr = (ImageView) contentView.findViewById(R.id.iv_qr);
            ImageLoaderUtils.displayImage(qrUrl,iv_qr, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.default_boy));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //popupWindow隐藏时重置背景的alpha为1
                    showAnimator(false,activity).start();
                    popupWindow = null;
                }
            });
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false leaves the touch unconsumed, so it carries on to the content
                    // view's default handling.
                    return false;
                }
            });
        }

        // The dim fade starts just before showing. parent must be attached to a window for
        // showAtLocation to work.
        showAnimator(true,activity).start();
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置背景透明动画
     */
    private ValueAnimator showAnimator(boolean visible,final Activity activity) {
        ValueAnimator colorAnimator = null;
        if (visible) {
            colorAnimator = new ValueAnimator();
            // Showing fades from 1.0 to 0.5 and dismissing from 0.5 back to 1.0, each over the 200
            // ms set below.
            colorAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        } else {
            colorAnimator = new ValueAnimator();
            colorAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
        }

        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                // Each frame writes the animated value into the window alpha; halfway through the
                // show fade this is about 0.75.
                backgroundAlpha(alpha,activity);
            }
        });
        colorAnimator.setDuration(200);
        return colorAnimator;

    }

    /**
     * 背景透明度
     */
    private void backgroundAlpha(float alpha,Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha applies to the whole activity window and takes effect only once setAttributes
        // writes the params back.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
