/*
 * Downloads a zipped welcome package and unpacks it into the app cache, reporting the outcome to a
 * caller's Handler. toWelcomGetForPostV4 checks connectivity and then starts a thread that reads
 * the ad path from HttpPostUpdateCheck's update info and passes it to httpPostData. httpPostData
 * enqueues an asynchronous OkHttp GET. On a 200 whose ad version differs from the stored
 * "ad_version", copyFile saves the body as cache file "temp" and extracts it into the cache
 * directory; only then are the version and the "first_open" flag saved. Each reported message
 * carries the caller's index under "indexUrl", and clear() detaches the handler so that callbacks
 * arriving later send nothing.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * http client v4
 */
public class HttpPostWelcomGet implements DtvMsgWhat {

    /**
     * Log tag passed to every LogsOut call in this class.
     */
    private static final String TAG = "HttpPostWelcomGet:kvr";
    /**
     * Supplies the cache and files directories, connectivity checks and the SharedPreferences used
     * for "ad_version" and "first_open".
     */
    private Context mContext;
    /**
     * Receives all result messages; set to null by clear(), which is why every send is guarded by
     * a null check.
     */
    private Handler mHandler;
    /**
     * The thread started by the latest toWelcomGetForPostV4 call; it only enqueues the request, so
     * it finishes almost at once.
     */
    private Thread loginThread;

    /**
     * Both arguments are kept as they are; messages sent from OkHttp's callback thread are
     * delivered on the looper of this handler.
     */
    public HttpPostWelcomGet(Context context, Handler handler) {
        LogsOut.v(TAG, "HttpPostWelcomGet,stp=");
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * 拼接请求头
     */
    private Headers addHeadOkhttp() {
        // Identifies the device to the server by its Android ID and the description from
        // Contant.getDeviceDes().
        Headers headers = new Headers.Builder()
                .add("androidid", DeviceUtils.getAndroidID())
                .add("model", Contant.getDeviceDes())
                .build();
        LogsOut.v(TAG, "欢迎下载头：" + headers.toString());
        return headers;
    }

    /**
     * 拼接请求正文
     */
    private RequestBody addBodyOkhttp() {
        JSONObject postData = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData.toString());
        LogsOut.v(TAG, "欢迎下载体：" + postData.toString());
        return requestBody;
    }

    /**
     * Reassigned from OkHttpUtils.getInstance() on each httpPostData call.
     */
    OkHttpClient okHttpClient;

    /**
     * @param indexUrl，使用第几个url
     * @param url
     */
    private void httpPostData(final int indexUrl, String url) {
        // Returns as soon as the call is queued; the outcome arrives later on an OkHttp callback
        // thread, not on the caller's thread.
        LogsOut.v(TAG, "okhttp下载欢迎接口->url=" + url);
        try {
            //创建OkHttpClient对象
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();

            //创建Request
            final Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();

            // new call
            Call call = okHttpClient.newCall(request);
            //异步请求
            call.enqueue(new Callback() {
                // Network-level failures such as DNS, connect or timeout errors are reported with
                // what = 1110 and the host error string resource, the same message used by the
                // catch blocks below.
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "=============onFailure===============");
                    if (mHandler != null) {
                        Message message = mHandler.obtainMessage();
                        message.what = 1110;
                        Bundle data = new Bundle();
                        data.putInt("indexUrl", indexUrl);
                        data.putInt("resid", R.string.error_exception_httphost);
                        message.setData(data);
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody responseBody = null;
                    try {

                        // Wraps the body so its reads fire progress callbacks; these callbacks
                        // only log, and the wrapped body is what gets read and closed.
                        responseBody = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {

                            @Override
                            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                            }

                            @Override
                            public void onUIProgressStart(long totalBytes) {
                                super.onUIProgressStart(totalBytes);
                                Log.e("TAG", "onUIProgressStart:" + totalBytes);
                            }

                            @Override
                            public void onUIProgressFinish() {
                                super.onUIProgressFinish();
                                Log.e("TAG", "onUIProgressFinish:");
                            }
                        });

                        // Any HTTP status is handled below; only 200 leads to a download.
                        int code = response.code();
                        LogsOut.v(TAG, "下载欢迎返回 code1 =" + code + ";message=" + response.message().trim() + ";"
                                + +responseBody.contentLength()
                        );
                        if (code == 200) {
                            // A matching stored "ad_version" (default "") means this package was
                            // already extracted, so nothing is written and no message reaches the
                            // handler. If getUpdateInfo() is null by now, the NullPointerException
                            // is caught below and reported as 1110.
                            if (StringUtils.equals(HttpPostUpdateCheck.getUpdateInfo().getAdversion(), MySharedPreferences.getString(mContext, "ad_version", ""))) {
                                LogsOut.v(TAG, "已经是最新版本");
                            } else {
                                // Streams the body into cache/temp and unzips it; false means an
                                // IOException occurred while writing or extracting.
                                boolean flag = copyFile(mContext, responseBody.byteStream(), "temp");
                                LogsOut.v(TAG, "flag：" + flag);
                                if (flag) {
                                    // The version is recorded only after a successful extract, so
                                    // a failed download is attempted again on the next call.
                                    MySharedPreferences.saveString(mContext, "ad_version", HttpPostUpdateCheck.getUpdateInfo().getAdversion());
                                    LogsOut.v(TAG, "数据解析成功->");
                                    MySharedPreferences.saveBooleanValue(mContext, "first_open", true);
                                    if (mHandler != null) {
                                        LogsOut.v(TAG, "数据解析成功3");
                                        Message message = mHandler.obtainMessage();
                                        // Success is reported as what = 200 with only "indexUrl"
                                        // in the bundle.
                                        message.what = 200;
                                        Bundle data = new Bundle();
                                        data.putInt("indexUrl", indexUrl);
                                        message.setData(data);
                                        mHandler.sendMessage(message);
                                    }
                                } else {
                                    // Unlike the other 1110 messages, this one also sets arg1 to
                                    // the index and carries no "resid".
                                    LogsOut.v(TAG, "数据解析失败");
                                    if (mHandler != null) {
                                        Message message = mHandler.obtainMessage();
                                        message.what = 1110;
                                        message.arg1 = indexUrl;
                                        Bundle data = new Bundle();
                                        data.putInt("indexUrl", indexUrl);
                                        message.setData(data);
                                        mHandler.sendMessage(message);
                                    }
                                }
                            }
                        } else {
                            if (mHandler != null) {
                                Message message = mHandler.obtainMessage();
                                // A non-200 status is forwarded as the message code itself; for
                                // example, a 404 reply arrives as what = 404 with arg1 = indexUrl.
                                message.what = code;
                                message.arg1 = indexUrl;
                                Bundle data = new Bundle();
                                data.putInt("indexUrl", indexUrl);
                                message.setData(data);
                                mHandler.sendMessage(message);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mHandler != null) {
                            Message message = mHandler.obtainMessage();
                            message.what = 1110;
                            Bundle data = new Bundle();
                            data.putInt("indexUrl", indexUrl);
                            data.putInt("resid", R.string.error_exception_httphost);
                            message.setData(data);
                            mHandler.sendMessage(message);
                        }
                    } finally {
                        // The body and the response are closed on every path, including the
                        // already-current branch where the body is never read.
                        if (responseBody != null) {
                            try {
                                responseBody.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (response != null) {
                            response.close();

                        }
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = 1110;
                Bundle data = new Bundle();
                data.putInt("indexUrl", indexUrl);
                data.putInt("resid", R.string.error_exception_httphost);
                message.setData(data);
                mHandler.sendMessage(message);
            }
        }

    }

    private boolean unzip(Context mContext, InputStream is) {
        ZipInputStream zis = null;
        InputStream in = is;
        BufferedOutputStream bufout = null;
        OutputStream outputStream = null;
        try {
            outputStream = null;
            zis = new ZipInputStream(new BufferedInputStream(in));
            /*创建的zis为跟Zip压缩文件关联在一起的数据输入流，它主要是用来读取zip文件的。
              由于zip文件中可能会有多个zipEntry,所以zis.getNextEntry()用来定位下一个ZipEntry,
              当再没有其他的ZipEntry的时候，会返回null.
            */
            int tmpbyte;
            int size = zis.available();
            int BUFFER_SIZE = size;
            byte[] buf = new byte[BUFFER_SIZE];
            ZipEntry ze = null;
            while ((ze = zis.getNextEntry()) != null) {
                /*ZipEntry表示的是Zip文件中的一个zip条目。*/
                String fileEntryName = ze.getName();
                File file = new File(mContext.getFilesDir() + "/" + fileEntryName);
                String basePath = mContext.getFilesDir().getCanonicalPath();
                String filePath = file.getCanonicalPath();
                if (!filePath.startsWith(basePath + File.separator)) {
                    throw new IOException("Zip entry outside target dir: " + fileEntryName);
                }
                /*这里的getFilesDir为获取内部存储器,也就是应用相关的内部存储器
                 * 这类存储器中的文件对于其它应用是不可见的，是应用程序的私有目录，
                 * 一般在删除应用的时候，它的资源也会随之删除
                 * 类似的三方的SD卡为外部存储器*/
                // 检查是否需要创建新文件夹
                File dir_parent = new File(file.getParent());
                if (!dir_parent.exists()) {
                    dir_parent.mkdirs();
                }
                outputStream = new FileOutputStream(file);
                bufout = new BufferedOutputStream(outputStream, BUFFER_SIZE);
                while ((tmpbyte = zis.read(buf, 0, BUFFER_SIZE)) != -1) {
                    bufout.write(buf, 0, tmpbyte);
                }
            }
            bufout.flush();
            LogsOut.v(TAG, "下载解压文件完成：");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufout != null) {
                try {
                    bufout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Overwrites cache/fileName with the whole stream and then extracts it into the cache
     * directory itself, so extracted entries sit next to the temp archive. Returns true only if
     * both steps finish without an IOException.
     */
    private boolean copyFile(Context context, InputStream inputStream, String fileName) {

        FileOutputStream fileOutputStream = null;
        try {
            // getCacheDir is app-private, but the system may clear it, which the saved
            // "ad_version" check does not detect.
            File file = new File(context.getCacheDir(), fileName);
            LogsOut.v(TAG, "下载文件：" + file.getAbsolutePath() + ";" + inputStream.available() + ";" + file.length());
            fileOutputStream = new FileOutputStream(file);
            /**1、以内部存储器为目录创建的文件：完全私有，只有本应用可以访问，
             * 其它应用和用户都不能访问。
             */
            byte[] buffer = new byte[1024];
            // read fills at most 1024 bytes per pass and returns -1 at end of stream, which ends
            // the loop; for example, a 2,500-byte body is written as 1024 + 1024 + 452 bytes.
            int len = 0;
            while ((len = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, len);
            }
            // Flushing before unzipFile makes sure every byte written so far has reached the file
            // that ZipUtils reads.
            fileOutputStream.flush();
            LogsOut.v(TAG, "下载文件完成：" + file.length());
            LogsOut.v(TAG, "开始解压文件：：：：：：：");
            // Runs while the output stream is still open; that stream is closed in finally after
            // extraction.
            ZipUtils.unzipFile(file, context.getCacheDir());
            LogsOut.v(TAG, "解压文件完成：：：：：：：");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            LogsOut.v(TAG, "e" + e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This is the response body's stream, which the caller closes again through
            // responseBody.close().
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }


    private void getOkhttpLoginHeader200(Response response) {
        LogsOut.v(TAG, "下载欢迎头结果：" + response.headers().toString());
    }

    /**
     * Call when the owner is finishing: removing all queued messages and nulling the handler means
     * an in-flight OkHttp callback that completes later sends nothing.
     */
    public void clear() {
        LogsOut.v(TAG, "清除數據");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Interrupting this thread does not cancel a request it has already enqueued with OkHttp.
        if (loginThread != null && loginThread.isAlive()) {
            loginThread.interrupt();
            loginThread = null;
        }
    }


    /**
     * http client v4 请求，下载欢迎接口
     */
    public void toWelcomGetForPostV4(final int index) {

        //判断网络是否可用
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            //如果網絡可以用
            if (loginThread != null && loginThread.isAlive()) {
                // Replaces any earlier thread still alive; a request that thread already queued
                // still runs, and its result is still reported to the handler.
                loginThread.interrupt();
                loginThread = null;
            }
            loginThread = new Thread() {
                @Override
                public void run() {
                    // Update info is read inside the thread, so an update check that has not yet
                    // produced info silently skips the download and sends no message.
                    if (HttpPostUpdateCheck.getUpdateInfo() != null) {
                        String adpath = HttpPostUpdateCheck.getUpdateInfo().getAdpath();
                        // index is not used to choose a URL; it is only echoed back in every
                        // result message as "indexUrl".
                        httpPostData(index, adpath);
                    } else {
                        LogsOut.v(TAG, "UpdateInfo() = null ");
                    }
                }
            };
            loginThread.start();
        } else {
            // Without connectivity no thread is started; the caller gets MSG_ERROR_NETWORK with
            // the same "indexUrl" bundle.
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = MSG_ERROR_NETWORK;
                Bundle data = new Bundle();
                data.putInt("indexUrl", index);
                msg.setData(data);
                mHandler.sendMessage(msg);
            }
        }
    }
}
