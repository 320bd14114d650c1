/*
 * Loads a user's messages of one type and sends a refund decision for a sales return, reporting
 * both to the view. The MessageApi handle is set on view attach, and both requests show loading
 * first and are bound to the presenter lifecycle.
 */
package com.bm.ttv.presenter;

import android.widget.TextView;

import com.bm.ttv.model.api.MessageApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.TaskMessageView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class TaskMessagePresenter extends BasePresenter<TaskMessageView> {
    private MessageApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MessageApi.class);
    }

    public void getMessageList(long userId, int type) {
        view.showLoading();
        api.getMessage(userId, type)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // The list arrives under data.announcementByTypeList.
                        view.rendMessageList(baseData.data.announcementByTypeList);
                    }
                });
    }

    /**
     * Only salesReturnId and status are sent to the server. The two TextViews, the status and the
     * position are carried unchanged to showRefoundReuslt on success, so the view gets back
     * exactly the widgets and row it passed in.
     */
    public void agreeRefund(TextView tvAgree, TextView tvNotAgree, long salesReturnId, int status, int position) {
        view.showLoading();
        api.processingRefund(salesReturnId, status)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.showRefoundReuslt(tvAgree, tvNotAgree, status, position);
                    }

                });
    }
}
