/*
 * Reads and writes one string, the last directory, in the app's default shared preferences; every
 * instance wraps the same store, so all of them see the same value.
 */
package com.zaltatro.efile.controls.ijk;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Player-side settings kept in the default shared preferences; here only the folder the file
 * browser was last in.
 */
public class Settings {
    private static final String KEY_LAST_DIRECTORY = "last_directory";
    private final SharedPreferences mSharedPreferences;

    public Settings(Context context) {
        // The application context is kept, so the wrapper never holds on to an activity passed in.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public String getLastDirectory() {
        // Falls back to the root path "/" when nothing has been stored yet.
        return mSharedPreferences.getString(KEY_LAST_DIRECTORY, "/");
    }

    public void setLastDirectory(String path) {
        // apply writes to disk in the background but updates memory at once, so a following
        // getLastDirectory already returns the new path.
        mSharedPreferences.edit().putString(KEY_LAST_DIRECTORY, path).apply();
    }
}
