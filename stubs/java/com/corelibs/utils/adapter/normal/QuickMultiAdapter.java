package com.corelibs.utils.adapter.normal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.IdObject;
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
public class QuickMultiAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data = new ArrayList<>();
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    private final Map<View, BaseAdapterHelper> helpers = new HashMap<>();

    public QuickMultiAdapter(Context context) {
        this.context = context;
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
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        T item = getItem(position);
        return item instanceof IdObject ? ((IdObject) item).getId() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate<T> delegate = delegates.get(getItemViewType(position));
        BaseAdapterHelper helper = BaseAdapterHelper.get(helpers, context, convertView, parent,
                delegate.getItemViewLayoutId());
        delegate.convert(helper, getItem(position), position);
        return helper.itemView;
    }

    public void replaceAll(List<T> items) {
        List<T> copy = new ArrayList<T>(items);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
