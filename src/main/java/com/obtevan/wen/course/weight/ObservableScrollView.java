/*
 * A ScrollView that forwards each scroll change to at most one listener, passing itself along with
 * the new and old offsets.
 */
package com.obtevan.wen.course.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that reports its scrolling, so a title bar can fade in over it.
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Only one listener is held; setting another replaces it, and setting null stops the reports.
     */
    private OnScollChangedListener listener;

    public interface OnScollChangedListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScollChangedListener(OnScollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The ScrollView handles the change first, so the listener runs after it.
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling behaves like a plain ScrollView.
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
