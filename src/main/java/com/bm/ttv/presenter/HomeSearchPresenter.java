/*
 * Runs a keyword search against the service API and flattens the answer into one list of rows for
 * the view. Each row is a SearchBean whose type field picks its layout: 0 for a section header, 1
 * for an attraction, 2 for an information item. onViewAttach must run first, since it creates the
 * API handle, the reusable result list and the saved location that getSearchData reads. The same
 * list instance is cleared and refilled on each answer and then handed to the view.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.api.ServiceApi;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.HotInformationBean;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.HomeSearchView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchPresenter extends BasePresenter<HomeSearchView> {
    @Override
    public void onStart() {

    }

    private ServiceApi serviceApi;
    /**
     * Reused across searches; renderDate always receives this same instance, so its contents
     * reflect the most recent answer.
     */
    private List<SearchBean> searchList;
    private LocationHelper.Location currentLocation;
    /**
     * One row of search results; which fields are filled depends on the constructor used, and type
     * tells the view which of them to read.
     */
    public static class SearchBean {
        public int type;
        //main
        public String name;
        public long id;
        public String voice;
        public String image;
        public double distance;
        public int score;
        //temp
        public String targer;
        //hot
        public String title;
        public String img;
        public String description;
        /**
         * Attraction row, built with type 1 in getSearchData; the header and information fields
         * stay null.
         */
        public SearchBean(int type, double distance, long id, String image, String name, int score, String voice) {
            this.type = type;
            this.distance = distance;
            this.id = id;
            this.image = image;
            this.name = name;
            this.score = score;
            this.voice = voice;
        }
        /**
         * Information row, built with type 2; only title, img and description are set.
         */
        public SearchBean(int type, String title, String img, String description) {
            this.type = type;
            this.title = title;
            this.img = img;
            this.description = description;
        }
        /**
         * Section header row, built with type 0; targer holds the section label shown above the
         * rows that follow it.
         */
        public SearchBean( int type, String targer) {
            this.type = type;
            this.targer = targer;
        }
    }
    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        serviceApi = getApi(ServiceApi.class);
        searchList = new ArrayList<>();
        currentLocation = LocationHelper.getSavedLocation();
    }

    /**
     * Old rows are cleared when an answer arrives, so a search never appends to earlier results.
     * City and coordinates come from the location saved at attach time, not from any later update.
     */
    public void getSearchData(String strCharacter) {
        view.showLoading();
        serviceApi.getHomeSearch(strCharacter,currentLocation.city,currentLocation.lat,currentLocation.lng)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        searchList.clear();
                        // The empty state is shown when neither list has an item.
                        if (checkListNotNull(entity.data.attractionsByNameList) || checkListNotNull(entity.data.hotInfoByNameList)){
                            List<HotInformationBean> hotInfoByNameList = entity.data.hotInfoByNameList;
                            List<Attraction> attractionsByNameList = entity.data.attractionsByNameList;
                            // Attractions come first: with two attractions and one information
                            // item the list becomes header, attraction, attraction, header,
                            // information, five rows in all.
                            if (checkListNotNull(attractionsByNameList)){
                                searchList.add(new SearchBean(0,"景点"));
                                for (Attraction bean : attractionsByNameList) {
                                    searchList.add(new SearchBean(1,bean.distance,bean.id,bean.image,bean.name,bean.score,bean.voice));
                                }
                            }
                            // A header is only added when its own list has items, so a section
                            // with no results leaves no lone header behind.
                            if (checkListNotNull(hotInfoByNameList)){
                                searchList.add(new SearchBean(0,"资讯"));
                                for (HotInformationBean infoBean : hotInfoByNameList) {
                                    searchList.add(new SearchBean(2,infoBean.title,infoBean.img,infoBean.description));
                                }
                            }
                            view.renderDate(searchList);
                        }else {
                            view.showEmpty();
                        }
                    }
                });
    }
}
