/*
 * Changes whether the user's profile is open, and updates the switch and the saved user only after
 * the server accepts the change.
 */
package com.bm.ttv.presenter;

import ch.ielse.view.SwitchView;

import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.User;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.PrivacySettingView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class PrivacySettingPresenter extends BasePresenter<PrivacySettingView> {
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
     * The switch is set only on success: isOpen of 1 turns it on, any other value turns it off.
     * The saved user is read, updated and written back, so later reads through UserHelper match
     * what the server accepted.
     */
    public void updateIsOpen(final int isOpen, final SwitchView switchView) {
        userApi.updateIsOpen(UserHelper.getUserId(), isOpen)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view){
                    @Override
                    public void success(BaseData response) {
                        switchView.setOpened(isOpen==1);
                        User user = UserHelper.getSavedUser();
                        user.isOpen = isOpen;
                        UserHelper.saveUser(user);
                    }
                });
    }
}
