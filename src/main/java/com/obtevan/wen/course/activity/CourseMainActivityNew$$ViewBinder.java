/*
 * Looks up each of CourseMainActivityNew's required views by id through ButterKnife's Finder,
 * casts it to the type of the matching field, and stores it in the target's field. Views whose
 * field is a plain View are stored without a cast. Many views also get a DebouncingOnClickListener
 * that forwards to the target's single onClick, which tells taps apart by view id. A few views are
 * wired for clicks only and never stored. bind must run before the activity reads any bound field,
 * and unbind later sets every stored field back to null.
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
import com.obtevan.wen.course.weight.TimeTextView;
import com.obtevan.wen.weight.ListViewInScrollView;
import com.obtevan.wen.weight.dialog.NoScrollGridView;
import com.obtevan.wen.weight.dialog.NoScrollListView;

/**
 * The target's bound fields have no access modifier, so this binder can reach them only because it
 * sits in the activity's package. T lets a subclass of the activity be bound as well.
 */
public class CourseMainActivityNew$$ViewBinder<T extends CourseMainActivityNew> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder decides how ids are resolved against source. When ButterKnife.bind(this) is
     * called from the activity, source is the activity itself.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each click listener is attached while this local
        // still holds its view, before the next lookup overwrites it.
        View view;
        // The description string feeds only the failure message. If the id is missing from the
        // layout, findRequiredView fails and names this field. castView fails in the same way when
        // the found view is not a SwipeRefreshLayout.
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ObservableScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = (View) finder.findRequiredView(source, R.id.listView2, "field 'listView2'");
        target.listView2 = (ListViewInScrollView) finder.castView(view, R.id.listView2, "field 'listView2'");
        view = (View) finder.findRequiredView(source, R.id.iv_bigPic, "field 'iv_bigPic'");
        target.iv_bigPic = (ImageView) finder.castView(view, R.id.iv_bigPic, "field 'iv_bigPic'");
        view = (View) finder.findRequiredView(source, R.id.rel_top, "field 'rel_top'");
        target.rel_top = (RelativeLayout) finder.castView(view, R.id.rel_top, "field 'rel_top'");
        view = (View) finder.findRequiredView(source, R.id.rel_top2, "field 'rel_top2'");
        target.rel_top2 = (RelativeLayout) finder.castView(view, R.id.rel_top2, "field 'rel_top2'");
        // Fields declared as plain View need no cast, so the found view is assigned directly.
        view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = (View) finder.findRequiredView(source, R.id.tv_noCourse, "field 'tv_noCourse'");
        target.tv_noCourse = view;
        view = (View) finder.findRequiredView(source, R.id.tv_courseTitle, "field 'tv_courseTitle'");
        target.tv_courseTitle = (TextView) finder.castView(view, R.id.tv_courseTitle, "field 'tv_courseTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_teacher, "field 'tv_teacher'");
        target.tv_teacher = (TextView) finder.castView(view, R.id.tv_teacher, "field 'tv_teacher'");
        view = (View) finder.findRequiredView(source, R.id.tv_teacher_introduce, "field 'tv_teacher_introduce'");
        target.tv_teacher_introduce = (TextView) finder.castView(view, R.id.tv_teacher_introduce, "field 'tv_teacher_introduce'");
        view = (View) finder.findRequiredView(source, R.id.collapsibleTextView, "field 'collapsibleTextView'");
        target.collapsibleTextView = (CollapsibleTextView) finder.castView(view, R.id.collapsibleTextView, "field 'collapsibleTextView'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = (View) finder.findRequiredView(source, R.id.tv_look, "field 'tv_look'");
        target.tv_look = (TextView) finder.castView(view, R.id.tv_look, "field 'tv_look'");
        view = (View) finder.findRequiredView(source, R.id.textView_title_white, "field 'textView_title_white'");
        target.textView_title_white = (TextView) finder.castView(view, R.id.textView_title_white, "field 'textView_title_white'");
        view = (View) finder.findRequiredView(source, R.id.tv_apply, "field 'tv_apply'");
        target.tv_apply = (TextView) finder.castView(view, R.id.tv_apply, "field 'tv_apply'");
        view = (View) finder.findRequiredView(source, R.id.iv_gonext, "field 'iv_gonext'");
        target.iv_gonext = (ImageView) finder.castView(view, R.id.iv_gonext, "field 'iv_gonext'");
        view = (View) finder.findRequiredView(source, R.id.ll_teachername, "field 'll_teachername'");
        target.ll_teachername = view;
        view = (View) finder.findRequiredView(source, R.id.tv_zhiboneirong, "field 'tv_zhiboneirong'");
        target.tv_zhiboneirong = view;
        view = (View) finder.findRequiredView(source, R.id.fl_introduce, "field 'fl_introduce'");
        target.fl_introduce = view;
        view = (View) finder.findRequiredView(source, R.id.ll_live, "field 'll_live'");
        target.ll_live = view;
        // The description names both the field and onClick because this view is stored and also
        // made clickable.
        view = (View) finder.findRequiredView(source, R.id.ll_Audience, "field 'll_Audience' and method 'onClick'");
        target.ll_Audience = view;
        // The listener captures the final target, not the reused local, so the callback always
        // reaches the activity. DebouncingOnClickListener suppresses quick repeat taps before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same pattern repeats for every clickable view: cast and store first, then attach a
        // listener that calls the one shared onClick.
        view = (View) finder.findRequiredView(source, R.id.rel_more_course, "field 'rel_more_course' and method 'onClick'");
        target.rel_more_course = (RelativeLayout) finder.castView(view, R.id.rel_more_course, "field 'rel_more_course'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_more_course, "field 'iv_more_course'");
        target.iv_more_course = (ImageView) finder.castView(view, R.id.iv_more_course, "field 'iv_more_course'");
        // The field named ll is the layout that the activity gives focus to during init.
        view = (View) finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
        view = (View) finder.findRequiredView(source, R.id.tv_ll_Audience, "field 'tv_ll_Audience' and method 'onClick'");
        target.tv_ll_Audience = (TextView) finder.castView(view, R.id.tv_ll_Audience, "field 'tv_ll_Audience'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.course_gv, "field 'course_gv'");
        target.course_gv = (NoScrollGridView) finder.castView(view, R.id.course_gv, "field 'course_gv'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_people, "field 'tv_no_people'");
        target.tv_no_people = (TextView) finder.castView(view, R.id.tv_no_people, "field 'tv_no_people'");
        view = (View) finder.findRequiredView(source, R.id.course_lv, "field 'course_lv'");
        target.course_lv = (NoScrollListView) finder.castView(view, R.id.course_lv, "field 'course_lv'");
        view = (View) finder.findRequiredView(source, R.id.coure_jieshao, "field 'coure_jieshao'");
        target.coure_jieshao = (TextView) finder.castView(view, R.id.coure_jieshao, "field 'coure_jieshao'");
        view = (View) finder.findRequiredView(source, R.id.course_img_lv, "field 'course_img_lv'");
        target.course_img_lv = (NoScrollListView) finder.castView(view, R.id.course_img_lv, "field 'course_img_lv'");
        view = (View) finder.findRequiredView(source, R.id.tv_guanli, "field 'tv_guanli' and method 'onClick'");
        target.tv_guanli = (TextView) finder.castView(view, R.id.tv_guanli, "field 'tv_guanli'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id and the field name differ here. The description uses the field name,
        // because that is what a failure message reports.
        view = (View) finder.findRequiredView(source, R.id.timeTextView_course_main, "field 'timeTextViewCourseMain'");
        target.timeTextViewCourseMain = (TimeTextView) finder.castView(view, R.id.timeTextView_course_main, "field 'timeTextViewCourseMain'");
        // The pay and try-watch buttons of the bottom bar are stored so the activity can change
        // their text and enabled state, and both are clickable.
        view = (View) finder.findRequiredView(source, R.id.tv_ll_Audience_pay, "field 'tv_ll_Audience_pay' and method 'onClick'");
        target.tv_ll_Audience_pay = (TextView) finder.castView(view, R.id.tv_ll_Audience_pay, "field 'tv_ll_Audience_pay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_ll_Audience_see, "field 'tv_ll_Audience_see' and method 'onClick'");
        target.tv_ll_Audience_see = (TextView) finder.castView(view, R.id.tv_ll_Audience_see, "field 'tv_ll_Audience_see'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This container holds the pay and try-watch buttons. It is stored for visibility
        // switching only and gets no click listener.
        view = (View) finder.findRequiredView(source, R.id.ll_Audience_seepay, "field 'll_Audience_seepay'");
        target.ll_Audience_seepay = view;
        // From here on, views are wired for clicks only. The activity keeps no field for them, and
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.iv_editCourseContent, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_editContent, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_prepare, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_startLive, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both back buttons are bound. One sits in each of the two title bars that the activity
        // swaps while scrolling, so back works in either state.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.imageView_back_white, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_courseShare, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears each stored view field so the activity no longer references those views. Click
     * listeners set in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order they were bound. A field added to bind needs a
        // matching line here.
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
        target.tv_time = null;
        target.tv_look = null;
        target.textView_title_white = null;
        target.tv_apply = null;
        target.iv_gonext = null;
        target.ll_teachername = null;
        target.tv_zhiboneirong = null;
        target.fl_introduce = null;
        target.ll_live = null;
        target.ll_Audience = null;
        target.rel_more_course = null;
        target.iv_more_course = null;
        target.ll = null;
        target.tv_ll_Audience = null;
        target.course_gv = null;
        target.tv_no_people = null;
        target.course_lv = null;
        target.coure_jieshao = null;
        target.course_img_lv = null;
        target.tv_guanli = null;
        target.timeTextViewCourseMain = null;
        target.tv_ll_Audience_pay = null;
        target.tv_ll_Audience_see = null;
        target.ll_Audience_seepay = null;
    }
}
