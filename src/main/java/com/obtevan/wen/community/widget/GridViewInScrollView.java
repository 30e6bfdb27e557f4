/*
 * A GridView that measures itself at the full height of its rows, so an enclosing scroll container
 * does the scrolling instead of the grid.
 */
package com.obtevan.wen.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 用于嵌套到ScrollView中
 */
public class GridViewInScrollView extends GridView {

	public GridViewInScrollView(Context context, AttributeSet attrs,
								int defStyle) {
		super(context, attrs, defStyle);
	}

	public GridViewInScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewInScrollView(Context context) {
		super(context);
	}

	// 重写 onMeasure，让高度按全部内容展开
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds, since its top two bits
		// carry the mode. With AT_MOST the grid takes as much height as all its rows need.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
