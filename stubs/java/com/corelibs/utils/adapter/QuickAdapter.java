package com.corelibs.utils.adapter;

import android.content.Context;

/**
 * Stand-in for the com.corelibs base library: the older list adapter, whose convert takes no
 * position. Otherwise the same as normal.QuickAdapter.
 */
public abstract class QuickAdapter<T> extends com.corelibs.utils.adapter.normal.QuickAdapter<T> {

    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    @Override
    protected final void convert(BaseAdapterHelper helper, T item, int position) {
        convert(helper, item);
    }
}
