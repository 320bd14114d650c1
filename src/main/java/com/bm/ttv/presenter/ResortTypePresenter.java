/*
 * Loads the attraction categories and the attractions of one category for the current city.
 * loadData fetches the categories and immediately asks for the attractions of the first one.
 * getSubAttractions reloads the attractions for a category the user picks. Both calls use
 * getCurrentCityName. In both calls, result code 2 leads to an empty attraction list instead of
 * the normal rendering.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.api.MainApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.Category;
import com.bm.ttv.subscriber.ResponseAction;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.ResortTypeView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ResortTypePresenter extends BasePresenter<ResortTypeView> {
    private MainApi mainApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        mainApi = ApiFactory.getFactory().create2(MainApi.class);
    }

    @Override
    public void onStart() {

    }

    public void loadData() {
        view.showLoading();

        // The categories are collected here inside onCall, and success and operationError render
        // them later in the same chain.
        final List<Category> categories = new ArrayList<>();

        mainApi.getCategories()
                .flatMap(new ResponseAction<BaseData, Observable<BaseData>>(view) {
                    @Override
                    public Observable<BaseData> onCall(BaseData response) {
                        // The attractions request goes out only when at least one category came
                        // back. It uses the id of the first category.
                        if (response.data != null && response.data.findDictionaryManage != null && !response.data.findDictionaryManage.isEmpty()) {
                            categories.addAll(response.data.findDictionaryManage);
                            return mainApi.getSubAttractions(response.data.findDictionaryManage.get(0).id,getCurrentCityName());
                        }
                        return null;
                    }
                })
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        view.renderCategories(categories);
                        if (response.data != null && response.data.attractionsList != null)
                            view.renderSubAttractions(response.data.attractionsList);
                    }

                    @Override
                    public boolean operationError(BaseData response, int resultCode, String message) {
                        // With result code 2 the categories from the first step are still shown,
                        // together with an empty attraction list.
                        if (resultCode == 2) {
                            view.renderCategories(categories);
                            view.renderEmptySubAttractions();
                        }
                        return false;
                    }
                });
    }

    /**
     * Unlike loadData, this does not call showLoading and does not render categories. Result code
     * 2 only clears the attraction list.
     */
    public void getSubAttractions(long categoryId) {
        mainApi.getSubAttractions(categoryId,getCurrentCityName())
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        if (response.data != null && response.data.attractionsList != null)
                            view.renderSubAttractions(response.data.attractionsList);
                    }

                    @Override
                    public boolean operationError(BaseData response, int resultCode, String message) {
                        if (resultCode == 2) {
                            view.renderEmptySubAttractions();
                        }
                        return false;
                    }
                });

    }

    private String getCurrentCityName(){
        LocationHelper.Location location = LocationHelper.getSavedLocation();
        String cityName;
        // The saved city is used only when a location exists and is not still being located.
        // Otherwise the request uses LocationHelper.DEFAULT_CITY.
        if (location != null && !location.isDuringLocating) {
            cityName = location.city;
        } else {
            cityName = LocationHelper.DEFAULT_CITY;
        }
        return cityName;
    }
}
