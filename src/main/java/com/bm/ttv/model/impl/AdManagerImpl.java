/*
 * Stands in for the advertisement service by emitting locally built data through RxJava. Because
 * the work sits in Observable.create, nothing is built until subscription, and each subscriber
 * gets its own BaseData with status 1 whose MapData carries five Ad objects. The single value is
 * followed by completion.
 */
package com.bm.ttv.model.impl;

import com.bm.ttv.model.bean.Ad;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.MapData;
import com.bm.ttv.model.manager.AdManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class AdManagerImpl implements AdManager {

    @Override
    public Observable<BaseData> getAds() {
        return Observable.create(new Observable.OnSubscribe<BaseData>() {
            @Override
            public void call(Subscriber<? super BaseData> subscriber) {
                BaseData baseData = new BaseData();
                baseData.status = 1;
                MapData mapData = new MapData();
                List<Ad> ads = new ArrayList<>();
                List<String> images = new ArrayList<>();
                images.add("http://www.taopic.com/uploads/allimg/110512/6351-110512095Q923.jpg");
                images.add("http://203.0.113.10:8089/tuliao/upload/201601061556165541.jpg");
                images.add("http://picapi.ooopic.com/10/41/22/16b1OOOPIC4f.jpg");
                images.add("http://f.hiphotos.bdimg.com/album/w%3D2048/sign=50cee480113853438ccf8021a72bb27e/4ec2d5628535e5dd82f5b23377c6a7efcf1b6204.jpg");
                images.add("http://www.neeu.com/uploads/images/2014/5/13/1399946214813.jpeg");
                // Index i serves as both the ad id and the image position, so ad 0 gets the first
                // image and ad 4 the fifth; the bound of 5 must not exceed the image count or
                // images.get throws.
                for (int i = 0; i < 5; i++) {
                    Ad ad = new Ad();
                    ad.id = i;
                    ad.image = images.get(i);
                    ads.add(ad);
                }
                mapData.advertisementList = ads;
                baseData.data = mapData;
                subscriber.onNext(baseData);
                subscriber.onCompleted();
            }
        });
    }
}
