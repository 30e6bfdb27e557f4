/*
 * Fills the home_sk_tab and home_sk_pager fields of a HadBuyActivity from its layout and clears
 * them again. bind finds each required id in source and casts the view to the field's type; if an
 * id is missing, the finder throws an error that names the field. unbind sets both fields back to
 * null.
 */
package com.obtevan.wen.course.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class HadBuyActivity$$ViewBinder<T extends HadBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_sk_tab, "field 'home_sk_tab'");
    target.home_sk_tab = finder.castView(view, R.id.home_sk_tab, "field 'home_sk_tab'");
    view = finder.findRequiredView(source, R.id.home_sk_pager, "field 'home_sk_pager'");
    target.home_sk_pager = finder.castView(view, R.id.home_sk_pager, "field 'home_sk_pager'");
  }

  @Override public void unbind(T target) {
    target.home_sk_tab = null;
    target.home_sk_pager = null;
  }
}
