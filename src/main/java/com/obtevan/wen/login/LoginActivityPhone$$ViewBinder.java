/*
 * Copies views from the login layout into LoginActivityPhone's fields and routes clicks on six of
 * them to the activity's onClick. bind looks up each id in the source and casts it to the field's
 * declared type. For clickable views it also installs a listener that forwards the clicked view.
 * unbind nulls every field again, so bind must run before any field is read.
 */
package com.obtevan.wen.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class LoginActivityPhone$$ViewBinder<T extends com.obtevan.wen.login.LoginActivityPhone> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is absent from source the finder throws, and the quoted
   * text names the field or method in that error, so a missing layout id fails here rather than as
   * a null later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come right after its
    // own findRequiredView, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.iv_logo_yan, "field 'ivLogoYan'");
    target.ivLogoYan = finder.castView(view, R.id.iv_logo_yan, "field 'ivLogoYan'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // The debouncing wrapper drops a second click that arrives before the first has been handled,
    // so a double tap on login sends one request. Each listener passes the view itself, so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_layout_input, "field 'loginLayoutInput'");
    target.loginLayoutInput = finder.castView(view, R.id.login_layout_input, "field 'loginLayoutInput'");
    view = finder.findRequiredView(source, R.id.login_social_text, "field 'loginSocialText'");
    target.loginSocialText = finder.castView(view, R.id.login_social_text, "field 'loginSocialText'");
    view = finder.findRequiredView(source, R.id.login_social_qq, "field 'loginSocialQq' and method 'onClick'");
    target.loginSocialQq = finder.castView(view, R.id.login_social_qq, "field 'loginSocialQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_social_wb, "field 'loginSocialWb' and method 'onClick'");
    target.loginSocialWb = finder.castView(view, R.id.login_social_wb, "field 'loginSocialWb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_social_wx, "field 'loginSocialWx' and method 'onClick'");
    target.loginSocialWx = finder.castView(view, R.id.login_social_wx, "field 'loginSocialWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same eleven fields that bind sets; the click listeners set in bind are left on the
   * views.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.ivLogoYan = null;
    target.pwd = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
    target.tvRegister = null;
    target.loginLayoutInput = null;
    target.loginSocialText = null;
    target.loginSocialQq = null;
    target.loginSocialWb = null;
    target.loginSocialWx = null;
  }
}
