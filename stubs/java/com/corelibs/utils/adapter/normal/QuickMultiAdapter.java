package com.corelibs.utils.adapter.normal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.multi.ItemViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the com.corelibs base library: a list adapter with one row type per delegate. A
 * row's type is the first delegate whose isForViewType accepts it. Delegates must be added before
 * the adapter is set on the list.
 */
public class QuickMultiAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    private final Map<View, BaseAdapterHelper> helpers = new HashMap<>();

    public QuickMultiAdapter(Context context) {
        super(context, 0);
    }

    public void addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, delegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        for (int i = 0; i < delegates.size(); i++)
            if (delegates.get(i).isForViewType(item, position)) return i;
        throw new IllegalArgumentException("No ItemViewDelegate for position " + position);
    }

    @Override
    protected BaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        return BaseAdapterHelper.get(helpers, context, convertView, parent,
                delegates.get(getItemViewType(position)).getItemViewLayoutId());
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item, int position) {
        delegates.get(getItemViewType(position)).convert(helper, item, position);
    }
}
