/*
 * Callbacks for the paginated task centre: ad banners, task types and task pages each arrive
 * through their own method, plus an empty-view call.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.AdBean;
import com.bm.ttv.model.bean.TaskBean;
import com.bm.ttv.model.bean.TaskTypeBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface TaskCentreView extends BasePaginationView {

    void showEmptyView();

    void renderAd(List<AdBean> adBeenList);

    void rendTaskType(List<TaskTypeBean> taskTypeBeanList);

    void rendTaskList(boolean isRefresh, List<TaskBean> taskBeanList);

}
