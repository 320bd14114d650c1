package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's DriveStep: one straight stretch. Its members are the ones the map2d jar's
 * DrivingRouteOverlay reads (line points, and action, instruction and road for the step marker).
 */
public class DriveStep {
    private final List<LatLonPoint> polyline = new ArrayList<>();

    DriveStep(LatLonPoint from, LatLonPoint to) {
        polyline.add(from);
        polyline.add(to);
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public String getAction() {
        return "";
    }

    public String getInstruction() {
        return "直行到达终点";
    }

    public String getRoad() {
        return "";
    }
}
