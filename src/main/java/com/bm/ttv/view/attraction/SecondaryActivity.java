/*
 * Shows the spots inside one scenic area. The launch intent carries the area as a parcelable
 * Attraction, and init reads it for the title and for a fallback position, then asks the presenter
 * for the spots. The list arrives through renderTwoAttractions, which swaps the adapter's rows.
 * Each row is drawn by the nearby-resort row code but opens the spot's detail with its distance
 * and a true flag.
 */
package com.bm.ttv.view.attraction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.adapter.NearbyResortAdapter;
import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.presenter.SecondaryPresenter;
import com.bm.ttv.view.interfaces.SecondaryView;
import com.bm.ttv.view.main.AttractionsDetailsActivity;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.adapter.BaseAdapterHelper;

import java.util.List;

/**
 * 二级景点. Lists the spots inside the scenic area passed at launch; a row opens the spot's detail
 * in its secondary form.
 */
public class SecondaryActivity extends BaseActivity<SecondaryView, SecondaryPresenter> implements SecondaryView {
    private static final String EXTRA_ATTRACTION = "EXTRA_ATTRACTION";

    private SecondaryAdapter adapter;

    public static Intent getLaunchIntent(Context context, Attraction attraction) {
        Intent intent = new Intent(context, SecondaryActivity.class);
        intent.putExtra(EXTRA_ATTRACTION, attraction);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_secondary;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The area must be in the intent: its name, id and coordinates are read below with no null
        // check, so the screen needs to be started through getLaunchIntent.
        Attraction attraction = getIntent().getParcelableExtra(EXTRA_ATTRACTION);
        ((TextView) findViewById(R.id.tv_title)).setText(attraction.name);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView rvAttraction = (RecyclerView) findViewById(R.id.rv_attraction);
        rvAttraction.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SecondaryAdapter(this);
        rvAttraction.setAdapter(adapter);

        // Distances are measured from the user's saved location, or from the scenic area itself
        // when none is saved.
        LocationHelper.Location location = LocationHelper.getSavedLocation();
        double lat = location == null ? attraction.latitude : location.lat;
        double lng = location == null ? attraction.longitude : location.lng;
        // Example: with no saved location and an area at (30.5, 114.3), those same coordinates are
        // sent along with the area id. The list stays empty until an answer reaches
        // renderTwoAttractions.
        presenter.findTwoAttractions(attraction.id, lat, lng);
    }

    @Override
    protected SecondaryPresenter createPresenter() {
        return new SecondaryPresenter();
    }

    @Override
    public void renderTwoAttractions(List<Attraction> attractions) {
        // replaceAll drops the previous rows, so a second answer replaces the first instead of
        // being appended to it.
        adapter.replaceAll(attractions);
    }

    /**
     * The nearby-spot row, whose click opens the detail marked as a secondary spot.
     */
    private static class SecondaryAdapter extends NearbyResortAdapter {
        SecondaryAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final Attraction item, int position) {
            // super.convert fills the row's views first. Only the click is set here, so the row
            // looks as it does in the nearby list.
            super.convert(helper, item, position);
            helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // item is captured at each bind, so a recycled row opens the spot it was last
                    // bound to. The true argument is what marks the detail as a secondary spot.
                    context.startActivity(AttractionsDetailsActivity.getLaunchIntent(context, item.id, item.distance, true));
                }
            });
        }
    }
}
