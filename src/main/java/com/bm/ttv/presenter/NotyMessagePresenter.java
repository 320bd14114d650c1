/*
 * Loads one category of messages for the notification view: getMessageList shows loading, sends
 * the id and type to the message API, and passes announcementByTypeList from the answer to the
 * view.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.MessageApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.NotyMessageView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class NotyMessagePresenter extends BasePresenter<NotyMessageView> {

    private MessageApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MessageApi.class);
    }

    /**
     * type is passed through unchanged to choose the category, and no paging parameters are sent.
     */
    public void getMessageList(long id, int type) {
        view.showLoading();
        api.getMessage(id,type)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.rendMessageList(entity.data.announcementByTypeList);
                    }
                });
    }
}
