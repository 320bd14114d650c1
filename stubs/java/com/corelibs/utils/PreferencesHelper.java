package com.corelibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.corelibs base library: stores values in SharedPreferences ("corelibs_preferences"),
 * Strings as they are, anything else as Gson JSON. Values saved without a key are keyed by their
 * class, lists by their element class. Every getter returns null when nothing is stored.
 */
public class PreferencesHelper {

    private static final String LIST_KEY_PREFIX = "List:";

    private static SharedPreferences preferences;
    private static final Gson gson = new Gson();

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("corelibs_preferences", Context.MODE_PRIVATE);
    }

    public static void saveData(String key, Object value) {
        String stored = value instanceof String ? (String) value : gson.toJson(value);
        preferences.edit().putString(key, stored).apply();
    }

    /** Saved under the value's class. */
    public static void saveData(Object value) {
        saveData(value.getClass().getName(), value);
    }

    /** Saved under the class of the list's (first) element; the list must not be empty. */
    public static <T> void saveData(List<T> list) {
        saveData(LIST_KEY_PREFIX + list.get(0).getClass().getName(), (Object) list);
    }

    /** The stored text as it is. */
    public static String getData(String key) {
        return preferences.getString(key, null);
    }

    public static <T> T getData(String key, Class<T> clazz) {
        String stored = getData(key);
        if (stored == null) return null;
        if (clazz == String.class) return clazz.cast(stored);
        return gson.fromJson(stored, clazz);
    }

    public static <T> T getData(Class<T> clazz) {
        return getData(clazz.getName(), clazz);
    }

    @SuppressWarnings("rawtypes")
    public static <T> List<T> getData(Class<? extends List> listClass, Class<T> itemClass) {
        return getData(LIST_KEY_PREFIX + itemClass.getName(), listClass, itemClass);
    }

    /** The stored JSON array as an ArrayList of itemClass. */
    @SuppressWarnings("rawtypes")
    public static <T> List<T> getData(String key, Class<? extends List> listClass, Class<T> itemClass) {
        String stored = getData(key);
        if (stored == null) return null;
        JsonArray array = new JsonParser().parse(stored).getAsJsonArray();
        List<T> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, itemClass));
        }
        return list;
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public static void remove(Class<?> clazz) {
        remove(clazz.getName());
    }

    public static void removeList(Class<?> itemClass) {
        remove(LIST_KEY_PREFIX + itemClass.getName());
    }
}
