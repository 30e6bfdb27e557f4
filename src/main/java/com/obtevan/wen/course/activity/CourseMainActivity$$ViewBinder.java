/*
 * Connects CourseMainActivity's view fields and click handling to its inflated layout through
 * ButterKnife. bind looks up each id with the finder. Where a field is declared narrower than
 * View, it casts the view to that type, then stores it on the target. Six of the views also get a
 * click listener that forwards to target.onClick, and four of those six have no field at all.
 * unbind later nulls the same 37 fields that bind set, so the activity drops its view references,
 * while the click listeners stay attached to the views.
 */
package com.obtevan.wen.course.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;
import com.obtevan.wen.course.weight.CollapsibleTextView;
import com.obtevan.wen.course.weight.ObservableScrollView;
import com.obtevan.wen.weight.ListViewInScrollView;

/**
 * The type bound lets one binder fill the fields of CourseMainActivity or of any subclass, since
 * every field it writes is declared on CourseMainActivity.
 */
public class CourseMainActivity$$ViewBinder<T extends CourseMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the layout in a fixed sequence. findRequiredView fails with the quoted description if an
   * id is absent from source. castView fails with the same description if the found view is not of
   * the field's type. So a layout change that drops or retypes any of these ids breaks binding
   * when the screen opens, not later at use. target is final because the anonymous click listeners
   * below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each assignment replaces the previous view before the
    // next field or listener reads it.
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The cast target comes from the field's declared type, so a view of another class under this
    // id fails here rather than at first use.
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.listView2, "field 'listView2'");
    target.listView2 = finder.castView(view, R.id.listView2, "field 'listView2'");
    view = finder.findRequiredView(source, R.id.iv_bigPic, "field 'iv_bigPic'");
    target.iv_bigPic = finder.castView(view, R.id.iv_bigPic, "field 'iv_bigPic'");
    view = finder.findRequiredView(source, R.id.rel_top, "field 'rel_top'");
    target.rel_top = finder.castView(view, R.id.rel_top, "field 'rel_top'");
    view = finder.findRequiredView(source, R.id.rel_top2, "field 'rel_top2'");
    target.rel_top2 = finder.castView(view, R.id.rel_top2, "field 'rel_top2'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // Fields declared as plain View, such as line and tv_noCourse, take the found view directly
    // because no cast is needed for them.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_noCourse, "field 'tv_noCourse'");
    target.tv_noCourse = view;
    view = finder.findRequiredView(source, R.id.tv_courseTitle, "field 'tv_courseTitle'");
    target.tv_courseTitle = finder.castView(view, R.id.tv_courseTitle, "field 'tv_courseTitle'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tv_teacher'");
    target.tv_teacher = finder.castView(view, R.id.tv_teacher, "field 'tv_teacher'");
    view = finder.findRequiredView(source, R.id.tv_teacher_introduce, "field 'tv_teacher_introduce'");
    target.tv_teacher_introduce = finder.castView(view, R.id.tv_teacher_introduce, "field 'tv_teacher_introduce'");
    view = finder.findRequiredView(source, R.id.collapsibleTextView, "field 'collapsibleTextView'");
    target.collapsibleTextView = finder.castView(view, R.id.collapsibleTextView, "field 'collapsibleTextView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tv_look'");
    target.tv_look = finder.castView(view, R.id.tv_look, "field 'tv_look'");
    view = finder.findRequiredView(source, R.id.textView_title_white, "field 'textView_title_white'");
    target.textView_title_white = finder.castView(view, R.id.textView_title_white, "field 'textView_title_white'");
    view = finder.findRequiredView(source, R.id.tv_courseNum, "field 'tv_courseNum'");
    target.tv_courseNum = finder.castView(view, R.id.tv_courseNum, "field 'tv_courseNum'");
    view = finder.findRequiredView(source, R.id.tv_fansNum, "field 'tv_fansNum'");
    target.tv_fansNum = finder.castView(view, R.id.tv_fansNum, "field 'tv_fansNum'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tv_apply'");
    target.tv_apply = finder.castView(view, R.id.tv_apply, "field 'tv_apply'");
    view = finder.findRequiredView(source, R.id.tv_userNameLiveRoom, "field 'tv_userNameLiveRoom'");
    target.tv_userNameLiveRoom = finder.castView(view, R.id.tv_userNameLiveRoom, "field 'tv_userNameLiveRoom'");
    view = finder.findRequiredView(source, R.id.ll_threeIv, "field 'll_threeIv'");
    target.ll_threeIv = finder.castView(view, R.id.ll_threeIv, "field 'll_threeIv'");
    view = finder.findRequiredView(source, R.id.iv_head1, "field 'iv_head1'");
    target.iv_head1 = finder.castView(view, R.id.iv_head1, "field 'iv_head1'");
    view = finder.findRequiredView(source, R.id.iv_head2, "field 'iv_head2'");
    target.iv_head2 = finder.castView(view, R.id.iv_head2, "field 'iv_head2'");
    view = finder.findRequiredView(source, R.id.iv_head3, "field 'iv_head3'");
    target.iv_head3 = finder.castView(view, R.id.iv_head3, "field 'iv_head3'");
    view = finder.findRequiredView(source, R.id.iv_gonext, "field 'iv_gonext'");
    target.iv_gonext = finder.castView(view, R.id.iv_gonext, "field 'iv_gonext'");
    view = finder.findRequiredView(source, R.id.line20_price, "field 'line20_price'");
    target.line20_price = view;
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
    target.ll_price = view;
    view = finder.findRequiredView(source, R.id.line_price, "field 'line_price'");
    target.line_price = view;
    view = finder.findRequiredView(source, R.id.ll_teachername, "field 'll_teachername'");
    target.ll_teachername = view;
    view = finder.findRequiredView(source, R.id.tv_zhiboneirong, "field 'tv_zhiboneirong'");
    target.tv_zhiboneirong = view;
    view = finder.findRequiredView(source, R.id.fl_introduce, "field 'fl_introduce'");
    target.fl_introduce = view;
    view = finder.findRequiredView(source, R.id.ll_live, "field 'll_live'");
    target.ll_live = view;
    // The description names both the field and the method because this one view feeds ll_Audience
    // and also receives the click listener below.
    view = finder.findRequiredView(source, R.id.ll_Audience, "field 'll_Audience' and method 'onClick'");
    target.ll_Audience = view;
    // DebouncingOnClickListener filters rapid repeat clicks and then calls doClick, which hands
    // the view to target.onClick; onClick tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_more_course, "field 'rel_more_course' and method 'onClick'");
    // rel_more_course needs castView because its field is a RelativeLayout, unlike ll_Audience
    // just above, which is a plain View.
    target.rel_more_course = finder.castView(view, R.id.rel_more_course, "field 'rel_more_course'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_course, "field 'iv_more_course'");
    target.iv_more_course = finder.castView(view, R.id.iv_more_course, "field 'iv_more_course'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tv_ll_Audience, "field 'tv_ll_Audience'");
    target.tv_ll_Audience = finder.castView(view, R.id.tv_ll_Audience, "field 'tv_ll_Audience'");
    // From here on the ids only get a listener and no field stores them, so unbind has nothing to
    // clear for these four views.
    view = finder.findRequiredView(source, R.id.iv_editCourseContent, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_startLive, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both back buttons route to the same onClick branch, which finishes the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_back_white, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field that bind assigned, in the same order, so views released with the layout are
   * no longer reachable through the activity. The listeners set in bind are not removed, and the
   * four listener-only views have no field here.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.listView2 = null;
    target.iv_bigPic = null;
    target.rel_top = null;
    target.rel_top2 = null;
    target.line = null;
    target.tv_noCourse = null;
    target.tv_courseTitle = null;
    target.tv_teacher = null;
    target.tv_teacher_introduce = null;
    target.collapsibleTextView = null;
    target.tv_price = null;
    target.tv_time = null;
    target.tv_look = null;
    target.textView_title_white = null;
    target.tv_courseNum = null;
    target.tv_fansNum = null;
    target.tv_apply = null;
    target.tv_userNameLiveRoom = null;
    target.ll_threeIv = null;
    target.iv_head1 = null;
    target.iv_head2 = null;
    target.iv_head3 = null;
    target.iv_gonext = null;
    target.line20_price = null;
    target.ll_price = null;
    target.line_price = null;
    target.ll_teachername = null;
    target.tv_zhiboneirong = null;
    target.fl_introduce = null;
    target.ll_live = null;
    target.ll_Audience = null;
    target.rel_more_course = null;
    target.iv_more_course = null;
    target.ll = null;
    target.tv_ll_Audience = null;
  }
}
