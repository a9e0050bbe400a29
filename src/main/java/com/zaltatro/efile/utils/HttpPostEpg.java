/*
 * Downloads an EPG archive over HTTP, unpacks it, parses it and stores the result in the local EPG
 * database, reporting the outcome to a caller's Handler. toGetEpgForPostV5 starts a worker thread
 * that only enqueues an asynchronous OkHttp GET; the rest of the pipeline runs on OkHttp's
 * callback thread in a fixed order: write the 7z bytes to a private file, extract it, parse it
 * through SeparateProduct, insert into Epg_dao, save the version, prune old rows, delete temp
 * files. Parsed data is passed between steps through SeparateProduct's static getters. Message
 * what 912 is posted on success or when no download is needed, and 911 on every failure path.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.DB.EPG.Epg_dao;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.security.AesEncryptionUtil;
import com.zaltatro.efile.security.Base64Util;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

public class HttpPostEpg implements DtvMsgWhat
{
    private static final String TAG = "HttpPostEpg:wqm";

    /**
     * Owned by the caller and set to null by clear(); every send is guarded by a null check, so
     * callbacks that finish after clear() post nothing.
     */
    private Handler mHandler;
    /**
     * Only enqueues the HTTP call and then ends, so interrupting it does not cancel a request
     * already handed to OkHttp.
     */
    private Thread epgThread;
    private Context mContext;
    private OkHttpClient okHttpClient;
    /**
     * Opened on the "elinksmart_preferences" file; saveEpgData writes the downloaded EPG version
     * here under "version_currepg".
     */
    private SharedPreferences mLast;
    

    public HttpPostEpg(Context context, Handler handler){
        super();
        LogsOut.v(TAG,"HttpPostEpg,stp="); 
        mContext = context;
        this.mHandler = handler;
        mLast = mContext.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Removes all pending messages from the handler before dropping it, so results already queued
     * but not yet handled are discarded too.
     */
    public void clear(){
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        
        if (epgThread != null && epgThread.isAlive()) {
            epgThread.interrupt();
            epgThread = null;
        }
    
    }

    /**
     * When SeparateProduct says no download is needed, any running worker is stopped and 912 is
     * posted at once. Otherwise a fresh worker replaces any live one, but only if a network is
     * connected; with no connection nothing is posted at all.
     */
    public void toGetEpgForPostV5() {
        LogsOut.v(TAG,"开始下载Epg");
        if(!SeparateProduct.isNeedDowningEpg(mContext)){
            if (epgThread!=null && epgThread.isAlive()) {
                epgThread.interrupt();
                epgThread = null;
            }

            if(mHandler != null){
                Message message = mHandler.obtainMessage();
                message.what = 912;
                mHandler.sendMessage(message);
            }
            
        }else{
            if(isConnectingToInternet()){
                if (epgThread!=null && epgThread.isAlive()) {
                    epgThread.interrupt();
                    epgThread = null;
                }

                epgThread = new Thread(){
                     @Override
                    public void run() {
                        // A null Contant.httpPostEpgUrl falls back to a built-in URL decrypted
                        // with AesEncryptionUtil, using a key that Base64Util decodes as both key
                        // and IV.
                        String url= Contant.httpPostEpgUrl;
                        if (url == null) {
                            String key = new Base64Util().decryptStr("YmVEQkQzQTlBRkE5QTZCMkFDQjVBRUE3QTdGMkYzRjRGNQ==");
                            url = AesEncryptionUtil.decrypt("6kAdCqLKju/Sa0aYd+4AoKJP5aPUMBbrH2mQqdVO89DE+bHX0F52EbMc9PuXZSwl", key, key);                                    
                        }
                        httpLoginPostDataOkHttp(url);
                    }
                };
                
                epgThread.start();
            }
        }
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state; a missing service or a null info array yields false.
     */
    private boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
            {
                for (int i = 0; i < info.length; i++)
                {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //okhttp fecthclient
    private void httpLoginPostDataOkHttp(String url) {

        LogsOut.v(TAG,"获取EPG接口->url="+url);
        try {
             okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();

             Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    LogsOut.v(TAG,"=============onFailure===============");
                    e.printStackTrace();

                    if(mHandler != null){
                        Message msg = mHandler.obtainMessage();
                        msg.what = 911;
                        mHandler.sendMessage(msg);
                    }
                    //断开网络的时候，异常处理

                }

                @Override
                public void onResponse(Call call, Response response) {

                    ResponseBody responseBody =null;
                    try{

                         //实现进度回调监听的响应体对象    实现数据的拦截
                        responseBody=ProgressHelper.withProgress(response.body(), new ProgressUIListener() {

                                // Set in onUIProgressStart and used in onUIProgressFinish to log
                                // the download time in milliseconds.
                                long time1 = 0;
                                //如果需要在每次下载进度更新时获取下载速度，则需要重写带有下载速度回调的该方法
                                @Override
                                public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                                    LogsOut.v(TAG,  "=============start===============");
                                    LogsOut.v(TAG,  "numBytes:" + numBytes);
                                    LogsOut.v(TAG,  "totalBytes:" + totalBytes);
                                    LogsOut.v(TAG,  "percent:" + percent);
                                    LogsOut.v(TAG,  "speed:" + speed);
                                    LogsOut.v(TAG,  "============= end ===============");
                                }

                                @Override
                                public void onUIProgressStart(long totalBytes) {
                                    super.onUIProgressStart(totalBytes);

                                    time1 = System.currentTimeMillis();
                                        LogsOut.v("TAG", "开始Epg下载:" + time1);



                                }

                                @Override
                                public void onUIProgressFinish() {
                                    super.onUIProgressFinish();
                                    LogsOut.v(TAG, "下载Epg完成:" + (System.currentTimeMillis()-time1));
                                }
                        });
        
                        int code = response.code();
                        LogsOut.v(TAG, "epg接口返回 code1 ="+ code+";message="+response.message());
                        // Only status 200 continues the pipeline; any other code, for example 404
                        // or 500, goes to the default branch and posts 911.
                        switch (code) {
                                case 200:
                                    // Reads the whole archive into memory before it is written to
                                    // disk.
                                    byte[] b = responseBody.bytes();

                                    // The write and extract steps catch and log their own
                                    // exceptions, so only the parse result and the database result
                                    // below decide between 912 and 911.
                                    saveEpgTempData(b);

                                    saveXmlEpgData();    

                                    boolean bool = getEpgXmlData();
                                    LogsOut.v(TAG, "从网络获取epg数据："+bool);
                                    if(bool){
                                        // Version saving, pruning and temp-file deletion run only
                                        // after a successful database insert; on failure the temp
                                        // files stay on disk.
                                        if(saveEpgDataToSqlite()){
                                            saveEpgData();
                                            //删除7天前过期数据
                                            deleteOldDataDB();
                                            //删除临时下载的压缩包数据和文件夹
                                            deleteTempFile();
                                             //回调成功
                                            if(mHandler != null){
                                                Message msg = mHandler.obtainMessage();
                                                msg.what = 912;
                                                mHandler.sendMessage(msg);
                                            }

                                        }else{
                                            //回调失败
                                            LogsOut.v(TAG, "epg数据保存到数据库失败");
                                            if(mHandler != null){
                                                Message msg = mHandler.obtainMessage();
                                                msg.what = 911;
                                                mHandler.sendMessage(msg);
                                            }
                                            
                                        }                                    
                                    }else{
                                        //回调失败
                                        LogsOut.v(TAG, "从网络获取epg数据失败");
                                        if(mHandler != null){
                                            Message msg = mHandler.obtainMessage();
                                            msg.what = 911;
                                            mHandler.sendMessage(msg);
                                        }
                                    }
                                    break;
                                default:
                                    //回调失败
                                    LogsOut.v(TAG, "epg服务器通讯失败");
                                    if(mHandler != null){
                                        Message msg = mHandler.obtainMessage();
                                        msg.what = 911;
                                        mHandler.sendMessage(msg);
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                                e.printStackTrace();
                                if(mHandler != null){
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = 911;
                                    mHandler.sendMessage(msg);
                                }
                         }finally{
                            // Runs on every path, so the body is closed whether the pipeline
                            // succeeded, failed or threw.
                            if(responseBody!=null)
                                try {
                                    responseBody.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }
                    }


            });
        } catch (Exception e) {
                e.printStackTrace();

                if(mHandler != null){
                    Message msg = mHandler.obtainMessage();
                    msg.what = 911;
                    mHandler.sendMessage(msg);
                }
        }
    }


    /**
     * Returns null for a null or empty array, otherwise two lowercase hex digits per byte. Masking
     * with 0xFF turns -1 into 255, written "ff"; 0x0A gives "a", padded with a leading zero to
     * "0a".
     */
    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Feeds the stream to an MD5 digest 1024 bytes per read until end of stream, closes the
     * stream, and returns 32 lowercase hex characters; any exception yields null.
     */
    private static String getFileMD5(InputStream fis) {
        byte[] buff = new byte[4096];
        int count;
        
        try {
            MessageDigest bigest = MessageDigest.getInstance("MD5");
            while ((count = fis.read(buff, 0, 1024)) != -1) {
                bigest.update(buff, 0, count);
            }
            fis.close();

            return bytesToHexString(bigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Creates Contant.nativeplEpgTemp in the app's files directory if it is missing;
     * openFileOutput with MODE_PRIVATE then truncates it and writes the bytes in 4096-byte chunks.
     */
    private boolean saveEpgTempData(byte[] b) {
        long time = System.currentTimeMillis();
        LogsOut.v(TAG, "开始保存7zEpg压缩包:" + time);
        //创建输入流接收返回的数据
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            File zipFile = new File(mContext.getFilesDir() + "/"
                    + Contant.nativeplEpgTemp);
            if (!zipFile.exists()) {
                zipFile.createNewFile();
            }
            outputStream = mContext.openFileOutput(Contant.nativeplEpgTemp, Context.MODE_PRIVATE);

            inputStream = new ByteArrayInputStream(b);
            byte[] buf = new byte[4096];
            int ch = -1;
            while ((ch = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, ch);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogsOut.v(TAG, "保存7zEpg压缩包完成:" + (System.currentTimeMillis() - time));
        return false;
    }
    
    
    

    /**
     * Deletes any earlier extracted file, then unpacks the temp archive into the file named by
     * Contant.nativeplEpg.
     */
    private boolean saveXmlEpgData(){
        long time = System.currentTimeMillis();
        LogsOut.v(TAG, "开始解压7zEpg压缩包:" + time);
         String  orgPath = mContext.getFilesDir().getAbsolutePath() + "/" + Contant.nativeplEpgTemp;
         String tarpath  = mContext.getFilesDir().getAbsolutePath() + "/" + Contant.nativeplEpg;
        LogsOut.v(TAG, "saveXmlEpgData(),orgPath="+orgPath+";tarpath="+tarpath); 
        File f1 = new File(tarpath);

        try{
            if (f1.exists()){
                f1.delete();
            }

            String pwd = Contant.httpPostEpgScr;        
            // A null or blank Contant.httpPostEpgScr falls back to a built-in password decoded by
            // Base64Util.
            if(pwd == null || "".equals(pwd.trim())){
                String key = new Base64Util().decryptStr("NmUwNDAwMTkxRjI2MjU0MzBG");
                pwd = key;
            }
        
            // The password is encoded as UTF-16LE because SevenZFile takes password bytes in that
            // encoding, as the 7z format does.
            SevenZFile sevenZFile =new SevenZFile(new File(orgPath), pwd.getBytes("UTF-16LE"));
            SevenZArchiveEntry entry ;
            while( (entry = sevenZFile.getNextEntry() ) != null ){

            // A directory entry creates the output path itself as a directory.
            if( entry.isDirectory() ){
                File dir = new File(tarpath); 
                dir.mkdirs(); 
                continue; 
            }else{
                // Every file entry is written to the same tarpath, so a later file entry replaces
                // an earlier one.
                FileOutputStream out = new FileOutputStream( tarpath ) ; //FileOutputStream构造函数参数为绝对路径
                byte [] content = new byte [4096] ;
                int len;
                while ((len = sevenZFile.read(content, 0, content.length)) != -1) {
                    out.write(content, 0, len);
                }
                out.flush();
                out.close();
            }
            } 
            sevenZFile.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        LogsOut.v(TAG, "解压7zEpg压缩包完成:" + (System.currentTimeMillis() - time));

        return false;
    }
  
    /**
     * Removes both the downloaded archive and the extracted file; a missing file is skipped.
     */
    private void deleteTempFile() {
        String  orgEpgPath = mContext.getFilesDir().getAbsolutePath() + "/" + Contant.nativeplEpgTemp;
        String tarpath  = mContext.getFilesDir().getAbsolutePath() + "/" + Contant.nativeplEpg;
        File orgFile=new File(orgEpgPath);
        if(orgFile.exists()){
            orgFile.delete();
        }

        File file = new File(tarpath);
        if(file.exists()){
            file.delete();
        }

    }

    /**
     * Parsing is delegated to SeparateProduct.separateEpgProduct; with a null context it is
     * skipped and false is returned.
     */
    private boolean getEpgXmlData() {
        long time = System.currentTimeMillis();
        LogsOut.v(TAG, "解析EpgXml文件:" + time);

        boolean b = false;

        if(mContext != null){
            b=SeparateProduct.separateEpgProduct(mContext);
        }

        LogsOut.v(TAG, "解析EpgXml文件是否成功:" + b+";耗时："+(System.currentTimeMillis() - time));

        return b;
    }

    private boolean saveEpgDataToSqlite(){
        
        LogsOut.v(TAG, "开始保存epg数据到数据库");

        long time = System.currentTimeMillis();
        
        // Both inserts run even if the first fails, and the method returns true only when both the
        // program rows and the channel headers were saved.
        Epg_dao epgDao = Epg_dao.getInstance(mContext);
        boolean b1 = epgDao.addAll(SeparateProduct.getmEpgPrograms());
                
        boolean b2 = epgDao.addAllEpgHeader(SeparateProduct.getmEpgChannelNameList());

        // The shared program list is cleared and set to null after the insert, so a later run does
        // not see this run's programs.
        if(SeparateProduct.getmEpgPrograms() != null){
            SeparateProduct.getmEpgPrograms().clear();
            SeparateProduct.setmEpgPrograms(null);
        }

        LogsOut.v(TAG, "保持epg头是否成功："+b2+";保持epg数据是否成功："+b1);

        LogsOut.v(TAG, "完成保存epg数据到数据库消耗  " + (System.currentTimeMillis() - time) / 1000 + "s");

        return b1 && b2;

    }


    private void saveEpgData(){
        LogsOut.v(TAG, "开始保存epg版本到SharedPreferences");
        if (mLast != null) {
            // commit() writes synchronously on this callback thread, so the version is stored
            // before pruning and cleanup begin.
            mLast.edit().putString("version_currepg", SeparateProduct.getHttpEpgVersion()).commit();
            LogsOut.v(TAG, "保存到本地的epg版本："+mLast.getString("version_currepg", null));
        }
    
    }

    private void deleteOldDataDB() {
        LogsOut.v(TAG, "开始删除7天前的epg数据");
        long time = System.currentTimeMillis();

        Epg_dao epgDao = Epg_dao.getInstance(mContext);
        // Passes -7 to getModifyDateNow and hands the returned date string to deleteOldData; the
        // elapsed time is logged in whole seconds.
        String useTime = epgDao.getModifyDateNow(-7);
        epgDao.deleteOldData(useTime);
        LogsOut.v(TAG, "删除7天前："+useTime+"的epg数据完成，耗时 " + (System.currentTimeMillis() - time) / 1000);

    }
    
    /**
     * Deletes a file by name from the app's private files directory through Context.deleteFile,
     * returning its result.
     */
    private  boolean deleteEpg (String fileName){

            return mContext.deleteFile(fileName);
    }
    

}
