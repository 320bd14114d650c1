/*
 * Collects an email address, a code and a password and hands them to BindMailPresenter, which
 * answers through the view callbacks. checkInputErr shows a toast, countDown and countDownComplete
 * drive the get-code button, and bindSuccess moves on. On success the screen opens
 * BindResultActivity with the login type it was given, then closes itself.
 */
package com.bm.ttv.view.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.presenter.BindMailPresenter;
import com.bm.ttv.view.interfaces.BindMailView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

public class BindMailActivity extends BaseActivity<BindMailView, BindMailPresenter> implements BindMailView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.bt_getcode)
    Button btGetcode;
    @Bind(R.id.et_password)
    EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.act_bind_mail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.bind_email);
    }

    @Override
    protected BindMailPresenter createPresenter() {
        return new BindMailPresenter();
    }

    @OnClick({R.id.iv_back, R.id.bt_getcode, R.id.bt_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_getcode:
                // Sends only the account text; the code and password are read later, when complete
                // is tapped.
                presenter.getCode(getText(etAccount));
                break;
            case R.id.bt_complete:
                presenter.bindAccount(getText(etAccount),getText(etCode),getText(etPassword));
                break;
            default:
                break;
        }
    }

    @Override
    public void checkInputErr(String msg) {
        ToastMgr.show(msg);
    }

    /*
    倒计时结束后
    */
    @Override
    public void countDownComplete() {
        // Re-enables the button and restores its get_code label once the countdown ends.
        btGetcode.setEnabled(true);
        btGetcode.setText(R.string.get_code);
    }

    @Override
    public void countDown(Integer time) {
        // The button stays disabled while counting so no second code can be requested. The
        // remaining time fills the reg_get_code_hint format; a time of 30 puts 30 in its
        // placeholder, for example.
        btGetcode.setEnabled(false);
        btGetcode.setText(String.format(getString(R.string.reg_get_code_hint), time));
    }

    @Override
    public void bindSuccess(int loginType) {
        ToastMgr.show("绑定成功");
        startActivity(BindResultActivity.getLaunchIntent(this,true,loginType));
        finish();

    }
}
