/*
 * Fetches the program guide for one live channel from one of the logged-in server's live base URLs
 * and reports the outcome to a Handler. toEpgGetForPostV4 checks connectivity, then starts a short
 * thread that picks the base URL by index and calls httpPostData. httpPostData enqueues an OkHttp
 * GET that carries the hid, version and token headers. The asynchronous callback parses the JSON
 * into an EpgInfo, fills display time fields and subscription flags on each entry, stores the
 * result on the shared Live, and posts message 200 with the EpgInfo. Each failure path posts a
 * message whose Bundle carries the same indexUrl, so the receiver can tell which server answered,
 * and clear() detaches the Handler so later callbacks post nothing.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Epg 请求  通过okhttp
 */
public class HttpPostEpgGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostEpgGet:wqm";
    private Context mContext;
    /**
     * Receiver of every result message; clear() sets it to null, and every post below checks it
     * first.
     */
    private Handler mHandler;

    /**
     * Launcher thread that only builds the URL and enqueues the call; it ends as soon as the call
     * is queued, because the network work runs on OkHttp's own threads.
     */
    private Thread loginThread;
    /**
     * Channel whose id goes into the URL and which receives the parsed guide; it is changed from
     * the OkHttp callback thread, not from the Handler's thread.
     */
    private Live mLive;

    public HttpPostEpgGet(Context mContext, Handler mHandler, Live live) {
        LogsOut.v(TAG, "HttpPostEpgGet,stp=" + "");
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.mLive = live;
    }

    //*******************okHttp请求******************************/
    private RequestBody addBodyOkhttp() {

        JSONObject json = new JSONObject();
        RequestBody responseBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        LogsOut.v(TAG, "epg下载头体：" + json.toString());
        return responseBody;
    }

    /**
     * Builds the three headers that every guide request carries; set replaces any earlier value of
     * the same name, so each name appears once.
     */
    private Headers addHeadOkhttp() {
        Headers.Builder builder = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .set("x-token", SeparateS1Product.getToken());
        Headers headers = builder.build();
        // the token value is masked before logging
        LogsOut.v(TAG, "epg下载头：" + headers.toString().replaceAll("(?im)^x-token:.*$", "x-token: ***"));
        return headers;
    }

    private void getOkhttpLoginHeader200(Response response) {
        Headers headers = response.headers();
        LogsOut.v(TAG, "epg下载头结果：" + headers.toString());
    }

    /**
     * Enqueues an asynchronous GET to urlLogin and returns at once, and the result reaches
     * mHandler later from OkHttp's callback. indexUrl plays no part in the request and is only
     * echoed in every message so the receiver can match replies to servers.
     */
    private void httpPostData(final int indexUrl, String urlLogin) {
        LogsOut.v(TAG, "okhttp下载epg接口->url=" + urlLogin);
        try {
            Request request = new Request.Builder()
                    .url(urlLogin)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();
            // enqueue runs the Callback on an OkHttp thread, so nothing below runs on the
            // Handler's thread; results cross over only through sendMessage.
            OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // This is a failure with no HTTP status, such as a refused connection or
                    // timeout, and it is reported as 1110 with resid pointing at the host error
                    // string.
                    LogsOut.v(TAG, "=============onFailure===============");
                    if (mHandler != null) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1110;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        bundle.putInt("resid", R.string.error_exception_httphost);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody responseBody = null;
                    try {
                        // The body is wrapped so that reads report progress to the listener, which
                        // here only logs start and finish; every read below goes through
                        // responseBody rather than response.body().
                        responseBody = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {

                            @Override
                            public void onUIProgressStart(long totalBytes) {
                                super.onUIProgressStart(totalBytes);
                                Log.e("TAG", "onUIProgressStart:" + totalBytes);
                            }

                            @Override
                            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                            }

                            @Override
                            public void onUIProgressFinish() {
                                super.onUIProgressFinish();
                                Log.e("TAG", "onUIProgressFinish:");
                            }
                        });

                        // A 200 reply with a parsed body posts 200 and the EpgInfo, and a 200
                        // reply whose JSON fails to parse posts 1110 without resid. Any other
                        // status is posted as msg.what itself, so a 401 reply posts what=401.
                        int code1 = response.code();
                        String message = response.message().trim();
                        LogsOut.v(TAG, "下载epg返回 code1 =" + code1 + ";message=" + message);
                        if (code1 == 200) {
                            // string() reads the whole body into memory in one go, and the body
                            // can be read only once.
                            String bodyText = responseBody.string();
                            EpgInfo epgInfo = GsonUtil.parseJsonWithGson(bodyText, EpgInfo.class);
                            // A null from the Gson helper counts as a parse failure and takes the
                            // 1110 branch below.
                            if (epgInfo != null) {
                                List<EpgData> epgMustList = new ArrayList<>();
                                if (mLive != null) {
                                    DB_DAO DB_DAO = com.zaltatro.efile.controls.DB.news.DB_DAO.getInstance(mContext);
                                    // Subscriptions saved locally for this channel, used below to
                                    // flag guide entries the user has subscribed to.
                                    List<EpgData> subList = DB_DAO.getSubList(mLive.getId());
                                    epgInfo.setLiveId(mLive.getId());
                                    // Null entries from the server are dropped; Collectors.toList
                                    // keeps the source order even on a parallel stream, so the
                                    // guide stays in server order.
                                    List<EpgData> epgData = epgInfo.getData().parallelStream().filter(Objects::nonNull).collect(Collectors.toList());
                                    if (!ListUtil.isEmpty(epgData)) {
                                        for (EpgData epg : epgData) {
                                            epg.setLiveId(mLive.getId());
                                            // Derives display fields from the raw start and stop
                                            // values through TimeUtils: the date, the start and
                                            // end times, and the weekday.
                                            epg.setTime_date(TimeUtils.getMDTime(epg.getStart()));
                                            epg.setTime_start(TimeUtils.getHMSTime(epg.getStart()));
                                            epg.setTime_end(TimeUtils.getHMSTime(epg.getStop()));
                                            epg.setTime_week(TimeUtils.getWeek(epg.getStart()));

                                            // 是否订阅
                                            for (EpgData sub : subList) {
                                                // An entry is marked subscribed when any saved
                                                // subscription has the same start value. The check
                                                // compares every entry with every subscription, and
                                                // a match only ever sets the flag to true and never
                                                // clears it.
                                                if (sub.getStart() == epg.getStart()) {
                                                    epg.setIsSub(true);
                                                }
                                            }
                                        }
                                    }
                                    // The filtered list replaces the raw one, so the EpgInfo and
                                    // the Live hold the same list object.
                                    epgInfo.setData(epgData);
                                    // The guide version is the current time in whole seconds,
                                    // narrowed to int; for example, 1234567 ms gives 1234.
                                    mLive.setEpgVersion((int) (System.currentTimeMillis() / 1000));
                                    mLive.setEpgInfo(epgInfo);
                                    mLive.setEpgList(epgData);
                                }
                                LogsOut.v(TAG, "数据解析成功");
                                // The EpgInfo is posted even when mLive is null, and in that case
                                // it carries neither a live id nor processed entries.
                                if (mHandler != null) {
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = 200;
                                    msg.obj = epgInfo;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("indexUrl", indexUrl);
                                    msg.setData(bundle);
                                    mHandler.sendMessage(msg);
                                }
                            } else {
                                LogsOut.v(TAG, "数据解析失败");
                                if (mHandler != null) {
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = 1110;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("indexUrl", indexUrl);
                                    msg.setData(bundle);
                                    mHandler.sendMessage(msg);
                                }
                            }
                        } else {
                            if (mHandler != null) {
                                Message msg = mHandler.obtainMessage();
                                msg.what = code1;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", indexUrl);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mHandler != null) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1110;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            bundle.putInt("resid", R.string.error_exception_httphost);
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);
                        }
                    } finally {
                        // Closes the wrapped body and then the response in every outcome, so the
                        // connection is released whether parsing succeeded, failed or threw.
                        if (responseBody != null) try {
                            responseBody.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (response != null) response.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putInt("resid", R.string.error_exception_httphost);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
        //*******************okHttp请求  end ******************************/
    }

    /**
     * Removes every pending message and callback from the Handler and then drops it, so callbacks
     * that arrive later skip posting. A call already enqueued still completes and still updates
     * mLive.
     */
    public void clear() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        // The interrupt matters only while the launcher is still running; once it has queued the
        // call, the thread has already ended.
        if (loginThread != null && loginThread.isAlive()) {
            loginThread.interrupt();
            loginThread = null;
        }
    }

    /**
     * Starts a guide fetch against url_live[indexUrl]. Without connectivity, it posts
     * MSG_ERROR_NETWORK at once from the caller's thread instead.
     */
    public void toEpgGetForPostV4(int indexUrl) {
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // A second call replaces the previous launcher thread, but it does not cancel a call
            // that thread has already enqueued.
            if (loginThread != null && loginThread.isAlive()) {
                loginThread.interrupt();
                loginThread = null;
            }
            loginThread = new Thread() {
                @Override
                public void run() {
                    String[] serverUrlLive = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
                    // A missing URL list or an index outside it ends the thread silently with no
                    // message; for example, two base URLs with indexUrl 2 post nothing.
                    if (serverUrlLive == null || serverUrlLive.length <= indexUrl || indexUrl < 0)
                        return;
                    String urlEpg = serverUrlLive[indexUrl];
                    // For example, base B and channel id 42 give B/api/v1/live/epg?id=42.
                    String url = urlEpg + "/api/v1/live/epg?id=" + mLive.getId();
                    httpPostData(indexUrl, url);
                }
            };
            loginThread.start();
        } else {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = MSG_ERROR_NETWORK;

                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msg.setData(bundle);

                mHandler.sendMessage(msg);
            }
        }
    }
}
