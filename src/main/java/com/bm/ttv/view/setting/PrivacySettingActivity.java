package com.bm.ttv.view.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.presenter.PrivacySettingPresenter;
import com.bm.ttv.view.interfaces.PrivacySettingView;
import com.corelibs.base.BaseActivity;

/**
 * 隐私设置. The switch tells whether other members see the real name; a tap asks the server, and
 * the presenter sets the switch and the saved user from its answer.
 */
public class PrivacySettingActivity extends BaseActivity<PrivacySettingView, PrivacySettingPresenter> implements PrivacySettingView, View.OnClickListener {
    private SwitchView svRealName;

    @Override
    protected int getLayoutId() {
        return R.layout.act_privacy_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.privacy_setting);
        findViewById(R.id.iv_back).setOnClickListener(this);
        svRealName = findViewById(R.id.sv_real_name);
        svRealName.setOpened(UserHelper.getSavedUser().isOpen == 1);
        svRealName.setOnClickListener(this);
    }

    @Override
    protected PrivacySettingPresenter createPresenter() {
        return new PrivacySettingPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sv_real_name:
                // The tap has turned the switch; it keeps the old state until the server answers.
                boolean open = svRealName.isOpened();
                svRealName.setOpened(!open);
                presenter.updateIsOpen(open ? 1 : 0, svRealName);
                break;
        }
    }
}
