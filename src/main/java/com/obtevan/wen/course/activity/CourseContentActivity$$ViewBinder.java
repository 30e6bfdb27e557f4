/*
 * Binds the views of a CourseContentActivity to its fields and sends clicks on four of those views
 * to its single onClick method. bind looks up each view by id with findRequiredView, stores five
 * of them in the target's fields and attaches a debouncing click listener to four. unbind clears
 * the same five fields.
 */
package com.obtevan.wen.course.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class CourseContentActivity$$ViewBinder<T extends CourseContentActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for each id that needs both a field and a click listener, so
        // the cast result and the listener go to the same instance.
        view = (View) finder.findRequiredView(source, R.id.view, "field 'view' and method 'onClick'");
        target.view = (View) view;
        // DebouncingOnClickListener filters out repeated clicks fired in quick succession before
        // forwarding the click to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et = finder.castView((View) finder.findRequiredView(source, R.id.et, "field 'et'"), R.id.et, "field 'et'");
        target.mDragGridView = finder.castView((View) finder.findRequiredView(source, R.id.dragGridView, "field 'mDragGridView'"), R.id.dragGridView, "field 'mDragGridView'");
        target.ll_out = finder.castView((View) finder.findRequiredView(source, R.id.ll_out, "field 'll_out'"), R.id.ll_out, "field 'll_out'");
        view = (View) finder.findRequiredView(source, R.id.tv_addPhoto, "field 'tv_addPhoto' and method 'onClick'");
        target.tv_addPhoto = finder.castView(view, R.id.tv_addPhoto, "field 'tv_addPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back and title-right views only get a listener, so the activity holds no field for
        // them.
        view = (View) finder.findRequiredView(source, R.id.imageView_back_white, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_right_white, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared, and the click listeners set in bind stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.view = null;
        target.et = null;
        target.mDragGridView = null;
        target.ll_out = null;
        target.tv_addPhoto = null;
    }
}
