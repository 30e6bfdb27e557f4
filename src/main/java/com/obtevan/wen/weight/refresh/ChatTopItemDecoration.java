/*
 * Item decoration that gives every RecyclerView item a 10-pixel left offset and leaves the other
 * sides as passed in.
 */
package com.obtevan.wen.weight.refresh;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChatTopItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = 10;

    }
}
