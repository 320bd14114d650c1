package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map2d overlay that draws a drive path: the path's steps as one line, a start
 * and an end marker (labelled 起点 and 终点), and a camera that fits the whole path.
 */
public class DrivingRouteOverlay {
    private final Context context;
    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();
    private final LatLonPoint start;
    private final LatLonPoint end;
    private PolylineOptions line;
    private final List<Marker> markers = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.map = map;
        this.start = start;
        this.end = end;
        points.add(latLng(start));
        for (DriveStep step : path.getSteps()) for (LatLonPoint p : step.getPolyline()) points.add(latLng(p));
        points.add(latLng(end));
    }

    public void addToMap() {
        line = new PolylineOptions().add(points.toArray(new LatLng[0])).color(Color.parseColor("#537edc")).width(18);
        map.addPolyline(line);
        markers.add(map.addMarker(new MarkerOptions().position(latLng(start)).icon(BitmapDescriptorFactory.fromView(label("起点", 0xff2e7d32)))));
        markers.add(map.addMarker(new MarkerOptions().position(latLng(end)).icon(BitmapDescriptorFactory.fromView(label("终点", 0xffc62828)))));
    }

    public void removeFromMap() {
        if (line != null) map.removePolyline(line);
        for (Marker marker : markers) marker.remove();
        markers.clear();
    }

    /** Centres the camera on the path, at the largest zoom that still holds all of it. */
    public void zoomToSpan() {
        // AMap's overlay fits the camera to the path's bounds. This stub estimates a zoom instead:
        // floor(log2(180 / span)), kept within 3..17, where span is the larger of the latitude and
        // longitude extents in degrees. A span of 0.5 gives log2(360) ≈ 8.49, so zoom 8, and a
        // single point (span 0) gives 17.
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : points) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        double span = Math.max(maxLat - minLat, maxLng - minLng);
        float zoom = span <= 0 ? 17 : (float) Math.max(3, Math.min(17, Math.floor(Math.log(180 / span) / Math.log(2))));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2), zoom));
    }

    private View label(String text, int color) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(color);
        label.setPadding(8, 4, 8, 4);
        return label;
    }

    private static LatLng latLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
