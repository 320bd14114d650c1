package com.bm.ttv.utils;

/**
 * ShareSDK demo page of user-edited share fields. The app has no such page, so every field keeps
 * the value the caller gives.
 */
public class CustomShareFieldsPage {

    public static String getString(String key, String def) {
        return def;
    }
}
