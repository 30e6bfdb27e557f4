/*
 * Wires CreatCurriculumPrizeActivity's view fields to the views in its layout and sends clicks on
 * ten of those views to the activity's single onClick method. bind finds each view by resource id
 * through the ButterKnife Finder and casts it to the field's declared type. It stores the view on
 * the target and, where the view is also a click source, attaches a DebouncingOnClickListener. It
 * then reads two color resources into the int fields black and gray. unbind clears only the view
 * fields, so bind must run before the activity reads any of them.
 */
package com.obtevan.wen.course.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class CreatCurriculumPrizeActivity$$ViewBinder<T extends com.obtevan.wen.course.activity.CreatCurriculumPrizeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in a fixed order: all views first, then the colors, which come from the context the
   * Finder derives from source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local view is reused for every view that needs both a field and a listener, so each
    // listener is attached to the view found just before it.
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout. The
    // description string names both the field and the method, so that failure points at what
    // needed the view.
    view = finder.findRequiredView(source, R.id.ed_title_prize, "field 'mEdTitlePrize' and method 'onClick'");
    // castView converts the found view to the field's type, EditText here. A layout view of
    // another type fails at bind time rather than at first use.
    target.mEdTitlePrize = finder.castView(view, R.id.ed_title_prize, "field 'mEdTitlePrize'");
    // The debouncing listener suppresses repeated taps that come in quick succession, so a double
    // tap on one of these views leads to a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same target.onClick, which tells the views apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_describe_prize, "field 'mEdDescribePrize' and method 'onClick'");
    target.mEdDescribePrize = finder.castView(view, R.id.ed_describe_prize, "field 'mEdDescribePrize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.start_time_prize, "field 'mStartTimePrize' and method 'onClick'");
    target.mStartTimePrize = finder.castView(view, R.id.start_time_prize, "field 'mStartTimePrize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.curr_starttime_prize, "field 'mCurrStarttimePrize' and method 'onClick'");
    target.mCurrStarttimePrize = finder.castView(view, R.id.curr_starttime_prize, "field 'mCurrStarttimePrize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // end_time_prize gets a field but no listener. The end-time picker is opened only through
    // curr_endtime_prize, bound below.
    target.mEndTimePrize = finder.castView((View) finder.findRequiredView(source, R.id.end_time_prize, "field 'mEndTimePrize'"), R.id.end_time_prize, "field 'mEndTimePrize'");
    view = finder.findRequiredView(source, R.id.curr_endtime_prize, "field 'mCurrEndtimePrize' and method 'onClick'");
    target.mCurrEndtimePrize = finder.castView(view, R.id.curr_endtime_prize, "field 'mCurrEndtimePrize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // enterstoptime_prize is likewise display only. Its picker is reached through
    // curr_enterstoptime_prize.
    target.mEnterstoptimePrize = finder.castView((View) finder.findRequiredView(source, R.id.enterstoptime_prize, "field 'mEnterstoptimePrize'"), R.id.enterstoptime_prize, "field 'mEnterstoptimePrize'");
    view = finder.findRequiredView(source, R.id.curr_enterstoptime_prize, "field 'mCurrEnterstoptimePrize' and method 'onClick'");
    target.mCurrEnterstoptimePrize = finder.castView(view, R.id.curr_enterstoptime_prize, "field 'mCurrEnterstoptimePrize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The icon and label pairs for the two live modes are plain fields. The clickable rows
    // ll_video_live_prize and ll_video_voice_prize carry the listeners, and the activity restyles
    // these pairs.
    target.mCurrVideoIvPrize = finder.castView((View) finder.findRequiredView(source, R.id.curr_video_iv_prize, "field 'mCurrVideoIvPrize'"), R.id.curr_video_iv_prize, "field 'mCurrVideoIvPrize'");
    target.mCurrVideoTvPrize = finder.castView((View) finder.findRequiredView(source, R.id.curr_video_tv_prize, "field 'mCurrVideoTvPrize'"), R.id.curr_video_tv_prize, "field 'mCurrVideoTvPrize'");
    target.mLlYuyinPrize = finder.castView((View) finder.findRequiredView(source, R.id.ll_yuyin_prize, "field 'mLlYuyinPrize'"), R.id.ll_yuyin_prize, "field 'mLlYuyinPrize'");
    view = finder.findRequiredView(source, R.id.ll_video_live_prize, "field 'mLlVideoLivePrize' and method 'onClick'");
    target.mLlVideoLivePrize = finder.castView(view, R.id.ll_video_live_prize, "field 'mLlVideoLivePrize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCurrVoiceIvPrize = finder.castView((View) finder.findRequiredView(source, R.id.curr_voice_iv_prize, "field 'mCurrVoiceIvPrize'"), R.id.curr_voice_iv_prize, "field 'mCurrVoiceIvPrize'");
    target.mCurrVoiceTvPrize = finder.castView((View) finder.findRequiredView(source, R.id.curr_voice_tv_prize, "field 'mCurrVoiceTvPrize'"), R.id.curr_voice_tv_prize, "field 'mCurrVoiceTvPrize'");
    target.mLlYuPrize = finder.castView((View) finder.findRequiredView(source, R.id.ll_yu_prize, "field 'mLlYuPrize'"), R.id.ll_yu_prize, "field 'mLlYuPrize'");
    view = finder.findRequiredView(source, R.id.ll_video_voice_prize, "field 'mLlVideoVoicePrize' and method 'onClick'");
    target.mLlVideoVoicePrize = finder.castView(view, R.id.ll_video_voice_prize, "field 'mLlVideoVoicePrize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_money_prize, "field 'mEdMoneyPrize' and method 'onClick'");
    target.mEdMoneyPrize = finder.castView(view, R.id.ed_money_prize, "field 'mEdMoneyPrize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cap row, cap input and cap label are bound without listeners. The activity's price
    // watcher shows, hides and enables them.
    target.mLlMaxPrize = finder.castView((View) finder.findRequiredView(source, R.id.ll_max_prize, "field 'mLlMaxPrize'"), R.id.ll_max_prize, "field 'mLlMaxPrize'");
    target.mEdMaxPrize = finder.castView((View) finder.findRequiredView(source, R.id.ed_max_prize, "field 'mEdMaxPrize'"), R.id.ed_max_prize, "field 'mEdMaxPrize'");
    view = finder.findRequiredView(source, R.id.tv_next_prize, "field 'mTvNextPrize' and method 'onClick'");
    target.mTvNextPrize = finder.castView(view, R.id.tv_next_prize, "field 'mTvNextPrize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMaxPrize = finder.castView((View) finder.findRequiredView(source, R.id.tv_max_prize, "field 'mTvMaxPrize'"), R.id.tv_max_prize, "field 'mTvMaxPrize'");
    target.mScrollviewPrize = finder.castView((View) finder.findRequiredView(source, R.id.scrollview_prize, "field 'mScrollviewPrize'"), R.id.scrollview_prize, "field 'mScrollviewPrize'");
    // Colors are resolved once, at bind time. Resources.getColor(int) returns the resolved ARGB
    // int, which is stored directly rather than as a resource id.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.black = res.getColor(R.color._333333);
    target.gray = res.getColor(R.color._8b8b8b);
  }

  /**
   * Nulls each of the 22 view fields so the activity stops referring to the views. The int color
   * fields are left as they are, and listeners already set on the views are not removed.
   */
  @Override
  public void unbind(T target) {
    target.mEdTitlePrize = null;
    target.mEdDescribePrize = null;
    target.mStartTimePrize = null;
    target.mCurrStarttimePrize = null;
    target.mEndTimePrize = null;
    target.mCurrEndtimePrize = null;
    target.mEnterstoptimePrize = null;
    target.mCurrEnterstoptimePrize = null;
    target.mCurrVideoIvPrize = null;
    target.mCurrVideoTvPrize = null;
    target.mLlYuyinPrize = null;
    target.mLlVideoLivePrize = null;
    target.mCurrVoiceIvPrize = null;
    target.mCurrVoiceTvPrize = null;
    target.mLlYuPrize = null;
    target.mLlVideoVoicePrize = null;
    target.mEdMoneyPrize = null;
    target.mLlMaxPrize = null;
    target.mEdMaxPrize = null;
    target.mTvNextPrize = null;
    target.mTvMaxPrize = null;
    target.mScrollviewPrize = null;
  }
}
