/*
 * Binds UserInfoActivity's layout to the activity's fields and click handler, following Butter
 * Knife's ViewBinder contract. bind looks up each id in source through the Finder and casts the
 * view into its field. It gives the six row containers debouncing listeners that all forward to
 * target.onClick. It also reads two colour resources into int fields. unbind nulls the view fields
 * afterwards.
 */
package com.obtevan.wen.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails at once if its id is absent from source. The description
   * string passed with it names the field, and the method where one is wired, in Butter Knife's
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared local view lets one lookup both fill the row field and receive the click
    // listener. This avoids finding the same id twice.
    view = finder.findRequiredView(source, R.id.user_rl_pic, "field 'user_rl_pic' and method 'onClick'");
    target.user_rl_pic = finder.castView(view, R.id.user_rl_pic, "field 'user_rl_pic'");
    // Butter Knife's debouncing listener collapses rapid repeat clicks into one. It then forwards
    // the clicked view to target.onClick, where the view's id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image and text views inside the rows only get a field and no listener. Taps land on the
    // enclosing row container instead.
    target.user_iv_pic = finder.castView(finder.findRequiredView(source, R.id.user_iv_pic, "field 'user_iv_pic'"), R.id.user_iv_pic, "field 'user_iv_pic'");
    view = finder.findRequiredView(source, R.id.user_rl_name, "field 'user_rl_name' and method 'onClick'");
    target.user_rl_name = finder.castView(view, R.id.user_rl_name, "field 'user_rl_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_tv_name = finder.castView(finder.findRequiredView(source, R.id.user_tv_name, "field 'user_tv_name'"), R.id.user_tv_name, "field 'user_tv_name'");
    view = finder.findRequiredView(source, R.id.user_rl_sex, "field 'user_rl_sex' and method 'onClick'");
    target.user_rl_sex = finder.castView(view, R.id.user_rl_sex, "field 'user_rl_sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_tv_sex = finder.castView(finder.findRequiredView(source, R.id.user_tv_sex, "field 'user_tv_sex'"), R.id.user_tv_sex, "field 'user_tv_sex'");
    view = finder.findRequiredView(source, R.id.user_rl_home, "field 'user_rl_home' and method 'onClick'");
    target.user_rl_home = finder.castView(view, R.id.user_rl_home, "field 'user_rl_home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_tv_home = finder.castView(finder.findRequiredView(source, R.id.user_tv_home, "field 'user_tv_home'"), R.id.user_tv_home, "field 'user_tv_home'");
    view = finder.findRequiredView(source, R.id.user_rl_birthday, "field 'user_rl_birthday' and method 'onClick'");
    target.user_rl_birthday = finder.castView(view, R.id.user_rl_birthday, "field 'user_rl_birthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_tv_birthday = finder.castView(finder.findRequiredView(source, R.id.user_tv_birthday, "field 'user_tv_birthday'"), R.id.user_tv_birthday, "field 'user_tv_birthday'");
    view = finder.findRequiredView(source, R.id.user_rl_qianming, "field 'user_rl_qianming' and method 'onClick'");
    target.user_rl_qianming = finder.castView(view, R.id.user_rl_qianming, "field 'user_rl_qianming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_tv_qianming = finder.castView(finder.findRequiredView(source, R.id.user_tv_qianming, "field 'user_tv_qianming'"), R.id.user_tv_qianming, "field 'user_tv_qianming'");
    // ll_out has no listener here; the activity uses it only as the anchor view for its popups.
    target.ll_out = finder.castView(finder.findRequiredView(source, R.id.ll_out, "field 'll_out'"), R.id.ll_out, "field 'll_out'");
    // The colours are resolved through the Context behind source, so they follow that context's
    // resources.
    Resources res = finder.getContext(source).getResources();
    target._ffff = res.getColor(R.color._ffff);
    target._000000 = res.getColor(R.color._000000);
  }

  /**
   * Only the view references are cleared. The two colour fields are primitive ints and keep their
   * values.
   */
  @Override public void unbind(T target) {
    target.user_rl_pic = null;
    target.user_iv_pic = null;
    target.user_rl_name = null;
    target.user_tv_name = null;
    target.user_rl_sex = null;
    target.user_tv_sex = null;
    target.user_rl_home = null;
    target.user_tv_home = null;
    target.user_rl_birthday = null;
    target.user_tv_birthday = null;
    target.user_rl_qianming = null;
    target.user_tv_qianming = null;
    target.ll_out = null;
  }
}
