package com.obtevan.wen.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class ChoiceNameActivity$$ViewBinder<T extends ChoiceNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks et_choicename; the string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.et_choicename, "field 'et_choicename'");
    target.et_choicename = (EditText) finder.castView(view, R.id.et_choicename, "field 'et_choicename'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target._ffff = res.getColor(R.color._ffff);
    target._000000 = res.getColor(R.color._000000);
  }

  /**
   * Only the view reference is cleared; the two color ints keep their values.
   */
  @Override public void unbind(T target) {
    target.et_choicename = null;
  }
}
