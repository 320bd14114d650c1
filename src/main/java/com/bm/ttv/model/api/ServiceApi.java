/*
 * Retrofit calls for travel notes and their social features: posting, deleting and listing notes,
 * favorites, comments, likes, home search and hot items. Each returns untyped BaseData.
 * Form-encoded methods place fields in the POST body, while the others put every value in the URL
 * query. Comment and like calls share one key trio: referenceId for the owner, referencedId for
 * the acting user, and referencedMsgId for the note.
 */
package com.bm.ttv.model.api;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ServiceApi {

    @FormUrlEncoded
    @POST("addMsgInfo.htm")
    Observable<BaseData> addNote(@Field("memberId") long userId, @Field("title") String title,
                                 @Field("content") String content, @Field("img1") String image1,
                                 @Field("img2") String image2, @Field("img3") String image3, @Field("img4") String image4,
                                 @Field("img5") String image5, @Field("img6") String image6, @Field("img7") String image7,
                                 @Field("img8") String image8, @Field("img9") String image9, @Field("cityId") String cityId,
                                 @Field("address") String address);

    /**
     * addStore and deleteStore send identical keys, so the same userId, storeId and type must be
     * used to undo an add.
     */
    @POST("addStore.htm")
    Observable<BaseData> addStore(@Query("memberId") long userId, @Query("storeId") long storeId,
                                  @Query("type") int type);

    @POST("deleteStore.htm")
    Observable<BaseData> deleteStore(@Query("memberId") long userId, @Query("storeId") long storeId,
                                     @Query("type") int type);

    /**
     * Takes the note id as an int, while the other note calls use long.
     */
    @FormUrlEncoded
    @POST("deleteMsgInfo.htm")
    Observable<BaseData> deleteNote(@Field("id") int id);

    /**
     * Sends both "id" and "memberId". The userId parameter goes under "id".
     */
    @FormUrlEncoded
    @POST("getAllMsgInfo.htm")
    Observable<BaseData> getUserNote(@Field("id") long userId, @Field("memberId") long memberId, @Field("pageNo") int pageNo,
                                     @Field("pageSize") int pageSize);

    /**
     * Same paging and id fields as getUserNote, but on the index endpoint.
     */
    @FormUrlEncoded
    @POST("getIndexMsgInfo.htm")
    Observable<BaseData> getPlayNote(@Field("id") long id, @Field("memberId") long memberId, @Field("pageNo") int pageNo,
                                     @Field("pageSize") int pageSize);

    /**
     * type selects which kind of saved item is listed. All four values travel as query parameters.
     */
    @POST("getMyStore.htm")
    Observable<BaseData> getCollectList(@Query("memberId") long userId, @Query("type") int type,
                                        @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * @param id         id为游记id
     */
    @POST("getMsgInfoComment.htm")
    Observable<BaseData> getCommentList(@Query("id") long id, @Query("memberId") long userId,
                                        @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Parameter names differ from keys: ownerId goes to referenceId, commenterId to referencedId,
     * noteId to referencedMsgId, and cover to title.
     */
    @POST("addMsgInfoComment.htm")
    Observable<BaseData> addComment(@Query("referenceId") long ownerId, @Query("referencedId") long commenterId,
                                    @Query("referencedMsgId") long noteId, @Query("content") String content, @Query("nicName") String nicName,
                                    @Query("title") String cover);

    /**
     * Search term, city and coordinates all travel as query parameters.
     */
    @POST("getSearch.htm")
    Observable<BaseData> getHomeSearch(@Query("name") String name, @Query("city") String city,
                                       @Query("latitude") double lat, @Query("longitude") double lon);

    @FormUrlEncoded
    @POST("getMsgInfoById.htm")
    Observable<BaseData> getMsgInfoById(@Field("id") long id, @Field("memberId") long memberId);

    /**
     * Uses the same key trio as addComment, plus nicName and title.
     */
    @FormUrlEncoded
    @POST("addLiked.htm")
    Observable<BaseData> addLiked(@Field("referenceId") long referenceId, @Field("referencedId") long referencedId, @Field("referencedMsgId") long referencedMsgId, @Field("nicName") String nicName,
                                  @Field("title") String title);

    /**
     * Drops nicName and title and keeps only the three ids that locate the like.
     */
    @FormUrlEncoded
    @POST("deleteMsgMsgRelationForCancelLiked.htm")
    Observable<BaseData> deleteMsgRelationForCancelLiked(@Field("referenceId") long referenceId, @Field("referencedId") long referencedId, @Field("referencedMsgId") long referencedMsgId);

    @FormUrlEncoded
    @POST("getAllHotInfo.htm")
    Observable<BaseData> getAllHotInfo( @Field("name") String name,@Field("pageNo")int pageNo, @Field("pageSize") int pageSize);

}
