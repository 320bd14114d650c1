package com.corelibs.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for the com.corelibs base library: shows toasts with the application context, on the
 * main thread whatever thread calls.
 */
public class ToastMgr {

    private static Context context;

    public static void init(Context context) {
        ToastMgr.context = context.getApplicationContext();
    }

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(final String message, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, duration).show();
                }
            });
        }
    }
}
