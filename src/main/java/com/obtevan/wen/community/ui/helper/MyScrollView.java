/*
 * Overrides the scroll callback to pass each position change, together with the view itself, to an
 * optional listener.
 */
package com.obtevan.wen.community.ui.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that reports its scrolling to a ScrollViewListener.
 */
public class MyScrollView extends ScrollView {
    private ScrollViewListener listener;

    /**
     * Only the XML inflation constructor exists, so the view can be declared in layouts but not
     * built with just a Context.
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call runs first, so ScrollView finishes its own handling before the listener
        // hears of the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
