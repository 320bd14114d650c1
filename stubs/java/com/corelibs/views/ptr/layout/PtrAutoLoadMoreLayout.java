package com.corelibs.views.ptr.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.loadmore.OnScrollListener;
import com.corelibs.views.recycler.EnhancesRecyclerView;

/**
 * Stand-in for the com.corelibs base library: pull-to-refresh plus load-more around a single
 * content child of type T (a list or a recycler view). When the content shows its last row, it
 * has rows of its own (headers aside), loading is enabled and no refresh runs, onLoading fires
 * once until complete().
 */
public class PtrAutoLoadMoreLayout<T extends View> extends PtrFrameLayout {
    private RefreshLoadCallback callback;
    private OnScrollListener scrollListener;
    private boolean loadingEnabled = true;
    private boolean loading;

    public PtrAutoLoadMoreLayout(Context context) {
        super(context);
    }

    public PtrAutoLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    ListAdapter adapter = view.getAdapter();
                    int rows = adapter instanceof HeaderViewListAdapter
                            ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : total;
                    onContentScroll(view, first, visible, total, rows > 0 && first + visible >= total);
                }
            });
        } else if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    int visible = view.getChildCount();
                    int first = Integer.MAX_VALUE, last = -1;
                    for (int i = 0; i < visible; i++) {
                        int position = view.getChildAdapterPosition(view.getChildAt(i));
                        if (position < 0) continue;
                        first = Math.min(first, position);
                        last = Math.max(last, position);
                    }
                    int total = view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
                    int rows = view instanceof EnhancesRecyclerView
                            ? total - ((EnhancesRecyclerView) view).getHeadersCount() : total;
                    onContentScroll(view, last < 0 ? 0 : first, visible, total, rows > 0 && last >= total - 1);
                }
            });
        }
    }

    private void onContentScroll(Object view, int first, int visible, int total, boolean atEnd) {
        if (scrollListener != null) scrollListener.onScroll(view, first, visible, total);
        if (atEnd && loadingEnabled && !loading && !isRefreshing() && callback != null) {
            loading = true;
            callback.onLoading(this);
        }
    }

    @SuppressWarnings("unchecked")
    public T getPtrView() {
        return (T) content;
    }

    public void setRefreshLoadCallback(RefreshLoadCallback callback) {
        this.callback = callback;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /** false turns the pull gesture off; setRefreshing() still works. */
    public void setCanRefresh(boolean canRefresh) {
        setEnabled(canRefresh);
    }

    public void enableLoading() {
        loadingEnabled = true;
    }

    public void disableLoading() {
        loadingEnabled = false;
    }

    /** Ends both the refresh and the load-more that are running. */
    @Override
    public void complete() {
        super.complete();
        loading = false;
    }

    @Override
    protected void onRefreshBegin() {
        if (callback != null) callback.onRefreshing(this);
    }

    public interface RefreshLoadCallback {
        void onRefreshing(PtrFrameLayout frame);

        void onLoading(PtrFrameLayout frame);
    }
}
