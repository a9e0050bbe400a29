package com.zaltatro.efile.utils;

import android.content.Context;

import com.blankj.utilcode.util.CleanUtils;

/**
 * Clears the app's stored data: caches, files, databases and preferences, plus the given folders.
 */
public class DataCleanManager {

    public static void cleanApplicationData(Context context, String... filepath) {
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanExternalCache();
        CleanUtils.cleanInternalDbs();
        CleanUtils.cleanInternalSp();
        CleanUtils.cleanInternalFiles();
        if (filepath == null) {
            return;
        }
        for (String path : filepath) {
            if (path != null) {
                CleanUtils.cleanCustomDir(path);
            }
        }
    }
}
