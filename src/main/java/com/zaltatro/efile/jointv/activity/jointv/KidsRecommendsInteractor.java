/*
 * Fetches a kids' recommendation playlist in M3U form and turns it into two lists stored in
 * JoinTvProduct: a flat list of per-entry maps, and a list of RecCate groups built from runs of
 * equal rec_group_tag. getKidsRecommends starts a thread that decrypts the endpoint and enqueues
 * an OkHttp GET. The response callback passes the text to PullRecommendData, which parses it on
 * yet another thread. The success call carries no data, so consumers read the results from
 * JoinTvProduct after it fires. Every failure is reported as -1.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import android.content.Context;

import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.recomend.RecCate;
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

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

public class KidsRecommendsInteractor extends BaseInteractor {
    private static final String TAG = "HomeKidsInteractor:jp";

    /**
     * Holds the thread started by the latest getKidsRecommends call, so that a later call can
     * interrupt it while it is still alive.
     */
    private Thread mThreadRecommends;

    /**
     * This class calls these only from background threads: the request thread, the OkHttp callback
     * or the parsing thread.
     */
    interface OnRequestListener {
        void onRequestSuccess();

        void onRequestFail(int failCode);
    }

    /**
     * Schemes are tried in this array order. The first one found anywhere after group-title marks
     * the start of the stream URL, even when another listed scheme appears earlier in the text.
     */
    static private final String[] link_extensions = {
            "http://",
            "https://",
            "rtmp://",
            "mms://",
            "rtsp://",
            "mmsh://",
            "rtmpe://"
    };

    /**
     * Splitting on "#EXTINF:-1" makes data[0] the header text before the first entry, so the loop
     * starts at 1. Attributes come from the text before group-title=" and the group, name and URL
     * from the text after it.
     */
    private void PullRecommendData(String sm31, OnRequestListener listener) {
        new Thread(() -> {
            String[] data = sm31.split("#EXTINF:-1");
            List<Map<String, String>> tv_channel_info_list = new ArrayList<>();
            List<Map<String, String>> tv_channel_sublist = new ArrayList<>();
            List<RecCate> RecCateFavList = new ArrayList<>();
            String rec_group_tag0 = "";
            String rec_group_name0 = "";
            for (int i = 1; i < data.length; i++) {
                Map<String, String> mapChannel = new HashMap<>();
                Map<String, Map<String, String>> videoSizeMap = new HashMap<>();
                String[] groupTitleParts = data[i].split("group-title=\"");
                String[] logoParts = groupTitleParts[0].split("tvg-logo=\"");
                // Each attribute is the text between its opening quote and the next quote. A
                // missing attribute yields an empty string.
                String icon = logoParts.length > 1 ? logoParts[1].split("\"")[0] : "";
                String[] groupTagParts = groupTitleParts[0].split("rec_group_tag=\"");
                String rec_group_tag = groupTagParts.length > 1 ? groupTagParts[1].split("\"")[0] : "";
                String[] groupNameParts = groupTitleParts[0].split("rec_group_name=\"");
                String rec_group_name = groupNameParts.length > 1 ? groupNameParts[1].split("\"")[0] : "";
                String[] trailerParts = groupTitleParts[0].split("trailer_url=\"");
                String trailer_url = trailerParts.length > 1 ? trailerParts[1].split("\"")[0] : "";
                String rec_bg = "";
                String releasedate = "";
                String genre = "";
                String plot = "";
                // These four lookups share one try, so the first missing attribute leaves itself
                // and every later one empty. For example, without releasedate, rec_bg is kept, but
                // releasedate, genre and plot stay empty.
                try {
                    String[] bgParts = groupTitleParts[0].split("rec_bg=\"");
                    rec_bg = bgParts[1].split("\"")[0];
                    String[] releaseDateParts = groupTitleParts[0].split("releasedate=\"");
                    releasedate = releaseDateParts[1].split("\"")[0];
                    String[] genreParts = groupTitleParts[0].split("genre=\"");
                    genre = genreParts[1].split("\"")[0];
                    String[] plotParts = groupTitleParts[0].split("plot=\"");
                    plot = plotParts[1].split("\"")[0];
                } catch (Exception ignore) {
                }
                String dec_url = null;
                String name = null;
                String groupName = null;
                String stream_id = null;
                for (String linkStart : link_extensions) {
                    int linkOffset = groupTitleParts[1].indexOf(linkStart);
                    if (linkOffset > -1) {
                        // The URL runs from the scheme to the end of the entry; trim drops the
                        // trailing line break.
                        dec_url = groupTitleParts[1].substring(linkOffset).trim();
                        stream_id = dec_url.substring(dec_url.lastIndexOf("/") + 1);
                        try {
                            try {
                                if (stream_id.contains(".")) {
                                    stream_id = stream_id.split("\\.")[0];
                                }
                            } catch (Exception e) {
                                // an unusable stream id is dropped and the entry is left unencrypted
                                stream_id = null;
                                throw e;
                            }
                            // If encryption throws, dec_url keeps the plain URL. If the text
                            // before the URL has no closing quote and comma, the URL is already
                            // encrypted but name stays null.
                            DesUtils des = new DesUtils("DES_KEY_PLACEHOLDER");
                            dec_url = des.encrypt(dec_url);
                            // This text looks like Kids",Show; splitting on the quote and comma
                            // gives the category Kids and the display name Show.
                            String groupAndName = groupTitleParts[1].substring(0, linkOffset).trim();
                            String[] split = groupAndName.split("\",");
                            groupName = split[0];
                            LogsOut.i(TAG, "groupName = " + groupName);
                            name = split[1];
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogsOut.i(TAG, "str3 e" + e.toString());
                        }
                        break;
                    }
                }

                // Every entry goes into the flat list, even when parsing left some values null.
                mapChannel.put("name", name);
                mapChannel.put("icon", icon);
                mapChannel.put("channel_url", dec_url);
                mapChannel.put("category_name", groupName);
                mapChannel.put("stream_id", stream_id);
                mapChannel.put("channel_type", "KidsRec");
                mapChannel.put("rec_group_tag", rec_group_tag);
                mapChannel.put("rec_group_name", rec_group_name);
                mapChannel.put("trailer_url", trailer_url);
                mapChannel.put("rec_bg", rec_bg);
                mapChannel.put("releasedate", releasedate);
                mapChannel.put("genre", genre);
                mapChannel.put("plot", plot);
                tv_channel_info_list.add(mapChannel);

                // Groups come from consecutive entries: a change of tag closes the collected run
                // into a RecCate under the previous name and tag. Entry 1 goes only into the flat
                // list. Example with tags A, A, B, B on entries 2 to 5: entries 2 and 3 are
                // collected, entry 4 closes A [2,3], and entry 5, being last, closes B [4,5].
                if (i != 1) {
                    // An empty previous tag never closes a run, so untagged entries join the group
                    // that follows them.
                    if (!rec_group_tag0.isEmpty() && !rec_group_tag0.equals(rec_group_tag)) {
                        RecCate mRecCate = new RecCate(rec_group_name0, rec_group_tag0, tv_channel_sublist);
                        RecCateFavList.add(mRecCate);
                        // A new list starts the next run instead of clearing the one just handed
                        // to RecCate.
                        tv_channel_sublist = new ArrayList<>();
                    }
                    tv_channel_sublist.add(mapChannel);
                    if (i == data.length - 1) {
                        RecCate mRecCate = new RecCate(rec_group_name, rec_group_tag, tv_channel_sublist);
                        RecCateFavList.add(mRecCate);
                    }
                    rec_group_name0 = rec_group_name;
                    rec_group_tag0 = rec_group_tag;
                }

            }

            // Both lists are stored before the listener is told, so reading JoinTvProduct inside
            // onRequestSuccess sees this result.
            JoinTvProduct.setKidsRecommendCateList(RecCateFavList);

            LogsOut.i(TAG, "PullRecommendData tv_channel_info_list = " + tv_channel_info_list.toString());
            JoinTvProduct.setKidsRecommendList(tv_channel_info_list);

            if (listener != null) {
                listener.onRequestSuccess();
            }

        }).start();
    }

    /**
     * Enqueues an asynchronous GET; OkHttp runs onFailure or onResponse on its own worker thread.
     */
    private void httpPostRecommendOkHttp(String mUrl, final OnRequestListener listener) {
        LogsOut.v(TAG, "httpPostRecommendOkHttp ->url=" + mUrl);

        try {
            Request request = new Request.Builder()
                    .url(mUrl)
                    .get()
                    .build();

            Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
            call.enqueue(new Callback() {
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
                    // Any response with a body is parsed, whatever its HTTP status. A response
                    // without a body is closed with no listener call.
                    String getResponseData = null;
                    try {
                        ResponseBody responseBody = response.body();
                        if (null != responseBody) {
                            getResponseData = responseBody.string();
                            getResponseData = HttpUtils.unicode2string(getResponseData);
                            // Parsing continues on its own thread, so the body is closed here
                            // while the listener is called later from that thread.
                            PullRecommendData(getResponseData, listener);
                            responseBody.close();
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
     * Does nothing when offline, and the listener is never called then. The new thread only
     * decrypts the endpoint and enqueues the call, so interrupting an earlier thread does not stop
     * a request already handed to OkHttp.
     */
    void getKidsRecommends(OnRequestListener listener) {
        LogsOut.v(TAG, "getKidsRecommends");
        Context context = MyApplication.context();
        boolean isNetConnect = NetworkUtil.isConnectingToInternet(context);
        if (isNetConnect) {
            if (mThreadRecommends != null && mThreadRecommends.isAlive()) {
                mThreadRecommends.interrupt();
                mThreadRecommends = null;
            }

            mThreadRecommends = new Thread() {
                @Override
                public void run() {
                    try {
                        String mUrl = CryptUtil.decryptByAES(JoinTvProduct.url_kids_rec);
                        httpPostRecommendOkHttp(mUrl, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "getKidsRecommends error :" + e.getMessage());
                    }
                }
            };
            mThreadRecommends.start();
        }
    }

}
