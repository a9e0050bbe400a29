/*
 * Downloads an update package in the background and installs it once its MD5 matches the server
 * value. onStartCommand starts one HttpPostUpdate, which reports back through the UpdateInterface
 * callbacks. After a failure, downloadFail restarts it with a higher attempt count; after success,
 * downloadSuccess checks the cached file and opens the system installer. The file is stored in the
 * external cache directory as <md5>.apk, with the MD5 taken from the shared info in
 * HttpPostUpdateCheck. Only the download callbacks act here; the check and toast callbacks are
 * empty.
 */
package com.zaltatro.efile.controls.update;

import org.greenrobot.eventbus.EventBus;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UpdateService extends Service implements UpdateInterface {
    /**
     * Non-null while a download runs; onStartCommand checks it, and it is cleared when the
     * download ends either way.
     */
    HttpPostUpdate httpPostUpdate =null;
    public static final String TAG = "UpdateService:wqm:";
    private Context context;
    @Override
    public IBinder onBind(Intent intent) {
        Log.w(TAG," onBind");
        return null;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.w(TAG," onTaskRemoved");
    }
    @Override
    public void onRebind(Intent intent) {
        Log.w(TAG," onRebind");
        super.onRebind(intent);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Log.w(TAG,"in onCreate");

        // Removes a file left by an earlier run under the same MD5 name, so the next download
        // starts from nothing.
        if(HttpPostUpdateCheck.getUpdateInfo() !=null
                && isHexDigest(HttpPostUpdateCheck.getUpdateInfo().getMd5())) {
            String apkFile = getExternalCacheDir()+"/"+HttpPostUpdateCheck.getUpdateInfo().getMd5()+".apk";
            File file = new File(apkFile);
            if (file.exists()) {
                try {
                    file.delete();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG,"启动升级服务");

        // A second start while a download runs does not launch another download.
        if(httpPostUpdate==null){
            httpPostUpdate = new HttpPostUpdate(this,this);
            httpPostUpdate.toUpdateGetForPostV4(0);
        }
        // If the system kills the service, it recreates it and redelivers the last intent, which
        // starts the download again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "server in onDestroy" + this);
        if(httpPostUpdate !=null){
            httpPostUpdate = null;
        }
    }

    @Override
    public void startUpdateActivity(Bundle document) {

    }

    @Override
    public void checkSuccess(UpdateInfo updateInfo) {

    }

    @Override
    public void checkFail() {

    }

    @Override
    public void downloadSuccess() {
        LogsOut.v(TAG,"文件下载完成");
        if(HttpPostUpdateCheck.getUpdateInfo()!=null) {
            String apkFile = getExternalCacheDir() + "/" + HttpPostUpdateCheck.getUpdateInfo().getMd5() + ".apk";
            boolean validName = isHexDigest(HttpPostUpdateCheck.getUpdateInfo().getMd5());

            // Installs only when the digest matches. On a mismatch, the file is removed and the
            // failure text becomes the progress text, so bound views and EventBus subscribers show
            // it.
            if (validName && checkMd5(HttpPostUpdateCheck.getUpdateInfo().getMd5(), apkFile)) {
                installApk23(apkFile);

            } else {
                File file = new File(apkFile);
                if (validName && file.exists()) {
                    try {
                        file.delete();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                if (HttpPostUpdateCheck.getUpdateInfo() != null) {
                    HttpPostUpdateCheck.getUpdateInfo().setUpdateSizePer(this.getResources().getString(R.string.update_errormd5));
                    EventBus.getDefault().post(HttpPostUpdateCheck.getUpdateInfo());
                }
            }
        }
        httpPostUpdate = null;
    }

    /**
     * A hex-only name contains no '/' or '.', so the path built from it always names a direct
     * child of the cache directory.
     */
    private static boolean isHexDigest(String value) {
        return value != null && value.matches("[0-9a-fA-F]+");
    }

    private String createMd5(String strFilePath)  {
        File checkFile = new File(strFilePath);
        byte[] buffer = new byte[1024];
        int len;
        String md5Hex = null;
        if(!checkFile.exists()){
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        try{
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(checkFile);

            while ((len=in.read(buffer,0,1024))!=-1) {
                digest.update(buffer,0,len);
            }

            // BigInteger drops leading zero nibbles, so a digest whose first byte is 0x0a gives 31
            // characters; checkMd5 pads them back to 32.
            md5Hex = new BigInteger(1, digest.digest()).toString(16);
            return md5Hex;
        }catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after any read or digest error; like the null for a missing file, this makes
        // checkMd5 report a mismatch.
        return null;
    }
    public boolean checkMd5(String md5,String file) {
        LogsOut.v(TAG,"md5="+md5+";file="+file);
        File checkFile = new File(file);
        if(!checkFile.exists()){
            return false;
        }
        if (md5==null){
            return false;
        }
        // Both sides are left-padded to 32 characters before comparing; for example, "abc" becomes
        // 29 zeros followed by "abc". The comparison ignores case, so an upper-case server digest
        // still matches.
        if(md5.length()<32){
            StringBuffer string =new StringBuffer();
            for (int i=0;i<(32-md5.length());i++){
                string.append("0");
            }
            string.append(md5);
            md5 = string.toString();

        }

        String str = createMd5(file);

        if(str!=null&&str.length()<32){
            StringBuffer string =new StringBuffer();
            for (int i=0;i<(32-str.length());i++){
                string.append("0");
            }
            string.append(str);
            str = string.toString();
        }
        // A null str never equals the non-null md5, so a missing or unreadable file fails the
        // check.
        boolean result = StringUtils.equalsIgnoreCase(md5,str);
        if(result){
            LogsOut.v(TAG,"升级包md5检测通过");
        }else {
            LogsOut.v(TAG,"升级包md5检测失败:md5="+md5+";str="+str);
        }
        return result;
    }
    @Override
    public void downloadFail(int times) {
        LogsOut.v(TAG,"下载失败");
        // Each failure restarts with times+1, and the first download uses 0; after the failure
        // reported with times 50, no new download starts and the service stays idle.
        if(times<50) {
            if(httpPostUpdate!=null){
                httpPostUpdate.clear();
                httpPostUpdate = null;
            }
            httpPostUpdate  = new HttpPostUpdate(this,this);
            httpPostUpdate.toUpdateGetForPostV4(times+1);
        }else {
            httpPostUpdate = null;
        }
    }



    @Override
    public void showUpdateToast(String toastMsg){

    }
    /**
     * 用于升级
     * @param apk
     */
    public void installApk23(String apk) {

        File file = new File(apk);
        LogsOut.v(TAG,"install file.getPath="+file.getPath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri=null;
        // Needed because the activity is started from a Service context rather than from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getBaseContext(),
                    getPackageName()+".fileprovider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            LogsOut.v(TAG,">n install file.getPath="+file.getPath());
        }else{
            uri = Uri.fromFile(file);
            LogsOut.v(TAG," else install file.getPath="+file.getPath());
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
        LogsOut.v(TAG,"install compleced file.getPath="+file.getPath());
        // The service stops right after launching the installer; the installation itself runs in
        // the installer app.
        stopSelf();
    }


}
