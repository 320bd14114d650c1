package com.corelibs.views.ptr.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.corelibs.views.cube.ptr.PtrFrameLayout;

/**
 * Stand-in for the com.corelibs base library: pull-to-refresh (Material spinner) around a single
 * content child of type T, refresh only.
 */
public class PtrLollipopLayout<T extends View> extends PtrFrameLayout {
    private RefreshCallback callback;

    public PtrLollipopLayout(Context context) {
        super(context);
    }

    public PtrLollipopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public T getPtrView() {
        return (T) content;
    }

    public void setRefreshCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onRefreshBegin() {
        if (callback != null) callback.onRefreshing(this);
    }

    public interface RefreshCallback {
        void onRefreshing(PtrFrameLayout frame);
    }
}
