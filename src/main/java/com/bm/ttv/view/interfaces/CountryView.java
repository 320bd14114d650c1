/*
 * Callbacks that fill the hot and full country lists and show the current country from a
 * LocationHelper location.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.Country;
import com.corelibs.base.BaseView;

import java.util.List;

public interface CountryView extends BaseView {
    void renderHotCountries(List<Country> countries);
    void renderCountries(List<Country> countries);
    void renderCurrentCountry(LocationHelper.Location location);
}
