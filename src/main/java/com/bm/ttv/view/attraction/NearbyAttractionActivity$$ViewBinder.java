/*
 * Connects NearbyAttractionActivity to its layout: bind looks up the map and title views by id,
 * stores them in the activity's fields, and sends debounced clicks on the back view to back();
 * unbind clears the two fields.
 */
package com.bm.ttv.view.attraction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class NearbyAttractionActivity$$ViewBinder<T extends NearbyAttractionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mp_nearbymap, "field 'mpMap'");
    target.mpMap = finder.castView(view, R.id.mp_nearbymap, "field 'mpMap'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * The back view keeps its click listener here; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mpMap = null;
    target.tvTitle = null;
  }
}
