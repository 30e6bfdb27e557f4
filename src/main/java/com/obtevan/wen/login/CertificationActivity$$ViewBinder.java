/*
 * Wires CertificationActivity's three text fields and its submit button from the inflated layout
 * and routes button clicks to the activity's onClick; unbind clears the same four fields.
 */
package com.obtevan.wen.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class CertificationActivity$$ViewBinder<T extends com.obtevan.wen.login.CertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so each bound view
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'ed_phone'");
    target.ed_phone = finder.castView(view, R.id.ed_phone, "field 'ed_phone'");
    view = finder.findRequiredView(source, R.id.ed_id, "field 'ed_id'");
    target.ed_id = finder.castView(view, R.id.ed_id, "field 'ed_id'");
    view = finder.findRequiredView(source, R.id.renzheng_bangding, "field 'renzheng_bangding' and method 'onClick'");
    target.renzheng_bangding = finder.castView(view, R.id.renzheng_bangding, "field 'renzheng_bangding'");
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.nickname = null;
    target.ed_phone = null;
    target.ed_id = null;
    target.renzheng_bangding = null;
  }
}
