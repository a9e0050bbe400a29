/*
 * Registers a device with an account server and reports the outcome to an Android Handler.
 * toActivateForPost shows a loading dialog and checks connectivity. When online, it starts a
 * background thread that picks the account base url at the given index from the stored login info
 * and calls httpPostData. httpPostData sends headers plus a JSON body built from the
 * AccountSuccessInfo given to the constructor. On status 200 or 478 it merges the response fields
 * back into that same object, stores it through SeparateS1Product and passes it to the handler.
 * clear detaches the handler, so later results are dropped.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostDeviceActive implements DtvMsgWhat {
    private final static String TAG = "HttpPostDeviceActive:wqm";
    private Context mContext = null;
    /**
     * Receives every result message. clear sets it to null, and each send site checks for null and
     * then skips reporting.
     */
    private Handler myHandler;
    /**
     * Only one request thread is tracked. Starting a new request while the previous one is alive
     * interrupts that thread and replaces it.
     */
    Thread myThread;
    /**
     * Supplies the request fields and is also changed in place by getBody200, so the caller's
     * object ends up holding the server's values.
     */
    private AccountSuccessInfo activeInfo = null;

    public HttpPostDeviceActive(Context context, Handler handler, AccountSuccessInfo info) {
        LogsOut.v(TAG, "开始注册流程,stp=" + (info == null ? "" : info.toString()));
        mContext = context;
        myHandler = handler;
        activeInfo = info;
    }

    /** Builds the JSON request body; id and subID are sent encrypted. **/
    private RequestBody addBodyOkhttp() {
        // The same key encrypts both id and subID through Contant.encrypt.
        String key = "YOUR_ENCRYPTION_KEY";
        JSONObject jsonObject = new JSONObject();
        try {
            // With null info no field is added, and the body is sent as an empty JSON object.
            if (activeInfo != null) {
                String strDes = activeInfo.getDes();
                // Blank or missing values are left out of the JSON rather than sent as empty
                // strings.
                if (!StringUtils.isTrimEmpty(strDes)) {
                    jsonObject.put("des", strDes);
                }
                String strDetail = activeInfo.getDetail();
                if (!StringUtils.isTrimEmpty(strDetail)) {
                    jsonObject.put("detail", strDetail);
                }
                String strId = activeInfo.getId();
                if (!StringUtils.isTrimEmpty(strId)) {
                    LogsOut.v(TAG, "id加密前:" + strId);
                    // Only the encrypted form of id goes into the body. The plain value appears
                    // only in the log line before it.
                    strId = Contant.encrypt(key, strId);
                    jsonObject.put("id", strId);
                    LogsOut.v(TAG, "id加密后:" + strId);
                }
                String strSubID = activeInfo.getSubID();
                if (!StringUtils.isTrimEmpty(strSubID)) {
                    LogsOut.v(TAG, "subID加密前:" + strSubID);
                    strSubID = Contant.encrypt(key, strSubID);
                    jsonObject.put("subID", strSubID);
                    LogsOut.v(TAG, "subID加密后:" + strSubID);
                }
            }
        } catch (JSONException e) {
            // A JSONException here keeps the fields put so far, and the request is still built
            // from that partial object.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        LogsOut.v(TAG, "激活码激活体--------------->" + jsonObject);
        return requestBody;
    }

    /** Builds the request headers. **/
    private Headers addHeadOkhttp() {
        // set replaces any earlier value for the same name, so each header appears once.
        Headers headerBuild = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .build();
        LogsOut.v(TAG, "激活码激活头--------------->" + headerBuild);
        return headerBuild;
    }

    /**
     * Posts the registration request synchronously and reports the result to the handler,
     * with the url index in the "indexUrl" extra.
     */
    private void httpPostData(int requestCode, String url) {
        LogsOut.v(TAG, "激活码激活->url=" + url);
        try {
            OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
            Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .post(addBodyOkhttp())
                    .build();
            // execute blocks the calling thread until the response arrives, so this method must
            // run off the main thread, as toActivateForPost arranges.
            Response response = okHttpUtils.getOkHttpClient().newCall(request).execute();
            int code = response.code();
            LogsOut.v(TAG, "激活返回码 =" + code);
            Headers headers = response.headers();
            LogsOut.v(TAG, "激活返回头：" + headers);

            //判断状态码
            if (code == 200 || code == 478) {
                ResponseBody body = response.body();
                if (body != null) {
                    // string() reads the whole body in one go and can be called only once.
                    String strRev = body.string();
                    // getBody200 returns activeInfo even when parsing fails, so stp is null only
                    // when the constructor got null info.
                    AccountSuccessInfo stp = getBody200(strRev);
                    if (stp != null) {
                        // server time from the "time" header, only if it is numeric
                        String strTime = null;
                        if (headers != null) {
                            strTime = headers.get("time");
                            if (!StringUtils.isTrimEmpty(strTime)) {
                                // matches() requires the whole header to be digits. For example,
                                // "12345" is applied, while "-5" or "12a" are skipped. A run of
                                // digits too long for a long makes parseLong throw, which ends in
                                // the generic catch as what 1110.
                                java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("[0-9]*");
                                if (strTime != null && pattern.matcher(strTime).matches()) {
                                    long ints = Long.parseLong(strTime);
                                    stp.setTime(ints);
                                }
                            }
                        }
                        // Stored before the handler is notified, so handler code reading
                        // SeparateS1Product sees the merged info.
                        SeparateS1Product.setLoginSuccessInfo(stp);
                    }
                    if (myHandler != null) {
                        Message msg = myHandler.obtainMessage();
                        msg.what = 200;
                        msg.obj = stp;
                        Bundle b = new Bundle();
                        b.putInt("indexUrl", requestCode);
                        msg.setData(b);
                        myHandler.sendMessage(msg);
                    }
                    // When the body is null, nothing is sent to the handler for this request.
                    body.close();
                }
            } else {
                // Any other status is passed through as what with no obj; for example, 404 arrives
                // as what 404.
                if (myHandler != null) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = code;
                    Bundle b = new Bundle();
                    b.putInt("indexUrl", requestCode);
                    msg.setData(b);
                    myHandler.sendMessage(msg);
                }
            }
            response.close();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            // After clear the handler is null, so the failure is dropped silently.
            if (myHandler == null) return;
            Message msg = myHandler.obtainMessage();
            msg.what = 1110;
            msg.obj = mContext.getString(R.string.error_exception_timeout);
            Bundle b = new Bundle();
            b.putInt("indexUrl", requestCode);
            msg.setData(b);
            myHandler.sendMessage(msg);
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            if (myHandler == null) return;
            Message msg = myHandler.obtainMessage();
            msg.what = 1110;
            msg.obj = mContext.getString(R.string.error_exception_ssl);
            Bundle b = new Bundle();
            b.putInt("indexUrl", requestCode);
            msg.setData(b);
            myHandler.sendMessage(msg);
        } catch (IOException e) {
            e.printStackTrace();
            if (myHandler == null) return;
            Message msg = myHandler.obtainMessage();
            msg.what = 1110;
            msg.obj = mContext.getString(R.string.error_exception_io);
            Bundle b = new Bundle();
            b.putInt("indexUrl", requestCode);
            msg.setData(b);
            myHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            if (myHandler == null) return;
            Message msg = myHandler.obtainMessage();
            msg.what = 1110;
            Bundle b = new Bundle();
            b.putInt("indexUrl", requestCode);
            msg.setData(b);
            myHandler.sendMessage(msg);
        }
    }

    /** Copies the fields of the response JSON into activeInfo and returns it. **/
    private AccountSuccessInfo getBody200(String rev) {
        LogsOut.v(TAG, "返回体()->rev=" + rev);
        try {
            // Keys missing from the response leave the earlier values in activeInfo untouched.
            JSONObject object = new JSONObject(rev);
            if (object.has("email")) {
                String email = object.getString("email");
                if (activeInfo != null) {
                    activeInfo.setEmail(email);
                }
            }
            if (object.has("expTime")) {
                // A value of the wrong type makes getLong, getInt or getBoolean throw. Copying
                // stops at that field, and the fields already set stay set.
                long expTime = object.getLong("expTime");
                if (activeInfo != null) {
                    activeInfo.setExpTime(expTime);
                }
            }
            if (object.has("expired")) {
                boolean expired = object.getBoolean("expired");
                if (activeInfo != null) {
                    activeInfo.setExpired(expired);
                }
            }
            if (object.has("limited")) {
                boolean limited = object.getBoolean("limited");
                if (activeInfo != null) {
                    activeInfo.setLimited(limited);
                }
            }
            if (object.has("productID")) {
                int productID = object.getInt("productID");
                if (activeInfo != null) {
                    activeInfo.setProductID(productID);
                }
            }
            if (object.has("productName")) {
                String productName = object.getString("productName");
                if (activeInfo != null) {
                    activeInfo.setProductName(productName);
                }
            }
            if (object.has("regTime")) {
                long regTime = object.getLong("regTime");
                if (activeInfo != null) {
                    activeInfo.setRegTime(regTime);
                }
            }
            if (object.has("renewTime")) {
                long renewTime = object.getLong("renewTime");
                if (activeInfo != null) {
                    activeInfo.setRenewTime(renewTime);
                }
            }
            if (object.has("sn")) {
                String sn = object.getString("sn");
                if (activeInfo != null) {
                    activeInfo.setSn(sn);
                }
            }
            if (object.has("type")) {
                int type = object.getInt("type");
                if (activeInfo != null) {
                    activeInfo.setType(type);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return activeInfo;
    }

    /**
     * Starts the device registration on a background thread, using the account url at the given index.
     *
     * @param index index into the account urls
     */
    public void toActivateForPost(final int index) {
        // Appended directly to the chosen base url, so the base must not end with its own slash.
        final String ACCOUNT_REGISTER_DEVICE = "/api/v1/account/register/device";
        // The dialog is shown before the connectivity check and is not hidden anywhere in this
        // class.
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_register));
        MyLoadingDialog.show(mContext);
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            if (myThread != null && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }
            myThread = new Thread() {
                @Override
                public void run() {
                    // The url list is read from the stored login info when the thread runs, not
                    // when the request is scheduled.
                    String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    // An index outside the array ends the thread without sending any message. For
                    // example, index 2 with two urls sends nothing.
                    if (urls != null && urls.length > index && index >= 0) {
                        String url = urls[index] + ACCOUNT_REGISTER_DEVICE;
                        httpPostData(index, url);
                        return;
                    }
                }
            };
            myThread.start();
        } else {//no net
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                // Offline is reported as what 0, without the indexUrl extra that every other
                // handler message carries.
                msg.what = 0;
                myHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Drops pending handler messages and stops the running request thread.
     */
    public void clear() {
        if (myHandler != null) {
            // Passing null removes every pending callback and message for this handler, not only
            // those sent by this class.
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        // The thread is interrupted after the handler is detached, so anything it still produces
        // finds no handler to report to.
        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();
            myThread = null;
        }
    }
}
