/*
 * Binds the three required views ptrHome, hMenu and llHolder from the source into HomeFragment's
 * fields, failing in bind if an id is absent or of the wrong type, and clears them on unbind.
 */
package com.bm.ttv.view.main;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ttv.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_home, "field 'ptrHome'");
    target.ptrHome = finder.castView(view, R.id.ptr_home, "field 'ptrHome'");
    view = finder.findRequiredView(source, R.id.h_menu, "field 'hMenu'");
    target.hMenu = finder.castView(view, R.id.h_menu, "field 'hMenu'");
    view = finder.findRequiredView(source, R.id.ll_holder, "field 'llHolder'");
    target.llHolder = finder.castView(view, R.id.ll_holder, "field 'llHolder'");
  }

  /**
   * Only the fields need resetting, because bind sets no listeners on these views.
   */
  @Override public void unbind(T target) {
    target.ptrHome = null;
    target.hMenu = null;
    target.llHolder = null;
  }
}
