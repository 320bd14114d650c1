/*
 * Binds the guide screen's ViewPager and dot container from source into a GuidActivity target by
 * id, and nulls both fields on unbind. Because findRequiredView is used, both ids must exist in
 * the layout.
 */
package com.bm.ttv.view.entry;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ttv.R;

public class GuidActivity$$ViewBinder<T extends com.bm.ttv.view.entry.GuidActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
