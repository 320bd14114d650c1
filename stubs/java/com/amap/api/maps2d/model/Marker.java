package com.amap.api.maps2d.model;

import com.amap.api.maps2d.AMap;

/** Stand-in for AMap's Marker: one marker on a map, with the object the app attached to it. */
public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private Object object;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
