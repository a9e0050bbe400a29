/*
 * Model of one playable item whose type string may be LIVE, VOD, SERIES or MORE. It serves three
 * roles at once: a data-binding observable for list rows, a Parcelable for passing between
 * components, and a multi-type adapter entity whose view type comes from that type string. It
 * holds descriptive fields, a list of Channels, flags for locked, adult, favourite, playing and
 * skip state, seek bar progress, and the current and next EpgProgram. Only the setters for
 * isLocked, isPlaying, isSkip, minuteCurr and the two seek bar values raise binding notifications;
 * every other setter updates the field silently.
 */
package com.zaltatro.efile.data.productJsonData;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zaltatro.efile.BR;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Program  extends BaseObservable implements Parcelable, MultiItemEntity {

    String mediacode;
    String programName;
    String url;
    String iconUrl;
    int hot;
    String tag;
    int order;
    int item;
    String director;
    String detail_action;
    String platform_star;
    String detail_detail;
    String channeLogo;
    String detail_minute;
    String language;
    String releaseTime;
    int playCount;
    /**
     * Starts as an empty list, so a newly built program can be iterated without a null check.
     * setChannels can still replace it with null, and unparceling gives null if null was written.
     */
    List<Channels> channels = new ArrayList<>();
    /**
     * The boolean flags start false and travel through the parcel as one byte each: 1 for true and
     * 0 for false.
     */
    boolean isLocked = false;
    boolean isAdult = false;
    boolean isFav = false;
    int indexNative;
    boolean isPlaying = false;
    String minuteCurr;
    int seekbarMax;
    int seekbarCurr;
    String type;
    int cateId;
    String cateName;
    /**
     * recordDate and isSkip are not written to the parcel. A copy rebuilt from a parcel therefore
     * has recordDate null and isSkip false, whatever the original held.
     */
    Date recordDate;
    /**
     * These hold the current and next guide entries. Either may be null, and writeParcelable and
     * readParcelable carry that null through.
     */
    private EpgProgram mEpgProgram;
    private EpgProgram mNextEpgProgram;
    boolean isSkip = false;

    /**
     * Leaves every field at its default, with channels already an empty list, for filling through
     * setters.
     */
    public Program() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the strings and ints interleaved, then the
     * channel list, the flag bytes, the progress values, the category, and last the two EpgProgram
     * entries. A new field must be added at the same position in both methods, or every later
     * value is read from the wrong slot.
     */
    protected Program(Parcel in) {
        mediacode = in.readString();
        programName = in.readString();
        url = in.readString();
        iconUrl = in.readString();
        hot = in.readInt();
        tag = in.readString();
        order = in.readInt();
        item = in.readInt();
        director = in.readString();
        detail_action = in.readString();
        platform_star = in.readString();
        detail_detail = in.readString();
        channeLogo = in.readString();
        detail_minute = in.readString();
        language = in.readString();
        releaseTime = in.readString();
        playCount = in.readInt();
        // Each Channels is rebuilt through its CREATOR, and a list written as null comes back null
        // rather than empty.
        channels = in.createTypedArrayList(Channels.CREATOR);
        isLocked = in.readByte() != 0;
        isAdult = in.readByte() != 0;
        isFav = in.readByte() != 0;
        indexNative = in.readInt();
        isPlaying = in.readByte() != 0;
        minuteCurr = in.readString();
        seekbarMax = in.readInt();
        seekbarCurr = in.readInt();
        type = in.readString();
        cateId = in.readInt();
        cateName = in.readString();
        // Passing EpgProgram's class loader lets the parcel instantiate that class.
        mEpgProgram = in.readParcelable(EpgProgram.class.getClassLoader());
        mNextEpgProgram = in.readParcelable(EpgProgram.class.getClassLoader());
    }

    /**
     * Programs uses this to rebuild its program list from a parcel.
     */
    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel in) {
            return new Program(in);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    public int getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public String getChanneLogo() {
        return channeLogo;
    }

    /**
     * Returns the list itself, not a copy, so callers that add or remove entries change this
     * program's list.
     */
    public List<Channels> getChannels() {
        return channels;
    }

    public String getDetail_action() {
        return detail_action;
    }

    public String getDetail_detail() {
        return detail_detail;
    }

    public String getDetail_minute() {
        return detail_minute;
    }

    public String getDirector() {
        return director;
    }

    public EpgProgram getEpgProgram() {
        return mEpgProgram;
    }

    public int getHot() {
        return hot;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIndexNative() {
        return indexNative;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public boolean getIsFav() {
        return isFav;
    }

    @Bindable
    public boolean getIsLocked() {
        return isLocked;
    }

    @Bindable
    public boolean getIsPlaying() {
        return isPlaying;
    }

    @Bindable
    public boolean getIsSkip() {
        return isSkip;
    }


    public int getItem() {
        return item;
    }

    // Maps the content type to the adapter view type: LIVE=0, VOD=1, SERIES=7, MORE=999.
    @Override
    public int getItemType() {
        // viewType starts at 0, and matching is exact and case-sensitive. So a lower-case or
        // unlisted type such as "live" or "RADIO" gets the same view type, 0, as LIVE.
        int viewType = 0;
        if (StringUtils.equals("LIVE", type)) {
            viewType = 0;
        } else if (StringUtils.equals("VOD", type)) {
            viewType = 1;
        } else if (StringUtils.equals("SERIES", type)) {
            viewType = 7;
        } else if (StringUtils.equals("MORE", type)) {
            viewType = 999;
        }
        return viewType;
    }

    public String getLanguage() {
        return language;
    }

    public String getMediacode() {
        return mediacode;
    }

    @Bindable
    public String getMinuteCurr() {
        return minuteCurr;
    }

    public EpgProgram getNextEpgProgram() {
        return mNextEpgProgram;
    }

    public int getOrder() {
        return order;
    }

    public String getPlatform_star() {
        return platform_star;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getProgramName() {
        return programName;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    @Bindable
    public int getSeekbarCurr() {
        return seekbarCurr;
    }

    @Bindable
    public int getSeekbarMax() {
        return seekbarMax;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setChanneLogo(String channeLogo) {
        this.channeLogo = channeLogo;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up in this program.
     */
    public void setChannels(List<Channels> Channels) {
        this.channels = Channels;
    }

    public void setDetail_action(String detail_action) {
        this.detail_action = detail_action;
    }

    public void setDetail_detail(String detail_detail) {
        this.detail_detail = detail_detail;
    }

    public void setDetail_minute(String detail_minute) {
        this.detail_minute = detail_minute;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setEpgProgram(EpgProgram epgProgram) {
        mEpgProgram = epgProgram;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIndexNative(int indexNative) {
        this.indexNative = indexNative;
    }

    public void setIsAdult(boolean adult) {
        isAdult = adult;
    }

    public void setIsFav(boolean fav) {
        isFav = fav;
    }

    /**
     * Stores the flag first and then notifies BR.isLocked, so a bound view reads the new value
     * when it refreshes.
     */
    public void setIsLocked(boolean locked) {
        isLocked = locked;
        notifyPropertyChanged(BR.isLocked);
    }

    public void setIsPlaying(boolean playing) {
        isPlaying = playing;
        notifyPropertyChanged(BR.isPlaying);
    }

    public void setIsSkip(boolean skip) {
        isSkip = skip;
        notifyPropertyChanged(BR.isSkip);
    }

    public void setItem(int item) {
        this.item = item;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMediacode(String mediacode) {
        this.mediacode = mediacode;
    }

    /**
     * Notifies BR.minuteCurr so a view bound to this text refreshes at once.
     */
    public void setMinuteCurr(String minuteCurr) {
        this.minuteCurr = minuteCurr;
        notifyPropertyChanged(BR.minuteCurr);
    }

    public void setNextEpgProgram(EpgProgram nextEpgProgram) {
        mNextEpgProgram = nextEpgProgram;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPlatform_star(String platform_star) {
        this.platform_star = platform_star;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * Each call notifies only BR.seekbarCurr. When the maximum also changes, setSeekbarMax has to
     * be called as well so the bar's range updates.
     */
    public void setSeekbarCurr(int seekbarCurr) {
        this.seekbarCurr = seekbarCurr;
        notifyPropertyChanged(BR.seekbarCurr);
    }

    public void setSeekbarMax(int seekbarMax) {
        this.seekbarMax = seekbarMax;
        notifyPropertyChanged(BR.seekbarMax);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Lists every field except isSkip, and channels and the two EpgProgram entries print
        // through their own toString.
        return "Program{" +
                "mediacode='" + mediacode + '\'' +
                ", programName='" + programName + '\'' +
                ", url='" + url + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", hot=" + hot +
                ", tag='" + tag + '\'' +
                ", order=" + order +
                ", item=" + item +
                ", director='" + director + '\'' +
                ", detail_action='" + detail_action + '\'' +
                ", platform_star='" + platform_star + '\'' +
                ", detail_detail='" + detail_detail + '\'' +
                ", channeLogo='" + channeLogo + '\'' +
                ", detail_minute='" + detail_minute + '\'' +
                ", language='" + language + '\'' +
                ", releaseTime='" + releaseTime + '\'' +
                ", playCount=" + playCount +
                ", channels=" + channels +
                ", isLocked=" + isLocked +
                ", isAdult=" + isAdult +
                ", isFav=" + isFav +
                ", indexNative=" + indexNative +
                ", isPlaying=" + isPlaying +
                ", minuteCurr='" + minuteCurr + '\'' +
                ", seekbarMax=" + seekbarMax +
                ", seekbarCurr=" + seekbarCurr +
                ", type='" + type + '\'' +
                ", cateId=" + cateId +
                ", cateName='" + cateName + '\'' +
                ", recordDate=" + recordDate +
                ", mEpgProgram=" + mEpgProgram +
                ", mNextEpgProgram=" + mNextEpgProgram +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go into the parcel in field declaration order, up to mNextEpgProgram, skipping
        // recordDate and isSkip.
        dest.writeString(mediacode);
        dest.writeString(programName);
        dest.writeString(url);
        dest.writeString(iconUrl);
        dest.writeInt(hot);
        dest.writeString(tag);
        dest.writeInt(order);
        dest.writeInt(item);
        dest.writeString(director);
        dest.writeString(detail_action);
        dest.writeString(platform_star);
        dest.writeString(detail_detail);
        dest.writeString(channeLogo);
        dest.writeString(detail_minute);
        dest.writeString(language);
        dest.writeString(releaseTime);
        dest.writeInt(playCount);
        // writeTypedList calls each Channels' writeToParcel in turn and records a null list as a
        // length of -1.
        dest.writeTypedList(channels);
        // Each flag is stored as a byte because the constructor reads it back with readByte() !=
        // 0.
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeByte((byte) (isAdult ? 1 : 0));
        dest.writeByte((byte) (isFav ? 1 : 0));
        dest.writeInt(indexNative);
        dest.writeByte((byte) (isPlaying ? 1 : 0));
        dest.writeString(minuteCurr);
        dest.writeInt(seekbarMax);
        dest.writeInt(seekbarCurr);
        dest.writeString(type);
        dest.writeInt(cateId);
        dest.writeString(cateName);
        // The flags are passed on so each EpgProgram writes itself with the same write flags.
        dest.writeParcelable(mEpgProgram, flags);
        dest.writeParcelable(mNextEpgProgram, flags);
    }
}
