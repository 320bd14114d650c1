package com.corelibs.base;

/**
 * Stand-in for the com.corelibs base library: a view showing a paged list. BasePaginationPresenter
 * calls these two.
 */
public interface BasePaginationView extends BaseView {
    /** A page has arrived. */
    void onLoadingCompleted();

    /** The last page has been loaded: load-more should stop. */
    void onAllPageLoaded();
}
