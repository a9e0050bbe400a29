/*
 * Loads the series categories and then the series list over HTTP, storing both through
 * JoinTvProduct setters and notifying an OnRequestListener after each step. getSeriesList starts a
 * thread that requests the category URL, and that response goes to PullPremiumCateData. Only after
 * that is the series URL requested, and PullPremiumSerialsStreamsData parses its response. The
 * category step records the adultos category id in AdultosCategoryId, which the series step uses
 * to put adult series in their own list, so the two steps must run in this order. Each series'
 * genres also extend the shared genre list in JoinTvProduct.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.jointv.utils.SortList;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * interactor业务逻辑实现
 */

public class SeriesListInteractor extends BaseInteractor {
    private static final String TAG = "SeriesListInteractor";
    /**
     * Id of the category whose name contains "adultos"; it is set while parsing categories and
     * read while parsing series, so the category step must finish first. The field keeps its value
     * across calls.
     */
    private String AdultosCategoryId = "";

    /**
     * Neither success callback carries data, because results are stored through JoinTvProduct
     * setters before they fire; onRequestFail is always given -1.
     */
    interface OnRequestListener {
        void onRequestSeriesListSuccess();
        void onRequestSeriesChannelListSuccess();
        void onRequestFail(int error);
    }

    public SeriesListInteractor() {

    }

    /**
     * Requests the series list, which is parsed in the callback; an IOException while reading the
     * body leaves onResponse without any listener call, unlike onFailure.
     */
    private void getPremiumChannelForhttp(String url, OnRequestListener listener) {
        try  {
            LogsOut.i(TAG, "获取剧集列表2url=" + url);
            getJsonFromRequest(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.e(TAG, "error " + e.getMessage());
                    if (listener != null) {
                        listener.onRequestFail(-1);
                    }
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponseBody body = response.body();
                    if(body != null) {
                        String data = body.string();
                        LogsOut.i(TAG, "getPremiumChannelForhttp-onResponse-data" + data);
                            response.body().close();
                        PullPremiumSerialsStreamsData(data, listener);
                            body.close();
                    }
                    response.close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG, "error " + e.getMessage());
            if (listener != null) {
                listener.onRequestFail(-1);
            }
        }
    }


    @SuppressWarnings("Convert2Diamond")
    private void PullPremiumSerialsStreamsData(String data, OnRequestListener listener) {
        try {
            List<Map<String, String>> map = new ArrayList<>();
            List<Map<String, String>> mapAdult = new ArrayList<>();
            String tv_pspiliID, tv_pspiliName, tv_pspcategory_id, tv_pspplot, tv_pspdirector, tv_pspgenre, tv_pspreleaseDate, tv_psprating, tv_psicon, tv_psnum, tv_psintepisode_run_time;
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                tv_pspiliID = jsonObject.getString("series_id");
                tv_pspiliName = jsonObject.getString("name");
                tv_pspcategory_id = jsonObject.getString("category_id");
                tv_pspgenre = jsonObject.getString("genre");
                tv_pspreleaseDate = jsonObject.getString("releaseDate");
                tv_psprating = jsonObject.getString("rating");
                tv_pspdirector = jsonObject.getString("director");
                tv_pspplot = formatStr(jsonObject.getString("plot"));
                tv_psicon = jsonObject.getString("cover");
                tv_psnum = jsonObject.getString("num");
                tv_psintepisode_run_time = jsonObject.getString("episode_run_time");
                if (tv_psicon != null) {
                    // Strips every backslash from the cover path, e.g. a\/b.jpg becomes a/b.jpg.
                    tv_psicon = tv_psicon.replaceAll("\\\\", "");
                }
                Map<String, String> map2 = new HashMap<>();

                map2.put("channel_type", "Series");

                map2.put("series_id", tv_pspiliID);
                map2.put("name", tv_pspiliName);
                map2.put("category_id", tv_pspcategory_id);
                map2.put("plot", tv_pspplot);
                map2.put("director", tv_pspdirector);
                map2.put("rating", tv_psprating);
                // Stored under lower-case releasedate, though it is read from releaseDate.
                map2.put("releasedate", tv_pspreleaseDate);
                map2.put("genre", tv_pspgenre);
                map2.put("icon", tv_psicon);
                map2.put("num", tv_psnum);
                map2.put("episode_run_time", tv_psintepisode_run_time);
                // Series in the adultos category go to mapAdult with isadult "1"; all others go to
                // map with isadult "0".
                if (AdultosCategoryId.equals(tv_pspcategory_id)) {
                    map2.put("isadult", "1");
                    mapAdult.add(map2);
                } else {
                    map2.put("isadult", "0");
                    map.add(map2);
                }

                if (!tv_pspgenre.isEmpty()) {
                    // Slashes count as commas, so "Drama / Comedy,Action" splits into "Drama ", "
                    // Comedy" and "Action", which are trimmed before use.
                    String[] genres = tv_pspgenre.replace("/", ",").split(",");
                    for (String gen : genres) {
                        // The shared genre list grows across calls; a trimmed name already present
                        // is skipped, and nothing is added while getGenreSeriesList() returns
                        // null.
                        if (null != gen && JoinTvProduct.getGenreSeriesList() != null && !(JoinTvProduct.getGenreSeriesList().contains(gen.trim()))) {
                            JoinTvProduct.getGenreSeriesList().add(gen.trim());
                            LogsOut.v(TAG, "剧集节目筛选功能-》将分类：" + gen + "；添加到筛选中：" + JoinTvProduct.getGenreSeriesList().size());
                        }
                    }
                }
            }
            // Only the regular list is reversed: a response order A, B, C is stored as C, B, A,
            // while adult series keep response order.
            Collections.reverse(map);
            // Both lists are stored before the success callback fires.
            JoinTvProduct.setSeriesChannelListAdult(mapAdult);
            JoinTvProduct.setSeriesChannelList(map);

            LogsOut.i(TAG, "PullPremiumSerialsStreamsData-map" + map.size() + " " + map.toString());
            if (listener != null) {
                listener.onRequestSeriesChannelListSuccess();
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG, "PullPremiumSerialsStreamsData-" + e.toString());
        }
    }


    /**
     * Builds the category list with regular categories sorted by SortList.sortProgramListForName,
     * an "All" entry first and the adultos category last. Example: Drama, Adultos X, Action
     * becomes All, then Drama and Action as sorted, then Adultos X. Errors only print a stack
     * trace, and the listener is not told.
     */
    private void PullPremiumCateData(String data, OnRequestListener listener) {
        try {
            Map<String, String> mapAdult = new HashMap<>();
            String tv_pspcname, tv_pspcID;
            JSONArray jsonArray = new JSONArray(data);
            List<Map<String, String>> map = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                tv_pspcID = jsonObject.getString("category_id");
                tv_pspcname = jsonObject.getString("category_name");
                if (tv_pspcname != null && tv_pspcID != null) {
                    // The adult category is kept apart and appended after the sorted list
                    if (tv_pspcname.toLowerCase().contains("adultos")) {
                        mapAdult.put("serverId", tv_pspcID);
                        mapAdult.put("name", tv_pspcname);
                        // Flag is "series-" plus the id, e.g. id 12 gives series-12.
                        mapAdult.put("flag", "series-" + tv_pspcID);
                        AdultosCategoryId = tv_pspcID;

                        LogsOut.i(TAG, "PullPremiumCateData-serverId" + tv_pspcID);
                    } else {
                        Map<String, String> map2 = new HashMap<>();
                        map2.put("serverId", tv_pspcID);
                        map2.put("name", tv_pspcname);
                        map2.put("flag", "series-" + tv_pspcID);
                        map.add(map2);
                    }

                }

            }
            SortList.sortProgramListForName(map);
            Map<String, String> map2 = new HashMap<>();
            map2.put("serverId", "All");
            // The All entry's name comes from string resource category_all, and its flag
            // AllSeries2 does not follow the series-<id> pattern.
            map2.put("name", MyApplication.context().getString(R.string.category_all));
            map2.put("flag", "AllSeries2");
            map.add(0, map2);
            // The adult entry is appended only when AdultosCategoryId has been set.
            if (!AdultosCategoryId.equals("")) {
                map.add(mapAdult);
            }
            LogsOut.i(TAG, "PullPremiumCateData-map " + map.size() + "  " + map.toString());
            JoinTvProduct.setSeriesCategoryList(map);
            if (listener != null) {
                listener.onRequestSeriesListSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches categories, then requests the series list inside the same onResponse, so the two
     * requests run one after the other and the category parse runs first. The series request is
     * made even if category parsing failed.
     */
    private void httpPostSeriesList(String url, OnRequestListener listener) {
        LogsOut.v(TAG, "获取剧集列表1 ->url=" + url);
        try {
            getJsonFromRequest(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "httpPostSeriesList =============onFailure===============");
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onRequestFail(-1);
                    }
                }
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        ResponseBody body = response.body();
                        if(body != null) {
                            String data = body.string();
                            LogsOut.i(TAG, "httpPostSeriesList data = " + data);
                            PullPremiumCateData(data, listener);
                            try {
                                // URL is the decrypted JoinTvProduct.url9 +
                                // JoinTvProduct.seriesstreams.
                                String url = CryptUtil.decryptByAES(JoinTvProduct.url9) + JoinTvProduct.seriesstreams;
                                getPremiumChannelForhttp(url, listener);
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (listener != null) {
                                    listener.onRequestFail(-1);
                                }
                            }
                            body.close();
                        }
                        response.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "httpPostSeriesList io " + e.getMessage());
                        if (listener != null) {
                            listener.onRequestFail(-1);
                        }
                    }
                }
            });
        }  catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG, "error " + e.getMessage());
            if (listener != null) {
                listener.onRequestFail(-1);
            }
        }
    }


    /**
     * Each call starts a new, untracked thread; the URL is the decrypted url9 + seriescate, and an
     * exception here is only printed, so the listener hears nothing.
     */
    void getSeriesList(OnRequestListener listener) {
        Thread mThreadSeries = new Thread(() -> {
            try {
                String url;
                url = CryptUtil.decryptByAES(JoinTvProduct.url9) +JoinTvProduct.seriescate;
                httpPostSeriesList(url, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mThreadSeries.start();
    }


}
