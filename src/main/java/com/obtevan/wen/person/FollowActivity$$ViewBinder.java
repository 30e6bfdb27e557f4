/*
 * Binds FollowActivity's list view and refresh layout to views found in its layout, through
 * ButterKnife.
 */
package com.obtevan.wen.person;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class FollowActivity$$ViewBinder<T extends com.obtevan.wen.person.FollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is given the field name as a description, so a layout without this id fails
    // while binding instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.follow_lv, "field 'follow_lv'");
    target.follow_lv = finder.castView(view, R.id.follow_lv, "field 'follow_lv'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields after unbinding drops the activity's references to the views.
    target.follow_lv = null;
    target.swipeRefreshLayout = null;
  }
}
