/*
 * Keeps series entries in the records_premium_Serials table. add inserts a full row, delete and
 * deleteData remove rows by name or all of them, and hasData checks a name. seacherDB reads every
 * row, newest first, into the public list as maps whose keys are renamed for display. getInstance
 * must run first because it sets the static helper that every other method uses. Each map is
 * tagged category_name "fav", which sets these rows apart from RecentlyDAO_premiumSerials maps
 * tagged "his".
 */
package com.zaltatro.efile.jointv.db.premiumSerials;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zaltatro.efile.jointv.db.JoinTvSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavDAO_premiumSerials {
	private static FavDAO_premiumSerials favDao ;
	private static JoinTvSQLiteOpenHelper helper;
	private SQLiteDatabase db;
	/**
	 * Filled only by seacherDB and replaced with a fresh list on each call.
	 */
	public List<Map<String, String>> list = new ArrayList<>();
	
	
	public static synchronized FavDAO_premiumSerials getInstance(Context context){
		helper = JoinTvSQLiteOpenHelper.getInstance(context);
		if (favDao == null) {
			favDao = new FavDAO_premiumSerials();
		}
		return favDao;
	}
	
	
	
	public void add(Fav_db_data_premiumSerials fav_db_data){
		// A null or empty name is dropped silently. Nothing checks for duplicates, so the same
		// series can be stored more than once.
		if (TextUtils.isEmpty(fav_db_data.getName())) {
			return;
		}
		db = helper.getWritableDatabase();
		// The thirteen placeholders bind in order to the thirteen getters below. Adding a column
		// means changing the column list, the number of ? marks and the array together.
		db.execSQL("insert into records_premium_Serials(name,logo,stream,plot,item1,item2,item3,item4,item5,last_play_part,last_play_episode,last_play_progress,last_play_timestamp)values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[] {
				fav_db_data.getName(),
				fav_db_data.getLogo(),
				fav_db_data.getStream(),
				fav_db_data.getPlot(),
				fav_db_data.getItem1(),
				fav_db_data.getItem2(),
				fav_db_data.getItem3(),
				fav_db_data.getItem4(),
				fav_db_data.getItem5(),
				fav_db_data.getLastPlayPart(),
				fav_db_data.getLastPlayEpisode(),
				fav_db_data.getLastPlayProgress(),
				fav_db_data.getLastPlayTimestamp()
		});
	}
	
	
	
	public boolean delete(String name) {
		if (!TextUtils.isEmpty(name)) {
			db = helper.getWritableDatabase();
			// Removes every row with that name, duplicates included. Returns true whether or not
			// anything was removed.
			db.execSQL("delete from records_premium_Serials where name =?", new String[] {name });
		}
		return true;
	}
	
	
	public void deleteData(){
		db = helper.getWritableDatabase();
		db.execSQL("delete from records_premium_Serials");
	}
	
	public boolean hasData(String name){
		if (!TextUtils.isEmpty(name)) {
			db = helper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select name from records_premium_Serials where name=?", new String[] {name });
			// True when at least one row has exactly this name.
			boolean flag = cursor.moveToNext();
			cursor.close();
			return flag;
		}
		return false;
	}


	/**
	 * 按名称模糊查询最近的10条数据
	 */
	public void queryData(String epgName) {
		if (helper == null || TextUtils.isEmpty(epgName)) {
			return;
		}
		db = helper.getReadableDatabase();
		if (db != null) {
			// The name is wrapped in % so the pattern matches anywhere in it, and any % or _
			// inside epgName also acts as a wildcard. "limit 0,10" skips no rows and returns at
			// most ten, newest first.
			Cursor cursor = db.rawQuery("select name from records_premium_Serials where name like ? order by _id desc limit 0,10 ", new String[] {"%" + epgName + "%"});
			List<String> list = new ArrayList<>();
			if (cursor != null && cursor.moveToFirst()) {
				do {
					list.add(cursor.getString(cursor.getColumnIndex("name")));
				} while (cursor.moveToNext());
			}
			String[] str = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				str[i] = list.get(i);
			}
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	public void seacherDB(){
		// Reads through the helper's query, which opens the database for reading. Ordering by _id
		// desc lists the latest additions first.
		Cursor cursor = helper.query("select * from records_premium_Serials order by _id desc", null);
			ArrayList<Map<String, String>> list = new ArrayList<Map<String,String>>();
			list.clear();
			Map<String, String> map  = null;
			while (cursor.moveToNext()) {
				map = new HashMap<String, String>();
				String name	        = cursor.getString(cursor.getColumnIndex("name"));
				String logo		        = cursor.getString(cursor.getColumnIndex("logo"));
				String stream	        = cursor.getString(cursor.getColumnIndex("stream"));
				String plot	            = cursor.getString(cursor.getColumnIndex("plot"));
				String item1	        = cursor.getString(cursor.getColumnIndex("item1"));
				String item2	        = cursor.getString(cursor.getColumnIndex("item2"));
				String item3	        = cursor.getString(cursor.getColumnIndex("item3"));
				String item4	        = cursor.getString(cursor.getColumnIndex("item4"));
				String item5 			= cursor.getString(cursor.getColumnIndex("item5"));
				String last_play_part      	= cursor.getString(cursor.getColumnIndex("last_play_part"));
				String last_play_episode   	= cursor.getString(cursor.getColumnIndex("last_play_episode"));
				String last_play_progress   	= cursor.getString(cursor.getColumnIndex("last_play_progress"));
				String last_play_timestamp  	= cursor.getString(cursor.getColumnIndex("last_play_timestamp"));
				// Columns are renamed for callers: logo becomes icon, stream becomes series_id,
				// and item1 to item5 become director, rating, releasedate, genre and groups.
				// RecentlyDAO_premiumSerials.getColumnData uses the same mapping.
				map.put("name",       		name);
				map.put("icon",    		logo);
				map.put("series_id",    		stream);
				map.put("plot",       		plot);
				map.put("director", 		item1);
				map.put("rating", 			item2);
				map.put("releasedate", 		item3);
				map.put("genre", 			item4);
				map.put("groups",   		item5);
				map.put("last_play_part",last_play_part);
				map.put("last_play_episode",last_play_episode);
				map.put("last_play_progress",last_play_progress);
				map.put("last_play_timestamp",last_play_timestamp);
				// A fixed tag that lets mixed lists tell favourite rows from history rows.
				map.put("category_name","fav");

				list.add(map);
			}
			cursor.close();
			// Swaps the whole list in one step instead of clearing the old one, so the field never
			// holds a half-built list.
			this.list = list;
	}
	
	
	
}
