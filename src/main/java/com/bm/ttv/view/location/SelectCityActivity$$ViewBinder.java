/*
 * Butter Knife binder that fills SelectCityActivity's city picker and title fields from the
 * inflated layout and wires the back icon to back(). bind must run before those fields are read,
 * and unbind clears them afterwards.
 */
package com.bm.ttv.view.location;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.cityselect.SelectCityView;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.scv_select, "field 'scvSelect'");
        target.scvSelect = (SelectCityView) finder.castView(view, R.id.scv_select, "field 'scvSelect'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // findRequiredView fails when the id is absent, so the layout must contain iv_back; the
        // debouncing listener drops quick repeat taps.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.scvSelect = null;
        target.tvTitle = null;
    }
}
