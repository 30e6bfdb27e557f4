/*
 * Connects the activity's views, click handlers and colors to the layout held by its source. bind
 * looks up each id as a required view, casts it to the declared field type and stores it on the
 * target. Six ids get a debouncing listener that forwards every click to the target's single
 * onClick, which tells them apart by id. Two color resources are resolved into int fields last.
 * unbind clears only the view fields, so bind must run again before those fields are used.
 */
package com.obtevan.wen.course.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class CreatCurriculumActivity$$ViewBinder<T extends com.obtevan.wen.course.activity.CreatCurriculumActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field or method that needed the id, and it appears in the
   * error raised when that id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.curr_time, "field 'curr_time'");
    target.curr_time = finder.castView(view, R.id.curr_time, "field 'curr_time'");
    view = finder.findRequiredView(source, R.id.curr_video_iv, "field 'curr_video_iv'");
    target.curr_video_iv = finder.castView(view, R.id.curr_video_iv, "field 'curr_video_iv'");
    view = finder.findRequiredView(source, R.id.curr_video_tv, "field 'curr_video_tv'");
    target.curr_video_tv = finder.castView(view, R.id.curr_video_tv, "field 'curr_video_tv'");
    view = finder.findRequiredView(source, R.id.curr_voice_iv, "field 'curr_voice_iv'");
    target.curr_voice_iv = finder.castView(view, R.id.curr_voice_iv, "field 'curr_voice_iv'");
    view = finder.findRequiredView(source, R.id.curr_voice_tv, "field 'curr_voice_tv'");
    target.curr_voice_tv = finder.castView(view, R.id.curr_voice_tv, "field 'curr_voice_tv'");
    // curr_starttime is both stored and clickable, so its description names the field and the
    // onClick method together.
    view = finder.findRequiredView(source, R.id.curr_starttime, "field 'curr_starttime' and method 'onClick'");
    target.curr_starttime = finder.castView(view, R.id.curr_starttime, "field 'curr_starttime'");
    // The same listener pattern repeats for each clickable id. The debouncing base class drops
    // extra clicks that arrive in quick succession, so a double tap does not open the picker or
    // submit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ed_title, "field 'ed_title'");
    target.ed_title = finder.castView(view, R.id.ed_title, "field 'ed_title'");
    view = finder.findRequiredView(source, R.id.mianfei_iv, "field 'mianfei_iv'");
    target.mianfei_iv = finder.castView(view, R.id.mianfei_iv, "field 'mianfei_iv'");
    view = finder.findRequiredView(source, R.id.fufei_iv, "field 'fufei_iv'");
    target.fufei_iv = finder.castView(view, R.id.fufei_iv, "field 'fufei_iv'");
    view = finder.findRequiredView(source, R.id.ed_fufei, "field 'ed_fufei'");
    target.ed_fufei = finder.castView(view, R.id.ed_fufei, "field 'ed_fufei'");
    // The four option rows below are only clickable and have no field on the target, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_video_live, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_video_voice, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_mianfei, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fufei, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Colors are looked up through the source's context and copied as plain ints, so they keep
    // their values after unbind, which does not touch them.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.black = res.getColor(R.color._333333);
    target.gray = res.getColor(R.color._8b8b8b);
  }

  /**
   * Nulls the eleven view fields; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.curr_time = null;
    target.curr_video_iv = null;
    target.curr_video_tv = null;
    target.curr_voice_iv = null;
    target.curr_voice_tv = null;
    target.curr_starttime = null;
    target.tv_next = null;
    target.ed_title = null;
    target.mianfei_iv = null;
    target.fufei_iv = null;
    target.ed_fufei = null;
  }
}
