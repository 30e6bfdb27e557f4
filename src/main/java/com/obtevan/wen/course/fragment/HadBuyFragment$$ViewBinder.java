package com.obtevan.wen.course.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.weight.refresh.WReclerView;

/**
 * Binds HadBuyFragment's refresh layout and its list view for ButterKnife. bind finds each one by
 * id in source and casts it into the matching field, throwing if either id is missing.
 */
public class HadBuyFragment$$ViewBinder<T extends com.obtevan.wen.course.fragment.HadBuyFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.sk_swrefresh, "field 'swiperefresh'");
        target.swiperefresh = (SwipeRefreshLayout) finder.castView(view, R.id.sk_swrefresh, "field 'swiperefresh'");
        view = (View) finder.findRequiredView(source, R.id.sk_recler, "field 'sk_recler'");
        target.sk_recler = (WReclerView) finder.castView(view, R.id.sk_recler, "field 'sk_recler'");
    }

    /**
     * Nulls both fields so the fragment drops its view references after unbinding.
     */
    @Override public void unbind(T target) {
        target.swiperefresh = null;
        target.sk_recler = null;
    }
}
