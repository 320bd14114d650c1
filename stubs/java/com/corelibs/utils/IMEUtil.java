package com.corelibs.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for the com.corelibs base library: soft keyboard helper.
 */
public class IMEUtil {

    /** Hides the soft keyboard shown for the view's window. */
    public static void closeIME(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
