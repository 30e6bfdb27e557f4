/*
 * Puts IncomeFragment's two views into its fields: bind finds each view by id and casts it into
 * the target field, and unbind sets both fields back to null.
 */
package com.obtevan.wen.course.fragment;

import android.view.View;

import com.obtevan.wen.R;

public class IncomeFragment$$ViewBinder<T extends com.obtevan.wen.course.fragment.IncomeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with this field text if the id is missing, so the inflated layout
        // must contain both ids.
        view = finder.findRequiredView(source, R.id.sk_swrefresh, "field 'swiperefresh'");
        target.swiperefresh = finder.castView(view, R.id.sk_swrefresh, "field 'swiperefresh'");
        view = finder.findRequiredView(source, R.id.sk_recler, "field 'sk_recler'");
        target.sk_recler = finder.castView(view, R.id.sk_recler, "field 'sk_recler'");
    }

    @Override
    public void unbind(T target) {
        target.swiperefresh = null;
        target.sk_recler = null;
    }
}
