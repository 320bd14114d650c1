/*
 * Retrofit calls for tasks: listing task types, browsing and filtering published tasks, publishing
 * one, taking one on, and reading details. Each returns untyped BaseData. Every call except
 * getTaskType is form-encoded, so values go in the POST body. Publishing carries a price range and
 * three country ids, while taking a task carries a single sumPrice and countryId. Both carry nine
 * optional image fields, img1 to img9, which Retrofit leaves out when null.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getTaskType posts with no body. Its task type ids are what taskTypeId carries in the listing and
 * publishing calls.
 */
public interface TaskApi {
    /**
     * 查询所有任务类型
     */
    @POST("getAllTaskType.htm")
    Observable<BaseData> getTaskType();

    /**
     * Every filter is always sent because the primitive fields cannot be null. Only title and
     * address can be omitted, by passing null. condition and link are ints whose meaning the
     * server defines.
     */
    @FormUrlEncoded
    @POST("getAllSendTaskOrder.htm")
    Observable<BaseData> getAllTaskList(@Field("memberId") long userId,
                                        @Field("title") String title,
                                        @Field("countryId") long countryId,
                                        @Field("receiveCountryId") long receiveCountryId,
                                        @Field("address") String address,
                                        @Field("taskTypeId") int taskTypeId,
                                        @Field("condition") int condition,
                                        @Field("link") int link,
                                        @Field("pageNo") int pageNo,
                                        @Field("pageSize") int pageSize);

    /**
     * 发布任务
     */
    @FormUrlEncoded
    @POST("addSendTaskOrder.htm")
    Observable<BaseData> addTask(@Field("memberId") long userId,
                                 @Field("title") String title,
                                 @Field("taskTypeId") int taskTypeId,
                                 @Field("startPrice") double startPrice,
                                 @Field("endPrice") double endPrice,
                                 @Field("finishDate") String finishDate,
                                 @Field("country1Id") long country1Id,
                                 @Field("country2Id") long country2Id,
                                 @Field("country3Id") long country3Id,
                                 @Field("receiveCountryId") long receiveCountryId,
                                 @Field("address") String address,
                                 @Field("instruction") String instruction,
                                 @Field("img1") String img1,
                                 @Field("img2") String img2,
                                 @Field("img3") String img3,
                                 @Field("img4") String img4,
                                 @Field("img5") String img5,
                                 @Field("img6") String img6,
                                 @Field("img7") String img7,
                                 @Field("img8") String img8,
                                 @Field("img9") String img9);

    /**
     * taskId travels as "sendTaskOrderId", next to both thirdMemberId and memberId. The offer has
     * a single sumPrice and countryId, unlike the price range and three countries used when
     * publishing. way and the image slots are Strings that may be null and then are left out.
     */
    @FormUrlEncoded
    @POST("addReceiveOrderBuy.htm")
    Observable<BaseData> getTask(@Field("thirdMemberId") long thirdMemberId,
                                 @Field("memberId") long memberId,
                                 @Field("sendTaskOrderId") long taskId,
                                 @Field("title") String title,
                                 @Field("sumPrice") double sumPrice,
                                 @Field("finishDate") String finishDate,
                                 @Field("countryId") long countryId,
                                 @Field("address") String address,
                                 @Field("way") String way,
                                 @Field("instruction") String instruction,
                                 @Field("img1") String img1,
                                 @Field("img2") String img2,
                                 @Field("img3") String img3,
                                 @Field("img4") String img4,
                                 @Field("img5") String img5,
                                 @Field("img6") String img6,
                                 @Field("img7") String img7,
                                 @Field("img8") String img8,
                                 @Field("img9") String img9);

    /**
     * 查询任务详情
     */
    @FormUrlEncoded
    @POST("getSendTaskOrderById.htm")
    Observable<BaseData> getTaskDetail(@Field("memberId") long userId, @Field("id") long taskId);

    /**
     * Uses the same thirdMemberId, memberId, sendTaskOrderId and finishDate keys as getTask, but
     * the task id is an int here instead of a long.
     */
    @FormUrlEncoded
    @POST("checkReceiveOrderBuy.htm")
    Observable<BaseData> checkReceiveOrderBuy(@Field("thirdMemberId") long thirdMemberId, @Field("memberId") long userId, @Field("sendTaskOrderId") int taskId, @Field("finishDate") String finishDate);
}
