package com.mapbox.directions.service.models;

import java.util.List;

/** Stand-in for Mapbox Directions' DirectionsRoute: one route and its line. */
public class DirectionsRoute {
    private final RouteGeometry geometry;

    public DirectionsRoute(List<Waypoint> points) {
        this.geometry = new RouteGeometry(points);
    }

    public RouteGeometry getGeometry() {
        return geometry;
    }
}
