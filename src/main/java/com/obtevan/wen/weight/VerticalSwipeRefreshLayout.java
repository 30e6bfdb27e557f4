/*
 * Overrides only touch interception. On each down event it records the start point and clears the
 * sideways flag. On a move, once horizontal travel passes the touch slop and exceeds vertical
 * travel, it marks the gesture as sideways and stops intercepting it, leaving the rest of that
 * gesture to the child. In all other cases the base class decides.
 */
package com.obtevan.wen.weight;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh that leaves sideways drags to its children (a banner pager inside it).
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX, startY;
    private boolean sideways;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // The flag is reset here so that each new gesture starts out eligible for
                // pull-to-refresh.
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the flag is set, every later move in this gesture returns false without
                // asking the base class.
                if (sideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX), dy = Math.abs(ev.getY() - startY);
                // With a slop of 8, a move of dx 12 and dy 5 counts as sideways. A move of dx 12
                // and dy 15 does not, and goes on to the base class.
                if (dx > touchSlop && dx > dy) {
                    sideways = true;
                    return false;
                }
                break;
            default:
                break;
        }
        // The down event also reaches this line, so the base class sees the start of every gesture
        // and can track it.
        return super.onInterceptTouchEvent(ev);
    }
}
