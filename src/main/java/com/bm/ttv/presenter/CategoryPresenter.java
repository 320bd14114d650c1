/*
 * Drives the category screen: loadData fetches the categories and, in the same chain, the
 * attractions of the first category in the current city, then renders both together.
 * getSubAttractions reloads attractions when another category is picked. Both treat server error
 * code 2 as an empty result, and both resolve the city through getCurrentCityName.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.Category;
import com.bm.ttv.model.manager.CategoryManager;
import com.bm.ttv.subscriber.ResponseAction;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.CategoryView;
import com.corelibs.api.ManagerFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CategoryPresenter extends BasePresenter<CategoryView> {
    private CategoryManager manager;

    @Override
    protected void onViewAttach() {
        manager = ManagerFactory.getFactory().getManager(CategoryManager.class);
    }

    /**
     * Sends the same city that getCurrentCityName resolves for loadData, so every category's
     * results come from one city.
     */
    public void getSubAttractions(long categoryId) {
        manager.getSubAttractions(categoryId, getCurrentCityName())
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        if (response.data != null && response.data.attractionsList != null) {
                            view.renderSubAttractions(response.data.attractionsList);
                        }
                    }

                    @Override
                    public boolean operationError(BaseData data, int errorCode, String message) {
                        /** 如果该分类没有景点，就返回空 */
                        if (errorCode == 2) {
                            view.renderEmptySubAttractions();
                        }
                        // The boolean goes back to ResponseSubscriber; it is false here whatever
                        // the code.
                        return false;
                    }
                });
    }

    public void loadData() {
        view.showLoading();

        // Filled inside flatMap and read in the subscriber, so categories are rendered only after
        // the attraction request finishes, or when code 2 is reported.
        final List<Category> categories = new ArrayList<>();
        manager.getCategories()
                .flatMap(new ResponseAction<BaseData, Observable<BaseData>>(view) {
                    @Override
                    public Observable<BaseData> onCall(BaseData response) {
                        Observable<BaseData> attractions = null;
                        if (response.data != null && response.data.findDictionaryManage != null) {
                            categories.addAll(response.data.findDictionaryManage);
                            // Only the first category's attractions are fetched up front; for
                            // example, categories [A, B] lead to one request, for A.
                            attractions = manager.getSubAttractions(response.data.findDictionaryManage.get(0).id, getCurrentCityName());
                        }
                        return attractions;
                    }
                })
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        // Categories are rendered even when the attraction list is absent.
                        view.renderCategories(categories);
                        if (response.data != null && response.data.attractionsList != null) {
                            view.renderSubAttractions(response.data.attractionsList);
                        }
                    }

                    @Override
                    public boolean operationError(BaseData data, int errorCode, String message) {
                        /** 如果没有分类 或者 分类下没有景点，就返回空 */
                        if (errorCode == 2) {
                            // Code 2 covers both cases, so whatever categories were gathered,
                            // possibly none, are rendered together with the empty state.
                            view.renderCategories(categories);
                            view.renderEmptySubAttractions();
                        }
                        return false;
                    }
                });
    }

    /**
     * Uses the saved location's city only when a location exists and locating has finished;
     * otherwise it returns DEFAULT_CITY, so a city from a location still being located is never
     * sent.
     */
    private String getCurrentCityName() {
        LocationHelper.Location location = LocationHelper.getSavedLocation();
        String cityName = null;
        if (location != null && !location.isDuringLocating) {
            cityName = location.city;
        } else {
            cityName = LocationHelper.DEFAULT_CITY;
        }
        return cityName;
    }
}
