/*
 * Reads and writes the sport screens' settings in a private preferences file of their own,
 * separate from the app's main preferences.
 */
package com.zaltatro.efile.match.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The sport screens' own settings: the date of the schedule and the chosen sport.
 */
public class MySpf {
    private static final String NAME = "match_spf";

    private static SharedPreferences spf(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk in the background, but a read right after still sees the new value from
     * the in-memory copy.
     */
    public static void setDate(Context context, String date) {
        spf(context).edit().putString("date", date).apply();
    }

    /** The index of the chosen sport in DataFactory.mSportList; 0 (all sports) by default. */
    public static int getSportIndex(Context context) {
        return spf(context).getInt("sport_index", 0);
    }
}
