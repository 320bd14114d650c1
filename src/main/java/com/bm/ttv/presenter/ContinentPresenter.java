/*
 * Lists continents from the server and shows the saved location as the current one. cityApi is
 * created with create2 both on view attach and again in onStart.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.api.CityApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.ContinentView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class ContinentPresenter extends BasePresenter<ContinentView> {
    private CityApi cityApi;

    /**
     * The request starts first, but the current continent is rendered at once from the saved
     * location, before the list response arrives.
     */
    public void loadData(){
        getContinents();
        getCurrentContinent();
    }

    @Override
    protected void onViewAttach() {
        cityApi = ApiFactory.getFactory().create2(CityApi.class);

    }

    public void getContinents(){
        view.showLoading();
        cityApi.getContinents()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // The list is rendered only when both data and findState are present;
                        // otherwise the view gets no list from this call.
                        if(baseData.data != null && baseData.data.findState != null){
                            view.renderContinents(baseData.data.findState);
                        }
                    }
                });
    }

    public void getCurrentContinent(){
        view.renderCurrentContinent(LocationHelper.getSavedLocation());
    }

    @Override
    public void onStart() {
        cityApi = ApiFactory.getFactory().create2(CityApi.class);
    }
}
