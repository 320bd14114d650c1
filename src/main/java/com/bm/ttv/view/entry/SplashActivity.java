/*
 * Shows the splash screen and starts location setup through the presenter. After a 2000 ms delay
 * it asks the presenter whether this is the first launch. The presenter answers by calling
 * toGuilder or toMain, and each of these opens its screen and finishes the splash.
 */
package com.bm.ttv.view.entry;

import android.os.Bundle;
import android.os.Handler;

import com.bm.ttv.R;
import com.bm.ttv.presenter.SplashPresenter;
import com.bm.ttv.view.interfaces.SplashView;
import com.bm.ttv.view.main.MainActivity;
import com.corelibs.base.BaseActivity;

public class SplashActivity extends BaseActivity<SplashView, SplashPresenter> implements SplashView {
    private Handler handler;
    /**
     * The Runnable is kept in a field so that onDestroy can remove the same instance that init
     * posted.
     */
    private Runnable start = new Runnable() {
        @Override
        public void run() {
            start();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        presenter.setupLocation();
        handler = new Handler();
        handler.postDelayed(start, 2000);
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    private void start() {
        presenter.isFirstOpen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending callback keeps start from running, and so from opening another
        // screen, if the activity is destroyed before the delay ends.
        handler.removeCallbacks(start);
    }

    @Override
    public void toMain() {
        startActivity(MainActivity.getLaunchIntent(this));
        finish();
    }

    @Override
    public void toGuilder() {
        startActivity(GuilderActivity.getLaunchIntent(this));
        finish();
    }
}
