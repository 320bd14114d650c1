package com.corelibs.views.cityselect;

/**
 * Stand-in for the com.corelibs base library: an entry of a SelectCityView, shown by its name and
 * indexed by the first letter of its English name.
 */
public interface City {
    String getCityName();

    String getEnName();
}
