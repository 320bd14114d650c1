package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's 2D map controller: the camera (centre and zoom), the markers and the lines
 * its MapView shows.
 */
public class AMap {
    final List<Marker> markers = new ArrayList<>();
    final List<PolylineOptions> polylines = new ArrayList<>();
    /** AMap opens on Beijing at zoom 10. */
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10;
    private final MapView view;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
        view.update();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.update();
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.update();
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.update();
    }

    /** Called by Marker.remove(). */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        view.update();
    }

    /** Called by a route overlay when it takes its line off. */
    public void removePolyline(PolylineOptions options) {
        polylines.remove(options);
        view.update();
    }

    void click(Marker marker) {
        if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
