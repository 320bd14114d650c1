package com.corelibs.views.ptr.loadmore.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.corelibs.views.recycler.EnhancesRecyclerView;

/**
 * Stand-in for the com.corelibs base library: the recycler used inside a PtrAutoLoadMoreLayout,
 * which detects the end of the list and fires load-more.
 */
public class AutoLoadMoreRecyclerView extends EnhancesRecyclerView {

    public AutoLoadMoreRecyclerView(Context context) {
        super(context);
    }

    public AutoLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
