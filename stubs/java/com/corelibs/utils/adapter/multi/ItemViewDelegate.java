package com.corelibs.utils.adapter.multi;

import com.corelibs.utils.adapter.BaseAdapterHelper;

/**
 * Stand-in for the com.corelibs base library: one row type of a QuickMultiAdapter.
 */
public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(BaseAdapterHelper helper, T item, int position);
}
