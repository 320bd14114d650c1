/*
 * Draws a driving route from the user's saved location to the attraction passed in the launch
 * intent. When both points are in China, the AMap view is shown and RouteSearch computes the
 * route, which arrives in onDriveRouteSearched. Otherwise the Mapbox view is shown, and a Mapbox
 * Directions request is answered in a Retrofit callback that calls renderMapBoxResult. A loading
 * indicator is shown before either request and hidden in each success or failure callback. Both
 * map views receive the lifecycle calls whichever is visible, and onDestroy clears mapbox so a
 * late Mapbox response is not rendered.
 */
package com.bm.ttv.view.attraction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bm.ttv.R;
import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.Attraction;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.mapbox.directions.MapboxDirections;
import com.mapbox.directions.service.models.DirectionsResponse;
import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.Waypoint;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.views.MapView;

import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

public class ToAttractionActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    private static final String EXTRA_ATTRACTION = "extra_attraction";

    @Bind(R.id.mp_map)
    com.amap.api.maps2d.MapView mpMap;
    @Bind(R.id.mapView)
    MapView mapbox;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private AMap aMap;
    private RouteSearch routeSearch;
    /**
     * Read from the intent in init; null when the extra is missing, in which case no map is set
     * up.
     */
    private Attraction attraction;
    /**
     * The saved user location, used as the route origin and the initial camera center on both
     * maps.
     */
    private LocationHelper.Location location;
    private MapboxDirections client;

    // 提供一个静态启动方法，外面想启动这个Activity的时候就调用这个方法
    public static Intent getLaunchIntent(Context context, Attraction attraction) {
        Intent intent = new Intent(context, ToAttractionActivity.class);
        intent.putExtra(EXTRA_ATTRACTION, attraction);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen talks to the routing services directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_toscenicspot;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        tvTitle.setText("到这里去");
        attraction = getIntent().getParcelableExtra(EXTRA_ATTRACTION);
        location = LocationHelper.getSavedLocation();
        if (attraction != null) {
            showLoading();
            // AMap is chosen only when both the origin and the destination are in China; if either
            // is outside, the Mapbox path is used.
            if (LocationHelper.isInChina(this, location.lat, location.lng)
                    && LocationHelper.isInChina(this, attraction.latitude, attraction.longitude)) {
                initAMap(savedInstanceState);
            } else {
                initMapBox(savedInstanceState);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    private void initAMap(Bundle savedInstanceState) {
        // Only the chosen map is visible; the other stays hidden.
        mpMap.setVisibility(View.VISIBLE);
        mapbox.setVisibility(View.GONE);
        mpMap.onCreate(savedInstanceState);
        aMap = mpMap.getMap();
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // The search runs asynchronously and its result arrives in onDriveRouteSearched; meanwhile
        // the camera is centered on the user right away.
        searchRouteResult(new LatLonPoint(location.lat, location.lng), new LatLonPoint(attraction.latitude, attraction.longitude));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.lat, location.lng)));
    }

    private void initMapBox(Bundle savedInstanceState) {
        mpMap.setVisibility(View.GONE);
        mapbox.setVisibility(View.VISIBLE);
        mapbox.onCreate(savedInstanceState);
        mapbox.setStyleUrl("mapbox://styles/mapbox/streets-v8");

        // Origin at the saved user location
        Waypoint origin = new Waypoint(location.lng, location.lat);
        // Destination
        Waypoint destination = new Waypoint(attraction.longitude, attraction.latitude);

        // Setup the MapboxDirections client
        client = new MapboxDirections.Builder()
                .setAccessToken(getString(R.string.accessToken))
                .setOrigin(origin)
                .setDestination(destination)
                .setProfile("mapbox.driving")
                .build();

        // The waypoints above take longitude before latitude. The request is queued
        // asynchronously, and both the response and failure callbacks hide the loading indicator.
        client.enqueue(new retrofit.Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Response<DirectionsResponse> response, Retrofit retrofit) {
                hideLoading();
                // onDestroy sets mapbox to null, so a response arriving after the activity is
                // destroyed is dropped instead of being drawn on a destroyed view.
                if (mapbox != null) {
                    renderMapBoxResult(response);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                hideLoading();
                showToast(R.string.route_error);
            }
        });

        // Starts centered on the user at zoom 11 while the route loads.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new com.mapbox.mapboxsdk.geometry.LatLng(location.lat, location.lng))
                .zoom(11f)
                .build();
        mapbox.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private void renderMapBoxResult(Response<DirectionsResponse> response) {
        // An error status (such as a bad token or the rate limit) carries no body: the route-error
        // toast, as for a failed request.
        if (!response.isSuccess()) {
            showToast(R.string.route_error);
            return;
        }
        // A successful reply with a null or empty route list shows the no-result toast instead.
        if (response.body().getRoutes() == null || response.body().getRoutes().size() <= 0) {
            showToast(R.string.no_result);
            return;
        }

        // Only the first route is drawn; its geometry waypoints become the polyline's points in
        // the same order.
        DirectionsRoute currentRoute = response.body().getRoutes().get(0);
        List<Waypoint> waypointList = currentRoute.getGeometry().getWaypoints();

        // Convert List<Waypoint> into LatLng[]
        com.mapbox.mapboxsdk.geometry.LatLng[] point = new com.mapbox.mapboxsdk.geometry.LatLng[waypointList.size()];
        for (int i = 0; i < waypointList.size(); i++) {
            point[i] = new com.mapbox.mapboxsdk.geometry.LatLng(waypointList.get(i).getLatitude(), waypointList.get(i).getLongitude());
        }

        // The line uses the same blue as the marker titles from getMakerBitmapWithTitle.
        mapbox.addPolyline(new PolylineOptions()
                .color(Color.parseColor("#3887be"))
                .add(point)
                .width(5));

        // Add start and end marker
        IconFactory factory = IconFactory.getInstance(this);
        // The start and end markers sit at the saved location and at the attraction's coordinates,
        // not at the route's first and last points; the start carries a fixed title and the end
        // carries the attraction's name.
        mapbox.addMarker(new MarkerOptions()
                .position(new com.mapbox.mapboxsdk.geometry.LatLng(location.lat, location.lng))
                .icon(factory.fromBitmap(getMakerBitmapWithTitle("起点"))));
        mapbox.addMarker(new MarkerOptions()
                .position(new com.mapbox.mapboxsdk.geometry.LatLng(attraction.latitude, attraction.longitude))
                .icon(factory.fromBitmap(getMakerBitmapWithTitle(attraction.name))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mpMap.onResume();
        mapbox.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mpMap.onPause();
        mapbox.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the Mapbox view receives start and stop here.
        mapbox.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapbox.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mpMap.onSaveInstanceState(outState);
        mapbox.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mpMap.onDestroy();
        mapbox.onDestroy();
        // Nulling the field after destroying the view is what the response callback's null check
        // relies on.
        mapbox = null;
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // Asks for a driving route with mode 0 and leaves the remaining optional arguments null or
        // empty; the answer comes back in onDriveRouteSearched.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Only drive queries are issued, so the walk and bus callbacks do nothing.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        hideLoading();
        // A code of 0 is handled as success; any other code shows the route-error toast, and a
        // success without paths shows the no-result toast.
        if (rCode == 0) {
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                final DrivePath drivePath = result.getPaths().get(0);
                aMap.clear();// 清理地图上的所有覆盖物
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                        this, aMap, drivePath,
                        result.getStartPos(),
                        result.getTargetPos());
                // The overlay draws the first path between the result's start and target
                // positions; zoomToSpan then fits the camera around the route.
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
            } else {
                showToast(R.string.no_result);
            }
        } else {
            showToast(R.string.route_error);
        }
    }

    /**
     * 获取景点显示Bitmap
     */
    private Bitmap getMakerBitmapWithTitle(String title) {
        Paint p = new Paint();
        p.setDither(true);
        p.setFilterBitmap(true);

        float textSize = getResources().getDimension(R.dimen.maker_text_size);
        // 景点名字
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#3887be"));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // 景点名字描边
        Paint textStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textStrokePaint.setStyle(Paint.Style.STROKE);
        textStrokePaint.setTextSize(textSize);
        textStrokePaint.setColor(Color.WHITE);
        textStrokePaint.setStrokeWidth(4);

        // 名字宽度
        int textWidth = (int) textPaint.measureText(title);

        // 默认Marker
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_marker);
        // The bitmap is as wide as the wider of the title and the icon, and as tall as the icon;
        // the narrower one is centered. For example, a 120px title over a 40px icon gives a 120px
        // bitmap with the icon at x=40 and the text at x=0. A 20px title over a 60px icon gives a
        // 60px bitmap with the text at x=20.
        Bitmap bm = Bitmap.createBitmap(Math.max(textWidth, bitmap.getWidth()), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.drawBitmap(bitmap, Math.max(0, (textWidth - bitmap.getWidth()) / 2), 0, p);
        // The white stroke is drawn first and the fill on top, which outlines the text; its
        // baseline sits at half the icon height.
        canvas.drawText(title, Math.max(0, (bitmap.getWidth() - textWidth) / 2), bitmap.getHeight() / 2, textStrokePaint);
        canvas.drawText(title, Math.max(0, (bitmap.getWidth() - textWidth) / 2), bitmap.getHeight() / 2, textPaint);
        return bm;
    }
}
