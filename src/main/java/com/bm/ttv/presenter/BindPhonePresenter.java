/*
 * Binds a phone number to the current member. getCode validates the number, requests a code with
 * the "reg" purpose, keeps the returned vCode and starts a 60-second resend countdown. bindAccount
 * validates the form and compares the entered code with that vCode locally. Only on a match does
 * it send the bind with account type 0. entryApi is set in onViewAttach, so these calls need an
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
import com.bm.ttv.utils.ValidationUtil;
import com.bm.ttv.view.interfaces.BindPhoneView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.ToastMgr;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> {

    private EntryApi entryApi;
    /**
     * Code returned by the last successful getCode; null until then.
     */
    private String vCode;
    @Override
    public void onStart() {

    }

    public void getCode(String phone){
        if (!ValidationUtil.validatePhone(phone)){
            view.checkInputErr(getString(R.string.phone_err));
        }else {
            view.showLoading();
            entryApi.getPhoneCode(phone,"reg")
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData data) {
                            vCode = data.data.vCode;
                            view.getCodeSuccess();
                            startCountDown();
                        }
                    });
        }
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        entryApi = getApi(EntryApi.class);
    }

    public void bindAccount(String phone, String code, String psw){
        if (checkInput(phone,code,psw)){
            // If getCode has not yet succeeded, vCode is null, equals returns false, and the user
            // only sees the wrong-code toast. Each successful getCode replaces the code from an
            // earlier request.
            if (!code.equals(vCode)){
                ToastMgr.show("验证码不正确");
                return;
            }
            view.showLoading();
            // Type 0 is also the value passed to bindSuccess, and the entered code is still sent
            // in the final argument.
            entryApi.bindAccount(UserHelper.getUserId(), 0,phone,"","","","",psw,"","",code)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view){
                        @Override
                        public void success(BaseData data) {
                            view.bindSuccess(0);
                        }
                    });
        }
    }

    private boolean checkInput(String phone, String code, String psw){
        if (!ValidationUtil.validatePhone(phone)){
            view.checkInputErr(getString(R.string.phone_err));
            return false;
        }
        if (TextUtils.isEmpty(code)){
            view.checkInputErr(getString(R.string.please_input_code));
            return false;
        }
        // The password must be non-empty and at least 6 characters, so "12345" fails here.
        if (TextUtils.isEmpty(psw)||psw.length()<6){
            view.checkInputErr(getString(R.string.please_input_login_psw));
            return false;
        }
        return true;
    }

    private void startCountDown(){
        // Counts down from 60, pushing each second left to the view and calling countDownComplete
        // at the end. It stops on the activity's DESTROY event, and errors are only printed.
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
}
