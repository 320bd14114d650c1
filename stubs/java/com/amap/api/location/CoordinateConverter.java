package com.amap.api.location;

import android.content.Context;
import android.location.Location;

/** Stand-in for AMap's location SDK: AMap's data covers the device's last fix when its place is in China. */
public class CoordinateConverter {

    public CoordinateConverter(Context context) {
    }

    public boolean isAMapDataAvailable(double lat, double lng) {
        Location fix = AMapLocationClient.last;
        return fix != null && fix.getLatitude() == lat && fix.getLongitude() == lng && fix.getExtras() != null
                && "CN".equals(fix.getExtras().getString("countryCode"));
    }
}
