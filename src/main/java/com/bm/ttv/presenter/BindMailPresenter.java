/*
 * Binds an email address to the current member. getCode checks the address format and asks
 * EntryApi for an email code with the "reg" purpose. It then stores the returned vCode and starts
 * a 60-second countdown for the view. bindAccount validates the form and sends the email, password
 * and entered code with account type 3. entryApi is set in onViewAttach, so both calls need an
 * attached view.
 */
package com.bm.ttv.presenter;

import android.text.TextUtils;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.EntryApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.utils.RxCountDownTimer;
import com.bm.ttv.view.interfaces.BindMailView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.Tools;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;

public class BindMailPresenter extends BasePresenter<BindMailView>{
    private EntryApi entryApi;
    private String vCode;
    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        entryApi = getApi(EntryApi.class);
    }

    public void getCode(String email){
        // An invalid address is reported to the view and no request is made.
        if (!Tools.validateEmail(email)){
            view.checkInputErr(getString(R.string.please_input_right_email));
        }else {
            view.showLoading();
            entryApi.getEmailCode(email,"reg")
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData data) {
                            vCode = data.data.vCode;
                            ToastMgr.show("验证码发送成功");
                            startCountDown();
                        }
                    });
        }
    }

    private void startCountDown(){
        // Emits the seconds left to the view and calls countDownComplete at the end;
        // bindUntilEvent stops it when the activity is destroyed. Errors are only printed, so the
        // view is not told.
        RxCountDownTimer.countdown(60).compose(bindUntilEvent(ActivityEvent.DESTROY))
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

    public void bindAccount(String email, String code, String psw){
        if (checkInput(email,code,psw)){
            view.showLoading();
            // Type 3 is also the value passed back through bindSuccess, and the entered code goes
            // in the final argument.
            entryApi.bindAccount(UserHelper.getUserId(), 3, "",email,"","","",psw,"","",code)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData data) {
                            view.bindSuccess(3);
                        }
                    });
        }
    }

    /**
     * Only checks that the email is non-empty, unlike the format check in getCode. The password
     * needs at least 6 characters, so a 5-character password stops here with the login-password
     * prompt.
     */
    private boolean checkInput(String email, String code, String psw){
        if(TextUtils.isEmpty(email)){
            view.checkInputErr(getString(R.string.please_input__email));
            return false;
        }
        if (TextUtils.isEmpty(code)){
            view.checkInputErr(getString(R.string.please_input_code));
            return false;
        }
        if (TextUtils.isEmpty(psw)||psw.length()<6){
            view.checkInputErr(getString(R.string.please_input_login_psw));
            return false;
        }
        return true;
    }
}
