/*
 * Retrofit calls for browsing areas, countries, attractions, hot products, help and categories.
 * Each returns untyped BaseData. Form-encoded calls send @Field values in the POST body, and the
 * parameterless calls post with no body. Several attraction calls pass the caller's latitude and
 * longitude along, presumably so the server can work out distances.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MainApi {

    @POST("getAreaDetail.htm")
    Observable<BaseData> getAreaDetail();

    @POST("detailCountrys.htm")
    Observable<BaseData> getCountryList();

    /**
     * Shares findAttractions.htm with getAttractions. The only difference is the extra "name"
     * field, which acts as the search term.
     */
    @POST("findAttractions.htm")
    @FormUrlEncoded
    Observable<BaseData> search(@Field("city") String city, @Field("name") String name, @Field("pageNo") int pageNo,
                                @Field("pageSize") int pageSize, @Field("latitude") double latitude,
                                @Field("longitude") double longitude);

    /**
     * Sends only a coordinate pair, with no paging fields.
     */
    @POST("nearbyAttractions.htm")
    @FormUrlEncoded
    Observable<BaseData> getNearbyAttractions(@Field("latitude") double latitude, @Field("longitude") double longitude);

    @POST("attractionsDetail.htm")
    @FormUrlEncoded
    Observable<BaseData> getAttractionDetail(@Field("id") long id);

    /**
     * Same single "id" field as getAttractionDetail but on a separate endpoint, used for the lower
     * level of attractions.
     */
    @POST("twoAttractionsDetail.htm")
    @FormUrlEncoded
    Observable<BaseData> getSecondaryAttractionDetail(@Field("id") long id);

    /**
     * @param cityName 城市名称
     * @param pageNo   页码
     * @param pageSize 每页个数
     */
    @POST("findAttractions.htm")
    @FormUrlEncoded
    Observable<BaseData> getAttractions(@Field("city") String cityName, @Field("pageNo") int pageNo,
                                        @Field("pageSize") int pageSize, @Field("latitude") double latitude,
                                        @Field("longitude") double longitude);

    /**
     * @param cityName 城市名称
     * @param pageNo   页码
     * @param pageSize 每页个数
     */
    @POST("getHotProducts.htm")
    @FormUrlEncoded
    Observable<BaseData> getHotProducts(@Field("cityName") String cityName, @Field("pageNo") int pageNo,
                                        @Field("pageSize") int pageSize);

    /**
     * @param pid      父景点分类ID
     * @param cityName 城市名称
     */
    @POST("classifiedSpot.htm")
    @FormUrlEncoded
    Observable<BaseData> getSubAttractions(@Field("id") long pid, @Field("city") String cityName);

    /**
     * The parent id goes under the key "id", together with the caller's coordinates, and without
     * the city name that getSubAttractions sends.
     */
    @POST("findTwoAttractions.htm")
    @FormUrlEncoded
    Observable<BaseData> getSecondaryAttractions(@Field("id") long pid, @Field("latitude") double latitude,
                                                 @Field("longitude") double longitude);

    /**
     * The parameter is named pid but sent as the form field "id", as an int rather than a long.
     */
    @POST("getHelp.htm")
    @FormUrlEncoded
    Observable<BaseData> getHelp(@Field("id") int pid);

    @POST("findDictionaryManage.htm")
    Observable<BaseData> getCategories();
}
