package com.mapbox.directions.service.models;

import java.util.List;

/** Stand-in for Mapbox Directions' DirectionsResponse: the routes found. */
public class DirectionsResponse {
    private final List<DirectionsRoute> routes;

    public DirectionsResponse(List<DirectionsRoute> routes) {
        this.routes = routes;
    }

    public List<DirectionsRoute> getRoutes() {
        return routes;
    }
}
