/*
 * Binds TypeOfCourseActivity's listView field and sends clicks on title_right_white to its OnClick
 * method through ButterKnife. unbind clears only listView.
 */
package com.obtevan.wen.course.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtevan.wen.R;

public class TypeOfCourseActivity$$ViewBinder<T extends TypeOfCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        // title_right_white gets no field; it is looked up only to attach the debounced click
        // listener. The lookup fails if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.title_right_white, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
