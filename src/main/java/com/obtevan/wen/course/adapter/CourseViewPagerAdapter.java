/*
 * Pages a caller-supplied list of Views in a ViewPager and tells a registered listener the pager
 * position on click. It also keeps a map from position to instantiated view, so callers can fetch
 * a live page with getViewByposition.
 */
package com.obtevan.wen.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obtevan.wen.common.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseViewPagerAdapter extends PagerAdapter {
	private List<View> list = null;
	/**
	 * Holds only the positions that are currently instantiated; instantiateItem adds entries and
	 * destroyItem removes them.
	 */
	private HashMap<Integer, View> hashMap = new HashMap<Integer, View>();
	/**
	 * Set only when the list is non-empty, and stays 0 otherwise.
	 */
	private int size;
	private View view;
	private Activity context;
	private LinearLayout.LayoutParams paramsSmall;
	private LinearLayout container;
	private List<View> points;
	public interface ItemClickListener {
		public void setItemClickListener(int position);
	}
	private ItemClickListener itemClickListener;

	public CourseViewPagerAdapter(Activity context, List<View> list) {
		this.list = list;
		this.context =context;
		if (ListUtil.isNotEmpty(this.list)) {
			size = list.size();
		}
	}

	/**
	 * This constructor does not store the context; it keeps the container and prepares a points
	 * list and 20x20 layout params with 10-pixel margins.
	 */
	public CourseViewPagerAdapter(Context context, List<View> list, LinearLayout container) {
		this.container=container;
		this.list = list;
		if (ListUtil.isNotEmpty(this.list)) {
			size = list.size();
			points=new ArrayList<View>();
			paramsSmall= new LinearLayout.LayoutParams(20,20);
			paramsSmall.setMargins(10,10,10,10);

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
	public Object instantiateItem(ViewGroup container, final int position) {
		// position % size wraps positions onto the list; since getCount equals the list size, the
		// index equals position.
		View view = list.get(position % size);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener!=null){
					// The listener receives the pager position rather than the wrapped list index.
					itemClickListener.setItemClickListener(position);
				}
			}
		});
		// Exceptions from addView, such as when the view already has a parent, are ignored, and
		// the view is still recorded in the map and returned.
		try {
			container.addView(view);
		} catch (Exception e) {
		}
		hashMap.put(position, view);
		return view;
	}


	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		hashMap.remove(position);
	}

	public View getViewByposition(int i) {
		return hashMap.get(i);
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		this.itemClickListener = listener;
	}
}
