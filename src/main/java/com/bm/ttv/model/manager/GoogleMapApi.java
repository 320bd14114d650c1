/*
 * Reverse-geocoding call: the absolute URL overrides any base URL, and latlng is appended as one
 * more query parameter.
 */
package com.bm.ttv.model.manager;

import com.bm.ttv.model.bean.GoogleMapResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoogleMapApi {
    @GET("http://maps.googleapis.com/maps/api/geocode/json?sensor=false&language=en")
    Observable<GoogleMapResult> getCityName(@Query("latlng") String latlng);
}
