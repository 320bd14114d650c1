package com.mapbox.mapboxsdk.camera;

/** Stand-in for Mapbox's CameraUpdateFactory. */
public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
