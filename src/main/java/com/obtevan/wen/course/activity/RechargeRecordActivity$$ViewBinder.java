/*
 * Connects the record screen's three view fields, the swipe layout, the record list and the total
 * text, to their layout views by id, casting each to its field's type. unbind sets all three
 * fields to null. A missing id stops bind with an error naming the quoted field.
 */
package com.obtevan.wen.course.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.weight.refresh.WReclerView;

public class RechargeRecordActivity$$ViewBinder<T extends RechargeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipelayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipelayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView_record_recharge, "field 'xRecyclerView'");
    target.xRecyclerView = (WReclerView) finder.castView(view, R.id.listView_record_recharge, "field 'xRecyclerView'");
    // The total text is bound last; okResp writes the summed gold into it.
    view = finder.findRequiredView(source, R.id.tv_recharge_record, "field 'mTvRechargeRecord'");
    target.mTvRechargeRecord = (TextView) finder.castView(view, R.id.tv_recharge_record, "field 'mTvRechargeRecord'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.xRecyclerView = null;
    target.mTvRechargeRecord = null;
  }
}
