package com.corelibs.utils.adapter.normal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.corelibs.utils.adapter.BaseAdapterHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the com.corelibs base library: BaseQuickAdapter with the plain BaseAdapterHelper;
 * subclasses implement convert(helper, item, position).
 */
public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {
    private final Map<View, BaseAdapterHelper> helpers = new HashMap<>();

    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected BaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        return BaseAdapterHelper.get(helpers, context, convertView, parent, layoutResId);
    }
}
