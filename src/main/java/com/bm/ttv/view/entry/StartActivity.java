/*
 * Splash screen: init starts location setup, then after a 3000 ms delay asks the presenter whether
 * this is the first launch. The presenter answers with toGuilder or toMain, and each of these
 * opens the next screen and finishes this one.
 */
package com.bm.ttv.view.entry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.bm.ttv.R;
import com.bm.ttv.presenter.StartPresenter;
import com.bm.ttv.view.interfaces.StartView;
import com.bm.ttv.view.main.MainActivity;
import com.corelibs.base.BaseActivity;

public class StartActivity extends BaseActivity<StartView, StartPresenter> implements StartView {

    private Handler handler = new Handler();
    @Override
    protected int getLayoutId() {
        return R.layout.act_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        presenter.setupLocation();
        //延时3秒后判断是否首次打开
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.isFirstOpen();
            }
        }, 3000);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending post, so the delayed first-launch check cannot run
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected StartPresenter createPresenter() {
        return new StartPresenter();
    }

    /**
     * 跳转引导页
     */
    @Override
    public void toGuilder() {

        //跳转引导页
        startActivity(new Intent(this, GuidActivity.class));
        finish();

    }

    /**
     * 跳转主页
     */
    @Override
    public void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
