/*
 * Looks up the swipe-refresh layout and the two lists of a CourseIncomeActivity by id and stores
 * them in its three fields. unbind clears the same fields. No click listeners are set here.
 */
package com.obtevan.wen.course.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtevan.wen.R;

public class CourseIncomeActivity$$ViewBinder<T extends CourseIncomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view with id sk_swrefresh is stored in the field named swiperefresh.
        view = (View) finder.findRequiredView(source, R.id.sk_swrefresh, "field 'swiperefresh'");
        target.swiperefresh = finder.castView(view, R.id.sk_swrefresh, "field 'swiperefresh'");
        target.recyclerviewLeft = finder.castView((View) finder.findRequiredView(source, R.id.recyclerviewLeft, "field 'recyclerviewLeft'"), R.id.recyclerviewLeft, "field 'recyclerviewLeft'");
        target.recyclerviewRight = finder.castView((View) finder.findRequiredView(source, R.id.recyclerviewRight, "field 'recyclerviewRight'"), R.id.recyclerviewRight, "field 'recyclerviewRight'");
    }

    @Override public void unbind(T target) {
        target.swiperefresh = null;
        target.recyclerviewLeft = null;
        target.recyclerviewRight = null;
    }
}
