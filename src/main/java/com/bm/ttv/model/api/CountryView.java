/*
 * Callback contract through which a presenter pushes the full country list, a hot-country list and
 * a located LocationHelper.Location into a screen built on BaseView.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.Country;
import com.corelibs.base.BaseView;

import java.util.List;

public interface CountryView extends BaseView {

    void renderCountries(List<Country> data);

    void renderHotCountries(List<Country> data);

    void renderCurrentCountry(LocationHelper.Location location);
}
