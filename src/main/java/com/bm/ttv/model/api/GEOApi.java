/*
 * Reverse-geocodes a coordinate string into a place name through the Baidu or Google geocoding
 * service. Both annotations carry absolute URLs, so Retrofit ignores the configured base URL for
 * them. Each fixed query string is kept, and the one parameter passed at call time is appended to
 * it.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaiduMapResult;
import com.bm.ttv.model.bean.GoogleMapResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GEOApi {

    @GET("http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&output=json")
    Observable<BaiduMapResult> getCityNameWithBaidu(@Query("location") String location);

    @GET("http://maps.googleapis.com/maps/api/geocode/json?sensor=false&language=en")
    Observable<GoogleMapResult> getCityNameWithGoogle(@Query("latlng") String latlng);
}
