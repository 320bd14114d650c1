package com.bm.ttv.constant;

/**
 * App-wide values.
 */
public class Constant {
    /** Link that shares of the app carry; MainPresenter sets it from the server. */
    public static String SHARE_URL;
}
