/*
 * Owns the single SQLite database file that every DAO in this package shares. onCreate builds all
 * twelve tables at schema version 10 for a fresh install. onUpgrade walks an older file forward so
 * it ends up with the same premium columns and tables. Callers get the one shared instance through
 * getInstance, then open the database through SQLiteOpenHelper's getReadableDatabase or
 * getWritableDatabase, or read with raw SQL through query.
 */
package com.zaltatro.efile.jointv.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class JoinTvSQLiteOpenHelper extends SQLiteOpenHelper {
	
	/**
	 * Every table lives in this one file, so the lock, favourite and history DAOs all read and
	 * write the same database.
	 */
	private static final String DBNAME = "JoinPremFav.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, passing the stored
	 * version as oldVersion. Any new step must go both there and into onCreate, or fresh installs
	 * and upgraded installs will end up with different schemas.
	 */
	private static final int VERSION = 10;
	/**
	 * Lazily created by getInstance and kept for the life of the process.
	 */
	private static JoinTvSQLiteOpenHelper helper;
	
	public JoinTvSQLiteOpenHelper(Context context) {
		super(context,DBNAME,null,VERSION);
	}
	//多线程
	public static synchronized JoinTvSQLiteOpenHelper getInstance(Context context){
		// The synchronized method stops two threads from both seeing null and building two
		// helpers. Only the first caller's context is passed to the constructor; contexts from
		// later calls are ignored.
		if (helper == null) {
			helper = new JoinTvSQLiteOpenHelper(context);
		}
		return helper;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// A fresh install goes straight to the final shape and never runs onUpgrade. The premium
		// tables below therefore already carry every column that the upgrade steps add, including
		// duration.
		db.execSQL("create table account(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR,logo VARCHAR,stream VARCHAR,groups VARCHAR)");
		db.execSQL("create table records(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR,logo VARCHAR,stream VARCHAR,groups VARCHAR)");
	
		db.execSQL("create table account_vod(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR,logo VARCHAR,stream VARCHAR,plot VARCHAR,groups VARCHAR)");
		db.execSQL("create table records_vod(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR,logo VARCHAR,stream VARCHAR,plot VARCHAR,groups VARCHAR)");

		db.execSQL("create table account_serials(_id INTEGER PRIMARY KEY AUTOINCREMENT,id VARCHAR,name VARCHAR,logo VARCHAR,plot VARCHAR,groups VARCHAR)");
		db.execSQL("create table records_serials(_id INTEGER PRIMARY KEY AUTOINCREMENT,id VARCHAR,name VARCHAR,logo VARCHAR,plot VARCHAR,groups VARCHAR)");

		db.execSQL("create table child_lock(_id INTEGER PRIMARY KEY AUTOINCREMENT,channelName VARCHAR)");

		//premium
		db.execSQL("create table records_premium_vod(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR,logo VARCHAR,stream VARCHAR,plot VARCHAR,groups VARCHAR,last_play_progress VARCHAR,last_play_timestamp timestamp)");
		db.execSQL("create table account_premium_Serials(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR,logo VARCHAR,stream VARCHAR,plot VARCHAR,item1 VARCHAR,item2 VARCHAR,item3 VARCHAR,item4 VARCHAR,item5 VARCHAR," +
				"last_play_part VARCHAR,last_play_episode VARCHAR,last_play_progress VARCHAR,last_play_timestamp timestamp)");
		db.execSQL("create table records_premium_Serials(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR,logo VARCHAR,stream VARCHAR,plot VARCHAR,item1 VARCHAR,item2 VARCHAR,item3 VARCHAR,item4 VARCHAR,item5 VARCHAR," +
				"last_play_part VARCHAR,last_play_episode VARCHAR,last_play_progress VARCHAR,last_play_timestamp timestamp)");
		db.execSQL("create table records_premium_Serials2(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR," +
				"last_play_part VARCHAR,last_play_episode VARCHAR,last_play_progress VARCHAR,last_play_timestamp timestamp)");
		db.execSQL("create table account_premium_vod(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR,logo VARCHAR,stream VARCHAR,plot VARCHAR,groups VARCHAR," +
				"last_play_progress VARCHAR,last_play_timestamp timestamp, duration VARCHAR)");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The steps are separate ifs, not else-ifs, so they add up. A version-7 file runs all
		// three blocks in order, while a version-9 file runs only the duration step.
		if(oldVersion<8){
			db.execSQL("ALTER TABLE account_premium_vod ADD last_play_progress VARCHAR");
			db.execSQL("ALTER TABLE account_premium_vod ADD last_play_timestamp timestamp");
			db.execSQL("ALTER TABLE records_premium_vod ADD last_play_progress VARCHAR");
			db.execSQL("ALTER TABLE records_premium_vod ADD last_play_timestamp timestamp");

			db.execSQL("ALTER TABLE account_premium_Serials ADD last_play_part VARCHAR");
			db.execSQL("ALTER TABLE account_premium_Serials ADD last_play_episode VARCHAR");
			db.execSQL("ALTER TABLE account_premium_Serials ADD last_play_progress VARCHAR");
			db.execSQL("ALTER TABLE account_premium_Serials ADD last_play_timestamp timestamp");
			db.execSQL("ALTER TABLE records_premium_Serials ADD last_play_part VARCHAR");
			db.execSQL("ALTER TABLE records_premium_Serials ADD last_play_episode VARCHAR");
			db.execSQL("ALTER TABLE records_premium_Serials ADD last_play_progress VARCHAR");
			db.execSQL("ALTER TABLE records_premium_Serials ADD last_play_timestamp timestamp");
		}
		// A database older than 9 gets the Serials2 table, with the same columns as in onCreate.
		if(oldVersion < 9){
			db.execSQL("create table records_premium_Serials2(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR," +
					"last_play_part VARCHAR,last_play_episode VARCHAR,last_play_progress VARCHAR,last_play_timestamp timestamp)");
		}
		// A database older than 10 gets the duration column. Old rows read null.
		if(oldVersion < 10){ // vod 紀錄加入長度
			db.execSQL("ALTER TABLE account_premium_vod ADD duration VARCHAR");
		}
	}
	/**
	 * Returns an open cursor that the caller must close. The first use of getReadableDatabase may
	 * open the file and run onCreate or onUpgrade before the query runs.
	 */
	public Cursor query(String sql, String[] selectionArgs) {
		SQLiteDatabase db = getReadableDatabase();
		return db.rawQuery(sql, selectionArgs);
	}
	
}
