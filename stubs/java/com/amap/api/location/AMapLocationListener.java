package com.amap.api.location;

/** Stand-in for AMap's location SDK: receives each located position. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
