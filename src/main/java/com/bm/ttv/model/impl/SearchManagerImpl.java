/*
 * Emulates attraction search: each subscription builds a BaseData with status 1 holding ten
 * generated attractions and a Page, emits it once and completes. The search key and paging
 * arguments are never read, so every query, including an empty or null key, returns the same ten
 * results.
 */
package com.bm.ttv.model.impl;

import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.MapData;
import com.bm.ttv.model.bean.Page;
import com.bm.ttv.model.manager.SearchManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SearchManagerImpl implements SearchManager {

    @Override
    public Observable<BaseData> search(String key, int pageNo, int pageSize) {
        return Observable.create(new Observable.OnSubscribe<BaseData>() {
            @Override
            public void call(Subscriber<? super BaseData> subscriber) {
                BaseData baseData = new BaseData();
                baseData.status = 1;
                baseData.msg = "sb";
                MapData mapData = new MapData();
                List<String> images = new ArrayList<>();
                images.add("http://www.taopic.com/uploads/allimg/110512/6351-110512095Q923.jpg");
                images.add("http://203.0.113.10:8089/tuliao/upload/201601061556165541.jpg");
                images.add("http://picapi.ooopic.com/10/41/22/16b1OOOPIC4f.jpg");
                images.add("http://f.hiphotos.bdimg.com/album/w%3D2048/sign=50cee480113853438ccf8021a72bb27e/4ec2d5628535e5dd82f5b23377c6a7efcf1b6204.jpg");
                images.add("http://www.neeu.com/uploads/images/2014/5/13/1399946214813.jpeg");
                List<String> names = new ArrayList<>();
                names.add("大理");
                names.add("曼谷");
                names.add("马尔代夫");
                names.add("普吉岛");
                names.add("公厕");

                List<Attraction> attractions = new ArrayList<>();
                // Names and images cycle with i % 5, giving each of the five twice; scores run 1
                // to 10 and distances from 1000 to 10990 in steps of 1110.
                for (int i = 0; i < 10; i++) {
                    Attraction attraction = new Attraction();
                    attraction.id = i;
                    attraction.name = names.get(i % 5);
                    attraction.brief = "天下第一楼啊第一楼啊第一楼啊第一楼啊第一楼啊第一楼啊第一楼啊";
                    attraction.score = i + 1;
                    attraction.distance = (i + 1) * 1000 + i * 100 + i * 10;
                    attraction.image = images.get(i % 5);
                    // Unlike the listing emulators, no voice is assigned here, so each result
                    // keeps whatever voice value a new Attraction starts with.
                    attractions.add(attraction);
                }
                // The page travels on BaseData.page rather than inside MapData.
                Page page = new Page(0, 0, Integer.MAX_VALUE);
                mapData.attractionsList = attractions;
                baseData.page = page;
                baseData.data = mapData;
                subscriber.onNext(baseData);
                subscriber.onCompleted();
            }
        });
    }
}
