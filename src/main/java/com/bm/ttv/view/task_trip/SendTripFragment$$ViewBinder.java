/*
 * Looks up the pull-to-refresh list by id in the source and stores it in SendTripFragment's
 * ptrHome field, failing if the layout lacks it; unbind clears that field.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ttv.R;

public class SendTripFragment$$ViewBinder<T extends com.bm.ttv.view.task_trip.SendTripFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_home, "field 'ptrHome'");
    target.ptrHome = finder.castView(view, R.id.ptr_home, "field 'ptrHome'");
  }

  @Override public void unbind(T target) {
    target.ptrHome = null;
  }
}
