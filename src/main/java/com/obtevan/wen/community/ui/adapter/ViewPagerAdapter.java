/*
 * Pages a fixed list of views, and a tap on any page finishes the host activity with a zoom
 * transition. The three-argument constructor also fills a container with one small dot per page.
 * initPointColor then gives the dot for the current position a second drawable, and callers pass
 * it the new page index. Dots exist only when that constructor ran with a non-empty list.
 */
package com.obtevan.wen.community.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.BackgroundUtils;
import com.obtevan.wen.common.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Activity context;
    private List<View> list = null;
    private View view;
    /**
     * Set only when ListUtil reports the list as non-empty, so it stays 0 otherwise; setPoint and
     * initPointColor loop and take modulo over it.
     */
    private int size;
    private LinearLayout container;
    private LinearLayout.LayoutParams paramsSmall;
    private List<View> points;

    public ViewPagerAdapter(Activity context, List<View> Views) {
        this.list = Views;
        this.context = context;
        if (ListUtil.isNotEmpty(this.list)) {
            size = Views.size();
        }
    }

    public ViewPagerAdapter(Context context, List<View> Views, LinearLayout container) {
        this.container = container;
        this.list = Views;
        // The click handler calls finish on this field and the dot views are built from it, so
        // only an Activity is kept.
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
        if (ListUtil.isNotEmpty(this.list)) {
            size = Views.size();
            points = new ArrayList<>();
            // Dots are 20 by 20 pixels with a 10-pixel margin on every side, and all dots share
            // this one params object.
            paramsSmall = new LinearLayout.LayoutParams(20, 20);
            paramsSmall.setMargins(10, 10, 10, 10);
            setPoint();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup group, int position) {
        // Positions run from 0 to getCount - 1, which equals size, so the modulo returns the same
        // index; for example, 3 views at position 2 give index 2.
        View view = list.get(position % size);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                context.finish();
                context.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        });
        try {
            group.addView(view);
        } catch (Exception e) {
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // The object is the view that instantiateItem returned, so removing it undoes that add.
        view.removeView((View) object);
    }

    private void setPoint() {
        // The container and list are cleared first so that calling this again rebuilds the dots
        // instead of appending to them.
        container.removeAllViews();
        points.clear();
        for (int i = 0; i < size; i++) {
            view = new View(context);
            view.setLayoutParams(paramsSmall);
            container.addView(view);
            points.add(view);
        }
        initPointColor(0);
    }

    /**
     * Resets every dot to the first drawable, then marks dot newposition % size with the second;
     * for example, size 4 and newposition 5 highlight dot 1.
     */
    public void initPointColor(int newposition) {
        for (int i = 0; i < size; i++) {
            BackgroundUtils.setBackground(context, points.get(i), R.drawable.shape_circle_small_1);
            points.get(i).setLayoutParams(paramsSmall);
        }
        BackgroundUtils.setBackground(context, points.get(newposition % size), R.drawable.shape_circle_small_2);
        points.get(newposition % size).setLayoutParams(paramsSmall);
    }

}
