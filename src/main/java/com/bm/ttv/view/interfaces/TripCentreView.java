/*
 * Paginated trip centre callbacks: ad banners, trip pages with a refresh flag, and an empty-view
 * signal.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.AdBean;
import com.bm.ttv.model.bean.TripBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface TripCentreView extends BasePaginationView {

    void showEmptyView();

    void renderAd(List<AdBean> adBeenList);


    void rendTripList(boolean isRefresh, List<TripBean> tripBeanList);

}
