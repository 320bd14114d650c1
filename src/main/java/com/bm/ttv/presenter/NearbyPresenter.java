/*
 * Loads attractions near a given point and follows the device location for the nearby view. The
 * LocationHelper created on attach is used by locate and destroyed in detachView before the base
 * detach runs, so locate must not be called after detach.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.api.MainApi;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.NearbyView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

import java.util.List;

import rx.Subscriber;

public class NearbyPresenter extends BasePresenter<NearbyView> {

    private MainApi mainApi;
    /**
     * Holds the last list the server returned; an answer without data or without a list leaves the
     * previous value in place.
     */
    private List<Attraction> nearbyAttractions;
    private LocationHelper locationHelper;

    @Override
    protected void onViewAttach() {
        mainApi = ApiFactory.getFactory().create(MainApi.class);
        locationHelper = LocationHelper.newInstance(view.getViewContext());
    }

    public void getNearbyAttractions(Attraction current){
        mainApi.getNearbyAttractions(current.latitude, current.longitude)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        // Either level of the answer may be missing; in that case the view is not
                        // called at all.
                        if (entity.data != null && entity.data.nearbyList != null) {
                            nearbyAttractions = entity.data.nearbyList;
                            view.renderNearbyAttractions(nearbyAttractions);
                        }
                    }
                });
    }

    public void locate(){
        // The stream can deliver several results; only a finished, successful fix reaches the
        // view, so in-progress and failed results are dropped. An error is printed and ends the
        // stream.
        locationHelper.multiLocateWithObservable()
                .compose(bindToLifeCycle())
                .subscribe(new Subscriber<LocationHelper.Location>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LocationHelper.Location result) {
                        if (!result.isDuringLocating && result.isLocateSuccess){
                            view.renderNewLocation(result.lat, result.lng);
                        }
                    }
                });
    }

    @Override
    public void onStart() {}

    @Override
    public void detachView() {
        locationHelper.destroy();//销毁定位客户端
        super.detachView();
    }
}
