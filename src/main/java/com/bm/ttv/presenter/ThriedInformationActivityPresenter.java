/*
 * Fetches one member's profile, shows loading first and passes the memberById record to the view;
 * the UserApi handle is obtained on view attach and the request is bound to the presenter
 * lifecycle.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.ThriedInformationActivityView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class ThriedInformationActivityPresenter extends BasePresenter<ThriedInformationActivityView> {
    private UserApi userApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    /**
     * Both ids are forwarded unchanged to UserApi.getUserInfo.
     */
    public void getUserInfo(long loginId, long memberId) {
        view.showLoading();
        userApi.getUserInfo(loginId, memberId)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.renderUserInfo(baseData.data.memberById);
                    }
                });
    }

}
