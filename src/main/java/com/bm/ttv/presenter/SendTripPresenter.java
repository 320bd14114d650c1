/*
 * Loads the trips a member sent, one page at a time, into a fragment's list. TaskManangeApi is
 * created when the view attaches. Each request goes out only when doPagination(reload) allows it,
 * shows loading only on a reload and ends with the fragment's DESTROY event.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.TaskManangeApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.SendTripView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class SendTripPresenter extends BasePaginationPresenter<SendTripView> {

    private TaskManangeApi manangeApi;

    @Override
    public void onStart() {

    }


    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        manangeApi = getApi(TaskManangeApi.class);
    }

    public void getSendTrip(final boolean reload, long memberId){
        if(doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            manangeApi.getSendTrip(memberId, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            // The reload flag is passed to the view together with myTripList, and
                            // the server's page count is then stored for the pagination base.
                            view.rendSenTrip(reload, baseData.data.myTripList);
                            setPageCount(baseData.page.pageCount);
                        }
                    });
        }
    }

}
