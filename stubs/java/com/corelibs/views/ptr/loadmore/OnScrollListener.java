package com.corelibs.views.ptr.loadmore;

/**
 * Stand-in for the com.corelibs base library: scroll events of a PtrAutoLoadMoreLayout's content,
 * for a list or a recycler view alike.
 */
public interface OnScrollListener {
    void onScroll(Object view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
