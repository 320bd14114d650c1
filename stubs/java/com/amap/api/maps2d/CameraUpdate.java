package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

/** Stand-in for AMap's CameraUpdate: a new centre, a new zoom, or both. */
public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
