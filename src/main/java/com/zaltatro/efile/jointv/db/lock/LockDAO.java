/*
 * Stores channel names in the child_lock table of the shared database. add, delete and deleteData
 * write to it, hasData checks one name, and seacherDB loads every row, newest first, into the
 * public list. getInstance must run before any other method because it sets the static helper that
 * they all use.
 */
package com.zaltatro.efile.jointv.db.lock;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zaltatro.efile.jointv.db.JoinTvSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LockDAO {
	private static LockDAO lockDao ;
	private static JoinTvSQLiteOpenHelper helper;
	private SQLiteDatabase db;
	/**
	 * Filled only by seacherDB, which swaps in a new list each time. A reference taken earlier
	 * keeps the old contents.
	 */
	public List<Map<String, String>> list = new ArrayList<>();
	
	
	public static synchronized LockDAO getInstance(Context context){
		helper = JoinTvSQLiteOpenHelper.getInstance(context);
		if (lockDao == null) {
			lockDao = new LockDAO();
		}
		return lockDao;
	}
	
	
	public void add(Lock_db_data lockDb){
		// A null or empty name is dropped silently. Nothing checks for duplicates, so adding the
		// same name twice stores two rows.
		if (TextUtils.isEmpty(lockDb.getChannelName())) {
			return;
		}
		db = helper.getWritableDatabase();
		db.execSQL("insert into child_lock(channelName)values(?)",new Object[]{lockDb.getChannelName()});
	}
	

	/**
	 * Removes every row with that name. Returns true even when nothing matched or the name was
	 * empty.
	 */
	public boolean delete(String channelName) {
		if (!TextUtils.isEmpty(channelName)) {
			db = helper.getWritableDatabase();
			db.execSQL("delete from child_lock where  channelName= ?",new String[] { channelName });
		}
		return true;
	}
	
	
	public void deleteData(){
		db = helper.getWritableDatabase();
		db.execSQL("delete from child_lock");
	}
	
	public boolean hasData(String channelName){
		if (!TextUtils.isEmpty(channelName)) {
			db = helper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select * from child_lock where  channelName= ?", new String[] {channelName });
			// True when at least one row has that name.
			boolean flag = cursor.moveToNext();
			cursor.close();
			return flag;
		}
		return false;
	}
	
	
	public void seacherDB(Context context){
		// Ordering by _id desc puts the most recently added name first.
		Cursor cursor = helper.query("select * from child_lock order by _id desc", null);
			ArrayList<Map<String, String>> list = new ArrayList<Map<String,String>>();
			list.clear();
			Map<String, String> map  = null;
			while (cursor.moveToNext()) {
				map = new HashMap<String, String>();
				String channelName	= cursor.getString(cursor.getColumnIndex("channelName"));
				map.put("channelName", channelName);
				list.add(map);
			}
			cursor.close();
			this.list = list;
	}
	
}
