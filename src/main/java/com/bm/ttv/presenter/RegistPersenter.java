/*
 * Drives registration: it requests a verification code by email or phone, runs a 60-second resend
 * countdown, and registers the account. It also logs in after registration and loads the agreement
 * URL. getCode stores the code the server returns in vCode, and submitRigest compares the typed
 * code against it before calling the server. That means getCode must succeed before a registration
 * can pass. login saves the user, the token and the login type, then notifies the view.
 */
package com.bm.ttv.presenter;

import android.text.TextUtils;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.EntryApi;
import com.bm.ttv.model.api.MainApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.MapData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.utils.RxCountDownTimer;
import com.bm.ttv.utils.Validator;
import com.bm.ttv.view.interfaces.RegistView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.PreferencesHelper;
import com.trello.rxlifecycle.ActivityEvent;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class RegistPersenter extends BasePresenter<RegistView> {


    private EntryApi api;
    /**
     * Holds the code from the last successful getCode reply. It stays null until then, so
     * submitRigest rejects every code before the first code request succeeds.
     */
    private String vCode;
    private MainApi mainApi;
    /**
     * Set by submitRigest and passed back to the view in registerSuccess. The login method's own
     * type parameter hides this field.
     */
    private int type = 0;


    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(EntryApi.class);
        mainApi = ApiFactory.getFactory().create2(MainApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * An empty account is reported and nothing is sent. Otherwise Validator.isEmail decides which
     * endpoint is used, and each endpoint is called with "reg".
     */
    public void getCode(String account) {
        if (TextUtils.isEmpty(account)) {
            view.accountErr();
        } else {
            view.showLoading();

            if (Validator.isEmail(account)) {
                getEmailCode(account);
            } else {
                getPhoneCode(account);
            }
        }
    }

    private void getEmailCode(String account) {
        api.getEmailCode(account, "reg")
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        view.getCodeSuccess();
                        // The code is stored before the countdown starts, so a later submitRigest
                        // can compare against it.
                        vCode = response.data.vCode;
                        startCountDown();
                    }
                });
    }

    private void getPhoneCode(String account) {
        api.getPhoneCode(account, "reg")
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        view.getCodeSuccess();
                        vCode = response.data.vCode;
                        startCountDown();
                    }
                });
    }

    public void submitRigest(final String account, String code, final String password) {
        if (!checkInput(account, code, password))
            return;

        // The code is checked on the device against vCode. On a mismatch the method returns before
        // showLoading and before any request.
        if (!code.equals(vCode)) {
            view.codeError(getString(R.string.code_err));
            return;
        }

        view.showLoading();

        // Email accounts are registered with type 3 and all other accounts with type 0. The same
        // value is handed to registerSuccess.
        if(Validator.isEmail(account)){
            type = 3;
        }else {
            type = 0;
        }

        api.register(account, password,type,code)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        view.registerSuccess(account, password,type);
                    }
                });
    }

    public void login(final String account, String password, final int type) {
        api.login(account, password,type,null,null)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        MapData mapData = response.data;
                        UserHelper.saveUser(mapData.member);
                        try {
                            // The token arrives as a JSON string inside token.result and is read
                            // from its "token" key. If parsing fails, TOKEN is not saved, but
                            // LOGIN_TYPE is still stored and loginSuccess still fires.
                            JSONObject jsonObject = new JSONObject(mapData.token.result);
                            String token = jsonObject.optString("token");
                            PreferencesHelper.saveData("TOKEN",token);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        PreferencesHelper.saveData("LOGIN_TYPE",type);
                        view.loginSuccess();
                    }
                });
    }

    /**
     * 判断输入框是否符合条件
     *
     * @return true 为符合
     */
    public boolean checkInput(String phone, String code, String psw) {
        boolean isTrue = true;
        if (TextUtils.isEmpty(phone)) {
            view.accountErr();
            isTrue = false;
        } else if (TextUtils.isEmpty(code)) {
            view.codeError(getString(R.string.please_input_code));
            isTrue = false;
        } else if (TextUtils.isEmpty(psw) || psw.length() > 12 || psw.length() < 6) {
            view.pswErr();
            isTrue = false;
        }
        return isTrue;
    }

    private void startCountDown() {
        // The countdown starts at 60 and each remaining value goes to view.countDown. It is bound
        // to ActivityEvent.DESTROY, so it stops when the activity is destroyed, and
        // countDownComplete tells the view the countdown has ended.
        RxCountDownTimer.countdown(60)
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        view.countDownComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Integer secondsLeft) {
                        view.countDown(secondsLeft);
                    }
                });
    }

    /**
     * Loads the agreement URL through mainApi with the argument 4. Its ResponseSubscriber is built
     * without the view, unlike the other calls here.
     */
    public void getRegistAgreement(){
        mainApi.getHelp(4)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData response) {
                        view.renderRegisteUrl(response.data.url);
                    }
                });

    }

}
