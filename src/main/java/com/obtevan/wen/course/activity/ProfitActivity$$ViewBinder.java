/*
 * Binds ProfitActivity's ten view fields by id, casting each to its declared type. Seven of them
 * are tappable: the freeze detail link, the four rows and the two action labels. Each gets a
 * debouncing listener that forwards to the activity's one onClick, which switches on the view id.
 * unbind clears all ten fields.
 */
package com.obtevan.wen.course.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class ProfitActivity$$ViewBinder<T extends com.obtevan.wen.course.activity.ProfitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The activity only writes to the refresh container and the two gold labels, so they get no
    // listener.
    target.profit_swipe = finder.castView((View) finder.findRequiredView(source, R.id.profit_swipe, "field 'profit_swipe'"), R.id.profit_swipe, "field 'profit_swipe'");
    target.mTvGold = finder.castView((View) finder.findRequiredView(source, R.id.tv_gold, "field 'mTvGold'"), R.id.tv_gold, "field 'mTvGold'");
    target.mTvFreezeGold = finder.castView((View) finder.findRequiredView(source, R.id.tv_freeze_gold, "field 'mTvFreezeGold'"), R.id.tv_freeze_gold, "field 'mTvFreezeGold'");
    View view;
    // view is reused for each clickable view, so its field must be assigned and its listener
    // attached before the next lookup overwrites it. The lookup fails at bind time if the layout
    // lacks the id.
    view = finder.findRequiredView(source, R.id.tv_freeze_detail, "field 'mTvFreezeDetail' and method 'onClick'");
    target.mTvFreezeDetail = finder.castView(view, R.id.tv_freeze_detail, "field 'mTvFreezeDetail'");
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so a double tap does not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_income, "field 'mRlIncome' and method 'onClick'");
    target.mRlIncome = finder.castView(view, R.id.rl_income, "field 'mRlIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'mRlPay' and method 'onClick'");
    target.mRlPay = finder.castView(view, R.id.rl_pay, "field 'mRlPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cash, "field 'mRlCash' and method 'onClick'");
    target.mRlCash = finder.castView(view, R.id.rl_cash, "field 'mRlCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'mRlRecharge' and method 'onClick'");
    target.mRlRecharge = finder.castView(view, R.id.rl_recharge, "field 'mRlRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'mTvCash' and method 'onClick'");
    target.mTvCash = finder.castView(view, R.id.tv_cash, "field 'mTvCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onClick'");
    target.mTvRecharge = finder.castView(view, R.id.tv_recharge, "field 'mTvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // After this the activity must not touch these views until it is bound again.
    target.profit_swipe = null;
    target.mTvGold = null;
    target.mTvFreezeGold = null;
    target.mTvFreezeDetail = null;
    target.mRlIncome = null;
    target.mRlPay = null;
    target.mRlCash = null;
    target.mRlRecharge = null;
    target.mTvCash = null;
    target.mTvRecharge = null;
  }
}
