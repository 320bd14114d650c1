/*
 * Decides at app start whether to show the guide or the main screen, using a flag kept in
 * preferences. It also runs a one-shot location lookup. The LocationHelper is created from the
 * application context when the view attaches and is destroyed in detachView, so setupLocation and
 * locate need an attached view.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.view.interfaces.StartView;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.PreferencesHelper;

public class StartPresenter extends BasePresenter<StartView> {

    private LocationHelper locationHelper;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        locationHelper = LocationHelper.newInstance(view.getViewContext().getApplicationContext());
    }

    /**
     * Clears both the current and the located location before locating once more.
     */
    public void setupLocation() {
        locationHelper.clearCurrentLocation();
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

    public void isFirstOpen(){
        String isFirstString = PreferencesHelper.getData("KEY_APP_START_UP");
        // A missing flag means first launch. The flag is stored as "false", so the next start goes
        // to the main screen.
        if(stringIsNull(isFirstString)) {
            //第一次启动
            PreferencesHelper.saveData("KEY_APP_START_UP", "false");
            view.toGuilder();
        }else {
            // Boolean.valueOf returns true only for "true", ignoring case. So the stored "false",
            // or any other text such as "yes", leads to toMain.
            boolean isFirst = Boolean.valueOf(isFirstString);
            if(!isFirst){
                //不是第一次
                view.toMain();
            }else {
                //是第一次打开
                PreferencesHelper.saveData("KEY_APP_START_UP", "false");
                view.toGuilder();
            }
        }
    }
}
