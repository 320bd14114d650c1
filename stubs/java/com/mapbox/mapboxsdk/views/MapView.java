package com.mapbox.mapboxsdk.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox GL MapView (a map renderer): no tiles and no style are loaded. It
 * keeps the markers, lines and camera given, and draws a flat land colour with the lines and
 * marker icons placed by Web Mercator around the camera centre (512 dp tiles, as Mapbox GL).
 */
public class MapView extends View {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraPosition camera;
    private String styleUrl;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These lifecycle methods do nothing here, while Mapbox's MapView needs them called from the
     * activity to start, pause and free its renderer.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void setStyleUrl(String styleUrl) {
        this.styleUrl = styleUrl;
    }

    /**
     * Returns nothing here, while Mapbox's addMarker returns the Marker it adds; markers and lines
     * added here cannot be removed.
     */
    public void addMarker(MarkerOptions markerOptions) {
        markers.add(markerOptions);
        invalidate();
    }

    public void addPolyline(PolylineOptions polylineOptions) {
        polylines.add(polylineOptions);
        invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.getCameraPosition();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xffeae6e0);
        if (camera == null || camera.target == null) return;
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (PolylineOptions line : polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth() * density);
            PointF last = null;
            for (LatLng point : line.getPoints()) {
                PointF p = toScreen(point, density);
                if (last != null) canvas.drawLine(last.x, last.y, p.x, p.y, paint);
                last = p;
            }
        }
        for (MarkerOptions marker : markers) {
            // A marker with no icon is not drawn here, while Mapbox shows its default marker
            // image.
            if (marker.getPosition() == null || marker.getIcon() == null) continue;
            Bitmap icon = marker.getIcon().getBitmap();
            PointF p = toScreen(marker.getPosition(), density);
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
        }
    }

    private PointF toScreen(LatLng point, float density) {
        double size = 512 * density * Math.pow(2, camera.zoom);
        return new PointF((float) ((worldX(point) - worldX(camera.target)) * size + getWidth() / 2f),
                (float) ((worldY(point) - worldY(camera.target)) * size + getHeight() / 2f));
    }

    private static double worldX(LatLng p) {
        return (p.getLongitude() + 180) / 360;
    }

    private static double worldY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.getLatitude()));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
