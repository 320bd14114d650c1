/*
 * Retrofit calls that walk a place hierarchy: a parameterless top-level list, countries keyed by a
 * stateName string, cities keyed by a countryName string, and a city map lookup by English name.
 * Every reply is untyped BaseData.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CityApi {

    @POST("findState.htm")
    Observable<BaseData> getContinents();

    @POST("findCountry.htm")
    @FormUrlEncoded
    Observable<BaseData> getCountries(@Field("stateName") String stateName);

    @POST("findCity.htm")
    @FormUrlEncoded
    Observable<BaseData> getCities(@Field("countryName") String countryName);

    @POST("cityMap.htm")
    @FormUrlEncoded
    Observable<BaseData> cityMap(@Field("englishName") String englishName);
}
