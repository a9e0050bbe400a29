/*
 * Two static readers that turn byte counts into text with Android's Formatter, which picks the
 * unit and follows the context's locale.
 */
package com.zaltatro.efile.jointv.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

/**
 * Sizes of the device's memory and storage, as short text (e.g. "1.9 GB"); part of the device description the
 * account requests send.
 */
public class MemoryUtil {

    public static String getTotalMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // totalMem is the whole RAM available to the kernel, not the free part.
        return Formatter.formatFileSize(context, info.totalMem);
    }

    public static String getTotalSdcard(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Measures the partition of the data directory as block count times block size; the long
        // getters keep the product from overflowing on large volumes.
        return Formatter.formatFileSize(context, stat.getBlockCountLong() * stat.getBlockSizeLong());
    }
}
