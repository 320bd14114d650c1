/*
 * Searches scenic areas by text near the saved location and pages the results into a fragment's
 * list. The location is read once from LocationHelper when the view attaches and supplies the
 * city, latitude and longitude of every request; without it no search is sent. The last search
 * text is kept so that the no-argument getSearchData can repeat the search with it.
 */
package com.bm.ttv.presenter;

import android.text.TextUtils;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.api.MainApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.SpotSearchView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class SpotSearchPresenter extends BasePaginationPresenter<SpotSearchView> {

    private MainApi mainApi;

    private LocationHelper.Location currentLocation;

    private String searchText;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        mainApi = ApiFactory.getFactory().create2(MainApi.class);
        currentLocation = LocationHelper.getSavedLocation();
    }

    public void getSearchData(final boolean reload, String searchText){
        this.searchText = searchText;
        // The text is stored before this check, so a search made while no location is available
        // still leaves its text for getSearchData().
        if(currentLocation == null)
            return;
        if(doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            mainApi.search(currentLocation.city, searchText, getPageNo(), getPageSize(), currentLocation.lat, currentLocation.lng)
                    .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            if (checkListNotNull(baseData.data.attractionsList)) {
                                view.renderAttentions(reload, baseData.data.attractionsList);
                                setPageCount(baseData.page.pageCount);
                            } else {
                                view.showEmptyView();
                            }

                        }

                        @Override
                        public boolean operationError(BaseData baseData, int statusCode, String errorMsg) {
                            // Status code 2 shows the empty view; every status code returns true.
                            if (statusCode == 2)
                                view.showEmptyView();
                            return true;
                        }
                    });
        }
    }

    /**
     * Repeats the stored search with reload set to false. It does nothing when no text is stored.
     */
    public void getSearchData() {
        if (!TextUtils.isEmpty(searchText))
            getSearchData(false, searchText);
    }
}
