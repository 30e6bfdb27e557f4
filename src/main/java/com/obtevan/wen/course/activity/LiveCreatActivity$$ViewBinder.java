/*
 * Binds LiveCreatActivity's create button: bind stores the view in the creat_live field and sends
 * its clicks to the activity's onClick through a debouncing listener; unbind clears the field.
 */
package com.obtevan.wen.course.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class LiveCreatActivity$$ViewBinder<T extends com.obtevan.wen.course.activity.LiveCreatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creat_live, "field 'creat_live' and method 'onClick'");
    target.creat_live = finder.castView(view, R.id.creat_live, "field 'creat_live'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.creat_live = null;
  }
}
