/*
 * Registers an activation code with an account server over HTTP and reports the outcome to a
 * Handler supplied by the caller. toActivateForPost shows a loading dialog and checks
 * connectivity. It then starts a worker thread that picks the base URL at indexUrl from the login
 * info, appends the register path and runs httpPostData synchronously. httpPostData builds headers
 * and a JSON body from the AccountInfo and parses a 200 reply through getBody200, which also
 * stores some fields in preferences. It then sends one Message whose what is 200, the HTTP code,
 * 1110 after an exception, or 0 when offline; clear drops pending messages and detaches the
 * handler and thread.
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
import java.util.regex.Pattern;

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
 * 类功能：  注册激活
 */
public class HttpPostCodeActive implements DtvMsgWhat {
    private static final String TAG = "HttpPostActive:wqm";
    private Context mContext;
    private Handler myHandler;
    /**
     * myThread holds the worker running the current request; it is package-private and replaced on
     * each toActivateForPost call, after any earlier live thread has been interrupted.
     */
    private AccountInfo activeInfo;Thread myThread;

    public HttpPostCodeActive(Context context, Handler handler, AccountInfo info) {
        LogsOut.v(TAG, "开始注册流程,stp="+(info==null?"":info.toString()));
        mContext = context;
        myHandler = handler;
        activeInfo = info;
    }

    /**
     * activeCode and sn are put only when non-blank, so a null AccountInfo or blank fields still
     * give a body carrying just the device keys. A JSONException keeps the keys already put, and
     * the body is still sent.
     */
    private RequestBody addBodyOkhttp() {
        LogsOut.v(TAG, "激活码激活体--------------->");
        JSONObject object = new JSONObject();
        try {
            String activeCode;
            String activeSn;
            if (activeInfo != null) {
                activeCode = activeInfo.getActiveCode();
                if (!StringUtils.isTrimEmpty(activeCode)) {
                    object.put("activeCode", activeCode);
                }
                activeSn =activeInfo.getSn();
                if (!StringUtils.isTrimEmpty(activeSn)) {
                    object.put("sn", activeSn);
                }

            }
            object.put("devInfo", Contant.getDeviceInfo(mContext));
            object.put("devDes", Contant.getDeviceDes());
            // The device key carries the same value that addHeadOkhttp sends as the x-hid header.
            object.put("device", Contant.getXHid(mContext));//设置设备号
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
    }

    /**
     * Both headers are recomputed from the Context on every request; set replaces any earlier
     * value with the same name.
     */
    private Headers addHeadOkhttp() {
        LogsOut.v(TAG, "激活码激活头--------------->");
        return new Headers.Builder().set("x-hid", Contant.getXHid(mContext)).
                set("x-version", Contant.getXVserion(mContext)).build();
    }

    /**
     * 注册流程
     */
    public void toActivateForPost(final int indexUrl) {
        // The dialog is shown before the connectivity check, so it also appears in the offline
        // case.
        MyLoadingDialog.setMessage(0, mContext.getString(
                R.string.dialog_pls_wait_register));
        MyLoadingDialog.show(mContext);
        boolean isConnected = NetworkUtil.isConnectingToInternet(mContext);
        if (isConnected) {
            // Only one request thread is tracked: an earlier one still alive is interrupted and
            // its reference dropped before the new one starts.
            if (myThread != null && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }

            myThread = new Thread() {
                @Override
                public void run() {
                    // indexUrl selects one of the account base URLs. If the array is null or the
                    // index lies outside 0..length-1, the thread ends without sending any message.
                    // With two URLs, index 1 posts to urls[1] + "/api/v1/account/register/sn",
                    // while index 2 does nothing.
                    String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    if(urls != null && urls.length > indexUrl && indexUrl >= 0){
                        String httpUrl = urls[indexUrl] + "/api/v1/account/register/sn";
                        httpPostData(indexUrl,httpUrl);
                    }
                }
            };
            myThread.start();
        } else {//没有连接网络
            if (myHandler != null) {
                // The offline result has what 0, no obj and no indexUrl bundle, unlike every other
                // message this class sends.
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
        LogsOut.v(TAG, "返回体()->rev=" + s);
        // getBody200 maps the reply onto a new AccountSuccessInfo, copying only the keys present;
        // email, expTime, regTime and sn are also saved to preferences as they are read. A
        // JSONException, from bad JSON or a value of the wrong type, stops parsing and returns the
        // object as filled so far. For example, a non-numeric expTime leaves email saved, but
        // regTime and sn are never read.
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
            // A time value from the body survives only when the reply has no all-digit time
            // header, because httpPostData overrides it with the header.
            if (o.has("time")) {
                afi.setTime(o.getLong("time"));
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
        LogsOut.v(TAG, "激活码激活->url=" + url);
        Message msg;
        try {
            // execute blocks this worker thread until the reply arrives or an exception is thrown.
            Response rev = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .post(addBodyOkhttp())
                    .build()).execute();
            int code = rev.code();
            LogsOut.v(TAG, "激活返回码 ="+code);
            Headers headers = rev.headers();
            LogsOut.v(TAG, "激活返回头："+headers);
            // A 200 reply with a null body sends no message at all.
            if (code == 200){
                ResponseBody body = rev.body();
                if (body != null){
                    String rev1200 = body.string();
                    AccountSuccessInfo afi = getBody200(rev1200);
                    if (headers!=null && !StringUtils.isTrimEmpty(headers.get("time"))){
                        // The pattern [0-9]* accepts only unsigned digits, so a header like "-5"
                        // or "12a" is ignored and the body's time stays. Empty text would also
                        // match, but the isTrimEmpty test excludes it. Twenty nines still match,
                        // overflow parseLong, and the resulting NumberFormatException reaches the
                        // last catch as a 1110 message.
                        Pattern compile = Pattern.compile("[0-9]*");
                        if (headers.get("time") != null && compile.matcher(headers.get("time")).matches()) {
                            afi.setTime(Long.parseLong(headers.get("time")));
                        }
                    }
                    // Success is judged by a positive regTime, not by the HTTP code. A 200 reply
                    // without one is still sent with what 200 but with no obj, so the receiver can
                    // tell the two apart only by obj.
                    if (afi != null && afi.getRegTime() > 0) {//成功激活
                        if (myHandler != null) {
                            msg = myHandler.obtainMessage();
                            msg.what = 200;
                            msg.obj = afi;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            msg.setData(bundle);
                            myHandler.sendMessage(msg);
                        }
                    }else{
                        if (myHandler != null) {
                            msg = myHandler.obtainMessage();
                            msg.what = code;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            msg.setData(bundle);
                            myHandler.sendMessage(msg);
                        }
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
     * clear removes pending messages and nulls the handler, so a request that finishes later finds
     * no handler and sends nothing; it also interrupts the worker. A later toActivateForPost call
     * still runs, but it reports nothing.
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
