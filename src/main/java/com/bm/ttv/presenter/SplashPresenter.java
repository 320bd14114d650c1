/*
 * Splash-screen logic: decides between the guide and main screens from a stored first-launch flag,
 * and starts a fresh one-off location fix through a LocationHelper it owns.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.view.interfaces.SplashView;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.PreferencesHelper;

public class SplashPresenter extends BasePresenter<SplashView> {
    private LocationHelper locationHelper;

    @Override
    protected void onViewAttach() {
        locationHelper = LocationHelper.newInstance(view.getViewContext().getApplicationContext());
    }

    public void isFirstOpen() {
        String isFirstString = PreferencesHelper.getData("KEY_APP_START_UP");
        // A missing value or "true" counts as first launch and is overwritten with "false";
        // "false" or any other text gives false from Boolean.valueOf and routes to main.
        if (stringIsNull(isFirstString) || Boolean.valueOf(isFirstString)) {
            PreferencesHelper.saveData("KEY_APP_START_UP", "false");
            view.toGuilder();
        } else {
            view.toMain();
        }
    }

    public void setupLocation() {
        /** 清空当前位置的内存缓存 */
        locationHelper.clearCurrentLocation();

        /** 清空定位城市 */
        locationHelper.clearLocatedLocation();

        locate();
    }

    public void locate() {
        locationHelper.onceLocate();
    }

    @Override
    public void detachView() {
        super.detachView();
        locationHelper.destroy();
    }
}
