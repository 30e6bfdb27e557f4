/*
 * Fills the tab strip, the pager and the total-income text of an IncomeActivity from its layout.
 * bind finds each required id in source and casts the view to the field's type; if an id is
 * absent, the finder throws an error naming the field. unbind clears the three fields in the same
 * order.
 */
package com.obtevan.wen.course.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class IncomeActivity$$ViewBinder<T extends IncomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_sk_tab, "field 'home_sk_tab'");
    target.home_sk_tab = finder.castView(view, R.id.home_sk_tab, "field 'home_sk_tab'");
    view = finder.findRequiredView(source, R.id.home_sk_pager, "field 'home_sk_pager'");
    target.home_sk_pager = finder.castView(view, R.id.home_sk_pager, "field 'home_sk_pager'");
    view = finder.findRequiredView(source, R.id.tv_income_num, "field 'tvIncomeNum'");
    target.tvIncomeNum = finder.castView(view, R.id.tv_income_num, "field 'tvIncomeNum'");
  }

  @Override public void unbind(T target) {
    target.home_sk_tab = null;
    target.home_sk_pager = null;
    target.tvIncomeNum = null;
  }
}
