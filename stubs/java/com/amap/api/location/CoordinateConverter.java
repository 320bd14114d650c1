package com.amap.api.location;

import android.content.Context;
import android.location.Location;

/**
 * Stand-in for AMap's location SDK: AMap's data covers a point inside China's outline (a coarse
 * polygon of its borders and coast), and the device's last fix when its place is in China.
 */
public class CoordinateConverter {
    /** China's outline, longitude and latitude pairs, clockwise from the north-east. */
    private static final double[] CHINA = {
            135.0, 48.4, 131.0, 44.9, 130.6, 42.4, 124.3, 39.9, 121.5, 38.8, 122.7, 37.4, 120.3, 36.0,
            121.9, 31.7, 121.9, 29.0, 119.6, 25.4, 117.4, 23.5, 113.5, 22.0, 111.2, 19.5, 110.0, 18.1,
            108.6, 18.5, 108.0, 21.5, 105.3, 23.3, 101.7, 21.2, 98.7, 24.1, 97.3, 28.3, 92.0, 27.8,
            88.9, 27.3, 81.0, 30.2, 78.0, 35.5, 73.6, 39.4, 80.3, 42.1, 85.0, 47.0, 87.0, 49.1,
            91.0, 46.0, 96.0, 42.8, 105.0, 41.6, 111.9, 43.7, 119.9, 46.7, 115.5, 47.9, 121.0, 53.3,
            123.5, 53.5, 130.6, 48.9};

    public CoordinateConverter(Context context) {
    }

    public boolean isAMapDataAvailable(double lat, double lng) {
        Location fix = AMapLocationClient.last;
        if (fix != null && fix.getLatitude() == lat && fix.getLongitude() == lng && fix.getExtras() != null
                && "CN".equals(fix.getExtras().getString("countryCode"))) return true;
        boolean inside = false;
        for (int i = 0, j = CHINA.length - 2; i < CHINA.length; j = i, i += 2) {
            if ((CHINA[i + 1] > lat) != (CHINA[j + 1] > lat)
                    && lng < (CHINA[j] - CHINA[i]) * (lat - CHINA[i + 1]) / (CHINA[j + 1] - CHINA[i + 1]) + CHINA[i]) inside = !inside;
        }
        return inside;
    }
}
