/*
 * Callbacks for a task-posting screen: the presenter supplies task types and countries for
 * pickers, reports bad input with a message, and signals completion.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.CountryBean;
import com.bm.ttv.model.bean.TaskTypeBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface ReleaseTaskView extends BaseView {

    void rendTaskType(List<TaskTypeBean> taskTypeBeanList);
    void rendCountryList(List<CountryBean> countryBeanList);

    void inputErr(String message);

    void releaseComplete();

}
