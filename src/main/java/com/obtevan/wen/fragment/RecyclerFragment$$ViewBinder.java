/*
 * Finds the required R.id.recyclerview view in the source and casts it into the target's
 * recyclerview field, and unbind sets that field back to null. A missing view makes
 * findRequiredView fail with a message naming that field.
 */
package com.obtevan.wen.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class RecyclerFragment$$ViewBinder<T extends com.obtevan.wen.fragment.RecyclerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
