/*
 * Fetches series recommendations on a background thread, parses the returned JSON array and
 * publishes the result through static setters on JoinTvProduct before calling the listener. The
 * path runs getSeriesRecommends, then requestRecommends and httpPostRecommendOkHttp, then the HTTP
 * callback handed to getJsonFromRequest, and finally PullRecommendData. PullRecommendData builds
 * two views of the same items: a flat list of string maps and a list of RecCate groups cut
 * wherever rec_group_tag changes. A second pair, httpPostRecommendOkHttp2 and PullRecommendData2,
 * instead parses category records into the same flat recommend store. The only state kept between
 * calls is the thread of the latest request.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.data.recomend.RecCate;
import com.zaltatro.efile.jointv.utils.CryptUtil;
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
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesRecommendsInteractor extends BaseInteractor {
    private static final String TAG = "SeriesRecommendsInteractor:jp";
    /**
     * Holds the thread of the most recent request, so that a new call to getSeriesRecommends can
     * interrupt the one before it.
     */
    private Thread mThread;

    /**
     * Receives the result; every failure path in this class passes -1 as the error code.
     */
    interface OnRequestListener {
        void onRequestFail(int errorCode);

        void onRequestRecommendsSuccess();

    }

    /**
     * Sends the request and forwards a successful body to PullRecommendData; transport failures,
     * read failures and failures thrown while starting the request each end in onRequestFail(-1).
     */
    private void httpPostRecommendOkHttp(final String url, final OnRequestListener listener) {
        LogsOut.v(TAG, "httpPostRecommendOkHttp ->url=" + url);
        try {
            getJsonFromRequest(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "httpPostRecommendOkHttp =============onFailure===============");
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onRequestFail(-1);
                    }
                    return;
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        ResponseBody body = response.body();
                        // When the body is null, neither listener method is called and only the
                        // response is closed.
                        if (body != null) {
                            // The body text goes through HttpUtils.unicode2string before parsing,
                            // and the whole parse and listener call finish before the body is
                            // closed.
                            PullRecommendData(HttpUtils.unicode2string(body.string()), listener);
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
            // Catches anything getJsonFromRequest throws while the request is being set up, before
            // any callback can run.
            e.printStackTrace();
            LogsOut.e(TAG, "httpPostRecommendOkHttp error " + e.getMessage());
            if(listener != null)
            {
                listener.onRequestFail(-1);
            }
        }
    }

    /**
     * Static entry point that only delegates to the instance method, so the thread in
     * getSeriesRecommends can start the request through an explicit interactor.
     */
    static void requestRecommends(SeriesRecommendsInteractor mInteractor, String url, final OnRequestListener listener) {
        mInteractor.httpPostRecommendOkHttp(url, listener);
    }

    /**
     * Parses each array element into a map, keeps all of them in order in a flat list, and groups
     * every element except the first into RecCate runs of equal rec_group_tag; a JSONException
     * from any required key aborts the whole parse.
     */
    private void PullRecommendData(String response, final OnRequestListener listener) {
        try {
            JSONArray SeriesInfoListJson = new JSONArray(response);
            // Flat list of every item in server order, including the first item, which belongs to
            // no category.
            List<Map<String, String>> tv_category_info_list = new ArrayList<>();
            // 分类列表，每个list里再add一个分类的model
            List<RecCate> categories = new ArrayList<>();
            // 每一个分类items里的具体内容 实体化为一个map形式
            List<Map<String, String>> recommends = new ArrayList<>();
            String tempGroupTag = "";
            String tempGroupName = "";
            JSONObject recommendListObj;
            //遍历整个列表 里面是 包含的所有栏目
            for (int j = 0; j < SeriesInfoListJson.length(); j++) {
                recommendListObj = SeriesInfoListJson.getJSONObject(j);
                String series_id = recommendListObj.getString("series_id");
                String name = recommendListObj.getString("name");
                String category_id = recommendListObj.getString("category_id");

                String genre = recommendListObj.getString("genre");
                String releaseDate = recommendListObj.getString("releaseDate");
                String rating = recommendListObj.getString("rating");
                String director = recommendListObj.getString("director");
                String plot = formatStr(recommendListObj.getString("plot"));
                String icon = recommendListObj.getString("cover");
                String num = recommendListObj.getString("num");
                String series_episode_run_time = recommendListObj.getString("episode_run_time");
                // Strips every backslash from the cover URL; the regex literal matches a single
                // backslash.
                if (icon != null) {
                    icon = icon.replaceAll("\\\\", "");
                }
                String rec_group_tag = recommendListObj.getString("rec_group_tag");
                String rec_group_name = recommendListObj.getString("rec_group_name");

                String trailer_url = recommendListObj.getString("trailer_url");
                String youtube_trailer = recommendListObj.getString("youtube_trailer");
                // Falls back to youtube_trailer only when trailer_url is empty and youtube_trailer
                // is not.
                if (StringUtils.isEmpty(trailer_url) && !StringUtils.isEmpty(youtube_trailer)) {
                    trailer_url = youtube_trailer;
                }

                // Both fields stay null when seasons_count is missing, and rec_bg is read only
                // after seasons_count succeeds.
                String seasons_count = null;
                String rec_bg = null;
                // 服务端没有返回 seasons_count 字段 则使用 catch
                try {
                    seasons_count = recommendListObj.getString("seasons_count");
                    rec_bg = recommendListObj.getString("rec_bg");

                } catch (Exception e) {
                }

                Map<String, String> firstMap = new HashMap<>();
                firstMap.put("channel_type", "Series");
                firstMap.put("series_id", series_id);
                firstMap.put("name", name);
                firstMap.put("category_id", category_id);
                firstMap.put("plot", plot);
                firstMap.put("director", director);
                firstMap.put("rating", rating);
                firstMap.put("releasedate", releaseDate);// 发布时间
                firstMap.put("genre", genre);
                firstMap.put("icon", icon);
                firstMap.put("num", num);
                firstMap.put("episode_run_time", series_episode_run_time);
                firstMap.put("rec_group_tag", rec_group_tag);
                firstMap.put("rec_group_name", rec_group_name);
                firstMap.put("trailer_url", trailer_url);

                firstMap.put("seasons_count", seasons_count);
                firstMap.put("rec_bg", rec_bg);

                tv_category_info_list.add(firstMap);
                // Example with tags A, A, A, B, B: item 0 is skipped, items 1 and 2 form group A
                // when item 3 brings B, and items 3 and 4 form group B at the last index. The
                // result is two categories, and a one-item array yields none.
                if (j == 0) {
                    // 第一项不归入任何分类
                } else {
                    // 分类变化
                    if (!tempGroupTag.isEmpty() && !tempGroupTag.equals(rec_group_tag)) {
                        // The closed group keeps the current list object, so a fresh list must
                        // replace it before the next item is added.
                        RecCate firstCate = new RecCate(tempGroupName, tempGroupTag, recommends);
                        categories.add(firstCate);
                        // 再来一个
                        recommends = new ArrayList<>();
                    }
                    recommends.add(firstMap);
                    // The last item closes its open group under its own name and tag, because no
                    // later change of tag will close it.
                    if (j == SeriesInfoListJson.length() - 1) {
                        RecCate firstCate = new RecCate(rec_group_name, rec_group_tag, recommends);
                        categories.add(firstCate);
                    }

                    tempGroupName = rec_group_name;
                    tempGroupTag = rec_group_tag;
                }
            }
            // The category list is published first, then the flat list, and only after both does
            // the listener hear of success.
            JoinTvProduct.setSeriesRecommendCateList(categories);
            LogsOut.i(TAG, "PullRecommendData-tv_category_info_list " + tv_category_info_list.toString());
            JoinTvProduct.setSeriesRecommendList(tv_category_info_list);
            if (listener != null) {
                listener.onRequestRecommendsSuccess();
            }
            return;
        } catch (JSONException e) {
            // Reached when the text is not a JSON array or any item lacks a required key; nothing
            // is published in that case.
            e.printStackTrace();
            LogsOut.e(TAG, "PullRecommendData-" + e.toString());
            if (listener != null) {
                listener.onRequestFail(-1);
            }
        }
    }

    /**
     * Same request flow as httpPostRecommendOkHttp, but it logs the raw body and hands it to
     * PullRecommendData2 without the unicode decoding step.
     */
    private void httpPostRecommendOkHttp2(final String url, final OnRequestListener listener) {
        LogsOut.v(TAG, "httpPostRecommendOkHttp ->url=" + url);
        try {
            getJsonFromRequest(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "httpPostRecommendOkHttp =============onFailure===============");
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onRequestFail(-1);
                    }
                    return;
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Reads the whole body into a string before closing it, and assumes the
                        // body is not null.
                        String data = response.body().string();
                        LogsOut.i(TAG, "httpPostRecommendOkHttp data = " + data);
                        response.body().close();

                        PullRecommendData2(data, listener);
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
     * Maps each element's category fields into a map tagged "SeriesRec" and replaces the flat
     * recommend list; the category list is left untouched.
     */
    private void PullRecommendData2(String response, final OnRequestListener listener) {
        try {
            JSONArray SeriesInfoListJson = new JSONArray(response);
            List<Map<String, String>> tv_category_info_list = new ArrayList<>();
            for (int i = 0; i < SeriesInfoListJson.length(); i++) {
                JSONObject obj = SeriesInfoListJson.getJSONObject(i);
                String category_id = obj.getString("category_id");
                String name = obj.getString("category_name");
                String icon = obj.getString("category_icon");
                String parent_id = obj.getString("parent_id");

                Map<String, String> firstMap = new HashMap<>();
                firstMap.put("category_id", category_id);
                firstMap.put("name", name);
                firstMap.put("icon", icon);
                firstMap.put("parent_id", parent_id);
                firstMap.put("channel_type", "SeriesRec");

                tv_category_info_list.add(firstMap);
            }
            LogsOut.i(TAG, "PullRecommendData-tv_category_info_list " + tv_category_info_list.toString());
            JoinTvProduct.setSeriesRecommendList(tv_category_info_list);
            if (listener != null) {
                listener.onRequestRecommendsSuccess();
            }
            return;
        } catch (JSONException e) {
            // On a parse error this variant only logs, and the listener is not called.
            e.printStackTrace();
            LogsOut.e(TAG, "PullRecommendData-" + e.toString());
        }
    }


    /**
     * Does nothing and calls no listener when there is no connection; otherwise it replaces any
     * live request thread with a new one.
     */
    void getSeriesRecommends(final OnRequestListener listener) {
        LogsOut.v(TAG, "getSeriesRecommends");
        if(NetworkUtil.isConnectingToInternet(MyApplication.context())) {
            // Interrupting only sets the old thread's interrupt flag, so a request already sent
            // may still complete and call the same listener.
            if (mThread != null && mThread.isAlive()) {
                mThread.interrupt();
                mThread = null;
            }

            mThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // The endpoint is stored encrypted and is decrypted with AES on the worker
                        // thread just before use.
                        requestRecommends(SeriesRecommendsInteractor.this, CryptUtil.decryptByAES(JoinTvProduct.url_series_rec), listener);
                    } catch (Exception e) {
                        // A decryption failure or another failure at this point is only logged,
                        // and the listener is not told.
                        e.printStackTrace();
                        LogsOut.e(TAG, "getSeriesRecommends error :" + e.getMessage());
                    }
                }
            };
            mThread.start();
        }
    }
}
