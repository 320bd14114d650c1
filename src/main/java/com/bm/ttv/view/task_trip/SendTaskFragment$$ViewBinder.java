/*
 * Attaches the views of a SendTaskFragment to its fields and routes taps to its click handler.
 * bind looks up the pull-to-refresh list and the four tab views in the source by id, then casts
 * each one to its field type. It gives every tab a click listener that forwards the tapped view to
 * onClick, which tells the tabs apart by id. findRequiredView fails with the given description if
 * an id is missing from the layout. unbind nulls the same five fields, so the fragment holds no
 * views after teardown.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class SendTaskFragment$$ViewBinder<T extends com.bm.ttv.view.task_trip.SendTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_home, "field 'ptrHome'");
    target.ptrHome = finder.castView(view, R.id.ptr_home, "field 'ptrHome'");
    // The tab_refund view is stored in the field spelled taRefund. The description string names
    // that field in any lookup error.
    view = finder.findRequiredView(source, R.id.tab_refund, "field 'taRefund' and method 'onClick'");
    target.taRefund = finder.castView(view, R.id.tab_refund, "field 'taRefund'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_waiting, "field 'tabWaiting' and method 'onClick'");
    target.tabWaiting = finder.castView(view, R.id.tab_waiting, "field 'tabWaiting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_doing, "field 'tabDoing' and method 'onClick'");
    target.tabDoing = finder.castView(view, R.id.tab_doing, "field 'tabDoing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_finish, "field 'tabFinish' and method 'onClick'");
    target.tabFinish = finder.castView(view, R.id.tab_finish, "field 'tabFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.ptrHome = null;
    target.taRefund = null;
    target.tabWaiting = null;
    target.tabDoing = null;
    target.tabFinish = null;
  }
}
