/*
 * Stores and queries program rows in the SQLite table data_db2, and program names in the tables
 * epg_lock and pl_remove, all through one shared MYSQLiteOpenHelper. getInstance sets the static
 * helper that the other methods read, so it has to be called before them. Writes turn a Program or
 * DB_Data into positional SQL parameters. Reads walk a cursor and rebuild objects through
 * addToList or addToProgramList. Favourites are kept as the text "true" or "false" in fav, and
 * play history as an integer in playRecord, where -1 marks a cleared entry. Most public methods
 * open the database, run one statement, close it, and report failures only by printing the stack
 * trace.
 */
package com.zaltatro.efile.DB.news;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.DB.MYSQLiteOpenHelper;
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.ListUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DB_DAO {
    /**
     * Log tag passed to LogsOut for every message in this class, including those about history and
     * favourites, not only the lock table.
     */
    private static final String TAG = "DB_DAO:lock";
    /**
     * The single instance handed out by getInstance; it is created on the first call and never
     * replaced.
     */
    private static DB_DAO mdata_db_DAO = null;
    /**
     * Static, so it is shared by every call. getInstance reassigns it on every call, and the
     * methods that check it for null do nothing when getInstance has not run.
     */
    private static MYSQLiteOpenHelper helper = null;
    /**
     * Only closeDB reads this field; the query methods each work on a local database reference
     * taken from helper.
     */
    private SQLiteDatabase db;

    /**
     * Reads the current cursor row of data_db2 into a DB_Data, looking up every column by name, so
     * the cursor must carry all these columns (the callers use select *). It does not move the
     * cursor; the caller's loop does that.
     */
    private DB_Data addToList(Cursor cursor){
        String mediacode = cursor.getString(cursor.getColumnIndex("mediacode"));
        String online_mediacode = cursor.getString(cursor.getColumnIndex("online_mediacode"));
        String programName = cursor.getString(cursor.getColumnIndex("programName"));
        String url = cursor.getString(cursor.getColumnIndex("url"));
        String iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));
        int hot = cursor.getInt(cursor.getColumnIndex("hot"));
        String tag = cursor.getString(cursor.getColumnIndex("tag"));
        int item = cursor.getInt(cursor.getColumnIndex("item"));
        int playRecord = cursor.getInt(cursor.getColumnIndex("playRecord"));
        String fav = cursor.getString(cursor.getColumnIndex("fav"));
        String groups = cursor.getString(cursor.getColumnIndex("groups"));
        String detail_year  = cursor.getString(cursor.getColumnIndex("detail_year"));
        String detail_detail  = cursor.getString(cursor.getColumnIndex("detail_detail"));
        String director  = cursor.getString(cursor.getColumnIndex("director"));
        String detail_action  = cursor.getString(cursor.getColumnIndex("detail_action"));
        int length = cursor.getInt(cursor.getColumnIndex("length"));
        String activeCode = cursor.getString(cursor.getColumnIndex("activeCode"));
        String time = cursor.getString(cursor.getColumnIndex("record_time"));
        // record_time is written by binding a java.util.Date, which is stored as its toString
        // text, so this parser uses that same pattern, with Locale.US for the English day and
        // month names.
        Date recordTime = null;
        //time To date
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
        // Defaulting to the current time first means a row whose text fails to parse gets the
        // moment of reading instead of null.
        recordTime = new Date();
        try {
            // parseObject returns Object, hence the cast; a ParseException leaves the default set
            // above.
            recordTime = (Date) sdf.parseObject(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Arguments follow the constructor's parameter order, which matches the column order used
        // by add, so a new column has to be added in both places.
        DB_Data data = new DB_Data(mediacode,online_mediacode,programName, url,
                iconUrl,hot,  tag,  item,  playRecord,  fav,
                groups, detail_year,detail_detail,  director,detail_action,
                length, activeCode,recordTime);
        return data;
    }

    /**
     * Builds a Program from the current data_db2 row. Unlike addToList it also reads cateid, and
     * it moves online_mediacode and url into a single Channels entry, so every Program returned
     * here has exactly one channel.
     */
    private Program addToProgramList(Cursor cursor){
        int cateid = cursor.getInt(cursor.getColumnIndex("cateid"));
        String mediacode = cursor.getString(cursor.getColumnIndex("mediacode"));
        String online_mediacode = cursor.getString(cursor.getColumnIndex("online_mediacode"));
        String programName = cursor.getString(cursor.getColumnIndex("programName"));
        String url = cursor.getString(cursor.getColumnIndex("url"));
        String iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));
        int hot = cursor.getInt(cursor.getColumnIndex("hot"));
        String tag = cursor.getString(cursor.getColumnIndex("tag"));
        cursor.getInt(cursor.getColumnIndex("item"));
        int playRecord = cursor.getInt(cursor.getColumnIndex("playRecord"));
        String fav = cursor.getString(cursor.getColumnIndex("fav"));
        String groups = cursor.getString(cursor.getColumnIndex("groups"));
        cursor.getString(cursor.getColumnIndex("detail_year"));
        String detail_detail  = cursor.getString(cursor.getColumnIndex("detail_detail"));
        String director  = cursor.getString(cursor.getColumnIndex("director"));
        String detail_action  = cursor.getString(cursor.getColumnIndex("detail_action"));
        int length = cursor.getInt(cursor.getColumnIndex("length"));
        cursor.getString(cursor.getColumnIndex("activeCode"));
        String time = cursor.getString(cursor.getColumnIndex("record_time"));
        Date recordTime = null;
        //time To date
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd hh:mm:ss z yyyy", Locale.US);
        recordTime = new Date();
        try {
            recordTime = (Date) sdf.parseObject(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Program data = new Program();
        data.setCateId(cateid);
        data.setMediacode(mediacode);
        data.setProgramName(programName);
        data.setIconUrl(iconUrl);
        data.setHot(hot);
        data.setTag(tag);
        // playRecord feeds two fields: its decimal text becomes minuteCurr and the int becomes the
        // seekbar position, while length becomes the seekbar maximum. Example: playRecord 1250 and
        // length 5400 give minuteCurr "1250", seekbarCurr 1250 and seekbarMax 5400.
        data.setMinuteCurr(String.valueOf(playRecord));
        // fav holds the text written by String.valueOf(boolean). Boolean.valueOf returns true only
        // for "true", ignoring case, so "false", null or any other text all give false.
        data.setIsFav(Boolean.valueOf(fav));
        // groups holds the type string (LIVE, VOD, SERIES and their variants) that the type-based
        // methods below branch on.
        data.setType(groups);
        data.setDetail_detail(detail_detail);
        data.setDirector(director);
        data.setDetail_action(detail_action);
        data.setSeekbarMax(length);
        data.setSeekbarCurr(playRecord);
        data.setRecordDate(recordTime);
        // The one channel carries the online_mediacode that the channel-keyed methods later read
        // back through getChannels().get(0).
        Channels channels = new Channels();
        channels.setOnlineMediacode(online_mediacode);
        channels.setPlayUrl(url);
        List<Channels>  channelsList = new ArrayList<>();
        channelsList.add(channels);
        data.setChannels(channelsList);
        return data;
    }

    /**
     * Synchronized, so two threads cannot both see null and create two instances. The helper is
     * reassigned from MYSQLiteOpenHelper.getInstance(context) on every call, even after the
     * instance exists.
     */
    public static synchronized DB_DAO getInstance(final Context context) {
        helper = MYSQLiteOpenHelper.getInstance(context);
        if (mdata_db_DAO == null) {
            mdata_db_DAO = new DB_DAO();
        }
        return mdata_db_DAO;
    }

    /**
     * Writes a DB_Data as one full row; the 18 placeholders match the 18 named columns in order.
     * cateid is not written by this method. Returns true only when the insert and the close
     * complete; any exception, including the NullPointerException that a null data causes, returns
     * false.
     */
    public boolean add(DB_Data data) {
        // Only logs; a null data still reaches the insert below and fails there.
        if (data !=null){
            LogsOut.v(TAG,"新增历史记录add："+data.getProgramName()+";时间："+data.getRecordTime());
        }
        boolean b = false;
        SQLiteDatabase db = null;
        try {
            db =  helper.getWritableDatabase();
            // With OR REPLACE, a new row that collides with an existing one on a unique or primary
            // key deletes the old row and takes its place instead of failing. The last argument is
            // a Date, bound as its toString text, which is the format addToList parses.
            db.execSQL("insert OR REPLACE into data_db2(mediacode,online_mediacode,programName,url,iconUrl,hot,tag,item,playRecord,fav,groups, detail_year,   detail_detail, director,   detail_action, length ,activeCode,record_time)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                        data.getMediacode(), data.getOnlineMediacode(), data.getProgramName(),data.getUrl()
                    ,data.getIconUrl(), data.getHot(), data.getTag()
                    , data.getItem(), data.getPlayRecord(),data.getFav(), data.getGroups(),data.getDetail_year(),
                    data.getDetail_detail(),data.getDirector(),data.getDetail_action(),data.getLength(),
                    data.getActiveCode(),data.getRecordTime()});
            // Closes the helper's database after each insert; the next getWritableDatabase call
            // opens it again.
            db.close();
            b = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Inserts a Program as a row, keyed by its first channel's online_mediacode and stamped with
     * the current time. Without a Program or without channels nothing is written, yet the method
     * still returns true; it returns false only when the insert throws. The url column is written
     * as an empty string, so the play URL is not stored by this path.
     */
    public boolean addDB(Program data,String activeCode) {

        LogsOut.v(TAG,"新增记录："+(data ==null?"":data.toString()));
        boolean b = true;
        SQLiteDatabase db = null;
        try {
            if (data != null &&  !ListUtil.isEmpty(data.getChannels())) {
                db =  helper.getWritableDatabase();
                // Nineteen placeholders for nineteen columns; binding is positional, so the Object
                // array must follow the column list exactly. seekbarCurr goes to playRecord and
                // seekbarMax to length, which addToProgramList reverses. fav is stored through
                // String.valueOf as "true" or "false", the text the fav queries compare against.
                db.execSQL("insert OR REPLACE into data_db2(cateid,mediacode,online_mediacode,programName,url,iconUrl,hot,tag,item,playRecord,fav,groups, detail_year,   detail_detail, director,   detail_action, length ,activeCode,record_time)"
                        + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{data.getCateId(),
                        data.getMediacode(), data.getChannels().get(0).getOnlineMediacode(), data.getProgramName(),""
                        ,data.getIconUrl(), data.getHot(), data.getTag()
                        , data.getItem(), data.getSeekbarCurr(),String.valueOf(data.getIsFav()), data.getType(),data.getDetail_minute(),
                        data.getDetail_detail(),data.getDirector(),data.getDetail_action(),data.getSeekbarMax(),
                        activeCode,new Date()});
                db.close();
            }

        } catch (Exception e) {
            b = false;
            e.printStackTrace();
        }
        return b;

    }



    public void closeDB() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    /**
     * Removes every row whose online_mediacode equals olm; activeCode is not used. Returns false
     * only for a null olm; past that check it returns true even if the delete threw.
     */
    public boolean delete(String activeCode,String olm) {
        if (olm == null){
            return false;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from data_db2 where  online_mediacode =?",
                    new String[]{olm});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }

    public boolean deleteByName(String name) {

        // When StringUtils.isTrimEmpty is true for the name, nothing is deleted and the method returns false.
        // Otherwise it returns true whether or not the delete succeeded.
        if (StringUtils.isTrimEmpty(name)) {
            return false;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Matches programName exactly, so every row with that name is removed, whatever its
            // group.
            db.execSQL("delete from data_db2 where  programName =?",
                    new String[]{name});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }

    /*** 删除所有电影和剧集的喜好*/
    public void deleteAllVSFav(){
        LogsOut.v(TAG,"删除所有电影和剧集的喜好");
        SQLiteDatabase db = null;
        try {
            // When getInstance has never run, helper is null and the call does nothing.
            if (helper != null) {
                // getReadableDatabase normally returns the same writable database as
                // getWritableDatabase, which is why updates can run through it here and below.
                db =  helper.getReadableDatabase();
                // Clears favourites by writing "false" instead of deleting rows, so play history
                // in the same rows stays. Rows in group LIVE or LIVE FAVORIRE keep their fav
                // value. A row whose groups is NULL is untouched too, because NULL != ? is not
                // true in SQL.
                db.execSQL("update data_db2 set fav=? where groups!=? and groups!=? ", new Object[]{"false","LIVE","LIVE FAVORIRE"});
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 删除所有电影和剧集的历史记录*/
    public void deleteAllVSHis(){
        LogsOut.v(TAG,"删除所有电影和剧集的历史记录");
        SQLiteDatabase db = null;
        try {
            if (helper != null) {
                db =  helper.getReadableDatabase();
                // Writes -1, the value getAllHistoryDB leaves out with playRecord > -1, so entries
                // leave the history while fav stays. Only LIVE is excluded here, so LIVE FAVORIRE
                // rows are cleared as well, unlike in deleteAllVSFav.
                db.execSQL("update data_db2 set playRecord=? where groups!=? ", new Object[]{-1,"LIVE"});
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*** 删除该电影和剧集的喜好*/
    public void deleteVSFav(Program data){
        LogsOut.v(TAG,"删除该电影和剧集的喜好:"+(data ==null?null:data.toString()));
        SQLiteDatabase db = null;
        // A Program with channels is matched by its first channel's online_mediacode; one without
        // channels is matched by cateid, which can reach several rows that share it. A null
        // Program runs neither update but still opens and closes the database.
        try {
            if (helper != null) {
                db =  helper.getReadableDatabase();
                //有频道时按online_mediacode清除
                if (data !=null && !ListUtil.isEmpty(data.getChannels())){
                    db.execSQL("update data_db2 set fav=? where online_mediacode=? ", new Object[]{"false",
                            data.getChannels().get(0).getOnlineMediacode()});
                }else if (data !=null) {
                    //没有频道时按cateid清除
                    db.execSQL("update data_db2 set fav=? where cateid=? ", new Object[]{"false",
                            data.getCateId()});
                }
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 删除该电影和剧集的历史*/
    public void deleteVSHis(Program data){
        LogsOut.v(TAG,"删除该电影和剧集的历史:"+(data ==null?null:data.toString()));
        SQLiteDatabase db = null;
        // Uses the same key choice as deleteVSFav, but writes playRecord -1, so the row leaves
        // getAllHistoryDB while its fav value stays.
        try {
            if (helper != null) {
                db =  helper.getReadableDatabase();
                //有频道时按online_mediacode清除
                if (data !=null && !ListUtil.isEmpty(data.getChannels())){
                    db.execSQL("update data_db2 set playRecord=? where online_mediacode=? ", new Object[]{-1,
                            data.getChannels().get(0).getOnlineMediacode()});
                }else if (data !=null) {
                    //没有频道时按cateid清除
                    db.execSQL("update data_db2 set playRecord=? where cateid=? ", new Object[]{-1,
                            data.getCateId()});
                }
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Deletes the rows that match both the fav text and the group, unlike deleteAllVSFav, which
     * only resets fav. isFav is compared as text, so it must be "true" or "false" as stored. A
     * null group returns before the database is touched; activeCode is unused.
     */
    public void deleteAllFavData(String activeCode, String isFav,String mGropus) {
        if (mGropus == null){
            return;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from data_db2 where fav=? and groups =?",
                    new String[]{isFav,mGropus});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row in the group whose playRecord differs from the given value. Example:
     * playRecord -1 with group "VOD" removes VOD rows holding 0 or 1250 and keeps those already
     * cleared to -1. activeCode is unused.
     */
    public void deleteAllRecordData(String activeCode, int playRecord,String mGropus) {
        if (mGropus == null){
            return;
        }

        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from data_db2 where playRecord !=?  and groups =?",
                    new String[]{String.valueOf(playRecord),mGropus});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns every row of one group as Program objects, ordered by the record_time column
     * descending. An empty list can mean no match or a failed query; if a row fails partway, the
     * rows collected before it are returned.
     */
    public List<Program> getAllDB( String mGropus) {
        LogsOut.v(TAG,"数据库查询记录：activeCode="+";mGroups="+mGropus);
        List<Program> list = new ArrayList<>();
        list.clear();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();

            String sql = "select * from data_db2 where  groups=? order by record_time desc";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{mGropus});
            // moveToFirst returns false on an empty result, so the do-while body never runs for an
            // empty cursor; moveToNext then ends the loop after the last row.
            if (cursor.moveToFirst()) {
                do {
                    Program data = addToProgramList(cursor);
                    list.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"数据库查询记录个数getAllDB："+list.size());
        return list;
    }

    /**
     * Same shape as getAllDB, but filtered by fav text and group and sorted by programName
     * ascending; pass "true" to get favourites.
     */
    public List<Program> getAllFavDB(String isFav, String mGropus) {
        LogsOut.v(TAG,"数据库查询喜好：activeCode="+";isFav="+isFav+";mGroups="+mGropus);
        List<Program> list = new ArrayList<>();
        list.clear();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select * from data_db2 where  fav=? and groups=?  order by programName asc";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{isFav,mGropus});
            if (cursor.moveToFirst()) {
                do {
                    Program data = addToProgramList(cursor);
                    list.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"数据库查询喜好个数getAllFavDB："+list.size());
        return list;
    }
    /**
     * Selects only the programName column, which is why it reads the name directly instead of
     * going through addToProgramList, which needs every column. Duplicate names are kept, so two
     * rows with the same name give two entries.
     */
    public  List<String> getAllFavList(String isFav, String mGropus) {
        LogsOut.v(TAG,"数据库查询喜好：activeCode="+";isFav="+isFav+";mGroups="+mGropus);
        List<String> list = new ArrayList<>();
        list.clear();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select programName from data_db2 where  fav=? and groups=?  order by programName asc";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{isFav,mGropus});
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor.getColumnIndex("programName"));

                    list.add(name);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"数据库查询喜好个数getAllFavDB："+list.size());
        return list;
    }

    /**
     * Visits every row and keeps overwriting one variable, so the result is the groups value of
     * the last row the cursor returns, in no defined order. It is null when the table is empty or
     * the query fails.
     */
    public String getAllFavGroups() {
        String group = null;
        try {
            SQLiteDatabase db =  helper.getWritableDatabase();
            String sql = "select groups from data_db2";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[0]);
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex("groups"));
                    group = id;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return group;
    }

    /*** 查询所有的播放记录*/
    public  List<Program> getAllHistoryDB( String mGropus) {
        LogsOut.v(TAG,"数据库查询历史记录：activeCode="+";mGroups="+mGropus);
        List<Program> list = new ArrayList<Program>();
        list.clear();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();

            // playRecord > -1 is the history filter: rows cleared by deleteAllVSHis or deleteVSHis
            // hold -1 and are left out, while a playRecord of 0 still counts as history.
            String sql = "select * from data_db2 where  groups=? and playRecord > -1 order by record_time desc";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{mGropus});
            if (cursor.moveToFirst()) {
                do {
                    Program data = addToProgramList(cursor);
                    list.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"数据库查询历史记录个数getAllHistoryDB："+list.size());
        return list;
    }

    /*** 查询所有非直播的电影和剧集*/
    public  List<Program> getAllVodAndSeriesList() {
        LogsOut.v(TAG,"数据库查询所有电影和剧集=");
        List<Program> list = new ArrayList<Program>();
        list.clear();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();

            // Excludes only the group LIVE, so LIVE FAVORIRE rows and rows of every other group
            // are returned. Rows whose groups is NULL are not returned, since the comparison is
            // not true for NULL. Sorted ascending, the reverse of the history queries.
            String sql = "select * from data_db2 where  groups!=?  order by record_time asc";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{"LIVE"});
            if (cursor.moveToFirst()) {
                do {
                    Program data = addToProgramList(cursor);
                    list.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"数据库查询喜好个数getAllFavDB："+list.size());
        return list;
    }

    /**
     * Looks up the online_mediacode stored for a mediacode. When several rows share the mediacode,
     * the loop keeps overwriting, so the last row visited wins. Returns null for a blank code, no
     * match or a failed query.
     */
    public  String getOlmSeries(String mediacode) {
        if(StringUtils.isTrimEmpty(mediacode)){
            return null;
        }
        String olm = null;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "select online_mediacode from data_db2 where mediacode=?";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{mediacode});
            if (cursor.moveToFirst()) {
                do {
                    olm = cursor.getString(cursor.getColumnIndex("online_mediacode"));

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return olm;
    }


    /**
     * Returns the stored playRecord for a channel code, or -1 when olm is blank, no row matches or
     * the query fails. Cleared history is also stored as -1, so a caller cannot tell a cleared
     * entry from a missing row. activeCode is unused.
     */
    public  int getRecord(String activeCode, String olm) {
        if(StringUtils.isTrimEmpty(olm)){
            return -1;
        }
        int id = -1;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "select playRecord from data_db2 where online_mediacode=?";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{olm});
            if (cursor.moveToFirst()) {
                do {
                    id = cursor.getInt(cursor.getColumnIndex("playRecord"));

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Returns the length column for a channel code, the value addToProgramList uses as the seekbar
     * maximum. Unlike getRecord it rejects only null, so a blank olm still runs the query and
     * returns -1 when nothing matches.
     */
    public  int getRecordLength(String activeCode, String olm) {
        if (olm == null){
            return -1;
        }

        int id = -1;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "select length from data_db2 where  online_mediacode=?";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{olm});
            if (cursor.moveToFirst()) {
                do {
                    id = cursor.getInt(cursor.getColumnIndex("length"));

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * True when at least one row has this online_mediacode; a blank olm returns false without a
     * query. activeCode only appears in the log line.
     */
    public boolean hasData( String activeCode, String olm) {
        LogsOut.v(TAG,"hasData->activeCode="+activeCode+";mediacode="+olm);
        boolean b =false;
        try {
            if(!StringUtils.isTrimEmpty(olm)) {
                SQLiteDatabase db = helper.getWritableDatabase();
                String sql = "select * from data_db2 where online_mediacode=?";
                Cursor cursor = null;
                cursor = db.rawQuery(sql, new String[]{olm});

                if (cursor.moveToFirst()) {
                    b = true;
                }
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Checks existence by cateid alone, whatever the Program's type; cateid is turned into text
     * for binding. A null Program gives false.
     */
    public boolean hasDataSeries( Program data) {
        LogsOut.v(TAG,"判断剧集数据是否存在->;mediacode="+(data ==null?null:data.toString()));
        boolean b =false;
        try {
            //剧集按cateid查找
            if(data != null ) {
                SQLiteDatabase db = helper.getWritableDatabase();
                String sql = "select * from data_db2 where cateid=?";
                Cursor cursor = null;
                cursor = db.rawQuery(sql, new String[]{data.getCateId()+""});

                if (cursor.moveToFirst()) {
                    b = true;
                }
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Picks the lookup key from the Program's type, compared case-insensitively. The VOD and LIVE
     * families look up the first channel's online_mediacode and give false when there is no
     * channel; every other type, including a null type, falls back to cateid. Example: type
     * "series" with cateId 42 runs the cateid query with "42".
     */
    public boolean hasDataVSL( Program data) {
        LogsOut.v(TAG,"判断节目数据是否存在->;mediacode="+(data ==null?null:data.toString()));
        boolean b =false;
        Cursor cursor = null;
        try {
            if (data != null ) {
                SQLiteDatabase db = helper.getWritableDatabase();
                //根据olm进行筛选
                if (StringUtils.equalsIgnoreCase(data.getType(),"VOD") || StringUtils.equalsIgnoreCase(data.getType(),"VOD RECOMMED")){
                    if (!ListUtil.isEmpty(data.getChannels())) {
                        cursor = db.rawQuery("select * from data_db2 where online_mediacode=?", new String[]{
                                data.getChannels().get(0).getOnlineMediacode()});
                        b = cursor.moveToFirst();
                    }
                } else if (StringUtils.equalsIgnoreCase(data.getType(),"LIVE") ||  StringUtils.equalsIgnoreCase(data.getType(),"LIVE FAVORIRE")){
                    if (!ListUtil.isEmpty(data.getChannels())) {
                        cursor = db.rawQuery("select * from data_db2 where online_mediacode=?", new String[]{
                                data.getChannels().get(0).getOnlineMediacode()});
                        b = cursor.moveToFirst();
                    }
                } else {
                    //剧集采用cateId
                    cursor = db.rawQuery("select * from data_db2 where cateid=?"
                            , new String[]{data.getCateId()+""});
                    b=  cursor.moveToFirst();

                }
                // The branches share one cursor, which stays null when a channel-keyed branch had
                // no channel; hence the null check.
                if (cursor != null) { cursor.close();}
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * The mediacode argument is matched against the online_mediacode column, not the mediacode
     * column, and isFav is the fav text to require, normally "true". mGropus is only logged.
     * Returns false for a blank code, a closed database or no matching row.
     */
    public boolean isFav( String activeCode, String mediacode, String isFav,String mGropus) {
        LogsOut.v(TAG,"判断是否喜好：activeCode="+activeCode+";mediacode="+mediacode+";isFav="+isFav+";mGroups="+mGropus);
        boolean b =false;
        try {
            if(!StringUtils.isTrimEmpty(mediacode)) {
                SQLiteDatabase db =  helper.getWritableDatabase();
                if(db.isOpen()) {
                    String sql = "select * from data_db2 where online_mediacode=? and  fav=?";
                    Cursor cursor = null;
                    cursor = db.rawQuery(sql, new String[]{mediacode, isFav});
                    if (cursor.moveToFirst()) {
                        b= true;
                    }
                    cursor.close();
                }
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"判断节目是否喜好："+mediacode+";result="+b);
        return b;
    }

    /**
     * Runs the same query as isFav with fav fixed to "true", so callers pass only the channel
     * code; mGroups affects nothing but the log.
     */
    public boolean isFavByOlm(String olm, String mGroups) {
        LogsOut.v(TAG,"判断是否喜好：activeCode="+";mediacode="+";isFav="+";mGroups="+mGroups);
        boolean b =false;
        try {
            if(!StringUtils.isTrimEmpty(olm)) {
                SQLiteDatabase db =  helper.getWritableDatabase();
                if(db.isOpen()) {
                    String sql = "select * from data_db2 where online_mediacode=? and  fav=?";
                    Cursor cursor = null;
                    cursor = db.rawQuery(sql, new String[]{olm, "true"});
                    if (cursor.moveToFirst()) {
                        b= true;
                    }
                    cursor.close();
                }
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"判断节目是否喜好："+olm+";result="+b);
        return b;
    }

    /**
     * Matches programName exactly together with fav "true"; a favourite row with that name in any
     * group makes the result true.
     */
    public boolean isFavByName(String name, String mGroups) {
        LogsOut.v(TAG,"判断是否喜好：activeCode="+";mediacode="+";isFav="+";mGroups="+mGroups);
        boolean b =false;
        try {
            if(!StringUtils.isTrimEmpty(name)) {
                SQLiteDatabase db =  helper.getWritableDatabase();
                if(db.isOpen()) {
                    String sql = "select * from data_db2 where programName=? and  fav=?";
                    Cursor cursor = null;
                    cursor = db.rawQuery(sql, new String[]{name, "true"});
                    if (cursor.moveToFirst()) {
                        b= true;
                    }
                    cursor.close();
                }
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"判断节目是否喜好："+name+";result="+b);
        return b;
    }

    /**
     * Matches the mediacode column instead of online_mediacode, the same key that updateFavSeries
     * writes fav by.
     */
    public boolean isFavSeries( String mediacode, String isFav,String mGropus) {
        LogsOut.v(TAG,"判断是否喜好：activeCode="+";mediacode="+mediacode+";isFav="+isFav+";mGroups="+mGropus);
        boolean b =false;
        try {
            if(!StringUtils.isTrimEmpty(mediacode)) {
                SQLiteDatabase db =  helper.getWritableDatabase();
                if(db.isOpen()) {
                    String sql = "select * from data_db2 where mediacode=? and  fav=?";
                    Cursor cursor = null;
                    cursor = db.rawQuery(sql, new String[]{mediacode, isFav});
                    if (cursor.moveToFirst()) {
                        b= true;
                    }
                    cursor.close();
                }
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"判断剧集节目是否喜好："+mediacode+";result="+b);
        return b;
    }

    /**
     * Dispatches on type case-insensitively, as updateFavVSL does: the LIVE and VOD families check
     * the first channel's online_mediacode with fav "true", and SERIES and SERIES RECOMMED check
     * cateid. Any other type, or a channel-keyed type with no channels, leaves the cursor null and
     * returns false.
     */
    public boolean isFavVSL(Program data) {
        LogsOut.v(TAG,"判断节目是否喜好："+(data ==null?null:data.toString()));
        boolean b =false;
        Cursor cursor = null;
        try {
            if (data != null) {
                SQLiteDatabase db =  helper.getWritableDatabase();
                if(db.isOpen()) {
                    if (StringUtils.equalsIgnoreCase(data.getType(),"LIVE")|| StringUtils.equalsIgnoreCase(data.getType(),"LIVE FAVORIRE")){
                        if (!ListUtil.isEmpty(data.getChannels())) {
                            String sql = "select * from data_db2 where online_mediacode=? and  fav=?";
                            cursor = db.rawQuery(sql, new String[]{data.getChannels().get(0).getOnlineMediacode(), "true"});
                            b = cursor.moveToFirst();
                        }
                    }else if (StringUtils.equalsIgnoreCase(data.getType(),"VOD") || StringUtils.equalsIgnoreCase(data.getType(),"VOD RECOMMED")){
                        if (!ListUtil.isEmpty(data.getChannels())) {
                            String sql = "select * from data_db2 where online_mediacode=? and  fav=?";
                            cursor = db.rawQuery(sql, new String[]{data.getChannels().get(0).getOnlineMediacode(), "true"});
                            b = cursor.moveToFirst();
                        }
                    }else if (StringUtils.equalsIgnoreCase(data.getType(),"SERIES") || StringUtils.equalsIgnoreCase(data.getType(),"SERIES RECOMMED")){
                        //剧集按cateid查找
                        String sql = "select * from data_db2 where cateid=? and  fav=?";
                        cursor = db.rawQuery(sql, new String[]{data.getCateId()+"", "true"});
                        b = cursor.moveToFirst();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"判断节目是否喜好："+";result="+b);
        return b;
    }

    /**
     * Returns every row with the given fav text across all groups as DB_Data, ordered by _id
     * descending.
     */
    public  List<DB_Data> seacherAllFavFromDB(String isFav){
        LogsOut.v(TAG,"从数据库中获取喜好列表");
        List<DB_Data> list = new ArrayList<>();
        list.clear();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select * from data_db2 where  fav=? order by _id desc";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{isFav});
            if (cursor.moveToFirst()) {
                do {
                    DB_Data data = addToList(cursor);
                    list.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"数据库查询喜好个数："+list.size());
        return list;
    }

    /**
     * Returns the whole table as DB_Data with no filter or ordering; an empty list covers both an
     * empty table and a failed query.
     */
    public  List<DB_Data> seacherAllFromDB(){
        List<DB_Data> list = new ArrayList<>();
        list.clear();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select * from data_db2";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[0]);
            if (cursor.moveToFirst()) {
                do {
                    DB_Data data = addToList(cursor);
                    list.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Group-filtered form of seacherAllFavFromDB; activeCode is only logged and context is unused.
     */
    public  List<DB_Data> seacherFavDB(String activeCode, Context context, String isFav, String mGropus) {
        LogsOut.v(TAG,"数据库查询喜好：activeCode="+activeCode+";isFav="+isFav+";mGroups="+mGropus);
        List<DB_Data> list = new ArrayList<DB_Data>();
        list.clear();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select * from data_db2 where  fav=? and groups=?  order by _id desc";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{isFav,mGropus});
            if (cursor.moveToFirst()) {
                do {
                    DB_Data data = addToList(cursor);
                    list.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"数据库查询喜好个数："+list.size());
        return list;
    }

    /**
     * recordTime is a playRecord value to exclude: rows whose playRecord equals it are skipped.
     * Passing -1 returns the group's rows with any other value, negative ones included, whereas
     * getAllHistoryDB keeps only values above -1.
     */
    public  List<DB_Data> seacherPlayRecordDB(String activeCode, Context data, int recordTime, String mGropus) {
        LogsOut.v(TAG,"数据库查询历史记录：activeCode="+activeCode+";playRecord="+recordTime+";mGroups="+mGropus);
        List<DB_Data> list = new ArrayList<DB_Data>();
        list.clear();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();

            String sql = "select * from data_db2 where   playRecord !=? and groups= ? order  by record_time desc";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{String.valueOf(recordTime),mGropus});
            if (cursor.moveToFirst()) {
                do {
                    DB_Data data1 = addToList(cursor);
                    list.add(data1);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"数据库查询播放记录个数："+list.size());
        return list;
    }

    /**
     * Returns only the most recent row (by parsed record_time) whose playRecord differs from the
     * value given. It returns null when nothing matches.
     */
    public  DB_Data seacherLastPlayRecordDBLimit(String activeCode, Context data, int recordTime, String mGropus) {
        DB_Data data1 = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();

            String sql = "select * from data_db2 where   playRecord !=? and groups= ? order  by record_time desc";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{String.valueOf(recordTime),mGropus});
            if (cursor.moveToFirst()) {
                do {
                    DB_Data row = addToList(cursor);
                    // Dates are compared after parsing because record_time is stored as
                    // Date.toString text, whose SQL order begins with the weekday name, not the
                    // year. after is strict, so among equal times the first row visited is kept. A
                    // row whose text failed to parse carries the current time from addToList and
                    // therefore wins.
                    if (data1 == null || row.getRecordTime().after(data1.getRecordTime())) {
                        data1 = row;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data1;
    }

    /**
     * Runs the same query as seacherPlayRecordDB and returns every matching row, logging each one;
     * the query has no LIMIT clause.
     */
    public  List<DB_Data> seacherPlayRecordDBLimit(String activeCode, Context data, int recordTime, String mGropus) {
        List<DB_Data> list = new ArrayList<>();
        list.clear();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();

            String sql = "select * from data_db2 where   playRecord !=? and groups= ? order  by record_time desc";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{String.valueOf(recordTime),mGropus});
            if (cursor.moveToFirst()) {
                do {
                    DB_Data data1 = addToList(cursor);
                   LogsOut.v(TAG,"搜索到的节目："+data1.toString());
                    list.add(data1);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Returns every row of one group as DB_Data, ordered by _id descending. A null group returns
     * an empty list without touching the database; activeCode and context are unused.
     */
    public  List<DB_Data> seacherALLDB(String activeCode, Context data, String mGropus) {
        List<DB_Data> list = new ArrayList<>();
        if (mGropus== null){
            return list;
        }
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select * from data_db2 where  groups=?  order by _id desc";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{mGropus});
            list.clear();
            if (cursor.moveToFirst()) {
                do {
                    DB_Data provinceDB_data = addToList(cursor);
                    list.add(provinceDB_data);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }



    /**
     * Sets the same playRecord on every row of a group, for example -1 to clear that group's
     * history while fav stays. A null mGropus matches no row, because groups = NULL is never true.
     */
    public  void updateAllPlayRecord(String activeCode, int playRecord,String mGropus) {
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            db.execSQL("update data_db2 set playRecord=? where  groups=?", new String[]{String.valueOf(playRecord),mGropus});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 更新直播、电影和剧集的喜好信息*/
    public  void updateFavVSL(Program data ) {
        LogsOut.v(TAG,"更新喜好记录-》  program="+(data ==null?"":data.toString()));

        SQLiteDatabase db = null;
        try {
            // Requires at least one channel even for series, whose update uses only cateid. The
            // LIVE and VOD branches run the same statement, which also rewrites cateid and groups
            // from the Program, so the row takes the Program's current type. A type outside the
            // six listed changes nothing. An update that matches no row adds none; in this table
            // rows are created only by add and addDB.
            if (data != null && !ListUtil.isEmpty(data.getChannels())) {
                db =  helper.getReadableDatabase();
                if (StringUtils.equalsIgnoreCase(data.getType(),"LIVE") || StringUtils.equalsIgnoreCase(data.getType(),"LIVE FAVORIRE") ){
                    db.execSQL("update data_db2 set fav=?,cateid=?,groups=? where online_mediacode=? "
                            , new Object[]{String.valueOf(data.getIsFav()), data.getCateId(), data.getType(),
                                    data.getChannels().get(0).getOnlineMediacode()});

                } else if (StringUtils.equalsIgnoreCase(data.getType(),"VOD") || StringUtils.equalsIgnoreCase(data.getType(),"VOD RECOMMED") ){
                    db.execSQL("update data_db2 set fav=?,cateid=?,groups=? where online_mediacode=? "
                            , new Object[]{String.valueOf(data.getIsFav()), data.getCateId(), data.getType(),
                                    data.getChannels().get(0).getOnlineMediacode()});
                } else if (StringUtils.equalsIgnoreCase(data.getType(),"SERIES") || StringUtils.equalsIgnoreCase(data.getType(),"SERIES RECOMMED") ){
                    //剧集按cateid更新
                    db.execSQL("update data_db2 set fav=?,groups=? where cateid=? "
                            , new Object[]{String.valueOf(data.getIsFav()), data.getType(), data.getCateId()
                            });
                }
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*** 更新直播、电影和剧集的播放记录*/
    public  void updatePlayRecordVSL(Program data ) {
        LogsOut.v(TAG,"更新播放记录-》  program="+(data ==null?"":data.toString()));
        SQLiteDatabase db = null;
        try {
            // Writes seekbarCurr as playRecord and the current time as record_time. LIVE and VOD
            // rows are found by the first channel's online_mediacode and also get cateid and
            // groups. SERIES rows are found by cateid and get the channel's online_mediacode
            // instead, so later lookups by that code, such as getRecord and isFavByOlm, reach the
            // series row.
            if (data != null && !ListUtil.isEmpty(data.getChannels())) {
                db =  helper.getReadableDatabase();
                if (StringUtils.equalsIgnoreCase(data.getType(),"LIVE") || StringUtils.equalsIgnoreCase(data.getType(),"LIVE FAVORIRE") ){
                    db.execSQL("update data_db2 set playRecord=?,record_time=?,cateid=?,groups=? where online_mediacode=? "
                            , new Object[]{ String.valueOf(data.getSeekbarCurr()), new Date(), data.getCateId(), data.getType(),
                                    data.getChannels().get(0).getOnlineMediacode()});
                } else if (StringUtils.equalsIgnoreCase(data.getType(),"VOD") || StringUtils.equalsIgnoreCase(data.getType(),"VOD RECOMMED") ){
                    db.execSQL("update data_db2 set playRecord=?,record_time=?,cateid=?,groups=? where online_mediacode=? "
                            , new Object[]{ String.valueOf(data.getSeekbarCurr()), new Date(),  data.getCateId(), data.getType(),
                                    data.getChannels().get(0).getOnlineMediacode()});
                } else if (StringUtils.equalsIgnoreCase(data.getType(),"SERIES") || StringUtils.equalsIgnoreCase(data.getType(),"SERIES RECOMMED") ){
                    //剧集按cateid更新
                    db.execSQL("update data_db2 set playRecord=?,record_time=?,online_mediacode=?,groups=? where cateid=? "
                            , new Object[]{ String.valueOf(data.getSeekbarCurr()), new Date(),
                                    data.getChannels().get(0).getOnlineMediacode(),data.getType(),data.getCateId()
                            });
                }
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 更新喜好信息*/
    public  void updateFav( String activeCode, String onlineMediacode, String isFav) {
        if(!StringUtils.isTrimEmpty(onlineMediacode)) {
            LogsOut.v(TAG,"修改电影喜好："+onlineMediacode+";fav="+isFav);
            SQLiteDatabase db = null;
            try {
                db =  helper.getReadableDatabase();
                // isFav is written as given, so it must be "true" or "false" for the fav queries
                // and for Boolean.valueOf in addToProgramList to see it. Every row with this
                // channel code is updated; a blank code skips both the update and the log.
                db.execSQL("update data_db2 set fav=? where online_mediacode=?", new Object[]{isFav, onlineMediacode});
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public  void updateFavSeries( String activeCode, String mediacode, String isFav) {
        if(!StringUtils.isTrimEmpty(mediacode)) {
            LogsOut.v(TAG,"修改剧集喜好："+mediacode+";fav="+isFav);
            SQLiteDatabase db = null;
            try {
                db =  helper.getReadableDatabase();
                // Same as updateFav but keyed on the mediacode column, the key that isFavSeries
                // and getOlmSeries use.
                db.execSQL("update data_db2 set fav=? where mediacode=?", new Object[]{isFav, mediacode});
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public  void updateAllFav(String activeCode, String isFav,String mGropus) {
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Sets fav on every row of one group, for example "false" to unfavourite a whole group
            // while keeping its rows and play history.
            db.execSQL("update data_db2 set fav=? where groups=?", new Object[]{isFav,mGropus});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public  void updateAllFavGroups(String group) {
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Rewrites groups on every row of the table to one value, with no filter; after that,
            // each group-filtered query matches either every row or none.
            db.execSQL("update data_db2 set groups=?", new Object[]{group});
            LogsOut.v(TAG,"groups==="+"db"+group);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 更新播放记录*/
    public  void updatePlayRecord(String activeCode, String onlineMediacode, int recordTime) {
        LogsOut.v(TAG,"更新播放记录-》 activeCode="+activeCode+" olm="+onlineMediacode+"时间："+recordTime);
        if(!StringUtils.isTrimEmpty(onlineMediacode)) {
            SQLiteDatabase db = null;
            try {
                db =  helper.getReadableDatabase();
                // recordTime here is the new playRecord value, and record_time is reset to now as
                // a Date, stored as the same toString text the inserts write. Example: recordTime
                // 600 sets playRecord 600 on every row with this channel code.
                db.execSQL("update data_db2 set playRecord=?,record_time=? where online_mediacode=? ",
                        new Object[]{recordTime, new Date(), onlineMediacode});
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*** 更新剧集播放记录*/
    public void updatePlayRecordSeries(Program data){
        LogsOut.v(TAG,"更新剧集播放记录-》  program="+(data ==null?"":data.toString()));
        SQLiteDatabase db = null;
        try {
            if (data != null && !ListUtil.isEmpty(data.getChannels())) {
                db =  helper.getReadableDatabase();
                // Series form of updatePlayRecordVSL without the type check: keyed by cateid, it
                // stores seekbarCurr, the current time and the first channel's online_mediacode,
                // and leaves groups as it was. A Program without channels writes nothing.
                db.execSQL("update data_db2 set playRecord=?,record_time=?,online_mediacode=? where cateid=? "
                        ,  new Object[]{ String.valueOf(data.getSeekbarCurr()), new Date(),
                                       data.getChannels().get(0).getOnlineMediacode(),data.getCateId()
                        });

                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stores the length that getRecordLength and addToProgramList later read as the seekbar
     * maximum. Only a null code is rejected, so a blank code runs an update that reaches only rows
     * holding that same blank text.
     */
    public  void updateRecordLength(String activeCode, String onlineMediacode, int length) {
        if (onlineMediacode == null){
            return  ;
        }

        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            db.execSQL("update data_db2 set length=? where  online_mediacode=?",
                    new String[]{String.valueOf(length),onlineMediacode});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void queryData(String acitveCode, String tableName) {
        if (helper == null) {
            return;
        }
        try{
            String queryDateSQL = "select name from data_db2 where " +
                    "where activeCode=? and name like ?" +
                    " order by _id desc limit 0,10 ";
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                Cursor c = null;

                c = db.rawQuery(queryDateSQL, new String[]{acitveCode, "%" + tableName + "%"});
                List<String> dateList = new ArrayList<String>();
                if (c != null) {
                    if (c.moveToFirst()) {
                        do {
                            String temp = c.getString(c.getColumnIndex("mediacode"));
                            dateList.add(temp);
                        } while (c.moveToNext());
                    }
                }
                String[] dateStringList = new String[dateList.size()];
                for (int i = 0; i < dateList.size(); i++) {
                    dateStringList[i] = dateList.get(i);
                }
                if (c != null) {
                    c.close();
                    c = null;
                }

            }
            db.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* epg_lock表
     * program_name             lock_start_time     lock_stop_time
     * 频道名称                 锁定开始时间          锁定停止时间 */
    public synchronized     void lockAdd(String name, String start, String stop){
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Turns on write-ahead logging for this connection, which lets reads continue while a
            // write is in progress; it has to be called outside a transaction, and none is open
            // here.
            db.enableWriteAheadLogging();
            // insert or ignore keeps the existing row when the insert hits a unique or primary-key
            // conflict, so adding a name again does not change its stored start and stop times.
            db.execSQL("insert or ignore into epg_lock(program_name,lock_start_time,lock_stop_time)"
                    + "values(?,?,?)", new Object[]{name, start, stop});
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断该数据是否存在*/
    public synchronized boolean lockDataExist(final String name){
        boolean isSuccess=false;
        LogsOut.v(TAG,"搜索节目是否有锁："+name);
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null&& db.isOpen()) {
                String sql = "select * from epg_lock where program_name = ?";
                Cursor cursor = null;
                cursor = db.rawQuery(sql, new String[]{name});
                if (cursor != null) {
                    // moveToNext on a fresh cursor moves to the first row, so this is true exactly
                    // when some epg_lock row has this program_name.
                    isSuccess = cursor.moveToNext();
                    cursor.close();
                    cursor = null;
                    db.close();
                    return isSuccess;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * 删除*/
    public synchronized  boolean lockDelete(final String name){
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.enableWriteAheadLogging();
            db.execSQL("delete from epg_lock where program_name = ?", new String[]{name});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**根据频道名返回数据
     * {program_name lock_start_time lock_stop_time}
     * */
    public Map<String,String> lockSearch(String name){
        Map<String,String> data = new HashMap<>();

        if (helper ==null){
            return data;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "select * from epg_lock where program_name=? ";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, new String[]{name});
            if (cursor != null && cursor.moveToFirst()) {
                String programName = cursor.getString(cursor.getColumnIndex("program_name"));
                String start = cursor.getString(cursor.getColumnIndex("lock_start_time"));
                String stop = cursor.getString(cursor.getColumnIndex("lock_stop_time"));
                data.put("program_name",programName);
                data.put("lock_start_time",start);
                data.put("lock_stop_time",stop);
            }
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 获得所有锁数据*/
    public synchronized List<Map<String,String>> lockSearchAll(){
        List<Map<String,String>> data = new ArrayList<>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select * from epg_lock";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, null);
            if (cursor != null){
                // A fresh cursor sits before the first row, so a plain while over moveToNext
                // visits every row, and an empty table leaves the list empty. Each row gets its
                // own map, so entries share no state.
                while (cursor.moveToNext()){
                    String programName = cursor.getString(cursor.getColumnIndex("program_name"));
                    String start = cursor.getString(cursor.getColumnIndex("lock_start_time"));
                    String stop = cursor.getString(cursor.getColumnIndex("lock_stop_time"));
                    Map<String,String> temp = new HashMap<>();
                    temp.put("program_name",programName);
                    temp.put("lock_start_time",start);
                    temp.put("lock_stop_time",stop);
                    data.add(temp);
                }
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;

    }

    /**只返回频道名称的列表*/
    public synchronized List<String> lockedSearchAll() {
        List<String> data = new ArrayList<>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select * from epg_lock";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String programName = cursor.getString(cursor.getColumnIndex("program_name"));
                    data.add(programName);
                }
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /** 添加隐藏的频道名字。 */
    public synchronized void removeAdd(String name){
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.enableWriteAheadLogging();
            // insert or ignore turns a conflicting insert into a no-op, so where the table's key
            // makes names unique, hiding an already hidden name neither errors nor duplicates it.
            String sql="insert or ignore into pl_remove(program_name)values(?)";
            db.execSQL(sql, new Object[]{name});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除*/
    public synchronized    boolean removeDelete(final String name){
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.enableWriteAheadLogging();
            db.execSQL("delete from pl_remove where program_name = ?", new String[]{name});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 清空隐藏节目列表
     *
     */
    public synchronized    boolean removeDeleteAll() {

        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.enableWriteAheadLogging();
            db.execSQL("delete from pl_remove");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 获得所有隐藏节目
     * @return 隐藏节目名称列表
     */
    public synchronized    List<String> removeSearchAll(){
        List<String> data = new ArrayList<>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select * from pl_remove";
            Cursor cursor = null;
            cursor = db.rawQuery(sql, null);
            if (cursor != null){
                while (cursor.moveToNext()){
                    String programName = cursor.getString(cursor.getColumnIndex("program_name"));
                    data.add(programName);
                }
                cursor.close();
            }

            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG,"获得所有隐藏节目："+data.size());
        return data;

    }

}
