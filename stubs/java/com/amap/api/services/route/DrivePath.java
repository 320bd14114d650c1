package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's DrivePath: a path of steps. The map2d jar's DrivingRouteOverlay draws it
 * through getSteps().
 */
public class DrivePath {
    private final List<DriveStep> steps = new ArrayList<>();

    DrivePath(LatLonPoint from, LatLonPoint to) {
        steps.add(new DriveStep(from, to));
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
