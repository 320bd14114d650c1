/*
 * Binds the activity's pull-to-refresh list and bottom bar into its fields, and wires the chat and
 * block buttons to their handlers. bind runs against the inflated layout, and unbind clears the
 * two view fields.
 */
package com.bm.ttv.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and its quoted text names the field or method for the failure
    // message when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.ptr_home, "field 'ptrHome'");
    target.ptrHome = finder.castView(view, R.id.ptr_home, "field 'ptrHome'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_chat, "method 'chat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.chat();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_be_black, "method 'beBlack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.beBlack();
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.ptrHome = null;
    target.llBottom = null;
  }
}
