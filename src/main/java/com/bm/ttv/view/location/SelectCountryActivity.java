/*
 * Lets the user pick a country within one continent. The continent arrives as an intent extra.
 * init builds a header holding the current country and a grid of popular countries, adds it on top
 * of the SelectCityView list, then asks the CountryPresenter for data. The presenter answers
 * through the three render callbacks, which fill the list, the grid and the current-country text.
 * Tapping an item in either the list or the grid hands its country name and the continent to the
 * presenter and closes the screen.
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
import com.bm.ttv.model.api.CountryView;
import com.bm.ttv.model.bean.Country;
import com.bm.ttv.presenter.CountryPresenter;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BaseInnerViewHolder;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.corelibs.views.NoScrollingGridView;
import com.corelibs.views.cityselect.SelectCityView;

import java.util.List;

public class SelectCountryActivity extends BaseActivity<CountryView, CountryPresenter> implements CountryView, AdapterView.OnItemClickListener {
    public static final String EXTRA_SELECTED_CONTINENT = "EXTRA_SELECTED_CONTINENT";

    @Bind(R.id.scv_select)
    SelectCityView scvSelect;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private HeaderHolder headerHolder;

    private QuickAdapter<Country> hotAdapter;

    private String continent;

    /**
     * Builds the intent whose continent extra init reads back under EXTRA_SELECTED_CONTINENT.
     */
    public static Intent getLaunchIntent(Context context, String continent) {
        Intent intent = new Intent(context, SelectCountryActivity.class);
        intent.putExtra(EXTRA_SELECTED_CONTINENT, continent);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_country;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("选择国家");

        // initCountryList must run first: it creates headerHolder, whose grid initGridView then
        // fills, so swapping the two calls would fail on a null headerHolder.
        initCountryList();
        initGridView();

        // Kept in a field because onItemClick sends it again with the chosen country; a launch
        // without the extra leaves it null.
        continent = getIntent().getStringExtra(EXTRA_SELECTED_CONTINENT);

        presenter.loadData(continent);
    }

    @Override
    protected CountryPresenter createPresenter() {
        return new CountryPresenter();
    }

    private void initCountryList() {
        final View header = getLayoutInflater().inflate(R.layout.layout_select_country, null, false);
        headerHolder = new HeaderHolder(header);
        scvSelect.addHeader(header);
        scvSelect.setupAdapter();
        scvSelect.setOnItemClickListener(this);
    }

    private void initGridView() {
        hotAdapter = new QuickAdapter<Country>(this, R.layout.item_hot_cities) {
            @Override
            protected void convert(BaseAdapterHelper helper, Country item, int position) {
                // Each grid cell shows the country's city-name text in tv_city.
                helper.setText(R.id.tv_city, item.getCityName());
            }
        };
        headerHolder.gvHotCountries.setAdapter(hotAdapter);
        headerHolder.gvHotCountries.setOnItemClickListener(this);
    }

    @Override
    public void renderCountries(List<Country> data) {
        scvSelect.setData(data);
    }

    @Override
    public void renderHotCountries(List<Country> data) {
        hotAdapter.replaceAll(data);
    }

    @Override
    public void renderCurrentCountry(LocationHelper.Location location) {
        headerHolder.tvCurrentCountry.setText(location.country);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from whichever adapter raised the click, so this one handler serves
        // both the hot-country grid and the SelectCityView list.
        final Country country = (Country) (parent.getAdapter().getItem(position));
        presenter.switchCountry(country.countryName, continent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The header's bindings and the select view are both released before super.onDestroy runs.
        headerHolder.unBind();
        scvSelect.release();
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    class HeaderHolder extends BaseInnerViewHolder {
        @Bind(R.id.tv_current_country)
        TextView tvCurrentCountry;
        @Bind(R.id.gv_hot_countries)
        NoScrollingGridView gvHotCountries;

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
