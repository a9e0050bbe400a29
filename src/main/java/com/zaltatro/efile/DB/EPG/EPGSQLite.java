/*
 * Opens and versions the SQLite file epg3.db for programme-guide data through one shared
 * SQLiteOpenHelper, obtained by getInstance. On a fresh install onCreate builds four tables and an
 * index on epginfo.channel. On an older file onUpgrade applies, in order, each step above
 * oldVersion. The version 9 step checks with isColumnExist before altering a table, then hands the
 * open database to Epg_dao to fill the new column. query runs raw SQL on the readable database and
 * gives the cursor back to the caller.
 */
package com.zaltatro.efile.DB.EPG;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;

/**
 * The schema lives twice, as SQL text in onCreate and as per-version steps in onUpgrade; a schema
 * change needs both edited and VERSION raised, or installed files never run the new step.
 */
public class EPGSQLite extends SQLiteOpenHelper {
    /** EPG主表名 */
    public static final String TABLE_NAME = "epginfo";

    /** EPG订阅节目表名 */
    public static final String TABLE_NAME_SUB = "epginfo_subscribe";

    /** EPG主表索引 */
    public static final String TABLE_INDEX = "epginfo_index";

    /** EPG主表索引 频道查询用*/
    public static final String TABLE_INDEX_CHANNEL = "epginfo_index_channel";

    /** EPG订阅表名 */
    public static final String TABLE_NAME_SUBSCRIBE = "epg_subscribe";

    /** EPG数据库头信息表名 */
    public static final String TABLE_NAME_Header = "epgheaders";

    /** 数据库的版本 */
    private static final int VERSION = 9;

    /** 数据库的名字 */
    private static final String DBNAME = "epg3.db";

    private static final String TAG = "EPGSQLite";
    /** db单例 */
    private static EPGSQLite helper;

    /**
     * Fixes the file to DBNAME at VERSION with the default cursor factory; getInstance builds
     * through this constructor.
     */
    public EPGSQLite(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    /**
     * A helper made here is separate from the getInstance singleton and runs onCreate or onUpgrade
     * against whatever name and version it is given.
     */
    public EPGSQLite(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * synchronized so two first calls cannot build two helpers on one file; the context from the
     * first call is kept and later context arguments are ignored.
     */
    public static synchronized EPGSQLite getInstance(Context context) {
        if (helper == null) {
            helper = new EPGSQLite(context);
        }
        return helper;
    }

    /**
     * Check if a column exists in a specific table
     * @param db SQLiteDatabase
     * @param tableName Name of the table
     * @param columnName Name of the column
     * @return true if the column exists, otherwise false
     */
    private boolean isColumnExist(SQLiteDatabase db, String tableName, String columnName) {
        // Stays false when the query throws, for example when the table does not exist, so a
        // missing table reads the same as a missing column.
        boolean isExist = false;
        Cursor cursor = null;

        // LIMIT 0 returns no rows, but the cursor still carries the column names; tableName is
        // joined straight into the SQL, so it must be a bare table name.
        try {
            // Fetch information about all columns from the table, but limit the result set to 0 rows
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            if (cursor != null) {
                // Use getColumnIndex() to check if the column exists
                int columnIndex = cursor.getColumnIndex(columnName);
                // getColumnIndex gives -1 for an unknown name, e.g. asking for programName on a
                // version 7 epginfo_subscribe gives -1 and so false.
                if (columnIndex != -1) {
                    isExist = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on the exception path as well.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return isExist;
    }

    /**
     * No IF EXISTS, so SQLite raises an error when the table is absent; the parameter shadows the
     * TABLE_NAME constant, so only the argument decides which table is dropped.
     */
    public void deleteTable(SQLiteDatabase db,String TABLE_NAME) {
        db.execSQL("drop table "+TABLE_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogsOut.v(TAG, "创建Epg数据库");
        // id is a text primary key, so a plain insert repeating an id fails; isSubscribe is text
        // and defaults to the string 'false'.
        db.execSQL("create table if not exists " + TABLE_NAME +
                "(id VARCHAR PRIMARY KEY," +
                "channel VARCHAR," +
                "epgdate VARCHAR," +
                "start VARCHAR," +
                "stop VARCHAR," +
                "title VARCHAR," +
                "epgdesc VARCHAR," +
                "epgframe VARCHAR," +
                "isSubscribe VARCHAR default 'false')");
        // Names epginfo literally, equal to TABLE_NAME, so renaming the table means editing this
        // string too; IF NOT EXISTS lets the same statement run again in onUpgrade.
        db.execSQL("create index if not exists "+ TABLE_INDEX_CHANNEL +" on epginfo(channel)");

        //创建EPG订阅表格
        db.execSQL("create table if not exists " + TABLE_NAME_SUBSCRIBE +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "channel VARCHAR," +
                "epgdate VARCHAR," +
                "startOrg VARCHAR," +
                "stopOrg VARCHAR," +
                "title VARCHAR," +
                "epgdesc VARCHAR," +

                "categoryId INTEGER, " +
                "mediacode VARCHAR, " +
                "channelName VARCHAR)");


        // 创建订阅的节目表
        db.execSQL("create table if not exists " + TABLE_NAME_SUB +
                "(id VARCHAR PRIMARY KEY," +
                "channel VARCHAR," +
                "epgdate VARCHAR," +
                "start VARCHAR," +
                "stop VARCHAR," +
                "title VARCHAR," +
                "epgdesc VARCHAR," +
                "epgframe VARCHAR," +
                "isSubscribe VARCHAR default 'false'," +
                "programName VARCHAR)");

        // No primary key or unique column, so the same epgId can be stored more than once.
        db.execSQL("create table if not exists " + TABLE_NAME_Header +
                "(epgId VARCHAR," +
                "displayName VARCHAR," +
                "icon VARCHAR)");
    }

    /**
     * Each block tests oldVersion alone, so every block above the old version runs top to bottom:
     * upgrading from 4 runs the <5, <6, <7, <8 and <9 steps and skips <2.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogsOut.v(TAG, "更新Epg数据库");


        if(oldVersion < 2) {
            db.execSQL("create table if not exists " + TABLE_NAME_SUBSCRIBE +
                    "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "channel VARCHAR," +
                    "epgdate VARCHAR," +
                    "startOrg VARCHAR," +
                    "stopOrg VARCHAR," +
                    "title VARCHAR," +
                    "epgdesc VARCHAR," +

                    "categoryId INTEGER, " +
                    "mediacode VARCHAR, " +
                    "channelName VARCHAR)");
        }

        if(oldVersion < 5) {
            db.execSQL("create table if not exists " + TABLE_NAME_Header +
                    "(epgId VARCHAR," +
                    "displayName VARCHAR," +
                    "icon VARCHAR)");

        }

        if(oldVersion < 6) {
            // SQLite fills existing rows with the column default, so every old programme reads
            // isSubscribe = 'false' after this step.
            db.execSQL("alter table " + TABLE_NAME + " add column isSubscribe VARCHAR default 'false'");
        }

        if(oldVersion < 7) {
            // This version 7 shape has no programName; the <9 step adds it, so files at 7 or 8 end
            // with the column onCreate makes.
            db.execSQL("create table if not exists " + TABLE_NAME_SUB +
                    "(id VARCHAR PRIMARY KEY," +
                    "channel VARCHAR," +
                    "epgdate VARCHAR," +
                    "start VARCHAR," +
                    "stop VARCHAR," +
                    "title VARCHAR," +
                    "epgdesc VARCHAR," +
                    "epgframe VARCHAR," +
                    "isSubscribe VARCHAR default 'false')");
        }

        if(oldVersion < 8) {
            db.execSQL("create index if not exists "+ TABLE_INDEX_CHANNEL +" on epginfo(channel)");
        }

        if (oldVersion < 9) {
            // Guards the ALTER, which SQLite rejects with a duplicate-column error if programName
            // already exists; the fill below then runs only when the column was just added.
            if (!isColumnExist(db, TABLE_NAME_SUB, "programName")) {
                db.execSQL("alter table " + TABLE_NAME_SUB + " add column programName VARCHAR");

                // Passes the database being upgraded, because the helper is still mid-open here
                // and SQLiteOpenHelper rejects a recursive getReadableDatabase or
                // getWritableDatabase call.
                Epg_dao.getInstance(MyApplication.context()).updateEpgSubscribeProgramName(db);
            }
        }
    }

    /**
     * 查询Epg数据库
     * @param sql sql语句
     * @param strings 查询语句的占位符
     * @return 查询结果的集合
     */
    public Cursor query(String sql , String[] strings) {
        LogsOut.v(TAG, "查询Epg数据库");
        // Opens or reuses the readable database on each call; the caller owns the returned cursor
        // and must close it.
        return getReadableDatabase().rawQuery(sql,strings);
    }
}
