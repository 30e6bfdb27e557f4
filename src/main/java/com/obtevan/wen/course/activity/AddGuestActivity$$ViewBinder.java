/*
 * Connects the activity's layout to its fields and click handler: bind looks up each view id in
 * source, casts the input box and list into the target's fields, and routes clicks on two icons to
 * the target's onClick, while unbind clears the two fields.
 */
package com.obtevan.wen.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class AddGuestActivity$$ViewBinder<T extends AddGuestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_fufei, "field 'ed_fufei'");
    target.ed_fufei = finder.castView(view, R.id.ed_fufei, "field 'ed_fufei'");
    view = finder.findRequiredView(source, R.id.lv_addguest, "field 'lv_addguest'");
    target.lv_addguest = finder.castView(view, R.id.lv_addguest, "field 'lv_addguest'");
    // findRequiredView throws if the layout lacks this id; the description string names what was
    // being bound in that error.
    view = finder.findRequiredView(source, R.id.iv_select, "method 'onClick'");
    // The debouncing listener ignores rapid repeated clicks before calling onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(
            v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(
            v
          );
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.ed_fufei = null;
    target.lv_addguest = null;
  }
}
