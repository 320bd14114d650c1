/*
 * Lets the user pick a continent. init binds a list whose rows show each continent's stateName and
 * calls presenter.loadData. The data comes back through renderContinents, which fills the list,
 * and renderCurrentContinent, which fills the header. A tap launches the country screen with the
 * chosen stateName and finishes this one, so backing out of the country screen does not land here.
 */
package com.bm.ttv.view.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.Continent;
import com.bm.ttv.presenter.ContinentPresenter;
import com.bm.ttv.view.interfaces.ContinentView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;

import java.util.List;

/**
 * 选择大洲. Lists the continents from the server under the saved location's continent. Tapping one
 * opens the country screen for it and closes this one; the country pick then reaches the city
 * screen through "EVENT_COUNTRY_CHANGE".
 */
public class SelectContinentActivity extends BaseActivity<ContinentView, ContinentPresenter> implements ContinentView, AdapterView.OnItemClickListener {
    private TextView tvCurrentContinent;
    private QuickAdapter<Continent> adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SelectContinentActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_continent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("选择大洲");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCurrentContinent = (TextView) findViewById(R.id.tv_current_continent);

        ListView lvContinent = (ListView) findViewById(R.id.lv_continent);
        // The row layout is borrowed from the hot-cities list. Only its tv_city text is set, to
        // the continent's stateName.
        adapter = new QuickAdapter<Continent>(this, R.layout.item_hot_cities) {
            @Override
            protected void convert(BaseAdapterHelper helper, Continent item, int position) {
                helper.setText(R.id.tv_city, item.stateName);
            }
        };
        lvContinent.setAdapter(adapter);
        lvContinent.setOnItemClickListener(this);

        // The list stays empty until the presenter answers through the render methods below.
        presenter.loadData();
    }

    @Override
    protected ContinentPresenter createPresenter() {
        return new ContinentPresenter();
    }

    @Override
    public void renderContinents(List<Continent> continents) {
        // replaceAll swaps the whole list, so a repeated answer does not duplicate rows.
        adapter.replaceAll(continents);
    }

    @Override
    public void renderCurrentContinent(LocationHelper.Location location) {
        // location is read without a null check, so it must not be null when this is called.
        tvCurrentContinent.setText(location.continent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // stateName is the name the country lookup (findCountry.htm) takes.
        Continent continent = adapter.getItem(position);
        startActivity(SelectCountryActivity.getLaunchIntent(this, continent.stateName));
        // Finishing right after startActivity removes this screen from the back stack. Back from
        // the country screen then returns to whatever opened this one.
        finish();
    }
}
