/*
 * Checks an old and a new password locally, then asks the server to change the password and clears
 * the stored user on success. Validation errors reach the view one at a time, and no request is
 * sent until every check passes.
 */
package com.bm.ttv.presenter;

import android.text.TextUtils;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.EntryApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.ChangePswView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

/**
 * Description:  修改密码p
 */
public class ChangePswPresenter extends BasePresenter<ChangePswView> {
    private EntryApi api;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(EntryApi.class);
    }

    /**
     * On success the view is notified first and the saved user is cleared afterwards. On a failed
     * request nothing is cleared.
     */
    public void changePsw(String oldPsw, String newPsw, String newPswAgain,long userId) {
        if (checkInput(oldPsw, newPsw, newPswAgain)) {
            view.showLoading();
            api.updatePassword(oldPsw,newPsw,userId)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.changePswSuccess();
                            UserHelper.clearUser();
                        }
                    });
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one message is shown. For
     * example, an old password of "12345" (5 characters) fails the first check even if the new
     * passwords also differ. Both the old and the new password need at least 6 characters, while
     * the repeated password is only compared for equality with the new one, not checked for
     * length.
     */
    private boolean checkInput(String oldPsw, String newPsw, String newPswAgain) {
        boolean allow;
        if (TextUtils.isEmpty(oldPsw) || oldPsw.length() < 6) {
            view.showInputErr(getString(R.string.please_input_old_psw));
            allow = false;
        } else if (TextUtils.isEmpty(newPsw) || newPsw.length() < 6) {
            view.showInputErr(getString(R.string.please_input_new_psw));
            allow = false;
        } else if (TextUtils.isEmpty(newPswAgain)) {
            view.showInputErr(getString(R.string.please_input_psw_again));
            allow = false;
        } else if (!newPsw.equals(newPswAgain)) {
            view.showInputErr(getString(R.string.psw_not_same));
            allow = false;
        } else {
            allow = true;
        }
        return allow;
    }
}
