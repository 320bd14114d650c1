/*
 * Holds the app's custom permission name as a string constant.
 */
package com.bm.ttv;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.bm.ttv.permission.JPUSH_MESSAGE";
    }
}
