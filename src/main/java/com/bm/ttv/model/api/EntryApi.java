/*
 * Retrofit account endpoints for registering, logging in, password reset and change, verification
 * codes, and binding or unbinding login methods. Each emits raw BaseData. Methods marked
 * @FormUrlEncoded send @Field values in the request body. The rest are POSTs whose @Query values
 * travel in the URL, with no body.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface EntryApi {

    /**
     * type is sent as an int here, while the code endpoints below take type as a String.
     */
    @FormUrlEncoded
    @POST("register.htm")
    Observable<BaseData> register(@Field("userName") String userName, @Field("password") String password,
                                  @Field("type") int type, @Field("vCode") String vCode);

    /**
     * icon and nicName go along with the credentials. When one is null, Retrofit leaves that field
     * out of the form.
     */
    @FormUrlEncoded
    @POST("login.htm")
    Observable<BaseData> login(@Field("userName") String userName, @Field("password") String password,
                               @Field("type") int type, @Field("icon") String icon,@Field("nicName") String nicName);

    @FormUrlEncoded
    @POST("findPassword.htm")
    Observable<BaseData> resetPwd(@Field("userName") String userName, @Field("password") String password,
                                  @Field("vCode") String vCode);

    /**
     * The user id is sent under the key "id".
     */
    @FormUrlEncoded
    @POST("updatePassword.htm")
    Observable<BaseData> updatePassword(@Field("oldPassword") String oldPassword, @Field("password") String password,
                                        @Field("id") long userId);

    /**
     * Phone and email codes hit different endpoints but both pass the address under the key
     * "userName".
     */
    @POST("obtainVCode.htm")
    Observable<BaseData> getPhoneCode(@Query("userName") String phone, @Query("type") String type);

    @POST("obtainVcodeByMail.htm")
    Observable<BaseData> getEmailCode(@Query("userName") String email, @Query("type") String type);

    /**
     * Sends the address and code as URL query parameters, not as a form body.
     */
    @POST("checkVCode.htm")
    Observable<BaseData> checkCode(@Query("userName") String userName, @Query("vCode") String code);

    /**
     * Only id and loginType are primitives. The nine String fields can each be null, and Retrofit
     * omits null fields, so a caller sends just the identifiers relevant to the chosen loginType.
     */
    @FormUrlEncoded
    @POST("updateMemberForBind.htm")
    Observable<BaseData> bindAccount(@Field("id") long id,
                                     @Field("loginType") int loginType,
                                     @Field("phone") String phone,
                                     @Field("email") String email,
                                     @Field("thirdIdWechat") String thirdIdWechat,
                                     @Field("thirdIdQq") String thirdIdQq,
                                     @Field("thirdIdMicroblog") String thirdIdMicroblog,
                                     @Field("password") String password,
                                     @Field("icon") String icon,
                                     @Field("nicName") String nicName,
                                     @Field("vCode") String vCode);

    /**
     * Needs only the user id and which login type to drop.
     */
    @POST("updateMemberForUnbind.htm")
    Observable<BaseData> unbindAccount(@Query("id") long id,
                                       @Query("loginType") int loginType);
}
