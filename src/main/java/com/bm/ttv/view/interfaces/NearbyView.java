/*
 * Nearby screen callbacks: render the nearby attractions, and report a new position, which is
 * given as longitude first, then latitude.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.Attraction;
import com.corelibs.base.BaseView;

import java.util.List;

/**
 * 功能：附近页面视图接口
 */

public interface NearbyView extends BaseView{
    void renderNearbyAttractions(List<Attraction> attractions);

    void renderNewLocation(double longitude, double latitude);
}
