/*
 * Retrofit interface for attraction lookups: each call posts a form-encoded id field and emits the
 * server's BaseData reply as an Rx Observable.
 */
package com.bm.ttv.model.manager;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AttractionManager {
    /**
     * 获取二级景点列表
     */
    @POST("findTwoAttractions.htm")
    @FormUrlEncoded
    Observable<BaseData> getSecondaryAttractions(@Field("id") long pid);

    /** 景点详情 */
    @POST("attractionsDetail.htm")
    @FormUrlEncoded
    Observable<BaseData> getAttractionDetail(@Field("id") long id);
}
