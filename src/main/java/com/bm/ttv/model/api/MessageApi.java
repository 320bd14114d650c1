/*
 * Retrofit calls for announcement messages, all keyed by the member id in the URL query, plus an
 * update of a refund's status.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MessageApi {

    @POST("getAllAnnouncement.htm")
    Observable<BaseData> getMessageList(@Query("memberId") long userId);

    @POST("getAllAnnouncementByType.htm")
    Observable<BaseData> getMessage(@Query("memberId") long userId, @Query("type") int type);

    /**
     * Sends the user id under the key "id", not "memberId", along with the new status code.
     */
    @POST("updateStatusForSalesReturnByMemberId.htm")
    Observable<BaseData> processingRefund(@Query("id") long userId, @Query("status") int status);

}
