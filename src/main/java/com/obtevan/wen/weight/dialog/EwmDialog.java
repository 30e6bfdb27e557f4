/*
 * Shows a centered, dimmed dialog with an image loaded from a URL and a name below it. init
 * injects the views with ButterKnife, sizes the window and fills both views before setting the
 * content.
 */
package com.obtevan.wen.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.ImageLoaderUtils;

public class EwmDialog extends Dialog{
    private Context context;
    @Bind(R.id.dialog_ewm)
     ImageView dialog_ewm;
    @Bind(R.id.tv_livename)
    TextView tv_livename;
    private String imgUrl,liveName;

    /**
     * With only a context, the platform's default dialog theme is used and no name is supplied.
     */
    public EwmDialog (Context context) {
        super(context);
        this.context=context;
        this.imgUrl=imgUrl;
        init();
    }

    public EwmDialog (Context context, int theme,String imgUrl,String liveName) {
        super(context, theme);
        this.context=context;
        this.imgUrl=imgUrl;
        this.liveName=liveName;
        init();
    }

    private void init() {
        final View view = View.inflate(context, R.layout.dialog_ewm, null);
        // Binding must happen before the fields are used below, or they would still be null.
        ButterKnife.bind(this, view);
        Window window = getWindow();
        // The padding is a fixed 85 pixels per side, not scaled to screen width as in the other
        // dialogs.
        window.getDecorView().setPadding(85,0,85,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        // The image loads only for a non-empty URL, using the default resource as its display
        // option.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoaderUtils.displayImage(imgUrl, dialog_ewm, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.default_boy));
        }
        tv_livename.setText(liveName);

        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

}
