/*
 * Drives a city picker. It shows the saved location, loads and sorts the cities of the saved
 * country, locates the device once, and listens for a country chosen on another screen. A located
 * city that differs from the saved one opens a switch dialog. Inside China the located result is
 * used directly, while outside it the coordinates go through a Baidu reverse-geocoding request.
 * Choosing a city saves it and broadcasts it on RxBus. The API clients and the location helper are
 * created when the view attaches, and the helper is destroyed on detach.
 */
package com.bm.ttv.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.bm.ttv.helper.CitySortHelper;
import com.bm.ttv.helper.CountryHelper;
import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.api.CityApi;
import com.bm.ttv.model.api.GEOApi;
import com.bm.ttv.model.bean.BaiduMapResult;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.City;
import com.bm.ttv.model.bean.CityMap;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.subscriber.RxBusSubscriber;
import com.bm.ttv.view.interfaces.CityView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.rxbus.RxBus;

import java.util.List;

import rx.Subscriber;

public class CityPresenter extends BasePresenter<CityView> {
    private CityApi cityApi;
    private GEOApi geoApi;
    /**
     * Snapshot filled by getSavedLocation; loadData needs it set there before getCities reads its
     * country.
     */
    private LocationHelper.Location currentLocation;
    private LocationHelper helper;
    /**
     * Created the same way as cityApi. getCities uses this instance, while getCityInChinese uses
     * cityApi.
     */
    private CityApi manager;

    /**
     * Both CityApi fields and geoApi come from create2 rather than getApi. The location helper is
     * given the application context instead of the view's own context.
     */
    @Override
    protected void onViewAttach() {
        manager = ApiFactory.getFactory().create2(CityApi.class);
        helper = LocationHelper.newInstance(view.getViewContext().getApplicationContext());
        geoApi = ApiFactory.getFactory().create2(GEOApi.class);
        cityApi = ApiFactory.getFactory().create2(CityApi.class);
    }

    /**
     * Order matters here. getSavedLocation must run first because it fills currentLocation, whose
     * country getCities then reads. Calling getCities before it would dereference a null field on
     * first use.
     */
    public void loadData() {
        getSavedLocation();
        getCities(currentLocation.country);
        checkCurrentLocation();
        registerLocationChangedEvent();
    }

    /**
     * Subscribes to "EVENT_COUNTRY_CHANGE", the tag CountryPresenter.switchCountry sends on. Each
     * event copies only continent and country onto the saved location, keeping its other fields,
     * then re-renders the location and reloads that country's cities. The lifecycle binding ends
     * the subscription along with the presenter.
     */
    public void registerLocationChangedEvent() {
        RxBus.getDefault().toObservable(LocationHelper.Location.class,"EVENT_COUNTRY_CHANGE")
                .compose(this.<LocationHelper.Location>bindToLifeCycle())
                .subscribe(new RxBusSubscriber<LocationHelper.Location>() {
                    @Override
                    public void receive(LocationHelper.Location data) {
                        Log.e(data.continent,data.country);
                        // No save call is made in this handler; the changed location is only
                        // rendered and used for the city request.
                        LocationHelper.Location location = LocationHelper.getSavedLocation();
                        location.continent = data.continent;
                        location.country = data.country;
                        view.renderLocation(location);
                        getCities(location.country);
                    }
                });
    }

    /**
     * Overwrites city, country and continent on the saved location and persists it with
     * saveCurrentLocation. It then broadcasts the location as "EVENT_CITY_CHANGE" before telling
     * the view the switch is done.
     */
    public void switchCity(String city, String country, String continent) {
        LocationHelper.Location currentLocation = LocationHelper.getSavedLocation();
        currentLocation.city = city;
        currentLocation.country = country;
        currentLocation.continent = continent;
        helper.saveCurrentLocation(currentLocation);
        RxBus.getDefault().send(currentLocation, "EVENT_CITY_CHANGE");
        view.switchSuccess();
    }

    public void getSavedLocation() {
        currentLocation = LocationHelper.getSavedLocation();
        view.renderLocation(currentLocation);
    }

    public void checkCurrentLocation() {
        // Taken before locating starts, so the located city is compared against what was saved at
        // the time of the call.
        final LocationHelper.Location current = LocationHelper.getSavedLocation();
        helper.onceLocateWithObservable()
                .compose(this.<LocationHelper.Location>bindToLifeCycle())
                .subscribe(new Subscriber<LocationHelper.Location>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the locate observable are only printed; no message reaches
                        // the user on this path.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LocationHelper.Location result) {
                        // Emissions still marked as locating are ignored, and a failed locate
                        // shows the toast. Inside China a different city opens the dialog, and the
                        // result is stored with saveLocatedLocation whether or not it differed.
                        // Outside China the coordinates go to the Baidu lookup and nothing is
                        // stored here.
                        if (!result.isDuringLocating) {
                            if (result.isLocateSuccess) {
                                if (result.isInChina) {
                                    if (!current.city.equals(result.city)) {
                                        view.showSwitchCityDialog(result);
                                    }
                                    helper.saveLocatedLocation(result);

                                } else {
                                    getCityEnNameFromBaiduMap(result.lat, result.lng);
                                }
                            } else {
                                showLocaleFailMessage();
                            }
                        }
                    }
                });
    }

    /**
     * The coordinates are sent as one "lat,lng" string, so 31.2 and 121.5 become "31.2,121.5". A
     * missing level in the reply, an empty province, a request error or an operation error all end
     * in the same toast. Both error overrides return true.
     */
    public void getCityEnNameFromBaiduMap(double lat, double lng) {
        geoApi.getCityNameWithBaidu(lat + "," + lng)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaiduMapResult>() {
                    @Override
                    public void success(BaiduMapResult result) {
                        if (result == null || result.result == null || result.result.addressComponent == null) {
                            showLocaleFailMessage();
                        } else {
                            // The province field is what gets checked for emptiness; only the
                            // reply's country name goes on to build the offered location.
                            String city = result.result.addressComponent.province;
                            if(TextUtils.isEmpty(city)) {
                                showLocaleFailMessage();
                            } else {
                                String countryInEn = result.result.addressComponent.country;
                                // CountryHelper converts the English country name from the reply,
                                // and HomePresenter.replaceCityWithCountry turns the result into
                                // the location offered in the dialog.
                                String country = CountryHelper.getCountry(view.getViewContext(),countryInEn);
                                LocationHelper.Location location = HomePresenter.replaceCityWithCountry(getContext(),country);
                                LocationHelper.Location current = LocationHelper.getSavedLocation();
                                if (!current.country.equals(location.city)) {
                                    view.showSwitchCityDialog(location);
                                }

                            }
                        }
                    }

                    @Override
                    public boolean error(Throwable e) {
                        showLocaleFailMessage();
                        return true;
                    }

                    @Override
                    public boolean operationError(BaiduMapResult result, int status, String message) {
                        showLocaleFailMessage();
                        return true;
                    }
                });
    }

    /**
     * An empty name shows the toast at once. When the server reports an operation error, the name
     * is split on spaces and retried with its first word, so "New York City" retries as "New".
     * That first word has no spaces, so at most one retry happens, and a failing single word shows
     * no toast here.
     */
    public void getCityInChinese(String cityInEnglish) {
        if (TextUtils.isEmpty(cityInEnglish)) {
            showLocaleFailMessage();
        } else {
            cityApi.cityMap(cityInEnglish)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            if (baseData.data == null || baseData.data.cityMap == null) {
                                showLocaleFailMessage();
                            } else {
                                LocationHelper.Location result = transformCityMap2Location(baseData.data.cityMap);
                                LocationHelper.Location current = LocationHelper.getSavedLocation();
                                if (!current.city.equals(result.city)) {
                                    view.showSwitchCityDialog(result);
                                }
                            }
                        }

                        @Override
                        public boolean operationError(BaseData baseData, int status, String message) {
                            // retry with the first word of a multi-word city name
                            String[] cities = cityInEnglish.split(" ");
                            if (cities.length > 1) {
                                getCityInChinese(cities[0]);
                            }
                            return true;
                        }

                        @Override
                        public boolean error(Throwable e) {
                            showLocaleFailMessage();
                            return true;
                        }
                    });

        }

    }

    /**
     * Starts from the saved location so that fields not set here carry over. The server's
     * stateName fills the continent field.
     */
    private LocationHelper.Location transformCityMap2Location(CityMap cityMap) {
        LocationHelper.Location location = LocationHelper.getSavedLocation();
        location.city = cityMap.cityName;
        location.country = cityMap.countryName;
        location.continent = cityMap.stateName;
        return location;
    }

    /**
     * Status 2 from the server is handled as an empty result: the empty state is shown and any
     * cities in the reply are still rendered. Other statuses do nothing here. This handler returns
     * false, unlike the error overrides elsewhere in this class, which return true. Hot cities are
     * rendered only on success.
     */
    public void getCities(String country) {
        view.showLoading();
        manager.getCities(country)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        Log.e("success", "success");
                        renderCityData(baseData);
                        if (baseData.data != null && baseData.data.hotCity != null) {
                            view.renderHotCities(baseData.data.hotCity);
                        }
                    }

                    @Override
                    public boolean operationError(BaseData baseData, int status, String message) {
                        if (status == 2) {
                            view.showEmpty();
                            renderCityData(baseData);
                        }
                        return false;
                    }
                });
    }

    /**
     * Cities are sorted in place with CitySortHelper, so the view receives the same list object
     * that came in the reply.
     */
    private void renderCityData(BaseData baseData) {
        if (baseData.data != null && baseData.data.findCity != null) {
            List<City> cities = baseData.data.findCity;
            CitySortHelper<City> helper = new CitySortHelper<>();
            helper.sort(cities);
            view.renderCities(cities);
        }
    }

    /**
     * Every locating failure path shares this method, so all of them show one identical message.
     */
    private void showLocaleFailMessage() {
        view.showToastMessage("获取位置信息失败");
    }

    @Override
    public void onStart() {
    }

    /**
     * The helper is destroyed before the base detach runs. Since the helper is only created in
     * onViewAttach, detaching without a prior attach would throw NullPointerException.
     */
    @Override
    public void detachView() {
        helper.destroy();
        super.detachView();
    }

}
