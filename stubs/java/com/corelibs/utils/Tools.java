package com.corelibs.utils;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Stand-in for the com.corelibs base library: small helpers (dp conversion, e-mail check).
 */
public class Tools {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static int dip2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static boolean validateEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
