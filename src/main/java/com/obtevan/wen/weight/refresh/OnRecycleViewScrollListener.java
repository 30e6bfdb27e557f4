/*
 * Calls onLoadMore whenever a list using a LinearLayoutManager comes to rest with its last row in
 * view.
 */
package com.obtevan.wen.weight.refresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for more when a list stops at its last row.
 */
public abstract class OnRecycleViewScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof LinearLayoutManager
                && recyclerView.getAdapter() != null) {
            int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // No flag is kept, so every stop at the end calls onLoadMore again. An empty adapter
            // gives last -1 >= -1, so it fires too.
            if (last >= recyclerView.getAdapter().getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
