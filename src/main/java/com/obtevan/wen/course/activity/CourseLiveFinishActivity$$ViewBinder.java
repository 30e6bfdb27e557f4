/*
 * ButterKnife binder for the live-finish course screen. Its bind and unbind do nothing, so no
 * views or listeners are attached.
 */
package com.obtevan.wen.course.activity;

import butterknife.ButterKnife;

public class CourseLiveFinishActivity$$ViewBinder<T extends CourseLiveFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

  }

  @Override public void unbind(T target) {
  }
}
