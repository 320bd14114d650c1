/*
 * Shows attractions around a given attraction as labelled markers on an AMap map, plus a marker
 * for the user's current position. init sets up the map and asks NearbyPresenter for nearby
 * attractions and a location fix. The presenter answers through renderNearbyAttractions and
 * renderNewLocation. Tapping an attraction marker opens its details screen, using the Attraction
 * stored on that marker. The map view's lifecycle is forwarded from the activity's own callbacks.
 */
package com.bm.ttv.view.attraction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bm.ttv.R;
import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.presenter.NearbyPresenter;
import com.bm.ttv.view.interfaces.NearbyView;
import com.bm.ttv.view.main.AttractionsDetailsActivity;
import com.corelibs.base.BaseActivity;

import java.util.List;

public class NearbyAttractionActivity extends BaseActivity<NearbyView, NearbyPresenter>
        implements NearbyView, AMap.OnMarkerClickListener {

    private static final String EXTRA_ATTRACTION = "EXTRA_ATTRACTION";

    @Bind(R.id.mp_nearbymap)
    MapView mpMap;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private AMap aMap;
    private Marker myLocationMarker;
    /**
     * True until the first location fix arrives; only that fix recenters the camera, so later
     * updates don't pull the view away from where the user has panned.
     */
    private boolean first = true;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_nearbyattraction;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.nearby_resort);
        // initMap has to run first: it assigns aMap, which initCamera and the render callbacks
        // use.
        initMap(savedInstanceState);
        initNearbyData();
        initCamera();
        presenter.locate();
    }

    @Override
    protected NearbyPresenter createPresenter() {
        return new NearbyPresenter();
    }

    public static Intent getLaunchIntent(Context context, Attraction attraction) {
        Intent intent = new Intent(context, NearbyAttractionActivity.class);
        intent.putExtra(EXTRA_ATTRACTION, attraction);
        return intent;
    }

    /**
     * 初始化周边景点数据
     */
    private void initNearbyData() {
        // Without the extra no request is made, and the map shows only the user's location.
        Attraction currentAttraction = getIntent().getParcelableExtra(EXTRA_ATTRACTION);
        if (currentAttraction != null) {
            presenter.getNearbyAttractions(currentAttraction);
        }
    }

    private void initMap(Bundle savedInstanceState) {
        mpMap.onCreate(savedInstanceState);
        aMap = mpMap.getMap();
        aMap.setOnMarkerClickListener(this);
    }

    private void initCamera() {
        // Zoom level 15 is applied even when no located position is available; the camera is then
        // centered only later, by the first call to renderNewLocation.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        LocationHelper.Location current = LocationHelper.getLocatedLocation();
        if (current == null) return;

        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(current.lat, current.lng)));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Attraction att = (Attraction) marker.getObject();
        // the own-location marker carries no attraction
        if (att == null) return false;
        startActivity(AttractionsDetailsActivity.getLaunchIntent(this, att.id, att.distance, false));
        // Returning false leaves the click unconsumed, so the map's own marker handling still runs
        // after the details screen is started.
        return false;
    }

    /**
     * 绘制周边景点
     */
    @Override
    public void renderNearbyAttractions(List<Attraction> attractions) {
        // Each marker gets a lower zIndex than the one before, so earlier list entries draw on top
        // where labels overlap: the first gets 999, the second 998, and so on.
        int zIndex = 999;
        for (Attraction attraction : attractions) {
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(attraction.latitude, attraction.longitude))
                    .zIndex(zIndex)
                    .icon(BitmapDescriptorFactory.fromView(getViewWithText(attraction.name, attraction.color))));
            zIndex--;
            // The stored Attraction is what onMarkerClick reads back to open the details screen.
            marker.setObject(attraction);
        }
    }

    @Override
    public void renderNewLocation(double lat, double lng) {
        if (first) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
            first = false;
        }

        // Removing the old marker first keeps exactly one own-location marker on the map.
        if (myLocationMarker != null) myLocationMarker.remove();
        myLocationMarker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.my_location_stale)));
    }

    private View getViewWithText(String text, int colorType) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_marker, null);
        TextView markerTitle = (TextView) view.findViewById(R.id.text);
        ImageView marker = (ImageView) view.findViewById(R.id.marker);

        // colorType values 1 to 5 pick marker1 to marker5; any other value, such as 0, keeps the
        // marker5 default.
        int markerRes = R.mipmap.marker5;
        switch (colorType) {
            case 1:
                markerRes = R.mipmap.marker1;
                break;
            case 2:
                markerRes = R.mipmap.marker2;
                break;
            case 3:
                markerRes = R.mipmap.marker3;
                break;
            case 4:
                markerRes = R.mipmap.marker4;
                break;
            case 5:
                markerRes = R.mipmap.marker5;
                break;
        }

        markerTitle.setText(text);
        marker.setImageResource(markerRes);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs each of these activity callbacks forwarded to it.
        mpMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mpMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mpMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mpMap.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

}
