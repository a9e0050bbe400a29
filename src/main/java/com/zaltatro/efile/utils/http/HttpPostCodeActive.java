/*
 * Runs one activation-code registration as an HTTP POST and reports the outcome to the caller's
 * Handler. toActivateForPost shows a loading dialog, checks connectivity and starts a worker
 * thread. On that thread, httpActivatePostData sends the headers from addHead and the JSON body
 * from addBody. A 200 response is parsed by getBody200 and posted with what 11200. Other statuses
 * post the raw status code, exceptions post 1110 and no connection posts 0. myHandler and myThread
 * are shared between the caller and the worker, and clear() drops pending messages and interrupts
 * the worker.
 */
package com.zaltatro.efile.utils.http;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostCodeActive implements DtvMsgWhat {

    private static final String TAG = "HttpPostActive:dev";
    /**
     * Supplies activeCode and sn for the request body; may be null, in which case addBody sends an
     * empty object.
     */
    private AccountInfo activeInfo;//激活信息
    private Handler myHandler;
    /**
     * Replaced on every toActivateForPost call and interrupted by clear() or by the next call.
     */
    Thread myThread;//请求连接线程
    private Context mContext;

    /**
     * Only stores its arguments and logs activeInfo, or an empty string when it is null; no
     * network work starts until toActivateForPost.
     */
    public HttpPostCodeActive(Context context, Handler myHandler, AccountInfo activeInfo) {
        LogsOut.v(TAG, "开始注册流程,stp=" + (activeInfo == null ? "" : activeInfo.toString()));
        this.mContext = context;
        this.myHandler = myHandler;
        this.activeInfo = activeInfo;

    }

    /**
     * 激活码激活请求，结果通过myHandler返回
     *
     * @param indexUrl 使用接口的第几个地址
     * @param url      请求地址
     */
    private void httpActivatePostData(int indexUrl, String url) {
        org.apache.http.client.HttpClient httpClient = null;
        StringEntity entity;// 发送实体
        HttpResponse httpResponse;// 返回
        // Holds the HTTP status code and stays -1 until a response arrives.
        int flag = -1;
        // Both limits are in milliseconds, so 10000 gives 10 seconds for connecting and 10 seconds
        // between received packets; they are set on the client params and again on the request
        // params.
        final int SEND_TIMEOUT = 10000;
        final int REV_TIMEOUT = 10000;
        try {
            LogsOut.v(TAG, "激活码激活地址->url=" + url);
            /* 使用校验证书的默认HTTP客户端 */
            httpClient = new org.apache.http.impl.client.DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);
            // 设置网络延迟时间
             httpClient.getParams().setParameter(org.apache.http.params.CoreConnectionPNames.CONNECTION_TIMEOUT, SEND_TIMEOUT);
             httpClient.getParams().setParameter(org.apache.http.params.CoreConnectionPNames.SO_TIMEOUT, REV_TIMEOUT);
             // httpPost param settings
             org.apache.http.params.HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), SEND_TIMEOUT);
             org.apache.http.params.HttpConnectionParams.setSoTimeout(httpPost.getParams(), REV_TIMEOUT);
             httpClient.getParams().setParameter(org.apache.http.client.params.ClientPNames.ALLOW_CIRCULAR_REDIRECTS, false);
            // 添加请求头信息
            httpPost.addHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; QQDownload 1.7; .NET CLR 1.1.4322; CIBA; .NET CLR 2.0.50727");
            // addHead always returns a map, so this null check always passes.
            Map<String, String> mHeader = addHead();
            if (mHeader != null) {
                for (String keyName : mHeader.keySet()) {
                    httpPost.addHeader(keyName, mHeader.get(keyName));
                }
            }
            Header[] headers =httpPost.getAllHeaders();
            for(Header h:headers){
                LogsOut.v(TAG, "激活码激活头 "+h.getName()+":"+h.getValue());
            }
            // 添加请求体或参数
            String addBody = addBody();
            // 请求体含激活码，日志只记录长度
            LogsOut.v(TAG, "激活码激活体 length="+addBody.length());
            // No charset or content type is passed, so the entity uses StringEntity's defaults; an
            // encoding failure here lands in the IOException branch.
            entity = new StringEntity(addBody);
            httpPost.setEntity(entity);
            // 请求数据
            httpResponse = httpClient.execute(httpPost);
            // Only 200 counts as success; any other code, including other 2xx codes, goes to the
            // else branch.
            flag = httpResponse.getStatusLine().getStatusCode();
            LogsOut.v(TAG, "激活返回码 =" + flag);
            if (flag == 200) {//成功,有返回数据
                httpResponse.getFirstHeader("Aut");
                HttpEntity httpEntity = httpResponse.getEntity();
                // The collected headers are only logged, never sent to the Handler.
                Map<String, String> head200 = getHeader200(httpResponse);
                LogsOut.v(TAG, "激活码激活成功头：  " +head200);
                // The body is decoded as UTF-8 before being parsed as JSON.
                String entityStr = EntityUtils.toString(httpEntity, "utf-8");
                // getBody200 always returns an object, even for malformed JSON, so the toString
                // call below runs on a non-null value.
                AccountSuccessInfo successInfo = getBody200(entityStr);
                LogsOut.v(TAG, "激活码激活成功体：  " +successInfo.toString());
// 激活成功账号信息
                if (null != myHandler) {
                    Message msg = myHandler.obtainMessage();
                    // The receiver gets the parsed AccountSuccessInfo in obj, and the indexUrl
                    // passed to toActivateForPost comes back in the Bundle.
                    msg.what = 11200;//激活码激活成功
                    msg.obj =successInfo;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);//接口的第几个地址
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                }
            } else {
                if (null != myHandler) {
                    Message msg = myHandler.obtainMessage();
                    // The status code itself becomes what, for example a 404 response posts what
                    // 404, with no obj.
                    msg.what = flag;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);//接口的第几个地址
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                }
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            if (null != myHandler) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;//HttpPost:连接超时
                msg.obj = mContext.getString(R.string.error_exception_timeout);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);//接口的第几个地址
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            if (null != myHandler) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;//HttpPost:HTTPS证书异常
                msg.obj = mContext.getString(R.string.error_exception_ssl);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);//接口的第几个地址
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (HttpHostConnectException e) {
            e.printStackTrace();
            if (null != myHandler) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;//HttpPost:无法连接服务器
                msg.obj = mContext.getString(R.string.error_exception_httphost);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);//接口的第几个地址
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (null != myHandler) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;//HttpPost:IO异常
                msg.obj = mContext.getString(R.string.error_exception_io);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);//接口的第几个地址
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != myHandler) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;//HttpPost:其它异常
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);//接口的第几个地址
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } finally {
            // Runs after success and after every failure, releasing the client's connections; a
            // failure while shutting down is only printed.
            if (httpClient != null)
                try {
                    httpClient.getConnectionManager().shutdown();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
        }
    }

    /**
     * 在请求线程中执行激活码激活请求
     *
     * @param active   发起请求的实例
     * @param indexUrl 使用接口的第几个地址
     * @param url      请求地址
     */
    static void invokeHttpActivatePostData(HttpPostCodeActive active, final int indexUrl, final String url) {
        // Runs the request synchronously on the calling thread; toActivateForPost calls it from
        // its worker thread so the blocking I/O stays off the caller's thread.
        active.httpActivatePostData(indexUrl, url);
    }

    /**
     * 激活码激活体
     *
     * @return 请求体JSON字符串
     */
    private String addBody() {
        LogsOut.v(TAG, "激活码激活体--------------->");
        // With activeInfo null, or both values rejected by StringUtils.isTrimEmpty, the body is the empty object
        // "{}".
        JSONObject josn = new JSONObject();
        try {
            if(activeInfo!=null){
                String activeCode = activeInfo.getActiveCode();
                // isTrimEmpty rejects null, empty and whitespace-only values, so such fields are
                // left out of the body rather than sent blank.
                if (!StringUtils.isTrimEmpty(activeCode)) josn.put("activeCode", activeCode);

                String sn = activeInfo.getSn();
                if (!StringUtils.isTrimEmpty(sn)) josn.put("sn", sn);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return josn.toString();
    }

    /**
     * 激活码激活头
     *
     * @return 请求头
     */
    private Map<String, String> addHead() {
        LogsOut.v(TAG, "激活码激活头--------------->");
        // Four entries are always added; HashMap iteration decides the order in which they are
        // added to the request.
        Map<String, String> mHeader = new HashMap<String, String>();
        mHeader.put("x-hid", Contant.getXHid(mContext));
        mHeader.put("x-version", Contant.getXVserion(mContext));
        mHeader.put("androidid", DeviceUtils.getAndroidID());
        mHeader.put("model", Contant.getDeviceDes());
        return mHeader;
    }

    /**
     * 激活码激活成功
     *
     * @param entityts 返回体字符串
     * @return 账号信息
     */
    private AccountSuccessInfo getBody200(String entityts) {
        LogsOut.v(TAG, "返回体()->rev=" + entityts);
        // Every key is optional, and a missing key leaves that field at its default. Parsing stops
        // at the first type mismatch: if expTime arrives as "abc", getLong throws and every field
        // after it keeps its default, while email stays set.
        AccountSuccessInfo info = new AccountSuccessInfo();
        try {
        JSONObject json = new JSONObject(entityts);
            if (json.has("email")) info.setEmail(json.getString("email"));
            if (json.has("expTime")) info.setExpTime(json.getLong("expTime"));
            if (json.has("expired")) info.setExpired(json.getBoolean("expired"));
            if (json.has("limited")) info.setLimited(json.getBoolean("limited"));
            if (json.has("productID")) info.setProductID(json.getInt("productID"));
            if (json.has("productName")) info.setProductName(json.getString("productName"));
            if (json.has("regTime")) info.setRegTime(json.getLong("regTime"));
            if (json.has("renewTime")) info.setRenewTime(json.getLong("renewTime"));
            if (json.has("sn")) info.setSn(json.getString("sn"));
            if (json.has("type")) info.setType(json.getInt("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 激活码激活成功头
     *
     * @param httpResponse 返回
     * @return 返回头中的status、date、content-length
     */
    private Map<String, String> getHeader200(HttpResponse httpResponse) {
        LogsOut.v(TAG, "激活码激活成功头");
        Map<String, String> header = new HashMap<String, String>();
        // Header name matching in HttpClient ignores case, so "status" and "Status" find the same
        // header; the map key keeps the server's spelling.
        if (httpResponse.containsHeader("status")) {
            Header statusHeader = httpResponse.getFirstHeader("Status");
            if (statusHeader != null) header.put(statusHeader.getName(), statusHeader.getValue());
        }
        if (httpResponse.containsHeader("date")) {
            Header dateHeader = httpResponse.getFirstHeader("date");
            if (dateHeader != null) header.put(dateHeader.getName(), dateHeader.getValue());
        }
        if (httpResponse.containsHeader("content-length")) {
            Header contentHeader = httpResponse.getFirstHeader("content-length");
            if (contentHeader != null) header.put(contentHeader.getName(), contentHeader.getValue());
        }
        return header;
    }

    /**
     * 清除资源，线程等
     */
    public void clear() {
        //清除消息
        if (null != myHandler) {
            // Passing null removes every pending callback and message on this Handler, not only
            // the ones this class posted.
            myHandler.removeCallbacksAndMessages(null);
            // With the field null, the null checks in httpActivatePostData skip posting, so
            // results arriving after clear() are not delivered.
            myHandler = null;
        }
        //清除线程
        if (null != myThread && myThread.isAlive()) {
            // Interrupting does not by itself abort a blocking socket read, so the request may
            // still run until its timeouts expire.
            myThread.interrupt();
            myThread = null;
        }
    }

    /**
     * 开始注册
     *
     * @param i 使用接口的第几个地址
     */
    public void toActivateForPost(final int i) {
        // The dialog is shown before the connectivity check, and nothing in this class hides it,
        // so whoever handles the resulting message has to dismiss it.
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_register));
        MyLoadingDialog.show(mContext);
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // The earlier worker is only interrupted, so it can still post a result after the new
            // request has started.
            if (null != myThread && myThread.isAlive()) {//清除线程
                myThread.interrupt();
                myThread = null;
            }

            myThread = new Thread() {
                @Override
                public void run() {
                    // The address is fixed here; i does not choose it and is only echoed back to
                    // the receiver as indexUrl.
                    HttpPostCodeActive.invokeHttpActivatePostData(HttpPostCodeActive.this, i, "https://activation.example:9200/api/v1/account/register/sn");
                }
            };
            myThread.start();
        } else {
            if (null != myHandler) {
                Message msg = myHandler.obtainMessage();
                // With no connection the message carries what 0 and no Bundle, so indexUrl is
                // absent for this case.
                msg.what = 0;//网络连接错误
                myHandler.sendMessage(msg);
            }
        }
    }

}
