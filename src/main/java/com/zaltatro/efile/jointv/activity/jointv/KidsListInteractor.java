/*
 * Downloads a kids channel playlist in M3U form and turns it into a category list and a channel
 * list stored on JoinTvProduct. getPageData decrypts the request URL on a new thread and enqueues
 * the GET. The OkHttp callback hands the body to PullPremiumVodData, which parses it on a further
 * thread. Each #EXTINF:-1 entry yields a logo, a group title, a name and a stream URL, and the URL
 * is DES-encrypted before it is stored. When parsing ends, the listener gets both success
 * callbacks in a row on that background thread; a failure before the response arrives gives
 * onRequestKidsListFail(-1).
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

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;

public class KidsListInteractor extends BaseInteractor {
    private static final String TAG = "KidsListInteractor";

    /**
     * Implemented by the presenter; all three callbacks are called from background threads, so
     * implementers must switch to the UI thread themselves.
     */
    interface OnRequestListener {
        void onRequestKidsListSuccess();
        void onRequestKidsChannelListSuccess();
        void onRequestKidsListFail(int error_code);
    }
    /**
     * URL schemes searched in this order; the first scheme in this order that appears in an entry
     * marks where its stream URL starts.
     */
    private static final String[] link_extensions = {"http://", "https://", "rtmp://", "mms://", "rtsp://", "mmsh://", "rtmpe://"};

    static String[] getLinkExtensions() {
        // Returns the shared array itself, so a caller that writes into it changes the search for
        // every later parse.
        return link_extensions;
    }


    public void getPageData(OnRequestListener listener){
        // Decryption and request setup run on a new thread; an exception from either reaches the
        // outer catch, which reports -1.
        new Thread() {
            @Override
            public void run() {
                try {
                    String urlStr = CryptUtil.decryptByAES(JoinTvProduct.url66);//解密得到请求的url
                    LogsOut.i(TAG, "获取儿童节目列表url = " + urlStr);
                    getJsonFromRequest(urlStr, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                           LogsOut.i(TAG, "onFailure =  " + e.toString());
                            if(listener!=null) {
                                listener.onRequestKidsListFail(-1);
                            }
                        }
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            ResponseBody body = response.body();
                        if (body != null) {
                                // string() reads the whole body into memory and can be read only
                                // once; parsing then continues on another thread.
                                String paresJson = body.string();
                                PullPremiumVodData(paresJson);
                                body.close();
                            }
                            response.close();
                        }
                        private void PullPremiumVodData(String data) {
                            OnRequestListener finalListener = listener;
                            new Thread(() -> {
                                Map<String,String>category;
                                Map<String,String>channel;
                                // 未解析到链接的条目沿用上一条的名称、分类和url
                                String name = null, category_name = null, urlLegal = null;
                                List<Map<String,String>>mapList = new ArrayList<>();
                                List<Map<String,String>>cList = new ArrayList<>();
                                List<Map<String,String>>cList1 = new ArrayList<>();
                                category=new HashMap<String,String>();
                                category.put("name", MyApplication.context().getString(R.string.category_all));
                                category.put("flag","AllKids2");
                                cList1.add(category);//节目分类表第1条是全部，特别制作
                                // Text before the first #EXTINF:-1 is header, so the loop starts
                                // at index 1; each later piece is one entry.
                                String [] playlists = data.split("#EXTINF:-1");
                            for(int i=1; i<playlists.length;i++){
                                    channel=new HashMap<String,String>();
                                    category=new HashMap<String,String>();
                                    // Part 0 holds the attributes before group-title, including
                                    // tvg-logo; part 1 holds the group name, the display name and
                                    // the URL. Entries without group-title are skipped.
                                    String[] groupTitleParts = playlists[i].split("group-title=\"");
                                    String[] logoParts = groupTitleParts[0].split("tvg-logo=\"");
                                    if (groupTitleParts.length < 2) {
                                        continue;
                                    }
                                    // The logo is the text after tvg-logo=" up to the next quote,
                                    // or empty when the entry has none.
                                    String icon = logoParts.length > 1 ? logoParts[1].split("\"")[0] : "";
                                    String stream_id = null;
                                    for(String linkExtension:getLinkExtensions()){
                                       int linkExtensionIndex =groupTitleParts[1].indexOf(linkExtension);
                                       if(linkExtensionIndex<=-1){
                                           continue;
                                       }
                                       urlLegal=groupTitleParts[1].substring(linkExtensionIndex).trim();
                                       stream_id=urlLegal.substring(urlLegal.lastIndexOf("/")+1);
                                       try {
                                           if (stream_id.contains(".")) {//如果有扩展名应该去掉点后面的
                                                   stream_id=stream_id.split("\\.")[0];
                                           }
                                       }catch (Exception e){
                                           e.printStackTrace();
                                           stream_id=null;
                                           LogsOut.i(TAG, "str3 e" + e.toString());
                                           break;
                                       }
                                       String [] groupAndName;
                                       try {
                                           // urlLegal is replaced by its DES ciphertext, so
                                           // channel_url holds the encrypted form rather than the
                                           // link itself.
                                           DesUtils des = new DesUtils("DES_KEY_PLACEHOLDER");//加密的key
                                           urlLegal = des.encrypt(urlLegal);
                                           // The text before the URL, for example Cartoons",Show
                                           // One, splits on the quote-comma into the category
                                           // Cartoons and the name Show One.
                                           groupAndName=groupTitleParts[1].substring(0,linkExtensionIndex).trim().split("\",");
                                           category_name=groupAndName[0];
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                           LogsOut.i(TAG, "str3 e" + e.toString());
                                           break;
                                        }
                                        try {
                                            name=groupAndName[1];
                                        }catch (Exception e) {//部分字串没有"号时取不到节目名
                                            e.printStackTrace();
                                            LogsOut.i(TAG, "str3 e" + e.toString());
                                            break;
                                        }
                                        // Only the first matching scheme is used; later schemes
                                        // are not tried.
                                        break;
                                    }
                                    //分类名为空时继续下一个
                                    if (category_name == null || category_name.isEmpty()){
                                        continue;
                                    }
                                    //数据清洗，保证分类表不重复，同时统计有多少个分类用于弹窗筛选
                                    if(JoinTvProduct.getGenreKidsList()!=null && !JoinTvProduct.getGenreKidsList().contains(category_name.trim())){
                                        JoinTvProduct.getGenreKidsList().add(category_name.trim());
                                        LogsOut.v(TAG, "儿童节目筛选功能-》将分类：" + category_name + "；添加到筛选中："+JoinTvProduct.getGenreKidsList().size());
                                    }
                                    // Names starting with SERIE, and the Adultos category below,
                                    // are left out of both the category and channel lists.
                                    if(name == null || name.startsWith("SERIE")){
                                           continue;
                                       }
                                    if(category_name.equalsIgnoreCase("Adultos")){//排除成人分类
                                       continue;
                                    }
                                       channel.put("name", name);
                                       channel.put("icon", icon);
                                       channel.put("channel_url",urlLegal);
                                       channel.put("category_name",category_name);
                                       channel.put("stream_id", stream_id);
                                       channel.put("channel_type","Kids");
                                       channel.put("isadult","0");
                                       category.put("name", category_name);//儿童节目分类名称
                                       category.put("flag","kids-" + category_name);//儿童节目分类含前缀标识是为了与首页的收藏，最近、电视剧等分类和子分类区分开来
                                       // HashMap equality compares contents, so a category with
                                       // the same name and flag is added only once.
                                       if(!mapList.contains(category)){
                                           mapList.add(category);
                                       }
                                       cList.add(channel);
                                }
                                // Categories are sorted before they are appended after the All
                                // entry, so All stays first.
                                SortList.sortProgramListForName(mapList);//调整儿童分类表顺序
                                cList1.addAll(mapList);
                                JoinTvProduct.setKidsCategoryList(cList1);//儿童分类表
                                JoinTvProduct.setKidsChannelList(cList);//儿童节目表
                                // Both success callbacks fire back to back; no failure callback is
                                // sent once parsing has started.
                                if(finalListener!=null){
                                    finalListener.onRequestKidsListSuccess();
                                    finalListener.onRequestKidsChannelListSuccess();
                               }
                            }).start();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if(listener!=null) {
                        listener.onRequestKidsListFail(-1);
                    }
                }
            }
        }.start();
    }
}
