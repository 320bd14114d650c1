/*
 * Loads the message screen's data and the profile of a chat partner through two APIs created when
 * the view attaches. One message request feeds two view calls, the announcement list and then the
 * ad, both taken from the same response.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.MessageApi;
import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.MessageView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageView> {

    private MessageApi messageApi;
    private UserApi userApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        messageApi = getApi(MessageApi.class);
        userApi = getApi(UserApi.class);
    }

    public void getMessageList(long id) {
        view.showLoading();
        messageApi.getMessageList(id)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.rendMessageList(entity.data.announcementList);
                        view.rendAd(entity.data.ad);
                    }
                });
    }

    public void getChatUserInfo(String senderUserId) {
        // senderUserId arrives as text and is parsed to a long, so a non-numeric value makes
        // Long.parseLong throw NumberFormatException before any request is sent. The current
        // user's id is passed first and the sender's second.
        userApi.getUserInfo(UserHelper.getUserId(),Long.parseLong(senderUserId))
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.renderUserInfo(entity.data.memberById);
                    }
                });
    }
}
