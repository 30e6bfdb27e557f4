/*
 * Puts PayFragment's refresh layout and list into its fields by id, casting each found view, and
 * unbind sets both fields back to null.
 */
package com.obtevan.wen.course.fragment;

import android.view.View;

import com.obtevan.wen.R;

public class PayFragment$$ViewBinder<T extends com.obtevan.wen.course.fragment.PayFragment> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		
		View view;
		// A missing id makes findRequiredView fail with this field text, so the layout must
		// contain both.
		view = finder.findRequiredView(source, R.id.sk_swrefresh, "field 'swiperefresh'");
		target.swiperefresh = finder.castView(view, R.id.sk_swrefresh, "field 'swiperefresh'");
		view = finder.findRequiredView(source, R.id.sk_recler, "field 'sk_recler'");
		target.sk_recler = finder.castView(view, R.id.sk_recler, "field 'sk_recler'");
	}

	@Override public void unbind(T target) {
		target.swiperefresh = null;
		target.sk_recler = null;
	}
}
