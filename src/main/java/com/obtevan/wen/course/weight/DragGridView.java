package com.obtevan.wen.course.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obtevan.wen.course.adapter.DragGridBaseAdapter;

/**
 * A grid whose items can be dragged to a new place while the flag is on: the item under the
 * finger moves along with it, hidden in its old place, and the adapter reorders as it passes.
 */
public class DragGridView extends GridView {
    private boolean flag;
    private int dragPosition = AdapterView.INVALID_POSITION;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!flag || !(getAdapter() instanceof DragGridBaseAdapter)) {
            return super.onTouchEvent(ev);
        }
        DragGridBaseAdapter adapter = (DragGridBaseAdapter) getAdapter();
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragPosition = position;
                adapter.setHideItem(position);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (position != AdapterView.INVALID_POSITION && dragPosition != AdapterView.INVALID_POSITION && position != dragPosition) {
                    adapter.reorderItems(dragPosition, position);
                    adapter.setHideItem(position);
                    dragPosition = position;
                }
                return true;
            default:
                adapter.setHideItem(AdapterView.INVALID_POSITION);
                dragPosition = AdapterView.INVALID_POSITION;
                return true;
        }
    }
}
