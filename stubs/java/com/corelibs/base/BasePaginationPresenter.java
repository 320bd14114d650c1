package com.corelibs.base;

/**
 * Stand-in for the com.corelibs base library: a presenter loading a list page by page
 * (pageNo starts at 1, pageSize is 10). One paging state per presenter.
 */
public abstract class BasePaginationPresenter<V extends BasePaginationView> extends BasePresenter<V> {

    private static final int PAGE_SIZE = 10;

    private int pageNo = 1;
    private int pageCount = 1;

    /**
     * reload: back to the first page, returns true. Otherwise moves to the next page and returns
     * true, or, when the last page is already loaded, tells the view and returns false.
     */
    protected boolean doPagination(boolean reload) {
        if (reload) {
            pageNo = 1;
            pageCount = 1;
            return true;
        }
        if (pageNo >= pageCount) {
            view.onAllPageLoaded();
            return false;
        }
        pageNo++;
        return true;
    }

    protected int getPageNo() {
        return pageNo;
    }

    protected int getPageSize() {
        return PAGE_SIZE;
    }

    /** Records the page count the server reported for the page just loaded. */
    protected void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        view.onLoadingCompleted();
        if (pageNo >= pageCount) view.onAllPageLoaded();
    }
}
