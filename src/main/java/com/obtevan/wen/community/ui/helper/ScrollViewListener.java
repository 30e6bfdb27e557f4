/*
 * Callback for a MyScrollView scroll, giving its new and old x and y.
 */
package com.obtevan.wen.community.ui.helper;

/**
 * 滚动监听器,监听ScrollView的滚动
 */
public interface ScrollViewListener {

    void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);

}
