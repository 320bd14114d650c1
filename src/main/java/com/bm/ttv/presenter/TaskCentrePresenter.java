/*
 * Backs the task centre: a filtered, paged list of tasks, the list of task types, and ads. TaskApi
 * and AdApi are created when the view attaches, and every request ends with the fragment's DESTROY
 * event. Only the task list uses the pagination base; the type and ad requests run once each and
 * show no loading.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.AdApi;
import com.bm.ttv.model.api.TaskApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.TaskCentreView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

/**
 * 寻找听单TaskCentrePresenter
 */
public class TaskCentrePresenter extends BasePaginationPresenter<TaskCentreView> {

    private TaskApi taskApi;
    private AdApi adApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        taskApi = getApi(TaskApi.class);
        adApi = getApi(AdApi.class);
    }

    /**
     * All filter arguments go to the server unchanged, followed by the current page number and
     * size. The request is sent only when doPagination(reload) allows it, and only a reload shows
     * loading.
     */
    public void getAllTaskList(final boolean reload, long memberId, String showtitle, long countryId, long loginUserCounty, String address, int type, int orderType, int orderBy) {
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            taskApi.getAllTaskList(memberId, showtitle, countryId, loginUserCounty, address, type, orderType, orderBy, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            // A list that fails checkListNotNull shows the empty view and leaves
                            // the stored page count as it was.
                            if (checkListNotNull(baseData.data.sendTaskOrderList)) {
                                view.rendTaskList(reload, baseData.data.sendTaskOrderList);
                                setPageCount(baseData.page.pageCount);
                            } else {
                                view.showEmptyView();
                            }
                        }
                    });
        }
    }

    public void getTaskType() {
        taskApi.getTaskType()
                .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.rendTaskType(baseData.data.taskTypeList);
                    }
                });
    }

    public void getAd() {
        // Ads are always requested with the argument 0, and the appAdList is rendered as received.
        adApi.getAds(0)
                .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.renderAd(baseData.data.appAdList);
                    }
                });
    }
}
