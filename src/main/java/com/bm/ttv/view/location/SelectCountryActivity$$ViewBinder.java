/*
 * Wires SelectCountryActivity to its layout. bind looks up each required view by id, casts it into
 * the matching field, and hooks the back view to target.back through a click listener that filters
 * rapid repeat taps; unbind clears the two view fields again.
 */
package com.bm.ttv.view.location;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.cityselect.SelectCityView;

public class SelectCountryActivity$$ViewBinder<T extends SelectCountryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scv_select, "field 'scvSelect'");
    target.scvSelect = finder.castView(view, R.id.scv_select, "field 'scvSelect'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.scvSelect = null;
    target.tvTitle = null;
  }
}
