/*
 * Connects CashActivity to its layout: bind looks up seven views in the given source by id, casts
 * each to the type of the matching field on the target and stores it there, and unbind sets the
 * same seven fields back to null. The next-step view also gets a click listener that forwards to
 * the target's onClick.
 */
package com.obtevan.wen.course.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class CashActivity$$ViewBinder<T extends CashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout without one of these ids fails here with the
    // quoted field name in the message rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_cash_num, "field 'mTvCashNum'");
    target.mTvCashNum = finder.castView(view, R.id.tv_cash_num, "field 'mTvCashNum'");
    view = finder.findRequiredView(source, R.id.ed_money_cash, "field 'mEdMoneyCash'");
    target.mEdMoneyCash = finder.castView(view, R.id.ed_money_cash, "field 'mEdMoneyCash'");
    view = finder.findRequiredView(source, R.id.tv_enter_cash, "field 'mTvEnterCash'");
    target.mTvEnterCash = finder.castView(view, R.id.tv_enter_cash, "field 'mTvEnterCash'");
    view = finder.findRequiredView(source, R.id.tv_commission_cash, "field 'mTvCommissionCash'");
    target.mTvCommissionCash = finder.castView(view, R.id.tv_commission_cash, "field 'mTvCommissionCash'");
    view = finder.findRequiredView(source, R.id.ed_account_cash, "field 'mEdAccountCash'");
    target.mEdAccountCash = finder.castView(view, R.id.ed_account_cash, "field 'mEdAccountCash'");
    view = finder.findRequiredView(source, R.id.ed_name_cash, "field 'mEdNameCash'");
    target.mEdNameCash = finder.castView(view, R.id.ed_name_cash, "field 'mEdNameCash'");
    view = finder.findRequiredView(source, R.id.tv_next_cash, "field 'mTvNextCash' and method 'onClick'");
    target.mTvNextCash = finder.castView(view, R.id.tv_next_cash, "field 'mTvNextCash'");
    // The debouncing listener filters rapid repeated clicks before they reach onClick, which is
    // where the withdrawal requests are sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvCashNum = null;
    target.mEdMoneyCash = null;
    target.mTvEnterCash = null;
    target.mTvCommissionCash = null;
    target.mEdAccountCash = null;
    target.mEdNameCash = null;
    target.mTvNextCash = null;
  }
}
