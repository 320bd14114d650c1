/*
 * Declares the same banner POST as AdApi but sends no type field and no form body.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.POST;

import rx.Observable;

public interface AdManager {
    @POST("getBannar.htm")
    Observable<BaseData> getAds();
}
