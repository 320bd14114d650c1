/*
 * City selection callbacks: show the located position, the hot and full city lists, and a prompt
 * to switch to the located city. Further callbacks confirm the switch or show an empty state.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.City;
import com.corelibs.base.BaseView;

import java.util.List;

/**
 * 功能：当前城市页面视图接口
 */

public interface CityView extends BaseView {
    void renderLocation(LocationHelper.Location location);

    void renderHotCities(List<City> hotCities);

    void renderCities(List<City> cities);

    void showSwitchCityDialog(LocationHelper.Location location);

    void switchSuccess();

    void showEmpty();
}
