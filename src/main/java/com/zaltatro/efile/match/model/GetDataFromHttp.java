/*
 * Builds the URL from the sport_base_url resource plus a path and query, runs a blocking OkHttp
 * GET, and returns the body text only for status 200. Every failure (another status, no body, or
 * an exception) becomes the same string "failed", so callers cannot tell these cases apart. Query
 * values pass through encode, while the numbers are appended as they are.
 */
package com.zaltatro.efile.match.model;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.utils.MyApplication;

import java.net.URLEncoder;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Requests to the sport-data server. Each call blocks (callers run it on a worker thread) and
 * returns the reply body, or "failed" (not JSON, so each caller's parse goes to its error handling)
 * when the request fails. The server address is the resource sport_base_url.
 */
public class GetDataFromHttp {
    private static final String TAG = "GetDataFromHttp";

    private static String get(String pathAndQuery) {
        String url = MyApplication.context().getString(R.string.sport_base_url) + pathAndQuery;
        LogUtils.i(TAG, "url " + url);
        // try-with-resources closes the response and frees the connection; body.string() reads the
        // whole body first, so it has to run inside the block.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).get().build()).execute()) {
            ResponseBody body = response.body();
            // Only 200 counts as success; 204 or any other code returns "failed".
            if (response.code() == 200 && body != null) {
                return body.string();
            }
            LogUtils.i(TAG, "code " + response.code());
        } catch (Exception e) {
            LogUtils.e(TAG, "e " + e);
        }
        return "failed";
    }

    private static String encode(String value) {
        try {
            // A null value becomes an empty parameter; a zone such as "+08" is sent as "%2B08", so
            // the server does not read the plus as a space.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSportData() {
        return get("/sports");
    }

    /** One page of the matches of a sport (0 = all) on a day (yyyyMMdd) in a time zone ("+HH"). */
    public static String getMatchesList(int sportId, String date, String timeZone, int page) {
        return get("/matches?sport_id=" + sportId + "&date=" + encode(date) + "&timezone=" + encode(timeZone) + "&page=" + page);
    }

    public static String getMatchesListAll(int sportId, String date, String timeZone) {
        return get("/matches?sport_id=" + sportId + "&date=" + encode(date) + "&timezone=" + encode(timeZone));
    }

    public static String getMatchInfo(int sportId, String matchId) {
        return get("/match?sport_id=" + sportId + "&match_id=" + encode(matchId));
    }

    public static String getTvinfoMap() {
        return get("/tvinfo_map");
    }

    public static String getPlayingMatch() {
        return get("/playing");
    }
}
