/*
 * Loads the detail of one robbed task and changes its total price, both through the TaskManangeApi
 * that onViewAttach creates, so either call needs an attached view first. Each call shows loading,
 * binds its request to the presenter lifecycle and passes the result to one view method.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.TaskManangeApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.RobbedTaskDetailsView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class RobbedTaskDetailsPresenter extends BasePresenter<RobbedTaskDetailsView> {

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
     * Only the rob object from the response data reaches the view.
     */
    public void getRobbedTaskDetail(long robMemberId){
        view.showLoading();
        taskManangeApi.getRobbedTaskDetail(robMemberId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.rendRobbedTaskDetail(baseData.data.rob);
                    }
                });
    }

    public void updateSumPrice(long robMemberId, final double sumPrice){
        view.showLoading();
        taskManangeApi.updateSumPrice(robMemberId, sumPrice)
            .compose(new ResponseTransformer<>(bindToLifeCycle()))
            .subscribe(new ResponseSubscriber<BaseData>(view) {
                @Override
                public void success(BaseData baseData) {
                    // The price shown is the value that was sent, not one read back from the
                    // response; for example 12.5 is shown as ￥12.5.
                    view.updatePriceSuccess("￥" + sumPrice);
                }
            });
    }

}
