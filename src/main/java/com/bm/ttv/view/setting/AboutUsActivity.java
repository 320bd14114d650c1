/*
 * Shows an about page in a web view. init titles the navigation bar and asks the presenter for the
 * page address, and the presenter answers through renderAboutUsUrl, which loads that address. The
 * share callback from the shared SettingView interface does nothing on this screen.
 */
package com.bm.ttv.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.bm.ttv.R;
import com.bm.ttv.presenter.SettingPresenter;
import com.bm.ttv.view.interfaces.SettingView;
import com.bm.ttv.widget.NavigationBar;
import com.corelibs.base.BaseActivity;

public class AboutUsActivity extends BaseActivity<SettingView, SettingPresenter> implements SettingView {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Bind(R.id.nav)
    NavigationBar nav;
    @Bind(R.id.wb)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void init(Bundle bundle) {
        // nav is already bound here, since init uses it directly before any presenter result
        // arrives.
        nav.setTitle(R.string.setting_about);
        presenter.getAbout();
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void renderAboutUsUrl(String path) {
        // The address comes from presenter.getAbout(); each later call loads the new address into
        // the same web view.
        webView.loadUrl(path);
    }

    @Override
    public void renderShareUrl(String path) {

    }
}
