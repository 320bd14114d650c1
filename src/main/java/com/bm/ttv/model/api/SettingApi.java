/*
 * Posts a feedback text for a member, with both values in the URL query.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SettingApi {

    @POST("addFeedback.htm")
    Observable<BaseData> feedback(@Query("memberId") long userId, @Query("content") String content);

}
