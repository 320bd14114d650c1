/*
 * Runs paged attraction searches for the search result view. search asks the pagination base
 * whether another page may load, sends the keyword with the saved coordinates, records the page
 * count for the next call, and shows the empty state when the server reports code 2.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.manager.MainManager;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.SearchResultView;
import com.corelibs.api.ManagerFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class SearchResultPresenter extends BasePaginationPresenter<SearchResultView> {
    private MainManager manager;

    @Override
    protected void onViewAttach() {
        manager = ManagerFactory.getFactory().getManager(MainManager.class);
    }

    /**
     * @param reload  true 刷新，false 加载
     */
    public void search(String keyword, final boolean reload) {
        // doPagination(reload) gates the request; when it returns false, nothing is sent and the
        // view is untouched.
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }

            LocationHelper.Location location = LocationHelper.getSavedLocation();
            if (location == null) {
                // With no saved location, a placeholder location is built so lat and lng can still
                // be read; the city is sent empty either way.
                location = LocationHelper.Location.newSameLocation("");
            }

            manager.search("", keyword, getPageNo(), getPageSize(), location.lat, location.lng)
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData response) {
                            if (response.data != null && response.data.attractionsList != null) {
                                view.renderResult(reload, response.data.attractionsList);
                            }
                            // Stored after every successful page so that later doPagination calls
                            // know how many pages exist.
                            setPageCount(response.page.pageCount);
                        }

                        @Override
                        public boolean operationError(BaseData data, int errorCode, String message) {
                            if (errorCode == 2) {
                                view.showEmpty();
                                return true;
                            }
                            return false;
                        }
                    });
        }
    }
}
