/*
 * Binds PayActivity's tab bar, pager and total label by id, casting each to its field type, with
 * no click handlers. unbind nulls the same three fields so the views can be released.
 */
package com.obtevan.wen.course.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class PayActivity$$ViewBinder<T extends com.obtevan.wen.course.activity.PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id makes binding fail at once, with the field named in the message.
    target.home_sk_tab = finder.castView((View) finder.findRequiredView(source, R.id.home_sk_tab, "field 'home_sk_tab'"), R.id.home_sk_tab, "field 'home_sk_tab'");
    target.home_sk_pager = finder.castView((View) finder.findRequiredView(source, R.id.home_sk_pager, "field 'home_sk_pager'"), R.id.home_sk_pager, "field 'home_sk_pager'");
    target.tvPayNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_num, "field 'tvPayNum'"), R.id.tv_pay_num, "field 'tvPayNum'");
  }

  @Override public void unbind(T target) {
    target.home_sk_tab = null;
    target.home_sk_pager = null;
    target.tvPayNum = null;
  }
}
