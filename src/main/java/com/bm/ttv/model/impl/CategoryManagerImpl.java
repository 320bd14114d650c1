/*
 * Emulates the category service: getCategories emits fifteen generated categories and
 * getSubAttractions emits a list of attractions whose length depends on the requested category.
 * Both build their BaseData inside Observable.create, so the data is produced anew on each
 * subscription, emitted once and followed by onCompleted.
 */
package com.bm.ttv.model.impl;

import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.Category;
import com.bm.ttv.model.bean.MapData;
import com.bm.ttv.model.manager.CategoryManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CategoryManagerImpl implements CategoryManager {

    @Override
    public Observable<BaseData> getCategories() {
        return Observable.create(new Observable.OnSubscribe<BaseData>() {
            @Override
            public void call(Subscriber<? super BaseData> subscriber) {
                BaseData baseData = new BaseData();
                baseData.status = 1;
                baseData.msg = "SB";
                MapData mapData = new MapData();
                List<Category> categories = new ArrayList<>();
                // Ids run 0 to 14 and each name appends the id to the same prefix, so category 3
                // is named 类别3; every category shares one image.
                for (int i = 0; i < 15; i++) {
                    Category category = new Category();
                    category.id = i;
                    category.metadataName = "类别" + i;
                    category.image = "http://news.mynavi.jp/news/2013/12/27/267/images/003.jpg";
                    categories.add(category);
                }
                mapData.findDictionaryManage = categories;
                baseData.data = mapData;
                subscriber.onNext(baseData);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * city is never read; only categoryId shapes the result.
     */
    @Override
    public Observable<BaseData> getSubAttractions(long categoryId, String city) {
        return Observable.create(new Observable.OnSubscribe<BaseData>() {
            @Override
            public void call(Subscriber<? super BaseData> subscriber) {
                BaseData baseData = new BaseData();
                baseData.status = 1;
                baseData.msg = "SB2";
                MapData mapData = new MapData();
                List<Attraction> attractions = new ArrayList<>();
                // The loop yields categoryId + 1 attractions: category 0 gives one, category 4
                // gives five (ids 0 to 4), and a categoryId of -1 or lower gives an empty list.
                for (int i = 0; i < categoryId + 1; i++) {
                    Attraction attraction = new Attraction();
                    attraction.id = i;
                    attraction.name = "黄鹤楼" + i;
                    attraction.brief = "天下第一楼啊第一楼啊第一楼啊第一楼啊第一楼啊第一楼啊第一楼啊";
                    attraction.score = i + 1;
                    // Same distance formula as the other emulated lists: i = 2 gives 3000 + 200 +
                    // 20 = 3220.
                    attraction.distance = (i + 1) * 1000 + i * 100 + i * 10;
                    attraction.image = "http://news.mynavi.jp/news/2013/12/27/267/images/003.jpg";
                    attraction.voice = "http://203.0.113.10:8084/scenicspotVoice/upload/201602241015310390.mp3";
                    attractions.add(attraction);
                }
                // The list goes into subAttractions, not attractionsList, so the reader of this
                // result must look in that field.
                mapData.subAttractions = attractions;
                baseData.data = mapData;
                subscriber.onNext(baseData);
                subscriber.onCompleted();
            }
        });
    }
}
