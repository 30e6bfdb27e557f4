/*
 * Fills a SystemNotifiActivity after its layout is set. The list view is looked up by id and cast,
 * and the lookup fails if the id is absent. The black and white colors are read from the source's
 * resources. Unbind clears only the list view reference and leaves the two color ints in place.
 */
package com.obtevan.wen.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class SystemNotifiActivity$$ViewBinder<T extends SystemNotifiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.system_lv, "field 'system_lv'");
    target.system_lv = (ListView) finder.castView(view, R.id.system_lv, "field 'system_lv'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.black = res.getColor(R.color.black);
    target.white = res.getColor(R.color.white);
  }

  @Override public void unbind(T target) {
    target.system_lv = null;
  }
}
