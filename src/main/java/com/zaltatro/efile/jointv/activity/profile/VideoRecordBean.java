/*
 * Holds one playback-history entry for a live, series or movie item, and implements
 * MultiItemEntity so that a multi-type adapter can choose a layout from getItemType. The two
 * seven-argument constructors fill either the series fields or the movie fields and leave the
 * other set at null or 0. The item type has no setter, so it is fixed once the object is built.
 */
package com.zaltatro.efile.jointv.activity.profile;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

public class VideoRecordBean implements MultiItemEntity {
    /**
     * Values returned by getItemType; FOOTER_VIEW is kept far from 0 to 2 so it cannot collide
     * with a content type.
     */
    public static final int LIVE = 0;
    public static final int SERIES= 1;
    public static final int MOVIE= 2;
    public static final int FOOTER_VIEW= 999;
    private int itemType;
    private String name;
    private String icon;
    //点播
    private String movie_stream_id;
    private String movie_channel_url;
    //剧集
    private String series_id;
    /**
     * The Date is stored and returned by reference, so a caller that changes it also changes this
     * entry.
     */
    private Date lastPlayTimestamp;
    private int lastPlayProgress;
    private int lastPlayEpisode;

    private VideoRecordBean() {}
    /**
     * Sets only the item type; the name, icon and ids stay null and the progress fields stay 0.
     */
    public VideoRecordBean(int type){
        super();
        this.itemType = type;
    }
    /**
     * @param itemType          视频类型
     * @param name              视频名称
     * @param icon              视频图标
     * @param series_id         剧集id
     * @param lastPlayEpisode   最后一集
     * @param lastPlayProgress  最后一次播放进度
     * @param lastPlayTimestamp 最后一次播放时间
     */
    public VideoRecordBean(int itemType,
                           String name,
                           String icon,
                           String series_id,
                           int lastPlayEpisode,
                           int lastPlayProgress,
                           Date lastPlayTimestamp) {
        // Series form, picked by overload when the fourth and fifth arguments are a String and an
        // int; the movie stream and channel fields stay null.
        this.itemType = itemType;
        this.name = name;
        this.icon = icon;
        this.series_id = series_id;
        this.lastPlayEpisode = lastPlayEpisode;
        this.lastPlayProgress = lastPlayProgress;
        this.lastPlayTimestamp = lastPlayTimestamp;
    }
    /**
     * Movie form, picked when the fourth and fifth arguments are both Strings; series_id stays
     * null and lastPlayEpisode stays 0.
     */
    public VideoRecordBean(int itemType,
                           String name,
                           String icon,
                           String stream_id,
                           String channel_url,
                           int lastPlayProgress,
                           Date lastPlayTimestamp) {
        this.itemType = itemType;
        this.name = name;
        this.icon = icon;
        this.movie_stream_id = stream_id;
        this.movie_channel_url = channel_url;
        this.lastPlayProgress = lastPlayProgress;
        this.lastPlayTimestamp = lastPlayTimestamp;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLastPlayEpisode() {
        return lastPlayEpisode;
    }

    public int getLastPlayProgress() {
        return lastPlayProgress;
    }

    public Date getLastPlayTimestamp() {
        return lastPlayTimestamp;
    }

    public String getMovie_channel_url() {
        return movie_channel_url;
    }

    public String getMovie_stream_id() {
        return movie_stream_id;
    }

    public String getName() {
        return name;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLastPlayEpisode(int lastPlayEpisode) {
        this.lastPlayEpisode = lastPlayEpisode;
    }

    public void setLastPlayProgress(int lastPlayProgress) {
        this.lastPlayProgress = lastPlayProgress;
    }

    public void setLastPlayTimestamp(Date lastPlayTimestamp) {
        this.lastPlayTimestamp = lastPlayTimestamp;
    }

    public void setMovie_channel_url(String movie_channel_url) {
        this.movie_channel_url = movie_channel_url;
    }

    public void setMovie_stream_id(String movie_stream_id) {
        this.movie_stream_id = movie_stream_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }



    @Override
    public String toString() {
        // Labels the movie fields as stream_id and channel_url and quotes the numeric progress and
        // episode values, so the output cannot be parsed back as typed fields.
        return "VideoRecordBean{" +
                "itemType=" + itemType +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", stream_id='" + movie_stream_id + '\'' +
                ", channel_url='" + movie_channel_url + '\'' +
                ", series_id='" + series_id + '\'' +
                ", lastPlayTimestamp='" + lastPlayTimestamp + '\'' +
                ", lastPlayProgress='" + lastPlayProgress + '\'' +
                ", lastPlayEpisode='" + lastPlayEpisode + '\'' +
                '}';
    }
}
