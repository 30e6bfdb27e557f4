/*
 * Binds the start-live screen's views to the matching fields of a StartLiveActivity and wires the
 * clickable ones back to its onClick. The bind method looks up each view by resource id in the
 * source, casts it and stores it on the target. Eight of the eleven views also get a listener that
 * forwards to target.onClick(View), which then switches on the clicked view's id. The unbind
 * method clears every field that bind set, so the two must list the same fields.
 */
package com.obtevan.wen.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class StartLiveActivity$$ViewBinder<T extends com.obtevan.wen.activity.StartLiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per screen. For each field it finds the view, assigns it and, where present,
   * attaches the listener. findRequiredView fails with the given description string if the id is
   * not in the layout, so every id here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names both the field and onClick. That text is what appears in the
    // error if this view is missing.
    view = finder.findRequiredView(source, R.id.iv_start_back, "field 'iv_start_back' and method 'onClick'");
    target.iv_start_back = finder.castView(view, R.id.iv_start_back, "field 'iv_start_back'");
    // DebouncingOnClickListener drops repeat clicks, so a fast double tap reaches onClick only
    // once. Every listener here forwards the clicked view to the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_start_weixin, "field 'iv_start_weixin' and method 'onClick'");
    target.iv_start_weixin = finder.castView(view, R.id.iv_start_weixin, "field 'iv_start_weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_start_pengyou, "field 'iv_start_pengyou' and method 'onClick'");
    target.iv_start_pengyou = finder.castView(view, R.id.iv_start_pengyou, "field 'iv_start_pengyou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_start_qq, "field 'iv_start_qq' and method 'onClick'");
    target.iv_start_qq = finder.castView(view, R.id.iv_start_qq, "field 'iv_start_qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_start_xing, "field 'iv_start_xing' and method 'onClick'");
    target.iv_start_xing = finder.castView(view, R.id.iv_start_xing, "field 'iv_start_xing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_start_weibo, "field 'iv_start_weibo' and method 'onClick'");
    target.iv_start_weibo = finder.castView(view, R.id.iv_start_weibo, "field 'iv_start_weibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // The topic text, rel_out and the title field get no listener. They are only read or written
    // by the activity.
    view = finder.findRequiredView(source, R.id.tv_Start_topic, "field 'tv_Start_topic'");
    target.tv_Start_topic = finder.castView(view, R.id.tv_Start_topic, "field 'tv_Start_topic'");
    view = finder.findRequiredView(source, R.id.iv_start_chiose, "field 'iv_start_chiose' and method 'onClick'");
    target.iv_start_chiose = finder.castView(view, R.id.iv_start_chiose, "field 'iv_start_chiose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_start_live, "field 'bt_start_live' and method 'onClick'");
    target.bt_start_live = finder.castView(view, R.id.bt_start_live, "field 'bt_start_live'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_out, "field 'rel_out'");
    target.rel_out = finder.castView(view, R.id.rel_out, "field 'rel_out'");
    view = finder.findRequiredView(source, R.id.et_start_title, "field 'et_start_title'");
    target.et_start_title = finder.castView(view, R.id.et_start_title, "field 'et_start_title'");
  }

  /**
   * Nulls all eleven bound fields so the target keeps no view references after unbinding. A field
   * added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.iv_start_back = null;
    target.iv_start_weixin = null;
    target.iv_start_pengyou = null;
    target.iv_start_qq = null;
    target.iv_start_xing = null;
    target.iv_start_weibo = null;
    target.tv_Start_topic = null;
    target.iv_start_chiose = null;
    target.bt_start_live = null;
    target.rel_out = null;
    target.et_start_title = null;
  }
}
