/*
 * Emulates the place hierarchy lookups: getCities, getCountries and getContinents each emit, per
 * subscription, one fresh BaseData from DataEmulator, with status 1 and a MapData in which nothing
 * is assigned, then complete. Their country and continent arguments are never read, so every call
 * yields the same empty-shaped result.
 */
package com.bm.ttv.model.impl;

import com.bm.ttv.model.DataEmulator;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.manager.CityManager;

import retrofit.http.Query;

import rx.Observable;
import rx.Subscriber;

public class CityManagerImpl implements CityManager {

    @Override
    public Observable<BaseData> getCities(String country) {
        return Observable.create(new Observable.OnSubscribe<BaseData>() {
            @Override
            public void call(Subscriber<? super BaseData> subscriber) {
                // A new BaseData is made per subscription rather than shared, so a subscriber that
                // fills or changes the payload does not affect later ones.
                BaseData baseData = DataEmulator.createEmptyBaseData();

                subscriber.onNext(baseData);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BaseData> getCountries(String continent) {
        return Observable.create(new Observable.OnSubscribe<BaseData>() {
            @Override
            public void call(Subscriber<? super BaseData> subscriber) {
                BaseData baseData = DataEmulator.createEmptyBaseData();
                subscriber.onNext(baseData);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BaseData> getContinents() {
        return Observable.create(new Observable.OnSubscribe<BaseData>() {
            @Override
            public void call(Subscriber<? super BaseData> subscriber) {
                BaseData baseData = DataEmulator.createEmptyBaseData();
                subscriber.onNext(baseData);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BaseData> cityMap(@Query("englishName") String cityInEnglish) {
        return null;
    }
}
