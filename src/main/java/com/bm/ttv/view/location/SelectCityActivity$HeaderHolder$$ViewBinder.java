/*
 * Butter Knife binder for the city list's header holder. It looks up the current city, continent
 * and country labels and the hot-city grid in the header view. It also routes taps on the
 * change-country and change-continent labels to the holder's methods, which forward to the
 * activity. Every lookup is required, so a header layout lacking any of these ids fails at bind
 * time.
 */
package com.bm.ttv.view.location;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.NoScrollingGridView;

public class SelectCityActivity$HeaderHolder$$ViewBinder<T extends SelectCityActivity.HeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_current_city, "field 'tvCurrentCity'");
        target.tvCurrentCity = (TextView) finder.castView(view, R.id.tv_current_city, "field 'tvCurrentCity'");
        view = finder.findRequiredView(source, R.id.tv_current_continent, "field 'tvCurrentContinent'");
        target.tvCurrentContinent = (TextView) finder.castView(view, R.id.tv_current_continent, "field 'tvCurrentContinent'");
        view = finder.findRequiredView(source, R.id.tv_current_country, "field 'tvCurrentCountry'");
        target.tvCurrentCountry = (TextView) finder.castView(view, R.id.tv_current_country, "field 'tvCurrentCountry'");
        view = finder.findRequiredView(source, R.id.gv_hot_cities, "field 'gvHotCities'");
        target.gvHotCities = (NoScrollingGridView) finder.castView(view, R.id.gv_hot_cities, "field 'gvHotCities'");
        // Taps go through a debouncing listener, so quick repeat taps on the label are dropped
        // rather than opening the picker twice.
        view = finder.findRequiredView(source, R.id.tv_change_country, "method 'changeCountry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeCountry();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_change_continent, "method 'changeContinent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeContinent();
            }
        });
    }

    /**
     * Only the four view fields are cleared here; the click listeners set in bind stay on their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.tvCurrentCity = null;
        target.tvCurrentContinent = null;
        target.tvCurrentCountry = null;
        target.gvHotCities = null;
    }
}
