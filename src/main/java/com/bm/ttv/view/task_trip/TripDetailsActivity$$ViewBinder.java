/*
 * Attaches TripDetailsActivity's title, share icon, pull-to-refresh list and bottom button to its
 * fields, and routes clicks on the share icon, the bottom button and the back icon to share,
 * onClickBottom and back. For each id, bind looks the view up in source, casts it to the field's
 * type and stores it on the target. The click listeners are debouncing listeners that forward to
 * the activity's methods. unbind clears the four fields but leaves the listeners on the views.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.ptr.layout.PtrLollipopLayout;

public class TripDetailsActivity$$ViewBinder<T extends TripDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This one lookup serves both the tvShare field and the share click handler, so the listener
    // is set on the same view that was just cast.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'share'");
    target.tvShare = (ImageView) finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ptr_home, "field 'ptrHome'");
    target.ptrHome = (PtrLollipopLayout) finder.castView(view, R.id.ptr_home, "field 'ptrHome'");
    view = finder.findRequiredView(source, R.id.bt_bottom, "field 'btBottom' and method 'onClickBottom'");
    target.btBottom = (Button) finder.castView(view, R.id.bt_bottom, "field 'btBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottom(p0);
      }
    });
    // iv_back has no field on the activity, so this view only gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the fields are nulled here; the three click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvShare = null;
    target.ptrHome = null;
    target.btBottom = null;
  }
}
