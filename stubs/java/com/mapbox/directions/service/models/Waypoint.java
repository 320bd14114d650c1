package com.mapbox.directions.service.models;

/** Stand-in for Mapbox Directions' Waypoint: a point, longitude first. */
public class Waypoint {
    private final double longitude;
    private final double latitude;

    public Waypoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
