/*
 * Publishes a trip with a title, start and end times, departure and next stops, a detail text and
 * images, and loads the country list for the form. sendInputInfo validates the text fields, builds
 * a compressed multipart request, and posts it to the upload endpoint. It then calls
 * tripApi.addTrip with the current user id and the returned img0 to img8 fields. onViewAttach must
 * run first, because it creates tripApi, mainApi and the upload helper.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.App;
import android.text.TextUtils;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.MainApi;
import com.bm.ttv.model.api.TripApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.MapData;
import com.bm.ttv.subscriber.ResponseAction;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.ReleaseTripView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.uploader.ImageUploadHelper;
import com.corelibs.utils.uploader.ImageUploadRequest;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ReleaseTripPresenter extends BasePresenter<ReleaseTripView> {

    private TripApi tripApi;
    private MainApi mainApi;
    private ImageUploadHelper<BaseData> helper;
    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        tripApi = getApi(TripApi.class);
        mainApi = ApiFactory.getFactory().create2(MainApi.class);
        helper = new ImageUploadHelper<BaseData>();
    }

    @Override
    public void onStart() {

    }

    /**
     * nextCountry and nextCity reach checkInput as endCountry and endCity. The view hears
     * releaseComplete only after addTrip succeeds.
     */
    public void sendInputInfo(final String title, final String startTime, final String endTime
            , final long startCountry, final String startCity, final long nextCountry, final String nextCity
            , final String detail, List<File> images) {
        if(!checkInput(title,startTime,endTime,startCountry,startCity,nextCountry,nextCity,detail))
            return;

        view.showLoading();

        createUploadRequestAsync(images)
                .flatMap(new Func1<ImageUploadRequest<BaseData>, Observable<BaseData>>() {
                    @Override
                    public Observable<BaseData> call(ImageUploadRequest<BaseData> multipartRequest) {
                        return helper.doPostWithObservable(multipartRequest);
                    }
                })
                .flatMap(new ResponseAction<BaseData, Observable<BaseData>>() {
                    @Override
                    public Observable<BaseData> onCall(BaseData response) {
                        MapData mapData = response.data;
                        // The user id is read when the upload reply arrives, not when
                        // sendInputInfo is called. The image fields start at img0 to match the
                        // zero-based part names.
                        return tripApi.addTrip(UserHelper.getUserId(),title,startTime,endTime,startCountry,
                                startCity,nextCountry,nextCity,detail,mapData.img0,mapData.img1,
                                mapData.img2,mapData.img3,mapData.img4,mapData.img5,mapData.img6,
                                mapData.img7,mapData.img8);

                    }
                })
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        view.releaseComplete();
                    }
                });

    }

    public ImageUploadRequest<BaseData> createUploadRequest(List<File> images) {
        ImageUploadRequest.Builder<BaseData> builder = new ImageUploadRequest.Builder<BaseData>();
        builder.setUrl(App.SERVER + "/scenicspotVoice/app/third/uploadImg.htm")
                .setOutputClass(BaseData.class);
        // Each file is compressed by its path and added under img plus its zero-based index. For
        // example, two files become img0 and img1.
        for (int i = 0; i < images.size(); i++) {
            File file = ImageUploadHelper.compressFile(getContext(), images.get(i).getPath());
            builder.addFile("img" + i, file);
        }
        return builder.build();
    }

    public Observable<ImageUploadRequest<BaseData>> createUploadRequestAsync(final List<File> images) {
        return Observable.create(new Observable.OnSubscribe<ImageUploadRequest<BaseData>>() {
            @Override
            public void call(Subscriber<? super ImageUploadRequest<BaseData>> subscriber) {
                // The request is built only when the chain subscribes, so the compression happens
                // at that point.
                subscriber.onNext(createUploadRequest(images));
            }
        });
    }

    /**
     * The checks run in this order: title, start time, start city, end city, end time. Only the
     * first failure is reported. The country ids and the detail text are passed through without
     * being checked.
     */
    private boolean checkInput(String title,String startTime,String endTime,
                            long startCountry,String startCity,long endCountry,String endCity,String detail){
        boolean isTrue = true;
        if(TextUtils.isEmpty(title)){
            view.inputErr(getString(R.string.please_input_trip_title));
            isTrue = false;
        }else if(TextUtils.isEmpty(startTime)){
            view.inputErr(getString(R.string.please_choose_departure_time));
            isTrue = false;
        }else if(TextUtils.isEmpty(startCity)){
            view.inputErr(getString(R.string.please_input_your_destination));
            isTrue = false;
        }else if(TextUtils.isEmpty(endCity)){
            view.inputErr(getString(R.string.please_input_your_termini));
            isTrue = false;
        }else if(TextUtils.isEmpty(endTime)){
            view.inputErr(getString(R.string.please_choose_reach_Time));
            isTrue = false;
        }
        return isTrue;
    }

    /**
     * Shows loading, then hands countryInfoList to the view when the request succeeds.
     */
    public void getCountryList(){
        view.showLoading();
        mainApi.getCountryList()
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        view.rendCountryList(response.data.countryInfoList);
                    }
                });
    }
}
