/*
 * Forgot-password screen that collects a phone number, a verification code and a new password
 * typed twice, and passes them to a ForgetPasswordPersenter. Clicks send requests to the
 * presenter, and results come back through the ForgetPasswordView callbacks. Those callbacks show
 * toasts, run the countdown on the code button, or close the screen after a successful reset.
 */
package com.bm.ttv.view.entry;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.presenter.ForgetPasswordPersenter;
import com.bm.ttv.view.interfaces.ForgetPasswordView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

/**
 * 找回密码
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordView, ForgetPasswordPersenter> implements ForgetPasswordView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.bt_getcode)
    Button btGetcode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_password_again)
    EditText etPasswordAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.act_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.find_psw);
    }


    @Override
    protected ForgetPasswordPersenter createPresenter() {
        return new ForgetPasswordPersenter();
    }

    @OnClick({R.id.iv_back, R.id.bt_getcode, R.id.bt_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_getcode:
                // Only the phone text is sent here; checking it is left to the presenter.
                presenter.getCode(getText(etPhone));
                break;
            case R.id.bt_ensure:
                // All four inputs go to the presenter as raw text; comparing the two passwords
                // happens there, and failures are reported through pswErr or pswAgainErr.
                presenter.findPassword(getText(etPhone), getText(etCode), getText(etPassword), getText(etPasswordAgain));
                break;
        }
    }


    @Override
    public void AccountError() {
        showToast(R.string.please_input_phone_email);
    }

    @Override
    public void codeError(String msg) {
        showToast(msg);
    }


    @Override
    public void getCodeSuccess() {
        showToast(R.string.get_code_ok);
    }

    /**
     * Disables the code button while the countdown runs. reg_get_code_hint is used as a format
     * string with time as its argument, so a time of 45 puts 45 into the placeholder.
     */
    @Override
    public void countDown(int time) {
        btGetcode.setEnabled(false);
        btGetcode.setText(String.format(getString(R.string.reg_get_code_hint), time));
    }

    /**
     * Re-enables the button and restores its label so another code can be requested.
     */
    @Override
    public void countDownComplete() {
        btGetcode.setEnabled(true);
        btGetcode.setText(R.string.get_code);
    }

    @Override
    public void pswErr() {
        showToast(R.string.please_input_standard_psw);
    }

    @Override
    public void pswAgainErr() {
        showToast(R.string.psw_agin_err);
    }

    @Override
    public void resetPswSuccess() {
        // The toast goes through ToastMgr before finish closes the screen.
        ToastMgr.show(R.string.find_psw_success);
        finish();
    }
}
