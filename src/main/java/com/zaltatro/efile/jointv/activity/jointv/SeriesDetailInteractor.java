/*
 * Fetches one series' detail over HTTP and turns it into a sorted set of season keys plus a flat
 * list of episode maps for an OnRequestListener. When online, getSeriesDetail starts a thread that
 * builds the URL and calls httpPostDataOkHttp. That method starts a second thread, reports start
 * and issues the request through getJsonFromRequest. The response callback decodes the body and
 * hands it to PullPremiumSerialsinfoData, which sends the season set, then the episode list, or a
 * failure code. mThreadDetail is the only state kept between calls.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.HttpUtils;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * interactor业务逻辑实现
 */

public class SeriesDetailInteractor extends BaseInteractor  {
    private static final String TAG = "SeriesDetailInteractor:jp";

    /**
     * Thread started by the latest getSeriesDetail call, kept so that a newer call can interrupt
     * it while it is still alive.
     */
    private Thread mThreadDetail;

    /**
     * Callbacks arrive in this order: start, then on success the season keys before the episode
     * list, or else a failure code (-1 for a transport failure, -2 for a read or parse failure).
     */
    interface OnRequestListener {
        void onRequestSeriesStart();
        void onRequestSeriesDetailSuccess( List<Map<String, String>> data);
        void onRequestSeriesPartSuccess( Set<String> tv_pserialspartSet);
        void onRequestSeriesFail(int error);
    }

    public SeriesDetailInteractor() {
    }

    /**
     * Runs on its own new thread: it reports start, then passes url to getJsonFromRequest with a
     * Callback that decodes and parses the body; a null body ends the request with no further
     * listener call.
     */
    private void httpPostDataOkHttp(String url, OnRequestListener listener) {
        Thread mThread = new Thread(() -> {
            if (listener != null) {
                listener.onRequestSeriesStart();
            }
            getJsonFromRequest(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.i(TAG, "onFailure =  " + e.toString());
                    if (listener != null) {
                        listener.onRequestSeriesFail(-1);
                    }
                }
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        ResponseBody body = response.body();
                        if(body != null) {
                            String data2 = new String(body.string().getBytes(), "utf-8");
                            data2 = HttpUtils.unicode2string(data2);
                            LogsOut.i(TAG, "httpPostDataOkHttp data2 = " + data2);
                            // Parsing runs inside the callback before the body and response are
                            // closed, so the listener's success or fail calls happen first.
                            PullPremiumSerialsinfoData(data2, listener);
                            body.close();
                        }
                        response.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogsOut.i(TAG, "httpPostDataOkHttp onFailure =  " + response.toString());
                        if (listener != null) {
                            listener.onRequestSeriesFail(-2);
                        }
                    }
                }
            });
        });
        mThread.start();
    }

    @SuppressWarnings("Convert2Diamond")
    private void PullPremiumSerialsinfoData(String data2, OnRequestListener listener) {
        try {
            Set<String> tv_pserialspartSet = new TreeSet<>();
            List<Map<String, String>> allSeries = new ArrayList<>();

            JSONObject jsonObject1 = new JSONObject(data2);
            JSONObject episodesObject = jsonObject1.getJSONObject("episodes");
            Iterator<String> iterator = episodesObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                tv_pserialspartSet.add(key);
                // Every element needs container_extension, id, episode_num, season and title; one
                // missing field throws, and the whole response is reported as -2 with nothing
                // delivered.
                JSONArray tv_pepisodesArray = episodesObject.getJSONArray(key);
                for (int j = 0; j < tv_pepisodesArray.length(); j++) {
                    JSONObject tv_pepisodesObject = tv_pepisodesArray.getJSONObject(j);
                    Map<String, String> map2 = new HashMap<>();
                    map2.put("container_extension", tv_pepisodesObject.getString("container_extension"));
                    // id is stored under stream_id and title under name.
                    map2.put("stream_id", tv_pepisodesObject.getString("id"));
                    map2.put("episode_num", tv_pepisodesObject.getString("episode_num"));
                    map2.put("season", tv_pepisodesObject.getString("season"));
                    map2.put("name", tv_pepisodesObject.getString("title"));
                    allSeries.add(map2);
                }
            }

            LogsOut.i(TAG, "PullPremiumSerialsinfoData-allSeries : " + allSeries.size() + "  " + allSeries);
            LogsOut.i(TAG, "PullPremiumSerialsinfoData-tv_pserialspartSet : " + tv_pserialspartSet.size() + "  " + tv_pserialspartSet.toString());

            if (listener != null) {
                listener.onRequestSeriesPartSuccess(tv_pserialspartSet);
                listener.onRequestSeriesDetailSuccess(allSeries);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.i(TAG, e.toString());
            if (listener != null) {
                listener.onRequestSeriesFail(-2);
            }
        }
    }


    /**
     * Does nothing, not even onRequestSeriesStart, when NetworkUtil reports no connection.
     */
    void getSeriesDetail(OnRequestListener listener, final String series_id) {
       LogsOut.v(TAG, "getSeriesDetail");
       if (NetworkUtil.isConnectingToInternet(MyApplication.context())) {
           if (mThreadDetail != null && mThreadDetail.isAlive()) {
               mThreadDetail.interrupt();
               mThreadDetail = null;
           }
           mThreadDetail = new Thread() {
               @Override
               public void run() {
                   try {
                       // URL is the decrypted JoinTvProduct.url9 + JoinTvProduct.seriesinfo +
                       // series_id; a failure here is only logged, with no listener call.
                       String url = CryptUtil.decryptByAES(JoinTvProduct.url9) + JoinTvProduct.seriesinfo + series_id;
                       LogsOut.v(TAG, "剧集详情界面Ulr=" + url);
                       httpPostDataOkHttp(url, listener);
                   } catch (Exception e) {
                       e.printStackTrace();
                       LogsOut.e(TAG, "getSeriesDetail error :" + e.getMessage());
                   }
               }
           };
           mThreadDetail.start();
       }
    }
}
