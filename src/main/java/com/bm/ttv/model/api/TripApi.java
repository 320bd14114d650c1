/*
 * Retrofit calls for trips: publishing, commenting, listing comments, reading details, browsing
 * with filters and closing. All are form-encoded and return untyped BaseData. Trip listing uses
 * the same condition/link/paging pattern as the task listing. Start and end places are each a
 * country id plus a free-text address.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TripApi {

    /**
     * The eDate parameter is sent as "endDate". The nine image slots are Strings, and null slots
     * are left out of the form.
     */
    @FormUrlEncoded
    @POST("addTrip.htm")
    Observable<BaseData> addTrip(@Field("memberId") long userId, @Field("title") String title,
                                 @Field("startDate") String startDate, @Field("endDate") String eDate,
                                 @Field("startCountryId") long startCountryId, @Field("startAddress") String startAddress,
                                 @Field("endCountryId") long endCountryId, @Field("endAddress") String endAddress,
                                 @Field("instruction") String instruction, @Field("img1") String img1,
                                 @Field("img2") String img2, @Field("img3") String img3, @Field("img4") String img4,
                                 @Field("img5") String img5, @Field("img6") String img6, @Field("img7") String img7,
                                 @Field("img8") String img8, @Field("img9") String img9);

    /**
     * Sends the commenter, the text, the trip, and the trip owner under "tripMemberId".
     */
    @FormUrlEncoded
    @POST("addComment.htm")
    Observable<BaseData> leaveMessage(@Field("memberId") long userId,
                                      @Field("content") String content, @Field("tripId") long tripId,
                                      @Field("tripMemberId") long tripUserId);

    /**
     * The comment list is scoped to one trip and paged by pageNo and pageSize.
     */
    @FormUrlEncoded
    @POST("getAllComment.htm")
    Observable<BaseData> getLeaveMessage(@Field("memberId") long userId,
                                         @Field("tripId") long tripId,
                                         @Field("pageNo") int pageNo,
                                         @Field("pageSize") int pageSize);


    @FormUrlEncoded
    @POST("getTripById.htm")
    Observable<BaseData> geTripDTetail(@Field("memberId") long userId, @Field("id") long tripId);


    /**
     * Primitive filters are always sent. Only the String filters (title, dates, addresses) can be
     * omitted, by passing null.
     */
    @FormUrlEncoded
    @POST("getAllTrip.htm")
    Observable<BaseData> getAllTripList(@Field("memberId") long userId,
                                        @Field("title") String title,
                                        @Field("startDate") String startDate,
                                        @Field("endDate") String eDate,
                                        @Field("startCountryId") long startCountryId,
                                        @Field("startAddress") String startAddress,
                                        @Field("endCountryId") long endCountryId,
                                        @Field("endAddress") String endAddress,
                                        @Field("condition") int condition,
                                        @Field("link") int link,
                                        @Field("pageNo") int pageNo,
                                        @Field("pageSize") int pageSize);

    /**
     * Needs only the trip id, sent under "id".
     */
    @FormUrlEncoded
    @POST("updateIsCloseForClose.htm")
    Observable<BaseData> closeTrip(@Field("id") long tripId);
}
