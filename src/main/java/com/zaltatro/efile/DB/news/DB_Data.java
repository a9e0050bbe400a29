/*
 * Mutable holder for one media record: names, links, detail text, play progress, flags and a
 * record time, filled by a positional constructor and by setters. The constructor fills eighteen
 * of its twenty-one fields; _id, hdsd and isAdult keep 0 until their setters run, so a caller
 * needing them sets them after construction. toString prints all twenty-one fields.
 */
package com.zaltatro.efile.DB.news;

import java.util.Date;

/**
 * 数据库元素信息
 */
public class DB_Data {
    /** 数据库的ID */
    private int _id;
    /** media code */
    private String mediacode;
    /** 播放名称 */
    private String programName;
    /** 地址 */
    private String url;
    /** 图标地址 */
    private String iconUrl;
    /** 热播标记 */
    private int hot;
    /** 标签 */
    private String tag;
    /** 在标签中的排序 */
    private int item;
    /** 播放进度记录 */
    private int playRecord;
    /** 收藏 */
    private String fav;
    /** 分组 */
    private String groups;
    /** 详情年份 */
    private String detail_year;
    /** 详情内容 */
    private String detail_detail;
    /** 导演 */
    private String director;
    /** 详情属性 */
    private String detail_action;
    /** 视频时长 */
    private int length;

    private String activeCode;

    /** online media code */
    private String onlineMediacode;
    /** online video high definition or not */
    private int hdsd;
    /** adult content or not */
    private int isAdult;
    private Date record_time;

    /**
     * Argument order differs from field order: onlineMediacode comes second, right after
     * mediacode, and record_time comes last, after activeCode; with many String parameters side by
     * side, a slip in order still compiles.
     */
    public DB_Data(String mediacode, String onlineMediacode, String programName, String url,
                   String iconUrl, int hot, String tag, int item,
                   int playRecord, String fav, String groups, String detail_year,
                   String detail_detail, String director, String detail_action,int length, String activeCode,Date record_time) {
        this.mediacode = mediacode;
        this.onlineMediacode = onlineMediacode;
        this.programName = programName;
        this.url = url;
        this.iconUrl = iconUrl;
        this.hot = hot;
        this.tag = tag;
        this.item = item;
        this.playRecord = playRecord;
        this.fav = fav;
        this.groups = groups;
        this.detail_year = detail_year;
        this.detail_detail = detail_detail;
        this.director = director;
        this.detail_action = detail_action;
        this.length = length;
        this.activeCode = activeCode;
        // Keeps the caller's Date object itself, not a copy, so changing that Date later changes
        // this record's time too.
        this.record_time = record_time;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public String getDetail_action() {
        return detail_action;
    }

    public String getDetail_detail() {
        return detail_detail;
    }

    public String getDetail_year() {
        return detail_year;
    }

    public String getDirector() {
        return director;
    }

    public String getFav() {
        return fav;
    }

    public String getGroups() {
        return groups;
    }

    /**
     * Named HDSD in upper case while the field is hdsd; reads 0 unless setHDSD ran, since the
     * constructor does not set it.
     */
    public int getHDSD() {
        return hdsd;
    }

    public int getHot() {
        return hot;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIsAdult() {
        return isAdult;
    }

    public int getItem() {
        return item;
    }

    public int getLength() {
        return length;
    }

    public String getMediacode() {
        return mediacode;
    }

    public String getOnlineMediacode() {
        return onlineMediacode;
    }

    public int getPlayRecord() {
        return playRecord;
    }

    public String getProgramName() {
        return programName;
    }

    /**
     * record_time is reached through getRecordTime and setRecordTime, not by its field name.
     */
    public Date getRecordTime() {
        return record_time;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stays 0 unless set_id is called, because the constructor takes no id.
     */
    public int get_id() {
        return this._id;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public void setDetail_action(String detail_action) {
        this.detail_action = detail_action;
    }

    public void setDetail_detail(String detail_detail) {
        this.detail_detail = detail_detail;
    }

    public void setDetail_year(String detail_year) {
        this.detail_year = detail_year;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public void setHDSD(int hdsd) {
        this.hdsd = hdsd;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMediacode(String mediacode) {
        this.mediacode = mediacode;
    }

    public void setOnlineMediacode(String onlineMediacode) {
        this.onlineMediacode = onlineMediacode;
    }

    public void setPlayRecord(int playRecord) {
        this.playRecord = playRecord;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    /**
     * Stores the given reference as the constructor does; null is accepted and prints as null in
     * toString.
     */
    public void setRecordTime(Date date) {
        this.record_time = date;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * record_time prints through Date.toString, which renders it in the device's default time
     * zone.
     */
    @Override
    public String toString() {
        return "DB_Data{" +
                "_id=" + _id +
                ", mediacode='" + mediacode + '\'' +
                ", programName='" + programName + '\'' +
                ", url='" + url + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", hot=" + hot +
                ", tag='" + tag + '\'' +
                ", item=" + item +
                ", playRecord=" + playRecord +
                ", fav='" + fav + '\'' +
                ", groups='" + groups + '\'' +
                ", detail_year='" + detail_year + '\'' +
                ", detail_detail='" + detail_detail + '\'' +
                ", director='" + director + '\'' +
                ", detail_action='" + detail_action + '\'' +
                ", length=" + length +
                ", activeCode='" + activeCode + '\'' +
                ", onlineMediacode='" + onlineMediacode + '\'' +
                ", hdsd=" + hdsd +
                ", isAdult=" + isAdult +
                ", record_time=" + record_time +
                '}';
    }
}
