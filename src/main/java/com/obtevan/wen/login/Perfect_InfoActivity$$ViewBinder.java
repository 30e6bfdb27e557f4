/*
 * Fills Perfect_InfoActivity's view fields from its layout and sends clicks on the avatar, next
 * and agree views to its single onClick method. unbind clears the same fields. Each lookup goes
 * through ButterKnife's findRequiredView, which throws if the id is missing from the layout, so
 * bind can only run after the content view has been set.
 */
package com.obtevan.wen.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Perfect_InfoActivity$$ViewBinder<T extends Perfect_InfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup feeds both the field and the listener, so its description names both. The
    // description is only used in the error raised when the id is missing.
    view = finder.
        findRequiredView(source, com.obtevan.wen.R.id.image_header, "field 'imageHeader' and method 'onClick'");
    target.imageHeader = finder.castView(view, com.obtevan.wen.R.id.image_header, "field 'imageHeader'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap normally reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no handler are found and cast in one expression. castView fails if the view is
    // not of the field's declared type.
    target.loginEtUid = finder.castView(finder.findRequiredView(source, com.obtevan.wen.R.id.login_et_uid, "field 'loginEtUid'"), com.obtevan.wen.R.id.login_et_uid, "field 'loginEtUid'");
    target.rgMan = finder.castView(finder.findRequiredView(source, com.obtevan.wen.R.id.rg_man, "field 'rgMan'"), com.obtevan.wen.R.id.rg_man, "field 'rgMan'");
    target.rgWoman = finder.castView(finder.findRequiredView(source, com.obtevan.wen.R.id.rg_woman, "field 'rgWoman'"), com.obtevan.wen.R.id.rg_woman, "field 'rgWoman'");
    view = finder.
        findRequiredView(source, com.obtevan.wen.R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, com.obtevan.wen.R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.
        findRequiredView(source, com.obtevan.wen.R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = finder.castView(view, com.obtevan.wen.R.id.tv_agree, "field 'tvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgSex = finder.castView(finder.findRequiredView(source, com.obtevan.wen.R.id.rg_sex, "field 'rgSex'"), com.obtevan.wen.R.id.rg_sex, "field 'rgSex'");
    target.ll = finder.castView(finder.findRequiredView(source, com.obtevan.wen.R.id.ll, "field 'll'"), com.obtevan.wen.R.id.ll, "field 'll'");
  }

  /**
   * Clears every field bound above. The click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imageHeader = null;
    target.loginEtUid = null;
    target.rgMan = null;
    target.rgWoman = null;
    target.tvNext = null;
    target.tvAgree = null;
    target.rgSex = null;
    target.ll = null;
  }
}
