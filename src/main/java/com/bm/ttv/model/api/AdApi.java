/*
 * Retrofit declaration for the banner endpoint. It posts the ad type as a form field and emits the
 * raw BaseData reply as an RxJava Observable.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AdApi {

    @POST("getBannar.htm")
    @FormUrlEncoded
    Observable<BaseData> getAds(@Field("type") int type);
}
