/*
 * Retrofit interface fetching the advertisement list through one empty-bodied POST.
 */
package com.bm.ttv.model.manager;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.POST;

import rx.Observable;

public interface AdManager {
    /** 获取广告列表 */
    @POST("findAdvertisement.htm")
    Observable<BaseData> getAds();
}
