/*
 * Binds the view with id listView to the xRecyclerView field of a HasSeeCourseActivity. If the
 * view is missing, the finder fails with an error naming the field. unbind sets the field back to
 * null.
 */
package com.obtevan.wen.course.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.weight.refresh.WReclerView;

public class HasSeeCourseActivity$$ViewBinder<T extends HasSeeCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.listView, "field 'xRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.xRecyclerView = null;
  }
}
