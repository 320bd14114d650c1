package com.bm.ttv.view.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.presenter.ChangePswPresenter;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.interfaces.ChangePswView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;

/**
 * 修改密码. The presenter checks the input and clears the saved user after a change, so success
 * leads to the login screen (in its logout form, which returns to the main screen).
 */
public class ChangePswActivity extends BaseActivity<ChangePswView, ChangePswPresenter> implements ChangePswView, View.OnClickListener {
    private EditText etOldPsw;
    private EditText etNewPsw;
    private EditText etNewPswAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.act_change_psw;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.change_psw);
        etOldPsw = findViewById(R.id.et_old_psw);
        etNewPsw = findViewById(R.id.et_new_psw);
        etNewPswAgain = findViewById(R.id.et_new_psw_again);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_complete).setOnClickListener(this);
    }

    @Override
    protected ChangePswPresenter createPresenter() {
        return new ChangePswPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_complete:
                presenter.changePsw(getText(etOldPsw), getText(etNewPsw), getText(etNewPswAgain), UserHelper.getUserId());
                break;
        }
    }

    @Override
    public void changePswSuccess() {
        showToastMessage(R.string.change_psw_success);
        // The user is logged out by the change, as with the settings logout.
        RxBus.getDefault().send(false, RxBusClass.LOGIN_STATUS_CHANGE_EVENT);
        startActivity(LoginActivity.getLaunchIntent(this, true));
        finish();
    }

    @Override
    public void showInputErr(String msg) {
        ToastMgr.show(msg);
    }
}
