/*
 * Wires NextCurrActivity's views. Each of the eight fields is looked up by id in the source, cast
 * to the field's declared type and stored on the target. The four tappable ones also get a
 * debouncing listener that forwards the tap to the activity's single onClick, which switches on
 * the view id. unbind clears the same eight fields.
 */
package com.obtevan.wen.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class NextCurrActivity$$ViewBinder<T extends com.obtevan.wen.course.activity.NextCurrActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared view variable is reused for each clickable view, so the cast and the listener
    // must follow its lookup before the next lookup overwrites it. findRequiredView fails with an
    // error naming the field if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.iv_charge, "field 'iv_charge' and method 'onClick'");
    target.iv_charge = finder.castView(view, R.id.iv_charge, "field 'iv_charge'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_free, "field 'iv_free' and method 'onClick'");
    target.iv_free = finder.castView(view, R.id.iv_free, "field 'iv_free'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener; the activity only reads them or shows and hides them.
    target.charge_money = finder.castView((View) finder.findRequiredView(source, R.id.charge_money, "field 'charge_money'"), R.id.charge_money, "field 'charge_money'");
    target.free_money = finder.castView((View) finder.findRequiredView(source, R.id.free_money, "field 'free_money'"), R.id.free_money, "field 'free_money'");
    target.charge_tv = finder.castView((View) finder.findRequiredView(source, R.id.charge_tv, "field 'charge_tv'"), R.id.charge_tv, "field 'charge_tv'");
    target.et_money = finder.castView((View) finder.findRequiredView(source, R.id.et_money, "field 'et_money'"), R.id.et_money, "field 'et_money'");
    view = finder.findRequiredView(source, R.id.tv_befor, "field 'tv_befor' and method 'onClick'");
    target.tv_befor = finder.castView(view, R.id.tv_befor, "field 'tv_befor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finsh, "field 'tv_finsh' and method 'onClick'");
    target.tv_finsh = finder.castView(view, R.id.tv_finsh, "field 'tv_finsh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling every field releases the views, so the activity must not touch them until it is
    // bound again.
    target.iv_charge = null;
    target.iv_free = null;
    target.charge_money = null;
    target.free_money = null;
    target.charge_tv = null;
    target.et_money = null;
    target.tv_befor = null;
    target.tv_finsh = null;
  }
}
