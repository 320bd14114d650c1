/*
 * Hosts the app's four main tabs in R.id.fl_content through a TabFragmentManager. Every tab switch
 * goes through showTab, which sends a guest to login instead of opening the mine tab. Other
 * screens return here with getLaunchIntent(context, tab); a running instance then gets
 * onNewIntent, which switches tab and may reload a task or trip list. At start it also asks the
 * presenter for area details and the share URL, and connects chat only when a user is saved.
 */
package com.bm.ttv.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.presenter.MainPresenter;
import com.bm.ttv.utils.TabFragmentManager;
import com.bm.ttv.view.entry.LoginActivity;
import com.bm.ttv.view.interfaces.MainView;
import com.bm.ttv.view.mine.MineFragment;
import com.bm.ttv.view.task_trip.TaskCentreFragment;
import com.bm.ttv.view.task_trip.TripCentreFragment;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 主页: four tabs (0 home, 1 tasks, 2 trips, 3 mine) and a "+" that opens the publish menu.
 */
public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView, View.OnClickListener {

    private static final String EXTRA_TAB = "tab";

    /**
     * Public and assigned in init; it is null before init has run.
     */
    public TabFragmentManager tabFragmentManager;

    public static Intent getLaunchIntent(Context context) {
        return getLaunchIntent(context, 0);
    }

    public static Intent getLaunchIntent(Context context, int tab) {
        // CLEAR_TOP together with SINGLE_TOP closes the screens above a running MainActivity and
        // delivers this intent to onNewIntent instead of creating a new instance. Example:
        // getLaunchIntent(ctx, 2) returns to this screen on the trips tab.
        return new Intent(context, MainActivity.class).putExtra(EXTRA_TAB, tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        View[] tabs = {findViewById(R.id.tv_home), findViewById(R.id.tv_task), findViewById(R.id.tv_trip),
                findViewById(R.id.tv_mine)};
        for (View tab : tabs) tab.setOnClickListener(this);
        findViewById(R.id.iv_add).setOnClickListener(this);
        tabFragmentManager = new TabFragmentManager(tabs, new Fragment[]{new HomeFragment(),
                new TaskCentreFragment(), new TripCentreFragment(), new MineFragment()},
                getSupportFragmentManager(), R.id.fl_content);
        // A missing extra means tab 0. Asking for tab 3 as a guest opens login while no tab has
        // been selected yet.
        showTab(getIntent().getIntExtra(EXTRA_TAB, 0));

        presenter.getAreaDetail();
        presenter.getShareUrl();
        // Chat is connected only for a saved user, and initRongYun also returns early when no
        // token is saved.
        if (UserHelper.getSavedUser() != null) initRongYun();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent is not replaced here, so the tab is read from the new intent's extra, again 0
        // when absent.
        int tab = intent.getIntExtra(EXTRA_TAB, 0);
        // A task or trip tab already added keeps its rows: after a release it reloads them as a pull does.
        Fragment shown = getSupportFragmentManager().findFragmentByTag(tab + "");
        showTab(tab);
        // The lookup uses the tab index as the tag, for example "1" for tasks. When no fragment
        // carries that tag the result is null and the refresh is skipped. Tab 0 is excluded even
        // if its fragment implements the callback.
        if (tab != 0 && shown instanceof PtrAutoLoadMoreLayout.RefreshLoadCallback)
            ((PtrAutoLoadMoreLayout.RefreshLoadCallback) shown).onRefreshing((PtrFrameLayout) shown.getView().findViewById(R.id.ptr_home));
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home:
                showTab(0);
                break;
            case R.id.tv_task:
                showTab(1);
                break;
            case R.id.tv_trip:
                showTab(2);
                break;
            case R.id.tv_mine:
                showTab(3);
                break;
            case R.id.iv_add:
                // The publish menu reads the saved user, so a guest logs in first.
                if (UserHelper.getSavedUser() == null) startActivity(new Intent(this, LoginActivity.class));
                else new AddDialog(this).show();
                break;
        }
    }

    private void showTab(int tab) {
        // The mine tab shows the saved user, so a guest logs in first.
        if (tab == 3 && UserHelper.getSavedUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Any index other than 3, or 3 with a saved user, goes straight to the manager. The index
        // is not range-checked here.
        tabFragmentManager.showSelect(tab);
    }

    /**
     * 连接融云: connects the chat service with the token saved at login.
     */
    public void initRongYun() {
        // Returns without connecting when nothing is saved under "TOKEN".
        String token = PreferencesHelper.getData("TOKEN");
        if (token == null) return;
        // All three callbacks are empty, so a wrong token, a success and a failure all leave no
        // trace on screen.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 设置推送别名: the user id, or "" after logout.
     */
    public void setAlias(String alias) {
        // The callback is null, so the result of the alias call is not reported back here.
        JPushInterface.setAlias(getApplicationContext(), alias, null);
    }
}
