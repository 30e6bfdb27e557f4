/*
 * Wires the voice live settings screen's views to the activity. Each required view is looked up in
 * source and cast into its field. The back button, the three bottom rows and the invite row also
 * forward clicks to target.onClick through debouncing listeners. unbind clears the fields again.
 */
package com.obtevan.wen.course.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class CourseVoceLiveSettingActivity$$ViewBinder<T extends CourseVoceLiveSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the description string when the id is absent, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.imageView_back_white, "field 'imageViewBackWhite' and method 'onClick'");
    target.imageViewBackWhite = finder.castView(view, R.id.imageView_back_white, "field 'imageViewBackWhite'");
    // DebouncingOnClickListener filters rapid repeat taps, then passes the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display-only views get fields but no listeners. castView fails when the view's class
    // does not match the field's type.
    target.ivLivePic = finder.castView(finder.findRequiredView(source, R.id.iv_live_pic, "field 'ivLivePic'"), R.id.iv_live_pic, "field 'ivLivePic'");
    target.tvLiveName = finder.castView(finder.findRequiredView(source, R.id.tv_live_name, "field 'tvLiveName'"), R.id.tv_live_name, "field 'tvLiveName'");
    target.tvFocus = finder.castView(finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'"), R.id.tv_focus, "field 'tvFocus'");
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_botton_1, "field 'llBotton1' and method 'onClick'");
    target.llBotton1 = finder.castView(view, R.id.ll_botton_1, "field 'llBotton1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_botton_2, "field 'llBotton2' and method 'onClick'");
    target.llBotton2 = finder.castView(view, R.id.ll_botton_2, "field 'llBotton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_botton_3, "field 'llBotton3' and method 'onClick'");
    target.llBotton3 = finder.castView(view, R.id.ll_botton_3, "field 'llBotton3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_invite_honor, "field 'rel_invite_honor' and method 'onClick'");
    target.rel_invite_honor = finder.castView(view, R.id.rel_invite_honor, "field 'rel_invite_honor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line2 is a plain View field, so the found view is assigned without castView.
    target.line2 = finder.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.tv_play = finder.castView(finder.findRequiredView(source, R.id.tv_play, "field 'tv_play'"), R.id.tv_play, "field 'tv_play'");
    target.iv_play = finder.castView(finder.findRequiredView(source, R.id.iv_play, "field 'iv_play'"), R.id.iv_play, "field 'iv_play'");
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imageViewBackWhite = null;
    target.ivLivePic = null;
    target.tvLiveName = null;
    target.tvFocus = null;
    target.recyclerview = null;
    target.llBotton1 = null;
    target.llBotton2 = null;
    target.llBotton3 = null;
    target.rel_invite_honor = null;
    target.line2 = null;
    target.tv_play = null;
    target.iv_play = null;
  }
}
