/*
 * Retrofit interface for categories: one empty POST lists them, and another posts a category id
 * plus a city name to list that category's attractions.
 */
package com.bm.ttv.model.manager;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CategoryManager {
    /** 获取景点分类 */
    @POST("findDictionaryManage.htm")
    Observable<BaseData> getCategories();

    /** 获取子景点列表 */
    @POST("classifiedSpot.htm")
    @FormUrlEncoded
    Observable<BaseData> getSubAttractions(@Field("id") long id, @Field("city") String location);
}
