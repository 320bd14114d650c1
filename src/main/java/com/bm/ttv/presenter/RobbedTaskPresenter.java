/*
 * Fetches a member's received-task orders for one status, a page at a time, into a fragment's
 * list. A request goes out only when doPagination(reload) allows it, using the page number and
 * size from the pagination base. Each success stores the server's page count for later pages. The
 * request is bound to the fragment's DESTROY event, so it ends with the fragment.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.TaskManangeApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.RobbedTaskView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class RobbedTaskPresenter extends BasePaginationPresenter<RobbedTaskView> {

    private TaskManangeApi taskManangeApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        taskManangeApi = getApi(TaskManangeApi.class);
    }

    public void getReceiveTask(final boolean reload ,long memberId, int RobStatus){
        if(doPagination(reload)) {
            // Only a reload shows the loading state; loading a further page does not.
            if (reload) {
                view.showLoading();
            }
            taskManangeApi.getReceiveTaskOrder(memberId, RobStatus, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.rendReceiveTask(reload, baseData.data.receiveOrderBuyList);
                            setPageCount(baseData.page.pageCount);
                        }

                        @Override
                        public boolean operationError(BaseData baseData, int statusCode, String errorMsg) {
                            // Status code 2 switches the view to its empty state; every status
                            // code returns true.
                            if(statusCode == 2)
                                view.showEmpty();
                            return true;
                        }
                    });
        }
    }
}
