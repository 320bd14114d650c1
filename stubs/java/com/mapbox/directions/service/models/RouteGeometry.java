package com.mapbox.directions.service.models;

import java.util.List;

/** Stand-in for the geometry of a Mapbox Directions route: its points in order. */
public class RouteGeometry {
    private final List<Waypoint> waypoints;

    RouteGeometry(List<Waypoint> waypoints) {
        this.waypoints = waypoints;
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }
}
