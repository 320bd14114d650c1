/*
 * Sends password and third-party login requests through the entry API and reports the outcome to
 * the login view. Password logins are checked locally by checkInput first, while third-party
 * logins skip that check. The login type sent with each request is handed back to the view
 * together with the response data, so the view learns which kind of login succeeded.
 */
package com.bm.ttv.presenter;

import android.text.TextUtils;

import com.bm.ttv.R;
import com.bm.ttv.model.api.EntryApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.utils.Validator;
import com.bm.ttv.view.interfaces.LoginView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class LoginPersenter extends BasePresenter<LoginView> {
    private EntryApi api;
    /**
     * Set by login just before its request and read in that request's success callback; 3 when the
     * input passes the email check, 0 otherwise.
     */
    private int type;
    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(EntryApi.class);
    }

    public void login( String phone,  String password) {
        if (checkInput(phone, password)) {
            view.showLoading();
            if (Validator.isEmail(phone)){
                type = 3;
            }else {
                type = 0;
            }
            api.login(phone, password, type,null,null)
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view){
                        @Override
                        public void success(BaseData response) {
                            view.loginSuccess(response.data,type);
                        }
                    });
        }
    }
    /**
     * Sends icon and nickname along with the login; the view hears of success only when
     * checkDataNotNull returns true for the response.
     */
    public void thirdLogin(String phone, String password, final int type,String icon,String nicName) {
        view.showLoading();
        api.login(phone, password, type,icon, nicName)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view){
                    @Override
                    public void success(BaseData response) {
                        if (checkDataNotNull(response))
                            view.loginSuccess(response.data,type);
                    }
                });
    }

    /**
     * Shows an error and returns false at the first failing rule: phone or email empty, then
     * password empty or outside 6 to 16 characters. A 5-character password fails, while lengths 6
     * and 16 both pass.
     */
    public boolean checkInput(String phone, String password) {
        if (TextUtils.isEmpty(phone)) {
            view.checkInputErr(getString(R.string.please_input_phone_email));
            return false;
        }
        if (TextUtils.isEmpty(password)||password.length()<6||password.length()>16) {
            view.checkInputErr(getString(R.string.please_input_standard_psw));
            return false;
        }
        return true;
    }

    @Override
    public void onStart() {

    }
}
