/*
 * Connects the activity's layout to its fields for ButterKnife. bind looks up each view the
 * activity needs and casts it into the matching field. It hooks the clickable views to the
 * activity's single onClick and reads two colors from resources. Every listener calls the same
 * target.onClick, which tells the views apart by id. unbind later clears the view fields so the
 * activity no longer holds those views.
 */
package com.obtevan.wen.course.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

/**
 * Typed to CreatLiveActivity or a subclass so it can write the package-private fields declared
 * there directly.
 */
public class CreatLiveActivity$$ViewBinder<T extends CreatLiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is set, since each required lookup fails, reporting the given
   * description, when its id is not found in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so the description names both uses for
    // the error text.
    view = finder.findRequiredView(source, R.id.creat_live_lecturer, "field 'creat_live_lecturer' and method 'onClick'");
    target.creat_live_lecturer = finder.castView(view, R.id.creat_live_lecturer, "field 'creat_live_lecturer'");
    // DebouncingOnClickListener filters quick repeated taps before forwarding to doClick, and
    // onClick receives the tapped view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.creat_live_mechanism, "field 'creat_live_mechanism' and method 'onClick'");
    target.creat_live_mechanism = finder.castView(view, R.id.creat_live_mechanism, "field 'creat_live_mechanism'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.creat_live_audience, "field 'creat_live_audience' and method 'onClick'");
    target.creat_live_audience = finder.castView(view, R.id.creat_live_audience, "field 'creat_live_audience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are stored into fields without any listener.
    target.iv_lecturer = finder.castView((View) finder.findRequiredView(source, R.id.iv_lecturer, "field 'iv_lecturer'"), R.id.iv_lecturer, "field 'iv_lecturer'");
    target.iv_mechanism = finder.castView((View) finder.findRequiredView(source, R.id.iv_mechanism, "field 'iv_mechanism'"), R.id.iv_mechanism, "field 'iv_mechanism'");
    target.iv_audience = finder.castView((View) finder.findRequiredView(source, R.id.iv_audience, "field 'iv_audience'"), R.id.iv_audience, "field 'iv_audience'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_follow, "field 'll_follow' and method 'onClick'");
    target.ll_follow = finder.castView(view, R.id.ll_follow, "field 'll_follow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.follow_iv = finder.castView((View) finder.findRequiredView(source, R.id.follow_iv, "field 'follow_iv'"), R.id.follow_iv, "field 'follow_iv'");
    target.renzheng_code = finder.castView((View) finder.findRequiredView(source, R.id.renzheng_code, "field 'renzheng_code'"), R.id.renzheng_code, "field 'renzheng_code'");
    target.et_weixinCode = finder.castView((View) finder.findRequiredView(source, R.id.et_weixinCode, "field 'et_weixinCode'"), R.id.et_weixinCode, "field 'et_weixinCode'");
    target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.type, "field 'tvType'"), R.id.type, "field 'tvType'");
    target.et_yanzheng_phone = finder.castView((View) finder.findRequiredView(source, R.id.yanzheng_phone, "field 'et_yanzheng_phone'"), R.id.yanzheng_phone, "field 'et_yanzheng_phone'");
    // The submit text in the title bar and the category row only get a listener and are not kept
    // in fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_right_white, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.live_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colors are read once at bind time from the context behind source, so org and gray do not
    // follow later resource changes.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.org = res.getColor(R.color._f55f00);
    target.gray = res.getColor(R.color._8b8b8b);
  }

  /**
   * Only view fields are nulled. org and gray are ints and keep their values, and the listeners
   * set on the views are not removed.
   */
  @Override public void unbind(T target) {
    target.creat_live_lecturer = null;
    target.creat_live_mechanism = null;
    target.creat_live_audience = null;
    target.iv_lecturer = null;
    target.iv_mechanism = null;
    target.iv_audience = null;
    target.tv_code = null;
    target.ll_follow = null;
    target.follow_iv = null;
    target.renzheng_code = null;
    target.et_weixinCode = null;
    target.tvType = null;
    target.et_yanzheng_phone = null;
  }
}
