/*
 * Retrofit interface walking a place hierarchy: continents, then countries by continent name, then
 * cities by country name, and finally a city's map by English name.
 */
package com.bm.ttv.model.manager;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CityManager {
    /**
     * Sent without form fields, so it needs no FormUrlEncoded.
     */
    @POST("findState.htm")
    Observable<BaseData> getContinents();

    @FormUrlEncoded
    @POST("findCountry.htm")
    Observable<BaseData> getCountries(@Field("stateName") String continentName);

    @FormUrlEncoded
    @POST("findCity.htm")
    Observable<BaseData> getCities(@Field("countryName") String countryName);

    @FormUrlEncoded
    @POST("cityMap.htm")
    Observable<BaseData> cityMap(@Field("englishName") String cityName);
}
