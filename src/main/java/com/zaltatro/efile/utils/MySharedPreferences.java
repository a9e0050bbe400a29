/*
 * Opens the one private preference file on every call and reads or writes a single key. Every save
 * uses apply, which updates the in-memory values at once and writes to disk in the background.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store, "elinksmart_preferences": settings screens write some of its keys
 * directly ("showadult", "open_live_p2p", "open_vod_p2p") and the screens read them through here,
 * and the other way round. The Sec forms read and write the same plain values, so either form
 * reads what the other wrote.
 */
public class MySharedPreferences {

    private static final String NAME = "elinksmart_preferences";

    /**
     * getSharedPreferences returns the same cached instance for a given name, so opening it on
     * every call is cheap.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply reports no failure. A read straight after still sees the new value, because the
        // in-memory map is updated immediately.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntValue(Context context, String key, int defValue) {
        // Reading a key that was stored as another type throws ClassCastException.
        return sp(context).getInt(key, defValue);
    }

    public static void saveIntValue(Context context, String key, int value) {
        // The same key written with a different type replaces the old value and its type.
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLongValue(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void saveLongValue(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static String getStringSec(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static void saveStringSec(Context context, String key, String value) {
        saveString(context, key, value);
    }

    public static void saveStringSec2(Context context, String key, String value) {
        saveString(context, key, value);
    }

    public static void clearAllDate(Context context) {
        // Removes every key in the file, including the ones the settings screens wrote directly.
        sp(context).edit().clear().apply();
    }
}
