/*
 * Stores and reads a user's per-channel lists (favourites, hidden, history, locked) and programme
 * reservations in SQLite tables, through a helper that getInstance fetches and keeps in a static
 * field, so getInstance must run before any other method. Each method takes a database from that
 * helper, runs one statement or query with bound arguments, and closes the database again.
 * Exceptions are caught and only printed, so a failure shows up as a silent no-op, a false result,
 * or a list holding only the rows read before the error. Query results are turned into objects by
 * cursorToLive, which reads the columns of the named table, or by cursorToEpgData for
 * reservations.
 */
package com.zaltatro.efile.controls.DB.news;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DB_DAO {
    private final static String TAG = "DB_DAO:wqm";
    /**
     * Static and reassigned on every getInstance call, so every method uses the helper from the
     * most recent context passed in.
     */
    private static MYSQLiteOpenHelper helper;
    private SQLiteDatabase db;
    /**
     * The single shared instance returned by getInstance; it keeps no per-call state besides the
     * static helper.
     */
    private static DB_DAO mdata_db_DAO;

    /**
     * 单例模式
     *
     * @return DB_DAO 替代了new DB_DAO() : 创建实例的方法
     */
    public static synchronized DB_DAO getInstance(Context context) {
        // The helper is refreshed before the null check, so even calls that return the existing
        // instance update it.
        helper = MYSQLiteOpenHelper.getInstance(context);
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (mdata_db_DAO == null) {
            mdata_db_DAO = new DB_DAO();
        }
        return mdata_db_DAO;
    }

    public void addFav(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "新增喜好add：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // INSERT OR REPLACE makes a row that clashes with a unique or primary key delete the
            // old row and insert this one, so re-adding a channel updates it instead of failing.
            String sql = "insert OR REPLACE into " + "live_fav" +
                    "(cateid,liveid,title,icon,isfav,isepg)" +
                    "values(?,?,?,?,?,?)";
            // Booleans are stored as 1 or 0; cursorToLive turns them back with a value == 1 test.
            Object[] objects = {live.getCateid(), live.getId(), live.getTitle(), live.getIcon(), live.getIsFav() ?
                    1 : 0, live.isEpg() ? 1 : 0};
            db.execSQL(sql, objects);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addHidd(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "新增隐藏add：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Same replace-on-conflict write as addFav, but into the hidden table with the hidden
            // flag as 1 or 0.
            String sql = "insert OR REPLACE into " + "live_hidd" +
                    "(cateid,liveid,title,icon,ishidd)" +
                    "values(?,?,?,?,?)";
            Object[] objects = {live.getCateid(), live.getId(), live.getTitle(), live.getIcon(), live.getIsHidden() ?
                    1 : 0};
            db.execSQL(sql, objects);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加历史节目
     * 有对应的数据则更新，不存在则插入
     */
    public void addHis(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "新增历史add：" + live.toString());
        }
        LogsOut.v("FragmentChannel", "新增历史add: " + live);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "insert OR REPLACE into " + "live_his" +
                    "(cateid,liveid,title,icon,recordtime,isepg)" +
                    "values(?,?,?,?,?,?)";
            // The record time is stored exactly as Live holds it; getHisList later sorts by _id,
            // not by this value.
            Object[] objects = {live.getCateid(), live.getId(), live.getTitle(), live.getIcon(), live.getRecordtime(),
                    live.isEpg() ? 1 : 0};
            db.execSQL(sql, objects);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addLock(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "新增锁定add：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Same replace-on-conflict write as addFav, but into the locked table with the locked
            // flag as 1 or 0.
            String sql = "insert OR REPLACE into " + "live_lock" +
                    "(cateid,liveid,title,icon,islock)" +
                    "values(?,?,?,?,?)";
            Object[] objects = {live.getCateid(), live.getId(), live.getTitle(), live.getIcon(), live.getIsLocked() ?
                    1 : 0};
            db.execSQL(sql, objects);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addSub(EpgData epg) {
        if (epg != null && epg.getLiveId() != null) {
            LogsOut.v(TAG, "新增预约记录add：" + epg.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "insert OR REPLACE into " + "live_sub" +
                    "(cateid,liveid,title,icon,subtime_start,subtime_stop,sub_title,sub_des)" +
                    "values(?,?,?,?,?,?,?,?)";
            // Only the live id, start, stop, title and description come from the programme;
            // cateid, title and icon are stored as empty strings, so reservations read back carry
            // no channel name or icon.
            Object[] objects = {"", epg.getLiveId(), "", "", epg.getStart(), epg.getStop(), epg.getTitle(),
                    epg.getDesc()};
            db.execSQL(sql, objects);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void closeDB() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    public void deleteAllLiveFav() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Removes every row in the table at once; the table itself stays.
            db.execSQL("delete from live_fav");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteAllLiveHis() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from live_his");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteAllLiveHidd() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from live_hidd");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteFav(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "删除喜好节目：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Deletes every favourite row with this live id, whatever its title.
            db.execSQL("delete from live_fav where  liveid =?", new Object[]{live.getId()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean deleteHidd(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "删除隐藏节目：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from live_hidd where  liveid =?", new Object[]{live.getId()});
            db.close();
            // True means only that the statement ran without an exception; it is also true when no
            // row matched the id.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void deleteHis(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "删除历史节目：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Deletes every history row with this live id.
            db.execSQL("delete from live_his where  liveid =?", new Object[]{live.getId()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteLock(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "删除锁定节目：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Deletes every locked row with this live id.
            db.execSQL("delete from live_lock where  liveid =?", new Object[]{live.getId()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteSubtime(EpgData epg) {
        LogsOut.v(TAG, "删除epg预约节目：");
        // Without a programme or live id nothing is deleted and no database is opened.
        if (epg != null && epg.getLiveId() != null) {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                // A reservation is identified by channel plus start time, so deleting one
                // programme leaves the channel's other reservations in place.
                db.execSQL("delete from live_sub where  liveid=? and subtime_start=?",
                        new Object[]{epg.getLiveId(), epg.getStart()});
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public List<EpgData> getAllSubList() {
        LogsOut.v(TAG, "查询所有预约节目列表：");
        List<EpgData> subList = new ArrayList<EpgData>();
        try {

            SQLiteDatabase db = helper.getReadableDatabase();
            // Ascending start time, so the earliest reservation comes first.
            Cursor cursor = db.rawQuery("select * from live_sub order by subtime_start", null);
            subList.clear();
            while (cursor.moveToNext()) {
                // If a row fails to convert, the exception ends the loop and the rows added before
                // it are still returned.
                EpgData subLive = cursorToEpgData(cursor);
                subList.add(subLive);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询预约节目列表个数：" + subList.size());
        return subList;

    }

    public List<Live> getFavList() {
        LogsOut.v(TAG, "查询喜好节目列表：");
        List<Live> favList = new ArrayList<Live>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Newest insert first, assuming larger _id values for later rows.
            Cursor cursor = db.rawQuery("select * from live_fav order by _id desc", null);
            favList.clear();
            // Position in the sorted result: with rows of _id 5, 3 and 1, indexNative becomes 0, 1
            // and 2.
            int index = 0;
            while (cursor.moveToNext()) {
                Live fav = cursorToLive(cursor, "live_fav");
                fav.setIndexNative(index);
                // Marks each item as coming from the favourites list so it can be told apart from
                // history items.
                fav.setType("ProfileFav");
                favList.add(fav);
                index++;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询喜好节目列表个数：" + favList.size());
        return favList;
    }

    public List<Live> getHiddList() {
        LogsOut.v(TAG, "查询隐藏节目列表：");
        List<Live> channelList = new ArrayList<Live>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Sorted by title in descending order, so titles starting with Z come before those
            // starting with A.
            Cursor cursor = db.rawQuery("select * from live_hidd order by title desc", null);
            channelList.clear();
            while (cursor.moveToNext()) {
                Live lockedLive = cursorToLive(cursor, "live_hidd");
                channelList.add(lockedLive);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询隐藏节目列表个数：" + channelList.size());
        return channelList;
    }

    public List<Live> getHisList() {
        LogsOut.v(TAG, "查询历史节目列表：");
        List<Live> hisList = new ArrayList<Live>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from live_his order by _id desc", null);
            hisList.clear();
            int index = 0;
            while (cursor.moveToNext()) {
                Live his = cursorToLive(cursor, "live_his");
                his.setIndexNative(index);
                // Marks each item as coming from the history list, counted by the same 0-based
                // position scheme as getFavList.
                his.setType("ProfileHistory");
                hisList.add(his);
                index++;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询历史节目列表个数：" + hisList.size());
        return hisList;
    }

    public List<Live> getLockList() {
        LogsOut.v(TAG, "查询锁定节目列表：");
        List<Live> lockList = new ArrayList<Live>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Sorted by title in descending order, like the hidden list.
            Cursor cursor = db.rawQuery("select * from live_lock order by title desc", null);
            lockList.clear();
            while (cursor.moveToNext()) {
                Live lockedLive = cursorToLive(cursor, "live_lock");
                lockList.add(lockedLive);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询锁定节目列表个数：" + lockList.size());
        return lockList;
    }

    public List<EpgData> getSubList(String liveId) {
        LogsOut.v(TAG, "根据节目Id查询该节目的预约列表：" + liveId);
        List<EpgData> subList = new ArrayList<EpgData>();
        try {

            SQLiteDatabase db = helper.getReadableDatabase();
            // The live id is bound as an argument, and the rows come latest start first, the
            // reverse of getAllSubList.
            Cursor cursor = db.rawQuery("select * from live_sub where  liveid=? " +
                    "order by subtime_start desc", new String[]{liveId});
            subList.clear();
            while (cursor.moveToNext()) {
                EpgData subLive = cursorToEpgData(cursor);
                subList.add(subLive);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询预约节目列表个数：" + subList.size());
        return subList;
    }

    public boolean hasFav(String liveTitle) {
        boolean isFind = false;
        try {
            // A null or empty title returns false without opening the database.
            if (!TextUtils.isEmpty(liveTitle)) {
                SQLiteDatabase db = helper.getWritableDatabase();
                // Matches by title, not by live id, so two channels with the same title count as
                // the same favourite.
                Cursor cursor = db.rawQuery("select * from live_fav where  title= ?", new String[]{liveTitle});
                if (cursor.moveToNext()) {
                    isFind = true;
                }
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFind;
    }

    /**
     * 查询锁定列表中是否有该名称的节目
     */
    public boolean hasLock(String title) {
        boolean isFind = false;
        try {
            if (!TextUtils.isEmpty(title)) {
                SQLiteDatabase db = helper.getWritableDatabase();
                // The first matching row is enough; it returns true as soon as one locked row has
                // this exact title.
                Cursor cursor = db.rawQuery("select * from live_lock where  title= ?", new String[]{title});
                if (cursor.moveToNext()) {
                    isFind = true;
                }
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFind;
    }

    /**
     * 游标转成 EpgData 实体对象
     *
     * @param cursor 游标
     */
    private EpgData cursorToEpgData(Cursor cursor) {
        EpgData epg = new EpgData();
        Live live = new Live();

        // Columns are looked up by name, so the result does not depend on the table's column
        // order.
        int cateid = cursor.getInt(cursor.getColumnIndex("cateid"));
        String liveid = cursor.getString(cursor.getColumnIndex("liveid"));
        String title = cursor.getString(cursor.getColumnIndex("title"));
        String icon = cursor.getString(cursor.getColumnIndex("icon"));

        // These two use getColumnIndexOrThrow, so a missing column throws an
        // IllegalArgumentException that the calling list method catches.
        int subtime_start = cursor.getInt(cursor.getColumnIndexOrThrow("subtime_start"));
        int subtime_stop = cursor.getInt(cursor.getColumnIndexOrThrow("subtime_stop"));

        String sub_title = cursor.getString(cursor.getColumnIndex("sub_title"));
        String sub_des = cursor.getString(cursor.getColumnIndex("sub_des"));

        live.setCateid(cateid);
        live.setId(liveid);
        live.setTitle(title);
        live.setIcon(icon);

        epg.setLiveId(liveid);
        epg.setStart(subtime_start);
        epg.setStop(subtime_stop);
        epg.setTitle(sub_title);
        epg.setDesc(sub_des);
        // Date, weekday and start and end clock strings are all derived from the stored start and
        // stop values through TimeUtils.
        epg.setTime_date(TimeUtils.getMDTime(subtime_start));
        epg.setTime_week(TimeUtils.getWeek(subtime_start));
        epg.setTime_start(TimeUtils.getHMSTime(subtime_start));
        epg.setTime_end(TimeUtils.getHMSTime(subtime_stop));
        // Every row loaded from the reservation table is a reservation, so the flag is always set.
        epg.setIsSub(true);

        return epg;
    }

    /**
     * 游标转成 Live 实体对象
     *
     * @param cursor 游标
     * @param type   区分（历史、喜好、锁定等）列表
     */
    private Live cursorToLive(Cursor cursor, String type) {
        Live live = new Live();
        // The four columns shared by all channel tables are read first; the type string then picks
        // which table-specific columns to read.
        int cateid = cursor.getInt(cursor.getColumnIndex("cateid"));
        String liveid = cursor.getString(cursor.getColumnIndex("liveid"));
        String title = cursor.getString(cursor.getColumnIndex("title"));
        String icon = cursor.getString(cursor.getColumnIndex("icon"));

        if (StringUtils.equals(type, "live_sub")) {
            int subtime = cursor.getInt(cursor.getColumnIndexOrThrow("subtime"));
            live.setSubtime(subtime);
        }
        // Flags count as true only when stored as exactly 1, matching the 1 or 0 written by the
        // add methods.
        if (StringUtils.equals(type, "live_fav")) {
            int isfav = cursor.getInt(cursor.getColumnIndexOrThrow("isfav"));
            int isepg = cursor.getInt(cursor.getColumnIndexOrThrow("isepg"));
            live.setIsFav(isfav == 1);
            live.setEpg(isepg == 1);
        }
        if (StringUtils.equals(type, "live_his")) {
            int recordtime = cursor.getInt(cursor.getColumnIndexOrThrow("recordtime"));
            int isepg = cursor.getInt(cursor.getColumnIndexOrThrow("isepg"));
            live.setRecordtime(recordtime);
            live.setEpg(isepg == 1);
        }
        if (StringUtils.equals(type, "live_lock")) {
            int islock = cursor.getInt(cursor.getColumnIndexOrThrow("islock"));
            live.setIsLocked(islock == 1);
        }
        if (StringUtils.equals(type, "live_hidd")) {
            int ishidd = cursor.getInt(cursor.getColumnIndexOrThrow("ishidd"));
            live.setIsHidden(ishidd == 1);
        }

        // Common fields are set last; a type matching none of the branches yields a Live with only
        // these four fields.
        live.setCateid(cateid);
        live.setId(liveid);
        live.setTitle(title);
        live.setIcon(icon);
        return live;
    }
}
