package com.amap.api.services.route;

/** Stand-in for AMap's WalkRouteResult: never produced (only driving searches are made). */
public class WalkRouteResult {
}
