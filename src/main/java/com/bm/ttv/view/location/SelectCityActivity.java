/*
 * City picker screen: a header view holds the located city, country and continent plus a grid of
 * hot cities, and SelectCityView lists all cities below it. init builds the header before anything
 * else, then asks CityPresenter to load data. The presenter answers through renderLocation,
 * renderCities, renderHotCities, showEmpty or showSwitchCityDialog. Tapping a city in either list
 * calls switchCity, and the screen closes on switchSuccess.
 */
package com.bm.ttv.view.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ttv.R;
import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.City;
import com.bm.ttv.presenter.CityPresenter;
import com.bm.ttv.view.interfaces.CityView;
import com.bm.ttv.widget.CommonDialog;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BaseInnerViewHolder;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.corelibs.views.NoScrollingGridView;
import com.corelibs.views.cityselect.SelectCityView;

import java.util.Collections;
import java.util.List;

public class SelectCityActivity extends BaseActivity<CityView, CityPresenter> implements CityView, AdapterView.OnItemClickListener {
    @Bind(R.id.scv_select) SelectCityView scvSelect;
    @Bind(R.id.tv_title) TextView tvTitle;
    /** ListView头部视图 */
    private HeaderHolder headerHolder;
    /** 热门城市适配器 */
    private QuickAdapter<City> hotAdapter;
    /** 当前定位城市 */
    private LocationHelper.Location currentLocation;


    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SelectCityActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_city;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.select_city);

        // Order matters: initCityList creates headerHolder, and initGridView dereferences it to
        // reach the grid.
        initCityList();
        initGridView();

        // Loading starts only after both adapters exist, since the render callbacks write into
        // them.
        presenter.loadData();
    }

    @Override
    protected CityPresenter createPresenter() {
        return new CityPresenter();
    }

    /** 初始化城市列表 */
    private void initCityList() {
        // Inflated with a null parent and without attaching, so the view can be handed to
        // SelectCityView as a list header.
        View view = getLayoutInflater().inflate(R.layout.layout_select_city, null, false);
        headerHolder = new HeaderHolder(view);
        scvSelect.addHeader(view);
        scvSelect.setupAdapter();
        // The activity is the click listener for both this list and the hot-city grid; onItemClick
        // resolves the tapped item through the clicked view's own adapter.
        scvSelect.setOnItemClickListener(this);
    }

    /** 初始化热门城市 */
    private void initGridView() {
        hotAdapter = new QuickAdapter<City>(this, R.layout.item_hot_cities) {
            @Override
            protected void convert(BaseAdapterHelper helper, City item, int position) {
                // Each grid cell shows only the city name.
                helper.setText(R.id.tv_city, item.getCityName());
            }
        };
        headerHolder.gvHotCities.setAdapter(hotAdapter);
        headerHolder.gvHotCities.setOnItemClickListener(this);

    }

    @Override
    public void renderLocation(LocationHelper.Location location) {
        // Kept so that later list taps and the change-country jump reuse this country and
        // continent; both read it, so a location must be rendered before they run.
        currentLocation = location;
        headerHolder.tvCurrentCity.setText(location.city);
        headerHolder.tvCurrentCountry.setText(location.country);
        headerHolder.tvCurrentContinent.setText(location.continent);
    }

    @Override
    public void showSwitchCityDialog(final LocationHelper.Location locatedLocation) {
        // Only the positive button is wired: the dialog asks whether to switch to the located
        // city, and confirming switches to it.
        final CommonDialog dialog = new CommonDialog(this, "提示", "检测到您当前在"+locatedLocation.city+", 是否切换至" +locatedLocation.city,2);
        dialog.show();
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                    // Uses the located location's own country and continent here, not those held
                    // in currentLocation.
                    presenter.switchCity(locatedLocation.city, locatedLocation.country, locatedLocation.continent);
            }
        });
    }

    @Override
    public void switchSuccess() {
        finish();
    }

    @Override
    public void renderCities(List<City> cityList) {
        scvSelect.setData(cityList);
    }

    @Override
    public void renderHotCities(List<City> cityList) {
        hotAdapter.replaceAll(cityList);
    }

    @Override
    public void showEmpty() {
        // The full list and the hot grid are both cleared with the same immutable empty list.
        List<City> cities = Collections.emptyList();
        scvSelect.setData(cities);
        hotAdapter.replaceAll(cities);
    }

    @Override
    protected void onDestroy() {
        // Releases the header's bindings and the city view before the base class teardown runs.
        headerHolder.unBind();
        scvSelect.release();
        super.onDestroy();
    }

    /** 跳转选择国家 */
    public void changeCountry() {
        // Passes the continent of the location last rendered, so currentLocation must already be
        // set.
        startActivity(SelectCountryActivity.getLaunchIntent(this, currentLocation.continent));
    }

    /** 跳转选择大洲 */
    public void changeContinent() {
        startActivity(SelectContinentActivity.getLaunchIntent(this));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Because the item comes from the parent's adapter, a grid tap and a list tap each resolve
        // against their own data, and a null item is ignored.
        City city = (City) parent.getAdapter().getItem(position);
        if (city != null) {
            // Only the city name comes from the tapped item. For example, tapping a hot city while
            // the header shows France and Europe switches to that city with France and Europe.
            presenter.switchCity(city.cityName, currentLocation.country, currentLocation.continent);
        }
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    /** ListView头部视图 */
    class HeaderHolder extends BaseInnerViewHolder {
        @Bind(R.id.tv_current_city) TextView tvCurrentCity;
        @Bind(R.id.tv_current_continent) TextView tvCurrentContinent;
        @Bind(R.id.tv_current_country) TextView tvCurrentCountry;
        @Bind(R.id.gv_hot_cities) NoScrollingGridView gvHotCities;

        public HeaderHolder(View view) {
            super(view);
        }

        @OnClick(R.id.tv_change_country)
        public void changeCountry() {
            // The header's @OnClick methods just forward to the activity's methods of the same
            // name.
            SelectCityActivity.this.changeCountry();
        }

        @OnClick(R.id.tv_change_continent)
        public void changeContinent() {
            SelectCityActivity.this.changeContinent();
        }
    }
}
