/*
 * Every method checks BuildConfig.DEBUG first, so release builds write nothing.
 */
package com.zaltatro.efile.utils;

import android.util.Log;

import com.zaltatro.efile.BuildConfig;

/**
 * The app's log calls; they write only in debug builds.
 */
public class LogsOut {

    public static void v(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            // String.valueOf writes a null message as the text "null".
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
