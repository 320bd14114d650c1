/*
 * Binds the guide screen's ViewPager and dot container onto GuilderActivity by id, failing when
 * either id is missing from the layout. unbind nulls both fields again.
 */
package com.bm.ttv.view.entry;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ttv.R;

public class GuilderActivity$$ViewBinder<T extends GuilderActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_guilder, "field 'vpGuilder'");
        target.vpGuilder = finder.castView(view, R.id.vp_guilder, "field 'vpGuilder'");
        view = finder.findRequiredView(source, R.id.ll_dots, "field 'llDots'");
        target.llDots = finder.castView(view, R.id.ll_dots, "field 'llDots'");
    }

    @Override
    public void unbind(T target) {
        target.vpGuilder = null;
        target.llDots = null;
    }
}
