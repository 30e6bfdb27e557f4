/*
 * Attaches a CourseActivityVoiceLive's views to its fields and sends clicks from nineteen of them
 * to the activity's one onClick(View), which must tell them apart by view id. bind looks each id
 * up in source in a fixed order and must run before the activity uses any field. unbind nulls the
 * thirty-two fields afterwards. Views bound only for clicks get no field, so unbind leaves them
 * and their listeners alone.
 */
package com.obtevan.wen.course.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class CourseActivityVoiceLive$$ViewBinder<T extends CourseActivityVoiceLive> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks a view up, casts it to the field's type and, for clickable views, attaches a
   * listener before the shared local is reused. A missing id or wrong type throws at that step.
   * Fields assigned earlier stay set and later ones stay unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when the view is missing. It names
    // both the field and the click method because this view serves both.
    view = finder.findRequiredView(source, R.id.iv_luying_try_listener, "field 'ivLuyingTryListener' and method 'onClick'");
    target.ivLuyingTryListener = finder.castView(view, R.id.iv_luying_try_listener, "field 'ivLuyingTryListener'");
    // DebouncingOnClickListener drops a click that arrives before a previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next four views repeat this pattern. Each gets its own listener object that only
    // delegates to target.onClick.
    view = finder.findRequiredView(source, R.id.iv_luying, "field 'ivLuying' and method 'onClick'");
    target.ivLuying = finder.castView(view, R.id.iv_luying, "field 'ivLuying'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_luying_start, "field 'ivLuyingStart' and method 'onClick'");
    target.ivLuyingStart = finder.castView(view, R.id.iv_luying_start, "field 'ivLuyingStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_luying_send, "field 'ivLuyingSend' and method 'onClick'");
    target.ivLuyingSend = finder.castView(view, R.id.iv_luying_send, "field 'ivLuyingSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_luying_cancel, "field 'ivLuyingCancel' and method 'onClick'");
    target.ivLuyingCancel = finder.castView(view, R.id.iv_luying_cancel, "field 'ivLuyingCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields without listeners start here; the activity only reads or changes these views.
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // tvSendText sits among the plain bindings but also forwards clicks, unlike its neighbours.
    view = finder.findRequiredView(source, R.id.tv_send_text, "field 'tvSendText' and method 'onClick'");
    target.tvSendText = finder.castView(view, R.id.tv_send_text, "field 'tvSendText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
    target.llThree = finder.castView(view, R.id.ll_three, "field 'llThree'");
    view = finder.findRequiredView(source, R.id.rel_bottom, "field 'relBottom'");
    target.relBottom = finder.castView(view, R.id.rel_bottom, "field 'relBottom'");
    view = finder.findRequiredView(source, R.id.tv_bottomState, "field 'tv_bottomState'");
    target.tv_bottomState = finder.castView(view, R.id.tv_bottomState, "field 'tv_bottomState'");
    view = finder.findRequiredView(source, R.id.ll_four_all, "field 'llFour_all'");
    target.llFour_all = finder.castView(view, R.id.ll_four_all, "field 'llFour_all'");
    view = finder.findRequiredView(source, R.id.tv_time_rate, "field 'tv_time_rate'");
    target.tv_time_rate = finder.castView(view, R.id.tv_time_rate, "field 'tv_time_rate'");
    // viewPager and recyclerview are bound like any other field. No adapter or layout manager is
    // set here.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // layout_top2 is stored as the found View without castView, so no type check applies to it.
    view = finder.findRequiredView(source, R.id.layout_top2, "field 'layout_top2'");
    target.layout_top2 = view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.iv_tuoyuan, "field 'iv_tuoyuan'");
    target.iv_tuoyuan = finder.castView(view, R.id.iv_tuoyuan, "field 'iv_tuoyuan'");
    view = finder.findRequiredView(source, R.id.ll_listView, "field 'll_listView'");
    target.ll_listView = finder.castView(view, R.id.ll_listView, "field 'll_listView'");
    // rel_sayNum is a container that is also clickable. Its listener is attached before the local
    // is replaced by tv_sayNum's lookup.
    view = finder.findRequiredView(source, R.id.rel_sayNum, "field 'rel_sayNum' and method 'onClick'");
    target.rel_sayNum = finder.castView(view, R.id.rel_sayNum, "field 'rel_sayNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sayNum, "field 'tv_sayNum'");
    target.tv_sayNum = finder.castView(view, R.id.tv_sayNum, "field 'tv_sayNum'");
    // tv_isPlay and tv_isPlay1 both forward to the same onClick, so the handler can only separate
    // them by their ids.
    view = finder.findRequiredView(source, R.id.tv_isPlay, "field 'tv_isPlay' and method 'onClick'");
    target.tv_isPlay = finder.castView(view, R.id.tv_isPlay, "field 'tv_isPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_isPlay1, "field 'tv_isPlay1' and method 'onClick'");
    target.tv_isPlay1 = finder.castView(view, R.id.tv_isPlay1, "field 'tv_isPlay1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'");
    target.tv_title_name = finder.castView(view, R.id.tv_title_name, "field 'tv_title_name'");
    view = finder.findRequiredView(source, R.id.rel_out, "field 'rel_out'");
    target.rel_out = finder.castView(view, R.id.rel_out, "field 'rel_out'");
    view = finder.findRequiredView(source, R.id.ll_scroll, "field 'll_scroll'");
    target.ll_scroll = finder.castView(view, R.id.ll_scroll, "field 'll_scroll'");
    view = finder.findRequiredView(source, R.id.ll_layout_top2text, "field 'll_layout_top2text'");
    target.ll_layout_top2text = finder.castView(view, R.id.ll_layout_top2text, "field 'll_layout_top2text'");
    view = finder.findRequiredView(source, R.id.tv_viewPager_point, "field 'tv_viewPager_point'");
    target.tv_viewPager_point = finder.castView(view, R.id.tv_viewPager_point, "field 'tv_viewPager_point'");
    // tv_SuC, tv_voice, tv_text and tv_MeiTiKu form a run of clickable text views. Each is bound
    // as a field and given its own listener.
    view = finder.findRequiredView(source, R.id.tv_SuC, "field 'tv_SuC' and method 'onClick'");
    target.tv_SuC = finder.castView(view, R.id.tv_SuC, "field 'tv_SuC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_voice, "field 'tv_voice' and method 'onClick'");
    target.tv_voice = finder.castView(view, R.id.tv_voice, "field 'tv_voice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'onClick'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_MeiTiKu, "field 'tv_MeiTiKu' and method 'onClick'");
    target.tv_MeiTiKu = finder.castView(view, R.id.tv_MeiTiKu, "field 'tv_MeiTiKu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last six views are looked up only to receive click listeners. No field holds them, so
    // the activity cannot reach them through this binder.
    view = finder.findRequiredView(source, R.id.ll_three_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image shares the one handler; what a click does is decided in the activity's
    // onClick by id.
    view = finder.findRequiredView(source, R.id.imageView_back_white, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_toTop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_toBottm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup in bind. If iv_share is missing, every field above is already assigned when the
    // exception is thrown.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind, in the same order, so the activity stops holding its
   * views. Listeners stay on the views, and the click-only views are not touched.
   */
  @Override
  public void unbind(T target) {
    target.ivLuyingTryListener = null;
    target.ivLuying = null;
    target.ivLuyingStart = null;
    target.ivLuyingSend = null;
    target.ivLuyingCancel = null;
    target.llOne = null;
    target.etContent = null;
    target.tvSendText = null;
    target.llTwo = null;
    target.llThree = null;
    target.relBottom = null;
    target.tv_bottomState = null;
    target.llFour_all = null;
    target.tv_time_rate = null;
    target.viewPager = null;
    target.layout_top2 = null;
    target.recyclerview = null;
    target.iv_tuoyuan = null;
    target.ll_listView = null;
    target.rel_sayNum = null;
    target.tv_sayNum = null;
    target.tv_isPlay = null;
    target.tv_isPlay1 = null;
    target.tv_title_name = null;
    target.rel_out = null;
    target.ll_scroll = null;
    target.ll_layout_top2text = null;
    target.tv_viewPager_point = null;
    target.tv_SuC = null;
    target.tv_voice = null;
    target.tv_text = null;
    target.tv_MeiTiKu = null;
  }
}
