/*
 * Callbacks for a trip-posting screen that receives country choices, input error messages and a
 * completion signal.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.CountryBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface ReleaseTripView extends BaseView {

    void rendCountryList(List<CountryBean> countryBeanList);


    void inputErr(String message);

    void releaseComplete();

}
