/*
 * Item decoration for a RecyclerView whose offset callback leaves the passed rectangle untouched,
 * so it adds no space around items.
 */
package com.obtevan.wen.weight.refresh;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public SpaceItemDecoration() {


    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }
}
