/*
 * Binds the search screen's views from a source into the fields of a SearchActivity target, and
 * clears them again on unbind. bind looks up each id with findRequiredView, casts the view to the
 * field's type, and gives the back arrow and the search icon a DebouncingOnClickListener that
 * forwards to target.onClick. unbind nulls the same nine fields that bind sets, so the two lists
 * must change together when a binding is added or removed.
 */
package com.obtevan.wen.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;
import com.obtevan.wen.weight.refresh.WReclerView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SearchActivity$$ViewBinder<T extends com.obtevan.wen.course.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the exception message that findRequiredView throws
    // when the id is absent from the layout, so a missing view fails here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.imageView_back_white, "field 'imageViewBackWhite' and method 'onClick'");
    target.imageViewBackWhite = finder.castView(view, R.id.imageView_back_white, "field 'imageViewBackWhite'");
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.skRl = finder.castView(finder.findRequiredView(source, R.id.sk_rl, "field 'skRl'"), R.id.sk_rl, "field 'skRl'");
    target.relHuaTi = finder.castView(finder.findRequiredView(source, R.id.rel_huaTi, "field 'relHuaTi'"), R.id.rel_huaTi, "field 'relHuaTi'");
    target.listViewHuaTi = finder.castView(finder.findRequiredView(source, R.id.listView_HuaTi, "field 'listViewHuaTi'"), R.id.listView_HuaTi, "field 'listViewHuaTi'");
    // line20 is stored as a plain View, so no castView step is needed.
    target.line20 = finder.findRequiredView(source, R.id.line_20, "field 'line20'");
    target.relLiveRoom = finder.castView(finder.findRequiredView(source, R.id.rel_liveRoom, "field 'relLiveRoom'"), R.id.rel_liveRoom, "field 'relLiveRoom'");
    // The field sk_recler is bound to the id recyclerview, so renaming either side must keep this
    // pairing.
    target.sk_recler = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'sk_recler'"), R.id.recyclerview, "field 'sk_recler'");
  }

  @Override public void unbind(T target) {
    target.imageViewBackWhite = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.skRl = null;
    target.relHuaTi = null;
    target.listViewHuaTi = null;
    target.line20 = null;
    target.relLiveRoom = null;
    target.sk_recler = null;
  }
}
