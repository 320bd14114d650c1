package com.corelibs.utils;

import android.content.Context;

/**
 * Stand-in for the com.corelibs base library: dp to pixel conversion.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
