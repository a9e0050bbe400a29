/*
 * Thin wrappers over android.util.Log that prefix every tag with a fixed string and log only while
 * debug is set.
 */
package com.zaltatro.efile.match.utils;

import android.util.Log;

public class LogUtils {
    /**
     * A compile-time constant true, so every call currently logs.
     */
    private static final boolean debug = true;// 根据开关值决定是否 log
    /**
     * Prepended to each caller's tag, so tag "A" is logged as "kooora--A".
     */
    private static final String TAG = "kooora--";

    public static void d(String tag,String msg) {
        if (debug) { // 如果是true的话，同时进行log的记录
            Log.d(TAG+tag, msg);
        }
    }

    public static void e(String tag,String msg) {
        if (debug) { // 如果是true的话，同时进行log的记录
            Log.e(TAG+tag, msg);
        }
    }

    public static void i(String tag,String msg) {
        if (debug) { // 如果是true的话，同时进行log的记录
            Log.i(TAG+tag, msg);
        }
    }

    public static void v(String tag,String msg) {
        if (debug) { // 如果是true的话，同时进行log的记录
            Log.v(TAG+tag, msg);
        }
    }

    public static void w(String tag,String msg) {
        if (debug) { // 如果是true的话，同时进行log的记录
            Log.w(TAG+tag, msg);
        }
    }
}
