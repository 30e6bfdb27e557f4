/*
 * Wires the three views of the frozen-coin detail screen into a FreezeGoldDetailActivity and
 * releases them again. bind looks each id up in source through the finder, casts the view to the
 * field's type and stores it. The quoted field name only labels the error the finder raises when a
 * required view is missing from the layout. unbind clears the same three fields so the activity
 * stops holding the views.
 */
package com.obtevan.wen.course.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.weight.refresh.WReclerView;

public class FreezeGoldDetailActivity$$ViewBinder<T extends FreezeGoldDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_freeze_num, "field 'mTvFreezeNum'");
    target.mTvFreezeNum = finder.castView(view, R.id.tv_freeze_num, "field 'mTvFreezeNum'");
    view = finder.findRequiredView(source, R.id.freeze_listView, "field 'mFreezeListView'");
    target.mFreezeListView = finder.castView(view, R.id.freeze_listView, "field 'mFreezeListView'");
    view = finder.findRequiredView(source, R.id.freeze_swipelayout, "field 'mFreezeSwipelayout'");
    target.mFreezeSwipelayout = finder.castView(view, R.id.freeze_swipelayout, "field 'mFreezeSwipelayout'");
  }

  @Override public void unbind(T target) {
    target.mTvFreezeNum = null;
    target.mFreezeListView = null;
    target.mFreezeSwipelayout = null;
  }
}
