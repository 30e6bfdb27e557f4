/*
 * Wires the live-room settings screen to a SetLiveActivity target. bind stores eight views in
 * fields and gives nine views a DebouncingOnClickListener that forwards to target.onClick. Three
 * views, rel_teacher, rel_guanliyuan and rel_teacher_introduce, are both fields and click targets.
 * Six are click targets only: title_right_white, rel_setIntroduceImage, rel_CourseTheme,
 * rel_money, rel_ewm and rel_courseContent. Those six are looked up just to attach the listener
 * and are not kept. unbind nulls only the eight stored fields.
 */
package com.obtevan.wen.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SetLiveActivity$$ViewBinder<T extends com.obtevan.wen.course.activity.SetLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ll_out is later used by the activity as the anchor view for the photo selector.
    target.ll_out = finder.castView(finder.findRequiredView(source, R.id.ll_out, "field 'll_out'"), R.id.ll_out, "field 'll_out'");
    target.iv_introduceUrl = finder.castView(finder.findRequiredView(source, R.id.iv_introduceUrl, "field 'iv_introduceUrl'"), R.id.iv_introduceUrl, "field 'iv_introduceUrl'");
    target.tv_courseTheme = finder.castView(finder.findRequiredView(source, R.id.tv_courseTheme, "field 'tv_courseTheme'"), R.id.tv_courseTheme, "field 'tv_courseTheme'");
    target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    // The found view is kept in the local variable so the same instance is both cast into the
    // field and given the listener.
    view = finder.findRequiredView(source, R.id.rel_teacher, "field 'rel_teacher' and method 'onClick'");
    target.rel_teacher = finder.castView(view, R.id.rel_teacher, "field 'rel_teacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_guanliyuan, "field 'rel_guanliyuan' and method 'onClick'");
    target.rel_guanliyuan = finder.castView(view, R.id.rel_guanliyuan, "field 'rel_guanliyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_teacher_introduce = finder.castView(finder.findRequiredView(source, R.id.tv_teacher_introduce, "field 'tv_teacher_introduce'"), R.id.tv_teacher_introduce, "field 'tv_teacher_introduce'");
    view = finder.findRequiredView(source, R.id.rel_teacher_introduce, "field 'rel_teacher_introduce' and method 'onClick'");
    target.rel_teacher_introduce = finder.castView(view, R.id.rel_teacher_introduce, "field 'rel_teacher_introduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, because no field holds this view. It must still exist
    // in the layout, since findRequiredView throws otherwise.
    view = finder.findRequiredView(source, R.id.title_right_white, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_setIntroduceImage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_CourseTheme, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_money, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_ewm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_courseContent, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click-only views were never stored, so there is nothing of theirs to clear.
   */
  @Override public void unbind(T target) {
    target.ll_out = null;
    target.iv_introduceUrl = null;
    target.tv_courseTheme = null;
    target.tv_money = null;
    target.rel_teacher = null;
    target.rel_guanliyuan = null;
    target.tv_teacher_introduce = null;
    target.rel_teacher_introduce = null;
  }
}
