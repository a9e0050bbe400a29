/*
 * Holds one programme record as plain fields with getters, setters and a toString that prints
 * every field. Most fields are given through a single constructor; _id, hdsd and isAdult are not
 * among its parameters and keep Java's default of 0 until their setters run. No method checks or
 * changes a value, so nulls and any int range pass through unchanged.
 */
package com.zaltatro.efile.controls.DB.news;

import java.util.Date;

//模型类
public class DB_Data {
    /**
     * Not a constructor parameter, so it stays 0 until set_id is called.
     */
    private int _id;
    private String mediacode;
    private String programName;
    private String url;
    private String iconUrl;
    private int hot;
    private String tag;
    private int item;
    private int playRecord;
    private String fav;
    private String groups;
    private String detail_year;
    private String detail_detail;
    private String director;
    private String detail_action;
    private int length;
    private String activeCode;
    private String onlineMediacode;
    /**
     * Neither this nor isAdult is set by the constructor; both read 0 until setHDSD or setIsAdult
     * is called.
     */
    private int hdsd;
    private int isAdult;
    /**
     * The constructor and setRecordTime store the given Date object itself, so later changes to
     * that object also show here.
     */
    private Date record_time;

    /**
     * The second parameter is onlineMediacode, not programName; passing arguments in field order
     * would put values into the wrong fields.
     */
    public DB_Data(String mediacode,String onlineMediacode, String programName, String url, String iconUrl, int hot, String tag, int item, int playRecord, String fav, String groups, String detail_year, String detail_detail, String director, String detail_action, int length, String activeCode, Date record_time) {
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
     * The getter and setter are named getHDSD and setHDSD, unlike the lower-case field they read
     * and write.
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
     * Returns the stored Date object itself, so changing the result changes this record's time
     * too.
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

    public int get_id() {
        return _id;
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

    /**
     * The argument is stored in the fav field whatever its parameter is called; the same holds for
     * setGroups and the groups field.
     */
    public void setFav(String like) {
        this.fav = like;
    }

    public void setGroups(String esp_group) {
        this.groups = esp_group;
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

    public void setRecordTime(Date time) {
        this.record_time = time;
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
     * Prints all 21 fields; string fields are wrapped in single quotes, and nulls show as null.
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
