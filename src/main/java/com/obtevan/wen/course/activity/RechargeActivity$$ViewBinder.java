/*
 * Connects the activity's swipe layout and grid fields to their layout views. bind looks up each
 * view by id in the source and casts it to the field's type. unbind sets both fields back to null
 * so the activity no longer holds the views.
 */
package com.obtevan.wen.course.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.weight.refresh.WReclerView;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error that names the quoted field when the layout has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.recharge_swipelayout, "field 'mRechargeSwipelayout'");
    target.mRechargeSwipelayout = (SwipeRefreshLayout) finder.castView(view, R.id.recharge_swipelayout, "field 'mRechargeSwipelayout'");
    view = finder.findRequiredView(source, R.id.recharge_gridView, "field 'mRechargeGridView'");
    target.mRechargeGridView = (WReclerView) finder.castView(view, R.id.recharge_gridView, "field 'mRechargeGridView'");
  }

  @Override
  public void unbind(T target) {
    target.mRechargeSwipelayout = null;
    target.mRechargeGridView = null;
  }
}
