/*
 * Shows either a web address or a supplied HTML string in a WebView, with an optional title bar
 * and a progress bar. The launch intent carries a title, url, html and isOverrideTitle. init hides
 * the bar when the title is empty, configures the WebView, then loads the HTML if it is non-empty
 * and the url otherwise. The view client keeps link navigation inside this WebView and cancels
 * pages with SSL errors. The chrome client drives the progress bar and can replace the bar's title
 * with the page title. The back key steps back through history before it closes the page.
 */
package com.bm.ttv.view.setting;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.bm.ttv.R;
import com.bm.ttv.widget.NavigationBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;

public class WebActivity extends BaseActivity{
    @Bind(R.id.navi)
    NavigationBar navi;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.web)
    WebView web;

    private String html;
    /**
     * The value read from the intent at the end of init replaces this default; onReceivedTitle
     * checks it each time a page title arrives.
     */
    private boolean isOverrideTitle=true;

    private String title="";

    private WebViewClient mClient=new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url in this same view and returning true keeps every clicked link inside
            // the page, so no other app is opened to handle it.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() abandons loading any page whose certificate check failed, so the page is
            // not shown.
            handler.cancel();
        }
    };
    private WebChromeClient mChromeClient=new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setNewProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // When the flag is set, the page's own title replaces the title from the intent,
            // including on later pages reached by links.
            if(isOverrideTitle) {
                navi.setTitle(title);
            }
            super.onReceivedTitle(view, title);
        }
    };


    public static Intent getLaunchIntent(Context context, String title, String url, String html, boolean isOverrideTitle) {
        return new Intent(context, WebActivity.class).putExtra("title", title).putExtra("url", url)
                .putExtra("html", html).putExtra("isOverrideTitle", isOverrideTitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        html = getIntent().getStringExtra("html");
        title = getIntent().getStringExtra("title");

        // A null or empty title hides the whole navigation bar rather than showing a blank title.
        if(title == null || title.equals("")) {
            navi.setVisibility(View.GONE);
        } else {
            navi.setTitle(title);
        }

        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setSupportMultipleWindows(true);
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setDatabaseEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.requestFocus();
        web.setWebViewClient(mClient);
        web.setWebChromeClient(mChromeClient);

        // Non-empty HTML takes priority, and the url extra is read only when no HTML was supplied.
        if(html != null && html.length() > 0) {
            web.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
        } else {
            web.loadUrl(getIntent().getStringExtra("url"));
        }

        isOverrideTitle=getIntent().getBooleanExtra("isOverrideTitle",false);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This page needs no presenter, so none is created.
        return null;
    }



    private void setNewProgress(int newProgress){
        progress.setVisibility(View.VISIBLE);
        progress.setProgress(newProgress);
        // The bar is shown on each update and hidden once loading reaches 100, so it disappears
        // after every completed page.
        if (newProgress>=100){
            progress.setVisibility(View.GONE);
        }
    }



    @Override
    public boolean onKeyDown(int keyCoder,KeyEvent event){
        boolean flag;
        // Back with history goes one page back and consumes the key. Back with no history finishes
        // the activity. Every other key goes to the default handling.
        if (web.canGoBack()&&keyCoder== KeyEvent.KEYCODE_BACK) {
            web.goBack();
            flag=true;
        }else if (keyCoder== KeyEvent.KEYCODE_BACK){
            finish();
            flag=false;
        }else{
            flag=super.onKeyDown(keyCoder,event);
        }
        return flag;
    }


}
