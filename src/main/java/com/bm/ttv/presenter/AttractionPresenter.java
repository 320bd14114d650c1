/*
 * Loads an attraction's details for the detail view, using a MainManager obtained when the view
 * attaches. getDetail picks the first- or second-level endpoint, runs it through the
 * lifecycle-bound transformer, and renders whichever detail object matches the request.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.manager.MainManager;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.AttractionDetailView;
import com.corelibs.api.ManagerFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

import rx.Observable;

public class AttractionPresenter extends BasePresenter<AttractionDetailView> {
    private MainManager manager;

    /**
     * Must run before getDetail, since manager stays null until then.
     */
    @Override
    protected void onViewAttach() {
        manager = ManagerFactory.getFactory().getManager(MainManager.class);
    }

    public void getDetail(long id, final boolean isSecondary) {
        view.showLoading();

        Observable<BaseData> observable;
        if (isSecondary) {
            observable = manager.getSecondaryAttractionDetail(id);
        } else {
            observable = manager.getAttractionDetail(id);
        }

        observable.compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        // The two endpoints fill different fields, so the same flag chooses which
                        // field to read; a null field renders nothing.
                        if (isSecondary) {
                            if (response.data.twoAttractions != null) {
                                view.renderAttractionDetail(response.data.twoAttractions);
                            }
                        } else {
                            if (response.data.attractions != null) {
                                view.renderAttractionDetail(response.data.attractions);
                            }
                        }
                    }
                });
    }
}
