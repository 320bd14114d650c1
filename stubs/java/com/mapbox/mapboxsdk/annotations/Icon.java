package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

/** Stand-in for Mapbox's Icon: a marker image. */
public class Icon {
    private final Bitmap bitmap;

    Icon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
