/*
 * Runs the password reset flow: request a verification code by email or phone, check the form,
 * then reset the password. A successful code request stores the returned vCode and starts a
 * 60-step countdown shown by the view. findPassword later compares the typed code with that stored
 * value before calling resetPwd. So getCode must succeed before findPassword can pass the code
 * check, and onViewAttach must run first to set api.
 */
package com.bm.ttv.presenter;

import android.text.TextUtils;

import com.bm.ttv.R;
import com.bm.ttv.model.api.EntryApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.utils.RxCountDownTimer;
import com.bm.ttv.utils.Validator;
import com.bm.ttv.view.interfaces.ForgetPasswordView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;

public class ForgetPasswordPersenter extends BasePresenter<ForgetPasswordView>
{
    /**
     * Last code returned by the server; null until a code request succeeds, and replaced by each
     * later one.
     */
    private String vCode;
    private EntryApi api;

    @Override
    protected void onViewAttach()
    {
        super.onViewAttach();

        api = getApi(EntryApi.class);
    }

    /**
     * One input takes either an email or a phone number: Validator.isEmail picks the channel, and
     * any non-empty value that is not an email is sent as a phone number.
     */
    public void getCode(String email)
    {
        if (TextUtils.isEmpty(email))
        {
            view.AccountError();
            return;
        }
        view.showLoading();
        if(Validator.isEmail(email))
            getEmailCode(email);
        else
            getPhoneCode(email);

    }

    private void getEmailCode(String email)
    {
        api.getEmailCode(email,"fp")
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view)
                {
                    @Override
                    public void success(BaseData baseData)
                    {
                        view.getCodeSuccess();
                        vCode = baseData.data.vCode;
                        startCountDown();
                    }
                });
    }

    private void getPhoneCode(String phone)
    {
        api.getPhoneCode(phone,"fp")
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view)
                {
                    @Override
                    public void success(BaseData baseData)
                    {
                        view.getCodeSuccess();
                        vCode = baseData.data.vCode;
                        startCountDown();
                    }
                });
    }

    public void findPassword(String account, String code, String psw, String pswAgain)
    {
        if(checkInput(account,code,psw,pswAgain) )
        {
            // If no code was ever requested, vCode is null and equals returns false, so the user
            // gets a code error and no reset request is sent.
            if(!code.equals(vCode))
            {
                view.codeError(getString(R.string.code_err));
            }else
            {
                api.resetPwd(account,psw,code)
                        .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                        .subscribe(new ResponseSubscriber<BaseData>(view)
                        {
                            @Override
                            public void success(BaseData baseData)
                            {
                                view.resetPswSuccess();
                            }
                        });
            }
        }
    }

    /**
     * Checks fields in order and reports only the first failure: account, code, password length 6
     * to 12 inclusive, then match with the repeat. For example, a 5-character password fails at
     * the length check and pswAgain is never compared.
     */
    public boolean checkInput(String account, String code, String psw, String pswAgain)
    {
        boolean success = true;
        if (TextUtils.isEmpty(account))
        {
            view.AccountError();
            success = false;
        }else if(TextUtils.isEmpty(code))
        {
            view.codeError(getString(R.string.please_input_code));
            success = false;
        }else if(TextUtils.isEmpty(psw)||psw.length()>12||psw.length()<6)
        {
            view.pswErr();
            success = false;
        }else if(!psw.equals(pswAgain))
        {
            view.pswAgainErr();
            success = false;
        }
        return success;
    }

    /**
     * Bound to the activity's DESTROY event so the countdown stops with the screen; each emitted
     * value goes to countDown and completion goes to countDownComplete.
     */
    private void startCountDown()
    {
        RxCountDownTimer
                .countdown(60)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Integer>()
                {
                    @Override
                    public void onCompleted()
                    {
                        view.countDownComplete();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Integer result)
                    {
                        view.countDown(result);
                    }
                });
    }

    @Override
    public void onStart()
    {

    }
}
