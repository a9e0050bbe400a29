/*
 * Lazily keeps one reader over the same preference file that MySharedPreferences uses.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored account settings that the play records are keyed by.
 */
public class Settings {

    private static Settings mSettings;
    private final SharedPreferences mLast;

    private Settings(Context context) {
        // Keeps the application Context rather than the caller's, because the singleton lives as
        // long as the process.
        mLast = context.getApplicationContext().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context is used; the Context passed in later calls is ignored.
     */
    public static synchronized Settings getInstance(Context context) {
        if (mSettings == null) {
            mSettings = new Settings(context);
        }
        return mSettings;
    }

    /**
     * The activation code of this device ("" when none is stored).
     */
    public String getActiveCode() {
        // Reads the key "activeCode_eidt" exactly as spelled; writers must use the same spelling.
        return mLast.getString("activeCode_eidt", "");
    }
}
