/*
 * Connects the views of an inflated MySelfFragment layout to the fragment. bind looks up each
 * required view by id in the source, stores eight of them in the fragment's fields, and attaches
 * debounced click listeners that all forward to the fragment's single onClick handler. unbind is
 * meant to follow bind when the view is torn down; it clears the stored view fields but leaves the
 * listeners attached to the views.
 */
package com.obtevan.wen.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class MySelfFragment$$ViewBinder<T extends MySelfFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is absent from the source, with the description
   * string naming the field or method that needed it, so the layout must contain every id below.
   * castView then converts the found View to the field's declared type. The shared local view
   * always holds the view most recently looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myself_pic, "field 'iv_myself_pic'");
    target.iv_myself_pic = finder.castView(view, R.id.myself_pic, "field 'iv_myself_pic'");
    view = finder.findRequiredView(source, R.id.myself_name, "field 'tv_myself_name'");
    target.tv_myself_name = finder.castView(view, R.id.myself_name, "field 'tv_myself_name'");
    view = finder.findRequiredView(source, R.id.myself_id, "field 'myself_id'");
    target.myself_id = finder.castView(view, R.id.myself_id, "field 'myself_id'");
    view = finder.findRequiredView(source, R.id.fansNum, "field 'fansNum'");
    target.fansNum = finder.castView(view, R.id.fansNum, "field 'fansNum'");
    view = finder.findRequiredView(source, R.id.ll_curr, "field 'll_curr'");
    target.ll_curr = finder.castView(view, R.id.ll_curr, "field 'll_curr'");
    // rl_creat_live is both stored in a field and clickable, so its description mentions both, and
    // the listener below is set on the same view that was just cast into the field.
    view = finder.findRequiredView(source, R.id.rl_creat_live, "field 'rl_creat_live' and method 'onClick'");
    target.rl_creat_live = finder.castView(view, R.id.rl_creat_live, "field 'rl_creat_live'");
    // DebouncingOnClickListener filters out a click that follows too quickly after one it already
    // accepted, then calls doClick. doClick hands the clicked view to onClick, so the fragment can
    // switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_out, "field 'll_out'");
    target.ll_out = finder.castView(view, R.id.ll_out, "field 'll_out'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The remaining ids are only clickable. They get no field, just a listener that routes to the
    // same onClick method.
    view = finder.findRequiredView(source, R.id.myself_rl_sz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_userinfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_follow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_fans, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_curriculum, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_Administration, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_hasSeeCourse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_buy_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.test, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_profit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the eight fields that bind assigned, so the fragment keeps no views once they
   * are released. The click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.iv_myself_pic = null;
    target.tv_myself_name = null;
    target.myself_id = null;
    target.fansNum = null;
    target.ll_curr = null;
    target.rl_creat_live = null;
    target.ll_out = null;
    target.scrollView = null;
  }
}
