package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client, which needs AMap's servers: it reports the device's own
 * position (LocationManager's last fix, GPS then network) with the place a run names in the fix's
 * extras ("city", "country", "countryCode"). No fix gives errorCode 12 (no permission or no position).
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.onceLocation) started = false;
            else handler.postDelayed(this, option.interval);
            if (listener != null) listener.onLocationChanged(current(context));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    static AMapLocation current(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException ignored) {
        }
        if (fix == null) return new AMapLocation(null, 12, null, null);
        Bundle place = fix.getExtras() == null ? new Bundle() : fix.getExtras();
        last = fix;
        return new AMapLocation(fix, 0, place.getString("city", ""), place.getString("country", ""));
    }

    /** The device's last fix that was reported, with its place. */
    static Location last;

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }
    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void startAssistantLocation() {
    }

    public boolean isStarted() { return started; }

    public void onDestroy() { stopLocation(); }
}
