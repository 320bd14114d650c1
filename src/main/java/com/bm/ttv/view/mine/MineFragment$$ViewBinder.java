/*
 * Binds MineFragment's pull-to-refresh list from R.id.ptr_home into ptrHome on bind and clears
 * that field on unbind; a missing id makes bind fail.
 */
package com.bm.ttv.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ttv.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_home, "field 'ptrHome'");
    target.ptrHome = finder.castView(view, R.id.ptr_home, "field 'ptrHome'");
  }

  @Override public void unbind(T target) {
    target.ptrHome = null;
  }
}
