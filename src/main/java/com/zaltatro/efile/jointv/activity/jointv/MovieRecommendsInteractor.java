/*
 * Fetches a movie recommendation playlist from an address decrypted with CryptUtil and parses each
 * entry's attributes: logo, group tag and name, trailer, background, release date, genre and plot.
 * It publishes a flat list and a list of RecCate groups to JoinTvProduct. getMovieRecommends
 * starts a thread that enqueues the request, and the response body is unicode-decoded and parsed
 * on a further thread before onRequestSuccess fires. Consecutive entries sharing a rec_group_tag
 * form one group, and names of "Adultos" entries are recorded through LockDAO.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.recomend.RecCate;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.HttpUtils;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MovieRecommendsInteractor extends BaseInteractor {
    private static final String TAG = "HomeMovieInteractor:jp";
    private static final String[] link_extensions = {"http://", "https://", "rtmp://", "mms://", "rtsp://", "mmsh://", "rtmpe://"};
    /**
     * Holds the most recent request thread so a new call can interrupt one that is still running.
     */
    private Thread mThreadRecommends;

    interface OnRequestListener {
        void onRequestSuccess();

        void onRequestFail(int hc);
    }

    /**
     * Entries missing group-title, tvg-logo, rec_group_tag, rec_group_name or trailer_url are
     * skipped entirely.
     */
    private void PullRecommendData(final String lineListString, final OnRequestListener listener) {

        new Thread(() -> {
            String[] lineArr = lineListString.split("#EXTINF:-1");
            List<Map<String, String>> tv_channel_info_list = new ArrayList<>();
            List<Map<String, String>> cate_string_list = new ArrayList<>();
            List<RecCate> tvListRecCate = new ArrayList<>();
            String strRec_group_tag = "";
            String strRec_group_name = "";
            for (int i = 1; i < lineArr.length; i++) {
                Map<String, String> tempMap = new HashMap<>();
                Map<String, String> tempCategoryMap = new HashMap<>();
                String[] temp = lineArr[i].split("group-title=\"");
                if (temp.length < 2) continue;
                String[] temp2 = temp[0].split("tvg-logo=\"");
                if (temp2.length < 2) continue;
                String strIcon = temp2[1].split("\"")[0];
                String url = null;

                String[] temp3 = temp[0].split("rec_group_tag=\"");
                if (temp3.length < 2) continue;
                String rec_group_tag = temp3[1].split("\"")[0];

                String[] temp4 = temp[0].split("rec_group_name=\"");
                if (temp4.length < 2) continue;
                String rec_group_name = temp4[1].split("\"")[0];

                String[] temp5 = temp[0].split("trailer_url=\"");
                if (temp5.length < 2) continue;
                String strTrailer_url = temp5[1].split("\"")[0];

                String strRec_bg = "";
                String strReleasedate = "";
                String strGenre = "";
                String strPlot = "";
                // These attributes are read in order inside one try, so a missing one stops the
                // rest. Missing releasedate, for example, keeps rec_bg but leaves releasedate,
                // genre and plot as empty strings.
                try {
                    String[] temp6 = temp[0].split("rec_bg=\"");
                    strRec_bg = temp6[1].split("\"")[0];

                    String[] temp7 = temp[0].split("releasedate=\"");
                    strReleasedate = temp7[1].split("\"")[0];

                    String[] temp8 = temp[0].split("genre=\"");
                    strGenre = temp8[1].split("\"")[0];

                    String[] temp9 = temp[0].split("plot=\"");
                    strPlot = temp9[1].split("\"")[0];


                } catch (Exception ex) {

                }
                String name = null;
                String cate = null;
                String stream_id = null;
                // Same prefix scan as the movie list: the URL starts at the first prefix found,
                // and stream_id is its last path segment cut at the first dot.
                for (String ext : link_extensions) {
                    int urlIndex = temp[1].indexOf(ext);
                    if (urlIndex > -1) {
                        url = temp[1].substring(urlIndex).trim();
                        stream_id = url.substring(url.lastIndexOf("/") + 1);
                        try {
                            if (stream_id.contains(".")) {
                                stream_id = stream_id.split("\\.")[0];
                            }
                        } catch (Exception e) {
                            stream_id = null;
                            e.printStackTrace();
                            break;
                        }

                        try {
                            url = new DesUtils("DES_KEY_PLACEHOLDER").encrypt(url);
                            String cate_name = temp[1].substring(0, urlIndex).trim();

                            // cate is the text before `",` and name the text after it; with no
                            // `",` the index error leaves name null while url is already
                            // encrypted.
                            String[] cate_name_arr = cate_name.split("\",");
                            cate = cate_name_arr[0];
                            name = cate_name_arr[1];

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }

                // Entries are stored even when name, url, cate or stream_id stayed null.
                tempMap.put("name", name);
                tempMap.put("icon", strIcon);
                tempMap.put("channel_url", url);
                tempMap.put("category_name", cate);
                tempMap.put("stream_id", stream_id);
                tempMap.put("channel_type", "MovieRec");

                tempMap.put("rec_group_tag", rec_group_tag);
                tempMap.put("rec_group_name", rec_group_name);

                tempMap.put("trailer_url", strTrailer_url);
                tempMap.put("rec_bg", strRec_bg);
                tempMap.put("releasedate", strReleasedate);
                tempMap.put("genre", strGenre);
                tempMap.put("plot", strPlot);

                // Each adult entry's name is added to the lock table once; hasData prevents
                // duplicates across repeated loads.
                if ("Adultos".equalsIgnoreCase(cate)) {
                    Lock_db_data lock_db_data = new Lock_db_data(name);
                    LockDAO mLockDAO = LockDAO.getInstance(MyApplication.context());
                    if (!mLockDAO.hasData(name))
                        mLockDAO.add(lock_db_data);

                    LogsOut.i(TAG, "has Adultos");
                }

                tv_channel_info_list.add(tempMap);


                // Example with tags A,A,B,B at i=2..5: i=2 starts A, i=4 closes A with two entries
                // and starts B, and the final check closes B. The entry at i=1 goes only into the
                // flat list.
                if (i != 1) {

                    if (!strRec_group_tag.isEmpty() && !strRec_group_tag.equals(rec_group_tag)) {
                        tvListRecCate.add(new RecCate(strRec_group_name, strRec_group_tag, cate_string_list));

                        // A fresh list is started so the RecCate just created keeps its own
                        // entries.
                        cate_string_list = new ArrayList<>();
                    }
                    cate_string_list.add(tempMap);

                    strRec_group_tag = rec_group_tag;
                    strRec_group_name = rec_group_name;
                }


            }

            // Closes the last group, which the loop never flushes because no later tag differs.
            if (!cate_string_list.isEmpty()) {
                tvListRecCate.add(new RecCate(strRec_group_name, strRec_group_tag, cate_string_list));
            }

            JoinTvProduct.setMovieRecommendCateList(tvListRecCate);

            LogsOut.i(TAG, "PullRecommendData tv_channel_info_list = " + tv_channel_info_list.toString());
            JoinTvProduct.setMovieRecommendList(tv_channel_info_list);

            if (listener != null) {
                listener.onRequestSuccess();
            }
        }).start();
    }

    /**
     * Sends a GET request; a network failure or an error reading the body reports -1 to the
     * listener.
     */
    private void httpPostRecommendOkHttp(final String url, final OnRequestListener listener) {
        LogsOut.v(TAG, "httpPostRecommendOkHttp ->url=" + url);
        try {
            Request request = new Request.Builder().url(url).get().build();
            OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "httpPostRecommendOkHttp =============onFailure===============");
                    e.printStackTrace();

                    if (listener != null) {
                        listener.onRequestFail(-1);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        ResponseBody body = response.body();
                        if (body != null) {
                            // Escaped unicode sequences in the body are converted by HttpUtils
                            // before parsing.
                            final String tempResult = HttpUtils.unicode2string(body.string());

                            // Parsing runs on its own thread with the String, so closing the body
                            // right after is independent of it.
                            callPullRecommendData(MovieRecommendsInteractor.this, tempResult, listener);

                            body.close();
                        }
                        response.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "httpPostRecommendOkHttp io " + e.getMessage());

                        if (listener != null) {
                            listener.onRequestFail(-1);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG, "httpPostRecommendOkHttp error " + e.getMessage());

            if (listener != null) {
                listener.onRequestFail(-1);
            }
        }
    }

    /**
     * Does nothing and calls no listener when there is no internet connection.
     */
    void getMovieRecommends(final OnRequestListener listener) {
        LogsOut.v(TAG, "getMovieRecommends");
        if (NetworkUtil.isConnectingToInternet(MyApplication.context())) {
            if (mThreadRecommends != null && mThreadRecommends.isAlive()) {
                mThreadRecommends.interrupt();
                mThreadRecommends = null;
            }
            mThreadRecommends = new Thread() {
                @Override
                public void run() {
                    try {
                        final String url = CryptUtil.decryptByAES(JoinTvProduct.url_movie_rec);
                        callHttpPostRecommendOkHttp(MovieRecommendsInteractor.this, url, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "getMovieRecommends error :" + e.getMessage());
                    }
                }
            };
            mThreadRecommends.start();
        }
    }

    /**
     * Static helpers that let the anonymous classes above reach the private methods through an
     * explicit instance.
     */
    static void callPullRecommendData(MovieRecommendsInteractor instance, String data, OnRequestListener listener) {
        instance.PullRecommendData(data, listener);
    }

    static void callHttpPostRecommendOkHttp(MovieRecommendsInteractor instance, String url, OnRequestListener listener) {
        instance.httpPostRecommendOkHttp(url, listener);
    }
}
