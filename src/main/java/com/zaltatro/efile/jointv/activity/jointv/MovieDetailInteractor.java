/*
 * Loads the details of one movie by stream id and delivers them as a map of strings.
 * getMovieDetail starts a thread that builds the URL from the decrypted base,
 * JoinTvProduct.vodinfo and the id. httpPostDataOkHttp then signals start and passes a callback to
 * getJsonFromRequest. That callback reads the body, and PullPremiumVodinfoData copies fields from
 * the info and movie_data JSON objects into ten fixed keys. A failed call reports -1; an
 * unreadable body or a failed setup reports -2.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import android.content.Context;

import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONObject;

public class MovieDetailInteractor extends BaseInteractor {

    private static final String TAG = "MovieDetailInteractor:jp";

    private Thread mThreadDetail;

    /**
     * These are called from background threads; the start call is made before the request is sent.
     */
    interface OnRequestListener {
        void onRequestMovieDetailStart();

        void onRequestMovieSuccess(Map<String, String> result);

        void onRequestMovieFail(int failCode);
    }


    /**
     * Start is reported first, so the view can show progress even when the call later fails.
     */
    private void httpPostDataOkHttp(String mUrl, final OnRequestListener listener) {
        LogsOut.v(TAG, "httpPostDataOkHttp ->url=" + mUrl);
        try {
            if (listener != null) {
                listener.onRequestMovieDetailStart();
            }
            getJsonFromRequest(mUrl, new Callback() {
                       @Override
                       public void onFailure(Call call, IOException e) {
                           LogsOut.v(TAG, "httpPostDataOkHttp =============onFailure===============");
                           e.printStackTrace();
                           if (listener != null) {
                               listener.onRequestMovieFail(-1);
                           }
                       }

                       @Override
                       public void onResponse(Call call, Response response) {
                           String getResponseData;
                           try {
                               ResponseBody responseBody = response.body();
                               // A response without a body is closed and no listener call follows,
                               // whatever the HTTP status.
                               if (null != responseBody) {
                                   getResponseData = responseBody.string();
                                   LogsOut.i(TAG, "httpPostDataOkHttp data = " + getResponseData);
                                   PullPremiumVodinfoData(listener, getResponseData);
                                   responseBody.close();
                               }
                               response.close();
                           } catch (IOException e) {
                               e.printStackTrace();
                               LogsOut.e(TAG, "httpPostDataOkHttp io " + e.getMessage());
                               if (listener != null) {
                                   listener.onRequestMovieFail(-2);
                               }
                           }
                       }

                       // Fields are read in a fixed order inside one try, so the first missing
                       // key, or a body that is not JSON, leaves that field and all later ones
                       // empty; success is still reported. Example: an info object without rating
                       // keeps director through plot but leaves rating, releasedate and every
                       // movie_data field empty.
                       private void PullPremiumVodinfoData(OnRequestListener listener, String getResponseData) {
                           LogsOut.i(TAG, "PullPremiumVodinfoData - data = " + getResponseData);
                           String director = "";
                           String duration = "";
                           String genre = "";
                           String movie_image = "";
                           String plot = "";
                           String rating = "";
                           String releasedate = "";
                           String container_extension = "";
                           String name = "";
                           String stream_id = "";
                           try {
                               JSONObject jsonObj = new JSONObject(getResponseData);
                               JSONObject jsonObj2 = jsonObj.getJSONObject("info");
                               director = jsonObj2.getString("director");
                               duration = jsonObj2.getString("duration");
                               genre = jsonObj2.getString("genre");
                               movie_image = jsonObj2.getString("movie_image");
                               plot = formatStr(jsonObj2.getString("plot"));
                               rating = jsonObj2.getString("rating");
                               releasedate = jsonObj2.getString("releasedate");
                               JSONObject opt_data = jsonObj.getJSONObject("movie_data");
                               container_extension = opt_data.getString("container_extension");
                               name = opt_data.getString("name");
                               stream_id = opt_data.getString("stream_id");
                           } catch (Exception e) {
                               LogsOut.e(TAG, "PullPremiumVodinfoData-" + e.toString());
                           }
                           // All ten keys are always present and hold an empty string when not
                           // read.
                           Map<String, String> VisibleMaps = new HashMap<>();
                           VisibleMaps.put("director", director);
                           VisibleMaps.put("duration", duration);
                           VisibleMaps.put("genre", genre);
                           VisibleMaps.put("movie_image", movie_image);
                           VisibleMaps.put("plot", plot);
                           VisibleMaps.put("rating", rating);
                           VisibleMaps.put("releasedate", releasedate);
                           VisibleMaps.put("container_extension", container_extension);
                           VisibleMaps.put("name", name);
                           VisibleMaps.put("stream_id", stream_id);
                           if (listener != null) {
                               listener.onRequestMovieSuccess(VisibleMaps);
                           }
                       }
                   }
            );
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG, "httpPostDataOkHttp error " + e.getMessage());
            if (listener != null) {
                listener.onRequestMovieFail(-2);
            }
        }

    }

    /**
     * Does nothing when offline, with no listener call. An earlier thread that is still alive is
     * interrupted before the new one starts.
     */
    void getMovieDetail(final OnRequestListener listener, String stream_id) {
        LogsOut.v(TAG, "getMovieDetail");
        Context context = MyApplication.context();
        boolean isNetConnect = NetworkUtil.isConnectingToInternet(context);
        if (isNetConnect) {

            if (mThreadDetail != null && mThreadDetail.isAlive()) {
                mThreadDetail.interrupt();
                mThreadDetail = null;
            }

            mThreadDetail = new Thread() {
                @Override
                public void run() {
                    try {
                        String url9 = CryptUtil.decryptByAES(JoinTvProduct.url9);
                        // stream_id is appended as given: with 123, the URL is the decrypted base,
                        // then vodinfo, then 123.
                        String mUrl = url9 + JoinTvProduct.vodinfo + stream_id;
                        LogsOut.v(TAG, "获取节目详情：url=" + mUrl);
                        httpPostDataOkHttp(mUrl, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "getMovieDetail error :" + e.getMessage());
                    }
                }
            };
            mThreadDetail.start();
        }
    }

}
