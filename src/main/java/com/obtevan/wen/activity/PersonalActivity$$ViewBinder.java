/*
 * Connects PersonalActivity to its layout. bind looks up each required view in source by id, casts
 * it into the matching activity field, and gives six of the views a debouncing click listener that
 * forwards to the activity's single onClick. unbind clears the same fields. Each description
 * string names the field or method that needs the view, so a missing id gives an error that points
 * at that member.
 */
package com.obtevan.wen.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class PersonalActivity$$ViewBinder<T extends com.obtevan.wen.activity.PersonalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each listener captures the final target, so
   * all clicks reach the same activity instance that was bound here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'iv_imageUrl'");
    target.iv_imageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'iv_imageUrl'");
    // The id and the field name differ here (tv_groupName against tv_group_name). The message uses
    // the field name, so an error can be traced back to the activity field.
    view = finder.findRequiredView(source, R.id.tv_groupName, "field 'tv_group_name'");
    target.tv_group_name = finder.castView(view, R.id.tv_groupName, "field 'tv_group_name'");
    view = finder.findRequiredView(source, R.id.tv_groupFocusNum, "field 'tv_groupFocusNum'");
    target.tv_groupFocusNum = finder.castView(view, R.id.tv_groupFocusNum, "field 'tv_groupFocusNum'");
    // This view fills a field and also takes clicks, so its description names both the field and
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tv_focus' and method 'onClick'");
    target.tv_focus = finder.castView(view, R.id.tv_focus, "field 'tv_focus'");
    // The debouncing listener collapses rapid repeat taps before calling target.onClick. onClick
    // then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    view = finder.findRequiredView(source, R.id.person_set, "field 'person_set' and method 'onClick'");
    target.person_set = finder.castView(view, R.id.person_set, "field 'person_set'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_v, "field 'person_v'");
    target.person_v = finder.castView(view, R.id.person_v, "field 'person_v'");
    view = finder.findRequiredView(source, R.id.ll_creat, "field 'll_creat'");
    target.ll_creat = finder.castView(view, R.id.ll_creat, "field 'll_creat'");
    view = finder.findRequiredView(source, R.id.person_Leaving, "field 'person_Leaving'");
    target.person_Leaving = finder.castView(view, R.id.person_Leaving, "field 'person_Leaving'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ewm, "field 'll_ewm' and method 'onClick'");
    target.ll_ewm = finder.castView(view, R.id.ll_ewm, "field 'll_ewm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // tv_creat_live and tv_creat_live_prize are only given listeners and never stored in a field,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_creat_live, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_creat_live_prize, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls all 17 bound fields so the activity stops holding the views. It does not remove
   * the click listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.appBarLayout = null;
    target.mSwipeRefreshLayout = null;
    target.toolbar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.toolbar_title = null;
    target.iv_imageUrl = null;
    target.tv_group_name = null;
    target.tv_groupFocusNum = null;
    target.tv_focus = null;
    target.rel = null;
    target.person_set = null;
    target.person_v = null;
    target.ll_creat = null;
    target.person_Leaving = null;
    target.iv_share = null;
    target.ll_ewm = null;
  }
}
