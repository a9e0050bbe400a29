/*
 * Fetches the guide title list for one live channel from a selected live server and reports the
 * outcome to a Handler, keeping the channel's downloading flag true for the whole attempt. The
 * constructor raises that flag, and toEpgTitleForPostV4 starts a thread that picks the base URL by
 * index and calls httpPostData. The OkHttp callback then parses a JSON array of EpgData, fills
 * display time fields and stores the list on the Live. The flag is cleared when there is no
 * network, when the index is bad, on connection failure, when enqueueing throws, and in the
 * finally block after any response. Success is posted as message 200 with a new EpgInfo, and
 * failures use 1110, the HTTP status or MSG_ERROR_NETWORK.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zaltatro.efile.R;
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
 * EpgTitle 请求  通过okhttp
 */
public class HttpPostEpgTitle implements DtvMsgWhat {
    private static final String TAG = "HttpPostEpgTitle:wqm";
    private Context mContext;
    /**
     * Receiver of every result message; clear() sets it to null, and every post below checks it
     * first.
     */
    private Handler mHandler;

    /**
     * Launcher thread that only builds the URL and enqueues the call; the request itself runs on
     * OkHttp's threads.
     */
    private Thread loginThread;
    /**
     * Channel whose downloading flag this object manages; it must be non-null because the
     * constructor calls into it straight away.
     */
    private Live mLive;

    public HttpPostEpgTitle(Context mContext, Handler mHandler, Live live) {
        LogsOut.v(TAG, "HttpPostEpgTitle,stp=" + "");
        this.mContext = mContext;
        this.mHandler = mHandler;
        mLive = live;
        // The flag goes up on construction, before any request exists, so the fetch is meant to
        // follow via toEpgTitleForPostV4, whose every exit lowers it again.
        mLive.setIsEpgDowning(true);
        LogsOut.v(TAG, "节目：" + mLive.toString());
    }

    //*******************okHttp请求******************************/
    private RequestBody addBodyOkhttp() {

        JSONObject json = new JSONObject();
        RequestBody responseBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        LogsOut.v(TAG, "epg下载标题头体：" + json.toString());
        return responseBody;
    }

    /**
     * Builds the three headers that every title request carries; set replaces any earlier value of
     * the same name.
     */
    private Headers addHeadOkhttp() {
        Headers.Builder builder = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .set("x-token", SeparateS1Product.getToken());
        Headers headers = builder.build();
        // the token value is masked before logging
        LogsOut.v(TAG, "epg下载标题头：" + headers.toString().replaceAll("(?im)^x-token:.*$", "x-token: ***"));
        return headers;
    }

    private void getOkhttpLoginHeader200(Response response) {
        Headers headers = response.headers();
        LogsOut.v(TAG, "epg下载标题头结果：" + headers.toString());
    }

    /**
     * Enqueues an asynchronous GET and returns at once, and indexUrl is only echoed in each
     * message so the receiver can match replies to servers.
     */
    private void httpPostData(final int indexUrl, String urlLogin) {
        LogsOut.v(TAG, "okhttp下载epg标题接口->url=" + urlLogin);
        try {
            Request request = new Request.Builder()
                    .url(urlLogin)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();
            // The Callback runs on an OkHttp thread, so the flag and the Live's list are changed
            // off the Handler's thread.
            OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "=============onFailure===============");
                    // A failure with no HTTP status ends the attempt: the flag drops, and 1110
                    // with resid is posted.
                    mLive.setIsEpgDowning(false);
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
                        // The body is wrapped for progress reporting, and the listener only logs;
                        // every read below goes through responseBody.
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

                        // A 200 reply with parsed JSON posts 200, and a 200 reply that fails to
                        // parse posts 1110 without resid. Any other status is posted as msg.what,
                        // so a 404 reply posts what=404.
                        int code1 = response.code();
                        String message = response.message().trim();
                        LogsOut.v(TAG, "下载epg标题返回 code1 =" + code1 + ";message=" + message);
                        if (code1 == 200) {
                            String bodyText = responseBody.string();
                            // The body is read once in full and must be a bare JSON array of
                            // entries; a null result counts as a parse failure.
                            List<EpgData> epgList = GsonUtil.parseListJsonWithGson(bodyText);
                            if (epgList != null) {
                                LogsOut.v(TAG, "数据解析成功:" + epgList.toString());
                                // An empty array still posts 200 but leaves the Live's existing
                                // list untouched.
                                if (!ListUtil.isEmpty(epgList)) {
                                    List<EpgData> epgData = new ArrayList<>();
                                    // Entries are filled in place and copied into a new list, so
                                    // the Live's list and the EpgInfo built below share the same
                                    // entries but not the same list object.
                                    for (EpgData epg : epgList) {
                                        // Derives the display date, start and end times, and
                                        // weekday from the raw start and stop values through
                                        // TimeUtils.
                                        epg.setTime_date(TimeUtils.getMDTime(epg.getStart()));
                                        epg.setTime_start(TimeUtils.getHMSTime(epg.getStart()));
                                        epg.setTime_end(TimeUtils.getHMSTime(epg.getStop()));
                                        epg.setTime_week(TimeUtils.getWeek(epg.getStart()));
                                        epgData.add(epg);
                                    }

                                    mLive.setEpgList(epgData);
                                }
                                LogsOut.v(TAG, "数据解析成功");
                                if (mHandler != null) {
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = 200;
                                    // EpgGetHandler hands msg.obj on as an EpgInfo
                                    EpgInfo epgInfo = new EpgInfo();
                                    epgInfo.setLiveId(mLive.getId());
                                    epgInfo.setData(epgList);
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
                        // Lowers the flag for every response outcome, including non-200 statuses
                        // and exceptions, after that outcome's message has been sent.
                        mLive.setIsEpgDowning(false);
                        // Closes the wrapped body and then the response so that the connection is
                        // released in every outcome.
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
            // This is reached only if building or enqueueing the request throws, for example on a
            // malformed URL, and it ends the attempt like onFailure.
            e.printStackTrace();
            mLive.setIsEpgDowning(false);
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
     * Removes pending messages and drops the Handler, so later callbacks skip posting, while a
     * call already enqueued still runs and still updates mLive.
     */
    public void clear() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (loginThread != null && loginThread.isAlive()) {
            loginThread.interrupt();
            loginThread = null;
        }
    }

    /**
     * Starts a title fetch against url_live[indexUrl]. Without connectivity, it lowers the flag
     * and posts MSG_ERROR_NETWORK at once from the caller's thread.
     */
    public void toEpgTitleForPostV4(int indexUrl) {
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // A second call replaces the previous launcher thread but does not cancel a call it
            // already enqueued.
            if (loginThread != null && loginThread.isAlive()) {
                loginThread.interrupt();
                loginThread = null;
            }
            loginThread = new Thread() {
                @Override
                public void run() {
                    String[] serverUrlLive = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
                    // A missing URL list or an index outside it ends the attempt with the flag
                    // lowered and no message; for example, one base URL with indexUrl 1 posts
                    // nothing.
                    if (serverUrlLive == null || serverUrlLive.length <= indexUrl || indexUrl < 0) {
                        mLive.setIsEpgDowning(false);
                        return;
                    }
                    String urlEpg = serverUrlLive[indexUrl];
                    // For example, base B and channel id 42 give B/api/v1/live/epg/title?id=42.
                    String url = urlEpg
                            + "/api/v1/live/epg/title?id="
                            + mLive.getId();
                    httpPostData(indexUrl, url);
                }
            };
            loginThread.start();
        } else {
            mLive.setIsEpgDowning(false);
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
