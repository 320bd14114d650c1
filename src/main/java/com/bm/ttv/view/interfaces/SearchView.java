/*
 * Paginated search result callbacks: tasks and trips arrive with a refresh flag, friends as one
 * list, a follow success by row position, and an empty-state signal.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.FanseBean;
import com.bm.ttv.model.bean.TaskBean;
import com.bm.ttv.model.bean.TripBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface SearchView  extends BasePaginationView{
    void rendTaskList(boolean isRefresh, List<TaskBean> taskBeanList);
    void rendTripList(boolean isRefresh, List<TripBean> tripBeanList);
    void renderFirendsList(List<FanseBean> fansList);
    void onFollowSuccess(int position);

    void showEmpty();

}
