/*
 * Keeps two series histories in the shared database. account_premium_Serials holds full series
 * rows and is used by add, delete, deleteData, hasData, queryData and seacherDB.
 * records_premium_Serials2 holds only a name plus last part, episode, progress and timestamp, so
 * one series can have a row for each part and episode; the methods ending in 2Recent, plus
 * deleteDataAll2Recent, work on it. Each instance gets the shared helper in its constructor and
 * has its own db and list fields, but every instance uses the same database. getColumnData turns a
 * cursor row into the display map for both queryData and seacherDB.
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

public class RecentlyDAO_premiumSerials {
	private JoinTvSQLiteOpenHelper helper;
	private SQLiteDatabase db;
	/**
	 * Filled only by seacherDB and replaced with a fresh list on each call.
	 */
	public List<Map<String, String>> list = new ArrayList<>();
	

	public RecentlyDAO_premiumSerials(Context context){
		helper = JoinTvSQLiteOpenHelper.getInstance(context);
	}

	/**
	 * Reads the current row by column name, so the cursor must come from select * on
	 * account_premium_Serials and already sit on a row. Keys are renamed the same way as in
	 * FavDAO_premiumSerials.seacherDB, and every map is tagged "his".
	 */
	private void getColumnData(Cursor cursor, Map<String, String> map){
		String name	        = cursor.getString(cursor.getColumnIndex("name"));
		String logo		    = cursor.getString(cursor.getColumnIndex("logo"));
		String stream	    = cursor.getString(cursor.getColumnIndex("stream"));
		String plot	        = cursor.getString(cursor.getColumnIndex("plot"));
		String item1	    = cursor.getString(cursor.getColumnIndex("item1"));
		String item2	    = cursor.getString(cursor.getColumnIndex("item2"));
		String item3	    = cursor.getString(cursor.getColumnIndex("item3"));
		String item4	    = cursor.getString(cursor.getColumnIndex("item4"));
		String item5 		= cursor.getString(cursor.getColumnIndex("item5"));
		String last_play_part      	= cursor.getString(cursor.getColumnIndex("last_play_part"));
		String last_play_episode   	= cursor.getString(cursor.getColumnIndex("last_play_episode"));
		String last_play_progress   	= cursor.getString(cursor.getColumnIndex("last_play_progress"));
		String last_play_timestamp  	= cursor.getString(cursor.getColumnIndex("last_play_timestamp"));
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
		map.put("category_name","his");
	}

	public void add(Recently_db_data_premiumSerials recently_db_data){
		// A null or empty name is dropped silently. Repeated adds for the same name store extra
		// rows, and queryData then reads whichever matching row the query returns first.
		if (TextUtils.isEmpty(recently_db_data.getName())) {
			return;
		}
		db = helper.getWritableDatabase();
		db.execSQL("insert into account_premium_Serials(name,logo,stream,plot,item1,item2,item3,item4,item5,last_play_part,last_play_episode,last_play_progress,last_play_timestamp)values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[] {
				recently_db_data.getName(),
				recently_db_data.getLogo(),
				recently_db_data.getStream(),
				recently_db_data.getPlot(),
				recently_db_data.getItem1(),
				recently_db_data.getItem2(),
				recently_db_data.getItem3(),
				recently_db_data.getItem4(),
				recently_db_data.getItem5(),
				recently_db_data.getLastPlayPart(),
				recently_db_data.getLastPlayEpisode(),
				recently_db_data.getLastPlayProgress(),
				recently_db_data.getLastPlayTimestamp()
		});
	}

	public void add2Recent(Recently_db_data_premiumSerials recently_db_data){
		if (TextUtils.isEmpty(recently_db_data.getName())) {
			return;
		}
		db = helper.getWritableDatabase();
		// Writes only the resume fields. Nothing checks for an existing row, so the hasData2Recent
		// overloads are the way to test first.
		db.execSQL("insert into records_premium_Serials2(name,last_play_part,last_play_episode,last_play_progress,last_play_timestamp)values(?,?,?,?,?)",
				new Object[] {
						recently_db_data.getName(),
						recently_db_data.getLastPlayPart(),
						recently_db_data.getLastPlayEpisode(),
						recently_db_data.getLastPlayProgress(),
						recently_db_data.getLastPlayTimestamp()
				});
	}

	public boolean delete(String name) {
		if (!TextUtils.isEmpty(name)) {
			db = helper.getWritableDatabase();
			db.execSQL("delete from account_premium_Serials where name =?", new String[] {name });
		}
		return true;
	}



	/**
	 * Removes only rows that match name, part and episode all at once, so other episodes of the
	 * same series stay.
	 */
	public boolean delete2Recent(Recently_db_data_premiumSerials recently_db_data) {
		if (!TextUtils.isEmpty(recently_db_data.getName())) {
			db = helper.getWritableDatabase();
			db.execSQL("delete from records_premium_Serials2 where name=? and last_play_part=? and last_play_episode=? ",
					new String[] {recently_db_data.getName(), recently_db_data.getLastPlayPart(), recently_db_data.getLastPlayEpisode()});
		}
		return true;
	}

	/**
	 * Removes every part and episode row for the series from records_premium_Serials2.
	 * account_premium_Serials is left as it is.
	 */
	public boolean delete2RecentByName(String name) {
		if (!TextUtils.isEmpty(name)) {
			db = helper.getWritableDatabase();
			db.execSQL("delete from records_premium_Serials2 where name=?",
					new String[] {name});
		}
		return true;
	}


	public void deleteData(){
		db = helper.getWritableDatabase();
		db.execSQL("delete from account_premium_Serials");
	}

	/**
	 * Clears records_premium_Serials2 only. deleteData clears the other table.
	 */
	public void deleteDataAll2Recent(){
		db = helper.getWritableDatabase();
		db.execSQL("delete from records_premium_Serials2");
	}


	public boolean hasData(String name){
		if (!TextUtils.isEmpty(name)) {
			db = helper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select name from account_premium_Serials where name=? ", new String[] {name });
			boolean flag = cursor.moveToNext();
			cursor.close();
			return flag;
		}
		return false;
	}

	/**
	 * Leaves the episode out of the query, so this returns true if any episode of that part has
	 * been recorded.
	 */
	public boolean hasData2Recent(String name,String lastPlayPart){
		if (!TextUtils.isEmpty(name)) {
			db = helper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select name from records_premium_Serials2 where name=? and last_play_part=? ", new String[] {name ,lastPlayPart});
			boolean flag = cursor.moveToNext();
			cursor.close();
			return flag;
		}
		return false;
	}

	public boolean hasData2Recent(String name,String lastPlayPart,String lastPlayEpisode){
		// Unlike the two-argument overload, this also returns false when the part is empty, before
		// any query runs.
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(lastPlayPart)) {
			return false;
		}
		db = helper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select name from records_premium_Serials2 where name=? and last_play_part=? and last_play_episode=? ",
				new String[] {name , lastPlayPart, lastPlayEpisode});
		boolean flag = cursor.moveToNext();
		cursor.close();
		return flag;
	}

	/**
	 * Always returns a map and never null. The map is empty when the name is empty or no row
	 * matches, so callers check isEmpty.
	 */
	public Map<String, String> queryData(String name){
		Map<String, String> map  = new HashMap<String, String>();
		if (helper != null && !TextUtils.isEmpty(name)) {
			db = helper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select * from account_premium_Serials where name=? ", new String[] {name });
			// moveToFirst reads only the first matching row, even when add has stored several rows
			// under the same name.
			if (cursor != null && cursor.moveToFirst()) {
				getColumnData(cursor,map);
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return map;
	}
	
	public void seacherDB(){
		// Ordering by _id desc lists the most recently added series first. Each row becomes its
		// own map through getColumnData.
		Cursor cursor = helper.query("select * from account_premium_Serials order by _id desc", null);
			ArrayList<Map<String, String>> list = new ArrayList<Map<String,String>>();
			list.clear();
			Map<String, String> map  = null;
			while (cursor.moveToNext()) {
				map = new HashMap<String, String>();
				getColumnData(cursor, map);
				list.add(map);
			}
			cursor.close();
			this.list = list;
	}

}
