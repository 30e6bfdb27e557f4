/*
 * Binds RevisePasswordActivity's views with ButterKnife. bind finds each required view by id in
 * source, casts it to the field's type and assigns it to the target field. For the code button,
 * the submit button and the delete icon it also sets a debouncing click listener that forwards to
 * target.onClick. unbind only nulls the same eight fields, so those fields are null until bind
 * runs again.
 */
package com.obtevan.wen.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class RevisePasswordActivity$$ViewBinder<T extends RevisePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found in source, so
    // every listed view must exist there.
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.login_et_pwd, "field 'loginEtPwd'");
    target.loginEtPwd = finder.castView(view, R.id.login_et_pwd, "field 'loginEtPwd'");
    view = finder.findRequiredView(source, R.id.login_btn_code, "field 'loginBtnCode' and method 'onClick'");
    target.loginBtnCode = finder.castView(view, R.id.login_btn_code, "field 'loginBtnCode'");
    // The three listeners all forward to the same onClick, which tells the views apart by id. The
    // debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_layout_input, "field 'loginLayoutInput'");
    target.loginLayoutInput = finder.castView(view, R.id.login_layout_input, "field 'loginLayoutInput'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay attached to the views. Only the references the activity holds are
    // cleared.
    target.et_pwd = null;
    target.loginEtPwd = null;
    target.loginBtnCode = null;
    target.btnLogin = null;
    target.loginLayoutInput = null;
    target.tvText = null;
    target.iv_del = null;
    target.et_phone = null;
  }
}
