/*
 * Opens the SQLite database fav.db through one shared helper and builds or migrates its schema to
 * version 12. getInstance creates that helper lazily under a class lock. The framework then calls
 * onCreate on a new database, or onUpgrade when the stored version is lower. onCreate builds
 * data_db and then runs the same three table builders that onUpgrade runs below versions 8, 11 and
 * 12, so a new install ends with the same four tables an upgraded one reaches. Every upgrade from
 * below version 7 also empties data_db.
 */
package com.zaltatro.efile.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltatro.efile.utils.LogsOut;

public class MYSQLiteOpenHelper extends SQLiteOpenHelper {

    private final static String TAG = "MYSQLiteOpenHelper";
    //数据库名
    private static final String DBNAME = "fav.db";
    //表名
    public static final String TAGBLE_NAME_PROGRAM = "data_db2";
    /**
     * Lock table, built by version8add.
     */
    public static final String TABLE_NAME_LOCK = "epg_lock";
    /**
     * Table built by version11add.
     */
    public static final String TABLE_NAME_REMOVE = "pl_remove";
    //版本号
    private static final int VERSION = 12;

    /**
     * Holds the single instance handed out by getInstance, and stays null until the first call.
     */
    private static MYSQLiteOpenHelper helper = null;

    /**
     * synchronized makes the null check and the creation one step, so concurrent first callers
     * share one helper. Only the Context from the first call is kept, and later ctx arguments are
     * ignored.
     */
    public static synchronized MYSQLiteOpenHelper getInstance(Context ctx) {
        if (helper == null) {
            helper = new MYSQLiteOpenHelper(ctx);
        }
        return helper;
    }

    /**
     * Fixes the name to fav.db and the version to 12. The null factory selects the default cursor
     * factory.
     */
    public MYSQLiteOpenHelper(Context ctx) {
        this(ctx, DBNAME, null, VERSION);
    }

    public MYSQLiteOpenHelper(Context context, String name
            , SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }



    /*首次使用数据库时才会调用这个方法*/
    @Override
    public void onCreate(SQLiteDatabase db) {
        LogsOut.v(TAG, "onCreate,VERSION=" + VERSION);
        // Unlike data_db2, data_db has no unique columns. record_time defaults to a fixed
        // timestamp string, so rows inserted without it still satisfy not null.
        db.execSQL("create table data_db(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "cateid VARCHAR," +
                "mediacode VARCHAR," +
                "online_mediacode VARCHAR," +
                "programName VARCHAR," +
                "url VARCHAR," +
                "iconUrl VARCHAR," +
                "hot  INTEGER," +
                "tag VARCHAR," +
                "item INTEGER," +
                "playRecord INTEGER," +
                "fav VARCHAR," +
                "groups VARCHAR ," +
                "detail_year VARCHAR," +
                "detail_detail VARCHAR," +
                "director VARCHAR," +
                "detail_action VARCHAR," +
                "length INTEGER ," +
                "activeCode VARCHAR," +
                "record_time timestamp not null default '1970-01-01 08:00:01'" +
                ")");

        //lock表
        version8add(db);
        // Runs after data_db exists. version8add and version11add use if not exists, but
        // version12Add does not, so it must run only once per database.
        version11add(db);
        version12Add(db);
    }

    private void version8add(SQLiteDatabase db) {//创建表
        db.execSQL("create table if not exists " + TABLE_NAME_LOCK + "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "program_name VARCHAR, " +
                "lock_start_time VARCHAR," +
                "lock_stop_time VARCHAR)");
    }
    private void version11add(SQLiteDatabase db){
        db.execSQL("create table if not exists " + TABLE_NAME_REMOVE + "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "program_name VARCHAR)"
        );
    }

    private void version12Add(SQLiteDatabase db){//创建表
        // Uses a plain create table with no if not exists, so if data_db2 already exists, execSQL
        // throws and the create or upgrade fails. mediacode and online_mediacode are each unique,
        // so a second row repeating a non-null value in either column is rejected. SQLite still
        // allows several NULLs.
        db.execSQL("create table " + TAGBLE_NAME_PROGRAM + "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "cateid VARCHAR," +
                "mediacode VARCHAR unique," +
                "online_mediacode VARCHAR unique," +
                "programName VARCHAR," +
                "url VARCHAR," +
                "iconUrl VARCHAR," +
                "hot  INTEGER," +
                "tag VARCHAR," +
                "item INTEGER," +
                "playRecord INTEGER," +
                "fav VARCHAR," +
                "groups VARCHAR ," +
                "detail_year VARCHAR," +
                "detail_detail VARCHAR," +
                "director VARCHAR," +
                "detail_action VARCHAR," +
                "length INTEGER ," +
                "activeCode VARCHAR," +
                "record_time timestamp not null default '1970-01-01 08:00:01'" +
                ")");
    }

    /*数据库升级方法*/
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        LogsOut.v(TAG, "onUpgrade,oldVersion=" + oldVersion + ";newVersion=" + newVersion);
        // This chain picks one branch by oldVersion. For example, 2 adds both columns, 3 adds only
        // record_time, 4 or 5 try both, 6 only clears data_db, and 7 or later skips the chain.
        if (oldVersion < 3) {//数据库版本号小于3
            db.execSQL("alter table data_db add column online_mediacode text");
            db.execSQL("alter table data_db add column record_time timestamp not null default '1970-01-01 08:00:01'");
            db.execSQL("delete from data_db");
        } else if (oldVersion == 3) {
            db.execSQL("alter table data_db add column record_time timestamp not null default '1970-01-01 08:00:01'");
            db.execSQL("delete from data_db");
        } else if (oldVersion < 6) {
            // Each alter is wrapped separately, so a column that already exists only prints its
            // exception and the next statement still runs.
            try {
                db.execSQL("alter table data_db add column online_mediacode text");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                db.execSQL("alter table data_db add column record_time timestamp not null default '1970-01-01 08:00:01'");
            } catch (Exception e) {
                e.printStackTrace();
            }
            db.execSQL("delete from data_db");

        } else if (oldVersion < 7) {
            try {
                db.execSQL("delete from data_db");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These checks are independent rather than else-if, so an old database passes every later
        // step. For example, oldVersion 9 runs the cateid, version 11 and version 12 steps.
        if (oldVersion < 8) {
            //创建表
            version8add(db);
        }
        if (oldVersion < 10) {
            try {
                // Adds cateid as text, while onCreate declares it VARCHAR; SQLite gives both text
                // affinity. The try lets an existing column be skipped without stopping the
                // upgrade.
                db.execSQL("alter table data_db add column cateid text");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 11) {
            version11add(db);
        }
        // Reached only for oldVersion below 12, so data_db2 starts empty. The rows already in
        // data_db are not copied into it here.
        if (oldVersion < 12) {
            version12Add(db);
        }
    }
}
