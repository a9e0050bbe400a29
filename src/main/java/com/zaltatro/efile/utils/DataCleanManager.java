/*
 * Runs in a fixed order. First the caches are cleared, then every database helper is closed and
 * the in-memory subscription list is emptied. After that the database and file directories are
 * deleted, and last the caller's own paths.
 */
package com.zaltatro.efile.utils;

import android.content.Context;

import com.blankj.utilcode.util.CleanUtils;
import com.zaltatro.efile.DB.EPG.EPGSQLite;
import com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper;
import com.zaltatro.efile.jointv.db.JoinTvSQLiteOpenHelper;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.model.DataFactory;

/**
 * Clears the app's stored data: caches, files and databases, plus the given folders. The preferences are
 * the callers' to clear, as they keep the lock values.
 */
public class DataCleanManager {

    public static void cleanApplicationData(Context context, String... filepath) {
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanExternalCache();
        // The open databases are closed, so that their helpers open new files once these are gone; the
        // subscribed matches held in memory go with theirs.
        MYSQLiteOpenHelper.getInstance(context).close();
        com.zaltatro.efile.DB.MYSQLiteOpenHelper.getInstance(context).close();
        EPGSQLite.getInstance(context).close();
        JoinTvSQLiteOpenHelper.getInstance(context).close();
        Dao_SubMatch.getInstance(context).close();
        DataFactory.mSubscribeMatchIdList.clear();
        // Runs only after the helpers above are closed, so no open connection is left on a deleted
        // database file.
        CleanUtils.cleanInternalDbs();
        CleanUtils.cleanInternalFiles();
        // Only an explicit null array stops here. With no arguments the array is empty and the
        // loop below does nothing.
        if (filepath == null) {
            return;
        }
        for (String path : filepath) {
            // Null entries are skipped, so one missing path does not stop the rest from being
            // cleared.
            if (path != null) {
                CleanUtils.cleanCustomDir(path);
            }
        }
    }
}
