/*
 * Retrofit interface behind the attraction list, search and detail screens; every method posts
 * form fields and emits BaseData through an Rx Observable. Listing and searching share one
 * endpoint and differ only by the extra name field, and the secondary-attraction and detail calls
 * take an attraction id.
 */
package com.bm.ttv.model.manager;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MainManager {
    /**
     * 获取景点列表
     */
    @FormUrlEncoded
    @POST("findAttractions.htm")
    Observable<BaseData> getAttractions(@Field("city") String city,
                                        @Field("pageNo") int currentPage,
                                        @Field("pageSize") int pageSize,
                                        @Field("latitude") double lat,
                                        @Field("longitude") double lng);

    /**
     * 获取附近景点
     */
    @FormUrlEncoded
    @POST("nearbyAttractions.htm")
    Observable<BaseData> getNearbyAttractions(@Field("latitude") double lat,
                                              @Field("longitude") double lng);

    /** 搜索景点 */
    @FormUrlEncoded
    @POST("findAttractions.htm")
    Observable<BaseData> search(@Field("city") String city,
                                        @Field("name") String name,
                                        @Field("pageNo") int currentPage,
                                        @Field("pageSize") int pageSize,
                                        @Field("latitude") double lat,
                                        @Field("longitude") double lng);

    /**
     * 获取二级景点列表
     */
    @FormUrlEncoded
    @POST("findTwoAttractions.htm")
    Observable<BaseData> getSecondaryAttractions(@Field("id") long pid,
                                        @Field("latitude") double lat,
                                        @Field("longitude") double lng);

    /** 景点详情 */
    @POST("attractionsDetail.htm")
    @FormUrlEncoded
    Observable<BaseData> getAttractionDetail(@Field("id") long id);

    /** 二级景点详情 */
    @POST("twoAttractionsDetail.htm")
    @FormUrlEncoded
    Observable<BaseData> getSecondaryAttractionDetail(@Field("id") long id);
}
