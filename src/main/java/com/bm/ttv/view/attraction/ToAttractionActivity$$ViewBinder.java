/*
 * Connects ToAttractionActivity to its layout: bind finds the AMap view, the Mapbox view and the
 * title by id, assigns them to the activity's fields, and sends debounced clicks on the back view
 * to back(). Both map views are required here even though the activity shows only one of them;
 * unbind clears all three fields.
 */
package com.bm.ttv.view.attraction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class ToAttractionActivity$$ViewBinder<T extends ToAttractionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mp_map, "field 'mpMap'");
    target.mpMap = finder.castView(view, R.id.mp_map, "field 'mpMap'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapbox'");
    target.mapbox = finder.castView(view, R.id.mapView, "field 'mapbox'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mpMap = null;
    target.mapbox = null;
    target.tvTitle = null;
  }
}
