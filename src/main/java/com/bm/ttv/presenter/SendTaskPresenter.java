/*
 * Lists the tasks a member sent, for one status and a page at a time. It also switches the view's
 * status tab when a tab index arrives on the RxBus. Attaching the view creates TaskManangeApi and
 * subscribes to the SEND_TASK_TAB event, which stays bound to the presenter lifecycle. Page
 * requests go out only when doPagination(reload) allows them, and each success stores the server's
 * page count.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.TaskManangeApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.subscriber.RxBusSubscriber;
import com.bm.ttv.view.interfaces.SendTaskView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.corelibs.utils.rxbus.RxBus;
import com.trello.rxlifecycle.FragmentEvent;

public class SendTaskPresenter extends BasePaginationPresenter<SendTaskView> {


    private TaskManangeApi taskManangeApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        taskManangeApi = getApi(TaskManangeApi.class);
        registSelectTabEvent();
    }


    /**
     * Tab index 0 selects wait, 1 doing, 2 finish and 3 refund; any other integer is ignored. For
     * example, posting 2 on SEND_TASK_TAB calls selectFinish.
     */
    private void registSelectTabEvent(){
        RxBus.getDefault().toObservable(Integer.class, RxBusClass.SEND_TASK_TAB)
                .compose(bindToLifeCycle())
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        switch (data){
                            case 0:
                                view.selectWait();
                                break;
                            case 1:
                                view.selectDoing();
                                break;
                            case 2:
                                view.selectFinish();
                                break;
                            case 3:
                                view.selectRefund();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    public void getSendTaskOrder(final boolean reload ,long memberId, int status){
        if(doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            // The request is bound to the fragment's DESTROY event rather than the presenter
            // lifecycle, so it ends with the fragment.
            taskManangeApi.getSendTaskOrder(memberId, status, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.rendTaskOrder(reload, baseData.data.sendOrderList);
                            setPageCount(baseData.page.pageCount);
                        }

                        @Override
                        public boolean operationError(BaseData baseData, int statusCode, String errorMsg) {
                            // Status code 2 shows the empty view; every status code returns true.
                            if(statusCode == 2)
                                view.showEmpty();
                            return true;
                        }
                    });
        }
    }

}
