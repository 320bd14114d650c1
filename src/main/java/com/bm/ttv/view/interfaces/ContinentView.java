/*
 * Continent picker callbacks: render the list of continents, and take the current location to show
 * the current continent.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.Continent;
import com.corelibs.base.BaseView;

import java.util.List;

/**
 * 功能：选择洲页面视图接口
 */

public interface ContinentView extends BaseView {
    void renderContinents(List<Continent> continents);

    void renderCurrentContinent(LocationHelper.Location location);
}
