/*
 * Downloads a movie playlist in M3U-style text from an address decrypted with CryptUtil. It turns
 * each entry into a map of name, icon, encrypted stream URL, category, stream id and type, then
 * publishes three lists to JoinTvProduct: categories, regular movies and "Adultos" movies.
 * getPageData starts a worker thread that sends the request, and the OkHttp callback hands the
 * body to a second thread for parsing. Every listener call therefore arrives off the calling
 * thread. Request or setup failures report -1 through onRequestMovieListFail; a successful parse
 * fires both success callbacks, categories first.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.jointv.utils.SortList;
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

public class MovieListInteractor extends BaseInteractor {
    private static final String TAG = "VodOrSerialsInteractor";
    /**
     * Scheme prefixes searched in this order to find where the stream URL begins inside an entry;
     * the first prefix found decides the URL.
     */
    private static final String[] link_extensions = {"http://", "https://", "rtmp://", "mms://", "rtsp://", "mmsh://", "rtmpe://"};

    /**
     * Implemented by MovieListPresenter; all methods are invoked from background threads, never
     * from the thread that called getPageData.
     */
    interface OnRequestListener {
        void onRequestMovieListSuccess();

        void onRequestMovieChannelListSuccess();

        void onRequestMovieListFail(int hc);
    }

    /**
     * Hands out the array itself rather than a copy, so a caller that writes into it changes the
     * prefixes this parser uses.
     */
    static String[] getLinkExtensions() {
            return link_extensions;
        }

    /**
     * Returns at once; results come later through listener, which may be null, in which case the
     * lists are still stored in JoinTvProduct.
     */
    public void getPageData(final OnRequestListener listener) {
        Thread pullMovieDataThread = new Thread(){
            @Override
            public void run() {
                try {
                    // A decryption error here is caught by the outer catch and reported as -1.
                    final String url = CryptUtil.decryptByAES(JoinTvProduct.url6);
                    LogsOut.i(TAG,"获取电影列表url = " + url);
                    getJsonFromRequest(url, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            LogsOut.i(TAG,"onFailure =  " + e.toString());

                            if(listener != null){
                                listener.onRequestMovieListFail(-1);
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            ResponseBody responseBody = response.body();
                            if(responseBody != null){
                                // The whole body is read into a String before closing, so the
                                // parsing thread works on its own copy and not on the stream.
                                String tempResult = responseBody.string();

                                PullPremiumVodData(tempResult);

                                responseBody.close();

                            }

                            response.close();
                        }

                        private void PullPremiumVodData(final String lineListString){
                            
                            new Thread(()->{
                                // Index 0 holds whatever text comes before the first entry marker,
                                // such as the playlist header, so the loop starts at 1.
                                String[] lineArr = lineListString.split("#EXTINF:-1");
                                List<Map<String, String>> movie_cate_string_list = new ArrayList<>();
                                List<Map<String, String>> movie_channel_list = new ArrayList<>();
                                List<Map<String, String>> movie_channel_list_adult = new ArrayList<>();
                                List<Map<String, String>> tvListStringAll = new ArrayList<>();
                                //添加全部标签
                                Map<String, String> tempAll = new HashMap<>();
                                tempAll.put("name", MyApplication.context().getString(R.string.category_all));
                                tempAll.put("flag", "AllVod2");
                                tvListStringAll.add(tempAll);

                                String strIcon = null;
                                String url = null;
                                String name = null;
                                String nameAll = null;
                                boolean hasAdultNode = false;
                                for (int i = 1; i < lineArr.length; i++) {
                                    Map<String, String> tempMap = new HashMap<>();
                                    Map<String, String> movie_cate_map = new HashMap<>();
                                    // name and nameAll are reset for every entry so that an entry
                                    // whose title can't be parsed fails the check below instead of
                                    // reusing the previous entry's title.
                                    name = null;
                                    nameAll = null;
                                    String[] temp = lineArr[i].split("group-title=\"");
                                    // Entries without a group-title attribute are skipped
                                    // entirely.
                                    if (temp.length < 2) {
                                        continue;
                                    }
                                    String[] temp2 = temp[0].split("tvg-logo=\"");
                                    // Icon is null when the entry has no tvg-logo attribute.
                                    strIcon = temp2.length > 1 ? temp2[1].split("\"")[0] : null;

                                    String stream_id = null;
                                    for (String ext : getLinkExtensions()) {
                                        int urlIndex = temp[1].indexOf(ext);
                                        if (urlIndex > -1) {
                                            url = temp[1].substring(urlIndex).trim();
                                            // stream_id is the last path segment cut at its first
                                            // dot, e.g. "123.mp4" gives "123".
                                            stream_id = url.substring(url.lastIndexOf("/") + 1);
                                            try {
                                                if (stream_id.contains(".")) {
                                                    stream_id = stream_id.split("\\.")[0];
                                                }
                                            } catch (Exception e) {
                                                stream_id = null;
                                                e.printStackTrace();
                                                LogsOut.i(TAG,"str3 e" + e.toString());
                                                break;
                                            }

                                            try {
                                                // The URL is kept only in DES-encrypted form; if
                                                // encryption throws, name and nameAll stay null and
                                                // the entry is dropped below.
                                                url = new DesUtils("DES_KEY_PLACEHOLDER").encrypt(url);

                                                String title = temp[1].substring(0, urlIndex).trim();
                                                // The group-title value ends with `"` and is
                                                // followed by a comma and the display name, so
                                                // splitting on `",` separates category from name.
                                                String[] titleArr = title.split("\",");
                                                if (titleArr != null) {
                                                    if (titleArr.length > 1) {
                                                        name = titleArr[1];
                                                        nameAll = titleArr[0];
                                                    } else if (titleArr.length > 0) {
                                                        nameAll = titleArr[0];
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                LogsOut.i(TAG,"str3 e" + e.toString());
                                            }

                                            break;
                                        }
                                    }

                                    // Only entries with both a category and a name, and a
                                    // non-empty category, are used.
                                    if(nameAll != null && name != null && !nameAll.isEmpty())
                                    {
                                        // Every category seen is added once, trimmed, to the
                                        // shared genre list, including "Adultos" and categories of
                                        // entries later excluded as "SERIE".
                                        if (JoinTvProduct.getGenreMovieList() != null && !JoinTvProduct.getGenreMovieList().contains(nameAll.trim())) {
                                            JoinTvProduct.getGenreMovieList().add(nameAll.trim());
                                            LogsOut.v(TAG, "电影节目筛选功能-》将分类：" + nameAll + "；添加到筛选中：" + JoinTvProduct.getGenreMovieList().size());
                                        }

                                        // Entries whose name starts with "SERIE" are left out of
                                        // both channel lists.
                                        if (!name.startsWith("SERIE")) {
                                            tempMap.put("name", name);
                                            tempMap.put("icon", strIcon);
                                            tempMap.put("channel_url", url);
                                            tempMap.put("category_name", nameAll);
                                            tempMap.put("stream_id", stream_id);
                                            tempMap.put("channel_type", "Movie");

                                            // Adult entries get isadult "1" and go to their own
                                            // list; their category is not added to the sorted
                                            // category list here.
                                            if(nameAll.equalsIgnoreCase("Adultos")){
                                                hasAdultNode = true;
                                                tempMap.put("isadult", "1");
                                                movie_channel_list_adult.add(tempMap);
                                            }
                                            else{
                                                movie_cate_map.put("name", nameAll);
                                                movie_cate_map.put("flag", "vod-" + nameAll);

                                                // HashMap equality compares contents, so each
                                                // distinct category name is listed once; the check
                                                // is a linear scan per entry.
                                                if(!movie_cate_string_list.contains(movie_cate_map)){
                                                    movie_cate_string_list.add(movie_cate_map);
                                                }

                                                tempMap.put("isadult", "0");
                                                movie_channel_list.add(tempMap);
                                            }

                                        }
                                    }
                                }
                                // Sorting happens before the adult category is appended, so
                                // "Adultos" always comes last, after the sorted names.
                                SortList.sortProgramListForName(movie_cate_string_list);

                                if(hasAdultNode){
                                    Map<String, String> movie_cate_map = new HashMap<>();
                                    movie_cate_map.put("name", "Adultos");
                                    movie_cate_map.put("flag", "vod-adultos");
                                    movie_cate_string_list.add(movie_cate_map);
                                }

                                tvListStringAll.addAll(movie_cate_string_list);
                                // The new lists replace the stored ones, and the listener is
                                // called only after all three are set.
                                JoinTvProduct.setMovieCategoryList(tvListStringAll);
                                JoinTvProduct.setMovieChannelList(movie_channel_list);
                                JoinTvProduct.setMovieChannelListAdult(movie_channel_list_adult);

                                if(listener != null){
                                    listener.onRequestMovieListSuccess();
                                    listener.onRequestMovieChannelListSuccess();
                                }

                            }).start();
                        }
                    });
                } catch (Exception e) {
                    LogsOut.i(TAG,"onFailure = Exception ");
                    e.printStackTrace();
                    if(listener != null){
                        listener.onRequestMovieListFail(-1);
                    }
                }
            }
        };

        pullMovieDataThread.start();
    }
}
