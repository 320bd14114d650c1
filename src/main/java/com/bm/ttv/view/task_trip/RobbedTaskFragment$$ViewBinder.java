/*
 * Binds the fragment's views after its layout is inflated: bind looks up each required view by id
 * in source, casts it to the field's type and stores it on target, with the quoted description
 * used in ButterKnife's error if a view is absent. Each of the four tab views also gets a click
 * listener that forwards to target.onClick, which reads the view's id to tell the tabs apart.
 * unbind clears the same five fields.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class RobbedTaskFragment$$ViewBinder<T extends com.bm.ttv.view.task_trip.RobbedTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_home, "field 'ptrHome'");
    target.ptrHome = finder.castView(view, R.id.ptr_home, "field 'ptrHome'");
    view = finder.findRequiredView(source, R.id.tab_waiting, "field 'tabWaiting' and method 'onClick'");
    target.tabWaiting = finder.castView(view, R.id.tab_waiting, "field 'tabWaiting'");
    // The debouncing wrapper swallows rapid repeat taps, so one burst of clicks doesn't run
    // onClick, and thus the task request, several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_doing, "field 'tabDoing' and method 'onClick'");
    target.tabDoing = finder.castView(view, R.id.tab_doing, "field 'tabDoing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_finish, "field 'tabFinish' and method 'onClick'");
    target.tabFinish = finder.castView(view, R.id.tab_finish, "field 'tabFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_fail, "field 'tabFail' and method 'onClick'");
    target.tabFail = finder.castView(view, R.id.tab_fail, "field 'tabFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields keeps the fragment from holding views after its view hierarchy is torn
   * down; any use of them after this point would hit null.
   */
  @Override
  public void unbind(T target) {
    target.ptrHome = null;
    target.tabWaiting = null;
    target.tabDoing = null;
    target.tabFinish = null;
    target.tabFail = null;
  }
}
