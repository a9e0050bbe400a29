package com.zaltatro.efile.match.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.Sport;
import com.zaltatro.efile.match.bean.Tvinfo_maped;
import com.zaltatro.efile.match.bean.Tvinfos;
import com.zaltatro.efile.match.bean.matchesBean.MatchInfo;
import com.zaltatro.efile.match.bean.matchesBean.MatchRootBean;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.model.GetDataFromHttp;
import com.zaltatro.efile.match.model.MySpf;
import com.zaltatro.efile.match.model.SubscribeMatchServier;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.utils.MyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class ViewModel {

    public static String TAG = "ViewModel";

    public Handler mainHandler;
    public Context mContext;

    public static ViewModel viewModel = null;

    public ViewModel(Handler handler, Context context) {
        mainHandler = handler;
        mContext = context;
    }

    /**
     * This is a lazy singleton with no synchronization. Later calls ignore their handler and
     * context and keep the ones from the first call.
     */
    public static ViewModel getInstance(Handler handler, Context context) {
        if (viewModel == null) {
            viewModel = new ViewModel(handler, context);
        }
        return viewModel;
    }


    /**
     * 初始化数据
     */
    public void initData() {
        initDate();
        initTimeZone();
        initSubMatchIdList();
        initSport();

        openSubMatchTask();
    }


    public void initDataToAlphsat() {
        initSubMatchIdList();
        openSubMatchTask();
    }

    private void initSubMatchIdList() {
        // The list is loaded from the database only while it is empty, so calling this again does
        // not add duplicates.
        if (DataFactory.mSubscribeMatchIdList.size() == 0) {
            List<Matches> list = Dao_SubMatch.getInstance(mContext).getList();
            if (list.size() > 0) {
                DataFactory.mSubscribeMatchIdList.addAll(list);
            }

        }
    }

    /**
     * 开启后台订阅比赛服务
     */
    public void openSubMatchTask() {
        // The subscription service is started only when at least one subscribed match exists.
        if (DataFactory.mSubscribeMatchIdList.size() == 0) {
            return;
        }
        Intent intent = new Intent(mContext, SubscribeMatchServier.class);
        mContext.startService(intent);

    }

    /**
     * 初始化日期
     */
    public void initDate() {
        String date = MyUtils.getLocalDate(true);
        LogUtils.i("TAG", "date " + date);
        MySpf.setDate(mContext, date);
        Message msg = new Message();
        msg.what = 1002;
        msg.obj = date;
        mainHandler.sendMessage(msg);

    }

    /**
     * 初始化时区
     */
    public void initTimeZone() {
        String timeZone = MyUtils.getLocalTimeZone();
        Message msg = new Message();
        msg.what = 1003;
        msg.obj = timeZone;
        mainHandler.sendMessage(msg);
    }


    public class IntTypeAdapter extends TypeAdapter<Integer> {

        @Override
        public Integer read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            double dou = reader.nextDouble();
            // Values like 3.0 are accepted and 3.5 is rejected. The (int) cast below narrows
            // without a range check, so values outside int range are clamped.
            boolean is = dou % 1 == 0;
            if (!is) {
                throw new JsonParseException("Non-integer value found while parsing integer.");
            }

            return (int) dou;
        }

        @Override
        public void write(JsonWriter writer, Integer value) throws IOException {
            writer.value(value);
        }
    }

    /**
     * 获取正在进行中的比赛列表
     */
    public static void getPlayMatchesList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetDataFromHttp.getPlayingMatch();
            }
        }).start();
    }

    public void initSport() {

        // Message 1020 is sent before the worker starts. Message 1021 is sent only when parsing
        // fails, not after success.
        mainHandler.sendEmptyMessage(1020);

        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = GetDataFromHttp.getSportData();
                LogUtils.i(TAG, "sportstr " + json);
                parsingSportData(json);
            }
        }).start();
    }

    public void parsingSportData(String json) {

        try {
            JSONObject jsonobject = JSON.parseObject(json);
            JSONArray sports_list = ((JSONObject) jsonobject.get("data")).getJSONArray("sports_list");

            DataFactory.mSportList.clear();
            DataFactory.mSportNameList = new String[sports_list.size()];

            for (int i = 0; i < sports_list.size(); i++) {
                JSONObject jb = (JSONObject) sports_list.get(i);
                Sport s = new Sport(jb.getIntValue("sport_id"), jb.getString("sport_name"));
                DataFactory.mSportList.add(s);
                DataFactory.mSportNameList[i] = jb.getString("sport_name");
            }

            int index = MySpf.getSportIndex(mContext);
            // The saved sport index is reset to 0 when the new sport list is shorter. An empty
            // sports_list still makes the get(index) call below throw.
            if (index >= sports_list.size()) {
                index = 0;
            }

            Message msg = new Message();
            msg.what = 1001;
            msg.arg1 = index;
            mainHandler.sendMessage(msg);

            // This call is inside the try, so an exception thrown before it starts the worker
            // also sends 1021.
            getMatchesListAll(DataFactory.mSportList.get(index).getSport_id(), MyUtils.getLocalDate(false), MyUtils.getLocalTimeZone());
        } catch (Exception e) {
            e.printStackTrace();
            mainHandler.sendEmptyMessage(1021);
        }
    }

    /**
     * 解析比分信息
     */
    public static Matches getMatchInfo(int sportId, String date) {
        String data = GetDataFromHttp.getMatchInfo(sportId, date);
        LogUtils.i(TAG, "data " + data);
        return parsingMatchInfo(data);
    }


    private static Matches parsingMatchInfo(String json) {
        Matches matches = null;
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            int code = jsonObject.getIntValue("code");

            // Code 40044 is handled like success. It yields an empty Matches object when "data" is
            // absent. Any other code returns null, and so does a parse failure.
            if (code == 0 || code == 40044) {

                Gson gson = new Gson();
                matches = new Matches();

                JSON jArr = jsonObject.getJSONObject("data");
                if (jArr != null) {
                    LogUtils.i(TAG, "jsonObject " + jArr.toString());
                    matches = gson.fromJson(jArr.toString(), Matches.class);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.i(TAG, "e " + e.toString());
        }

        return matches;
    }


    /**
     * 获取指定运动，指定时间的赛事列表
     *
     * @param sport_id 运动id
     * @param date     日期
     * @param timezone 时区
     */
    public void getMatchesList(int sport_id, String date, String timezone, int page) {

        mainHandler.sendEmptyMessage(1020);

        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = GetDataFromHttp.getMatchesList(sport_id, date, timezone, page);
                LogUtils.i(TAG, "json " + json);

                Gson gson = new Gson();
                try {
                    MatchRootBean match = gson.fromJson(json, MatchRootBean.class);
                    int total_page = match.getData().getTotal_page();
                    Message message = new Message();
                    message.what = 1004;
                    message.arg1 = total_page;
                    mainHandler.sendMessage(message);

                    // Clearing happens only after total_page has been read. A response that fails
                    // to parse before that point leaves the previous list in place.
                    DataFactory.mMatchList.clear();

                    List<MatchInfo> list = match.getData().getQuery_res();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            League league = list.get(i).getLeague();
                            List<Matches> ms = list.get(i).getMatches();
                            for (int j = 0; j < ms.size(); j++) {
                                Matches m = ms.get(j);
                                m.setLeague(league);
                                m.setSport_id(sport_id);
                                DataFactory.mMatchList.add(m);
                            }
                        }
                    }

                    mainHandler.sendEmptyMessage(1005);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.i(TAG, "getMatchesList e " + e.toString());
                }

                // Message 1021 is always sent, but 1005 is only sent when parsing succeeds.
                // Message 1004 carries total_page in arg1 and goes out before the list is rebuilt.
                mainHandler.sendEmptyMessage(1021);
            }
        }).start();
    }



    /**
     * 获取所有比赛
     *
     * @param sport_id 运动id
     * @param date     日期
     * @param timezone 时区
     */
    public void getMatchesListAll(int sport_id, String date, String timezone) {

        mainHandler.sendEmptyMessage(1020);

        new Thread(new Runnable() {
            @Override
            public void run() {

                long s = System.currentTimeMillis();
                List<Matches> matchList = new ArrayList<>();

                String json = GetDataFromHttp.getMatchesListAll(sport_id, date, timezone);
                LogUtils.i(TAG, "json " + json);

                Gson gson = new Gson();
                try {
                    MatchRootBean match = gson.fromJson(json, MatchRootBean.class);

                    List<MatchInfo> list = match.getData().getQuery_res();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            League league = list.get(i).getLeague();
                            List<Matches> ms = list.get(i).getMatches();
                            for (int j = 0; j < ms.size(); j++) {
                                Matches m = ms.get(j);
                                m.setLeague(league);
                                m.setSport_id(sport_id);

                                //赋值频道信息
                                if (DataFactory.mTvinfoList != null) {

                                    for (int k = 0; k < DataFactory.mTvinfoList.size(); k++) {
                                        Tvinfos tv = DataFactory.mTvinfoList.get(k);
                                        if (tv.getMatch_id().equals(m.getMatch_id())) {
                                            List<Tvinfo_maped> tvmaps = tv.getMaped_tvinfo();

                                            if (tvmaps != null) {
                                                String channlName = "";
                                                // Each name is followed by " | ", so for two entries
                                                // "A" and "B" the text becomes "A | B | ".
                                                for (int t = 0; t < tvmaps.size(); t++) {
                                                    channlName = channlName + tvmaps.get(t).getName() + " | ";
                                                }
                                                // Dropping two characters removes only the final "|
                                                // ", so "A | B | " becomes "A | B " with a trailing
                                                // space. The length check keeps an empty mapping
                                                // list from calling substring with a negative end.
                                                if (channlName.length() > 0) {
                                                    channlName = channlName.substring(0, channlName.length() - 2);
                                                }
                                                LogUtils.i(TAG, "需要改变 原Tvinfos " + m.getTvinfos());
                                                LogUtils.i(TAG, "需要改变 channlname " + channlName);
                                                m.setTvinfos(channlName);
                                                m.setTvinfolist(tvmaps);
                                            }
                                            // Only the first Tvinfos entry whose match_id equals
                                            // this match is used. A match with no mapped list
                                            // still stops the search here and keeps its original
                                            // tvinfos.
                                            break;
                                        }
                                    }

                                }

                                matchList.add(m);
                            }
                        }
                    }

                    MyUtils.sortKickoff(matchList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                DataFactory.mMatchList = matchList;

                // Messages 1005 and 1021 are sent even when parsing throws. In that case the list
                // may be empty or only partly filled, because it is built anew for each request.
                mainHandler.sendEmptyMessage(1005);
                mainHandler.sendEmptyMessage(1021);

                long e = System.currentTimeMillis();
                long xxx = (e - s)/1000;
                LogUtils.i(TAG,"get all data time =  "+xxx+"s");
            }
        }).start();
    }

    /**
     * 加载所有赛事，分页加载
     */
    public void getMatchesListAllpage(int sport_id, String date, String timezone) {

        mainHandler.sendEmptyMessage(1020);

        new Thread(new Runnable() {
            @Override
            public void run() {

                // The list is cleared once before the loop, so the pages add up into one list
                // instead of each page replacing the last.
                DataFactory.mMatchList.clear();
                int curPage = 1;
                int lastPage = 1;
                // lastPage starts at 1 so the first request always runs. Each parsed page then
                // resets lastPage from total_page. If a page fails to parse, lastPage keeps its
                // previous value and the loop moves on to the next page.
                while (curPage <= lastPage) {
                    String json = GetDataFromHttp.getMatchesList(sport_id, date, timezone, curPage);
                    LogUtils.i(TAG, "json " + json);

                    Gson gson = new Gson();
                    try {
                        MatchRootBean match = gson.fromJson(json, MatchRootBean.class);
                        lastPage = match.getData().getTotal_page();
                        String s = curPage + "/" + lastPage;
                        Message msg = new Message();
                        // Message 1020 is sent again here with a "current/total" string such as
                        // "2/5" as obj. The plain 1020 sent before the thread starts carries no
                        // obj.
                        msg.what = 1020;
                        msg.obj = s;
                        mainHandler.sendMessage(msg);

                        List<MatchInfo> list = match.getData().getQuery_res();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                League league = list.get(i).getLeague();
                                List<Matches> ms = list.get(i).getMatches();
                                for (int j = 0; j < ms.size(); j++) {
                                    Matches m = ms.get(j);
                                    m.setLeague(league);
                                    m.setSport_id(sport_id);
                                    DataFactory.mMatchList.add(m);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.i(TAG, "getMatchesList e " + e.toString());
                    }
                    curPage++;
                }
                mainHandler.sendEmptyMessage(1005);
                mainHandler.sendEmptyMessage(1021);
            }
        }).start();
    }


    public void getTvInfoMap() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = GetDataFromHttp.getTvinfoMap();
                LogUtils.i(TAG, "getTvInfoMap json " + json);
                try {
                    List<Tvinfos> list = JSON.parseArray(json, Tvinfos.class);
                    LogUtils.i(TAG, "getTvInfoMap list " + list.size());
                    DataFactory.mTvinfoList = list;

                    // Sport id 0 is passed here. The full list is rebuilt only after the TV
                    // mapping is stored, so channel names can be attached to each match.
                    getMatchesListAll(0, MyUtils.getLocalDate(false), MyUtils.getLocalTimeZone());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    public void searchMatches(String keyword, List<Matches> out_list) {
        List<Matches> list = new ArrayList<>();
        for (int i = 0; i < DataFactory.mMatchList.size(); i++) {
            Matches m = DataFactory.mMatchList.get(i);
            // The search is case-insensitive across the league title and both team names. A match
            // whose league or team is null throws here.
            if (m.getLeague().getLeague_title().toLowerCase().contains(keyword.toLowerCase())
                    || m.getTeam1().getName().toLowerCase().contains(keyword.toLowerCase())
                    || m.getTeam2().getName().toLowerCase().contains(keyword.toLowerCase())) {
                list.add(m);
            }
        }
        // out_list is filled only after the whole scan, so it may be the same list being read from
        // a caller's view without being cleared mid-scan.
        out_list.clear();
        out_list.addAll(list);
    }

}
