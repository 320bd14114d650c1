/*
 * Task request callbacks: render the country list to choose from, report an input error or signal
 * submission complete.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.CountryBean;
import com.corelibs.base.BaseView;

import java.util.List;

/**
 * 功能：求做任务页面视图接口
 */

public interface GetTaskView extends BaseView {
    void rendCountryList(List<CountryBean> countryBeen);

    void submitComplete();

    void inputErr(String msg);
}
