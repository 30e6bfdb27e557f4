package com.obtevan.wen.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class MailActivity$$ViewBinder<T extends MailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tongxunlu_fl, "field 'tongxunlu_fl'");
    target.tongxunlu_fl = (FrameLayout) finder.castView(view, R.id.tongxunlu_fl, "field 'tongxunlu_fl'");
  }

  /**
   * Clears the bound frame so the activity keeps no view reference after unbind.
   */
  @Override public void unbind(T target) {
    target.tongxunlu_fl = null;
  }
}
