package com.amap.api.services.route;

/** Stand-in for AMap's BusRouteResult: never produced (only driving searches are made). */
public class BusRouteResult {
}
