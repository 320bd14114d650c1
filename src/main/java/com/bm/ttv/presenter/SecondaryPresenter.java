/*
 * Loads the details of one scenic area for the given id and the caller's latitude and longitude,
 * then renders the findTwoAttractions result. MainApi is built through ApiFactory.create2 when the
 * view attaches, so findTwoAttractions needs an attached view.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.MainApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.SecondaryView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

/**
 * 二次进入景区页面
 * SecondaryPresenter
 */
public class SecondaryPresenter extends BasePresenter<SecondaryView> {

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
     * 景区详情页
     */
    public void findTwoAttractions(long id, double latitude, double longitude){
        // Loading is shown first, and the request is bound to the presenter lifecycle.
        view.showLoading();
        mainApi.getSecondaryAttractions(id, latitude, longitude)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.renderTwoAttractions(baseData.data.findTwoAttractions);
                    }
                });
    }



}
