/*
 * Connects the swipe layout and the main list from the fragment's layout to the fragment's fields,
 * and clears them again. bind looks up each id in the given source and casts the view to its
 * field's type. unbind sets both fields back to null.
 */
package com.obtevan.wen.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.weight.VerticalSwipeRefreshLayout;
import com.obtevan.wen.weight.refresh.WReclerView;

public class RecommendFragment$$ViewBinder<T extends com.obtevan.wen.fragment.RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so both fields are
    // non-null once bind returns.
    view = (View) finder.findRequiredView(source, R.id.sk_swrefresh, "field 'swiperefresh'");
    target.swiperefresh = (VerticalSwipeRefreshLayout) finder.castView(view, R.id.sk_swrefresh, "field 'swiperefresh'");
    view = (View) finder.findRequiredView(source, R.id.sk_recler, "field 'sk_recler'");
    target.sk_recler = (WReclerView) finder.castView(view, R.id.sk_recler, "field 'sk_recler'");
  }

  @Override
  public void unbind(T target) {
    target.swiperefresh = null;
    target.sk_recler = null;
  }
}
