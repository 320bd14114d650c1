package com.amap.api.maps2d.model;

import android.view.View;

/** Stand-in for AMap's BitmapDescriptorFactory. */
public class BitmapDescriptorFactory {
    /**
     * Keeps the live view itself, where AMap draws the view into a bitmap.
     */
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view, 0);
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(null, resId);
    }

    /** A plain red pin. */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null, 0);
    }
}
