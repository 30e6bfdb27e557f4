/*
 * Connects CashRecordActivity to its layout: bind finds the refresh layout, the record list and
 * the total text by id, casts them to the field types and stores them on the target, and unbind
 * sets those three fields back to null. findRequiredView fails with the quoted field name if an id
 * is absent.
 */
package com.obtevan.wen.course.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class CashRecordActivity$$ViewBinder<T extends CashRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipelayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView_record_cash, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.listView_record_cash, "field 'xRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_cash_record, "field 'mTvCashRecord'");
    target.mTvCashRecord = finder.castView(view, R.id.tv_cash_record, "field 'mTvCashRecord'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.xRecyclerView = null;
    target.mTvCashRecord = null;
  }
}
