/*
 * Binds the view with id ptr_home to CollectionTripFragment's ptrHome field through ButterKnife;
 * findRequiredView fails when the layout lacks that id, and unbind nulls the field.
 */
package com.bm.ttv.view.collection;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ttv.R;

public class CollectionTripFragment$$ViewBinder<T extends CollectionTripFragment> implements ButterKnife.ViewBinder<T> {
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
