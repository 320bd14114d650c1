/*
 * Paginated view that receives pages of posted trips along with a refresh flag.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.TripBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface SendTripView extends BasePaginationView {
    void rendSenTrip(boolean isRefresh, List<TripBean> tripBeanList);

}
