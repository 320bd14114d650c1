/*
 * Fills a SelectCountryActivity.HeaderHolder from its header view: bind finds the current-country
 * text and the hot-country grid by id and stores them in the holder's fields, failing if either is
 * missing, and unbind sets both back to null.
 */
package com.bm.ttv.view.location;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.ttv.R;
import com.corelibs.views.NoScrollingGridView;

public class SelectCountryActivity$HeaderHolder$$ViewBinder<T extends SelectCountryActivity.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_current_country, "field 'tvCurrentCountry'");
    target.tvCurrentCountry = finder.castView(view, R.id.tv_current_country, "field 'tvCurrentCountry'");
    view = finder.findRequiredView(source, R.id.gv_hot_countries, "field 'gvHotCountries'");
    target.gvHotCountries = finder.castView(view, R.id.gv_hot_countries, "field 'gvHotCountries'");
  }

  @Override
  public void unbind(T target) {
    target.tvCurrentCountry = null;
    target.gvHotCountries = null;
  }
}
