/*
 * Sends a live-playback status report to a report server as a JSON POST on a background thread,
 * then writes the server's reply back into the shared ClientReportInfo. toReportForPost checks
 * connectivity, interrupts any running report thread and starts a new one. That thread builds the
 * URL and calls httpReportPostData, which builds the body with addReportBody, posts it and, only
 * on HTTP 200, parses the reply with getReportBody200. The parser overwrites the service address,
 * port, name, interval and replacement-play fields in currClientReportInfo, so the next report
 * reads the server-supplied address and interval.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaltatro.efile.data.clientReport.ClientReportInfo;
import com.zaltatro.efile.security.Base58;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播状态上报
 */
public class HttpPostReport implements DtvMsgWhat {
    private static final String TAG = "HttpPostReport:wqm";
    private Context mContext;
    /**
     * Holds the most recent report thread; toReportForPost replaces it on every call and clear()
     * drops it, so at most one tracked thread exists at a time.
     */
    Thread reportThread;
    /**
     * Supplies the report fields and also receives the parsed reply, so it is read on the caller's
     * thread and written on the report thread; it may be null.
     */
    private ClientReportInfo currClientReportInfo;

    private SharedPreferences mLast;

    // 构造
    public HttpPostReport(Context context, ClientReportInfo currClientReportInfo) {
        LogsOut.v(TAG, "HttpPostReport");
        mContext = context;
        mLast = context.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        this.currClientReportInfo = currClientReportInfo;
    }

    // 封装post消息体
    private String addReportBody() {
        LogsOut.v(TAG, "addReportBody()--------------->");
        // Because the catch below only prints, a JSONException still returns whatever was built;
        // msg_header and client_stat are attached last, so an early failure yields an object
        // holding only req_type.
        JSONObject objectAll = new JSONObject();
        try {
            objectAll.put("req_type", 0x0904);// 如果需要其他类型 就添加参数

            JSONObject objectHead = new JSONObject();
            objectHead.put("msg_id",           0);
            objectHead.put("msg_ver",          0);
            objectHead.put("msg_group",        1);
            objectHead.put("msg_len",          0);
            objectHead.put("msg_rtn",          0x0401);
            objectHead.put("msg_flow",         0);
            objectHead.put("msg_flow_rtn",     0);
            objectHead.put("msg_timestatmp_us",System.currentTimeMillis());//time stamp
            objectHead.put("src_eid","");
            objectHead.put("dst_eid","");

            JSONObject objectBody = new JSONObject();
            // The serial comes from Contant.getSnId with an empty-string default; getTid derives
            // the device id from the same call.
            objectBody.put("sn_id", Contant.getSnId(mContext,""));
            objectBody.put("is_online", 1);

            // With no report info the body carries only sn_id, is_online and the client version.
            if (currClientReportInfo != null) {
                objectBody.put("timing_interval", currClientReportInfo.getTiming_interval());
                objectBody.put("online_mediacode", currClientReportInfo.getOnline_mediacode());
                objectBody.put("ch_id", currClientReportInfo.getCh_id());

                objectBody.put("channel_type", currClientReportInfo.getChannel_type());
                objectBody.put("status", currClientReportInfo.getStatus());
                objectBody.put("http_code", currClientReportInfo.getHttp_code());
                // access_ip and access_area are always sent as empty strings.
                objectBody.put("access_ip", "");
                objectBody.put("access_area", "");
                objectBody.put("ems_server", currClientReportInfo.getEms_server());
                objectBody.put("first_screen", currClientReportInfo.getFirst_screen());
                objectBody.put("client_speed", currClientReportInfo.getClient_speed());
                objectBody.put("freeze_timeout", currClientReportInfo.getFreeze_timeout());
                objectBody.put("freeze_cnt", currClientReportInfo.getFreeze_cnt());

                objectBody.put("test_code", currClientReportInfo.getTest_code());
                objectBody.put("test_chid", currClientReportInfo.getTest_chid());
                objectBody.put("test_mediacode", currClientReportInfo.getTest_mediacode());
                objectBody.put("test_olm", currClientReportInfo.getTest_olm());
                objectBody.put("test_url", currClientReportInfo.getTest_url());;
                objectBody.put("test_type", currClientReportInfo.getTest_type());
                objectBody.put("test_name", currClientReportInfo.getTest_nane());
            }

            // Added outside the null check, so every body carries the client version.
            objectBody.put("cilent_version", Contant.getClientInfo(mContext));

            objectAll.put("msg_header", objectHead);
            objectAll.put("client_stat", objectBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return objectAll.toString();
    }

    /**
     * 上报-添加协议头
     */
    private Map<String, String> addReportHead() {
        LogsOut.v(TAG, "addActivate1Head()--------------->");

        Map<String, String> map = new HashMap<String, String>();

        return map;
    }

    private String getHid() {
        // Encodes the bytes of the 32-character hex text from getTid, not the 16 raw UUID bytes,
        // so the Base58 result is longer than an encoding of the raw UUID.
        String hid = Base58.encode(getTid().getBytes());
        return hid;
    }

    /**
     * 保存上报信息结果200 http状态码 视讯云返回的json数据
     */
    private Map<String, String> getReportBody200(String result) throws JSONException {
        LogsOut.v(TAG, "上报结果体()->rev=" + result);
        // Non-JSON text throws here; the exception reaches httpReportPostData's catch, and
        // currClientReportInfo is left unchanged.
        JSONObject object = new JSONObject(result);
        LogsOut.v(TAG, "上报结果体200" + object.toString());

        Map<String, String> map = new HashMap<String, String>();

        // Every reply key is optional; only keys that are present are copied, and earlier copies
        // are kept if a later getter throws on a wrong type.
        if (object.has("res_info")) {
            JSONObject res_info = object.getJSONObject("res_info");

            if (res_info.has("status")) {
                String status = res_info.getString("status");
                map.put("status", status);
            }

            if (res_info.has("des")) {
                String des = res_info.getString("des");
                map.put("des", des);
            }
        }

        if (object.has("service_info")) {
            JSONObject service_info = object.getJSONObject("service_info");

            if (service_info.has("service_name")) {
                String service_name = service_info.getString("service_name");
                map.put("service_name", service_name);
                if (null != currClientReportInfo) {
                    currClientReportInfo.setService_name(service_name);
                }
            }

            if (service_info.has("service_addr")) {
                String service_addr = service_info.getString("service_addr");
                map.put("service_addr", service_addr);
                if (null != currClientReportInfo) {
                    currClientReportInfo.setService_addr(service_addr);
                }
            }

            if (service_info.has("service_port")) {
                int service_port = service_info.getInt("service_port");
                // The map holds the port as text, for example "8080", while the info object
                // receives the int.
                map.put("service_port", "" + service_port);
                if (null != currClientReportInfo) {
                    currClientReportInfo.setService_port(service_port);
                }
            }

            if (service_info.has("timing_interval")) {
                // This interval replaces the timing_interval value sent in the next report body.
                int timing_interval = service_info.getInt("timing_interval");
                map.put("timing_interval", "" + timing_interval);
                if (null != currClientReportInfo) {
                    currClientReportInfo.setTiming_interval(timing_interval);
                }
            }
        }

        if (object.has("replace_player")) {
            JSONObject play_url = object.getJSONObject("replace_player");

            if (play_url.has("play_url")) {
                String url_play_url = play_url.getString("play_url");
                map.put("play_url", url_play_url);
                if (null != currClientReportInfo) {
                    currClientReportInfo.setPlay_url(url_play_url);
                }
            }

            if (play_url.has("ch_id")) {
                // The replacement channel goes to setCh_id_replace, so the ch_id reported in later
                // bodies stays the original one even though the map key here is plain ch_id.
                int url_ch_id = play_url.getInt("ch_id");
                map.put("ch_id", "" + url_ch_id);
                if (null != currClientReportInfo) {
                    currClientReportInfo.setCh_id_replace(url_ch_id);
                }
            }

            if (play_url.has("online_mediacode")) {
                String url_online_mediacode = play_url.getString("online_mediacode");
                map.put("online_mediacode", url_online_mediacode);
                if (null != currClientReportInfo) {
                    currClientReportInfo.setOnline_mediacode_replace(url_online_mediacode);
                }
            }
        }
        return map;
    }

    /**
     * 保存上报返回结果的消息头 200
     */
    private Map<String, String> getReportHeader200(HttpResponse response) {
        // Only logs each header; nothing from the headers reaches the returned map or the report
        // info.
        Header[] all = response.getAllHeaders();
        for (int i = 0, j = all.length; i < j; i++) {
            LogsOut.v(TAG, "上报结果头  all =" + all[i]);
        }

        Map<String, String> map = new HashMap<String, String>();

        return map;
    }

    /**
     * httpClient resource 上报-数据
     */
    @SuppressWarnings("deprecation")
    private void httpReportPostData(String url) {// POST http方式
        // Declared outside the try so the finally block can shut the client down whether the
        // request succeeds, times out or throws.
        DefaultHttpClient httpClient = null;
        HttpPost httpPost = null;
        try {
            LogsOut.v(TAG, "开始上报()->url=" + url);
            // httpclient
            httpClient = new DefaultHttpClient();
            httpPost = new HttpPost(url);

            // 5000 ms bounds both connecting and waiting for data; it is set on the client params
            // and again on the request params.
            int timeout = 5 * 1000;// 5s
            httpClient.getParams().setParameter("http.connection.timeout", timeout);// 5s,设置连接超时,如果超过此时间未连接上,则会抛出异常
            httpClient.getParams().setParameter("http.socket.timeout", timeout);// 5s,请求被响应的时间
            HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), timeout);// 设置请求超时
            HttpConnectionParams.setSoTimeout(httpPost.getParams(), timeout);// 设置等待数据超时
            // Circular redirects are refused, so a redirect loop throws and ends up in the catch
            // below.
            httpClient.getParams().setParameter(org.apache.http.client.params.ClientPNames.ALLOW_CIRCULAR_REDIRECTS,
                    Boolean.valueOf(false));

            // // add header
            httpPost.addHeader("User-Agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; QQDownload 1.7; .NET CLR 1.1.4322; CIBA; .NET CLR 2.0.50727");

            // Each pair from addReportHead is added as an extra request header after User-Agent.
            Map<String, String> headerMap = addReportHead();
            if (headerMap != null) {
                for (String key : headerMap.keySet()) {
                    LogsOut.v(TAG, "上报 key= " + key + " value= " + headerMap.get(key));
                    httpPost.addHeader(key,headerMap.get(key));
                }
            }

            String body = addReportBody();
            LogsOut.v(TAG, "上报 body " + body);
            // The body is sent as a UTF-8 string entity, matching the UTF-8 decoding of the reply.
            StringEntity mEntity = new StringEntity(body, "utf-8");
            httpPost.setEntity(mEntity);

            // execute the request
            HttpResponse response = httpClient.execute(httpPost);
            int code1 = response.getStatusLine().getStatusCode();
            LogsOut.v(TAG, "code1 =" + code1);
            // Any status other than 200 is only logged; the reply is not read and the report info
            // is not updated.
            if (code1 == 200) { // success
                String rev = EntityUtils.toString(response.getEntity(), "utf-8");

                LogsOut.v(TAG, "上报结果头：  " + getReportHeader200(response));
                // The parse runs inside the log call, so it also has the side effect of updating
                // currClientReportInfo.
                LogsOut.v(TAG, "上报结果体：  " + getReportBody200(rev));
            }
        } catch (Exception e) {
            // Network errors, timeouts and malformed replies all end here with a printed trace and
            // no retry.
            e.printStackTrace();
        } finally {
            if (httpClient != null) {
                try {
                    // Releases the client's connections; a failure here is only printed so it
                    // cannot escape the thread.
                    httpClient.getConnectionManager().shutdown();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        }
    }

    private String getTid() {
        String devicesn = Contant.getSnId(mContext, "");
        // nameUUIDFromBytes gives a name-based MD5 (version 3) UUID, so the same serial always
        // yields the same 32 hex characters once hyphens are removed; getBytes uses the platform
        // default charset.
        String tid = UUID.nameUUIDFromBytes(devicesn.getBytes()).toString().replace("-", "");
        return tid;
    }

    /**
     * 是否有网络连接
     */
    private boolean isConnectingToInternet() {
        // Returns true as soon as any known network reports CONNECTED; no system service or no
        // network info counts as offline.
        ConnectivityManager connectivity = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 清理注册数据
     */
    public void clear() {
        // Only a live thread is interrupted and forgotten; a finished thread stays referenced
        // until the next report replaces it.
        if (reportThread != null && reportThread.isAlive()) {
            reportThread.interrupt();
            reportThread = null;
        }
    }

    /**
     * 上报单元,提供给外面调用进行上报
     */
    public void toReportForPost() {
        // When offline the call does nothing, and a report thread already running keeps going.
        if (isConnectingToInternet()) {
            // The old thread is only signalled and its reference dropped; the new thread starts
            // without waiting for it to end.
            if (reportThread != null && reportThread.isAlive()) { // 开启新的上报,停止之前的上报和登记
                reportThread.interrupt();
                reportThread = null;
            }

            getHid();

            reportThread = new Thread() {
                @Override
                public void run() {
                    // The info is read when the thread runs, so address, port and name stored by
                    // the previous reply's parse shape this URL; with no info nothing is posted.
                    if (currClientReportInfo != null) {
                        // The setting report_url (http://host:port) takes the place of the report server's address.
                        String url = MySharedPreferences.getStringSec(mContext, "report_url", "http://"
                                + currClientReportInfo.getService_addr() + ":" + currClientReportInfo.getService_port())
                                + "/v0.1/" + currClientReportInfo.getService_name();
                        httpReportPostData(url);//资源获取
                    }
                }
            };
            reportThread.start();
        }
    }
}
