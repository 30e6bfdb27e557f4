/*
 * Connects AddcoursewareActivity's layout to its fields and click handler: bind fills the grid,
 * add button, container and title-right text fields from source, and sends clicks on the add
 * button, title-right text and back image to the target's OnClick, while unbind nulls the four
 * fields.
 */
package com.obtevan.wen.course.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;
import com.obtevan.wen.course.weight.DragGridView;

public class AddcoursewareActivity$$ViewBinder<T extends AddcoursewareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dragGridView, "field 'mDragGridView'");
    target.mDragGridView = finder.castView(view, R.id.dragGridView, "field 'mDragGridView'");
    // One lookup serves both the field and the listener, so the description names both for the
    // error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_addCourse, "field 'tv_addCourse' and method 'OnClick'");
    target.tv_addCourse = finder.castView(view, R.id.tv_addCourse, "field 'tv_addCourse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.OnClick(
            v
          );
        }
      });
    // rel_out gets no listener; the activity only passes it as a view argument to the image
    // selector.
    view = finder.findRequiredView(source, R.id.rel_out, "field 'rel_out'");
    target.rel_out = finder.castView(view, R.id.rel_out, "field 'rel_out'");
    view = finder.findRequiredView(source, R.id.title_right_white, "field 'title_right_white' and method 'OnClick'");
    target.title_right_white = finder.castView(view, R.id.title_right_white, "field 'title_right_white'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.OnClick(
            v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.imageView_back_white, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.OnClick(
            v
          );
        }
      });
  }

  /**
   * Listeners attached in bind stay in place; only the field references are released.
   */
  @Override
  public void unbind(T target) {
    target.mDragGridView = null;
    target.tv_addCourse = null;
    target.rel_out = null;
    target.title_right_white = null;
  }
}
