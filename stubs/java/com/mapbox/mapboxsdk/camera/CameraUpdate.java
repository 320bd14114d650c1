package com.mapbox.mapboxsdk.camera;

/** Stand-in for Mapbox's CameraUpdate: the camera position to move to. */
public class CameraUpdate {
    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }
}
