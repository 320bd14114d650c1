package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for AMap's 2D MapView (a map renderer; the served map2d jar needs AMap's servers for
 * its key and its tiles): no tiles are loaded. It shows each marker its AMap holds as a child view
 * (the marker's icon, higher z-index on top) placed by Web Mercator around the camera centre
 * (256 dp tiles), draws the lines over a flat land colour, and a tap on a marker calls the map's
 * marker click listener.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final List<Marker> shown = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    public AMap getMap() {
        return map;
    }

    /** Shows the map's markers again, after any change to them or to the camera. */
    void update() {
        removeAllViews();
        shown.clear();
        shown.addAll(map.markers);
        Collections.sort(shown, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getOptions().getZIndex(), b.getOptions().getZIndex());
            }
        });
        for (final Marker marker : shown) {
            View icon = marker.getOptions().getIcon().getView(getContext());
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.click(marker);
                }
            });
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount() && i < shown.size(); i++) {
            View icon = getChildAt(i);
            PointF p = toScreen(shown.get(i).getPosition());
            int x = Math.round(p.x - icon.getMeasuredWidth() / 2f), y = Math.round(p.y - icon.getMeasuredHeight());
            icon.layout(x, y, x + icon.getMeasuredWidth(), y + icon.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xfff2efe9);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (PolylineOptions line : map.polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            PointF last = null;
            for (LatLng point : line.getPoints()) {
                PointF p = toScreen(point);
                if (last != null) canvas.drawLine(last.x, last.y, p.x, p.y, paint);
                last = p;
            }
        }
    }

    private PointF toScreen(LatLng point) {
        double size = 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.zoom);
        return new PointF((float) ((worldX(point) - worldX(map.target)) * size + getWidth() / 2f),
                (float) ((worldY(point) - worldY(map.target)) * size + getHeight() / 2f));
    }

    static double worldX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    static double worldY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
