/*
 * Backs a task detail screen: it loads one task, toggles its collected state through add and
 * delete store calls, and checks whether the order can be received so a button can be enabled or
 * disabled. The API handles are obtained when the view attaches, so every request method must run
 * after attach. Each request goes through a ResponseTransformer bound to the presenter lifecycle.
 * Each result reaches a ResponseSubscriber built with the view, which passes it on to a single
 * view callback.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.ServiceApi;
import com.bm.ttv.model.api.TaskApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.TaskDetailsView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class TaskDetailsPresenter extends BasePresenter<TaskDetailsView> {
    private TaskApi taskApi;
    private ServiceApi serviceApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // Both handles are set here and not at construction; until attach runs they are null, so
        // calling any request method earlier throws NullPointerException.
        taskApi = getApi(TaskApi.class);
        serviceApi = getApi(ServiceApi.class);
    }

    public void getTaskDetail(long userId, long taskId) {
        view.showLoading();
        taskApi.getTaskDetail(userId, taskId)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // The task record sits under data.stoById in the shared BaseData envelope.
                        view.rendTaskDetail(baseData.data.stoById);
                    }
                });
    }


    /**
     * Adds the store entry keyed by memberId, storeId and type. Only a success flips the view's
     * collect flag to true; a failed call leaves it as it was.
     */
    public void collect(long memberId, long storeId, int type) {
        view.showLoading();
        serviceApi.addStore(memberId, storeId, type)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.changeCollectStatus(true);
                    }
                });
    }

    /**
     * Deletes the same memberId, storeId and type entry that collect adds, and sets the flag to
     * false only on success.
     */
    public void cancleCollect(long memberId, long storeId, int type) {
        view.showLoading();
        serviceApi.deleteStore(memberId, storeId, type)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.changeCollectStatus(false);
                    }
                });
    }

    /**
     * Runs without showLoading, so the check is silent. The button is enabled on success and
     * disabled when the server reports an operation error.
     */
    public void checkReceiveOrderBuy(long memberId, long userId, int taskId, String finishDate) {
        taskApi.checkReceiveOrderBuy(memberId, userId, taskId, finishDate)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.setButtonStatus(true);
                    }

                    @Override
                    public boolean operationError(BaseData baseData, int status, String message) {
                        view.setButtonStatus(false);
                        return true;
                    }
                });
    }
}
