/*
 * Backs the home screen: it finds the user's location, reduces positions outside China to a
 * country, and loads one of three paged lists (nearby attractions, play notes, hot information) as
 * well as ads. saveLocationAndFetchData saves each finished location result and sends it over
 * RxBus as EVENT_CITY_CHANGE, and registerLocationChangedEvent passes each such event to
 * renderCurrentLocation. Only in-progress placeholders are rendered directly. Like and note-delete
 * events on the bus reload the play notes, and like or unlike actions call ServiceApi directly.
 * Most subscriptions end at the fragment's DESTROY event.
 */
package com.bm.ttv.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.bm.ttv.helper.ContinentHelper;
import com.bm.ttv.helper.CountryHelper;
import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.AdApi;
import com.bm.ttv.model.api.GEOApi;
import com.bm.ttv.model.api.MainApi;
import com.bm.ttv.model.api.ServiceApi;
import com.bm.ttv.model.bean.BaiduMapResult;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.subscriber.RxBusSubscriber;
import com.bm.ttv.view.interfaces.HomeView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.corelibs.utils.rxbus.RxBus;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class HomePresenter extends BasePaginationPresenter<HomeView>
{
    private GEOApi geoApi;
    private LocationHelper locationHelper;
    private MainApi mainApi;
    private AdApi adApi;
    private ServiceApi serviceApi;

    @Override
    public void onStart()
    {

    }

    @Override
    protected void onViewAttach()
    {
        super.onViewAttach();
        geoApi = ApiFactory.getFactory().create2(GEOApi.class);
        locationHelper = LocationHelper.newInstance(getContext().getApplicationContext());
        serviceApi = ApiFactory.getFactory().create(ServiceApi.class);
        mainApi = ApiFactory.getFactory().create2(MainApi.class);
        adApi = getApi(AdApi.class);
    }

    /**
     * Order matters: the city-change listener is registered before setupLocation, because
     * setupLocation can reach saveLocationAndFetchData synchronously and send the event during
     * this call.
     */
    public void setup()
    {
        registerLocationChangedEvent();
        setupLocation();
        registerLikeStatusChangeEvent();
    }

    /**
     * Asks for ads with the argument 2 and hands appAdList to the view; the request ends at the
     * fragment's DESTROY event.
     */
    public void getAd()
    {
        adApi
                .getAds(2)
                .compose(new ResponseTransformer<BaseData>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view)
                {
                    @Override
                    public void success(BaseData baseData)
                    {
                        view.renderAds(baseData.data.appAdList);
                    }
                });
    }

    /**
     * Likes and note deletions both end in a reload of the play-note list, whichever tab is shown:
     * doPagination(true) runs first, as getData does for a reload, then getPlayNote runs with
     * reload true.
     */
    private void registerLikeStatusChangeEvent()
    {
        // The cast to Object lets the typed like event merge with the delete-note stream;
        // observeOn moves the reload to the main thread, and bindToLifeCycle ties the subscription
        // to the view's lifecycle.
        RxBus
                .getDefault()
                .toObservable(RxBusClass.LIKE_STATUS_CHANGE_EVENT.class)
                .cast(Object.class)
                // A deleted note reloads the notes too.
                .mergeWith(RxBus.getDefault().toObservable(Object.class, RxBusClass.DELETE_NOTE_EVENT))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifeCycle())
                .subscribe(new RxBusSubscriber<Object>()
                {
                    @Override
                    public void receive(Object data)
                    {
                        // The return value is ignored here, unlike in getData, which loads only
                        // when it is true.
                        doPagination(true);
                        getPlayNote(UserHelper.getUserId(), true);
                    }
                });
    }

    /**
     * Every location sent as EVENT_CITY_CHANGE reaches renderCurrentLocation until the fragment is
     * destroyed.
     */
    public void registerLocationChangedEvent()
    {
        RxBus.getDefault().toObservable(LocationHelper.Location.class, "EVENT_CITY_CHANGE")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new RxBusSubscriber<LocationHelper.Location>()
                {
                    @Override
                    public void receive(LocationHelper.Location location)
                    {
                        view.renderCurrentLocation(location);
                    }
                });
    }

    /**
     * Turns the last located position into a country-level one. City and country both become the
     * given country, and continent is looked up from it. Fields other than these three keep what
     * getLocatedLocation returned, including the coordinates.
     */
    public static LocationHelper.Location replaceCityWithCountry(Context context, String country)
    {
        LocationHelper.Location baiduLocation = LocationHelper.getLocatedLocation();
        baiduLocation.city = country;
        baiduLocation.country = country;
        baiduLocation.continent = ContinentHelper.getContinentWithCountry(context, country);
        Log.e("aaaa", baiduLocation.toString());
        return baiduLocation;
    }

    /**
     * Loads one tab's page only when a saved location exists. Position 0 calls getNearbyResort
     * with the saved location, 1 calls getPlayNote for the current user, 2 calls getHotInfomation,
     * and any other value loads nothing; loading is shown only on a reload.
     */
    public void getData(boolean reload, int position)
    {
        LocationHelper.Location savedLocation = LocationHelper.getSavedLocation();
        if (savedLocation != null)
        {
            if (doPagination(reload))
            {
                if (reload)
                {
                    view.showLoading();
                }
                switch (position)
                {
                    case 0:
                    {
                        getNearbyResort(savedLocation, reload);
                        break;
                    }
                    case 1:
                    {
                        getPlayNote(UserHelper.getUserId(), reload);
                        break;
                    }
                    case 2:
                    {
                        getHotInfomation(reload);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Requests hot information with an empty first argument and the current page; result code 2
     * shows the empty view, and operationError returns true for every code.
     */
    private void getHotInfomation(final boolean reload)
    {
        serviceApi
                .getAllHotInfo("",getPageNo(), getPageSize())
                .compose(new ResponseTransformer<BaseData>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view)
                {
                    @Override
                    public void success(BaseData baseData)
                    {
                        view.renderHotInfomation(reload, baseData.data.hotInfoList);
                        setPageCount(baseData.page.pageCount);
                    }

                    @Override
                    public boolean operationError(BaseData baseData,int result,String msg)
                    {
                        switch (result)
                        {
                            case 2:
                            {
                                view.showEmpty();
                                break;
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * The same member id is sent as both of the first two arguments; result code 2 is handled as
     * in getHotInfomation.
     */
    private void getPlayNote(long firstMemberId, final boolean reload)
    {
        serviceApi
                .getPlayNote(firstMemberId,firstMemberId,getPageNo(), getPageSize())
                .compose(new ResponseTransformer<BaseData>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view)
                {
                    @Override
                    public void success(BaseData baseData)
                    {
                        view.renderPlayNote(reload, baseData.data.indexMsgInfoList);
                        setPageCount(baseData.page.pageCount);
                    }
                    @Override
                    public boolean operationError(BaseData baseData,int result,String msg)
                    {
                        switch (result)
                        {
                            case 2:
                            {
                                view.showEmpty();
                                break;
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * Queries attractions by the location's city and lat/lng; for a position outside China,
     * replaceCityWithCountry has set city to the country name, so the city argument is then a
     * country.
     */
    private void getNearbyResort(LocationHelper.Location location, final boolean reload)
    {
        mainApi.getAttractions(location.city, getPageNo(), getPageSize(),location.lat,location.lng)
                .compose(new ResponseTransformer<BaseData>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view)
                {
                    @Override
                    public void success(BaseData baseData)
                    {
                        view.renderAttentions(reload, baseData.data.attractionsList);
                        setPageCount(baseData.page.pageCount);
                    }
                    @Override
                    public boolean operationError(BaseData baseData,int result,String msg)
                    {
                        switch (result)
                        {
                            case 2:
                            {
                                view.showEmpty();
                                break;
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * Works from the last located position. None, or a failed one, triggers a fresh locate. A
     * successful one outside China first shows a locating placeholder, then resolves the country
     * by reverse geocoding. A successful one in China is saved and broadcast at once.
     */
    public void setupLocation()
    {
        LocationHelper.Location locatedLocation = LocationHelper.getLocatedLocation();
        if (locatedLocation == null || !locatedLocation.isLocateSuccess)
        {
            reLocate();
        } else
        {
            // isLocateSuccess is already true in this branch, so only isInChina decides.
            if (locatedLocation.isLocateSuccess && !locatedLocation.isInChina)
            {
                view.renderCurrentLocation(locationHelper.createLocatingLocation());
                getCityEnNameFromBaiduMap(locatedLocation.lat, locatedLocation.lng);
            } else
            {
                saveLocationAndFetchData(locatedLocation);
            }
        }
    }

    /**
     * One-shot locate bound to fragment DESTROY; an error falls back to the failed location, which
     * is still saved and broadcast.
     */
    private void reLocate()
    {
        locationHelper
                .onceLocateWithObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<LocationHelper.Location>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        renderDefaultLocation();
                    }

                    // A location still in the locating state is only rendered; a finished one is resolved and saved
                    @Override
                    public void onNext(LocationHelper.Location location)
                    {
                        if (!location.isDuringLocating)
                        {
                            // A successful fix outside China is saved as the located location
                            // before geocoding, so replaceCityWithCountry later reads this fix; a
                            // failed fix or one in China is saved and broadcast as is.
                            if (location.isLocateSuccess && !location.isInChina)
                            {
                                locationHelper.saveLocatedLocation(location);
                                getCityEnNameFromBaiduMap(location.lat, location.lng);
                            } else
                            {
                                saveLocationAndFetchData(location);
                            }
                        } else
                        {
                            view.renderCurrentLocation(location);
                        }
                    }
                });
    }

    /**
     * Reverse-geocodes a "lat,lon" string; for example 48.85 and 2.35 become "48.85,2.35". A
     * request error, a missing result or address component, or an empty province falls back to
     * renderDefaultLocation. Otherwise the English country name is mapped by CountryHelper and put
     * into the located position by replaceCityWithCountry, then saved and broadcast.
     */
    public void getCityEnNameFromBaiduMap(double lat, double lon)
    {
        geoApi
                .getCityNameWithBaidu(lat + "," + lon)
                .compose(new ResponseTransformer<BaiduMapResult>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaiduMapResult>()
                {
                    @Override
                    public boolean error(Throwable e)
                    {
                        renderDefaultLocation();
                        return false;
                    }

                    @Override
                    public void success(BaiduMapResult result)
                    {
                        if (result != null && result.result != null && result.result.addressComponent != null)
                        {
                            // province is used only as a non-empty check; the value passed on is
                            // the country.
                            String cityEnName = result.result.addressComponent.province;
                            if (TextUtils.isEmpty(cityEnName))
                            {
                                renderDefaultLocation();
                            } else
                            {
                                String countryInEn = result.result.addressComponent.country;
                                Log.e("aaaaa", countryInEn);
                                String country = CountryHelper.getCountry(view.getViewContext(), countryInEn);
                                Log.e("aaaaa", country);
                                LocationHelper.Location location = replaceCityWithCountry(getContext(), country);
                                saveLocationAndFetchData(location);
                            }
                        } else
                        {
                            renderDefaultLocation();
                        }
                    }
                });
    }

    /**
     * The failed location from createFailedLocation goes through the same save-and-broadcast path,
     * so a failure also reaches the view through EVENT_CITY_CHANGE.
     */
    private void renderDefaultLocation()
    {
        saveLocationAndFetchData(locationHelper.createFailedLocation());
    }

    /**
     * Stores the location both as current and as located, then sends it on EVENT_CITY_CHANGE; no
     * data request is made here, and lists load only when getData is called.
     */
    private void saveLocationAndFetchData(LocationHelper.Location location)
    {
        locationHelper.saveCurrentLocation(location);
        locationHelper.saveLocatedLocation(location);
        RxBus.getDefault().send(location, "EVENT_CITY_CHANGE");
    }

    /**
     * likeCount is handed back to cancleLikeSuccess after the request succeeds, and this presenter
     * never changes it; referenceId, referencedId and id go to the server as given.
     */
    public void cancelLike(final TextView likeCount, long referenceId, long referencedId, long id)
    {
        view.showLoading();
        serviceApi
                .deleteMsgRelationForCancelLiked(referenceId,referencedId,id)
                .compose(new ResponseTransformer<BaseData>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view)
                {
                    @Override
                    public void success(BaseData baseData)
                    {
                        view.cancleLikeSuccess(likeCount);
                    }
                });

    }
    /**
     * Counterpart of cancelLike for adding a like, also sending the sender's name and message
     * text; the same TextView comes back through onClickLikeSuccess.
     */
    public void onClickLike(final TextView likeCount, long referenceId, long referencedId, long id, String sendMemberName, String msgInfo)
    {
        view.showLoading();
        serviceApi
                .addLiked(referenceId,referencedId,id,sendMemberName,msgInfo)
                .compose(new ResponseTransformer<BaseData>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view)
                {
                    @Override
                    public void success(BaseData baseData)
                    {
                        view.onClickLikeSuccess(likeCount);
                    }
                });
    }
}
