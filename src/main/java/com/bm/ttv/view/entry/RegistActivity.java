/*
 * Registration screen built as a view–presenter pair: the activity forwards taps to
 * RegistPersenter, and the presenter answers through the RegistView callbacks below. init asks for
 * the agreement address, which comes back through renderRegisteUrl and is used when the agreement
 * link is tapped. Requesting a code drives countDown ticks that lock the code button until
 * countDownComplete arrives. A successful registration chains straight into login, and
 * loginSuccess opens the main screen, announces the new login state and closes this one.
 */
package com.bm.ttv.view.entry;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.presenter.RegistPersenter;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.view.interfaces.RegistView;
import com.bm.ttv.view.main.MainActivity;
import com.bm.ttv.view.setting.WebActivity;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;

/**
 * 功能：注册页面
 */
public class RegistActivity extends BaseActivity<RegistView, RegistPersenter> implements RegistView {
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
    @Bind(R.id.tv_agreenment)
    TextView tvAgreenment;
    @Bind(R.id.cb_agreen)
    CheckBox cbAgreen;
    /**
     * Agreement page address stored by renderRegisteUrl; it stays null until that callback has
     * run.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.act_regist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.regist);
        //给用户协议加上下划线并开启抗锯齿
        tvAgreenment.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags above replaces the paint's whole flag set, which drops anti-aliasing, so it is
        // switched back on afterwards.
        tvAgreenment.getPaint().setAntiAlias(true);
        presenter.getRegistAgreement();
    }

    @Override
    protected RegistPersenter createPresenter() {
        return new RegistPersenter();
    }

    @OnClick({R.id.iv_back, R.id.bt_getcode, R.id.bt_regist,R.id.tv_agreenment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_getcode:
                presenter.getCode(getText(etPhone));
                break;
            case R.id.bt_regist:
                presenter.submitRigest(getText(etPhone), getText(etCode), getText(etPassword));
                break;
            case R.id.tv_agreenment:
                startActivity(WebActivity.getLaunchIntent(this, getString(R.string.regist_agreement_), url, null, false));
                break;
        }
    }

    /**
     * 账号错误
     */
    @Override
    public void accountErr() {
        showToast(R.string.please_input_phone_email);
    }

    /**
     * 验证码错误
     */
    @Override
    public void codeError(String msg) {
        ToastMgr.show(msg);
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void getCodeSuccess() {
        showToast(R.string.get_code_ok);
    }

    /**
     * 倒计时
     */
    @Override
    public void countDown(int time) {
        btGetcode.setEnabled(false);
        // The remaining seconds fill the format resource's placeholder, and the button stays
        // disabled until countDownComplete re-enables it and restores its label.
        btGetcode.setText(String.format(getString(R.string.reg_get_code_hint), time));
    }

    /**
     * 倒计时完成
     */
    @Override
    public void countDownComplete() {
        btGetcode.setEnabled(true);
        btGetcode.setText(R.string.get_code);
    }

    /**
     * 密码错误
     */
    @Override
    public void pswErr() {
        showToast(R.string.please_input_standard_psw);
    }

    /**
     * 登录成功
     */
    @Override
    public void loginSuccess() {
        startActivity(MainActivity.getLaunchIntent(this, 0));
        // Subscribers on the login status tag receive true. finish comes last, so this screen
        // closes only after the main screen has been started.
        RxBus.getDefault().send(true, RxBusClass.LOGIN_STATUS_CHANGE_EVENT);
        finish();
    }

    /**
     * 注册成功
     *
     * @param user
     * @param pwd
     */
    @Override
    public void registerSuccess(String user, String pwd, int type) {
        // Logs in with the credentials and type the presenter reported for the new account, so the
        // user does not have to type them again.
        presenter.login(user, pwd,type);
    }

    /**
     * 渲染用户注册协议
     * @param url
     */
    @Override
    public void renderRegisteUrl(String url) {
        this.url=url;
    }
}
