/*
 * Stores and queries programme guide data in SQLite through one shared instance: schedule rows in
 * epginfo, channel headers in epgheaders, and bookings in epginfo_subscribe. Rows in epginfo and
 * epginfo_subscribe get an id made of the channel followed by the start string, so the insert,
 * lookup, delete and update methods must all join the same two values. Most methods open a
 * connection through the static helper, do their work and close it, and most are synchronized on
 * the instance so such calls run one at a time. Lookups by name join epginfo to epgheaders on
 * channel = epgId, so they return rows only after addAllEpgHeader has loaded the headers.
 */
package com.zaltatro.efile.DB.EPG;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.data.epgXmlData.EpgChannelName;
import com.zaltatro.efile.data.epgXmlData.EpgDate;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SeparateProduct;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Data access object for the EPG tables; callers obtain the shared instance through getInstance.
 */
public class Epg_dao {

	/**
	 * Connection kept by the methods that assign this field instead of a local variable; close()
	 * closes whatever it still refers to.
	 */
	private SQLiteDatabase db;
	/**
	 * Helper used to open connections, replaced on every getInstance call with the helper returned
	 * for that call's context.
	 */
	private static EPGSQLite helper = null;
	/**
	 * Created lazily on the first getInstance call and returned for every later context.
	 */
	private static Epg_dao epgDao = null;
	private static final String TAG = "Epg_dao:jdx";

	/**
	 * 单例模式
	 */
	public static synchronized Epg_dao getInstance(Context context) {
		// The helper is refreshed before the null check, so a call that reuses the existing
		// instance still switches it to the helper for the latest context.
		helper = EPGSQLite.getInstance(context);
		if (epgDao == null) {
			epgDao = new Epg_dao();

		}
		return epgDao;
	}

	/**
	 * 判断某频道在某开始时间是否已有EPG数据
	 */
	private synchronized boolean hasData(String channel, String start) {
		// Reports whether epginfo holds a row for this channel and start; moveToNext returns true
		// only when the query matched at least one row.
		SQLiteDatabase db = helper.getReadableDatabase();
		db.enableWriteAheadLogging();
		Cursor c = db.rawQuery("select * from epginfo where channel = ? and start = ?",
				new String[]{channel, start});
		if (c != null) {
			boolean recive = c.moveToNext();
			c.close();
			db.close();
			return recive;
		}
		db.close();
		return true;
	}

	/**
	 * Counts sqlite_master entries of type table with the given name; a non-zero count means the
	 * table exists.
	 */
	public synchronized boolean isTableExist(String tableName) {
		boolean isExist = false;
		SQLiteDatabase db = helper.getReadableDatabase();
		db.enableWriteAheadLogging();
		Cursor c = db.rawQuery("select count(*)  from sqlite_master where type='table' and name =?",
				new String[]{tableName});
		if (!c.moveToNext()) {
			isExist = true;
		} else if (c.getInt(0) != 0) {
			isExist = true;
		}

		c.close();
		db.close();
		return isExist;
	}

	/**
	 * 数据库的添加
	 *
	 * @param epg_bean
	 */
	public synchronized void add(Epg_bean epg_bean) {
		// Writes one Epg_bean using the id it already carries, while the batch methods build the
		// id themselves from channel and start.
		db = helper.getWritableDatabase();
        db.enableWriteAheadLogging();
		// insert or ignore drops a row that breaks a table constraint, such as a repeated key,
		// without raising an error.
		db.execSQL(
				"insert or ignore into "
						+ " epginfo"
						+ "(id,channel,epgdate,start,stop,title,epgdesc,epgframe)values(?,?,?,?,?,?,?,?)",
				new Object[]{epg_bean.getId(), epg_bean.getChannel(),
						epg_bean.getDate(), epg_bean.getStart(),
						epg_bean.getStop(), epg_bean.getTitle(),
						epg_bean.getDesc(), epg_bean.getFrame()});

	}

	/**
	 * 批量添加EPG数据
	 *
	 * @param programInfos EPG数据
	 */
	public synchronized boolean addAll(List<EpgProgram> programInfos) {
		// Returns true only after the transaction commits; a null list gives false, and any
		// exception is printed and also gives false.
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
            db.enableWriteAheadLogging();
			if (programInfos == null) {
				return false;
			}
			// All inserts share one transaction, so the batch is committed at once rather than one
			// row at a time.
			// 数据插入操作循环
			String sql = "insert or ignore into epginfo(id,channel,epgdate,start,stop,title,epgdesc,epgframe,isSubscribe)values(?,?,?,?,?,?,?,?,?)";
			// One compiled statement is reused for every row, and clearBindings resets the
			// previous row's values before the next row is bound.
			SQLiteStatement statement = db.compileStatement(sql);
			db.beginTransaction(); // 手动设置开始事务
			try {
			for (EpgProgram programInfo : programInfos) {
				statement.clearBindings();

				// The id is the channel followed by the start, e.g. channel "c7" with start "S"
				// gives "c7S"; hasSubscribe, deleteSub and the queries ordered by id rely on this
				// layout.
				statement.bindString(1, programInfo.getChannel()+programInfo.getStart());
				statement.bindString(2, programInfo.getChannel());
				// epgdate is the first eight characters of start, the yyyyMMdd part of a
				// yyyyMMddHHmmss stamp; a start shorter than eight characters throws, and the
				// whole batch then rolls back.
				statement.bindString(3, programInfo.getStart().substring(0, 8));
				statement.bindString(4, programInfo.getStart());
				statement.bindString(5, programInfo.getStop());
				// A null title or description is stored as an empty string because bindString does
				// not accept null.
				statement.bindString(6, programInfo.getTitle() == null ? "" : programInfo.getTitle());
				statement.bindString(7, programInfo.getDesc() == null ? "" : programInfo.getDesc());
				statement.bindString(8, "");
				// Schedule rows always get the text "false" here; active bookings are kept in
				// epginfo_subscribe instead.
				statement.bindString(9, "false");
				statement.executeInsert();
			}
			// Without this call endTransaction rolls back, so an exception thrown by any row above
			// discards every row of the batch.
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
			} finally {
			// This finally block releases the statement and ends the transaction on success and on
			// failure alike, and only then closes the connection.
			statement.close();
			db.endTransaction(); // 处理完成
			db.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The caller's list is emptied on every path once it is non-null, success included, so
			// callers must not reuse it after this call.
			if (programInfos != null) {
				programInfos.clear();
			}
		}
		return false;
	}

	/**
	 * Runs the same insert as addAll, but through execSQL for each row, without the isSubscribe
	 * column and without a return value; exceptions are printed and swallowed.
	 */
	public synchronized void addAll2(List<EpgProgram> programInfos) {
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.enableWriteAheadLogging();
			if (programInfos != null) {
				db.beginTransaction(); // 手动设置开始事务
				try {
				// 数据插入操作循环
				for (EpgProgram programInfo : programInfos) {

					// Values are passed as objects, so a null title or description is stored as
					// SQL NULL rather than an empty string.
					db.execSQL("insert or ignore into "
							+ " epginfo"
							+ "(id,channel,epgdate,start,stop,title,epgdesc,epgframe)values(?,?,?,?,?,?,?,?)",
							new Object[]{programInfo.getChannel()+programInfo.getStart(),
									programInfo.getChannel(),
									programInfo.getStart().substring(0, 8),
									programInfo.getStart(),
									programInfo.getStop(),
									programInfo.getTitle(),
									programInfo.getDesc(), ""});


				}
				// If any row throws, this line is skipped and endTransaction in the finally block
				// rolls back the batch.
				db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
				} finally {
				db.endTransaction(); // 处理完成
				db.close();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 批量添加EPG频道头
	 *
	 * @param programInfos EPG频道头
	 */
	public synchronized boolean addAllEpgHeader(List<EpgChannelName> programInfos) {
		try {
			// Replaces the whole header table: every existing header is deleted first, then the
			// list is inserted in one transaction, and true is returned once it commits.
			SQLiteDatabase db = helper.getWritableDatabase();
            db.enableWriteAheadLogging();
			LogsOut.v(TAG, "插入epg头前先清除epg头");
			// The delete runs outside the insert transaction, so it stays in effect when the list
			// is null or a later insert fails.
			db.execSQL("delete from " + "epgheaders");
			if (programInfos == null) {
				return false;
			}
			// 数据插入操作循环
			String sql = "insert or ignore into epgheaders(epgId,displayName,icon)values(?,?,?)";
			SQLiteStatement statement = db.compileStatement(sql);
			db.beginTransaction(); // 手动设置开始事务
			try {
			int index = 0;
			for (EpgChannelName programInfo : programInfos) {
				statement.clearBindings();
				String mid = programInfo.getEpgId();
				String mname = programInfo.getDisplayname();
				// Logs each header with its position in the list; index is used only for this log.
				LogsOut.v(TAG, "epg插入数据：id=" + mid + ";name=" + mname + ";序号：" + index);
				statement.bindString(1, programInfo.getEpgId());
				// StringUtils.isEmpty covers both null and empty display names, which are stored
				// as empty text; the icon column is always written empty.
				statement.bindString(2, StringUtils.isEmpty(programInfo.getDisplayname()) ? "" : programInfo.getDisplayname());
				statement.bindString(3, "");
				statement.executeInsert();
				index++;
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
			} finally {
			statement.close();
			db.endTransaction(); // 处理完成
			db.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// As in addAll, the input list is cleared whether or not the insert succeeded.
			if (programInfos != null) {
				programInfos.clear();
			}
		}
		return false;
	}

	/**
	 * Inserts programmes with start and stop moved seven days earlier, keeping clock time and zone
	 * offset; the id and epgdate are then built from the shifted start.
	 */
	public synchronized void addAllTest(List<EpgProgram> programInfos, int timeOffset) {

		SQLiteDatabase db = helper.getWritableDatabase();
		db.enableWriteAheadLogging();
		if (programInfos != null) {
			db.beginTransaction(); // 手动设置开始事务
			// 数据插入操作循环
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");
			for (EpgProgram programInfo : programInfos) {
				// Example: a start that falls on the 10th of a month comes back on the 3rd, at the
				// same clock time and offset, because plusDays(-7) works on the zoned value and
				// rolls over month ends.
				String start = ZonedDateTime.parse(programInfo.getStart(), formatter).plusDays(-7L).format(formatter);

				String stop = ZonedDateTime.parse(programInfo.getStop(), formatter).plusDays(-7L).format(formatter);

				db.execSQL("insert or ignore into "
								+ " epginfo"
								+ "(id,channel,epgdate,start,stop,title,epgdesc,epgframe)values(?,?,?,?,?,?,?,?)",
						new Object[]{programInfo.getChannel() + start,
								programInfo.getChannel(),
								start.substring(0, 8),
								start,
								stop,
								programInfo.getTitle(),
								programInfo.getDesc(), ""});


			}
			// Commit, end and close follow the loop directly, so they run only when every row was
			// inserted.
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
			db.endTransaction(); // 处理完成
			db.close();

		}

	}

	/**
	 * Books a programme in epginfo_subscribe with isSubscribe "true" and its programName; the id
	 * is built from startOrg so deleteSub and hasSubscribe can find the booking again.
	 */
	public synchronized void addSub(EpgProgram programInfo) {
		LogsOut.v(TAG, "增加预约节目：" + (programInfo == null ? "" : programInfo.toString()));
		db = helper.getWritableDatabase();
		db.enableWriteAheadLogging();
		// A null startOrg gives an empty epgdate here instead of failing on substring.
		db.execSQL(
				"insert or ignore into "
						+ " epginfo_subscribe"
						+ "(id,channel,epgdate,start,stop,title,epgdesc,epgframe,isSubscribe,programName)values(?,?,?,?,?,?,?,?,?,?)",
				new Object[]{programInfo.getChannel()+programInfo.getStartOrg(), programInfo.getChannel(),
						programInfo.getStartOrg() == null ? "" : programInfo.getStartOrg().substring(0, 8),
						programInfo.getStartOrg(),
						programInfo.getStopOrg(),
						programInfo.getTitle() == null ? "" : programInfo.getTitle(),
						programInfo.getDesc() == null ? "" : programInfo.getDesc(), "", "true", programInfo.getProgramName()});
		db.close();

	}

	/**
	 * Makes the same booking as addSub but without programName; startOrg must be non-null here
	 * because its first eight characters are taken without a check.
	 */
	public synchronized void addSubscribe(EpgProgram programInfo) {
		LogsOut.v(TAG, "增加预约节目：" + (programInfo == null ? "" : programInfo.toString()));
		db = helper.getWritableDatabase();
		db.enableWriteAheadLogging();
		db.execSQL(
				"insert or ignore into "
						+ " epginfo_subscribe"
						+ "(id,channel,epgdate,start,stop,title,epgdesc,epgframe,isSubscribe)values(?,?,?,?,?,?,?,?,?)",
				new Object[]{programInfo.getChannel()+programInfo.getStartOrg(), programInfo.getChannel(),
						programInfo.getStartOrg().substring(0, 8),
						programInfo.getStartOrg(),
						programInfo.getStopOrg(),
						programInfo.getTitle() == null ? "" : programInfo.getTitle(),
						programInfo.getDesc() == null ? "" : programInfo.getDesc(), "", "true"});
		db.close();

	}

	/**
	 * Close the database
	 */
	public void close() {
		// Releases the connection kept in the db field, then the static helper that every method
		// uses to open connections.
		if (db != null) {
			db.close();
		}
		if (helper != null) {
			helper.close();
		}
	}

	/**
	 * 清空所有数据
	 */
	public synchronized void deleteAllData() {
		// Empties the schedule table only; headers and bookings stay.
		SQLiteDatabase db = helper.getWritableDatabase();
        db.enableWriteAheadLogging();
		db.execSQL("delete from epginfo");
		db.close();
	}

	/**
	 * 清空所有预约数据
	 */
	public synchronized void deleteAllSubscribe() {
		// Removes every booking, whatever its isSubscribe value.
		SQLiteDatabase db = helper.getWritableDatabase();
        db.enableWriteAheadLogging();
		db.execSQL("delete from epginfo_subscribe");
		db.close();
	}

	/**
	 * 根据日期删除数据
	 *
	 * @param date epgdate
	 */
	public synchronized boolean deleteData(String date) {
		// Deletes schedule rows whose epgdate equals the given yyyyMMdd string, e.g. one produced
		// by getModifyDateNow; it returns true whenever no exception escapes.
		db = helper.getWritableDatabase();
        db.enableWriteAheadLogging();
		db.execSQL("delete from " + "epginfo" + " where epgdate = ?",
				new String[]{date});
		db.close();
		return true;

	}

	/**
	 * 清空所有EPG频道头
	 */
	public void deleteEpgHeader() {
		// Empties epgheaders, after which every lookup by name finds no rows until addAllEpgHeader
		// runs again.
		db = helper.getWritableDatabase();
        db.enableWriteAheadLogging();
		db.execSQL("delete from epgheaders");
		db.close();
	}

	/**
	 * Removes rows whose epgdate is before the given date; yyyyMMdd strings are fixed-width
	 * digits, so comparing them as text gives calendar order.
	 */
	public synchronized boolean deleteOldData(String date) {
		SQLiteDatabase db = helper.getWritableDatabase();
        db.enableWriteAheadLogging();
		db.execSQL("delete from epginfo where epgdate < ?",
				new String[]{date});
		db.close();
		return true;

	}

	/**
	 * Removes the booking whose id is channel plus startOrg, the same key addSub writes; a null
	 * program changes nothing and still returns true.
	 */
	public synchronized boolean deleteSub(EpgProgram programInfo) {
		if (programInfo != null) {
			LogsOut.v(TAG, "删除预约：" + programInfo.toString());
			db = helper.getWritableDatabase();
			db.enableWriteAheadLogging();
			db.execSQL("delete from epginfo_subscribe where id=?",
					new Object[]{programInfo.getChannel()+programInfo.getStartOrg()});
			db.close();
		}
		return true;

	}

	/**
	 * Deletes by channel plus start only; programname appears only in the log and does not narrow
	 * the delete.
	 */
	public synchronized boolean deleteSubscribe(String programname, String channel, String start) {
		LogsOut.v(TAG, "删除预约：" + programname + ";channel=" + channel + ";startOrg=" + start);
		db = helper.getWritableDatabase();
		db.enableWriteAheadLogging();

		db.execSQL("delete from epginfo_subscribe where id=?",
				new Object[]{channel+start});
		db.close();
		return true;

	}

	/**
	 * Adds days whole days of milliseconds to currentDate and formats the result as yyyyMMdd in
	 * the default time zone, e.g. days = -2 subtracts 2 * 86400000 = 172800000 ms.
	 */
	public synchronized String getModifyDate(Long currentDate, int days) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

		Date date = new Date(currentDate + days * 24 * 60 * 60 * 1000);
		return sdf.format(date);

	}

	/**
	 * 获取前几天的日期
	 */
	public synchronized String getModifyDateNow(int days) {
		// Shifts the current date-time in the system zone by days and keeps only yyyyMMdd, the
		// epgdate layout that deleteData and deleteOldData compare against; days = -3 gives the
		// date three days back.
		LogsOut.v(TAG, "获得前几天的日期：" + days);

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");

		return ZonedDateTime.now().plusDays(days).format(formatter);
	}

	/**
	 * 根据预约对象，查询预约（单独查询预约表）
	 *
	 * @param programInfo 节目
	 * @return 是否有预约
	 */
	public synchronized boolean hasSubscribe(EpgProgram programInfo) {
		// Looks up the booking by channel plus startOrg, the key addSub and addSubscribe write;
		// the result is true only when a matching row exists.
		LogsOut.v(TAG, "判断是否有预约节目");
		SQLiteDatabase db = helper.getReadableDatabase();
        db.enableWriteAheadLogging();
		if (programInfo != null) {
			Cursor c = db.rawQuery("select * from " + "epginfo_subscribe"
							+ " where id=?",
					new String[]{programInfo.getChannel()+programInfo.getStartOrg()});
			if (c != null) {
				boolean recive = c.moveToNext();
				c.close();
				db.close();
				return recive;
			}
		}
		db.close();

		return true;
	}

	/**
	 * Runs the same lookup with the key built from channel and startOrg directly; programname is
	 * not used in the query.
	 */
	public synchronized boolean hasSubscribe(String programname, String channel, String startOrg) {
		LogsOut.v(TAG, "判断是否有预约节目");
		SQLiteDatabase db = helper.getReadableDatabase();
		db.enableWriteAheadLogging();

		Cursor c = db.rawQuery("select * from " + "epginfo_subscribe"
						+ " where id=?",
				new String[]{channel+startOrg});
		if (c != null) {
			boolean recive = c.moveToNext();
			c.close();
			db.close();
			return recive;
		}
		db.close();

		return true;

	}


	/**
	 * 根据节目ID查询EPG数据库
	 */
	public synchronized List<Epg_bean> seacherDB(String pid) {
		// Reads every schedule row of one channel into Epg_bean objects, epgframe included; no
		// ORDER BY is given, so rows come in the order SQLite returns them.
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from " + "epginfo" + " where channel = ?", new String[]{pid});
		// 查询操作
		List<Epg_bean> list = new ArrayList<Epg_bean>();
		Epg_bean epg_bean = null;
		while (c.moveToNext()) {
			epg_bean = new Epg_bean();
			// 参数1是要获取值的表头名
			String channel = c.getString(c.getColumnIndex("channel"));
			String date = c.getString(c.getColumnIndex("epgdate"));
			String start = c.getString(c.getColumnIndex("start"));
			String stop = c.getString(c.getColumnIndex("stop"));
			String title = c.getString(c.getColumnIndex("title"));
			String desc = c.getString(c.getColumnIndex("epgdesc"));
			String frame = c.getString(c.getColumnIndex("epgframe"));
			epg_bean.setChannel(channel);
			epg_bean.setDate(date);
			epg_bean.setStart(start);
			epg_bean.setStop(stop);
			epg_bean.setDesc(desc);
			epg_bean.setTitle(title);
			epg_bean.setFrame(frame);
			list.add(epg_bean);
		}
		c.close();
		db.close();

		return list;

	}

	/**
	 * 查询epg日期列表
	 */
	public synchronized List<EpgDate> seacherDateByID(String channelID) {
		LogsOut.v(TAG, "epg从数据库查询数据seacherDateByID：channelId=" + channelID);
		SQLiteDatabase db = helper.getReadableDatabase();
		db.enableWriteAheadLogging();
		// A distinct query over epgdate for one channel, so each date appears once; each EpgDate
		// is tagged with the queried channel id.
		Cursor c = db.query(true, "epginfo"
				, new String[]{"epgdate"}, "channel = ?"
				, new String[]{channelID}, null, null, "id ASC", null);
		// 查询操作
		List<EpgDate> list = new ArrayList<EpgDate>();
		EpgDate mode = null;
		while (c.moveToNext()) {
			mode = new EpgDate();
			String date = c.getString(0);
			mode.setEpgDate(date);
			mode.setEpgId(channelID);
			list.add(mode);
		}
		c.close();
		db.close();
		return list;

	}

	public synchronized List<EpgDate> seacherDateByName(String programName) {
		LogsOut.v(TAG, "epg从数据库查询数据seacherDateByName：programName=" + programName);
		SQLiteDatabase db = helper.getReadableDatabase();
		db.enableWriteAheadLogging();

		// Joins schedule rows to headers on channel = epgId and groups by epgdate, giving one row
		// per date across every channel whose display name matches; the channel value then comes
		// from one row of each group.
		String sql = "select epgdate,channel from epginfo ei " +
				"inner join epgheaders eh on ei.channel = eh.epgId where eh.displayName=? group by epgdate order by ei.id ASC";

		Cursor c = db.rawQuery(sql,
				new String[]{programName});
		LogsOut.v(TAG, "epg查询日期语句：" + sql);
		// 查询操作
		List<EpgDate> list = new ArrayList<EpgDate>();
		EpgDate mode = null;
		while (c.moveToNext()) {
			mode = new EpgDate();
			String date = c.getString(0);
			mode.setEpgDate(date);
			mode.setEpgId(c.getString(1));
			list.add(mode);
		}
		c.close();
		db.close();
		return list;

	}

	/**
	 * 根据epgid和日期，查询EPG
	 */
	public synchronized List<EpgProgram> seacherEpgByDate(String epgId, String epgDate) {
		LogsOut.v(TAG, "查询epg通过日期：" + epgId + ";epgdate=" + epgDate);
		SQLiteDatabase db = helper.getReadableDatabase();
		db.enableWriteAheadLogging();
		// 从数据库查询数据
		Cursor c = db.rawQuery("select * from " + "epginfo"
				+ " where channel = ? and epgdate = ? order by id ASC", new String[]{epgId, epgDate});
		// 查询操作
		List<EpgProgram> list = new ArrayList<EpgProgram>();
		EpgProgram epg_bean = null;
		while (c.moveToNext()) {
			epg_bean = new EpgProgram();
			// 参数1是要获取值的表头名
			String channel = c.getString(c.getColumnIndex("channel"));
			String date = c.getString(c.getColumnIndex("epgdate"));
			String start = c.getString(c.getColumnIndex("start"));
			String stop = c.getString(c.getColumnIndex("stop"));
			String title = c.getString(c.getColumnIndex("title"));
			String desc = c.getString(c.getColumnIndex("epgdesc"));
			epg_bean.setChannel(channel);
			epg_bean.setDate(date);
			// Start and stop go into the Org fields, the values that addSub and deleteSub use to
			// build booking ids.
			epg_bean.setStartOrg(start);
			epg_bean.setStopOrg(stop);
			epg_bean.setDesc(desc);
			epg_bean.setTitle(title);
			list.add(epg_bean);
		}
		c.close();
		db.close();

		return list;
	}

	public synchronized List<EpgProgram> seacherEpgByDateAndName(String programName, String epgDate) {

		SQLiteDatabase db = helper.getReadableDatabase();
		db.enableWriteAheadLogging();
		// 从数据库查询数据
		String sql = "select * from epginfo ei " +
				"inner join epgheaders eh on ei.channel = eh.epgId " +
				"where eh.displayName=? and ei.epgdate=? group by start order by ei.id ASC";

		Cursor c = db.rawQuery(sql, new String[]{programName, epgDate});
		// 查询操作
		LogsOut.v(TAG, "epg查询条件program=" + programName + ";epgdate=" + epgDate + ";时间语句：" + sql);
		List<EpgProgram> list = new ArrayList<EpgProgram>();
		EpgProgram epg_bean = null;
		while (c.moveToNext()) {
			epg_bean = new EpgProgram();
			// 参数1是要获取值的表头名
			String mchannel = c.getString(c.getColumnIndex("channel"));
			String mdate = c.getString(c.getColumnIndex("epgdate"));
			String start = c.getString(c.getColumnIndex("start"));
			String stop = c.getString(c.getColumnIndex("stop"));
			String title = c.getString(c.getColumnIndex("title"));
			String desc = c.getString(c.getColumnIndex("epgdesc"));
			epg_bean.setChannel(mchannel);
			epg_bean.setDate(mdate);
			epg_bean.setStartOrg(start);
			epg_bean.setStopOrg(stop);
			epg_bean.setDesc(desc);
			epg_bean.setTitle(title);
			list.add(epg_bean);
		}
		c.close();
		db.close();

		return list;
	}

	/**
	 * 根据节目Program,查询出节目
	 *
	 * @param program 节目
	 * @return 节目
	 */
	public synchronized List<EpgProgram> seacherEpgByName(Program program) {
		// Finds the channel through the header that carries the program's name, then returns all
		// of that channel's schedule rows in id order, each marked as not booked and tagged with
		// the program's trimmed tag as playback.
		LogsOut.v(TAG, "查询epg通过日期seacherEpgByName："+(program == null ? "" : program.toString()));
		List<EpgProgram> list = new ArrayList<EpgProgram>();
		if (program != null) {
			String programName = program.getProgramName();
			// searchEpgChannelIdByName opens and closes its own connection before this method
			// opens another; a null or blank id leaves the list empty.
			String channelId = searchEpgChannelIdByName(programName);
			Date currentDate = new Date();
			String currentTime = SeparateProduct.formatDst(currentDate, "GMT-3");

			if (!StringUtils.isTrimEmpty(channelId)) {
				// 从数据库查询数据
				SQLiteDatabase db = helper.getReadableDatabase();
				db.enableWriteAheadLogging();
				Cursor c = db.rawQuery("select * from epginfo where channel = ? order by id ASC", new String[]{channelId});
				// 查询操作

				String playback = "";
				if (!StringUtils.isTrimEmpty(program.getTag())) {
					playback = program.getTag().trim();
				}
				// A failure while reading a row ends the loop but keeps the programmes already
				// added; the cursor and connection are still closed below.
				try {
					while (c.moveToNext()) {
						EpgProgram epgProgram = new EpgProgram();
						// 参数1是要获取值的表头名
						String channel = c.getString(c.getColumnIndex("channel"));
						String start = c.getString(c.getColumnIndex("start"));
						String stop = c.getString(c.getColumnIndex("stop"));
						String title = c.getString(c.getColumnIndex("title"));
						String desc = c.getString(c.getColumnIndex("epgdesc"));
						String subScribe = c.getString(c.getColumnIndex("isSubscribe"));
						epgProgram.setChannel(channel);
						epgProgram.setProgramName(programName);
						epgProgram.setStartOrg(start);
						epgProgram.setStopOrg(stop);
						epgProgram.setDesc(desc);
						epgProgram.setTitle(title);
						epgProgram.setPlayback(playback);
						epgProgram.setIsSubscribe(false);
						// The date is the first eight characters of start, or "00000000" when
						// start is shorter than eight characters, so short values do not throw.
						epgProgram.setDate(start.length() > 7 ? start.substring(0, 8) : "00000000");
						epgProgram.setStart(start);
						epgProgram.setStop(stop);
						list.add(epgProgram);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				c.close();
				db.close();
			}
		}
		LogsOut.v(TAG, "节目："+(program == null ? "" : program.getProgramName())+" epg查询结果："+list.size());
		return list;
	}

	/**
	 * 根据epgid和时间，查询EPG
	 */
	public synchronized EpgProgram seacherEpgByTime(String epgId, String currentTime) {
		// Returns a programme of the channel whose stop text is later than currentTime, taken from
		// the first row SQLite yields, or null when none matches; the comparison is on strings, so
		// currentTime must use the same layout as the stored stop values.
		LogsOut.v(TAG, "通过epgid=" + epgId + ";和当前时间：" + currentTime + ";查询epg信息");
		SQLiteDatabase db = helper.getReadableDatabase();
		db.enableWriteAheadLogging();
		Cursor c = db.rawQuery("select * from " + "epginfo" + " where channel = ? and stop > ? limit 1", new String[]{epgId, currentTime});
		// 查询操作
		EpgProgram epg_bean =null;
		while (c.moveToNext()) {
			epg_bean = new EpgProgram();
			String channel = c.getString(c.getColumnIndex("channel"));
			String date = c.getString(c.getColumnIndex("epgdate"));
			String start = c.getString(c.getColumnIndex("start"));
			String stop = c.getString(c.getColumnIndex("stop"));
			String title = c.getString(c.getColumnIndex("title"));
			String desc = c.getString(c.getColumnIndex("epgdesc"));
			epg_bean.setChannel(channel);
			epg_bean.setDate(date);
			epg_bean.setStartOrg(start);
			epg_bean.setStopOrg(stop);
			epg_bean.setDesc(desc);
			epg_bean.setTitle(title);
		}
		c.close();
		db.close();

		return epg_bean;
	}

	public synchronized EpgProgram seacherEpgByTimeAndName(String programName, String currentTime) {
		LogsOut.v(TAG, "通过节目名=" + programName + ";和当前时间：" + currentTime + ";查询epg信息");

		SQLiteDatabase db = helper.getReadableDatabase();
		db.enableWriteAheadLogging();

        LogsOut.v(TAG, "epg查询当前时间语句：" + "select * from epginfo ei " +
                "inner join epgheaders eh on ei.channel = eh.epgId " +
                "where eh.displayName=? and ei.start <=? ORDER BY start desc limit 1");
		// Picks the programme with the latest start at or before currentTime across all channels
		// that carry that display name, i.e. the one airing at that time when the schedule has no
		// gaps; null when nothing has started yet.
		Cursor c = db.rawQuery("select * from epginfo ei " +
						"inner join epgheaders eh on ei.channel = eh.epgId " +
						"where eh.displayName=? and ei.start <=? ORDER BY start desc limit 1"
				, new String[]{programName, currentTime});

		// 查询操作
		EpgProgram epg_bean =null;
		while (c.moveToNext()) {
			epg_bean = new EpgProgram();
			String channel = c.getString(c.getColumnIndex("channel"));
			String date = c.getString(c.getColumnIndex("epgdate"));
			String start = c.getString(c.getColumnIndex("start"));
			String stop = c.getString(c.getColumnIndex("stop"));
			String title = c.getString(c.getColumnIndex("title"));
			String desc = c.getString(c.getColumnIndex("epgdesc"));
			epg_bean.setChannel(channel);
			epg_bean.setDate(date);
			epg_bean.setStartOrg(start);
			epg_bean.setStopOrg(stop);
			epg_bean.setDesc(desc);
			epg_bean.setTitle(title);
		}
		c.close();
		db.close();

		return epg_bean;
	}

	// 在数据库中查询 indexId
	public synchronized List<EpgProgram> seacherEpgDataByID(String indexId) {
        // Like seacherEpgByDate but covers every date of the channel; the connection is kept in
        // the db field, so close() can also reach it.
        db = helper.getReadableDatabase();
		db.enableWriteAheadLogging();
		Cursor c = db.rawQuery("select * from " + "epginfo" + " where channel = ? order by id ASC", new String[]{indexId});
		// 查询操作
		List<EpgProgram> list = new ArrayList<EpgProgram>();

		while (c.moveToNext()) {
			// 参数1是要获取值的表头名
			String channel = c.getString(c.getColumnIndex("channel"));
			String date = c.getString(c.getColumnIndex("epgdate"));
			String start = c.getString(c.getColumnIndex("start"));
			String stop = c.getString(c.getColumnIndex("stop"));
			String title = c.getString(c.getColumnIndex("title"));
			String desc = c.getString(c.getColumnIndex("epgdesc"));
			String frame = c.getString(c.getColumnIndex("epgframe"));
			EpgProgram programInfo = new EpgProgram();
			programInfo.setChannel(channel);
			programInfo.setDate(date);
			programInfo.setStartOrg(start);
			programInfo.setStopOrg(stop);
			programInfo.setDesc(desc);
			programInfo.setTitle(title);
			list.add(programInfo);
		}

		c.close();
		db.close();

		return list;
	}

	/**
	 * 根据时间，和channelId查询下一条EPG
	 */
	public synchronized EpgProgram seacherNextEpgByTime(String channelId, String currentTime) {
		SQLiteDatabase db = helper.getReadableDatabase();
		db.enableWriteAheadLogging();
		EpgProgram epg_bean =null;
		try {
			// start > currentTime, sorted ascending with limit 1, gives the earliest programme
			// that has not started yet; the result is null when there is none or when the query
			// throws.
			Cursor c = db.rawQuery("select * from " + "epginfo" + " where channel = ? and start > ? ORDER BY start asc " +
					" limit 1", new String[]{channelId, currentTime});
			// 查询操作
			while (c.moveToNext()) {
				epg_bean = new EpgProgram();
				// 参数1是要获取值的表头名
				String channel = c.getString(c.getColumnIndex("channel"));
				String date = c.getString(c.getColumnIndex("epgdate"));
				String start = c.getString(c.getColumnIndex("start"));
				String stop = c.getString(c.getColumnIndex("stop"));
				String title = c.getString(c.getColumnIndex("title"));
				String desc = c.getString(c.getColumnIndex("epgdesc"));
				String frame = c.getString(c.getColumnIndex("epgframe"));
				epg_bean.setChannel(channel);
				epg_bean.setDate(date);
				epg_bean.setStartOrg(start);
				epg_bean.setStopOrg(stop);
				epg_bean.setDesc(desc);
				epg_bean.setTitle(title);
			}
			c.close();
			db.close();
		}catch (Exception e){
			e.printStackTrace();
		}

		return epg_bean;
	}

	/**
	 * 根据时间，和节目名查询下一条EPG
	 */
	public synchronized EpgProgram seacherNextEpgByTimeAndName(String programName, String currentTime) {
		SQLiteDatabase db = helper.getReadableDatabase();
		db.enableWriteAheadLogging();

		EpgProgram epg_bean =null;
		try {
			// Runs the same next-programme lookup by display name, spanning every channel joined
			// to that name.
			Cursor c = db.rawQuery("select * from epginfo ei " +
							"inner join epgheaders eh on ei.channel = eh.epgId " +
							"where eh.displayName=? and ei.start>? ORDER BY start asc limit 1"
					, new String[]{programName, currentTime});
			// 查询操作
			while (c.moveToNext()) {
				epg_bean = new EpgProgram();
				// 参数1是要获取值的表头名
				String mchannel = c.getString(c.getColumnIndex("channel"));
				String date = c.getString(c.getColumnIndex("epgdate"));
				String start = c.getString(c.getColumnIndex("start"));
				String stop = c.getString(c.getColumnIndex("stop"));
				String title = c.getString(c.getColumnIndex("title"));
				String desc = c.getString(c.getColumnIndex("epgdesc"));
				String frame = c.getString(c.getColumnIndex("epgframe"));
				epg_bean.setChannel(mchannel);
				epg_bean.setDate(date);
				epg_bean.setStartOrg(start);
				epg_bean.setStopOrg(stop);
				epg_bean.setDesc(desc);
				epg_bean.setTitle(title);
			}
			c.close();
			db.close();
		}catch (Exception e){
			e.printStackTrace();
		}

		return epg_bean;
	}

	/**
	 * 查询所有预约数据
	 *
	 * @return 预约模型列表
	 */
	public synchronized List<EpgProgram> searchAllSubScribe() {
		LogsOut.v(TAG, "查询所有预约节目");
		SQLiteDatabase db = helper.getReadableDatabase();
		// Reads only rows whose isSubscribe text is exactly "true", the value that addSub,
		// addSubscribe and updateSubscribe write for an active booking.
		Cursor c = db.rawQuery("select * from " + "epginfo_subscribe" + " where isSubscribe=? order by id ASC "
				, new String[]{"true"});
		// 查询操作
		List<EpgProgram> list = new ArrayList<EpgProgram>();
		EpgProgram programInfo = null;

		while (c.moveToNext()) {
			programInfo = new EpgProgram();
			String channel = c.getString(c.getColumnIndex("channel"));
			String start = c.getString(c.getColumnIndex("start"));
			String stop = c.getString(c.getColumnIndex("stop"));
			String title = c.getString(c.getColumnIndex("title"));
			String desc = c.getString(c.getColumnIndex("epgdesc"));
			String programName = c.getString(c.getColumnIndex("programName"));
			String isSubscribe = c.getString(c.getColumnIndex("isSubscribe"));
			programInfo.setChannel(channel);
			programInfo.setProgramName(programName);
			programInfo.setStartOrg(start);
			programInfo.setStopOrg(stop);
			programInfo.setDesc(desc);
			programInfo.setTitle(title);
			programInfo.setPlayback("");
			programInfo.setIsSubscribe(StringUtils.equalsIgnoreCase("true", isSubscribe));
			// As in seacherEpgByName, the date falls back to "00000000" for a start shorter than
			// eight characters.
			programInfo.setDate(start.length() > 7 ? start.substring(0, 8) : "00000000");
			programInfo.setStart(start);
			programInfo.setStop(stop);
			list.add(programInfo);

		}
		c.close();
		db.close();
		LogsOut.v(TAG, "查询所有预约节目结束"+list.size());
		return list;

	}

	/**
	 * 在EPG数据库中根据节目名称查询节目ID
	 *
	 * @param programName 节目名称
	 * @return 节目ID
	 */
	public synchronized String searchEpgChannelIdByName(String programName) {
		// Returns the epgId of the header with that display name, or null for a blank name or no
		// match; when several headers match, the loop leaves the id from the last row.
		LogsOut.v(TAG, "通过节目名搜索epgid:" + programName);
		String epgChannelId = null;
		if (!StringUtils.isTrimEmpty(programName)) {
			// 从数据库查询数据
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor c = db.rawQuery("select * from epgheaders where displayName = ?", new String[]{programName});
			// 查询操作

			while (c.moveToNext()) {
				// 参数1是要获取值的表头名
				epgChannelId = c.getString(c.getColumnIndex("epgId"));


			}

			c.close();
			db.close();
		}


		return epgChannelId;
	}

	/**
	 * Works on a connection supplied by the caller and neither opens nor closes it; it copies each
	 * joined header's displayName into programName for active bookings, and the cursor is closed
	 * in finally even on error.
	 */
	public synchronized boolean updateEpgSubscribeProgramName(SQLiteDatabase db) {
		Cursor c = null;
		try {
			LogsOut.v(TAG, "数据库插入programName");

			// Grouping by ei.id gives one row per booking even if several headers share its
			// channel.
			c = db.rawQuery("select * from epginfo_subscribe ei inner join epgheaders eh on ei.channel = eh.epgId " +
					"where ei.isSubscribe=? group by ei.id order by ei.id ASC", new String[]{"true"});
			// 查询预约数据库
			while (c.moveToNext()) {
				String channelId = c.getString(c.getColumnIndex("channel"));
				String programName = c.getString(c.getColumnIndex("displayName"));
				String programNameOld = c.getString(c.getColumnIndex("programName"));
				// The update matches on channel, not id, so every booking of that channel gets the
				// same name in one statement, and later rows for the same channel repeat it.
				db.execSQL("update epginfo_subscribe set programName=? where channel=?",
						new Object[]{String.valueOf(programName), channelId});
				LogsOut.v(TAG, "updateEpgSubscribeProgramName 到epg数据库数据"
						+ "programName=：" + programNameOld + "--->" +programName);
			}
			LogsOut.v(TAG, "updateEpgSubscribeProgramName" + "数据库 结束");
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (c != null && !c.isClosed()) {
				c.close();
			}
		}

	}

	/**
	 * 更新预约数据
	 *
	 * @param programInfo 节目
	 */
	public synchronized void updateSubscribe(EpgProgram programInfo) {
		// Writes String.valueOf of the boolean flag, so isSubscribe becomes "true" or "false", and
		// only "true" rows come back from searchAllSubScribe; the row is found by channel plus
		// startOrg.
		LogsOut.v(TAG, "增加预约节目：" + (programInfo == null ? "" : programInfo.toString()));
		db = helper.getWritableDatabase();
		db.enableWriteAheadLogging();
		db.execSQL(
				"update " + "epginfo_subscribe" + " set isSubscribe=? where id=?",
				new Object[]{String.valueOf(programInfo.getIsSubscribe()),
						programInfo.getChannel()+programInfo.getStartOrg()});
		db.close();

	}
}
