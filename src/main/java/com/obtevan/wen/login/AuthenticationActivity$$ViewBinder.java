/*
 * Binds AuthenticationActivity's four view fields by numeric resource id. It also attaches
 * debounced click listeners to the two buttons, and each listener forwards to the activity's
 * onClick. findRequiredView throws, naming the field, when a view is missing, so the layout must
 * contain all four ids.
 */
package com.obtevan.wen.login;

import android.view.View;

public class AuthenticationActivity$$ViewBinder<T extends com.obtevan.wen.login.AuthenticationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * The single view variable is reused. Each button's listener is set right after that button is
     * found, before view is reassigned.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131231573, "field 'renzheng_bt' and method 'onClick'");
        target.renzheng_bt = finder.castView(view, 2131231573, "field 'renzheng_bt'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, 2131231578, "field 'yanzheng_phone'");
        target.yanzheng_phone = finder.castView(view, 2131231578, "field 'yanzheng_phone'");
        view = finder.findRequiredView(source, 2131231572, "field 'renzheng_bangding' and method 'onClick'");
        target.renzheng_bangding = finder.castView(view, 2131231572, "field 'renzheng_bangding'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, 2131231575, "field 'renzheng_code'");
        target.renzheng_code = finder.castView(view, 2131231575, "field 'renzheng_code'");
    }

    /**
     * Clearing the fields drops the activity's references to the views. After this, any access to
     * them before a new bind finds null.
     */
    @Override public void unbind(T target) {
        target.renzheng_bt = null;
        target.yanzheng_phone = null;
        target.renzheng_bangding = null;
        target.renzheng_code = null;
    }
}
