/*
 * Looks up the required ptr_home view in the source, casts it into the fragment's ptrHome field on
 * bind, and clears that field on unbind so the fragment drops its view reference.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ttv.R;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

public class TaskCentreFragment$$ViewBinder<T extends TaskCentreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_home, "field 'ptrHome'");
    target.ptrHome = finder.castView(view, R.id.ptr_home, "field 'ptrHome'");
  }

  @Override
  public void unbind(T target) {
    target.ptrHome = null;
  }
}
