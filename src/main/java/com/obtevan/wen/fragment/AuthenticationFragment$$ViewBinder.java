/*
 * Connects the fragment's curr_ReclerviewPrize field to the view with id curr_reclerview_prize.
 * bind looks the view up in source, failing when it is absent, and casts it to WReclerView. unbind
 * clears the field so the fragment stops holding that view.
 */
package com.obtevan.wen.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.weight.refresh.WReclerView;

public class AuthenticationFragment$$ViewBinder<T extends com.obtevan.wen.fragment.AuthenticationFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.curr_reclerview_prize, "field \'curr_ReclerviewPrize\'");
        target.curr_ReclerviewPrize = (WReclerView) finder.castView(view, R.id.curr_reclerview_prize, "field \'curr_ReclerviewPrize\'");
    }

    @Override
    public void unbind(T target) {
        target.curr_ReclerviewPrize = null;
    }
}
