/*
 * Keeps subscribed matches in a one-table SQLite database. add stores the match id together with
 * the whole match serialised by Gson, delete removes rows by id, and getList reads every row back
 * in insertion order. One lazily created instance is shared, and its methods are synchronized, so
 * calls from different threads run one at a time. The helper creates the table on first open, and
 * version 1 has no upgrade step.
 */
package com.zaltatro.efile.match.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.zaltatro.efile.match.bean.Matches;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscribed matches (the reminders), kept in their own SQLite table as the match id and the
 * match as JSON, oldest first.
 */
public class Dao_SubMatch {
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static Dao_SubMatch instance;
    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();

    private Dao_SubMatch(Context context) {
        // Holds the application context, so the database helper does not keep the calling screen
        // alive.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "sub_match.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE sub_match (_id INTEGER PRIMARY KEY AUTOINCREMENT, match_id TEXT, json TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized Dao_SubMatch getInstance(Context context) {
        if (instance == null) {
            instance = new Dao_SubMatch(context);
        }
        return instance;
    }

    public synchronized void close() {
        helper.close();
    }

    /**
     * There is no uniqueness check: adding the same match twice makes two rows and getList returns
     * it twice, while delete removes both because it matches every row with that id.
     */
    public synchronized void add(Matches matches) {
        ContentValues values = new ContentValues();
        values.put("match_id", matches.getMatch_id());
        values.put("json", gson.toJson(matches));
        helper.getWritableDatabase().insert("sub_match", null, values);
    }

    public synchronized void delete(String matchId) {
        helper.getWritableDatabase().delete("sub_match", "match_id = ?", new String[]{matchId});
    }

    public synchronized List<Matches> getList() {
        List<Matches> list = new ArrayList<>();
        // Ordered by _id, which AUTOINCREMENT only ever raises, so the oldest row comes first;
        // try-with-resources closes the cursor even if parsing throws.
        try (Cursor cursor = helper.getReadableDatabase().query("sub_match", new String[]{"json"},
                null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                Matches matches = gson.fromJson(cursor.getString(0), Matches.class);
                // Gson returns null for a null or empty column, and such rows are left out.
                if (matches != null) {
                    list.add(matches);
                }
            }
        }
        return list;
    }
}
