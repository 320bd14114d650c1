package com.corelibs.views.ptr.loadmore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the com.corelibs base library: the list used inside a PtrAutoLoadMoreLayout, which
 * detects the end of the list and fires load-more.
 */
public class AutoLoadMoreListView extends ListView {

    public AutoLoadMoreListView(Context context) {
        super(context);
    }

    public AutoLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
