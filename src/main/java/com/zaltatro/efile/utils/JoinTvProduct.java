/*
 * Process-wide static store for catalogue data: recommendation categories and lists, category and
 * item lists for movies, series and kids, genre lists, and a set of request strings. Loaders put
 * whole lists in through setters, and screens read them back through getters. Channel and
 * recommendation getters hand out the stored list itself, while the three category getters return
 * a fresh copy that may drop the adult category when isShowAdult is false. clearAllData empties
 * every stored list in place, so lists passed to setters or obtained from getters are emptied too.
 * Nothing is synchronized.
 */
package com.zaltatro.efile.utils;

import com.zaltatro.efile.data.recomend.RecCate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JoinTvProduct {
    /**
     * Fixed string keys naming each content view; nothing in this class reads them, so their
     * values only matter to code that compares or passes them.
     */
    public static final String PREMIUM_VOD_TYPE = "premiumVod"; // 点播影片
    public static final String PREMIUM_SERIES_TYPE = "premiumSerials"; // 连续剧
    public static final String PREMIUM_ALL_TYPE = "premiumAlls"; // 所有(点播)
    public static final String PREMIUM_KIDS_TYPE = "premiumKids"; // 儿童
    public static final String PREMIUM_VOD_RECENT_TYPE = "premiumVodRecent"; // 点播/回看影片/本地存储的最近播放的
    public static final String PREMIUM_SERIES_RECENT_TYPE = "premiumSerialsRecent"; // 连续剧/本地存储的最近播放的
    public static final String PREMIUM_VOD_RECOMMENDS_TYPE = "premiumVodRecommends"; // 电影推荐
    public static final String PREMIUM_SERIES_RECOMMENDS_TYPE = "premiumSerialsRecommends"; // 连续剧推荐
    public static final String PREMIUM_KIDS_RECOMMENDS_TYPE = "premiumKidsRecommends"; // 孩子推荐
    public static final String INTENT_KEY_PREMIUM = "INTENT_KEY_PREMIUM";

    /**
     * Public flags that start false and are only set from outside; clearAllData does not reset
     * them.
     */
    public static boolean isUnlockedAduMove; // 成人(电影)解锁密码是否正确
    public static boolean isUnlockedAduSeries; // 成人(连续剧)解锁密码是否正确
    public static boolean isUnlockedAduLive; // 成人(直播)解锁密码是否正确
    /**
     * A one-slot array, so holders of the reference can replace its single element in place;
     * clearAllData leaves it untouched.
     */
    public static String[] dUrl = new String[1];
    private static List<RecCate> movieRecommendCateList = new ArrayList<>(); // 存放电影推荐,分类
    private static List<RecCate> kidsRecommendCateList = new ArrayList<>(); // 存放儿童列表名称及顺序
    private static List<RecCate> seriesRecommendCateList = new ArrayList<>(); // 存放连续剧推荐,分类
    private static List<Map<String, String>> mMovieRecommendList = new ArrayList<>(); // 存放,电影推荐
    private static List<Map<String, String>> mKidsRecommendList = new ArrayList<>(); // 存放,儿童推荐列表
    private static List<Map<String, String>> mSeriesRecommendList = new ArrayList<>(); // 存放,连续剧推荐
    private static List<Map<String, String>> seriesCategoryList = new ArrayList<>(); // 连续剧或电影的分类，电影分类,连续剧分类
    private static List<Map<String, String>> seriesChannelList = new ArrayList<>(); // 每部or每集, key categoryId, 连续剧影片列表
    /**
     * Adult items are held in their own lists, apart from seriesChannelList and movieChannelList,
     * and are cleared together with them.
     */
    private static List<Map<String, String>> seriesChannelListAdult = new ArrayList<>();
    private static List<Map<String, String>> movieCategoryList = new ArrayList<>(); // 连续剧或电影的分类
    private static List<Map<String, String>> movieChannelList = new ArrayList<>(); // 每部or每集, key categoryId
    private static List<Map<String, String>> movieChannelListAdult = new ArrayList<>();
    private static List<Map<String, String>> kidsCategoryList = new ArrayList<>(); // 存放儿童列表分类
    private static List<Map<String, String>> kidsChannelList = new ArrayList<>(); // 存放儿童影片列表

    /**
     * Holds whichever list a caller last stored as the current one; it starts empty and is emptied
     * by clearAllData.
     */
    private static List<Map<String, String>> curChannelList = new ArrayList<>();
    /**
     * Starts true, so the category getters return every entry until setIsShowAdult(false) is
     * called.
     */
    private static boolean isShowAdult = true;

    /**
     * Action strings; the two info strings end in "=" so an id is appended directly, e.g. vodinfo
     * + "123" gives "get_vod_info&vod_id=123".
     */
    public static String seriesstreams = "get_series";
    public static String seriescate = "get_series_categories";
    public static String seriesinfo = "get_series_info&series_id=";
    public static String vodinfo = "get_vod_info&vod_id=";

    /**
     * Stored text that this class never interprets; the getters return it unchanged and the
     * setters can replace it at runtime.
     */
    public static String url_series_rec = "8ZN3Uv7T9z+Q4he24CdwFbsZXmX+Dsf76ey1lYX56932erb1Zjv7nrp+X2EaRIGhfkz5T+ttP8I3RkJmqGCkzQ==";
    public static String url_movie_rec = "8ZN3Uv7T9z+Q4he24CdwFbsZXmX+Dsf76ey1lYX5691wtZcHymWCsZxscN9zHw28nrDqWoxxKA5l4gYAcDi7nA==";
    public static String url_kids_rec = "8ZN3Uv7T9z+Q4he24CdwFbsZXmX+Dsf76ey1lYX5692aV6/2Ky37ttvfKuC2r2niuEL783Hkjunzql9NFgOkDQ==";

    /**
     * Like the recommendation strings, these are returned as stored and are not reset by
     * clearAllData.
     */
    public static String url6 = "AlJc/7QfA5YWNNbmNYf6d9580z0alQqfJvebMhQrgcYtbAQ8PTizBCekkZVwXsih";
    public static String url9 = "FEOA0sFqtRKnUxbv0v2WpWx195BKsVHhJUlDTBcTuRde/rtqdv/g8p7YZj+MTTSZxKKxrcTGVOPYJRiMDgV5WDI6E3BI073POkfYGToFNxaRNlRUyynzI9wJ1xjvRuKUYHqHxCaCYJdvuBvLQpPqOQ==";
    public static String url11 = "FEOA0sFqtRKnUxbv0v2WpeMPTs3xvzKmOnbgMnjKFW7MS+yChzALy2yPF6e4fCc+cLDPm4UHpUQQewxVkCjyrd6qwU8ieoXI57CZWAMS7Wg=";
    public static String updatePremiumUrl = "AlJc/7QfA5YWNNbmNYf6d2OWR5Nqz9FBdddXhpX8SAyoG70w6r1v7EuXTHmlG0iU50FvOPs3XuEtZsVwses3Iw==";
    public static String url66 = "AlJc/7QfA5YWNNbmNYf6d5OAtvahjOfy1YzM+Xf0lv+UXJsIZy/LaAd9fsWbQ/0i";

    private static List<String> genreMovieList = new ArrayList<>(); // 电影类型
    private static List<String> genreSeriesList = new ArrayList<>(); // 连续剧类型
    private static List<String> genreKidsList = new ArrayList<>(); // 儿童电影, 即卡通类型


    public static void send_led_msg(String msg){
    }

    public static void set_led_channel(int num){
    }

    public static boolean getIsShowAdult() {
        return isShowAdult;
    }

    public static void setIsShowAdult(boolean isShowAdult) {
        JoinTvProduct.isShowAdult = isShowAdult;
    }

    /**
     * Each string getter and setter only reads or replaces its static field, with no check of the
     * new value.
     */
    public static String getUrl_series_rec() {
        return url_series_rec;
    }

    public static void setUrl_series_rec(String url_series_rec) {
        JoinTvProduct.url_series_rec = url_series_rec;
    }


    public static String getUrl_movie_rec() {
        return url_movie_rec;
    }

    public static void setUrl_movie_rec(String url_movie_rec) {
        JoinTvProduct.url_movie_rec = url_movie_rec;
    }

    public static String getUrl_kids_rec() {
        return url_kids_rec;
    }

    public static void setUrl_kids_rec(String url_kids_rec) {
        JoinTvProduct.url_kids_rec = url_kids_rec;
    }

    public static String getUrl6() {
        return url6;
    }

    public static void setUrl6(String url6) {
        JoinTvProduct.url6 = url6;
    }

    public static String getUrl9() {
        return url9;
    }

    public static void setUrl9(String url9) {
        JoinTvProduct.url9 = url9;
    }

    public static String getUrl11() {
        return url11;
    }

    public static void setUrl11(String url11) {
        JoinTvProduct.url11 = url11;
    }

    public static String getUpdatePremiumUrl() {
        return updatePremiumUrl;
    }

    public static void setUpdatePremiumUrl(String updatePremiumUrl) {
        JoinTvProduct.updatePremiumUrl = updatePremiumUrl;
    }

    public static String getUrl66() {
        return url66;
    }

    public static void setUrl66(String url66) {
        JoinTvProduct.url66 = url66;
    }

    /**
     * Recommendation setters keep the reference they are given without copying, so later changes
     * by the caller show through the getters.
     */
    public static List<RecCate> getMovieRecommendCateList() {
        return movieRecommendCateList;
    }

    public static void setMovieRecommendCateList(List<RecCate> movieCateList) {
        JoinTvProduct.movieRecommendCateList = movieCateList;
    }

    public static List<RecCate> getSeriesRecommendCateList() {
        return seriesRecommendCateList;
    }

    public static void setSeriesRecommendCateList(List<RecCate> seriesCateList) {
        JoinTvProduct.seriesRecommendCateList = seriesCateList;
    }

    public static List<RecCate> getKidsRecommendCateList() {
        return kidsRecommendCateList;
    }

    public static void setKidsRecommendCateList(List<RecCate> kidsCateList) {
        JoinTvProduct.kidsRecommendCateList = kidsCateList;
    }

    public static List<Map<String, String>> getMovieRecommendList() {
        return mMovieRecommendList;
    }

    public static void setMovieRecommendList(List<Map<String, String>> movieList) {
        JoinTvProduct.mMovieRecommendList = movieList;
    }

    public static List<Map<String, String>> getSeriesRecommendList() {
        return mSeriesRecommendList;
    }

    public static void setSeriesRecommendList(List<Map<String, String>> seriesList) {
        JoinTvProduct.mSeriesRecommendList = seriesList;
    }

    public static List<Map<String, String>> getKidsRecommendList() {
        return mKidsRecommendList;
    }

    public static void setKidsRecommendList(List<Map<String, String>> kidsList) {
        JoinTvProduct.mKidsRecommendList = kidsList;
    }



    /**
     * Returns a shallow copy: removing entries leaves the stored list intact, but the maps
     * themselves are shared with it.
     */
    public static List<Map<String, String>> getSeriesCategoryList() {
        ArrayList<Map<String, String>> cloneList = new ArrayList<>();
        cloneList.addAll(seriesCategoryList);
        if (!JoinTvProduct.getIsShowAdult() && cloneList.size() > 0) {//如果设置的是不显示成人频道
            for (int i = 0; i < cloneList.size(); i++) {
                String str = cloneList.get(i).get("name");
                // Drops every entry whose name contains "adultos" in any letter case, anywhere in
                // the name; entries without a name are kept.
                if ((str != null) && (str.toLowerCase().contains("adultos"))) {
                    cloneList.remove(cloneList.get(i));
                    // Stepping back after a removal makes the loop recheck the slot that just
                    // shifted down; with names Drama, Adultos 1, Adultos 2, Kids, both adult
                    // entries go and Drama, Kids remain, whereas without it Adultos 2 would be
                    // skipped.
                    i--;
                }
            }
        }
        return cloneList;
    }

    public static void setSeriesCategoryList(List<Map<String, String>> categoryList) {
        JoinTvProduct.seriesCategoryList = categoryList;
    }

    /**
     * Channel getters return the stored list itself, so a caller's changes alter the shared data.
     */
    public static List<Map<String, String>> getSeriesChannelList() {
        return seriesChannelList;
    }

    public static void setSeriesChannelList(List<Map<String, String>> seriesList) {
        JoinTvProduct.seriesChannelList = seriesList;
    }

    public static List<Map<String, String>> getSeriesChannelListAdult() {
        return seriesChannelListAdult;
    }

    public static void setSeriesChannelListAdult(List<Map<String, String>> seriesListAdult) {
        JoinTvProduct.seriesChannelListAdult = seriesListAdult;
    }


    /**
     * Unlike the series version, only the last entry is checked and its name must equal "Adultos"
     * exactly: Drama, Adultos becomes Drama, but Adultos, Drama or a last name of "ADULTOS" stays
     * unchanged.
     */
    public static List<Map<String, String>> getMovieCategoryList() {
        ArrayList<Map<String, String>> cloneList = new ArrayList<>();
        cloneList.addAll(movieCategoryList);
        if (!JoinTvProduct.getIsShowAdult() && cloneList.size() > 0 && "Adultos".equals(cloneList.get(cloneList.size() - 1).get("name"))) {//如果设置的是不显示成人频道
            cloneList.remove(cloneList.get(cloneList.size() - 1));
        }
        return cloneList;
    }

    public static void setMovieCategoryList(List<Map<String, String>> categoryList) {
        JoinTvProduct.movieCategoryList = categoryList;
    }

    public static List<Map<String, String>> getMovieChannelList() {
        return movieChannelList;
    }

    public static void setMovieChannelList(List<Map<String, String>> movieList) {
        JoinTvProduct.movieChannelList = movieList;
    }

    public static List<Map<String, String>> getMovieChannelListAdult() {
        return movieChannelListAdult;
    }

    public static void setMovieChannelListAdult(List<Map<String, String>> movieListAdult) {
        JoinTvProduct.movieChannelListAdult = movieListAdult;
    }


    /**
     * Applies the same last-entry, exact-name rule as the movie category getter.
     */
    public static List<Map<String, String>> getKidsCategoryList() {
        ArrayList<Map<String, String>> cloneList = new ArrayList<>();
        cloneList.addAll(kidsCategoryList);
        if (!JoinTvProduct.getIsShowAdult() && cloneList.size() > 0 && "Adultos".equals(cloneList.get(cloneList.size() - 1).get("name"))) {//如果设置的是不显示成人频道
            cloneList.remove(cloneList.get(cloneList.size() - 1));
        }
        return cloneList;
    }

    public static void setKidsCategoryList(List<Map<String, String>> categoryList) {
        JoinTvProduct.kidsCategoryList = categoryList;
    }

    public static List<Map<String, String>> getKidsChannelList() {
        return kidsChannelList;
    }

    public static void setKidsChannelList(List<Map<String, String>> movieList) {
        JoinTvProduct.kidsChannelList = movieList;
    }

    public static List<String> getGenreMovieList() {
        return genreMovieList;
    }

    public static void setGenreMovieList(List<String> genreList) {
        JoinTvProduct.genreMovieList = genreList;
    }

    public static List<String> getGenreSeriesList() {
        return genreSeriesList;
    }

    public static void setGenreSeriesList(List<String> genreList) {
        JoinTvProduct.genreSeriesList = genreList;
    }

    public static List<String> getGenreKidsList() {
        return genreKidsList;
    }

    public static void setGenreKidsList(List<String> genreList) {
        JoinTvProduct.genreKidsList = genreList;
    }

    /**
     * Clears each list in place rather than replacing it, so every reference handed out earlier,
     * including lists passed to setters, becomes empty; a list set to null would make this throw
     * NullPointerException.
     */
    public static void clearAllData() {
        mMovieRecommendList.clear();
        mSeriesRecommendList.clear();
        mKidsRecommendList.clear();
        movieRecommendCateList.clear();
        seriesRecommendCateList.clear();
        kidsRecommendCateList.clear();
        seriesCategoryList.clear();

        seriesChannelList.clear();
        seriesChannelListAdult.clear();

        movieCategoryList.clear();
        movieChannelList.clear();
        movieChannelListAdult.clear();

        kidsCategoryList.clear();
        kidsChannelList.clear();

        genreMovieList.clear();
        genreSeriesList.clear();
        genreKidsList.clear();

        // Resets the public LED value to its initial null together with the lists.
        mLedChannelValue = null;
        curChannelList.clear();
    }

    /**
     * Returns the live current list, not a copy.
     */
    public static List<Map<String, String>> getCurChannelList() {
        return curChannelList;
    }

    public static void setCurChannelList(List<Map<String, String>> curList) {
        JoinTvProduct.curChannelList = curList;
    }

    /**
     * Public value that starts null, is reset to null by clearAllData and is otherwise set only
     * from outside this class.
     */
    public static String mLedChannelValue = null;
}
