/*
 * Connects SystemSettingActivity's annotated fields to the views of its layout, sends four
 * clickable views to its single onClick method, and loads two color values. bind looks up each
 * view by id and fails if one is missing or has the wrong type, so the layout must contain every
 * id used here. unbind later clears the view fields.
 */
package com.obtevan.wen.person;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;
import com.obtevan.wen.weight.SwitchButton;

public class SystemSettingActivity$$ViewBinder<T extends com.obtevan.wen.person.SystemSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_cache, "field 'my_cache'");
    target.my_cache = (TextView) finder.castView(view, R.id.my_cache, "field 'my_cache'");
    view = finder.findRequiredView(source, R.id.tv_my_news, "field 'tv_my_news'");
    target.tv_my_news = (TextView) finder.castView(view, R.id.tv_my_news, "field 'tv_my_news'");
    // The view found for the field also gets the click listener. Each click is passed to
    // target.onClick, which tells the sources apart by view id, and the debouncing listener drops
    // rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.rl_sys_cache, "field 'rl_sys_cache' and method 'onClick'");
    target.rl_sys_cache = (RelativeLayout) finder.castView(view, R.id.rl_sys_cache, "field 'rl_sys_cache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_gengxin, "field 'rl_my_gengxin' and method 'onClick'");
    target.rl_my_gengxin = (RelativeLayout) finder.castView(view, R.id.rl_my_gengxin, "field 'rl_my_gengxin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onClick'");
    target.btn_logout = (Button) finder.castView(view, R.id.btn_logout, "field 'btn_logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sys_sw, "field 'sys_sw'");
    target.sys_sw = (SwitchButton) finder.castView(view, R.id.sys_sw, "field 'sys_sw'");
    // rel_about_us is looked up only to attach the click listener, so the activity keeps no field
    // for it.
    view = finder.findRequiredView(source, R.id.rel_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The colors are resolved through the resources of the source's Context and stored as plain
    // ints.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target._ffff = res.getColor(R.color._ffff);
    target._000000 = res.getColor(R.color._000000);
  }

  /**
   * Only view references are cleared; the two color ints keep their values.
   */
  @Override public void unbind(T target) {
    target.my_cache = null;
    target.tv_my_news = null;
    target.rl_sys_cache = null;
    target.rl_my_gengxin = null;
    target.btn_logout = null;
    target.sys_sw = null;
  }
}
