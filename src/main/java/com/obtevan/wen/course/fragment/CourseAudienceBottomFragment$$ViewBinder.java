package com.obtevan.wen.course.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

/**
 * Wires CourseAudienceBottomFragment's views for ButterKnife. bind finds each required view by id
 * inside source and casts it into the matching fragment field. It also attaches debounced click
 * listeners, and every one of them forwards to target.onClick, which then switches on the view id.
 * unbind nulls the same seven fields bind filled, so the fragment keeps no view references once
 * its layout is gone.
 */
public class CourseAudienceBottomFragment$$ViewBinder<T extends com.obtevan.wen.course.fragment.CourseAudienceBottomFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout. The description string
        // names the field and method, so the error message points at what could not be bound.
        view = (View) finder.findRequiredView(source, R.id.text, "field 'text' and method 'onClick'");
        target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
        target.share = (ImageView) finder.castView(view, R.id.share, "field 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_one and rel_two are stored as plain View, so no castView step is needed for them.
        target.ll_one = (View) finder.findRequiredView(source, R.id.ll_one, "field 'll_one'");
        view = (View) finder.findRequiredView(source, R.id.editText, "field 'editText'");
        target.editText = (EditText) finder.castView(view, R.id.editText, "field 'editText'");
        view = (View) finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
        target.send = (TextView) finder.castView(view, R.id.send, "field 'send'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rel_two = (View) finder.findRequiredView(source, R.id.rel_two, "field 'rel_two'");
        view = (View) finder.findRequiredView(source, R.id.tv_PhotoNums, "field 'tv_PhotoNums'");
        target.tv_PhotoNums = (TextView) finder.castView(view, R.id.tv_PhotoNums, "field 'tv_PhotoNums'");
        // iv_showImageList gets only a click listener and no field. That is why unbind has nothing
        // of its own to clear for it.
        view = (View) finder.findRequiredView(source, R.id.iv_showImageList, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the fields set in bind. Listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.text = null;
        target.share = null;
        target.ll_one = null;
        target.editText = null;
        target.send = null;
        target.rel_two = null;
        target.tv_PhotoNums = null;
    }
}
