/*
 * Emulates the main attraction listing: getAttractions emits a single BaseData holding ten
 * generated attractions and a Page, built inside Observable.create so the data is made anew on
 * each subscription and followed by onCompleted. The generated values follow a fixed pattern over
 * the loop index, so repeated calls with any arguments produce identical lists.
 */
package com.bm.ttv.model.impl;

import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.MapData;
import com.bm.ttv.model.bean.Page;
import com.bm.ttv.model.manager.MainManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;

import rx.Observable;
import rx.Subscriber;

public class MainManagerImpl implements MainManager {

    /**
     * None of city, pageNo, pageSize, latitude or longitude is read, so requesting page 2 returns
     * the same ten items as page 1 and distances do not depend on the given position.
     */
    @Override
    public Observable<BaseData> getAttractions(String city, int pageNo, int pageSize, double latitude, double longitude) {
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
                // The loop count of 10 is independent of the names and images lists; i % 5 keeps
                // the indices inside their five entries, so entries 0 and 5 repeat the same name
                // and image.
                for (int i = 0; i < 10; i++) {
                    Attraction attraction = new Attraction();
                    attraction.id = i;
                    attraction.name = names.get(i % 5);
                    attraction.brief = "天下第一楼啊第一楼啊第一楼啊第一楼啊第一楼啊第一楼啊第一楼啊";
                    // Scores run 1 to 10 as i goes 0 to 9.
                    attraction.score = i + 1;
                    // Each step adds 1110: i = 0 gives 1000, i = 1 gives 2110, i = 9 gives 10000 +
                    // 900 + 90 = 10990.
                    attraction.distance = (i + 1) * 1000 + i * 100 + i * 10;
                    attraction.image = images.get(i % 5);
                    attraction.voice = "http://203.0.113.10:8084/scenicspotVoice/upload/201602241015310390.mp3";
                    attractions.add(attraction);
                }
                Page page = new Page(0, 0, Integer.MAX_VALUE);
                mapData.attractionsList = attractions;
                // Paging information rides on BaseData.page, beside the MapData payload set on the
                // next line.
                baseData.page = page;
                baseData.data = mapData;
                subscriber.onNext(baseData);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BaseData> search(@Field("city") String city, @Field("name") String key, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("latitude") double latitude, @Field("longitude") double longitude) {
        return null;
    }

    @Override
    public Observable<BaseData> getAttractionDetail(@Field("id") long id) {
        return null;
    }

    @Override
    public Observable<BaseData> getSecondaryAttractionDetail(@Field("id") long id) {
        return null;
    }

    @Override
    public Observable<BaseData> getSecondaryAttractions(@Field("id") long id, @Field("latitude") double latitude, @Field("longitude") double longitude) {
        return null;
    }

    @Override
    public Observable<BaseData> getNearbyAttractions(@Field("latitude") double latitude, @Field("longitude") double longitude) {
        return null;
    }
}
