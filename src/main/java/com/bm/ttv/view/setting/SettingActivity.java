/*
 * Every click, the back arrow included, goes to the single onClick switch keyed by view id. On
 * start setUp asks the presenter for the about and help page addresses. These arrive later through
 * renderAboutApp and renderHelpUrl and are kept in fields until a row tap needs them. Logout
 * clears the saved user and then announces the changed login state.
 */
package com.bm.ttv.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.presenter.SettingPresenter;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.view.collection.MyCollectionActivity;
import com.bm.ttv.view.interfaces.SettingView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.rxbus.RxBus;

/**
 * 设置. Rows open the account screen, the blacklist, privacy, feedback, my collections, and the
 * about and help pages, whose URLs come from the presenter; the button at the bottom logs out.
 */
public class SettingActivity extends BaseActivity<SettingView, SettingPresenter> implements SettingView, View.OnClickListener {
    /**
     * Null until renderAboutApp sets it; the about row checks it before opening.
     */
    private String aboutUrl;
    /**
     * Null until renderHelpUrl sets it, and checked the same way by the help row.
     */
    private String helpUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_account).setOnClickListener(this);
        findViewById(R.id.ll_black_list).setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        findViewById(R.id.ll_feedback).setOnClickListener(this);
        findViewById(R.id.ll_collection).setOnClickListener(this);
        findViewById(R.id.ll_about).setOnClickListener(this);
        findViewById(R.id.ll_help).setOnClickListener(this);
        findViewById(R.id.bt_logout).setOnClickListener(this);
        // Called last, once every listener is in place; all rows work before its answer except
        // about and help.
        presenter.setUp();
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_account:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.ll_black_list:
                startActivity(new Intent(this, BlackListActivity.class));
                break;
            case R.id.ll_privacy:
                startActivity(new Intent(this, PrivacySettingActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.ll_collection:
                startActivity(new Intent(this, MyCollectionActivity.class));
                break;
            case R.id.ll_about:
                // The URL arrives with setUp's request; until then the row does nothing.
                if (!TextUtils.isEmpty(aboutUrl)) {
                    startActivity(WebActivity.getLaunchIntent(this, getString(R.string.about_us), aboutUrl, null, false));
                }
                break;
            case R.id.ll_help:
                // Same guard as the about row: an empty or not yet received URL makes the tap do
                // nothing.
                if (!TextUtils.isEmpty(helpUrl)) {
                    startActivity(WebActivity.getLaunchIntent(this, getString(R.string.help), helpUrl, null, false));
                }
                break;
            case R.id.bt_logout:
                logout();
                break;
        }
    }

    /**
     * 退出登录. Listeners on "LOGIN_STATUS_CHANGE_EVENT" get false: HomeFragment switches the main
     * screen to tab 0 and clears the push alias.
     */
    private void logout() {
        // The saved user is cleared before the event goes out, so a listener that reads it already
        // finds no user.
        UserHelper.clearUser();
        RxBus.getDefault().send(false, RxBusClass.LOGIN_STATUS_CHANGE_EVENT);
        // Only this screen closes; what the main screen shows next is left to the event's
        // listeners.
        finish();
    }

    @Override
    public void renderAboutApp(String url) {
        // Kept for the about row; an empty value keeps the row inactive.
        aboutUrl = url;
    }

    @Override
    public void renderHelpUrl(String url) {
        helpUrl = url;
    }
}
