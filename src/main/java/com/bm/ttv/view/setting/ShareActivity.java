/*
 * Shows a share page in a web view and offers a share button in the navigation bar. init makes the
 * bar's right image button open a ThirdShareView over llShareParent, then asks the presenter for
 * the share address. renderShareUrl stores that address and loads it, so the popup shares the same
 * page the screen shows.
 */
package com.bm.ttv.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.bm.ttv.R;
import com.bm.ttv.presenter.SettingPresenter;
import com.bm.ttv.view.interfaces.SettingView;
import com.bm.ttv.widget.NavigationBar;
import com.bm.ttv.widget.ThirdShareView;
import com.corelibs.base.BaseActivity;

public class ShareActivity extends BaseActivity<SettingView, SettingPresenter> implements SettingView {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ShareActivity.class);
    }

    /**
     * Set only by renderShareUrl; it is null until that callback runs, and a tap before then hands
     * null to the popup.
     */
    private String url;

    @Bind(R.id.nav)
    NavigationBar nav;
    @Bind(R.id.ll_share_parent)
    LinearLayout llShareParent;
    @Bind(R.id.wb)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void init(Bundle bundle) {
        nav.setTitle(R.string.setting_share);
        nav.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new popup, which shows itself at once, using the url held at
                // the time of the tap.
                new ThirdShareView(ShareActivity.this, llShareParent, new Handler
                        (), url);
            }
        });

        presenter.getShareUrl();
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void renderAboutUsUrl(String path) {
    }

    @Override
    public void renderShareUrl(String path) {
        url = path;
        // url is stored before loading, so a tap at any point after this callback shares this
        // address.
        webView.loadUrl(path);
    }


}
