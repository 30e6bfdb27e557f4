/*
 * Finds the required R.id.curr_reclerview view in the source and casts it into the target's
 * curr_reclerview field, and unbind sets it back to null. A missing view makes findRequiredView
 * fail, naming that field.
 */
package com.obtevan.wen.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class VideoFragment$$ViewBinder<T extends com.obtevan.wen.fragment.VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.curr_reclerview, "field 'curr_reclerview'");
    target.curr_reclerview = finder.castView(view, R.id.curr_reclerview, "field 'curr_reclerview'");
  }

  @Override public void unbind(T target) {
    target.curr_reclerview = null;
  }
}
