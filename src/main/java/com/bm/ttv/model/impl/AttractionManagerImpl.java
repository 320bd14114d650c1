/*
 * Emulates attraction lookups with hard-coded data instead of a network call. Each method wraps
 * its work in Observable.create, so a fresh BaseData is assembled on every subscription, passed
 * once to onNext and closed with onCompleted. The detail call returns one attraction on a BaseData
 * from DataEmulator, while the secondary list returns ten generated attractions together with a
 * Page.
 */
package com.bm.ttv.model.impl;

import com.bm.ttv.model.DataEmulator;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.MapData;
import com.bm.ttv.model.bean.Page;
import com.bm.ttv.model.manager.AttractionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;

import rx.Observable;
import rx.Subscriber;

public class AttractionManagerImpl implements AttractionManager {

    /**
     * The id argument is never read, so every subscription yields the same single attraction whose
     * own id is 1.
     */
    @Override
    public Observable<BaseData> getAttractionDetail(@Field("id") long id) {
        return Observable.create(new Observable.OnSubscribe<BaseData>() {
            @Override
            public void call(Subscriber<? super BaseData> subscriber) {
                Attraction attraction = new Attraction();
                attraction.id = 1l;
                attraction.name = "黄鹤楼";
                attraction.brief = "黄鹤楼位于中国湖北省武汉市武昌蛇山上，是江南四大名楼之一，中国国家旅游胜地四十佳之一。黄鹤楼共5层，高50.4米。始建于三国时代吴黄武二年（公元223年），距今已有1780多年历史，历代屡修屡毁，现在我们看到的黄鹤楼是于1985年重修的。黄鹤楼位于中国湖北省武汉市武昌蛇山上，是江南四大名楼之一，中国国家旅游胜地四十佳之一。黄鹤楼共5层，高50.4米。始建于三国时代吴黄武二年（公元223年），距今已有1780多年历史，历代屡修屡毁，现在我们看到的黄鹤楼是于1985年重修的。黄鹤楼位于中国湖北省武汉市武昌蛇山上，是江南四大名楼之一，中国国家旅游胜地四十佳之一。黄鹤楼共5层，高50.4米。始建于三国时代吴黄武二年（公元223年），距今已有1780多年历史，历代屡修屡毁，现在我们看到的黄鹤楼是于1985年重修的。黄鹤楼位于中国湖北省武汉市武昌蛇山上，是江南四大名楼之一，中国国家旅游胜地四十佳之一。黄鹤楼共5层，高50.4米。始建于三国时代吴黄武二年（公元223年），距今已有1780多年历史，历代屡修屡毁，现在我们看到的黄鹤楼是于1985年重修的。";
                attraction.score = 4;
                attraction.distance = 3220;
                attraction.image = "http://www.exam58.com/uploads/allimg/141205/12300960N-0.jpg";
                attraction.voice = "http://203.0.113.10:8084/scenicspotVoice/upload/201602241015310390.mp3";

                // DataEmulator supplies status 1 and a non-null MapData, which is why attractions
                // can be assigned on data straight away without a null check.
                BaseData baseData = DataEmulator.createEmptyBaseData();
                baseData.data.attractions = attraction;
                subscriber.onNext(baseData);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * As with the detail call, the id argument has no effect on the result.
     */
    @Override
    public Observable<BaseData> getSecondaryAttractions(long id) {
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
                // Names and images are picked with i % 5, so the ten entries cycle through the
                // five of each twice: entries 0 and 5 share a name and an image. Scores run 1 to
                // 10.
                for (int i = 0; i < 10; i++) {
                    Attraction attraction = new Attraction();
                    attraction.id = i;
                    attraction.name = names.get(i % 5);
                    attraction.brief = "天下第一楼啊第一楼啊第一楼啊第一楼啊第一楼啊第一楼啊第一楼啊";
                    attraction.score = i + 1;
                    // Distance grows by 1110 per step: i = 0 gives 1000, i = 3 gives 4000 + 300 +
                    // 30 = 4330, and i = 9 gives 10990.
                    attraction.distance = (i + 1) * 1000 + i * 100 + i * 10;
                    attraction.image = images.get(i % 5);
                    attraction.voice = "http://203.0.113.10:8084/scenicspotVoice/upload/201602241015310390.mp3";
                    attractions.add(attraction);
                }
                // The page is attached to BaseData itself rather than to MapData, so callers read
                // it from baseData.page.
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
