/*
 * Connects SignalActivity's layout to its fields and click handler through ButterKnife. bind looks
 * up each view by id and stores btn_queding, ll_top and iv_erweima in the target. It sends clicks
 * on btn_queding, iv_erweima and cancel to the single target.onClick. unbind clears the three
 * fields. SignalActivity.init reaches this binder through ButterKnife.bind(this).
 */
package com.obtevan.wen.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class SignalActivity$$ViewBinder<T extends SignalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description string when the id is absent, so every
        // id looked up here must exist in activity_signal.
        view = finder.findRequiredView(source, R.id.btn_queding, "field 'btn_queding' and method 'onClick'");
        target.btn_queding = finder.castView(view, R.id.btn_queding, "field 'btn_queding'");
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps reaches onClick
        // once rather than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_top = finder.castView((View) finder.findRequiredView(source, R.id.ll_top, "field 'll_top'"), R.id.ll_top, "field 'll_top'");
        view = finder.findRequiredView(source, R.id.iv_erweima, "field 'iv_erweima' and method 'onClick'");
        target.iv_erweima = finder.castView(view, R.id.iv_erweima, "field 'iv_erweima'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // cancel has no field; it is looked up only to attach the click handler.
        view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.btn_queding = null;
        target.ll_top = null;
        target.iv_erweima = null;
    }
}
