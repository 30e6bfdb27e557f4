/*
 * Wires a ChangeLecturerActivity's views to its fields and sends clicks on the search icon, the
 * confirm-change text and the back image to the activity's single onClick(View). bind must run
 * before the activity touches these fields; unbind nulls them again.
 */
package com.obtevan.wen.course.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class ChangeLecturerActivity$$ViewBinder<T extends ChangeLecturerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text only labels that
    // error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_headPic, "field 'iv_headPic'");
    target.iv_headPic = finder.castView(view, R.id.iv_headPic, "field 'iv_headPic'");
    view = finder.findRequiredView(source, R.id.tv_lecturerName, "field 'tv_lecturerName'");
    target.tv_lecturerName = finder.castView(view, R.id.tv_lecturerName, "field 'tv_lecturerName'");
    view = finder.findRequiredView(source, R.id.et_send, "field 'etSend'");
    target.etSend = finder.castView(view, R.id.et_send, "field 'etSend'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The listener is attached right away because the shared local view is overwritten by the next
    // lookup. The debouncing base drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_head, "field 'ivSearchHead'");
    target.ivSearchHead = finder.castView(view, R.id.iv_search_head, "field 'ivSearchHead'");
    view = finder.findRequiredView(source, R.id.tv_searchName, "field 'tvSearchName'");
    target.tvSearchName = finder.castView(view, R.id.tv_searchName, "field 'tvSearchName'");
    view = finder.findRequiredView(source, R.id.tv_ensure_change, "field 'tvEnsureChange' and method 'onClick'");
    target.tvEnsureChange = finder.castView(view, R.id.tv_ensure_change, "field 'tvEnsureChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_search, "field 'relSearch'");
    target.relSearch = finder.castView(view, R.id.rel_search, "field 'relSearch'");
    // The back image gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imageView_back_white, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.iv_headPic = null;
    target.tv_lecturerName = null;
    target.etSend = null;
    target.ivSearch = null;
    target.ivSearchHead = null;
    target.tvSearchName = null;
    target.tvEnsureChange = null;
    target.relSearch = null;
  }
}
