/*
 * Binds LivePrepareLessonActivity's views: bind finds the picture grid, the countdown, the
 * change-lecturer icon, the back icon, the head picture and the start button. It stores all but
 * the start button in the activity's fields. Clicks on the change-lecturer icon, the back icon and
 * the start button all go to the same onClick through debouncing listeners, which then branches on
 * the view id.
 */
package com.obtevan.wen.course.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;
import com.obtevan.wen.course.weight.TimeTextView;

public class LivePrepareLessonActivity$$ViewBinder<T extends com.obtevan.wen.course.activity.LivePrepareLessonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.timeTextView, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.timeTextView, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.iv_changelecturer, "field 'iv_changelecturer' and method 'onClick'");
    target.iv_changelecturer = finder.castView(view, R.id.iv_changelecturer, "field 'iv_changelecturer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is both stored and clickable, so it gets a field and a listener.
    view = finder.findRequiredView(source, R.id.imageView_back_white, "field 'imageView_back_white' and method 'onClick'");
    target.imageView_back_white = finder.castView(view, R.id.imageView_back_white, "field 'imageView_back_white'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_headPic, "field 'iv_headPic'");
    target.iv_headPic = finder.castView(view, R.id.iv_headPic, "field 'iv_headPic'");
    // The start button is bound only for clicks and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.startCourse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the five stored fields; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.gridView = null;
    target.timeTextView = null;
    target.iv_changelecturer = null;
    target.imageView_back_white = null;
    target.iv_headPic = null;
  }
}
