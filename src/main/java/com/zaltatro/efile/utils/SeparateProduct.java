/*
 * Holds the app's whole catalogue in static lists shared by every caller in the process. The
 * separateLivingProduct, separateVodProduct and separateSeriesProduct methods take parsed JsonData
 * and split it into category lists and per-category program groups. Each Program is tagged with
 * its type, category and index, and gets the favourite, lock, skip and progress state stored
 * through DB_DAO. Lookup, search, recommendation, favourite and history methods then read those
 * lists and change the same Program objects in place, and clearAllDate empties and nulls them all.
 * The class also parses a local EPG XML file, builds EPG time strings for Epg_dao queries and
 * pages EPG date lists. It resolves server address arrays from a cache, from preferences or from
 * built-in encoded arrays chosen by R.string.app_url.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.DB.EPG.EpgSubscribeBean;
import com.zaltatro.efile.DB.EPG.Epg_dao;
import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.DB.news.DB_Data;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epgXmlData.EpgChannelName;
import com.zaltatro.efile.data.epgXmlData.EpgDate;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.JsonData;
import com.zaltatro.efile.data.productJsonData.Notice;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.data.productJsonData.Programs;
import com.zaltatro.efile.data.productJsonData.UserInfo;
import com.zaltatro.efile.security.AesEncryptionUtil;
import com.zaltatro.efile.security.Base58;
import com.zaltatro.efile.security.Base64Util;
import com.zaltatro.efile.utils.ListUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Has no instance state of its own: every field is static, so the lists are shared process-wide,
 * and the few instance getters still read static data. Apart from getmEpgPrograms, no method here
 * takes a lock.
 */
public class SeparateProduct {
    private static final String TAG = "SeparateProduct:wqm";
    public static final int TYPE_LIVE = 0; //直播频道
    /**
     * Shares the value 1 with TYPE_VOD_MOVIE, so a switch on category type cannot tell the two
     * apart. The switch in separateVodProduct treats a category of type 1 as a movie category.
     */
    public static final int TYPE_REMOVE = 1; //为移除
    public static final int TYPE_VOD_MOVIE = 1; //点播电影
    public static final int TYPE_LIVE_SIX = 8; //直播成人频道
    public static final int TYPE_VOD_SIX = 9; // 点播成人频道
    public static final int TYPE_LIVE_FAVORIRE = 4;   //直播喜好
    public static final int TYPE_VOD_FAVORIRE = 6;   //点播喜好推荐
    public static final int TYPE_VOD_SERIES = 7;  //点播剧集
    public static final int TYPE_SERIES_FAVORIRE = 11; //剧集喜好

    /**
     * This constant and the two below are not category types. updateVSFHList takes TYPE_VS_HIS or
     * TYPE_VS_FAV to choose whether it resets playback progress or the favourite flag, and it
     * ignores any other value.
     */
    public static final int TYPE_VOD_MORE = 999; // 点播更多数据
    public static final int TYPE_VS_HIS = -1; // 历史记录
    public static final int TYPE_VS_FAV = -2; // 喜好记录


    public static final boolean isSupportPlayback = true; //Epg是否支持回看
    /**
     * These strings are stored on each Program through setType. isSeriesType, isVodType and
     * updateVSFH compare them without regard to case, so changing a value here changes which
     * branch existing Program objects take.
     */
    public static final String LIVE = "LIVE"; //直播频道
    public static final String LIVE_RECORD = "LIVE RECORD";//直播频道历史记录
    public static final String LIVE_FAVORIREDS = "LIVE FAVORIREDS";//直播频道喜好
    public static final String VOD = "VOD"; //点播电影
    public static final String VOD_MOVIES = "VOD MOVIES";//点播电影
    public static final String VOD_RECOMMED = "VOD RECOMMED";//点播电影喜好推荐
    public static final String VOD_RECORD = "VOD RECORD";//点播电影历史记录
    public static final String VOD_FAVORIRE = "VOD FAVORIRE";//点播电影推荐
    public static final String VOD_FAVORIREDS = "VOD FAVORIREDS";//点播电影喜好
    public static final String SERIES = "SERIES";//点播剧集
    public static final String VOD_SERIES = "VOD SERIES";//点播剧集
    public static final String SERIES_RECOMMED = "SERIES RECOMMED";//点播剧集喜好推荐
    public static final String SERIES_RECORD = "SERIES RECORD";//点播剧集历史记录
    /**
     * The constant's value is spelled differently from its name. isSeriesType compares against the
     * value, so rows stored with the value's spelling are the ones recognised.
     */
    public static final String SERIES_FAVORITEDS = "SERIES FAVORIREDS";//点播剧集喜好

    public static final String LIVE_FAVORIRE = "LIVE FAVORIRE";//直播推荐节目单

    public static final String PLAYBACK = "PLAYBACK";//直播回看静态数据
    public static final String MORE = "MORE";//点播更多静态数据
    public static final String KIDS = "KIDS";//点播儿童静态数据



    public static boolean RSA_ASE = false;//是否采用双向加解密

    /**
     * Live categories of type 0 that have at least one program, sorted and numbered through
     * setIndexCategory. setHideLivAdult adds the adult categories to this list or removes them
     * from it.
     */
    private static List<Categorys> mLiveCategorySubThree; //直播的三级分类集合
    /**
     * Categories of type 8. They are kept apart so that setHideLivAdult can merge them into
     * mLiveCategorySubThree or take them out again.
     */
    private static List<Categorys> mLiveCategorySubThreeHideAdults; //直播的三级分类集合 成人专区
    /**
     * Programs of a type 4 category. The list is rebuilt each time a matching group is found, so
     * only the last such group's programs remain.
     */
    private static List<Program> mProgramList3; //直播喜好节目
    /**
     * Programs of a type 6 category, typed as VOD. getDetailRecommedList falls back to this list
     * when no movie groups are loaded, and updateVSFH keeps its state in step.
     */
    private static List<Program> mProgramList7 = new ArrayList<>(); //点播电影推荐
    /**
     * One synthetic header Program per type 11 category. Each header's mediacode is the category
     * id as text and its cateId is the parent id, so episodes find their header by comparing their
     * own cateId with it.
     */
    private static List<Program> mProgramList11 = new ArrayList<>(); // 电视剧推荐
    /**
     * The episode groups of the type 11 categories. Each Program in them has its cateId set to the
     * category id and its mediacode set to the same id as text.
     */
    private static List<Programs> mProgramsList11 = new ArrayList<>(); // 电视剧推荐
    /**
     * One synthetic header per type 7 series category, sorted by name. Its mediacode is the series
     * category id and its cateId is the parent id. Detail, favourite and history code changes
     * these headers in place.
     */
    private static List<Program> seriesProgramList = new ArrayList<>(); // 所有电视剧节目，重写设置各种属性与IsFav状态（每集节目）, 全局
    /**
     * Program groups of type 8 live categories, with each program marked adult. setHideLivAdult
     * adds these groups to mLivingPrograms or removes them, and isLivAdult searches them.
     */
    private static List<Programs> mProgramList8; //直播成人记录
    /**
     * Holds only the last type 9 group handled in separateVodProduct, because the list is
     * recreated for each matching category.
     */
    private static List<Programs> mProgramList9 = new ArrayList<>(); //点播成人记录
    /**
     * A CopyOnWriteArrayList, so the add and remove calls in setHideLivAdult copy the backing
     * array, while loops already running over the list keep seeing their snapshot instead of
     * throwing ConcurrentModificationException.
     */
    private static CopyOnWriteArrayList<Programs> mLivingPrograms; //直播节目集合

    /**
     * Movie categories of type 1, sorted after separation. seacherVodProgram reads it by position.
     */
    private static List<Categorys> mVodCategorySubThreeMovie = new ArrayList<>(); //点播电影的三级分类集合
    /**
     * Categories of type 9. isVodAdultByMediacode uses their ids to decide whether a channel code
     * belongs to adult content.
     */
    private static List<Categorys> mVodCategorySubThreeMovieHideAdults = new ArrayList<>(); //点播电影的三级分类集合 成人专区
    /**
     * Groups for both movie and adult movie categories, each with its programs typed VOD. Every
     * lookup by channel code on the movie side scans this list.
     */
    private static List<Programs> mVodPrograms = new ArrayList<>(); //点播电影的自定义分类集合
    /**
     * The same Program objects as in mVodPrograms, flattened into one list and sorted by name. The
     * adult branch skips programs already present, so the same object is not added twice.
     */
    private static List<Program> vodProgramList = new ArrayList<>(); // 所有点播电影节目-单节目, 全局


    /**
     * Maps a parent category id to its type 7 child categories, in the order they arrived.
     * seacherSeriesProgram reads it through mVodCategorySubTwoSeries.
     */
    private static Map<Integer, List<Categorys>> mSeriesListMap = null; //电视剧的三级分类的父级：分级
    /**
     * Categories of type 11, sorted at the end of separateLivingProduct.
     */
    private static List<Categorys> mVodCategorySubTwoSeriesFav = new ArrayList<>(); //三级喜好分类集合
    /**
     * Every type 7 category, including those with parent id 0 that never reach mSeriesListMap.
     */
    private static List<Categorys> mVodCategorySubThreeSeries = new ArrayList<>(); //点播电视剧的三级分类集合
    /**
     * Synthetic parent categories, made from the first child seen for each distinct parent id and
     * then sorted. Their positions are the pos argument of seacherSeriesProgram.
     */
    private static List<Categorys> mVodCategorySubTwoSeries = new ArrayList<>(); //点播电视剧的二级分类集合
    /**
     * The type 7 episode groups. getSeriesProgramsRecommedByCate prefers this list to
     * mProgramsList11, and the two update methods keep its state in step.
     */
    private static List<Programs> mSeriesPrograms = new ArrayList<>(); //点播电视剧节目集合

    /**
     * A flag only stored and returned here; nothing in this class reads it for its own logic.
     */
    private static boolean isNeedUpdate; //是否需要更新数据
    private static long LOGIN_TIME; //登录时间


    /**
     * Holds the list taken from JsonData itself, not a copy, and is replaced only when the JSON
     * carries a notice list.
     */
    private static List<Notice> noticeList = null;//公告

    /**
     * Set by separateEpgProduct from the SAX handler and sorted there. getmEpgChannelNameList
     * hands out this list, or a fresh empty one.
     */
    private static List<EpgChannelName> mEpgChannelNames = null;//Epg分类列表
    private static List<EpgProgram> mEpgPrograms = null;//Epg节目列表
    /**
     * Set from outside through setEpgSubscribeList. The getter returns a new empty list while this
     * is null or empty.
     */
    private static List<EpgSubscribeBean> mEpgSubscribeList = null; //Epg预约列表

    /**
     * separateEpgProduct sets this to false at the start and to true only after the parse
     * succeeds. getIsReadyEpg does not read it.
     */
    private static boolean isReadyEpg = false; //Epg初始化完成
    /**
     * Stored and returned through its accessors only.
     */
    private static boolean isShowPlayBack = false; //Epg是否显示“回看”标签
    private static  boolean isShowNotice= true; //是否显示公告

    /**
     * Set from outside. isNeedDowningEpg compares it with the version kept under the
     * "version_currepg" preference.
     */
    private static String httpEpgVersion = null; //服务器Epg版本

    /**
     * These address arrays are stored and returned by reference through their accessors; no method
     * in this class builds them.
     */
    private static String[] URL_ACCOUNT;//AAA地址接口

    private static String[] URL_LIVE;//直播地址接口
    private static String[] URL_VOD;//点播地址接口
    private static String[] URL_PICTURE;//图片地址接口

    /**
     * Passed through Base64Util.decryptStr to produce the string given as both key arguments to
     * AesEncryptionUtil.decrypt in getAAAURLs and getLocalUrl.
     */
    private static final String AES_KEY = "YmNOYhCnBWvPBeO8CXDDHvUUGuEMADI0WKvEQwOsAmQLNW=="; //AES秘钥

    /**
     * Returned unchanged by getEpgLoginUrl when app_url is 1, unreadable or outside the listed
     * cases. The method never decodes it.
     */
    private static final String EPG_USER_LOGIN = "Nzg0QjFFMDAxQTJDMjkwNjA5RURCMkIxQ0FDMkQwQ0JFM0JBRkVDQ0I5RkZFOEM4RjdEQ0QwRDhEQUYxRTZFRUE2QzFGNkVERjlDOEFERUZEQ0MzOTQ5MkNBOTNEQzg5QzBERTg2QzdEMTg3RjVFMDk2QzVGN0U3OTg4NzlFRDQ4MQ==";//Epg登陆接口地址

    /**
     * Returned unchanged by getPlaybackUrl for every app_url value except 2.
     */
    private static final String PLAYBACK_USER_URL = "MTk3MTZFNkY2QzZFMjQzMDBGNDU0MzQ3NTI1NzQ0NEEwNjVBNUU0OTQwNEM1QjQxNTM1OTU3NDExQTU2NTk1QTE3NUQ0QzQ5MTMxODREMTAyOTJGMjYyNjNDNjg2MzM0NjU3QTdBN0I3QzYzMjM3QzI1Njk2RDI3M0IzRTMzMzk2NTdDMjk=";//回看播放URL接口


    /**
     * This accessor and the ones below hand out the stored array itself, so a caller who writes
     * into it changes what every later caller sees.
     */
    public static String[] getUrlAccount() {
        return URL_ACCOUNT;
    }

    public static void setUrlAccount(String[] urlAccount) {
        URL_ACCOUNT = urlAccount;
    }

    public static String[] getUrlLive() {
        return URL_LIVE;
    }

    public static void setUrlLive(String[] urlLive) {
        URL_LIVE = urlLive;
    }

    public static String[] getUrlVod() {
        return URL_VOD;
    }

    public static void setUrlVod(String[] urlVod) {
        URL_VOD = urlVod;
    }

    public static String[] getUrlPicture() {
        return URL_PICTURE;
    }

    public static void setUrlPicture(String[] urlPicture) {
        URL_PICTURE = urlPicture;
    }

    public static long getLoginTime() {
        return LOGIN_TIME;
    }

    public static void setLoginTime(long loginTime) {
        LOGIN_TIME = loginTime;
    }


    /**
     * Scans every series group in order and returns the play URL of the first program whose first
     * channel's online mediacode equals the argument exactly, with case counted. It returns null
     * when the argument is null or nothing matches.
     */
    private static String getSeriesUrlByOmc(String mCatePlay) {
        if (mSeriesPrograms != null) {
            for (int i = 0; i < mSeriesPrograms.size(); i++) {
                Programs programs = mSeriesPrograms.get(i);
                List<Program> programs_q = programs.getProgram();
                for (Program program_q : programs_q) {
                    if (mCatePlay != null && program_q != null
                            && program_q.getChannels() != null && program_q.getChannels().size() > 0
                            && mCatePlay.equals(program_q.getChannels().get(0).getOnlineMediacode())) {
                        return program_q.getChannels().get(0).getPlayUrl();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the same first-match scan as getSeriesUrlByOmc, over the live groups.
     */
    private static String getLivUrlByOmc(String mCatePlay) {
        if (mLivingPrograms != null) {
            for (int i = 0; i < mLivingPrograms.size(); i++) {
                Programs programs = mLivingPrograms.get(i);
                List<Program> programs_q = programs.getProgram();
                for (Program program_q : programs_q) {
                    if (mCatePlay != null && program_q != null
                            && program_q.getChannels() != null && program_q.getChannels().size() > 0
                            && mCatePlay.equals(program_q.getChannels().get(0).getOnlineMediacode())) {
                        return program_q.getChannels().get(0).getPlayUrl();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the same first-match scan as getSeriesUrlByOmc, over the movie groups.
     */
    private static String getVodUrlByOmc(String mCatePlay) {
        if (mVodPrograms != null) {
            for (int i = 0; i < mVodPrograms.size(); i++) {
                Programs programs = mVodPrograms.get(i);
                List<Program> programs_q = programs.getProgram();
                for (Program program_q : programs_q) {
                    if (mCatePlay != null && program_q != null
                            && program_q.getChannels() != null && program_q.getChannels().size() > 0
                            && mCatePlay.equals(program_q.getChannels().get(0).getOnlineMediacode())) {
                        return program_q.getChannels().get(0).getPlayUrl();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过分类Id,返回直播节目列表
     */
    public static List<Program> getProgramListByCateid(int CateId) {
        // Returns the program list of the first live group with this category id. That list is the
        // one held by the group, so changes to it affect shared state. It returns null when
        // nothing is loaded or no id matches.
        if (!ListUtil.isEmpty(mLivingPrograms)) {
            for (Programs programItem : mLivingPrograms) {
                if (programItem.getCategoryId() == CateId) {
                    return programItem.getProgram();
                }
            }
        }
        return null;
    }

    /**
     * 通过列表和分类Id,返回节目列表
     */
    public static List<Program> getProListByCateid(List<Programs> programsList, int CateId) {
        // Works like getProgramListByCateid, but over a list the caller chooses. It returns the
        // group's own list, or null.
        if (!ListUtil.isEmpty(programsList)) {
            for (Programs programItem : programsList) {
                if (programItem.getCategoryId() == CateId) {
                    return programItem.getProgram();
                }
            }
        }
        return null;
    }

  /**
   * Picks a window of up to ten programs that starts at the current index, and shifts the window
   * back so it stays full near the end. Sizes 25 with index 3 give 3..13, and index 20 gives an
   * end of 30, which is clamped to 25, so the window is 15..25. With ten or fewer programs the
   * whole list is returned.
   */
  private static List<Program> getRecommedList(List<Program> playing_cata, int progNumIndex) {
        LogsOut.v(TAG, "开始获取关联节目：");
        if (playing_cata != null && !playing_cata.isEmpty()) {
            LogsOut.v(TAG, "获取关联节目："+ playing_cata.size() + ";index="+progNumIndex);
            int nums_currPlay = 10; //当前关联个数10
            int index_begin = 0;
            int index_end = 0;
            if (playing_cata.size() <= nums_currPlay) {
                index_begin = 0;
                index_end = playing_cata.size();
            } else {
                index_end = progNumIndex + nums_currPlay;
                if (index_end > playing_cata.size()) {
                    index_end = playing_cata.size();
                    index_begin = index_end - nums_currPlay;
                    if (index_begin < 0)
                        index_begin = 0;
                } else {
                    index_begin = progNumIndex;
                }
            }
            // subList returns a view backed by the source list, so the result reflects later
            // changes to that list and must not outlive a structural change to it.
            return playing_cata.subList(index_begin, index_end);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 通过电视剧分类id,获取其中的所有节目
     */
    public static List<Program> getSeriesProgramsRecommedByCate(int CateId) {
        // Looks only in mSeriesPrograms while it has data. mProgramsList11 is searched only when
        // mSeriesPrograms is null or empty. With no match, the result is a new empty list, never
        // null.
        if (!ListUtil.isEmpty(mSeriesPrograms)) {
            for (Programs programItem : mSeriesPrograms) {
                LogsOut.v(TAG, "遍历剧集数据："+programItem.toString());
                if (CateId == programItem.getCategoryId()) {
                    return programItem.getProgram();
                }
            }
        } else if (!ListUtil.isEmpty(mProgramsList11)) {

            // This fallback is reached when the series JSON has not been separated but the live
            // JSON carried type 11 series groups.
            for (Programs programItem : mProgramsList11) {
                LogsOut.v(TAG, "遍历剧集推荐数据："+programItem.toString());
                if (CateId == programItem.getCategoryId()) {
                    return programItem.getProgram();
                }
            }
        }


        return new ArrayList<>();
    }


    /**
     * 获得直播搜索列表,通过关键字
     */
    public static List<Program> getLivSearchList2ByLetter(List<Program> programs, String keyworld) {
        // Returns an empty list, not null, when either argument is null. Each program name must be
        // non-null, because its methods are called without a check.
        List<Program> result_programs = new ArrayList<>();
        if (programs == null || keyworld == null)
            return result_programs;

        Program data = null;
        for (int i = 0; i < programs.size(); i++) {
            data = programs.get(i);
            // Spaces are removed from the name but not from the keyword. A name "Canal Uno"
            // becomes "CANALUNO", so "alu" matches while "al u" does not.
            String str = data.getProgramName().replace(" ", "").toUpperCase();
            if (str.contains(keyworld.toUpperCase()))
                result_programs.add(data);
        }

        return result_programs;
    }

    /**
     * The parameter hides the static field of the same name, so only the list passed in is
     * searched. Groups whose program list is null are skipped.
     */
    public static List<Program> getLivSearchListByLetter(List<Programs> mLivingPrograms, String keyworld) {
        List<Program> result_programs = new ArrayList<>();
        if (mLivingPrograms == null || keyworld == null)
            return result_programs;

        Programs data_sub = null;
        Program data = null;
        List<Program> program_sub = null;
        for (int i = 0; i < mLivingPrograms.size(); i++) {
            data_sub = mLivingPrograms.get(i);
            program_sub = data_sub.getProgram();
            if (program_sub != null) {
                for (int j = 0; j < program_sub.size(); j++) {
                    data = program_sub.get(j);
                    String str = data.getProgramName().replace(" ", "").toUpperCase();
                    if (str.contains(keyworld.toUpperCase()))
                        result_programs.add(data);
                }
            }
        }

        return result_programs;
    }

    /**
     * 将时间字符串转换成秒数
     */
    public static String dateToMillis(String time_str) {
        // Expects fourteen digits, a space and a numeric offset such as -0300, which is the format
        // formatDst writes. An offset of -0300 with 15:00 means 18:00 UTC. A string in any other
        // shape makes parse throw DateTimeParseException.
        long epochMilli = ZonedDateTime.parse(time_str, DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z")).withZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli();
        // Despite the method name, the result is whole epoch seconds as text; the division drops
        // any milliseconds.
        String str = String.valueOf(epochMilli / 1000);
        LogsOut.v("SeparateProduct:wqm", "epg-playback:" + str);
        return str;
    }

    /**
     * 按照时区返回时间
     */
    public static String formatDst(Date date, String zone) {
        SimpleDateFormat simpleDateFormat = null;
        // The format matches what dateToMillis parses and what EPG start strings are compared
        // against. Locale.US keeps the digits ASCII, so strings compare correctly as text.
        simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        // TimeZone.getTimeZone quietly returns GMT for an id it does not recognise, so a bad zone
        // string gives a UTC time instead of an error.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(zone));
        return simpleDateFormat.format(date);
    }

    public static EpgProgram getCurrEpgByProgramName(Context context, String programName) {
        EpgProgram epgProgram = null;
        LogsOut.v(TAG, "使用节目名：" + programName +"获取当前epg信息");
        System.currentTimeMillis();
        // The time is in the device's zone, with its offset. Epg_dao receives it as the reference
        // instant for finding the programme on air.
        String currEpgTimeTmz = getCurrEpgTime();
        epgProgram = new EpgProgram();
        // The EpgProgram built just above is thrown away. The result is whatever the DAO returns,
        // which may be null.
        epgProgram = Epg_dao.getInstance(context).seacherEpgByTimeAndName(programName,  currEpgTimeTmz);
        return epgProgram;
    }

    public static EpgProgram getNextEpgByProgramName(Context context, String programName) {
        EpgProgram epgProgram = null;
        long currTime = System.currentTimeMillis();
        // Uses the same device-zone time as getCurrEpgByProgramName, so the DAO looks for the
        // entry after the one airing now.
        String currEpgTimeTmz = getCurrEpgTime();
        LogsOut.v(TAG, "开始通过节目名：" + programName+";时间："+currTime + " 获取下一条epg数据=");
        epgProgram = new EpgProgram();
        epgProgram = Epg_dao.getInstance(context).seacherNextEpgByTimeAndName(programName,  currEpgTimeTmz);
        return epgProgram;
    }

    public static List<EpgProgram> getEpgByIDAndDATE(Context context, String programName, String currDate) {
        long currTime = System.currentTimeMillis();
        LogsOut.v(TAG, "开始通过节目id：" + programName+";日期："+currDate + " 获取epg数据=");
        List<EpgProgram> epgProgram = new ArrayList<EpgProgram>();
        // A null name returns an empty list without touching the database. The log line below
        // calls size, so the DAO result must not be null.
        if (programName != null) {
            epgProgram = Epg_dao.getInstance(context).seacherEpgByDate(programName, currDate);
        }
        LogsOut.v(TAG, "通过节目id：" + programName+";日期："+currDate + " 获取epg数据="+epgProgram.size()+"，耗时："+(System.currentTimeMillis()-currTime));
        return epgProgram;
    }

    public static List<EpgDate> getEpgDateByProgramName(Context context, String programName) {
        long currTime = System.currentTimeMillis();
        LogsOut.v(TAG, "epg开始通过节目id：" + programName+"从数据库查询数据");
        List<EpgDate> epgProgram = new ArrayList<EpgDate>();
        if (programName != null) {
            epgProgram = Epg_dao.getInstance(context).seacherDateByName(programName);
        }
        // Sorting happens after the query, so the order comes from SortList and not from the
        // database.
        SortList.sortEpgDateList(epgProgram);
        LogsOut.v(TAG, "epg通过节目id：" + programName+ " 获取日期数据="+epgProgram.size()+";耗时："+(System.currentTimeMillis()-currTime));
        return epgProgram;
    }

    /***
     * @param pageCurr 从0开始
     */
    public static List<EpgDate> getEpgDateByProgramNamePage(Context context, String programName, int pageCurr, int pageConut) {
        long currTime = System.currentTimeMillis();
        LogsOut.v(TAG, "epg开始通过节目id：" + programName+"从数据库查询数据");
        List<EpgDate> epgProgram = new ArrayList<EpgDate>();
        if (programName != null) {
            epgProgram = Epg_dao.getInstance(context).seacherDateByName(programName);

            if(epgProgram!=null && epgProgram.size()>0 ) {
                // The page index starts at 0. A start beyond the data moves back to the last full
                // page: with 23 dates and 7 per page, page 5 gives a start of 35, which becomes
                // 16.
                int sIndex =  pageCurr * pageConut;
                // A zero or negative pageConut is not handled, so the caller must pass a positive
                // page size.
                if(sIndex >= epgProgram.size())
                    sIndex = epgProgram.size()-pageConut;

                if(sIndex <0)
                    sIndex = 0;

                int eIndex = sIndex+pageConut;//终止位
                // Near the end, the window is pulled back so it stays full. With 23 dates, page 3
                // starts at 21, its end of 28 is clamped to 23, and the start becomes 16, so the
                // result is 16..23.
                if(eIndex > epgProgram.size() ) {
                    eIndex = epgProgram.size();
                    sIndex =  eIndex-pageConut;
                    if(sIndex <0)
                        sIndex = 0;
                }
                // The result is a subList view of the DAO list and is not sorted here, unlike
                // getEpgDateByProgramName.
                epgProgram = epgProgram.subList(sIndex, eIndex);
            }
        }
        LogsOut.v(TAG, "epg通过节目id：" + programName+ " 获取日期数据="+epgProgram.size()+";耗时："+(System.currentTimeMillis()-currTime));
        return epgProgram;
    }


    public static List<Program> getVodFavProgramByDao(Context context) {
        LogsOut.v(TAG, "获得电影喜好节目");
        List<Program> mDataFavList = new ArrayList<>();

        // Reads the favourite movie rows from the database, where "true" selects the favourite
        // flag. The result follows the database order.
        List<Program> programList_db = DB_DAO.getInstance(context).getAllFavDB("true", SeparateProduct.VOD);
        if (!ListUtil.isEmpty(programList_db)) {
            if (!ListUtil.isEmpty(mVodPrograms)) {
                // The labelled continue stops at the first in-memory program with the same
                // first-channel code, ignoring case. That program gets the row's favourite flag
                // and record date and is added, and database rows with no match are dropped.
                outer:
                for (Program program_d : programList_db) {
                    //1.遍历已有的programsList;
                    for (Programs programs : mVodPrograms) {
                        //2.遍历programsList每个分组的数据列表
                        //3.遍历每个分组的数据列表，找到含有指定mediacode数据
                        for (Program program : programs.getProgram()) {
                            // The first channel of both programs must exist. An in-memory program
                            // or a row without channels would make get(0) throw here.
                            if (StringUtils.equalsIgnoreCase(program.getChannels().get(0).getOnlineMediacode(), program_d.getChannels().get(0).getOnlineMediacode())) {
                                program.setIsFav(program_d.getIsFav());
                                program.setRecordDate(program_d.getRecordDate());
                                mDataFavList.add(program);
                                continue outer;
                            }
                        }
                    }
                }

            } else {
                // With no movie groups loaded, the raw database rows are returned, so callers
                // still get entries but not the shared objects.
                mDataFavList = programList_db;
            }
        }
        return mDataFavList;
    }


    public static List<Program> getVodRecordProgramByDao(Context context) {
        LogsOut.v(TAG, "获得电影历史记录");
        List<Program> mDataHisList = new ArrayList<>();

        // Uses the same match-and-merge as getVodFavProgramByDao, over the history rows. The
        // copied favourite flag lets a history entry show whether it is also a favourite.
        List<Program> programList_db = DB_DAO.getInstance(context).getAllHistoryDB(SeparateProduct.VOD);
        if (!ListUtil.isEmpty(programList_db)) {
            if (!ListUtil.isEmpty(mVodPrograms)) {
                outer:
                for (Program program_d : programList_db) {
                    //1.遍历已有的programsList;
                    for (Programs programs : mVodPrograms) {
                        //2.遍历programsList每个分组的数据列表
                        //3.遍历每个分组的数据列表，找到含有指定mediacode数据
                        for (Program program : programs.getProgram()) {
                            if (StringUtils.equalsIgnoreCase(program.getChannels().get(0).getOnlineMediacode(), program_d.getChannels().get(0).getOnlineMediacode())) {
                                program.setIsFav(program_d.getIsFav());
                                program.setRecordDate(program_d.getRecordDate());
                                mDataHisList.add(program);
                                continue outer;
                            }
                        }
                    }
                }
            } else {
                mDataHisList = programList_db;
            }
        }
        return mDataHisList;
    }


    public static List<Program> getLivFavProgramByDao(Context context) {
        LogsOut.v(TAG, "获得直播喜好");
        List<Program> mDataFavList = new ArrayList<>();

        // getmLivingPrograms may drop skipped or hidden channels, so a favourite that is skipped
        // or hidden does not appear here. Unlike the movie method, there is no fallback to raw
        // rows.
        List<Program> programList_db = DB_DAO.getInstance(context).getAllFavDB("true", SeparateProduct.LIVE);
        List<Programs> programsList = getmLivingPrograms();
        // Both lists must be non-empty; otherwise an empty list is returned.
        if (!ListUtil.isEmpty(programList_db) && !ListUtil.isEmpty(programsList)) {
            outer:
            for (Program program_d : programList_db) {
                //1.遍历已有的programsList;
                for (Programs programs : programsList) {
                    //2.遍历programsList每个分组的数据列表
                    //3.遍历每个分组的数据列表，找到含有指定mediacode数据
                    for (Program program : programs.getProgram()) {
                        if (StringUtils.equalsIgnoreCase(program.getChannels().get(0).getOnlineMediacode(), program_d.getChannels().get(0).getOnlineMediacode())) {
                            program.setIsFav(program_d.getIsFav());
                            program.setRecordDate(program_d.getRecordDate());
                            mDataFavList.add(program);
                            continue outer;
                        }
                    }
                }
            }
        }
        return mDataFavList;
    }

    public static List<Program> getSeriesFavProgramByDao(Context context) {
        LogsOut.v(TAG, "获得剧集喜好节目");
        List<Program> mDataFavList = new ArrayList<>();

        // Series rows are matched on getMediacode, which holds the series category id, and not on
        // a channel code.
        List<Program> programList_db = DB_DAO.getInstance(context).getAllFavDB("true", SeparateProduct.SERIES);
        if (!ListUtil.isEmpty(programList_db)) {
            if (!ListUtil.isEmpty(seriesProgramList)) {
                for (Program program_d : programList_db) {
                    //1.遍历已有的剧集列表，找到含有指定mediacode数据
                    for (Program program : seriesProgramList) {
                        // The inner break stops at the first header per row. Rows with no header
                        // are dropped, and rows for the same series add the same header again.
                        if (StringUtils.equalsIgnoreCase(program.getMediacode(), program_d.getMediacode())) {
                            program.setIsFav(program_d.getIsFav());
                            program.setRecordDate(program_d.getRecordDate());
                            // Replaces the shared header's channels with one Channels that holds
                            // only the row's online mediacode, so later playback from the header
                            // uses that episode code.
                            Channels channels = new Channels();
                            channels.setOnlineMediacode(program_d.getChannels().get(0).getOnlineMediacode());
                            List<Channels> channelsList = new ArrayList<>();
                            channelsList.add(channels);
                            program.setChannels(channelsList);
                            mDataFavList.add(program);
                            break;
                        }
                    }
                }
            } else {
                mDataFavList = programList_db;
            }
        }
        return mDataFavList;
    }


    public static List<Program> getSeriesRecordProgramByDao(Context context) {
        LogsOut.v(TAG, "获得剧集历史记录");
        List<Program> mDataHisList = new ArrayList<>();

        // Uses the same logic as getSeriesFavProgramByDao, over the history rows. It also rewrites
        // each matched header's channels.
        List<Program> programList_db = DB_DAO.getInstance(context).getAllHistoryDB(SeparateProduct.SERIES);
        if (!com.zaltatro.efile.utils.ListUtil.isEmpty(programList_db)) {
            if (!com.zaltatro.efile.utils.ListUtil.isEmpty(seriesProgramList)) {

                for (Program program_d : programList_db) {
                    //1.遍历已有的剧集列表，找到含有指定mediacode数据
                    for (Program program : seriesProgramList) {
                        if (StringUtils.equalsIgnoreCase(program.getMediacode(), program_d.getMediacode())) {
                            program.setIsFav(program_d.getIsFav());
                            program.setRecordDate(program_d.getRecordDate());
                            Channels channels = new Channels();
                            channels.setOnlineMediacode(program_d.getChannels().get(0).getOnlineMediacode());
                            List<Channels> channelsList = new ArrayList<>();
                            channelsList.add(channels);
                            program.setChannels(channelsList);
                            mDataHisList.add(program);
                            break;
                        }
                    }
                }
            } else {
                mDataHisList = programList_db;
            }
        }
        return mDataHisList;
    }

    public static List<Program> getLivRecordProgramByDao(Context context) {
        LogsOut.v(TAG, "获得直播历史记录");
        List<Program> mDataHisList = new ArrayList<>();

        // Reads through the possibly filtered live view, like getLivFavProgramByDao. Unlike that
        // method, it falls back to the raw rows when nothing is loaded.
        List<Program> programList_db = DB_DAO.getInstance(context).getAllHistoryDB(SeparateProduct.LIVE);
        List<Programs> programsList = getmLivingPrograms();
        if (!ListUtil.isEmpty(programList_db)) {
            if (!ListUtil.isEmpty(programsList)) {
                outer:
                for (Program program_d : programList_db) {
                    //1.遍历已有的programsList;
                    for (Programs programs : programsList) {
                        //2.遍历programsList每个分组的数据列表
                        //3.遍历每个分组的数据列表，找到含有指定mediacode数据
                        for (Program program : programs.getProgram()) {
                            if (StringUtils.equalsIgnoreCase(program.getChannels().get(0).getOnlineMediacode(), program_d.getChannels().get(0).getOnlineMediacode())) {
                                program.setIsFav(program_d.getIsFav());
                                program.setRecordDate(program_d.getRecordDate());
                                mDataHisList.add(program);
                                continue outer;
                            }
                        }
                    }
                }
            } else {
                mDataHisList = programList_db;
            }
        }
        return mDataHisList;
    }

    /**
     * 获得直播最后播放记录，没有记录时返回第一个分类的第一个节目
     */
    public static Program getLivLastProgram(Context context) {
        LogsOut.v(TAG, "获得直播最后播放记录");
        // Looks up the newest live play record for the active code. A blank or missing online
        // mediacode goes straight to the fallback below.
        DB_Data lastRecord = DB_DAO.getInstance(context).seacherLastPlayRecordDBLimit(Settings.getInstance(context).getActiveCode(), context, -1, SeparateProduct.LIVE);
        Program lastProgram = null;
        if (lastRecord != null && !StringUtils.isTrimEmpty(lastRecord.getOnlineMediacode())) {
            lastProgram = getLivProgramByOlm(lastRecord.getOnlineMediacode());
        }
        if (lastProgram == null) {
            LogsOut.v(TAG, "未获取到直播播放记录");
            // The fallback is the first program of the first visible live category. The result is
            // null when live data is not loaded or that category has no programs.
            if (!ListUtil.isEmpty(mLiveCategorySubThree)) {
                List<Program> programList = getProgramListByCateid(mLiveCategorySubThree.get(0).getCategoryId());
                if (!ListUtil.isEmpty(programList)) {
                    lastProgram = programList.get(0);
                }
            }
        }
        return lastProgram;
    }

    public static Program getLivProgramByName(String programName) {
        if (!ListUtil.isEmpty(mLivingPrograms)) {
            for (Programs programs : mLivingPrograms) {
                List<Program> programList = programs.getProgram();
                if (!ListUtil.isEmpty(programList)) {
                    for (Program program : programList) {
                        if (StringUtils.equalsIgnoreCase(programName, program.getProgramName())) {
                            return program;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static Program getLivProgramByOlm(String mediacode) {
        if (!ListUtil.isEmpty(mLivingPrograms)) {
            for (Programs programs : mLivingPrograms) {
                List<Program> programList = programs.getProgram();
                if (!ListUtil.isEmpty(programList)) {
                    for (Program program : programList) {
                        List<Channels> channels = program.getChannels();
                        // Only the first channel of each program is checked, ignoring case. A null
                        // mediacode matches only a channel whose code is also null, following
                        // StringUtils.equalsIgnoreCase.
                        if (!ListUtil.isEmpty(channels) && StringUtils.equalsIgnoreCase(mediacode, channels.get(0).getOnlineMediacode())) {
                            return program;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static List<Program> getLivingProgramList() {
        List<Program> programList = new ArrayList<>();
        if (!ListUtil.isEmpty(mLivingPrograms)) {
            for (Programs programs : mLivingPrograms) {
                if (programs != null && !ListUtil.isEmpty(programs.getProgram())) {
                    programList.addAll(programs.getProgram());
                }
            }
        }
        return programList;
    }

    /**
     * 通过mediacode或节目名获得直播分类序号和节目序号
     */
    public static Map<String, Integer> getIndexByName(String programName, String mediacode) {
        // Both arguments must be non-null, because isEmpty is called on them directly. Each of a
        // program's channels is checked, not just the first.
        Map<String, Integer> result = new HashMap<>();
        int cateIndex = -1;
        int numIndex = -1;
        // The pass by channel code runs first, and the pass by name runs only if it finds nothing.
        if (!mediacode.isEmpty() && mLivingPrograms != null) {
            for (int i = 0; i < mLivingPrograms.size(); i++) {
                Programs programs = mLivingPrograms.get(i);
                for (int j = 0; j < programs.getProgram().size(); j++) {
                    for (Channels channels : programs.getProgram().get(j).getChannels()) {
                        if (mediacode.equalsIgnoreCase(channels.getOnlineMediacode())) {
                            cateIndex = i;
                            numIndex = j;
                            // This break leaves only the channel loop, so scanning goes on and the
                            // last match wins. A code present in categories 0 and 3 gives
                            // cateIndex 3.
                            break;
                        }
                    }
                }
            }
        }
        // The name pass also keeps scanning after a match, so a name that appears twice resolves
        // to its last position.
        if (cateIndex == -1 && numIndex == -1 && !programName.isEmpty() && mLivingPrograms != null) {
            for (int i = 0; i < mLivingPrograms.size(); i++) {
                Programs programs = mLivingPrograms.get(i);
                for (int j = 0; j < programs.getProgram().size(); j++) {
                    if (programName.equalsIgnoreCase(programs.getProgram().get(j).getProgramName())) {
                        cateIndex = i;
                        numIndex = j;
                        break;
                    }
                }
            }
        }
        LogsOut.v(TAG, "通过mediacode：" + mediacode + "；节目名：" + programName + "；找到分类序号:" + cateIndex + ";节目序号：" + numIndex);
        // Not found becomes 0, so callers cannot tell a miss from the first program of the first
        // category. The keys are plain strings that callers must spell the same way.
        result.put("playing_category_position", cateIndex == -1 ? 0 : cateIndex);
        result.put("playing_num_position", numIndex == -1 ? 0 : numIndex);
        return result;
    }


    public static List<Program> getDetailRecommedList(Program program) {
        List<Program> recommEd_program = new ArrayList<>();
        if (program != null) {
            LogsOut.v(TAG, "通过节目数据获取其关联节目：" + program.toString() + ";");

            int programIndex = 0;
            // Series episodes find their header, because the header's mediacode equals the
            // episode's cateId. If no header matches, programIndex stays 0 and the first ten
            // headers are returned.
            if (isSeriesType(program.getType())) { //剧集
                List<Program> programList = null;
                if (!ListUtil.isEmpty(seriesProgramList)) {
                    int index = 0;
                    for (index = 0; index < seriesProgramList.size(); index++) {
                        Program program1 = seriesProgramList.get(index);
                        // The argument is expected to be an episode or a header whose cateId holds
                        // the series category id as a number.
                        if (StringUtils.equalsIgnoreCase(program1.getMediacode(), String.valueOf(program.getCateId()))) {
                            programIndex = index;
                            break;
                        }
                    }
                    programList = seriesProgramList;
                } else if (!ListUtil.isEmpty(mProgramList11)) {
                    int index = 0;
                    for (index = 0; index < mProgramList11.size(); index++) {
                        Program program1 = mProgramList11.get(index);
                        if (StringUtils.equalsIgnoreCase(program1.getMediacode(), String.valueOf(program.getCateId()))) {
                            programIndex = index;
                            break;
                        }
                    }
                    programList = mProgramList11;
                } else
                    return recommEd_program;

                recommEd_program = getRecommedList(programList, programIndex);
            } else if (isVodType(program.getType())) { //点播
                List<Program> programList = null;
                // Movies are located by first-channel code inside their own group, and the window
                // is taken from that group, not from the flat list.
                if (!ListUtil.isEmpty(mVodPrograms)) {
                    Programs programs = null;
                    for (int i = 0; i < mVodPrograms.size(); i++) {
                        programs = mVodPrograms.get(i);
                        programList = programs.getProgram();
                        // programList is assigned before this check. If no group holds the
                        // program, the loop ends with programList pointing at the last group, so
                        // the first ten of that group are returned at the bottom.
                        if (ListUtil.isEmpty(programList))
                            continue;

                        for (int j = 0; j < programList.size(); j++) {
                            if (StringUtils.equalsIgnoreCase(programList.get(j).getChannels().get(0).getOnlineMediacode(), program.getChannels().get(0).getOnlineMediacode())) {
                                return getRecommedList(programList, j);
                            }
                        }
                    }
                } else if (!ListUtil.isEmpty(mProgramList7)) {
                    // The fallback list is searched by program name, ignoring case, instead of by
                    // channel code.
                    int index = 0;
                    for (index = 0; index < mProgramList7.size(); index++) {
                        Program programs = mProgramList7.get(index);
                        if (StringUtils.equalsIgnoreCase(programs.getProgramName(), program.getProgramName())) {
                            programIndex = index;
                            break;
                        }
                    }
                    programList = mProgramList7;
                } else
                    return recommEd_program;


                // Types that are neither series nor VOD, such as LIVE, skip both branches and get
                // an empty list.
                recommEd_program = getRecommedList(programList, programIndex);
            }
        }
        return recommEd_program;
    }

    public static List<Program> getAllLivAdult() {
        List<Program> presu = new ArrayList<>();
        // Flattens the adult live groups in group order. The list is new, but the Program objects
        // are the shared ones.
        if (mProgramList8 != null) {
            for (Programs programs : mProgramList8) {
                for (Program program1 : programs.getProgram()) {
                    presu.add(program1);
                }
            }
        }
        return presu;
    }

    /**
     * 清除所有数据
     */
    public static void clearAllDate() {
        // Each list is cleared before it is nulled. Callers holding a reference from a getter
        // therefore see it empty too, and getters that return the field directly then give null.
        LogsOut.v(TAG, "清除所有数据");
        if (mLiveCategorySubThree != null) {
            // Fields that started with new ArrayList are null after this call, until a separate
            // method rebuilds them.
            mLiveCategorySubThree.clear();
            mLiveCategorySubThree = null;
        }

        if (mLiveCategorySubThreeHideAdults != null) {
            mLiveCategorySubThreeHideAdults.clear();
            mLiveCategorySubThreeHideAdults = null;
        }

        if (mProgramList3 != null) {
            mProgramList3.clear();
            mProgramList3 = null;
        }

        if (mProgramList8 != null) {
            mProgramList8.clear();
            mProgramList8 = null;
        }

        if (mLivingPrograms != null) {
            mLivingPrograms.clear();
            mLivingPrograms = null;
        }

        if (mVodCategorySubThreeMovie != null) {
            mVodCategorySubThreeMovie.clear();
            mVodCategorySubThreeMovie = null;
        }
        if (mVodCategorySubThreeMovieHideAdults != null) {
            mVodCategorySubThreeMovieHideAdults.clear();
            mVodCategorySubThreeMovieHideAdults = null;
        }

        if (mVodPrograms != null) {
            mVodPrograms.clear();
            mVodPrograms = null;
        }

        if (mProgramList7 != null) {
            mProgramList7.clear();
            mProgramList7 = null;
        }

        if (mProgramList9 != null) {
            mProgramList9.clear();
            mProgramList9 = null;
        }

        if (vodProgramList != null) {
            vodProgramList.clear();
            vodProgramList = null;
        }

        if (mSeriesListMap != null) {
            mSeriesListMap.clear();
            mSeriesListMap = null;
        }
        if (mVodCategorySubTwoSeriesFav != null) {
            mVodCategorySubTwoSeriesFav.clear();
            mVodCategorySubTwoSeriesFav = null;
        }

        if (mVodCategorySubThreeSeries != null) {
            mVodCategorySubThreeSeries.clear();
            mVodCategorySubThreeSeries = null;
        }

        if (mVodCategorySubTwoSeries != null) {
            mVodCategorySubTwoSeries.clear();
            mVodCategorySubTwoSeries = null;
        }

        if (mSeriesPrograms != null) {
            mSeriesPrograms.clear();
            mSeriesPrograms = null;
        }

        if (mProgramList11 != null) {
            mProgramList11.clear();
            mProgramList11 = null;
        }

        if (mProgramsList11 != null) {
            mProgramsList11.clear();
            mProgramsList11 = null;
        }

        if (seriesProgramList != null) {
            seriesProgramList.clear();
            seriesProgramList = null;
        }

        if (noticeList != null) {
            noticeList.clear();
            noticeList = null;
        }

        if (mEpgChannelNames != null) {
            mEpgChannelNames.clear();
            mEpgChannelNames = null;
        }

        if (mEpgPrograms != null) {
            mEpgPrograms.clear();
            mEpgPrograms = null;
        }

        if (mEpgSubscribeList != null) {
            mEpgSubscribeList.clear();
            mEpgSubscribeList = null;
        }
        // The cached server addresses are reset, so the next getAAAURLs call rebuilds them from
        // preferences or the built-in arrays.
        Contant.httpPostAAAUrl = null;
        Contant.httpPostEpgUrl = null;
        Contant.httpPostEpgScr = null;
        Contant.httpPostEpgToken = null;
        Contant.setHttpPostUrlTrue(null);
    }


    public static void initStaticValue(Context context) {
        LogsOut.v(TAG, "初始化服务器：::");
        // Stores whatever getAAAURLs finds, which may be null when app_url is outside 0 to 3 and
        // nothing is cached or stored.
        Contant.setHttpPostUrlTrue(getAAAURLs(context));
    }

    public static String getCurrEpgDate() {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Formats today's date as yyyyMMdd in the device's zone. getIndexEpgDate looks for this
        // value inside EPG dates.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(ZoneId.systemDefault().toString()));
        return simpleDateFormat.format(new Date());
    }

    public static String getCurrEpgDtsTime() {
        // Gives the current time at a fixed GMT-3 offset in the EPG format. isPlayBackByTime and
        // getIndexEpgTime compare start strings with it as text.
        return formatDst(new Date(), "GMT-3");
    }

    /****
     * 按照参数时区返回日期
     * @param epg_zone
     */
    public static String getCurrEpgDTSDate(String epg_zone) {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // The zone id goes straight to TimeZone.getTimeZone, so an unknown id gives the date in
        // GMT.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(epg_zone));
        String date =  simpleDateFormat.format(new Date());
        LogsOut.v(TAG, "获得指定时区："+epg_zone+"；日期："+date);
        return date;
    }

    public static String getCurrEpgTime() {
        // Gives the current time in the device's zone. Unlike getCurrEpgDtsTime, it is not fixed
        // to GMT-3.
        return formatDst(new Date(), ZoneId.systemDefault().toString());
    }


    public static List<Program> seacherVodProgram(int pos) {
        List<Program> seacherData = new ArrayList<>();
        // pos indexes the sorted movie categories. An index at or past the end gives an empty
        // list, and a negative pos is not handled.
        if (mVodCategorySubThreeMovie != null && mVodCategorySubThreeMovie.size() > 0) {
            if (pos < mVodCategorySubThreeMovie.size()) {
                int cateId = mVodCategorySubThreeMovie.get(pos).getCategoryId();
                if (mVodPrograms != null) {
                    for (Programs mVodProgram : mVodPrograms) {
                        if (cateId == mVodProgram.getCategoryId()) {
                            seacherData = mVodProgram.getProgram();//通过更新UI 动作分类切换播放电影列表
                            break;
                        }
                    }
                }
                // The sort runs on the group's own list, so the shared order changes for every
                // holder. With no match, the new empty list is sorted.
                SortList sort = new SortList();
                sort.sortProgramList(seacherData);
            }
        }
        return seacherData;
    }

    public static List<Program> seacherVodOrSeriesProgram(Categorys pos_category) {
        List<Program> seacherVodData = new ArrayList<>();
        if (pos_category == null)
            return seacherVodData;

        LogsOut.v(TAG, "通过分类获取节目,分类："+pos_category.toString());

       // A type of 7 takes the series branch, which compares against the headers' cateId, so
       // cateId should be a parent category id there. An id of -1 returns every header.
       int cateId = pos_category.getCategoryId();
        //剧集
        if (pos_category.getType()==7) {
            if (!ListUtil.isEmpty(seriesProgramList)) {
                if (cateId != -1) {
                    for (Program program : seriesProgramList) {
                       if(program.getCateId()==cateId)
                           seacherVodData.add(program);
                    }
                } else
                    seacherVodData = seriesProgramList;
            }
        }else{
            // For movies, -1 returns the flat name-sorted list, and any other id returns the first
            // group with that id.
            if (!ListUtil.isEmpty(mVodPrograms)) {
                if (cateId != -1) {
                    for (Programs mVodProgram : mVodPrograms) {
                        if (cateId == mVodProgram.getCategoryId()) {
                            seacherVodData = mVodProgram.getProgram();//通过更新UI 动作分类切换播放电影列表
                            break;
                        }
                    }
                } else
                    seacherVodData = vodProgramList;
            }
        }

         // This sort is in place and applies to shared lists when a group or a whole list was
         // returned. The -1 case therefore reorders seriesProgramList or vodProgramList for
         // everyone.
         new SortList().sortProgramList(seacherVodData);
        LogsOut.v(TAG, "通过分类信息获取节目数："+(seacherVodData==null?"0":seacherVodData.size()));
        return seacherVodData;
    }

    public static List<Categorys> seacherSeriesProgram(int pos) {
        List<Categorys> seacherData = new ArrayList<>();
        if (mVodCategorySubTwoSeries != null && mSeriesListMap != null) {
            // An out-of-range position gives an empty list. Before any series data is loaded, the
            // result is also empty because the first check fails.
            if (mVodCategorySubTwoSeries.size() <= pos)
                return seacherData;
            int cateId = mVodCategorySubTwoSeries.get(pos).getCategoryId();
            // The list returned is the map's own list. The sort below reorders it in place for
            // later calls too.
            seacherData = mSeriesListMap.get(cateId);
            SortList sort = new SortList();
            sort.sortCategorySubThreeList(seacherData);
        }
        return seacherData;
    }

    public static String[] getAAAURLs(Context context) {
        LogsOut.v("SeparateProduct:wqm", "AAA地址获取getAAAURLs");
        String[] strs = null;

        // Addresses are resolved in a fixed order: the in-memory cache, then the "aaa_url"
        // preference, then the built-in encoded arrays. The first source that yields a non-empty
        // value wins.
        if (Contant.httpPostAAAUrl != null && Contant.httpPostAAAUrl.length > 0) {
            strs = Contant.httpPostAAAUrl;
        } else if (context != null) {
            // Opens the same preference file that separateLivingProduct and isNeedDowningEpg use.
            SharedPreferences sharedPreferences = context.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                String str = sharedPreferences.getString("aaa_url", null);
                LogsOut.v("SeparateProduct:wqm", "AAA地址获取1：" + str);
                if (str != null && !"".equalsIgnoreCase(str.trim())) {
                    // The stored value is Base58 text. new String on the decoded bytes uses the
                    // platform's default charset.
                    String str_trim = new String(Base58.decode(str));
                    LogsOut.v("SeparateProduct:wqm", "AAA地址获取2：" + str_trim);
                    // Entries are split on ';' and cached in Contant, so later calls skip the
                    // preference read until clearAllDate resets the cache.
                    strs = str_trim.split(";");
                    Contant.httpPostAAAUrl = strs;
                }
            }

        }
        // An app_url resource that is missing or not numeric leaves the index at 1. An index
        // outside 0 to 3 leaves strs null, and null is returned.
        if (strs == null) {
            int Index = 1;
            if (context != null) {
                try {
                    // The "" prefix turns the CharSequence from getText into a String for
                    // parseInt. Whitespace in the resource would make parsing fail, and the
                    // default would then be used.
                    Index = Integer.parseInt("" + context.getResources().getText(R.string.app_url));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Base64Util base64Util = new Base64Util();
            // The decoded key string is passed as both key arguments of every decrypt call below.
            String shal_key = base64Util.decryptStr(AES_KEY);//秘钥
            switch (Index) {
                case 0:
                    if (Contant.httpPostUrl0 != null) {
                        strs = new String[Contant.httpPostUrl0.length];
                        for (int i = 0; i < Contant.httpPostUrl0.length; i++) {
                            // Indexes 0 and 1 undo Base64Util first and then AES. Indexes 2 and 3,
                            // below, apply the two steps in the opposite order, so each array must
                            // be encoded to match its slot.
                            String decryptStr = base64Util.decryptStr(Contant.httpPostUrl0[i]);//加密的
                            strs[i] = AesEncryptionUtil.decrypt(decryptStr, shal_key, shal_key);
                        }
                    }
                    break;
                case 1:
                    if (Contant.httpPostUrl1 != null) {
                        strs = new String[Contant.httpPostUrl1.length];
                        for (int i = 0; i < Contant.httpPostUrl1.length; i++) {
                            String decryptStr = base64Util.decryptStr(Contant.httpPostUrl1[i]);//加密的
                            strs[i] = AesEncryptionUtil.decrypt(decryptStr, shal_key, shal_key);
                        }
                    }
                    break;
                case 2:
                    if (Contant.httpPostUrl2 != null) {
                        strs = new String[Contant.httpPostUrl2.length];
                        for (int i = 0; i < Contant.httpPostUrl2.length; i++) {
                            // This is the reverse order: AES first, then Base64Util.
                            String decryptStr = AesEncryptionUtil.decrypt(Contant.httpPostUrl2[i], shal_key, shal_key);
                            strs[i] = base64Util.decryptStr(decryptStr);//加密的
                        }
                    }
                    break;
                case 3:
                    if (Contant.httpPostUrl3 != null) {
                        strs = new String[Contant.httpPostUrl3.length];
                        for (int i = 0; i < Contant.httpPostUrl3.length; i++) {
                            String decryptStr = AesEncryptionUtil.decrypt(Contant.httpPostUrl3[i], shal_key, shal_key);
                            strs[i] = base64Util.decryptStr(decryptStr);//加密的
                        }
                    }
                    break;
            }

            LogsOut.v("SeparateProduct:wqm", "AAA地址服务器分支" + Index);
            LogsOut.v("SeparateProduct:wqm", "AAA地址服务器分支strs" + strs);
        }

        if (strs != null) {
            for (String str : strs)
                LogsOut.v("SeparateProduct:wqm", "AAA地址获取getAAAURLs，leng=" + strs.length + ";str=" + str);
        }
        return strs;
    }

    public static String[] getLocalUrl(Context context) {
        // Decodes the built-in arrays the same way getAAAURLs does, but it never reads or writes
        // the cache or the preference.
        int Index = 1;
        if (context != null) {
            try {
                Index = Integer.parseInt("" + context.getResources().getText(R.string.app_url));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String[] localUrls = null;
        Base64Util base64Util = new Base64Util();
        String shal_key = base64Util.decryptStr(AES_KEY);//秘钥
        // There is no case 3 here, so app_url 3 gives null from this method even though getAAAURLs
        // handles it.
        switch (Index) {
            case 0:
                if (Contant.httpPostUrl0 != null) {
                    localUrls = new String[Contant.httpPostUrl0.length];
                    for (int i = 0; i < Contant.httpPostUrl0.length; i++) {
                        String decryptStr = base64Util.decryptStr(Contant.httpPostUrl0[i]);//加密的
                        localUrls[i] = AesEncryptionUtil.decrypt(decryptStr, shal_key, shal_key);
                    }
                }
                break;
            case 1:
                if (Contant.httpPostUrl1 != null) {
                    localUrls = new String[Contant.httpPostUrl1.length];
                    for (int i = 0; i < Contant.httpPostUrl1.length; i++) {
                        String decryptStr = base64Util.decryptStr(Contant.httpPostUrl1[i]);//加密的
                        localUrls[i] = AesEncryptionUtil.decrypt(decryptStr, shal_key, shal_key);
                    }
                }
                break;
            case 2:
                if (Contant.httpPostUrl2 != null) {
                    localUrls = new String[Contant.httpPostUrl2.length];
                    for (int i = 0; i < Contant.httpPostUrl2.length; i++) {
                        String decryptStr = AesEncryptionUtil.decrypt(Contant.httpPostUrl2[i], shal_key, shal_key);
                        localUrls[i] = base64Util.decryptStr(decryptStr);//加密的
                    }
                }
                break;
        }

        LogsOut.v("SeparateProduct:wqm", "getLocalUrl AAA地址服务器分支" + Index);
        LogsOut.v("SeparateProduct:wqm", " getLocalUrl AAA地址服务器分支strs" + localUrls);
        return localUrls;
    }

    /**
     * Epg登陆接口地址
     */
    public static String getEpgLoginUrl(Context context) {
        // The null-context path and every unmatched index keep the default. The string is returned
        // still encoded.
        String epgUrl = EPG_USER_LOGIN;
        if (context != null) {
            int Index = 1;
            try {
                Index = Integer.parseInt("" + context.getResources().getText(R.string.app_url));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only indexes 0, 1 and 2 are listed, so index 3 falls through to EPG_USER_LOGIN.
            switch (Index) {
                case 0:
                    epgUrl = "NmUxNjFBMTEzRjMzMjYxNjM5NDY0MDEyM0QxMzMxM0QyQjM0MTBEOUMyRTNGNkQ3RTZCNEI3RjFFQUU1RTJFRkU4RTRBMEYzQTJERUQ1RENDRkZEQTNGNEZGRUREOEY3QzhDOEVGQzREN0UwRjFGNERGOUZEMEY4RkZGOUMxQzZFNQ==";
                    break;
                case 1:
                    epgUrl = EPG_USER_LOGIN;
                    break;
                case 2:
                    epgUrl = "ZjRCMUI0OUNCNUIwQThBOTgzOTFEMkNFOTk3QTRFNzE0NjRDNTc2QzZBNDEzOTY1NTk1RTNEN0Y2RTVGNDA3OTM4NjY2MDU5NTYyRTUzNTY3ODdEN0U0RDY3NjI3ODRCNDY3NzcwNEM3NzVFMUY1MDZDMUM3RjQwNTc2OTcwNjc0Mg==";
                    break;
            }
        }
        LogsOut.v("SeparateProduct:wqm", "epg登陆地址获取strs=" + epgUrl);

        return epgUrl;
    }

    /**
     * Epg回看播放URL接口
     */
    public static String getPlaybackUrl(Context context) {
        // Defaults to PLAYBACK_USER_URL and returns the string still encoded.
        String playbackUrl = PLAYBACK_USER_URL;
        if (context != null) {
            int Index = 1;
            try {
                Index = Integer.parseInt("" + context.getResources().getText(R.string.app_url));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // There is no case 0, so only index 2 changes the result.
            switch (Index) {
                case 1:
                    playbackUrl = PLAYBACK_USER_URL;
                    break;
                case 2:
                    playbackUrl = "YTBDOEQ1RDZEM0Q3OUY4OTg4Q0NDOENFRERERTgzREREQkQyREREM0M2REFENkRFRDJDQTk3RDlENEQxOTJEQUM5QjJFRUU3QjBFQkFDQThBM0FEQjFFN0VFQkZFMEVCQkNGRUJDRTFBNkVDRUFBMkI4QjNCQ0I0RTZGOUFF";
                    break;
            }
        }
        LogsOut.v("SeparateProduct:wqm", "epg回看播放地址获取strs=" + playbackUrl);
        return playbackUrl;
    }


    public static boolean isVodAdultByMediacode(String mediacode) {
        // A code counts as adult only if it appears among the channels of a group whose category
        // is type 9. Every channel of every such program is checked, with case counted.
        if (mVodCategorySubThreeMovieHideAdults != null) {
            for (Categorys categorys : mVodCategorySubThreeMovieHideAdults) {
                int Id = categorys.getCategoryId();
                if (mVodPrograms != null) {
                    for (Programs programs : mVodPrograms) {
                        if (programs.getCategoryId() == Id) {
                            if (programs.getProgram() != null) {
                                for (Program program : programs.getProgram()) {
                                    if (program.getChannels() != null) {
                                        for (Channels channels : program.getChannels()) {
                                            // A null mediacode never matches, so null always gives
                                            // false.
                                            if (mediacode != null && mediacode.equals(channels.getOnlineMediacode())) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public static boolean isLivAdult(String mediacode) {
        if (mProgramList8 != null) {
            for (Programs programs : mProgramList8) {
                for (Program program : programs.getProgram()) {
                    // Compares the argument with program names, ignoring case, not with channel
                    // codes, so callers must pass a name.
                    if (StringUtils.equalsIgnoreCase(program.getProgramName(), mediacode)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取测试链接
     */
    public static List<Program> getLivTestList() {
        LogsOut.v(TAG, "获取测试链接");

        // Always returns a new empty list.
        List<Program> programList = new ArrayList<Program>();
        LogsOut.v(TAG, "获取测试链接,长度：" + programList.size());
        return programList;
    }


    public static List<EpgSubscribeBean> getEpgSubscribeList() {
        // When the field is empty, a new list is returned, so anything added to it is not stored.
        // Otherwise the caller gets the shared list.
        if (ListUtil.isEmpty(mEpgSubscribeList))
            return new ArrayList<>();
        return mEpgSubscribeList;
    }

    public static void setEpgSubscribeList(List<EpgSubscribeBean> epgSubscribeList) {
        mEpgSubscribeList = epgSubscribeList;
    }

    public static List<EpgChannelName> getmEpgChannelNameList() {
        if (ListUtil.isEmpty(mEpgChannelNames))
            return new ArrayList<>();
        return mEpgChannelNames;
    }

    /**
     * This is the only synchronized accessor. setmEpgPrograms does not take the lock, so it does
     * not order writes against reads.
     */
    public static synchronized List<EpgProgram> getmEpgPrograms() {
        if (ListUtil.isEmpty(mEpgPrograms))
            return new ArrayList<>();
        return mEpgPrograms;
    }

    public static void setmEpgPrograms(List<EpgProgram> epgPrograms) {
        mEpgPrograms = epgPrograms;
    }

    public static boolean getIsReadyEpg() {
        // Returns true whatever isReadyEpg holds.
        return true;
    }


    public static boolean isNeedDowningEpg(Context context) {
        boolean downing = false;
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
            String keepEpg = sharedPreferences.getString("version_currepg", null);
            // An empty stored version always means a download is needed. Otherwise the versions
            // are compared ignoring case, so a null httpEpgVersion with a stored value such as
            // "v2" also returns true. A null context returns false.
            downing = StringUtils.isTrimEmpty(keepEpg) ? true : !StringUtils.equalsIgnoreCase(httpEpgVersion, keepEpg);
            LogsOut.v(TAG, "epg版本比较：httpEpg=" + httpEpgVersion + ";keepEpg=" + keepEpg + ";是否需要更新：" + downing);
        }
        return downing;
    }

    /**
     * 节目开始时间早于当前时间时可回看
     */
    public static boolean isPlayBackByTime(String start) {
        String currTime = getCurrEpgDtsTime();
        // Works as a text comparison because both strings are fixed-width and share the
        // "yyyyMMddHHmmss Z" form. It holds only when start also carries the -0300 offset; then
        // "...143000 -0300" against "...140000 -0300" gives true.
        boolean isPlayBack = start != null && currTime.compareTo(start) > 0;
        LogsOut.v(TAG, "epg是否播放回看：date_now=" + currTime + ";start=" + start + ";flag=" + isPlayBack);
        return isPlayBack;
    }

    public static boolean isPlayBackByTime(String dateNow, String start) {
        // Uses the same text comparison with a caller-supplied now. Either argument being null
        // gives false.
        boolean isPlayBack = start != null && dateNow != null && dateNow.compareTo(start) > 0;
        LogsOut.v(TAG, "epg是否播放回看：date_now=" + dateNow + ";start=" + start + ";flag=" + isPlayBack);
        return isPlayBack;
    }


    public static boolean separateEpgProduct(Context context) {
        //本地
        boolean result = false;
        // Reset before parsing, so isReadyEpg stays false if the file is missing or parsing
        // throws.
        isReadyEpg = false;

        String fileNameString = Contant.nativeplEpg;
        // The file name comes from Contant.nativeplEpg under the app's private files directory. A
        // null context throws here.
        File file = new File(context.getFilesDir().getAbsolutePath() + "/" + fileNameString);
        LogsOut.v(TAG, "epg->file=" + file.exists() + ";path=" + file.getPath());
        if (file.exists()) {
            long current_time = 0;
            try {
                current_time = System.currentTimeMillis();
                EpgXmlParseHandler epgXmlHandler = new EpgXmlParseHandler();
                SAXParserFactory factory = SAXParserFactory.newInstance();
                SAXParser parse = factory.newSAXParser();
                // SAX parsing streams the file through the handler. The channel and programme
                // lists are read from the handler only after parse returns.
                parse.parse(file, epgXmlHandler);
                mEpgChannelNames = epgXmlHandler.getchannelNameList();
                // Sorts the header list in place before it is published to getmEpgChannelNameList.
                new SortList().sortEpgHeaderList(mEpgChannelNames);//排序
                mEpgPrograms = epgXmlHandler.getprogrammeList();
                LogsOut.v(TAG, "Epg数据解析完成，耗时：" + (System.currentTimeMillis() - current_time));
                isReadyEpg = true;

                if (mEpgChannelNames != null) {
                    LogsOut.v(TAG, "Epg节目名个数：" + mEpgChannelNames.size());
                } else {
                    LogsOut.e(TAG, "Epg节目数为0");
                }

                if (mEpgPrograms != null) {
                    LogsOut.v(TAG, "Epg数据个数：" + mEpgPrograms.size());
                }

                // Any exception from the parser leaves result false. mEpgChannelNames may already
                // have been replaced, if the failure came after it was assigned.
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogsOut.e(TAG, "Epg文件不存在");
        }

        return result;
    }

    public static boolean separateLivingProduct(Context context, JsonData data) {
        //数据验证
        LogsOut.v(TAG, "直播节目分类分离接口");
        // A null JsonData changes nothing and returns false. Every other path returns true, even
        // with no programs or categories.
        if (data == null) {
            return false;
        }

        UserInfo userInfo = data.getUserInfo();
        // The subscriber profile is written only when both the profile and a context exist.
        if (userInfo != null && context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                // Each putString is committed on its own. commit writes synchronously, so this
                // block does several blocking writes on the calling thread.
                sharedPreferences.edit().putString("activeCode_eidt", userInfo.getActiveCode()).commit();
                sharedPreferences.edit().putString("subscriberId", userInfo.getSubscriberId()).commit();

                String sn = userInfo.getSnId();
                if (sn != null) {
                    String log_str = sn;
                    LogsOut.v(TAG, "直播分离个人信息sn=" + log_str + ";解密：" + new String(Base58.decode(sn)));
                    MySharedPreferences.saveString(context, "register_eidt1", sn);
                }
                // Code types 3 and 4 store the fixed marker "unlimite" instead of the end time, so
                // readers must check for that text.
                sharedPreferences.edit().putString("activeTime", userInfo.getActiveTime()).commit();

                //码类型3和4为不限期
                if (3 == userInfo.getCodeType() || 4 == userInfo.getCodeType())
                    sharedPreferences.edit().putString("endTime", "unlimite").commit();
                else
                    sharedPreferences.edit().putString("endTime", userInfo.getEndTime()).commit();
            }

            LogsOut.v(TAG, "个人信息：" + userInfo.toString());
        }

        List<Notice> list_notice = data.getNotice();
        if (list_notice != null) {
            // The new list is replaced at once, so noticeList ends up being the JSON's own list.
            // Receiving notices also sets isShowNotice back to true.
            noticeList = new ArrayList<>();
            noticeList = list_notice;
            isShowNotice = true;
        }

        // If the JSON has no groups, mLivingPrograms keeps its previous value. The switch below
        // still iterates programs, so a category list without programs is not handled.
        List<Programs> programs = data.getPrograms();
        if(!ListUtil.isEmpty(programs) ){
            // The wrapped list holds every group from the JSON, adult and favourite groups
            // included. Only the type 0 branch below adds programs1 again, when contains reports
            // it missing.
            LogsOut.v(TAG, "直播分离，直播分类个数：" + programs.size());
            //直播
            mLivingPrograms = new CopyOnWriteArrayList<>(programs);
        }


        // The LIVE rows are matched against every category type handled below, including the movie
        // and series favourite groups.
        List<Program> programList_db_liv = DB_DAO.getInstance(context).getAllDB(SeparateProduct.LIVE);  //喜好和记录
        DB_DAO.getInstance(context).getAllDB(SeparateProduct.VOD);
        DB_DAO.getInstance(context).getAllDB(SeparateProduct.SERIES);
        SortList sort = new SortList();
        List<Categorys> mVodCategorys = data.getCategory();
        if (mVodCategorys != null) {
            LogsOut.v(TAG, "直播分离，直播分类个数：" + mVodCategorys.size());
            // These lists are recreated on every call, so running this method again does not add
            // duplicates to them.
            mLiveCategorySubThree = new ArrayList<>();
            mLiveCategorySubThreeHideAdults = new ArrayList<>();
            mVodCategorySubTwoSeriesFav = new ArrayList<>();
            mProgramList3 = new ArrayList<>();
            mProgramList7 = new ArrayList<>();
            mProgramList11 = new ArrayList<>();
            mProgramsList11 = new ArrayList<>();
            mProgramList8 = new ArrayList<>();
            mProgramList9 = new ArrayList<>();

            // Null categories are skipped. The type decides which list a category and its matching
            // group go to, and types not listed are ignored.
            for (int i = 0; i < mVodCategorys.size(); i++) {
                Categorys category = mVodCategorys.get(i);
                if (category == null)
                    continue;

                int typeCategory = category.getType();
                // Each case stops at the first group whose category id matches, except the type 0
                // case, which keeps scanning all groups.
                switch (typeCategory) {
                    // Adult programs are sorted and flagged, but they are not matched against
                    // database state, so their favourite and lock values stay as the JSON gave
                    // them.
                    case TYPE_LIVE_SIX: { //二级层：直播成人
                        //三级分类添加
                        mLiveCategorySubThreeHideAdults.add(category);
                        //添加三级分类下的 节目
                        for (Programs programs1 : programs) { /** 遍历 所有节目中 节目组*/
                            if (programs1.getCategoryId() == category.getCategoryId()) {
                                sort.sortProgramList(programs1.getProgram());
                                LogsOut.v(TAG, "直播成人节目处理前：" + programs1.getProgram().size());
                                // The group's program list is replaced by a copy in the same
                                // order, holding the same Program objects.
                                List<Program> program_list = new ArrayList<>();
                                for (int j = 0; j < programs1.getProgram().size(); j++) {
                                    Program program_live = programs1.getProgram().get(j);
                                    program_live.setCateId(category.getCategoryId());
                                    program_live.setCateName(category.getTitle());
                                    program_live.setType(SeparateProduct.LIVE);
                                    program_live.setIsAdult(true);

                                    program_list.add(program_live);
                                }
                                programs1.setProgram(program_list);
                                mProgramList8.add(programs1);
                                LogsOut.v(TAG, "直播成人节目处理后：" + programs1.getProgram().size());
                                // Only the first group with this category id is taken.
                                break;
                            }
                        }
                        break;
                    }
                    // The favourite list is recreated here. If two type 4 categories exist, the
                    // later one replaces the earlier one's programs.
                    case TYPE_LIVE_FAVORIRE: {   //二级层：直播喜好设置
                        //添加三级分类下的 节目
                        for (Programs programs1 : programs) { /** 遍历 所有节目中 节目组*/
                            if (programs1.getCategoryId() == category.getCategoryId()) {
                                // Database state is matched by first-channel code. A later
                                // matching row overwrites an earlier one, since no loop breaks.
                                mProgramList3 = new ArrayList<>();
                                sort.sortProgramList(programs1.getProgram());
                                if (programs1.getProgram() != null) {
                                    for (Program program : programs1.getProgram()) { //每一个节目
                                        program.setType(SeparateProduct.LIVE);
                                        program.setCateId(programs1.getCategoryId());
                                        program.setCateName(category.getTitle());
                                        //与数据库数据匹配,通过mediacode同步状态
                                        for (Program program_db : programList_db_liv) {
                                            if (program_db != null && !com.zaltatro.efile.utils.ListUtil.isEmpty(program.getChannels()) && !com.zaltatro.efile.utils.ListUtil.isEmpty(program_db.getChannels())) {
                                                if (StringUtils.equalsIgnoreCase(program.getChannels().get(0).getOnlineMediacode(), program_db.getChannels().get(0).getOnlineMediacode())) {
                                                    program.setIsFav(program_db.getIsFav());
                                                    program.setIsLocked(program_db.getIsLocked());
                                                    program.setIsSkip(program_db.getIsSkip());
                                                    program.setSeekbarCurr(program_db.getSeekbarCurr());
                                                }
                                            }
                                        }
                                        mProgramList3.add(program);
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }

                    // Categories whose group has no programs are not added to
                    // mLiveCategorySubThree, so empty categories never show.
                    case TYPE_LIVE: { //二级层：直播
                        for (Programs programs1 : programs) { /** 遍历 所有节目中 节目组*/
                            if (programs1.getCategoryId() == category.getCategoryId()) {
                                // indexNative is set after sorting, so it gives the program's
                                // position in the sorted group, from 0.
                                if (programs1.getProgram() != null && programs1.getProgram().size() != 0) {
                                        mLiveCategorySubThree.add(category);
                                        List<Program> program_list = programs1.getProgram();
                                        sort.sortProgramList(program_list);
                                        List<Program> program_list_2 = new ArrayList<>();

                                        for (int j = 0; j < program_list.size(); j++) {
                                            Program program = program_list.get(j);
                                            program.setType(SeparateProduct.LIVE);
                                            program.setCateId(category.getCategoryId());
                                            program.setCateName(category.getTitle());
                                            // Favourite, lock, skip and progress come from the
                                            // database row with the same first-channel code.
                                            // getmLivingPrograms later uses the skip flag to hide
                                            // the channel.
                                            program.setIndexNative(j);

                                            //与数据库数据匹配,通过mediacode同步状态
                                            for (Program program_db : programList_db_liv) {
                                                if (program_db != null && !com.zaltatro.efile.utils.ListUtil.isEmpty(program.getChannels()) && !com.zaltatro.efile.utils.ListUtil.isEmpty(program_db.getChannels())) {
                                                    if (StringUtils.equalsIgnoreCase(program.getChannels().get(0).getOnlineMediacode(), program_db.getChannels().get(0).getOnlineMediacode())) {
                                                        program.setIsFav(program_db.getIsFav());
                                                        program.setIsLocked(program_db.getIsLocked());
                                                        program.setIsSkip(program_db.getIsSkip());
                                                        program.setSeekbarCurr(program_db.getSeekbarCurr());
                                                    }
                                                }

                                            }
                                            program_list_2.add(program);
                                        }
                                        programs1.setProgram(program_list_2);
                                        LogsOut.v(TAG, "将分类：" + category.getTitle() + ";添加到节目列表，节目数：" + programs1.getProgram().size());
                                        if (!mLivingPrograms.contains(programs1))
                                            mLivingPrograms.add(programs1);
                                } else {
                                    LogsOut.v(TAG, "直播分类，去掉节目个数为0的分类：" + programs1.getCategoryId());
                                }

                            }
                        }
                        break;
                    }

                    // Recommended movies are typed VOD, so updateVSFH finds them through its VOD
                    // branch.
                    case TYPE_VOD_FAVORIRE: {  //点播喜好推荐
                        //添加三级分类下的 节目
                        for (Programs programs1 : programs) { /** 遍历 所有节目中 节目组*/
                            if (programs1.getCategoryId() == category.getCategoryId()) {
                                LogsOut.v(TAG, "点播推荐id=" + programs1.getCategoryId() + ";节目个数=" + (programs1.getProgram() == null ? 0 : programs1.getProgram().size()));
                                // Recreated for each type 6 category found, so only the last one's
                                // programs remain.
                                mProgramList7 = new ArrayList<>();
                                List<Program> program_list = programs1.getProgram();
                                sort.sortProgramList(program_list);
                                if (programs1.getProgram() != null) {
                                    for (Program program : programs1.getProgram()) { //每一个节目
                                        program.setCateId(programs1.getCategoryId());
                                        program.setType(SeparateProduct.VOD);
                                        program.setCateName(category.getTitle());

                                        //与数据库数据匹配,通过mediacode同步状态
                                        for (Program program_db : programList_db_liv) {
                                            if (program_db != null && !com.zaltatro.efile.utils.ListUtil.isEmpty(program.getChannels()) && !com.zaltatro.efile.utils.ListUtil.isEmpty(program_db.getChannels())) {
                                                if (StringUtils.equalsIgnoreCase(program.getChannels().get(0).getOnlineMediacode(), program_db.getChannels().get(0).getOnlineMediacode())) {
                                                    program.setIsFav(program_db.getIsFav());
                                                    program.setIsLocked(program_db.getIsLocked());
                                                    program.setIsSkip(program_db.getIsSkip());
                                                    program.setSeekbarCurr(program_db.getSeekbarCurr());
                                                }
                                            }
                                        }
                                        mProgramList7.add(program);
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }

                    // Each type 11 category becomes a header Program plus an episode group, in the
                    // same shape that separateSeriesProduct builds for type 7.
                    case TYPE_SERIES_FAVORIRE: {  //剧集喜好
                        mVodCategorySubTwoSeriesFav.add(category);
                        for (Programs programs1 : programs) { /** 遍历 所有节目中 节目组*/
                            if (programs1.getCategoryId() == category.getCategoryId()) {
                                LogsOut.v(TAG, "剧集喜好id=" + programs1.getCategoryId() + ";节目个数=" + (programs1.getProgram() == null ? 0 : programs1.getProgram().size()));
                                List<Program> program_list = programs1.getProgram();
                                sort.sortProgramList(program_list);

                                //剧集分类转成剧集节目
                                Program program_series = new Program();
                                // The header takes the parent category as its cateId and its own
                                // category id as its mediacode.
                                program_series.setCateId(category.getParentId());
                                program_series.setCateName(category.getParentName());
                                program_series.setMediacode("" + category.getCategoryId());
                                program_series.setProgramName(category.getTitle());
                                program_series.setIconUrl(category.getIcon());
                                program_series.setType(SeparateProduct.SERIES);
                                program_series.setTag(category.getTag());
                                program_series.setOrder(category.getOrder());
                                // Header state comes from a database row whose cateId equals the
                                // series id. Episode rows keep their series id there.
                                for (Program program_db : programList_db_liv) {
                                    if (program_db != null && StringUtils.equalsIgnoreCase(program_series.getMediacode(), "" + program_db.getCateId())) {
                                        program_series.setIsFav(program_db.getIsFav());
                                        program_series.setIsLocked(program_db.getIsLocked());
                                        program_series.setIsSkip(program_db.getIsSkip());
                                        program_series.setSeekbarCurr(program_db.getSeekbarCurr());
                                    }
                                }
                                mProgramList11.add(program_series);

                                // Episodes are numbered in sorted order. The sort above ran on the
                                // same list object, so program_list already reflects it.
                                List<Program> program_list_2 = new ArrayList<>();
                                for (int j = 0; j < program_list.size(); j++) {
                                    Program program = program_list.get(j);
                                    program.setCateId(category.getCategoryId());
                                    program.setCateName(category.getTitle());
                                    program.setMediacode("" + program.getCateId());
                                    program.setIconUrl(category.getIcon());
                                    program.setIndexNative(j);
                                    program.setType(SeparateProduct.SERIES);
                                    program.setTag(category.getTag());
                                    program.setOrder(category.getOrder());

                                    //与数据库数据匹配,通过mediacode同步状态
                                    for (Program program_db : programList_db_liv) {
                                        if (program_db != null && !com.zaltatro.efile.utils.ListUtil.isEmpty(program.getChannels()) && !com.zaltatro.efile.utils.ListUtil.isEmpty(program_db.getChannels())) {
                                            if (StringUtils.equalsIgnoreCase(program.getChannels().get(0).getOnlineMediacode(), program_db.getChannels().get(0).getOnlineMediacode())) {
                                                program.setIsFav(program_db.getIsFav());
                                                program.setIsLocked(program_db.getIsLocked());
                                                program.setIsSkip(program_db.getIsSkip());
                                                program.setSeekbarCurr(program_db.getSeekbarCurr());
                                            }
                                        }
                                    }
                                    program_list_2.add(program);
                                }
                                programs1.setProgram(program_list_2);
                                mProgramsList11.add(programs1);
                                break;
                            }
                        }
                        break;
                    }

                }
            }
            //三级单独处理
                sort.sortCategorySubThreeList(mLiveCategorySubThree);
                // Categories are numbered 0..n-1 in sorted order. Adult categories appended later
                // by setHideLivAdult are not renumbered.
                int index = 0;
                for (Categorys cate_live : mLiveCategorySubThree) {
                    cate_live.setIndexCategory(index);
                    index++;
                }
            // The series favourite categories are sorted here, because the loop adds them in JSON
            // order.
            sort.sortCategorySubThreeList(mVodCategorySubTwoSeriesFav);
        }

        // Clears the list owned by the JsonData, so the same object gives no categories if it is
        // separated again.
        if (mVodCategorys != null)
            mVodCategorys.clear();

        LogsOut.v(TAG, "直播节目分类分离接口完成");
        return true;
    }

    public static boolean separateVodProduct(Context context, JsonData data) {
        //数据验证
        LogsOut.v(TAG, "电影分类分离接口separateProduct（）");
        if (data == null) {
            return false;
        }

        // Reset before the null check, so JSON without categories leaves an empty movie group
        // list.
        mVodPrograms = new ArrayList<>();
        List<Programs> programs = data.getPrograms();
        SortList sort = new SortList();
        List<Categorys> mVodCategorys = data.getCategory();
        if (mVodCategorys != null) {
            mVodCategorySubThreeMovie = new ArrayList<>();
            mVodCategorySubThreeMovieHideAdults = new ArrayList<>();
            vodProgramList = new ArrayList<>();
            // Only VOD rows are loaded here. Movie programs take favourite, progress and record
            // date from a row with the same first-channel code.
            List<Program> programList_db_vod = DB_DAO.getInstance(context).getAllDB(SeparateProduct.VOD);  //喜好和记录

            for (Categorys category : mVodCategorys) {
                if (category == null)
                    continue;

                int typeCategory = category.getType();
                int categoryId = category.getCategoryId();
                switch (typeCategory) {
                    // Movie groups are not sorted here, unlike adult groups. There is no break, so
                    // every group with this category id is added.
                    case TYPE_VOD_MOVIE: { //一级层：点播电影
                        //三级分类添加
                        mVodCategorySubThreeMovie.add(category);
                        //添加三级分类下的 节目
                        for (Programs programs1 : programs) { /** 遍历 所有节目中 节目组*/
                            // getProgram is read without a null check, so each matching group must
                            // carry a program list.
                            if (programs1.getCategoryId() == categoryId) {
                                List<Program> program_list_2 = new ArrayList<>();
                                for (int j = 0; j < programs1.getProgram().size(); j++) {
                                    Program program_vod = programs1.getProgram().get(j);
                                    program_vod.setCateId(category.getCategoryId());
                                    program_vod.setCateName(category.getTitle());
                                    program_vod.setType(SeparateProduct.VOD);

                                    //与数据库数据匹配,通过mediacode同步状态
                                    for (Program program_db : programList_db_vod) {
                                        if (program_db != null && !com.zaltatro.efile.utils.ListUtil.isEmpty(program_db.getChannels())
                                                && !com.zaltatro.efile.utils.ListUtil.isEmpty(program_vod.getChannels())) {
                                            if (StringUtils.equalsIgnoreCase(program_db.getChannels().get(0).getOnlineMediacode(), program_vod.getChannels().get(0).getOnlineMediacode())) {
                                                program_vod.setIsFav(program_db.getIsFav());
                                                //增加播放进度
                                                program_vod.setSeekbarCurr(program_db.getSeekbarCurr());
                                                //增加播放日期
                                                program_vod.setRecordDate(program_db.getRecordDate());
                                            }
                                        }
                                    }
                                    program_list_2.add(program_vod);
                                    vodProgramList.add(program_vod);
                                }
                                programs1.setProgram(program_list_2);
                                LogsOut.v(TAG, "将分类名添加到电影节目列表：" + category.getTitle());
                                mVodPrograms.add(programs1);
                            }
                        }
                        break;
                    }

                    // Adult movie programs are sorted, marked adult and numbered, but not matched
                    // against database state.
                    case TYPE_VOD_SIX: { // 一级层：点播成人数据
                        //三级分类添加
                        mVodCategorySubThreeMovieHideAdults.add(category);
                        //添加三级分类下的 节目
                        for (Programs programs1 : programs) { /** 遍历 所有节目中 节目组*/
                            if (programs1.getCategoryId() == categoryId) {
                                // Recreated per type 9 category, so it ends up holding only the
                                // last adult group.
                                mProgramList9 = new ArrayList<>();
                                List<Program> program_list = programs1.getProgram();
                                sort.sortProgramList(program_list);

                                mProgramList9.add(programs1);

                                LogsOut.v(TAG, "电影成人节目处理前：" + programs1.getProgram().size());
                                List<Program> program_list_2 = new ArrayList<>();
                                for (int j = 0; j < program_list.size(); j++) {
                                    Program program_vod = program_list.get(j);
                                    program_vod.setCateId(category.getCategoryId());
                                    program_vod.setCateName(category.getTitle());
                                    program_vod.setIndexNative(j);
                                    program_vod.setType(SeparateProduct.VOD);
                                    program_vod.setIsAdult(true);

                                    program_list_2.add(program_vod);

                                    // Skips programs already in the flat list, so a program shared
                                    // between categories is added only once.
                                    if (!vodProgramList.contains(program_vod))
                                        vodProgramList.add(program_vod);
                                }
                                programs1.setProgram(program_list_2);

                                LogsOut.v(TAG, "电影成人节目处理后：" + programs1.getProgram().size() + ";分类名：" + category.getTitle());

                                mVodPrograms.add(programs1);
                                break;
                            }
                        }
                        break;
                    }
                }
            }
            // Sorts the movie categories so that seacherVodProgram's positions follow this order.
            sort.sortCategorySubThreeList(mVodCategorySubThreeMovie);
        }

        //所有电影按名称排序
        if (vodProgramList != null) {
            // Sorts the flat list by name. When categories were null, the old list from an earlier
            // call is re-sorted instead of rebuilt.
            SortList.sortProgramListForName(vodProgramList);
            LogsOut.v(TAG, "所有电影节目长度：" + vodProgramList.size());
        }

        //清除内存
        if (mVodCategorys != null) {
            // Empties the category list owned by the JsonData, as separateLivingProduct does.
            mVodCategorys.clear();
        }

        LogsOut.v(TAG, "电影分类分离接口完成;" + (vodProgramList == null ? "0" : vodProgramList.size()));
        return true;
    }

    /**
     * This getter and those below return the shared list when it has data, and a fresh empty list
     * otherwise. A caller can therefore change the shared list, but not by adding to an empty
     * result.
     */
    public static List<Categorys> getmLiveCategorySubThree() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mLiveCategorySubThree))
            return new ArrayList<>();
        else
            return mLiveCategorySubThree;
    }

    /**
     * An instance method that reads static data, so callers need an instance even though no
     * instance field is used.
     */
    public List<Categorys> getmLiveCategorySubThreeHideAdults() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mLiveCategorySubThreeHideAdults))
            return new ArrayList<>();
        else
            return mLiveCategorySubThreeHideAdults;
    }

    public static List<Categorys> getmVodCategorySubThreeMovie() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mVodCategorySubThreeMovie))
            return new ArrayList<>();
        return mVodCategorySubThreeMovie;
    }

    public List<Categorys> getmVodCategorySubThreeMovieHideAdults() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mVodCategorySubThreeMovieHideAdults))
            return new ArrayList<>();
        return mVodCategorySubThreeMovieHideAdults;
    }

    public static List<Categorys> getmVodCategorySubThreeSeries() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mVodCategorySubThreeSeries))
            return new ArrayList<>();
        return mVodCategorySubThreeSeries;
    }

    public static List<Categorys> getmVodCategorySubTwoSeries() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mVodCategorySubTwoSeries))
            return new ArrayList<>();
        return mVodCategorySubTwoSeries;
    }

    public static List<Programs> getallLivingPrograms() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mLivingPrograms))
            return new ArrayList<>();
        return mLivingPrograms;
    }


    public static List<Categorys> getmVodCategorySubTwoSeriesFav() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mVodCategorySubTwoSeriesFav))
            return new ArrayList<>();
        return mVodCategorySubTwoSeriesFav;
    }

    public static List<Program> getmProgramList7() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mProgramList7))
            return new ArrayList<>();
        return mProgramList7;
    }

    public List<Program> getmProgramList3() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mProgramList3))
            return new ArrayList<>();
        return mProgramList3;
    }


    public List<Programs> getmProgramList9() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mProgramList9))
            return new ArrayList<>();
        return mProgramList9;
    }

    /**
     * 直播节目列表，需要时去掉跳过和隐藏的节目
     */
    public static List<Programs> getmLivingPrograms() {
        // With isJointv2 set, a new filtered group list is built on every call. Otherwise the
        // shared list itself is returned, possibly null, without filtering.
        List<Programs> programs = new ArrayList<>();
        // Only this flag enables removing skipped and hidden channels; all other callers see every
        // channel.
        if(Contant.isJointv2()) {
            if (ListUtil.isEmpty(mLivingPrograms))
                return programs;
            // Hidden channels come from the database as program names, and a channel is hidden
            // when its name matches one exactly, with case counted.
            List<String> hids = DB_DAO.getInstance(MyApplication.context()).removeSearchAll();
            for (Programs programs1 : mLivingPrograms) {
                Programs programs2 = new Programs();
                List<Program> program11 = programs1.getProgram();
                List<Program> program22 = new ArrayList<>();
                for (Program program : program11) {
                    // Dropped programs are only logged. The shared groups are left untouched,
                    // because the filtered programs go into new Programs objects.
                    if (program.getIsSkip() || hids.contains(program.getProgramName())) {
                        LogsOut.v(TAG, "隐藏节目：" + program.getProgramName());
                    } else {
                        program22.add(program);
                    }
                }
                programs2.setCategoryId(programs1.getCategoryId());
                programs2.setProgramNum(programs1.getProgramNum());
                programs2.setProgram(program22);
                programs.add(programs2);
            }
        }else{
            // Returns the copy-on-write list itself, so callers that change it change the shared
            // data.
            return mLivingPrograms;
        }
        return programs;
    }

    public static List<Notice> getmNoticeList() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(noticeList))
            return new ArrayList<>();
        return noticeList;
    }


    public static List<Program> getmProgramsList11() {
        // Unlike the other getters, this returns the field directly, which is null after
        // clearAllDate.
        return mProgramList11;
    }

    public static List<Programs> getmSeriesPrograms() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mSeriesPrograms))
            return new ArrayList<>();
        return mSeriesPrograms;
    }

    public static List<Programs> getmVodPrograms() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(mVodPrograms))
            return new ArrayList<>();
        return mVodPrograms;
    }

    public static List<Program> getVodProgramList() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(vodProgramList))
            return new ArrayList<>();
        return vodProgramList;
    }

    /**
     * Accepts the five series type strings, VOD_SERIES included, ignoring case. A null type gives
     * false.
     */
    public static boolean isSeriesType(String type) {
        if (type == null) return false;
        return StringUtils.equalsIgnoreCase(type, SERIES) || StringUtils.equalsIgnoreCase(type, SERIES_RECORD) || StringUtils.equalsIgnoreCase(type, SERIES_FAVORITEDS) || StringUtils.equalsIgnoreCase(type, SERIES_RECOMMED) || StringUtils.equalsIgnoreCase(type, VOD_SERIES);
    }

    public static boolean isVodType(String type) {
        // Blank or whitespace-only types give false. VOD_SERIES is not treated as VOD here, so a
        // type is either series or VOD, never both.
        if (StringUtils.isTrimEmpty(type)) return false;
        return StringUtils.equalsIgnoreCase(type, VOD) || StringUtils.equalsIgnoreCase(type, VOD_FAVORIRE) || StringUtils.equalsIgnoreCase(type, VOD_FAVORIREDS) || StringUtils.equalsIgnoreCase(type, VOD_RECORD) || StringUtils.equalsIgnoreCase(type, VOD_MOVIES) || StringUtils.equalsIgnoreCase(type, VOD_RECOMMED);
    }

    public static boolean getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public static void setIsNeedUpdate(boolean isNeedUpdate) {
        SeparateProduct.isNeedUpdate = isNeedUpdate;
    }

    public static boolean getIsShowPlayBack() {
        return isShowPlayBack;
    }

    public static void setIsShowPlayBack(boolean isShowPlayBack) {
        SeparateProduct.isShowPlayBack = isShowPlayBack;
    }

    public static boolean getIsShowNotice() {
        return isShowNotice;
    }

    public static void setIsShowNotice(boolean isShowNotice) {
        SeparateProduct.isShowNotice = isShowNotice;
    }

    public static String getHttpEpgVersion() {
        return httpEpgVersion;
    }

    public static void setHttpEpgVersion(String httpEpgVersion) {
        SeparateProduct.httpEpgVersion = httpEpgVersion;
    }


    public static boolean separateSeriesProduct(Context context, JsonData data) {
        //数据验证
        LogsOut.v(TAG, "电视剧节目分离接口");
        if (data == null) {
            return false;
        }

        // mSeriesPrograms is reset only when the JSON has groups. The loop below still iterates
        // programs, so categories without groups are not handled.
        List<Programs> programs = data.getPrograms();
        if (programs != null) {
            mSeriesPrograms = new ArrayList<>();
        }

        SortList sort = new SortList();
        List<Categorys> mVodCategorys = data.getCategory();
        // Category, parent, map and header lists are rebuilt only when categories are present.
        // Otherwise the previous ones stay, and seriesProgramList is re-sorted at the end.
        if (mVodCategorys != null) {
            //1.三级电视剧分类
            mVodCategorySubThreeSeries = new ArrayList<>();

            //2.二级电视剧分类
            mVodCategorySubTwoSeries = new ArrayList<>();

            //3.剧集节目列表
            mSeriesListMap = new HashMap<>();

            // Rebuilt here, so series headers made by an earlier call are dropped.
            seriesProgramList = new ArrayList<>();


            // SERIES rows supply header state, matched by cateId, and episode state, matched by
            // first-channel code.
            List<Program> programList_db_series = DB_DAO.getInstance(context).getAllDB(SeparateProduct.SERIES);  //喜好和记录
            if (!ListUtil.isEmpty(programList_db_series)) {
                for (Program program : programList_db_series) {
                    LogsOut.v(TAG, "数据库中的记录：" + program.toString());
                }
            }
            for (Categorys category : mVodCategorys) {
                int typeCategory = category.getType();
                int categoryId = category.getCategoryId();
                LogsOut.v(TAG, "剧集分类：" + category.getCategoryId() + ";" + category.getTitle() + ";" + category.getParentName());
                switch (typeCategory) {
                    case TYPE_VOD_SERIES: {
                        //三级分类添加
                        mVodCategorySubThreeSeries.add(category);
                        // Categories with parent id 0 stay in mVodCategorySubThreeSeries but get
                        // no parent entry or map slot, so seacherSeriesProgram never reaches them.
                        if (category.getParentId() != 0) {
                            Categorys cat = new Categorys();
                            cat.setCategoryId(category.getParentId());
                            cat.setTitle(category.getParentName());
                            cat.setParentOrder(category.getParentOrder());
                            cat.setType(category.getType());
                            cat.setOrder(category.getOrder());

                            // The first child of each parent creates the synthetic parent
                            // category, so the parent's order value and title come from that first
                            // child.
                            if (mSeriesListMap.containsKey(category.getParentId())) {  //已经存在父级
                                mSeriesListMap.get(category.getParentId()).add(category);
                            } else {  //第一位，设置父级
                                List<Categorys> arrayList = new ArrayList<>();
                                arrayList.add(category);
                                mSeriesListMap.put(category.getParentId(), arrayList);
                                mVodCategorySubTwoSeries.add(cat);  //二级
                            }
                        }

                        //遍历节目单
                        for (Programs programs1 : programs) {
                            if (programs1.getCategoryId() == categoryId) {
                                //遍历找到所有的剧集成员
                                if (seriesProgramList != null) {
                                    // Guards against a second header when several groups share a
                                    // category id; the header is keyed by mediacode, which is the
                                    // category id as text.
                                    boolean isSpber = false;
                                    for (Program program : seriesProgramList) { //遍历成员
                                        if (program != null && StringUtils.equalsIgnoreCase(program.getMediacode(), "" + categoryId)) {
                                            isSpber = true;
                                        }
                                    }

                                    // The header records the parent id as cateId and the episode
                                    // count of this group as item. With no programs in the group,
                                    // item is 0.
                                    if (!isSpber) {
                                        Program program = new Program();
                                        program.setCateId(category.getParentId());
                                        program.setCateName(category.getParentName());
                                        program.setMediacode("" + category.getCategoryId());
                                        program.setProgramName(category.getTitle());
                                        program.setIconUrl(category.getIcon());
                                        program.setType(SeparateProduct.SERIES);
                                        program.setTag(category.getTag());
                                        program.setOrder(category.getOrder());
                                        int itemcount = ListUtil.isEmpty(programs1.getProgram()) ? 0 : programs1.getProgram().size();
                                        program.setItem(itemcount);//每个分组的节目个数

                                        // A later matching row overwrites an earlier one, because
                                        // the loop does not break.
                                        for (Program program_db : programList_db_series) {
                                            if (StringUtils.equalsIgnoreCase("" + program_db.getCateId(), "" + category.getCategoryId())) {
                                                program.setIsFav(program_db.getIsFav());
                                                program.setSeekbarCurr(program_db.getSeekbarCurr());
                                                program.setRecordDate(program_db.getRecordDate());
                                            }
                                        }
                                        if (!seriesProgramList.contains(program))
                                            seriesProgramList.add(program);
                                    }
                                }

                                // Episodes keep server order here, and indexNative is the position
                                // in that order. Their cateId and mediacode both become the series
                                // category id.
                                List<Program> program_list_2 = new ArrayList<>();
                                for (int j = 0; j < programs1.getProgram().size(); j++) {
                                    List<Program> programsQQ = programs1.getProgram();
                                    Program program_series = programsQQ.get(j);
                                    program_series.setCateId(category.getCategoryId());
                                    program_series.setCateName(category.getTitle());
                                    program_series.setMediacode("" + program_series.getCateId());
                                    program_series.setIconUrl(category.getIcon());
                                    program_series.setIndexNative(j);
                                    program_series.setType(SeparateProduct.SERIES);
                                    program_series.setTag(category.getTag());
                                    program_series.setOrder(category.getOrder());
                                    // Each episode records how many episodes its group has.
                                    program_series.setItem(programsQQ.size());//每个分组的节目个数

                                    //与数据库数据匹配,通过mediacode同步状态
                                    for (Program program_db : programList_db_series) {
                                        if (program_db != null && !com.zaltatro.efile.utils.ListUtil.isEmpty(program_db.getChannels())
                                                && StringUtils.equalsIgnoreCase(program_db.getChannels().get(0).getOnlineMediacode(), program_series.getChannels().get(0).getOnlineMediacode())) {
                                            program_series.setIsFav(program_db.getIsFav());
                                            program_series.setSeekbarCurr(program_db.getSeekbarCurr());
                                            program_series.setRecordDate(program_db.getRecordDate());
                                        }
                                    }

                                    program_list_2.add(program_series);
                                }
                                programs1.setProgram(program_list_2);
                                LogsOut.v(TAG, "将分类名添加到剧集节目列表：" + category.getTitle());
                                mSeriesPrograms.add(programs1);
                            }
                        }
                        break;
                    }

                }
            }


            //二级单独处理
            sort.sortCategorySubTwoList(mVodCategorySubTwoSeries);
        }

        //清除内存
        if (mVodCategorys != null) {
            // Empties the JsonData's category list, as the other separate methods do.
            mVodCategorys.clear();
        }

        //所有剧集按名称排序
        if( seriesProgramList != null) {
            // Headers are sorted by name, so getDetailRecommedList's windows follow alphabetical
            // order.
            SortList.sortProgramListForName(seriesProgramList);
            LogsOut.v("SeparateProduct:wqm", "所有剧集节目长度：" + seriesProgramList.size());
        }

        LogsOut.v(TAG, "电视剧节目分离接口完成");
        return true;
    }

    /**
     * Turns an episode into its series header by finding the header whose mediacode equals the
     * episode's cateId. It copies the episode's channels, index, progress, favourite flag and
     * details onto that shared header and returns it.
     */
    public static Program getSeriesBeanByProgram(Program program) {
        LogsOut.v(TAG, "剧集节目转成剧集分类");
        Program program_series = new Program();
        // The type 7 headers are tried first, and the type 11 headers only when none are loaded.
        if (!ListUtil.isEmpty(seriesProgramList)) {
            //遍历找到所有的剧集成员
            for (Program item : seriesProgramList) { //遍历成员
                if (StringUtils.equalsIgnoreCase(item.getMediacode(), String.valueOf(program.getCateId()))) {
                    item.setType(SeparateProduct.SERIES);
                    item.setChannels(program.getChannels());
                    item.setIndexNative(program.getIndexNative());
                    item.setSeekbarCurr(program.getSeekbarCurr());
                    //喜好
                    item.setIsFav(program.getIsFav());

                    //详情部分
                    item.setDetail_detail(program.getDetail_detail());
                    item.setDetail_action(program.getDetail_action());
                    item.setDetail_minute(program.getDetail_minute());
                    item.setDirector(program.getDirector());

                    item.setSeekbarMax(program.getSeekbarMax());
                    program_series= item;
                    break;
                }
            }

        } else if (!ListUtil.isEmpty(mProgramList11)) {
            for (Program item : mProgramList11) { //遍历成员
                if (StringUtils.equalsIgnoreCase(item.getMediacode(), String.valueOf(program.getCateId()))) {
                    item.setType(SeparateProduct.SERIES);
                    item.setChannels(program.getChannels());
                    item.setIndexNative(program.getIndexNative());
                    item.setSeekbarCurr(program.getSeekbarCurr());
                    //喜好
                    item.setIsFav(program.getIsFav());
                    //详情部分
                    item.setDetail_detail(program.getDetail_detail());
                    item.setDetail_action(program.getDetail_action());
                    item.setDetail_minute(program.getDetail_minute());
                    item.setDirector(program.getDirector());

                    item.setSeekbarMax(program.getSeekbarMax());
                    program_series = item;
                    break;
                }
            }

        } else {
            // With no headers loaded at all, the input program is returned unchanged. When headers
            // exist but none match, the result is a blank new Program, not the input.
            return program;
        }
        return program_series;
    }

    public static List<Program> getSeriesProgramList() {
        if (com.zaltatro.efile.utils.ListUtil.isEmpty(seriesProgramList))
            return new ArrayList<>();
        else
            return seriesProgramList;
    }

    /**
     * Sorts the matching group's own list in place and returns it. The result is null when the
     * list is null or no id matches.
     */
    public List<Program> getRecommendList(List<Programs> programsList, int cateId) {
        if (programsList == null)
            return null;
        SortList sort = new SortList();
        for (Programs programs : programsList) {
            if (cateId == programs.getCategoryId()) {
                List<Program> programList = programs.getProgram();
                sort.sortProgramList(programList);
                return programList;
            }
        }
        return null;
    }

    /**
     * Does nothing unless adult categories were loaded. It changes the same lists that the getters
     * hand out, so views built on them see the change.
     */
    public static void setHideLivAdult(boolean isHide) {
        if (!ListUtil.isEmpty(mLiveCategorySubThreeHideAdults)) {
            LogsOut.v(TAG, "添加成人分组：" + mLiveCategorySubThree.size());
            LogsOut.v(TAG, "添加成人分组：" + mLivingPrograms.size());
            // Hiding removes the adult categories, and it removes the adult groups only when all
            // of them are present.
            if (isHide) { //清除成人频道
                 mLiveCategorySubThree.removeAll(mLiveCategorySubThreeHideAdults);
                // containsAll and removeAll rely on Programs equality. The groups are the same
                // objects that were put in, so identity matching is enough.
                if(mLivingPrograms.containsAll(mProgramList8) ) {
                    mLivingPrograms.removeAll(mProgramList8);
                }
            } else {  //添加成人频道
                 // Showing adds both lists only when not all adult categories are already present,
                 // which avoids adding duplicates on repeated calls.
                 if (!mLiveCategorySubThree.containsAll(mLiveCategorySubThreeHideAdults)) {
                     mLiveCategorySubThree.addAll(mLiveCategorySubThreeHideAdults);

                     if(!mLivingPrograms.containsAll(mProgramList8) ) {
                         mLivingPrograms.addAll(mProgramList8);
                     }
                 }
            }

            LogsOut.v(TAG, "添加成人分组2：" + mLiveCategorySubThree.size());
            LogsOut.v(TAG, "添加成人分组2：" + mLivingPrograms.size());
        }
    }

    /**
     * 更新内存中节目的播放进度、喜好和记录日期
     */
    public static void updateVSFH(Program program) {
        // A null program, or one without channels, is ignored. The first channel's online
        // mediacode is the key used to find every in-memory copy.
        if (program == null || ListUtil.isEmpty(program.getChannels()))
            return;

        LogsOut.v(TAG, "更新节目数据：" + program.toString());
        // Every match is updated with no break, so duplicates of a channel across groups all get
        // the same progress, favourite flag and record date.
        String mediacode = program.getChannels().get(0).getOnlineMediacode();
        // Only LIVE and LIVE_FAVORIRE reach the live branch. Record or favourite types such as
        // LIVE_RECORD match no branch and update nothing.
        if (StringUtils.equalsIgnoreCase(program.getType(), LIVE) || StringUtils.equalsIgnoreCase(program.getType(), LIVE_FAVORIRE)) {
            if (!ListUtil.isEmpty(mLivingPrograms)) {
                for (Programs programs : mLivingPrograms) {
                    if (programs != null && !ListUtil.isEmpty(programs.getProgram())) {
                        for (Program program1 : programs.getProgram()) {
                            if (program1 != null && !ListUtil.isEmpty(program1.getChannels())
                                    && StringUtils.equalsIgnoreCase(program1.getChannels().get(0).getOnlineMediacode(), mediacode)) {
                                LogsOut.v(TAG, "查找并更新直播节目数据2：" + program1.toString());
                                program1.setSeekbarCurr(program.getSeekbarCurr());
                                program1.setIsFav(program.getIsFav());
                                program1.setRecordDate(program.getRecordDate());
                            }
                        }
                    }
                }
            }
        } else if (StringUtils.equalsIgnoreCase(program.getType(), VOD) || StringUtils.equalsIgnoreCase(program.getType(), VOD_RECOMMED)) {
            // Updates both the movie groups and the recommended movie list, because the same title
            // can be a separate Program object in each.
            if (!ListUtil.isEmpty(mVodPrograms)) {
                for (Programs programs : mVodPrograms) {
                    if (programs != null && !ListUtil.isEmpty(programs.getProgram())) {
                        for (Program program1 : programs.getProgram()) {
                            if (program1 != null && !ListUtil.isEmpty(program1.getChannels())
                                    && StringUtils.equalsIgnoreCase(program1.getChannels().get(0).getOnlineMediacode(), mediacode)) {
                                LogsOut.v(TAG, "查找并更新电影节目数据2：" + program1.toString());
                                program1.setSeekbarCurr(program.getSeekbarCurr());
                                program1.setIsFav(program.getIsFav());
                                program1.setRecordDate(program.getRecordDate());
                            }
                        }
                    }
                }
            }
            if (!ListUtil.isEmpty(mProgramList7)) {
                for (Program program1 : mProgramList7) {
                    if (program1 != null && !ListUtil.isEmpty(program1.getChannels())
                            && StringUtils.equalsIgnoreCase(program1.getChannels().get(0).getOnlineMediacode(), mediacode)) {
                        LogsOut.v(TAG, "查找并更新电影推荐节目数据2：" + program1.toString());
                        program1.setSeekbarCurr(program.getSeekbarCurr());
                        program1.setIsFav(program.getIsFav());
                        program1.setRecordDate(program.getRecordDate());
                    }
                }
            }
        } else if (StringUtils.equalsIgnoreCase(program.getType(), SERIES) || StringUtils.equalsIgnoreCase(program.getType(), SERIES_RECOMMED)) {
            if (!ListUtil.isEmpty(mSeriesPrograms)) {
                for (Programs programs : mSeriesPrograms) {
                    if (programs != null && !ListUtil.isEmpty(programs.getProgram())) {
                        for (Program program1 : programs.getProgram()) {
                            if (program1 != null && !ListUtil.isEmpty(program1.getChannels())
                                    && StringUtils.equalsIgnoreCase(program1.getChannels().get(0).getOnlineMediacode(), mediacode)) {
                                LogsOut.v(TAG, "查找并更新剧集节目数据2：" + program1.toString());
                                program1.setSeekbarCurr(program.getSeekbarCurr());
                                program1.setIsFav(program.getIsFav());
                                program1.setRecordDate(program.getRecordDate());
                            }
                        }
                    }
                }
            }
            // Headers are matched by the argument's cateId, so an episode updates its series
            // header. A header passed in, whose cateId is the parent id, would not find itself.
            if (!ListUtil.isEmpty(seriesProgramList)) {
                for (Program program1 : seriesProgramList) {
                    // The copy happens on every header whose mediacode equals that id.
                    if (StringUtils.equalsIgnoreCase(program1.getMediacode(), "" + program.getCateId())) {
                        LogsOut.v(TAG, "查找并更新剧集节目数据3：" + program1.toString());
                        program1.setIsFav(program.getIsFav());
                        program1.setSeekbarCurr(program.getSeekbarCurr());
                        program1.setRecordDate(program.getRecordDate());
                    }
                }
            }
            if (!ListUtil.isEmpty(mProgramsList11)) {
                for (Programs programs : mProgramsList11) {
                    if (programs != null && !ListUtil.isEmpty(programs.getProgram())) {
                        for (Program program1 : programs.getProgram()) {
                            if (program1 != null && !ListUtil.isEmpty(program1.getChannels())
                                    && StringUtils.equalsIgnoreCase(program1.getChannels().get(0).getOnlineMediacode(), mediacode)) {
                                LogsOut.v(TAG, "查找并更新剧集推荐节目数据2：" + program1.toString());
                                program1.setSeekbarCurr(program.getSeekbarCurr());
                                program1.setIsFav(program.getIsFav());
                                program1.setRecordDate(program.getRecordDate());
                            }
                        }
                    }
                }
            }
            // Type 11 headers are kept in step, using the same cateId-to-mediacode match as
            // seriesProgramList.
            if (!ListUtil.isEmpty(mProgramList11)) {
                for (Program program1 : mProgramList11) {
                    if (StringUtils.equalsIgnoreCase(program1.getMediacode(), "" + program.getCateId())) {
                        LogsOut.v(TAG, "查找并更新剧集推荐节目数据3：" + program1.toString());
                        program1.setIsFav(program.getIsFav());
                        program1.setSeekbarCurr(program.getSeekbarCurr());
                        program1.setRecordDate(program.getRecordDate());
                    }
                }
            }
        }
    }

    /**
     * 批量清除节目的喜好(TYPE_VS_FAV)或播放进度(TYPE_VS_HIS)
     */
    public static void updateVSFHList(List<Program> programList, int type) {
        // Only clears values: the favourite flag becomes false, or progress becomes -1. Live
        // programs are never touched.
        LogsOut.v(TAG, "批量更新节目数据：" + type);
        // Any other type value, or an empty list, returns without changes.
        if ((type != TYPE_VS_FAV && type != TYPE_VS_HIS) || ListUtil.isEmpty(programList))
            return;

        // Computed once, so each match below only has to choose which single field to reset.
        boolean isFav = type == TYPE_VS_FAV;
        if (!ListUtil.isEmpty(mVodPrograms)) {
            for (Programs programs : mVodPrograms) {
                if (!ListUtil.isEmpty(programs.getProgram())) {
                    for (Program program : programs.getProgram()) {
                        for (Program program1 : programList) {
                            // Movies match on first-channel code, and only for items typed VOD or
                            // VOD_RECOMMED. Every pair is checked, so the cost grows with groups
                            // times list size.
                            if ((StringUtils.equalsIgnoreCase(program1.getType(), VOD) || StringUtils.equalsIgnoreCase(program1.getType(), VOD_RECOMMED))
                                    && !ListUtil.isEmpty(program.getChannels())
                                    && !ListUtil.isEmpty(program1.getChannels())
                                    && StringUtils.equalsIgnoreCase(program.getChannels().get(0).getOnlineMediacode(), program1.getChannels().get(0).getOnlineMediacode())) {
                                if (isFav) {
                                    program.setIsFav(false);
                                } else {
                                    program.setSeekbarCurr(-1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Episodes match when their cateId as text equals the item's mediacode, so the list is
        // expected to hold series headers whose mediacode is the series id.
        if (!ListUtil.isEmpty(mSeriesPrograms)) {
            for (Programs programs : mSeriesPrograms) {
                if (!ListUtil.isEmpty(programs.getProgram())) {
                    for (Program program : programs.getProgram()) {
                        for (Program program1 : programList) {
                            if ((StringUtils.equalsIgnoreCase(program1.getType(), SERIES) || StringUtils.equalsIgnoreCase(program1.getType(), SERIES_RECOMMED))
                                    && StringUtils.equalsIgnoreCase("" + program.getCateId(), program1.getMediacode())) {
                                if (isFav) {
                                    program.setIsFav(false);
                                } else {
                                    program.setSeekbarCurr(-1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Headers match on equal mediacode, so a header passed in clears both itself and, through
        // the loop above, its episodes.
        if (!ListUtil.isEmpty(seriesProgramList)) {
            for (Program program : seriesProgramList) {
                for (Program program1 : programList) {
                    if ((StringUtils.equalsIgnoreCase(program1.getType(), SERIES) || StringUtils.equalsIgnoreCase(program1.getType(), SERIES_RECOMMED))
                            && StringUtils.equalsIgnoreCase(program.getMediacode(), program1.getMediacode())) {
                        if (isFav) {
                            program.setIsFav(false);
                        } else {
                            program.setSeekbarCurr(-1);
                        }
                    }
                }
            }
        }
        // The type 11 episode groups use the same header-to-episode match.
        if (!ListUtil.isEmpty(mProgramsList11)) {
            for (Programs programs : mProgramsList11) {
                if (!ListUtil.isEmpty(programs.getProgram())) {
                    for (Program program : programs.getProgram()) {
                        for (Program program1 : programList) {
                            if ((StringUtils.equalsIgnoreCase(program1.getType(), SERIES) || StringUtils.equalsIgnoreCase(program1.getType(), SERIES_RECOMMED))
                                    && StringUtils.equalsIgnoreCase("" + program.getCateId(), program1.getMediacode())) {
                                if (isFav) {
                                    program.setIsFav(false);
                                } else {
                                    program.setSeekbarCurr(-1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The type 11 headers match on equal mediacode, as seriesProgramList does.
        if (!ListUtil.isEmpty(mProgramList11)) {
            for (Program program : mProgramList11) {
                for (Program program1 : programList) {
                    if ((StringUtils.equalsIgnoreCase(program1.getType(), SERIES) || StringUtils.equalsIgnoreCase(program1.getType(), SERIES_RECOMMED))
                            && StringUtils.equalsIgnoreCase(program.getMediacode(), program1.getMediacode())) {
                        if (isFav) {
                            program.setIsFav(false);
                        } else {
                            program.setSeekbarCurr(-1);
                        }
                    }
                }
            }
        }
    }


    /**
     * 时间格式化
     * @param dateTime 输入字符串时间
     * @param fromZone 时区1
     * @param toZone 时区2
     */
    public static String timeConvert(String dateTime,String fromZone,String toZone){
        // Parses the text in the first zone and formats the same instant in the second. Both zones
        // are built by prefixing "GMT" to the argument. The result is null when parsing throws
        // ParseException.
        try {
            // No Locale is given, so both formatters use the device's default locale for the zone
            // name written by the "zzzz" field.
            SimpleDateFormat inSdf = new SimpleDateFormat("yyyyMMddHHmmss zzzz");
            inSdf.setTimeZone(TimeZone.getTimeZone("GMT"+fromZone));
            Date date =  inSdf.parse(dateTime);
            SimpleDateFormat outSdf = new SimpleDateFormat("yyyyMMddHHmmss zzzz");
            outSdf.setTimeZone(TimeZone.getTimeZone("GMT"+toZone));
            return outSdf.format(date);
        }catch (ParseException e) {
            e.printStackTrace();
        }
        // Only ParseException is caught; other runtime exceptions from parsing reach the caller.
        return null;
    }

    public static String getLocalTimeByTime(String time) {
        // The target zone is the device's whole-hour offset from getCurrenZone.
        return SeparateProduct.timeConvert(time,"GMT-3",getCurrenZone() );
    }

    /**
     * Adds the zone offset and any daylight saving offset, both in milliseconds, and converts the
     * sum to hours.
     */
    private static String getCurrenZone() {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        int zoneOffset  = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        int offset = zoneOffset + dstOffset;
        // Integer division drops fractions. UTC+5:30 is 19,800,000 ms, which becomes 5, so
        // half-hour zones lose their minutes.
        offset =   offset / 60 / 60 / 1000;
        // Positive offsets get a "+" sign and negative ones already carry "-". Zero gives "0" with
        // no sign, for example "+5", "-3" or "0".
        return offset>0 ? "+"+offset:offset+"";
    }


    /**
     * Returns the position of the first date that contains today's device-zone date, or -1 when
     * the list is empty or no entry matches. Each entry's date must be non-null.
     */
    public static  int getIndexEpgDate( List<EpgDate> epgDates ) {
        int cureDay = -1;
        if(epgDates==null || epgDates.isEmpty())
            return cureDay;

        // Uses the device's zone, while getIndexEpgTime uses the fixed GMT-3 time, so near
        // midnight the two can disagree about the day.
        String cure = getCurrEpgDate();
        EpgDate epgProgram = null;
        for(int i=0;i<epgDates.size();i++) {
            epgProgram = epgDates.get(i);
            // A text contains test, so a stored date with extra characters still matches today.
            if (epgProgram != null && epgProgram.getEpgDate().contains(cure)){
                cureDay = i;
                break;
            }
        }

        return cureDay;
    }

    /**
     * Finds the programme airing now. It looks for the first same-day entry starting after now and
     * steps back one, so it expects the list sorted by start time.
     */
    public static int getIndexEpgTime(List<EpgProgram> epgPrograms  ) {
        LogsOut.v(TAG, "获得当前epg时间的序列号，数据长度："+(epgPrograms==null?0:epgPrograms.size()));
        int index = -1;
        // The now value uses the fixed GMT-3 offset, so getStartOrg strings must use the same zone
        // for the text comparisons below to hold.
        String currTime = SeparateProduct.getCurrEpgDtsTime();
        if(epgPrograms != null) {
            try {
                EpgProgram epgProgram = null;
                for (int i = 0; i < epgPrograms.size(); i++) {
                    epgProgram = epgPrograms.get(i);
                    LogsOut.v(TAG, "epg时间比较：index=" + index + ";currTime=" + currTime + ";start="
                            + (epgProgram != null ? epgProgram.getStart() : ""));
                    // Only entries on the same GMT-3 day are compared, by their first eight
                    // characters. A null entry or a start shorter than eight characters throws,
                    // and the catch below handles it.
                    if (StringUtils.equalsIgnoreCase(currTime.substring(0, 8), epgProgram.getStartOrg().substring(0, 8))) {
                        // For starts of 10:00, 11:00 and 12:00 with now at 11:30, the first later
                        // start is index 2.
                        if (currTime.compareTo(epgProgram.getStartOrg()) < 0) {
                            index = i;
                            break;
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Steps back to the entry already started, so the example gives 1. A later first entry
        // stays 0, and -1 means no same-day entry starts after now.
        if(index >= 1){
            index = index -1;
        }

        return index;
    }

    /**
     * Maps the three-letter upper-case English day abbreviations to localised resource strings.
     * Anything else is returned trimmed, and a null day throws.
     */
    public static  String setWeeKDaytoPT(Context context,String weekDay) {
        weekDay = weekDay.trim();
        // The switch is exact and case-sensitive, so "Mon" is returned as it came.
        switch (weekDay){
            case "MON":
                    weekDay = context.getResources().getString(R.string.MON);
                break;
            case "TUE":
                weekDay = context.getResources().getString(R.string.TUE);
                break;
            case "WED":
                weekDay = context.getResources().getString(R.string.WED);
                break;
            case "THU":
                weekDay = context.getResources().getString(R.string.THU);
                break;
            case "FRI":
                weekDay = context.getResources().getString(R.string.FRI);
                break;
            case "SAT":
                weekDay = context.getResources().getString(R.string.SAT);
                break;
            case "SUN":
                weekDay = context.getResources().getString(R.string.SUN);
                break;
        }

        return weekDay;
    }

    /**
     * Builds seven EpgDate entries, today and the six days after it, each as yyyyMMdd formatted in
     * America/Araguaina. The calendar itself runs in the device's zone.
     */
    public static List<EpgDate> getEpgDateList() {
        List<EpgDate> epgDateList = new ArrayList<>();
        // 定义日期格式
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        // 设置时区为GMT-3
        dateFormat.setTimeZone(TimeZone.getTimeZone("America/Araguaina"));
        // 创建一个Calendar实例
        Calendar calendar = Calendar.getInstance();

        // 获取当前日
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // 输出接下来7天的日期
        for (int i = 0; i < 7; i++) {
            // 加上一天
            calendar.set(Calendar.DAY_OF_MONTH, currentDay + i);
            // 格式化日期并输出
            String dateString = dateFormat.format(calendar.getTime());
            // Calendar is lenient by default, so a day past the month's end rolls over: day 30
            // plus 3 in a 31-day month becomes the 2nd of the next month.
            EpgDate date = new EpgDate();
            date.setEpgDate(dateString);
            epgDateList.add(date);
        }
        return epgDateList;
    }
    /***
     * 从epg节目列表中，获取日期列表
     */
    public static List<EpgDate> getEpgDateList(List<EpgProgram> epgPrograms) {
        // Collects distinct dates, ignoring case, in first-seen order before sorting. Each date
        // keeps the channel of its first programme as epgId.
        List<EpgDate> result = new ArrayList<>();
        if(!ListUtil.isEmpty(epgPrograms)) {
            for (EpgProgram epgProgram : epgPrograms) {
                boolean isAdd = true;
                for (EpgDate epgDate : result) {
                    // The duplicate check scans all dates collected so far, so the cost grows with
                    // programmes times distinct dates. Each programme's date must be non-null.
                    if (epgProgram.getDate().equalsIgnoreCase(epgDate.getEpgDate())) {
                        isAdd = false;
                        break;
                    }
                }

                if (isAdd) {
                    EpgDate epgDate = new EpgDate();
                    // Only the first programme's channel is kept, so mixed-channel input gives
                    // dates tagged with whichever channel appeared first.
                    epgDate.setEpgId(epgProgram.getChannel());
                    epgDate.setEpgDate(epgProgram.getDate());
                    result.add(epgDate);
                }
            }
        }

        // The result is sorted even when it is empty, so callers always get a non-null sorted
        // list.
        new SortList().sortEPGDateList(result);
        LogsOut.v(TAG, "从epg列表中获取的日期列表：" + "epgPrograms=" + (epgPrograms != null ? epgPrograms.size() : 0) + ";result=" + result.size());
        return result;
    }

    /***
     * 从epg节目列表中，选择指定日期的节目
     * @param epgPrograms
     * @param currEpgDate
     */
    public static List<EpgProgram> getEpgTimeList(List<EpgProgram> epgPrograms, String currEpgDate) {
        // Keeps the programmes whose date equals currEpgDate, ignoring case. A blank date or an
        // empty input gives an empty list.
        List<EpgProgram> result = new ArrayList<>();
        if( !ListUtil.isEmpty(epgPrograms)  &&  !StringUtils.isTrimEmpty(currEpgDate)) {
            for(EpgProgram epgProgram : epgPrograms) {
                // A programme with a null date simply does not match, because
                // StringUtils.equalsIgnoreCase accepts null.
                if( StringUtils.equalsIgnoreCase(currEpgDate, epgProgram.getDate())){
                    result.add(epgProgram);
                }
            }

            LogsOut.v(TAG, "从epg列表选择时间列表前：" + epgPrograms.size()+";后："+result.size());
        }
        // Sorts the filtered programmes by time, so getIndexEpgTime can rely on start order.
        SortList.sortEpgTimeList(result);
        LogsOut.v(TAG, "从epg列表选择时间列表结果：" + result.size()+";关键字："+currEpgDate);
        return result;
    }
}
