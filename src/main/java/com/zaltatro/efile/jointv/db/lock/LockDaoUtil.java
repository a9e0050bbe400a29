/*
 * Answers whether a name is locked. Live items are checked through DB_DAO.hasLock, and movies and
 * series through LockDAO.hasData on the child_lock table. A series is also checked under its name
 * with a trailing number removed, so one locked base name covers its numbered seasons.
 */
package com.zaltatro.efile.jointv.db.lock;

import android.content.Context;
import android.text.TextUtils;

import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.utils.LogsOut;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @描述:查询是否上锁的工具类
 */
public class LockDaoUtil {
    private static final String TAG = "LockDaoUtil";
    public static boolean isLockedLiveData(Context context, String name) {
        DB_DAO db_dao = DB_DAO.getInstance(context);
        if (db_dao.hasLock(name) || (!TextUtils.isEmpty(name) && db_dao.hasLock(name))) {
            return true;
        }
        return false;
    }

    public static boolean isLockedMovieData(Context context, String name) {
        LockDAO db_dao = LockDAO.getInstance(context);
        if (db_dao.hasData(name) || (!TextUtils.isEmpty(name) && db_dao.hasData(name))) {
            return true;
        }
        return false;
    }

    public static boolean isLockedSeriesData(Context context, String name) {
        // getSeriesNameNoSeason needs a non-null name, because Pattern.matcher throws on null, and
        // it runs before any emptiness check.
        String tempName = getSeriesNameNoSeason(name);
        LockDAO db_dao = LockDAO.getInstance(context);
        // Tries the full name first, then the stripped one. "Show 2" is reported locked if either
        // "Show 2" or "Show" is stored.
        if (db_dao.hasData(name) || (!TextUtils.isEmpty(tempName) && db_dao.hasData(tempName))) {
            return true;
        }
        return false;
    }

    /**
     * The pattern "\s\d+$" matches whitespace followed by digits at the very end. "Show 2" becomes
     * "Show", while "Show2" and "Show 2a" come back unchanged. lastIndexOf finds the matched tail,
     * so digits earlier in the name are kept.
     */
    public static String getSeriesNameNoSeason(String name) {
        String excepression = "\\s\\d+$";
        Pattern pattern = Pattern.compile(excepression);
        Matcher matcher = pattern.matcher(name);
        if (matcher.find()) {
            String tempStr = matcher.group();
            name = name.substring(0, name.lastIndexOf(tempStr));
            LogsOut.i(TAG, "isLockedSeriesData-["+name+"]");
        }
        return name;
    }
}
