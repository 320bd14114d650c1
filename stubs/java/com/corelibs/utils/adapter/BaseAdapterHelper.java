package com.corelibs.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.squareup.picasso.RequestCreator;

import java.util.Map;

/**
 * Stand-in for the com.corelibs base library: one row of any of the adapters, with a cache of its
 * child views and chainable setters. It is a RecyclerView holder, and list adapters keep one per
 * row view.
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseAdapterHelper(View itemView) {
        super(itemView);
    }

    /**
     * Returns the helper kept for convertView, or inflates layoutId into a new row. The helper is
     * kept in the adapter's map rather than in the row's tag, so rows may use their own tags.
     */
    public static BaseAdapterHelper get(Map<View, BaseAdapterHelper> helpers, Context context,
                                        View convertView, ViewGroup parent, int layoutId) {
        BaseAdapterHelper helper = convertView == null ? null : helpers.get(convertView);
        if (helper == null) {
            helper = new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false));
            helpers.put(helper.itemView, helper);
        }
        return helper;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseAdapterHelper setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(itemView.getContext()).load(url).into(view);
        return this;
    }

    /** The placeholder also shows when the load fails or the url is null. */
    public BaseAdapterHelper setImageUrl(int viewId, String url, int placeholderRes) {
        ImageView view = getView(viewId);
        Glide.with(itemView.getContext()).load(url).placeholder(placeholderRes).into(view);
        return this;
    }

    public BaseAdapterHelper setImageBuilder(int viewId, RequestCreator requestCreator) {
        ImageView view = getView(viewId);
        requestCreator.into(view);
        return this;
    }

    public BaseAdapterHelper setImageBuilder(int viewId, DrawableRequestBuilder<?> requestBuilder) {
        ImageView view = getView(viewId);
        requestBuilder.into(view);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseAdapterHelper setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    /** false hides the view with GONE. */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
