/*
 * Lists a continent's countries in sorted order together with recommended countries, shows the
 * saved country as the current one, and broadcasts a chosen country. The broadcast uses
 * "EVENT_COUNTRY_CHANGE", which CityPresenter listens on to reload its cities. cityApi is created
 * on view attach and again in onStart.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.helper.CitySortHelper;
import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.api.CityApi;
import com.bm.ttv.model.api.CountryView;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.Country;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.rxbus.RxBus;

import java.util.List;

public class CountryPresenter extends BasePresenter<CountryView> {
    private CityApi cityApi;

    public void loadData(String continent){
        getCountries(continent);
        getCurrentCountry();
    }

    @Override
    protected void onViewAttach() {
        cityApi = ApiFactory.getFactory().create2(CityApi.class);
    }

    /**
     * The two parts of the reply are checked separately, so recommended countries still render
     * when findCountry is missing, and the reverse. Countries are sorted in place with
     * CitySortHelper before they are rendered.
     */
    public void getCountries(String continent){
        view.showLoading();
        cityApi.getCountries(continent)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        if(baseData.data != null && baseData.data.findCountry != null){
                            List<Country> countries = baseData.data.findCountry;
                            CitySortHelper<Country> helper = new CitySortHelper<>();
                            helper.sort(countries);

                            view.renderCountries(countries);
                        }
                        if(baseData.data != null && baseData.data.recommendCountry != null){
                            view.renderHotCountries(baseData.data.recommendCountry);
                        }

                    }
                });
    }

    public void getCurrentCountry(){
        view.renderCurrentCountry(LocationHelper.getSavedLocation());
    }

    /**
     * Sends a new Location that carries only country and continent, and saves nothing itself. The
     * receiver in CityPresenter copies just those two fields onto its saved location.
     */
    public void switchCountry(String country, String continent){
        LocationHelper.Location location = new LocationHelper.Location();
        location.country = country;
        location.continent = continent;
        RxBus.getDefault().send(location, "EVENT_COUNTRY_CHANGE");
    }

    @Override
    public void onStart() {
        cityApi = ApiFactory.getFactory().create2(CityApi.class);
    }
}
