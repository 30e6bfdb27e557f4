/*
 * Binds LoginActivity's WeChat and phone login images from the layout and sends clicks on either
 * to the activity's onClick, which tells them apart by view id; unbind clears both fields.
 */
package com.obtevan.wen.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class LoginActivity$$ViewBinder<T extends com.obtevan.wen.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description rather than leave
    // the field null.
    view = finder.findRequiredView(source, R.id.iv_weixinLogin, "field 'ivWeixinLogin' and method 'onClick'");
    target.ivWeixinLogin = finder.castView(view, R.id.iv_weixinLogin, "field 'ivWeixinLogin'");
    // Each image gets its own debouncing listener, so rapid repeat taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phoneLogin, "field 'ivPhoneLogin' and method 'onClick'");
    target.ivPhoneLogin = finder.castView(view, R.id.iv_phoneLogin, "field 'ivPhoneLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivWeixinLogin = null;
    target.ivPhoneLogin = null;
  }
}
