package com.corelibs.base;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Stand-in for the com.corelibs base library: a holder for a part of a screen (list header, ...)
 * whose @Bind fields are bound to the given view.
 */
public class BaseInnerViewHolder {

    private View view;

    public BaseInnerViewHolder(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }

    public void unBind() {
        ButterKnife.unbind(this);
    }
}
