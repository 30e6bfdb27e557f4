/*
 * Finds the required R.id.sixi_fl view in the source and casts it into the target's sixi_fl field,
 * and unbind sets it back to null. A missing view makes findRequiredView fail, naming that field.
 */
package com.obtevan.wen.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class SessionFragment$$ViewBinder<T extends com.obtevan.wen.fragment.SessionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sixi_fl, "field 'sixi_fl'");
    target.sixi_fl = finder.castView(view, R.id.sixi_fl, "field 'sixi_fl'");
  }

  @Override public void unbind(T target) {
    target.sixi_fl = null;
  }
}
