/*
 * Any adapter given to setAdapter is wrapped in WrapAdapter, which works out every position from
 * the current header and footer lists, so adding a view only needs a full refresh. Changes to the
 * inner data reach the list through an observer that turns each change into a full refresh,
 * because every inner position is shifted by the rows before it. onScrollStateChanged sets the
 * shared isLoadingData flag and loadMoreComplete clears it. A caller must therefore call
 * loadMoreComplete after each onLoadMore, or no further load starts.
 */
package com.obtevan.wen.weight.refresh;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with header views and a load-more footer. Row 0 is the (empty) refresh header, then the
 * added headers, then the adapter's rows, then the footer. Stopping at the last row asks the
 * listener for more, once, until loadMoreComplete().
 */
public class WReclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    /**
     * Header view types count down from -100 and added-footer types count down from -200. Each
     * added view gets its own type, and its index can be read back from that type.
     */
    private static final int TYPE_HEADER = -100;
    private static final int TYPE_ADDED_FOOTER = -200;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private MyLoadingMoreFooter footView;
    private View refreshHeader;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private WrapAdapter wrapAdapter;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public WReclerView(Context context) {
        this(context, null);
    }

    public WReclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new View(context);
        footView = new MyLoadingMoreFooter(context);
        footView.setVisibility(GONE);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * Disabling puts the footer in the complete state and makes onScrollStateChanged skip loading.
     * Enabling again changes only the flag.
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footView.setState(MyLoadingMoreFooter.STATE_COMPLETE);
        }
    }

    /** The spinner styles of the original list; this list has one look. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLaodingMoreProgressStyle(int style) {
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // Before an adapter is set there is nothing to refresh, because the header list is read
        // when the adapter first counts its rows.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFootView(View view) {
        footers.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public MyLoadingMoreFooter getFootView() {
        return footView;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        footView.setState(MyLoadingMoreFooter.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            // Detaches the previous inner adapter's observer, so later changes to that adapter no
            // longer refresh this list.
            wrapAdapter.inner.unregisterAdapterDataObserver(wrapAdapter.observer);
        }
        // A null adapter clears the wrapper, which also makes onScrollStateChanged stop loading.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || !loadingMoreEnabled || wrapAdapter == null) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        int last = -1;
        // GridLayoutManager extends LinearLayoutManager, so the cast holds for both. Any other
        // manager leaves last at -1, and the wrapped list always has at least 2 rows, so -1 never
        // reaches the threshold.
        if (manager instanceof GridLayoutManager || manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        // The threshold is the row just above the load-more footer. With 2 headers, 5 inner rows
        // and no added footers there are 9 rows, so resting with position 7 or later in view
        // starts a load.
        if (manager != null && manager.getChildCount() > 0 && last >= wrapAdapter.getItemCount() - 2) {
            // Set before calling the listener, so no further load starts until loadMoreComplete
            // clears it.
            isLoadingData = true;
            footView.setState(MyLoadingMoreFooter.STATE_LAODING);
            loadingListener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;
        private final AdapterDataObserver observer;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            };
            inner.registerAdapterDataObserver(observer);
        }

        private int before() {
            return 1 + headers.size();
        }

        @Override
        public int getItemCount() {
            // The trailing 1 is the load-more footer, which is counted even when loading more is
            // disabled.
            return before() + inner.getItemCount() + footers.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            } else if (position < before()) {
                // The header at position 1 gets -100, position 2 gets -101, and so on.
                return TYPE_HEADER - (position - 1);
            } else if (position < before() + inner.getItemCount()) {
                return inner.getItemViewType(position - before());
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            // Rows between the inner rows and the last row are added footers. With before() at 3
            // and 5 inner rows, the first added footer sits at position 8 and gets -200.
            return TYPE_ADDED_FOOTER - (position - before() - inner.getItemCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = footView;
            } else if (viewType <= TYPE_HEADER && viewType > TYPE_HEADER - headers.size()) {
                view = headers.get(TYPE_HEADER - viewType);
            } else if (viewType <= TYPE_ADDED_FOOTER && viewType > TYPE_ADDED_FOOTER - footers.size()) {
                view = footers.get(TYPE_ADDED_FOOTER - viewType);
            } else {
                return inner.onCreateViewHolder(parent, viewType);
            }
            // The same view object is handed out every time a holder of its type is created, and a
            // View may have only one parent. It is therefore detached from any earlier parent
            // first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Gives each fixed row full width and its own content height, replacing any params the
            // view came with.
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int index = position - before();
            // Fixed rows have nothing to bind. Only inner rows are passed on, shifted back to the
            // inner adapter's positions.
            if (index >= 0 && index < inner.getItemCount()) {
                inner.onBindViewHolder(holder, index);
            }
        }
    }
}
