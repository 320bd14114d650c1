/*
 * Loads the user's collected trips page by page through the shared getCollectList request. The
 * client is created on view attach, and each request is bound until the fragment's DESTROY event.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.ServiceApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.CollectionTripView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class CollectionTripPresenter extends BasePaginationPresenter<CollectionTripView> {
    private ServiceApi serviceApi;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        serviceApi = getApi(ServiceApi.class);
    }

    /**
     * Nothing is requested unless doPagination(reload) returns true, and only a reload shows the
     * spinner. The rendered rows come from myStoreList, and setPageCount receives the reply's
     * pageCount afterwards.
     */
    public void getCollectTripList(final boolean reload, long userId,int type) {
        if (doPagination(reload)) {
            if (reload) view.showLoading();
            serviceApi.getCollectList(userId, type, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.rendCollectTripData(reload, baseData.data.myStoreList);
                            setPageCount(baseData.page.pageCount);
                        }
                    });
        }
    }
}
