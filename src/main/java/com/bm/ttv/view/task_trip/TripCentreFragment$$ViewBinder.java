/*
 * Binds the fragment's pull-to-refresh list layout to ptrHome when views are bound, and clears the
 * field again when unbound.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ttv.R;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

public class TripCentreFragment$$ViewBinder<T extends com.bm.ttv.view.task_trip.TripCentreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_home, "field 'ptrHome'");
    target.ptrHome = finder.castView(view, R.id.ptr_home, "field 'ptrHome'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view reference so it is not held after unbinding.
    target.ptrHome = null;
  }
}
