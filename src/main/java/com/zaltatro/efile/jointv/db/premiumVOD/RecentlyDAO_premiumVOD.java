/*
 * Keeps premium VOD play history in the account_premium_vod table, storing duration alongside the
 * fields that favourites keep. Unlike the favourites DAO, each instance is built from a context
 * and holds its own helper reference. Rows come back through getColumnData, which turns one cursor
 * row into a string map. queryData returns one row for an exact name, while seacherDB loads all
 * rows, newest first, into the public list field that callers read afterwards.
 */
package com.zaltatro.efile.jointv.db.premiumVOD;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zaltatro.efile.jointv.db.JoinTvSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentlyDAO_premiumVOD {
    private SQLiteDatabase db;
    private JoinTvSQLiteOpenHelper helper;
    /**
     * Empty until seacherDB runs, then replaced by a new list on each call rather than appended
     * to.
     */
    public List<Map<String, String>> list = new ArrayList<>();

    public RecentlyDAO_premiumVOD(Context context) {
        helper = JoinTvSQLiteOpenHelper.getInstance(context);
    }

    /**
     * Skips entries with an empty name. Every other call inserts a new row, so repeated plays of
     * one title leave several rows unless delete runs first.
     */
    public void add(Recently_db_data_premiumVOD recently_db_data) {
        String name = recently_db_data.getName();
        if (TextUtils.isEmpty(name))
            return;
        db = helper.getWritableDatabase();
        db.execSQL("insert into account_premium_vod(name,logo,stream,plot,groups,last_play_progress,last_play_timestamp,duration)values(?,?,?,?,?,?,?,?)",
                new Object[]{recently_db_data.getName()
                        , recently_db_data.getLogo(), recently_db_data.getStream(), recently_db_data.getPlot(), recently_db_data.getGroups(),
                        recently_db_data.getLastPlayProgress(), recently_db_data.getLastPlayTimestamp(), recently_db_data.getDuration()});

    }

    /**
     * Always returns true, and removes every row whose name matches exactly.
     */
    public boolean delete(String name) {
        if (!TextUtils.isEmpty(name)) {
            db = helper.getWritableDatabase();
            db.execSQL("delete from account_premium_vod where name =?", new String[]{name});
        }
        return true;
    }

    public void deleteData() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from account_premium_vod");
    }

    /**
     * False for an empty name or when no row has exactly that name.
     */
    public boolean hasData(String str) {
        boolean flag = false;
        if (!TextUtils.isEmpty(str)) {
            db = helper.getWritableDatabase();
            Cursor cursor;
            cursor = db.rawQuery("select name from account_premium_vod where name=? ", new String[]{str});
            flag = cursor.moveToNext();
            cursor.close();
        }
        return flag;
    }

    /**
     * Reads the row the cursor currently sits on, so the caller must have moved it onto a row
     * first. Keys follow the favourites mapping, plus duration and a category_name of his.
     */
    private void getColumnData(Map<String, String> data, Cursor cursor) {
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String logo = cursor.getString(cursor.getColumnIndex("logo"));
        String stream = cursor.getString(cursor.getColumnIndex("stream"));
        String plot = cursor.getString(cursor.getColumnIndex("plot"));
        String group = cursor.getString(cursor.getColumnIndex("groups"));
        String last_play_progress = cursor.getString(cursor.getColumnIndex("last_play_progress"));
        String last_play_timestamp = cursor.getString(cursor.getColumnIndex("last_play_timestamp"));
        String duration = cursor.getString(cursor.getColumnIndex("duration"));
        data.put("name", name);
        data.put("icon", logo);
        data.put("channel_url", stream);
        data.put("plot", plot);
        data.put("stream_id", group);
        data.put("last_play_progress", last_play_progress);
        data.put("last_play_timestamp", last_play_timestamp);
        data.put("duration", duration);
        data.put("category_name", "his");
    }

    /**
     * Returns an empty map when the helper is missing, str is empty or no row matches. When
     * several rows share the name, only the first row the query yields is used.
     */
    public Map<String, String> queryData(String str) {
        Map<String, String> data = new HashMap();
        Cursor cursor;
        if (helper == null) {
            return data;
        }
        if (TextUtils.isEmpty(str)) {
            return data;
        }
        db = helper.getWritableDatabase();
        cursor = db.rawQuery("select * from account_premium_vod where name=? ",new String[]{str});
        if (cursor != null && cursor.moveToFirst()) {
            getColumnData(data, cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return data;
    }

    public void seacherDB() {
        // Builds a local list and assigns the field only after the cursor closes, so readers of
        // list see the old contents until the whole scan ends.
        Cursor cursor = helper.query("select * from account_premium_vod order by _id desc", null);
        List<Map<String, String>> list = new ArrayList();
        list.clear();
        while (cursor.moveToNext()) {
            Map<String, String> data = new HashMap();
            getColumnData(data, cursor);
            list.add(data);
        }
        cursor.close();
        this.list = list;
    }

}
