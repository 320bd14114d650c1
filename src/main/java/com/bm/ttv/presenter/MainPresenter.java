/*
 * Fetches app-wide data and stores it outside the presenter: the area list goes into preferences
 * and the share link into a static constant, so other screens read them from there rather than
 * from this class.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.constant.Constant;
import com.bm.ttv.model.api.MainApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.MainView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.PreferencesHelper;

public class MainPresenter extends BasePresenter<MainView> {

    private MainApi mainApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        mainApi = ApiFactory.getFactory().create2(MainApi.class);
    }

    /**
     * 获取地区详情
     */
    public void getAreaDetail(){
        mainApi.getAreaDetail()
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view){
                    @Override
                    public void success(BaseData response) {
                        // Saved under the key AREA, so readers of that preference get the list
                        // from the latest answer; nothing is written unless success runs.
                        PreferencesHelper.saveData("AREA",response.data.areaList);
                    }
                });
    }

    /**
     * 获取分享页面链接
     */
    public void getShareUrl(){
        mainApi.getHelp(2)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view){
                    @Override
                    public void success(BaseData response) {
                        // Written to a shared static field, so code that reads Constant.SHARE_URL
                        // before this answer arrives still sees its earlier value.
                        Constant.SHARE_URL = response.data.url;
                    }
                });
    }
}
