/*
 * Binds LiveAdministrationActivity's views: bind finds the manager list and the invite text view
 * in the source, stores them in the activity's fields, and sends clicks on the text view to the
 * activity's onClick through a debouncing listener. unbind clears both fields so the activity
 * stops holding the views.
 */
package com.obtevan.wen.course.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class LiveAdministrationActivity$$ViewBinder<T extends com.obtevan.wen.course.activity.LiveAdministrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adm_listview, "field 'adm_listview'");
    target.adm_listview = finder.castView(view, R.id.adm_listview, "field 'adm_listview'");
    view = finder.findRequiredView(source, R.id.adm_tv, "field 'adm_tv' and method 'onClick'");
    target.adm_tv = finder.castView(view, R.id.adm_tv, "field 'adm_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.adm_listview = null;
    target.adm_tv = null;
  }
}
