/*
 * Stores and reads favourite premium VOD entries in the records_premium_vod table through a
 * JoinTvSQLiteOpenHelper. Callers get the single instance from getInstance, which must run before
 * any other method because it sets the static helper the others use. Entries go in through add
 * from a Fav_db_data_premiumVOD and are matched and removed by exact name. queryFavList returns
 * them as string maps, newest first, with keys chosen for callers rather than the column names.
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

public class FavDAO_premiumVOD {
    private static FavDAO_premiumVOD favDao;
    /**
     * Static and reassigned on every getInstance call, so all users of the instance share
     * whichever helper the most recent context produced.
     */
    private static JoinTvSQLiteOpenHelper helper;
    /**
     * Holds the most recently opened handle; each method fetches a fresh one from the helper
     * before using it.
     */
    private SQLiteDatabase db;

    /**
     * Creates the instance lazily on the first call; synchronized so two threads cannot both
     * create one.
     */
    public static synchronized FavDAO_premiumVOD getInstance(Context context) {
        helper = JoinTvSQLiteOpenHelper.getInstance(context);
        if (favDao == null) {
            favDao = new FavDAO_premiumVOD();
        }
        return favDao;
    }

    /**
     * Rows without a name are dropped silently, since name is the key that delete and hasData
     * match on. The Date timestamp goes in as a bind argument beside the strings, and _id is not
     * written.
     */
    public void add(Fav_db_data_premiumVOD fav_db_data) {
        String name = fav_db_data.getName();
        if (TextUtils.isEmpty(name))
            return;
        db = helper.getWritableDatabase();
        db.execSQL("insert into records_premium_vod(name,logo,stream,plot,groups,last_play_progress,last_play_timestamp)values(?,?,?,?,?,?,?)",
                new Object[]{fav_db_data.getName(),
                        fav_db_data.getLogo(), fav_db_data.getStream(), fav_db_data.getPlot(), fav_db_data.getGroups(),
                        fav_db_data.getLastPlayProgress(), fav_db_data.getLastPlayTimestamp()});

    }

    /**
     * Returns true in every case, even for an empty name or when no row matched. Every row with
     * that exact name is removed, duplicates included.
     */
    public boolean delete(String name) {
        if (!TextUtils.isEmpty(name)) {
            db = helper.getWritableDatabase();
            db.execSQL("delete from records_premium_vod where name =?", new String[]{name});
        }
        return true;
    }

    /**
     * Clears the whole favourites table.
     */
    public void deleteData() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from records_premium_vod");
    }


    /**
     * True when at least one row has exactly this name; an empty or null name gives false without
     * opening the database.
     */
    public boolean hasData(String name) {
        boolean flag = false;
        if (!TextUtils.isEmpty(name)) {
            db = helper.getWritableDatabase();
            Cursor cursor = db.rawQuery("select name from records_premium_vod where name=? ", new String[]{name});
            flag = cursor.moveToNext();
            cursor.close();
        }
        return flag;
    }

    /**
     * Collects up to ten names containing str anywhere, ordered by highest _id first. For str "ab"
     * the pattern bound is "%ab%". An empty str or a missing helper ends the call early.
     */
    public void queryData(String str) {
        if (helper == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        db = helper.getReadableDatabase();
        if (db == null) {
            return;
        }
        Cursor cursor = db.rawQuery("select name from records_premium_vod where name like ? order by _id desc limit 0,10 ", new String[]{"%" + str + "%"});
        List<String> nameList = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String searchName = cursor.getString(cursor.getColumnIndex("name"));
                nameList.add(searchName);
            }
            while (cursor.moveToNext());
        }

        String[] searchNames = new String[nameList.size()];
        for (int i = 0; i < nameList.size(); i++) {
            searchNames[i] = nameList.get(i);
        }
        if(cursor != null)
            cursor.close();
    }

    /**
     * Reads every favourite row, newest _id first, and renames columns for callers. logo becomes
     * icon, stream becomes channel_url and groups becomes stream_id. Each map is also tagged with
     * category_name fav, where RecentlyDAO_premiumVOD uses his.
     */
    public ArrayList<Map<String, String>> queryFavList() {
        Cursor cursor = helper.query("select * from records_premium_vod order by _id desc", null);
        ArrayList<Map<String, String>> recList = new ArrayList();
        recList.clear();
        while (cursor.moveToNext()) {
            Map<String, String> data = new HashMap();
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String logo = cursor.getString(cursor.getColumnIndex("logo"));
            String stream = cursor.getString(cursor.getColumnIndex("stream"));
            String plot = cursor.getString(cursor.getColumnIndex("plot"));
            String groups = cursor.getString(cursor.getColumnIndex("groups"));
            String last_play_progress = cursor.getString(cursor.getColumnIndex("last_play_progress"));
            String last_play_timestamp = cursor.getString(cursor.getColumnIndex("last_play_timestamp"));
            data.put("name", name);
            data.put("icon", logo);
            data.put("channel_url", stream);
            data.put("plot", plot);
            data.put("stream_id", groups);
            data.put("last_play_progress", last_play_progress);
            data.put("last_play_timestamp", last_play_timestamp);
            data.put("category_name", "fav");
            recList.add(data);
        }
        cursor.close();
        return recList;
    }

}
