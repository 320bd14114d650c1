/*
 * Retrofit calls for managing tasks after publication: closing, confirming completion, listing
 * sent and received orders by status, reading details, requesting a refund, adjusting the price
 * and listing joinable trips. Each returns untyped BaseData, and all are form-encoded. Several
 * calls send the task owner's id under "robMemberId" and the task id under "id" or
 * "sendTaskOrderId", so parameter names do not match the keys.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TaskManangeApi {

    /**
     * 取消任务
     */
    @FormUrlEncoded
    @POST("updateStatusForClose.htm")
    Observable<BaseData> closeTask(@Field("id") long id);

    /**
     * 任务完成
     *
     * @param taskName 任务内容
     */
    @FormUrlEncoded
    @POST("updateStatusForFinishTask.htm")
    Observable<BaseData> ensureTaskComplete(@Field("id") long id, @Field("robMemberId") long ownerId,
                                            @Field("memberId") long userId, @Field("title") String taskName,
                                            @Field("receiveId") long receiveUserId);

    /**
     * getSendTaskOrder and getReceiveTaskOrder take identical fields and differ only in endpoint:
     * orders the user published versus orders the user took.
     */
    @POST("getSendTaskOrder.htm")
    @FormUrlEncoded
    Observable<BaseData> getSendTaskOrder(@Field("memberId") long userId,
                                          @Field("status") int status,
                                          @Field("pageNo") int pageNo,
                                          @Field("pageSize") int pageSize);

    @POST("getReceiveOrderBuy.htm")
    @FormUrlEncoded
    Observable<BaseData> getReceiveTaskOrder(@Field("memberId") long userId,
                                             @Field("status") int status,
                                             @Field("pageNo") int pageNo,
                                             @Field("pageSize") int pageSize);

    /**
     * 查询发布的任务详情
     */
    @POST("getSto.htm")
    @FormUrlEncoded
    Observable<BaseData> getSendTaskDetail(@Field("id") long taskId, @Field("status") int status);

    /**
     * 查看抢单任务详情
     *
     * @param taskId 抢单id
     */
    @POST("getRob.htm")
    @FormUrlEncoded
    Observable<BaseData> getRobbedTaskDetail(@Field("id") long taskId);

    /**
     * 同意退款
     *
     * @param id         发布id
     * @param userId     抢单登录id
     * @param refundNote 退款理由
     * @param taskName   任务内容
     * @param receiveId  receiveId 接单id
     */
    @POST("addSalesReturn.htm")
    @FormUrlEncoded
    Observable<BaseData> refoundTask(@Field("memberId") long userId, @Field("robMemberId") long ownerId, @Field("sendTaskOrderId") long id, @Field("saleReturnReason") String refundNote, @Field("title") String taskName, @Field("receiveId") long receiveId);

    /**
     * Only the id and the new sumPrice are sent.
     */
    @POST("updateSumPrice.htm")
    @FormUrlEncoded
    Observable<BaseData> updateSumPrice(@Field("id") long id, @Field("sumPrice") double price);

    /**
     * 查询可参与行程
     */
    @POST("getMyTrip.htm")
    @FormUrlEncoded
    Observable<BaseData> getSendTrip(@Field("memberId") long userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

}
