/*
 * Renews an account with an activation code over HTTP and reports the outcome to a Handler
 * supplied by the caller. toRenewForPost shows a loading dialog and checks connectivity. It then
 * starts a worker thread that appends the renew path to the base URL chosen by indexUrl and calls
 * httpPostData. That method posts a JSON body built from the AccountInfo, parses a 200 reply
 * through getBody200, which saves several fields to preferences, and sends one Message whose what
 * is 200, the HTTP code, 1110 after an exception, or 0 when offline. clear removes pending
 * messages and detaches the handler and thread.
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
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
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

/**
 * 类功能：  激活码续费
 */
public class HttpPostCodeRenew implements DtvMsgWhat {
    private static final String TAG = "HttpPostCodeRenew:wqm";
    private Context mContext;
    private Handler myHandler;
    private AccountInfo activeInfo;
    /**
     * myThread holds the worker for the current request; each toRenewForPost call replaces it
     * after interrupting any earlier thread that is still alive.
     */
    Thread myThread;

    public HttpPostCodeRenew(Context context, Handler handler, AccountInfo info) {
        LogsOut.v(TAG, "开始续费流程,stp="+(info==null?"":info.toString()));
        mContext = context;
        myHandler = handler;
        activeInfo = info;
    }

    /**
     * activeCode, sn and email are each put only when non-blank, and devInfo is always added. With
     * a null AccountInfo the body carries devInfo alone, and a JSONException still sends whatever
     * keys were put.
     */
    private RequestBody addBodyOkhttp() {
        LogsOut.v(TAG, "激活码续费体--------------->");
        JSONObject object = new JSONObject();
        try {
            if (activeInfo != null) {
                String activeCode=activeInfo.getActiveCode();
                if (!StringUtils.isTrimEmpty(activeCode)) {
                    object.put("activeCode", activeCode);
                }
                String activeSn=activeInfo.getSn();
                if (!StringUtils.isTrimEmpty(activeSn)) {
                    object.put("sn", activeSn);
                }
                String activeEmail = activeInfo.getEmail();
                if(!StringUtils.isTrimEmpty(activeEmail)){
                    object.put("email",activeEmail);
                }
            }
            object.put("devInfo", Contant.getDeviceInfo(mContext));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
    }

    /**
     * Both headers are rebuilt from the Context for every request.
     */
    private Headers addHeadOkhttp() {
        LogsOut.v(TAG, "激活码续费头--------------->");
        return new Headers.Builder().set("x-hid", Contant.getXHid(mContext)).
                set("x-version", Contant.getXVserion(mContext)).build();
    }

    /**
     * 续费流程
     */
    public void toRenewForPost(final int indexUrl) {
        // The dialog is shown before the connectivity check, so it also appears when the device is
        // offline.
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_renew));
        MyLoadingDialog.show(mContext);
        boolean isConnected = NetworkUtil.isConnectingToInternet(mContext);
        if (isConnected) {
            // Only one request thread is tracked: a live predecessor is interrupted and its
            // reference dropped before the new thread starts.
            if (myThread != null && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }

            myThread = new Thread() {
                @Override
                public void run() {
                    // A null URL array or an index outside 0..length-1 ends the thread without any
                    // message. With three URLs, index 0 posts to urls[0] +
                    // "/api/v1/account/renew", while index -1 does nothing.
                    String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    if(urls != null && urls.length > indexUrl && indexUrl >= 0){
                        String httpUrl = urls[indexUrl] + "/api/v1/account/renew";
                        httpPostData(indexUrl,httpUrl);
                    }
                }
            };
            myThread.start();
        } else {//没有连接网络
            if (myHandler != null) {
                // The offline message has what 0 with no obj and no indexUrl bundle.
                Message msg = myHandler.obtainMessage();
                msg.what = 0;
                myHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 返回体
     */
    private AccountSuccessInfo getBody200(String s) {
        LogsOut.v(TAG, "续费返回体()->rev=" + s);
        // Only keys present in the reply are copied, and email, expTime, regTime and sn are saved
        // to preferences as they are read. A JSONException returns the object as filled so far. No
        // time key is read here, so time can come only from the response header.
        AccountSuccessInfo afi = new AccountSuccessInfo();
        try {
            //有可能返回值有可能为空值自己处理
            JSONObject o = new JSONObject(s);
            if (o.has("email")) {
                String email = o.getString("email");
                afi.setEmail(email);
                MySharedPreferences.saveStringSec2(mContext, "email_name",email);
            }
            if (o.has("expTime")) {
                long expTime = o.getLong("expTime");
                afi.setExpTime(expTime);
                MySharedPreferences.saveLongValue(mContext, "expTimeLong",expTime);
            }
            if (o.has("expired")) {
                afi.setExpired(o.getBoolean("expired"));
            }
            if (o.has("limited")) {
                afi.setLimited(o.getBoolean("limited"));
            }
            if (o.has("productID")) {
                afi.setProductID(o.getInt("productID"));
            }
            if (o.has("productName")) {
                afi.setProductName(o.getString("productName"));
            }
            if (o.has("regTime")) {
                long regTime = o.getLong("regTime");
                afi.setRegTime(regTime);
                MySharedPreferences.saveLongValue(mContext, "regTimeLong",regTime);
            }
            if (o.has("renewTime")) {
                afi.setRenewTime(o.getLong("renewTime"));
            }
            if (o.has("sn")) {
                String sn = o.getString("sn");
                afi.setSn(sn);
                MySharedPreferences.saveStringSec(mContext, "register_eidt1",sn);
            }
            if (o.has("type")) {
                afi.setType(o.getInt("type"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return afi;
    }

    /**
     * 请求post数据
     */
    private void httpPostData(int indexUrl,String url) {
        Message msg;
        try {
            LogsOut.v(TAG, "激活码续费地址->url=" + url);
            // The call runs synchronously on the worker thread; headers and body are built fresh
            // for it.
            Response rev = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .post(addBodyOkhttp())
                    .build()).execute();
            int code = rev.code();
            LogsOut.v(TAG, "续费返回码 ="+code);
            Headers headers = rev.headers();
            LogsOut.v(TAG, "续费返回头 ="+headers);
            if (code == 200){
                // A 200 reply with a null body sends no message.
                ResponseBody body = rev.body();
                if (body != null){
                    String rev1200 = body.string();
                    AccountSuccessInfo afi = getBody200(rev1200);
                    // Any non-blank header value is tried: "1700000000" sets time, and "-5" sets
                    // -5. "12a" throws NumberFormatException, which is caught here, so the reply
                    // still counts as success, just without a header time.
                    if (headers!=null && !StringUtils.isTrimEmpty(headers.get("time"))){
                        try {
                            afi.setTime(Long.parseLong(headers.get("time")));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    LogsOut.v(TAG, "激活码续费成功体：  "+afi.toString());
                    // Every 200 reply with a body is reported as what 200 with the parsed object
                    // as obj, whatever fields it held, since no regTime check is made.
                    if (myHandler != null) {
                        msg = myHandler.obtainMessage();
                        msg.what = 200;
                        msg.obj = afi;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        msg.setData(bundle);
                        myHandler.sendMessage(msg);
                    }
                    body.close();//关闭
                }
            }else {//code!=200
                if (myHandler != null) {
                    msg = myHandler.obtainMessage();
                    msg.what = code;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                }
            }
            rev.close();
        } catch (SocketTimeoutException socketE) {
            socketE.printStackTrace();
            if (myHandler != null) {
                msg = myHandler.obtainMessage();
                msg.what = 1110;
                msg.obj = mContext.getString(R.string.error_exception_timeout);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (SSLHandshakeException ssl) {
            ssl.printStackTrace();
            if (myHandler != null) {
                msg = myHandler.obtainMessage();
                msg.what = 1110;
                msg.obj = mContext.getString(R.string.error_exception_ssl);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (IOException io) {
            io.printStackTrace();
            if (myHandler != null) {
                msg = myHandler.obtainMessage();
                msg.what = 1110;
                msg.obj = mContext.getString(R.string.error_exception_io);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (myHandler != null) {
                msg = myHandler.obtainMessage();
                msg.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        }
    }

    /**
     * clear removes queued messages and nulls the handler, so a request finishing afterwards skips
     * every sendMessage; it then interrupts the live worker.
     */
    public void clear(){
        if(null != myHandler){
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if(myThread != null && myThread.isAlive()){
            myThread.interrupt();
            myThread = null;
        }
    }
}
