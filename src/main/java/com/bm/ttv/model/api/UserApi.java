/*
 * Declares the Retrofit endpoints for member accounts: nickname search, profile read and update,
 * paged follow, fan and blacklist queries, follow and block toggles, real-name verification,
 * avatar change and the isOpen flag. Every method is a POST that returns an RxJava Observable of
 * BaseData, with its path resolved against the Retrofit base URL. Most methods put their arguments
 * in the URL query string. Only updateUser sends a form-encoded body, which is why it alone
 * carries FormUrlEncoded with Field parameters. Paged lists pass pageNo and pageSize through
 * unchanged, with no checks here.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit generates the implementation, so calling a method only builds the Observable; with the
 * RxJava call adapter, the HTTP request runs when that Observable is subscribed, once per
 * subscription.
 */
public interface UserApi {

    /**
     * 查询用户
     * @param nickName 昵称模糊查询
     * @param memberId 查询者id
     */
    @POST("getAllMemberByNicName.htm")
    Observable<BaseData> searchNickName(@Query("nicName") String nickName, @Query("memberId") long memberId);

    /**
     * 获取用户信息
     */
    @POST("getMemberById.htm")
    Observable<BaseData> getUserInfo(@Query("id") long id, @Query("memberId") long memberId);

    /**
     * 更新用户信息
     */
    @POST("updateMember.htm")
    @FormUrlEncoded
    Observable<BaseData> updateUser(@Field("id") long id, @Field("nicName") String nicName, @Field("gender") String gender,
                                    @Field("birthday") String birthday, @Field("cityId") long cityId, @Field("position") String position);

    /**
     * 获取关注列表
     */
    @POST("getAllFollowMemberRelation.htm")
    Observable<BaseData> getFollowList(@Query("id") long myId, @Query("memberId") long userMemberId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取粉丝列表
     */
    @POST("getAllFunsMemberRelation.htm")
    Observable<BaseData> getFanseList(@Query("id") long myId, @Query("memberId") long userMemberId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取黑名单列表
     */
    @POST("getAllBlackMemberRelation.htm")
    Observable<BaseData> getBlackList(@Query("id") long memberId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 关注
     */
    @POST("addMemberRelation.htm")
    Observable<BaseData> addMemberRelation(@Query("memberId") long memberId, @Query("receiveId") long receiveId, @Query("nicName") String nicName);

    /**
     * 取消关注
     */
    @POST("deleteMemberRelationForCancel.htm")
    Observable<BaseData> cancleFollow(@Query("memberId") long memberId, @Query("receiveId") long receiveId);


    /**
     * 拉黑
     */
    @POST("addMemberRelationForBlack.htm")
    Observable<BaseData> makeBlack(@Query("memberId") long memberId, @Query("receiveId") long receiveId);

    /**
     * 取消拉黑
     */
    @POST("deleteMemberRelationForRemoveBlack.htm")
    Observable<BaseData> removeBlack(@Query("memberId") long memberId, @Query("receiveId") long receiveId);

    /*
    *  获取实名认证信息
    * */
    @POST("getMemberAuthenticRelation.htm")
    Observable<BaseData> getAuthenticationInfo(@Query("memberId") long memberId);

    /*
    *  提交实名认证信息
    * */
    @POST("addMemberAuthenticRelation.htm")
    Observable<BaseData> addMemberAuthentiction(@Query("memberId") long memberId, @Query("phone") String phone, @Query("realName") String realName,
                                                @Query("idNumber") String idNumber, @Query("passportNumber") String passportNumber,
                                                @Query("img1") String img1, @Query("img2") String img2);

    /*
    *  修改实名认证信息
    * */
    @POST("updateMemberAuthenticRelation.htm")
    Observable<BaseData> updateAuthenticationInfo(@Query("id") long id, @Query("phone") String phone, @Query("realName") String realName,
                                                  @Query("idNumber") String idNumber, @Query("passportNumber") String passportNumber,
                                                  @Query("img1") String img1, @Query("img2") String img2);

    /**
     * The icon string travels as a query parameter, so Retrofit percent-encodes it into the URL;
     * icon comes before id here, unlike the other methods that take an id.
     */
    @POST("updateIcon.htm")
    Observable<BaseData> updateIcon(@Query("icon") String icon,@Query("id")long id);

    /**
     * Both values go into the query string, and isOpen is sent as its decimal text, for example
     * isOpen=1.
     */
    @POST("updateIsOpen.htm")
    Observable<BaseData>updateIsOpen(@Query("id") long id,@Query("isOpen")int isOpen);
}
