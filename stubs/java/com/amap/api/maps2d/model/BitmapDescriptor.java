package com.amap.api.maps2d.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Stand-in for AMap's BitmapDescriptor: a marker's icon, kept as the view or image it came from. */
public class BitmapDescriptor {
    private final View view;
    private final int resId;

    BitmapDescriptor(View view, int resId) {
        this.view = view;
        this.resId = resId;
    }

    /** The icon as a view to show on the map. */
    public View getView(Context context) {
        if (view == null) {
            ImageView image = new ImageView(context);
            if (resId != 0) image.setImageResource(resId);
            else image.setImageDrawable(new android.graphics.drawable.ColorDrawable(0xffe53935));
            image.setMinimumWidth(24);
            image.setMinimumHeight(24);
            return image;
        }
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }
}
