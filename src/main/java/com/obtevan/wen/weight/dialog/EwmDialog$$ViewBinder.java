/*
 * Binds the image and name views of EwmDialog from a view tree by id. bind throws if either view
 * is missing, and unbind clears both fields.
 */
package com.obtevan.wen.weight.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class EwmDialog$$ViewBinder<T extends EwmDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.dialog_ewm = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_ewm, "field 'dialog_ewm'"), R.id.dialog_ewm, "field 'dialog_ewm'");
    target.tv_livename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_livename, "field 'tv_livename'"), R.id.tv_livename, "field 'tv_livename'");
  }

  /**
   * Clearing the fields drops the dialog's references to the views.
   */
  @Override public void unbind(T target) {
    target.dialog_ewm = null;
    target.tv_livename = null;
  }
}
