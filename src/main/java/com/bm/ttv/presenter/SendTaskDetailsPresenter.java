/*
 * Drives the detail screen of a task the user sent. It loads the task's detail and performs three
 * actions on it: confirming completion, closing it and requesting a refund. All four calls go
 * through the TaskManangeApi created in onViewAttach, show loading first, bind the request to the
 * presenter lifecycle and call one view method on success. None of them changes presenter state,
 * so once the view is attached they can be called in any order.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.TaskManangeApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.SendTaskDetailsView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class SendTaskDetailsPresenter extends BasePresenter<SendTaskDetailsView> {

    private TaskManangeApi taskManangeApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        taskManangeApi = getApi(TaskManangeApi.class);
    }

    /**
     * Only the sto object from the response is rendered; the status is passed to the server
     * unchanged.
     */
    public void getSendTaskDetail(long taskId,int status){
        view.showLoading();
        taskManangeApi.getSendTaskDetail(taskId, status)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.rendSendTaskDetail(baseData.data.sto);
                    }
                });
    }

    /**
     * All ids and the message go to the server as given. The view is only told that completion
     * succeeded and gets no data from the response.
     */
    public void ensureTaskComplete(long taskId,long robMemberId,long memberId,String message,long recivedId){
        view.showLoading();
        taskManangeApi.ensureTaskComplete(taskId,robMemberId,memberId,message,recivedId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.ensureTaskComplete();
                    }
                });
    }

    public void closeTask(long taskId){
        view.showLoading();
        taskManangeApi.closeTask(taskId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.closeTaskSuccess();
                    }
                });
    }

    /**
     * Arguments are passed to refoundTask in the same order, and no response data reaches the
     * view.
     */
    public void taskRefound(long memberId,long robMemberId,long refundId,String reason,String userName,long receivedId){
        view.showLoading();
        taskManangeApi.refoundTask(memberId,robMemberId,refundId,reason,userName,receivedId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.taskRefoundSuccess();
                    }
                });
    }

}
