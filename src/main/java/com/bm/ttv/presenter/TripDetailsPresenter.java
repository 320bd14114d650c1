/*
 * Backs a trip detail screen: it loads one trip and its full comment list, toggles the trip's
 * collected state through add and delete store calls, and closes a trip. The API handles are
 * created when the view attaches. Each request is wrapped by ResponseTransformer bound to the
 * presenter lifecycle and reports success to its own view callback. The view's collect state
 * changes only after the server confirms.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.ServiceApi;
import com.bm.ttv.model.api.TripApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.TripDetailsView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class TripDetailsPresenter extends BasePresenter<TripDetailsView> {
    private TripApi tripApi;
    private ServiceApi serviceApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        tripApi = getApi(TripApi.class);
        serviceApi = getApi(ServiceApi.class);
    }

    public void getDetailData(long userId, long tripId) {
        view.showLoading();
        tripApi.geTripDTetail(userId, tripId)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // The trip record comes back under data.tripById.
                        view.renderDetail(baseData.data.tripById);
                    }
                });
    }

    /**
     * Requests page 1 with Integer.MAX_VALUE as the page size, asking for every comment in a
     * single page instead of paging. No loading state is shown.
     */
    public void getTripCommentList(long userId, long tripId) {
        tripApi.getLeaveMessage(userId, tripId, 1, Integer.MAX_VALUE)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.renderCommentList(baseData.data.commentList);
                    }
                });
    }


    /**
     * On success the view's collect flag becomes true; nothing changes on failure.
     */
    public void collect(long memberId, long storeId, int type) {
        view.showLoading();
        serviceApi.addStore(memberId, storeId, type)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.changeCollectStatus(true);
                    }
                });
    }

    /**
     * Uses the same keys as collect; only a success sets the flag to false.
     */
    public void cancleCollect(long memberId, long storeId, int type) {
        view.showLoading();
        serviceApi.deleteStore(memberId, storeId, type)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.changeCollectStatus(false);
                    }
                });
    }

    /**
     * Only tripId is sent, and closeTripSuccess is called once the server accepts.
     */
    public void closeTrip(long tripId) {
        view.showLoading();
        tripApi.closeTrip(tripId)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.closeTripSuccess();
                    }
                });
    }
}
