package com.corelibs.base;

import android.content.Context;

/**
 * Stand-in for the com.corelibs base library: the view side of the MVP pair, implemented by
 * BaseActivity and BaseFragment.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showToastMessage(String message);

    Context getViewContext();
}
