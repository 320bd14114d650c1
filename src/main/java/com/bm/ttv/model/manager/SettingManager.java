/*
 * Retrofit interface with two empty POSTs that return the about-us content and the share link.
 */
package com.bm.ttv.model.manager;

import com.bm.ttv.model.bean.BaseData;

import retrofit2.http.POST;

import rx.Observable;

public interface SettingManager {
    /** 关于我们 */
    @POST("getAbout.htm")
    Observable<BaseData> getAbout();

    /** 分享 */
    @POST("getShare.htm")
    Observable<BaseData> getShareUrl();
}
