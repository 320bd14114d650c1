package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for Mapbox's IconFactory: makes marker icons from bitmaps. */
public class IconFactory {
    private static final IconFactory instance = new IconFactory();

    public static IconFactory getInstance(Context context) {
        return instance;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        return new Icon(bitmap);
    }
}
