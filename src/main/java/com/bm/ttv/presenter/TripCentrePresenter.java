/*
 * Serves a fragment with a paged, filterable trip list and an ad banner. Pagination state comes
 * from BasePaginationPresenter. doPagination gates each list request, getPageNo and getPageSize
 * fill in its page arguments, and setPageCount records the server's page count for later calls.
 * Both requests are bound until the fragment's DESTROY event.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.AdApi;
import com.bm.ttv.model.api.TripApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.TripCentreView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class TripCentrePresenter extends BasePaginationPresenter<TripCentreView> {

    private TripApi tripApi;
    private AdApi adApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        tripApi = getApi(TripApi.class);
        adApi = getApi(AdApi.class);
    }

    public void getAllTripList(boolean reload, long memberId, String title, String startDate, String endDate,
                               long startCountryId, String startAddress, long endCountryId, String endAddress, int condition, int link) {
        // When doPagination returns false, the call is dropped before any loading is shown or any
        // request is sent.
        if (!doPagination(reload)) return;
        // Only a reload shows the full loading state; fetching a further page does not.
        if (reload) view.showLoading();
        tripApi.getAllTripList(memberId, title, startDate, endDate, startCountryId, startAddress, endCountryId, endAddress, condition, link
                , getPageNo(), getPageSize())
                .compose(new ResponseTransformer<>(this.<BaseData>bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // When checkListNotNull accepts the list, it is rendered with the reload
                        // flag and the page count is stored. Otherwise the empty view is shown and
                        // the stored page count stays unchanged.
                        if (checkListNotNull(baseData.data.tripList)) {
                            view.rendTripList(reload, baseData.data.tripList);
                            setPageCount(baseData.page.pageCount);
                        } else {
                            view.showEmptyView();
                        }
                    }

                });
    }

    public void getAd() {
        // The argument 1 is passed as is to AdApi.getAds, and no loading state is shown for this
        // request.
        adApi.getAds(1)
                .compose(new ResponseTransformer<>(this.<BaseData>bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.renderAd(baseData.data.appAdList);
                    }
                });
    }
}
