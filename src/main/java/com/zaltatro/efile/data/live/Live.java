/*
 * Holds one channel or on-demand entry for lists and playback: identity, display text, flags,
 * stream variants, EPG data and resume progress. It extends BaseObservable, so a few setters raise
 * data-binding change events. It implements MultiItemEntity, so a multi-type list adapter can read
 * itemType. It implements Parcelable, so a subset of fields survives being passed between
 * components. The display title comes from alias when alias is present, and equality and hashing
 * both use that derived title together with id.
 */
package com.zaltatro.efile.data.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 频道实体类
 */
public class Live extends androidx.databinding.BaseObservable implements Parcelable, MultiItemEntity {

    /**
     * Integer category codes kept apart from the string codes below; FOOTER_VIEW is set far from
     * the small content values, so it cannot collide with them.
     */
    public static final int LIVE = 0;

    public static final int SERIES = 1;

    public static final int MOVIE = 2;

    public static final int FOOTER_VIEW = 999;


    /**
     * INTENT_KEY_PREMIUM is an extra key, and the PREMIUM_* strings are the values that go with
     * it; compare them with equals, since they are plain strings.
     */
    public static final String INTENT_KEY_PREMIUM = "INTENT_KEY_PREMIUM";
    public static final String PREMIUM_ALL_TYPE = "premiumAll";//全部播放列表  直播，点播，回看
    public static final String PREMIUM_LIVE_TYPE = "premiumLive";//直播
    public static final String PREMIUM_VOD_TYPE = "premiumVod";//点播
    public static final String PREMIUM_KIDS_TYPE = "premiumKids";//儿童
    public static final String PREMIUM_SERIES_TYPE = "premiumSerials";//连续剧
    public static final String PREMIUM_SPORT_TYPE = "premiumSport";//体育
    public static final String PREMIUM_PROFILE_HIS_TYPE = "ProfileHistory";//profile历史
    public static final String PREMIUM_PROFILE_FAV_TYPE = "ProfileFav";//profile收藏
    public static final String PREMIUM_VODSERIES_HIS_TYPE = "premiumHis";//历史
    public static final String PREMIUM_VODSERIES_FAV_TYPE = "premiumFav";//收藏
    public static final String PREMIUM_KIDS_RECOMMENDS_TYPE = "premiumKidsRecommends";
    public static final String PREMIUM_VOD_RECOMMENDS_TYPE = "premiumVodRecommends";
    public static final String PREMIUM_SERIES_RECOMMENDS_TYPE = "premiumSerialsRecommends";

    /**
     * Written to and read from the parcel as an int, so it survives passing between components.
     */
    private int indexNative;

    private String id;

    private String alias;

    private String title;

    private int cateid;

    //RecyclerView中的Type
    private int itemType;

    private String type;
    private boolean isPlaying;
    private boolean isLocked;
    private boolean isFav;
    private boolean isAdult;
    private boolean isHidden;

    private String icon;
    private String urlPlay;
    private String background;
    private boolean back;
    private boolean epg;

    /**
     * Parceled as a typed list of Stream through Stream.CREATOR; a null list is written as null
     * and comes back as null.
     */
    private List<Stream> stream;


    /**
     * subtime and recordtime are parceled ints; only setRecordtime raises a binding event.
     */
    private int subtime;

    //录制时间
    private int recordtime;

    /**
     * Defaults to true and is not written to the parcel, so a Live rebuilt from a parcel always
     * has true here whatever the sender held.
     */
    private boolean useP2p = true;
    /**
     * Unlike useP2p, this flag is parceled, so an in-progress state set by the sender carries over
     * to the copy.
     */
    private boolean isEpgDowning = false;


    // epg信息
    private EpgInfo epgInfo;
    // 类型类别的节目单
    private List<EpgData> epgList;
    // 现在正在播放的节目
    private EpgData playingEpgData;
    // epg获取时间
    private int epgVersion;

    private String name;

    // 点播的时候用来记录上次查看的进度
    private int lastPlayProgress;

    // 点播的时候用来记录上次查看时间
    private Date lastPlayTimestamp;


    private String movie_stream_id;

    // 点播的时候用来记录详情url
    private String movie_channel_url;

    private String series_id;

    private int lastPlayEpisode;

    /**
     * A raw long timestamp kept separately from lastPlayTimestamp; neither one is parceled, so
     * both reset to 0 or null on the receiving side.
     */
    private long timeStampLastPlay;

    public long getTimeStampLastPlay() {
        return timeStampLastPlay;
    }

    public void setTimeStampLastPlay(long timeStampLastPlay) {
        this.timeStampLastPlay = timeStampLastPlay;
    }

    public int getLastPlayEpisode() {
        return lastPlayEpisode;
    }

    public void setLastPlayEpisode(int lastPlayEpisode) {
        this.lastPlayEpisode = lastPlayEpisode;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getMovie_stream_id() {
        return movie_stream_id;
    }

    public void setMovie_stream_id(String movie_stream_id) {
        this.movie_stream_id = movie_stream_id;
    }

    public String getMovie_channel_url() {
        return movie_channel_url;
    }

    public void setMovie_channel_url(String movie_channel_url) {
        this.movie_channel_url = movie_channel_url;
    }

    public int getLastPlayProgress() {
        return lastPlayProgress;
    }

    public void setLastPlayProgress(int lastPlayProgress) {
        this.lastPlayProgress = lastPlayProgress;
    }

    public Date getLastPlayTimestamp() {
        return lastPlayTimestamp;
    }

    public void setLastPlayTimestamp(Date lastPlayTimestamp) {
        this.lastPlayTimestamp = lastPlayTimestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEpgVersion() {
        return epgVersion;
    }

    public void setEpgVersion(int epgVersion) {
        this.epgVersion = epgVersion;
    }


    public EpgData getPlayingEpgData() {
        return playingEpgData;
    }

    public void setPlayingEpgData(EpgData playingEpgData) {
        this.playingEpgData = playingEpgData;
    }

    public List<EpgData> getEpgList() {
        return epgList;
    }

    public void setEpgList(List<EpgData> epgList) {
        this.epgList = epgList;
        // Raises a data-binding change event with this id so bound views refresh; setters without
        // such a call change the field silently.
        notifyPropertyChanged(52);
    }


    public EpgInfo getEpgInfo() {
        return epgInfo;
    }

    public void setEpgInfo(EpgInfo epgInfo) {
        this.epgInfo = epgInfo;
        notifyPropertyChanged(51);

    }


    /**
     * Plain getter and setter with no binding event, so views bound to this flag update only when
     * something else triggers a refresh.
     */
    public boolean getIsEpgDowning() {
        return isEpgDowning;
    }

    public void setIsEpgDowning(boolean epgDowning) {
        isEpgDowning = epgDowning;
    }


    public boolean isUseP2p() {
        return useP2p;
    }

    public void setUseP2p(boolean useP2p) {
        this.useP2p = useP2p;
    }

    public boolean getBack() {
        return back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public int getIndexNative() {
        return indexNative;
    }

    public void setIndexNative(int indexNative) {
        this.indexNative = indexNative;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }


    public int getCateid() {
        return cateid;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The multi-type adapter reads this to choose a row layout; it returns whatever setItemType
     * stored, and 0 by default, since itemType is not parceled.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        this.isPlaying = playing;
    }

    /**
     * isFav, isHidden and isLocked each raise their own change id, so toggling them in a list
     * redraws the bound row without a full reload.
     */
    public void setIsFav(boolean value) {
        this.isFav = value;
        notifyPropertyChanged(75);
    }

    public boolean getIsFav() {
        return this.isFav;
    }

    public void setAdult(boolean adult) {
        isAdult = adult;
    }

    public void setIsHidden(boolean value) {
        this.isHidden = value;
        notifyPropertyChanged(76);
    }

    public boolean getIsHidden() {
        return isHidden;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsLocked(boolean value) {
        this.isLocked = value;
        notifyPropertyChanged(83);
    }

    public boolean getIsLocked() {
        return this.isLocked;
    }

    public boolean isEpg() {
        return epg;
    }

    public void setEpg(boolean epg) {
        this.epg = epg;
    }

    public List<Stream> getStream() {
        return stream;
    }

    public void setStream(List<Stream> stream) {
        this.stream = stream;
    }


    public int getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(int recordtime) {
        this.recordtime = recordtime;
        notifyPropertyChanged(159);
    }


    public int getSubtime() {
        return subtime;
    }

    public void setSubtime(int subtime) {
        this.subtime = subtime;
    }

    public boolean isAdult() {
        return isAdult;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getUrlPlay() {
        return urlPlay;
    }

    public void setUrlPlay(String urlPlay) {
        this.urlPlay = urlPlay;
    }

    public Live() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * one field on either side shifts every later read. Fields not read here, such as itemType,
     * urlPlay, background, name, epgVersion and the on-demand resume fields, keep their default
     * values.
     */
    protected Live(Parcel in) {
        alias = in.readString();
        back = in.readByte() != 0;
        epg = in.readByte() != 0;
        icon = in.readString();
        id = in.readString();
        title = in.readString();
        cateid = in.readInt();
        indexNative = in.readInt();
        isPlaying = in.readByte() != 0;
        isLocked = in.readByte() != 0;
        isFav = in.readByte() != 0;
        isAdult = in.readByte() != 0;
        isHidden = in.readByte() != 0;
        subtime = in.readInt();
        recordtime = in.readInt();
        isEpgDowning = in.readByte() != 0;
        // The class loader lets the nested EpgInfo and EpgData be rebuilt; a null written by
        // writeParcelable reads back as null.
        epgInfo = in.readParcelable(EpgInfo.class.getClassLoader());
        playingEpgData = in.readParcelable(EpgData.class.getClassLoader());
        epgList = in.createTypedArrayList(EpgData.CREATOR);
        stream = in.createTypedArrayList(Stream.CREATOR);
        type = in.readString();
    }

    /**
     * The Parcelable contract needs a static CREATOR field; the framework calls it to rebuild a
     * Live or to allocate arrays of Live.
     */
    public static final Creator<Live> CREATOR = new Creator<Live>() {
        @Override
        public Live createFromParcel(Parcel in) {
            return new Live(in);
        }

        @Override
        public Live[] newArray(int size) {
            return new Live[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with the Parcel constructor; booleans go out as single bytes, 1
     * or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias);
        dest.writeByte((byte) (back ? 1 : 0));
        dest.writeByte((byte) (epg ? 1 : 0));
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(cateid);
        dest.writeInt(indexNative);
        dest.writeByte((byte) (isPlaying ? 1 : 0));
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeByte((byte) (isFav ? 1 : 0));
        dest.writeByte((byte) (isAdult ? 1 : 0));
        dest.writeByte((byte) (isHidden ? 1 : 0));
        dest.writeInt(subtime);
        dest.writeInt(recordtime);
        dest.writeByte((byte) (isEpgDowning ? 1 : 0));
        dest.writeParcelable(epgInfo, flags);
        dest.writeParcelable(playingEpgData, flags);
        dest.writeTypedList(epgList);
        dest.writeTypedList(stream);
        dest.writeString(type);
    }

    /**
     * Two entries are equal when their ids match and their derived titles match. For example,
     * entries with id "7", both with alias "News,N" but with different stored titles, are equal,
     * because getTitle returns "News" for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Live live = (Live) o;
        // The double negation is true only when both the title and the id match, using null-safe
        // comparison.
        return !(!Objects.equals(live.getTitle(), getTitle())
                || !Objects.equals(live.getId(), getId()));
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, so equal objects hash alike. Changing
        // alias, title or id while the object sits in a hash-based collection moves it to a
        // different bucket.
        return Objects.hash(getTitle(), getId());
    }

    /**
     * When alias is null or blank, the stored title is used. Otherwise the first
     * comma-separated part of alias wins. For example, alias "News HD,News" gives "News HD". Alias
     * "," splits to an empty array and falls back to title. Alias ",News" gives an empty string,
     * not title.
     */
    public String getTitle() {
        if (StringUtils.isTrimEmpty(alias)) {
            return title;
        } else {
            String[] data = alias.split(",");
            if (data.length > 0) {
                return data[0];
            } else {
                return title;
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints every field, including nested streams and the whole EPG list, so the output can grow
     * large for channels with full schedules.
     */
    @Override
    public String toString() {
        return "Live{" +
                "indexNative=" + indexNative +
                ", id='" + id + '\'' +
                ", alias='" + alias + '\'' +
                ", title='" + title + '\'' +
                ", cateid=" + cateid +
                ", itemType=" + itemType +
                ", type='" + type + '\'' +
                ", isPlaying=" + isPlaying +
                ", isLocked=" + isLocked +
                ", isFav=" + isFav +
                ", isAdult=" + isAdult +
                ", isHidden=" + isHidden +
                ", icon='" + icon + '\'' +
                ", urlPlay='" + urlPlay + '\'' +
                ", background='" + background + '\'' +
                ", back=" + back +
                ", epg=" + epg +
                ", stream=" + stream +
                ", subtime=" + subtime +
                ", recordtime=" + recordtime +
                ", useP2p=" + useP2p +
                ", isEpgDowning=" + isEpgDowning +
                ", epgInfo=" + epgInfo +
                ", epgList=" + epgList +
                ", playingEpgData=" + playingEpgData +
                ", epgVersion=" + epgVersion +
                ", name='" + name + '\'' +
                ", lastPlayProgress=" + lastPlayProgress +
                ", lastPlayTimestamp=" + lastPlayTimestamp +
                ", movie_stream_id='" + movie_stream_id + '\'' +
                ", movie_channel_url='" + movie_channel_url + '\'' +
                ", series_id='" + series_id + '\'' +
                ", lastPlayEpisode=" + lastPlayEpisode +
                '}';
    }


    /**
     * True when timeNow is less than 86400 (60*60*24) past epgVersion, which counts the difference
     * as seconds. For example, with epgVersion 1000, timeNow 87000 gives 86000 and returns true,
     * while 87400 gives exactly 86400 and returns false. A timeNow earlier than epgVersion gives a
     * negative difference and also returns true.
     */
    public boolean isSameDay(int timeNow) {
        return (timeNow - epgVersion) < 60 * 60 * 24;
    }
}
