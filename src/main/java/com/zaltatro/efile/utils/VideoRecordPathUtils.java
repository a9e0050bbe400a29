/*
 * Builds file system paths for recordings, logs and text files, and lists storage volumes.
 * createFileFolderPath builds "<root>/eCast[/name]", where root is the external storage directory
 * when it is mounted and the app's files directory otherwise; createFilePath and createTxtFile
 * build on it, and getLogFile builds on createFilePath. Recording paths come from the mutable
 * static VideoRecordPath instead. CircularRecording frees space by deleting one recording when
 * less than 300 MiB is free.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.util.Log;
import android.widget.Toast;

import com.zaltatro.efile.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoRecordPathUtils {
    public static final String ECAST_DIR = "eCast";

    /**
     * getRecordPath reads this field on each call, so assigning it changes where later recordings
     * go.
     */
    public static String VideoRecordPath="/sdcard/recordPath/";

    /**
     * sdDir is set only when the storage state is MEDIA_MOUNTED.
     */
    public static String getInnerSDCardPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if(sdCardExist)
        {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
         }
        System.out.println("sdDir.toString()="+sdDir.toString());
            return sdDir.toString(); }

    /**
     * mkdir creates only the last path level, so the parent must already exist; the path is
     * returned whether or not creation succeeded.
     */
    public static String getRecordPath(Context context  ){
        File dir = new File(VideoRecordPath);
        if (!dir.exists()) {
            boolean ismkdir = dir.mkdir();
            System.out.println("sdDir.VideoRecordPath() ismkdir="+ismkdir);
        }
        System.out.println("sdDir.VideoRecordPath()="+VideoRecordPath.toString());
        return VideoRecordPath.toString(); }

    private void CircularRecording(Context context  ){
        if (Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)) { //判断sdcard存在
            File sdcardDir =  Environment.getExternalStorageDirectory();//path = /sdcard
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            // Free space in MiB: for example, 76800 available blocks of 4096 bytes is 314572800
            // bytes, or 300 MiB, which is not below the threshold, so nothing is deleted.
            long availSize=(availCount*blockSize/1024)/1024;
            if(availSize<300){
                String filepath= getInnerSDCardPath()+getRecordPath(context  );
                File file=new File(filepath);
                if (!file.exists()){
                    file.mkdirs();
                }
                File[] files=file.listFiles();
                if(files.length>0){
                    // Deletes a single entry per call, namely the first name File.list returns;
                    // that order is not guaranteed to be oldest first.
                    String oldfile=file.list()[0];
                    file=new File(filepath+oldfile);
                    file.delete();
                }
            }
        }else if(Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED)){
            // A Toast needs a Context, so the message is skipped when none is given.
            if(context!=null){
                Toast.makeText(context, "请插入内存卡", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * The name has one-second resolution, so two calls within the same second return the same file
     * name.
     */
    public static String getRecordName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = sdf.format(new Date()) + ".ts";
        String rec = date.toString();
        return rec;
    }

    /**
     * The caller gets the directory path even if mkdirs fails.
     */
    public static String createFilePath(String name, Context context) {

        final StringBuilder pathBuilder=new StringBuilder();
        createFileFolderPath(name, context, pathBuilder);

        File mFile = new File(pathBuilder.toString());
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        return pathBuilder.toString();
    }

    /**
     * Produces "<root>/eCast[/name]/<yyyy_MM_dd>_<app name>.txt", so there is one file per day;
     * Locale.US keeps the date digits ASCII. An existing file is returned as is, and a failed
     * createNewFile is only printed.
     */
    public static File createTxtFile(String name, String txtName, Context context) {

        final StringBuilder pathBuilder=new StringBuilder();
        createFileFolderPath(name, context, pathBuilder);
        new File(pathBuilder.toString()).mkdirs();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd", Locale.US);
        Date myDate = new Date();
        String date = formatter.format(myDate);
        pathBuilder.append(File.separator).append(date).append("_").append(context.getResources().
                getString(R.string.app_name)).append(".txt");
        File mFile = new File(pathBuilder.toString());
        if (!mFile.exists()) {
            try {
                mFile.createNewFile();
            } catch (IOException logE) {
                logE.printStackTrace();
            }
        }
        return mFile;
    }

    /**
     * The caller owns the builder and can append more to the path; a null name leaves the path
     * ending at the eCast folder.
     */
    private static void createFileFolderPath(String name, Context context, StringBuilder pathBuilder) {
        File saveDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            saveDir = Environment.getExternalStorageDirectory();
        } else {
            saveDir = context.getFilesDir();
        }
        pathBuilder.append(saveDir.getAbsolutePath());
        pathBuilder.append(File.separator).append(ECAST_DIR);
        if (name != null) {
            pathBuilder.append(File.separator).append(name);

        }
    }

    public static File getLogFile(Context context) {
        // The extra separator before "/logs.txt" gives a doubled slash, which File collapses when
        // it normalizes the path.
        String url = createFilePath("ecast_config", context) + File.separator + "/logs.txt";
        File mFile = new File(url);
        if (!mFile.exists()) {
            try {
                mFile.createNewFile();
            } catch (IOException logE) {
                logE.printStackTrace();
            }
        }

        return mFile;
    }

    public static List<String> getStoragePath(Context mContext) {
        List<String> storage_paths = new ArrayList<>();
        try {
            StorageManager sm = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
            // getVolumePaths is invoked by reflection; any failure, including a missing method, is
            // logged and an empty list is returned.
            String[] paths = (String[]) StorageManager.class.getMethod("getVolumePaths").invoke(sm);
            Log.i("wqm", "---getStoragePath.length++++" + paths.length + "\t paths=" + paths.toString());
            storage_paths.clear();
            for (int i = 0; i < paths.length; i++) {
                storage_paths.add(paths[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("wqm", "getStoragePath() failed", e);
        }

        Log.i("wqm", "---getStoragePath.length++++" + storage_paths.size() + "\t storage_paths=" + storage_paths.toString());
        return storage_paths;
    }
}
