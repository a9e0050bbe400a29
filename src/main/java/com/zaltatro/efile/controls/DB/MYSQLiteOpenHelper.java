/*
 * Creates and upgrades the local SQLite database that stores per-channel records: subscriptions,
 * favorites, history, hidden and locked entries. getInstance hands out one shared helper, onCreate
 * builds all five tables at the current version, and onUpgrade brings version 1 databases to the
 * same shape.
 */
package com.zaltatro.efile.controls.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltatro.efile.utils.LogsOut;

public class MYSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String DBNAME = "live.db";
    private static final int VERSION = 2;

    /**
     * Set by the first getInstance call; the context passed in later calls is ignored.
     */
    private static MYSQLiteOpenHelper helper = null;

    private static final String TAG = "MYSQLiteOpenHelper";

    // livesub
    public final static String TAGBLE_NAME_LIVESUB = "live_sub";
    // livefavorite
    public final static String TAGBLE_NAME_LIVEFAV = "live_fav";
    // liveHistory
    public final static String TAGBLE_NAME_LIVEHIS = "live_his";
    // live_hidd
    public final static String TAGBLE_NAME_LIVEHIDD = "live_hidd";
    // live_lock
    public final static String TAGBLE_NAME_LIVELOCK = "live_lock";


    public MYSQLiteOpenHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    public MYSQLiteOpenHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static synchronized MYSQLiteOpenHelper getInstance(Context context) {
        if (helper == null) {
            helper = new MYSQLiteOpenHelper(context);
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogsOut.v(TAG, "onCreate,VERSION=" + VERSION);
        // live_sub is keyed on liveid together with subtime_start. One channel can hold several
        // subscriptions at different start times, but a second row with the same channel and start
        // time conflicts.
        db.execSQL("create table live_sub(cateid INTEGER,liveid VARCHAR," +
                "title VARCHAR,icon VARCHAR,subtime_start INTEGER,subtime_stop INTEGER," +
                "sub_title VARCHAR,sub_des VARCHAR," +
                "primary key(liveid,subtime_start))");
        // In the remaining tables liveid is not null and unique, so each channel has at most one
        // row per table.
        db.execSQL("create table live_fav(_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",cateid INTEGER,liveid VARCHAR not null unique,title VARCHAR," +
                "icon VARCHAR,isfav INTEGER,isepg INTEGER)");
        db.execSQL("create table live_his(_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",cateid INTEGER,liveid VARCHAR not null unique,title VARCHAR," +
                "icon VARCHAR,recordtime INTEGER,isepg INTEGER)");
        db.execSQL("create table live_hidd(_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",cateid INTEGER,liveid VARCHAR not null unique,title VARCHAR," +
                "icon VARCHAR,ishidd INTEGER)");
        db.execSQL("create table live_lock(_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",cateid INTEGER,liveid VARCHAR not null unique,title VARCHAR," +
                "icon VARCHAR,islock INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogsOut.v(TAG, "onUpgrade,oldVersion=" + oldVersion + ";newVersion=" + newVersion);
        // Fresh installs get isepg from onCreate, so only databases created at version 1 need the
        // columns added. Raising VERSION needs a matching branch here for the new changes.
        if (oldVersion < 2) {
            db.execSQL("alter table live_his add column isepg INTEGER");
            db.execSQL("alter table live_fav add column isepg INTEGER");
        }
    }

}
