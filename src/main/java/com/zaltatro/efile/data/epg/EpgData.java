/*
 * Bindable, parcelable record for one programme-guide entry. It holds text, start and stop values,
 * preformatted date and time strings, a subscription flag and playback progress. Only the
 * subscription, progress and playing setters fire property-change notifications, so bound views
 * refresh for those four fields alone. The parcel constructor and writeToParcel must keep the same
 * field order, and EpgInfo relies on CREATOR to rebuild its list.
 */
package com.zaltatro.efile.data.epg;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.Objects;

public class EpgData extends BaseObservable implements Parcelable {
    /**
     * epg info
     */
    private String desc;
    /**
     * Plain ints with no ordering check. Equality uses start, not stop.
     */
    private int start;
    private int stop;
    private String title;

    /**
     * base
     */
    private String liveId;
    /**
     * Display strings kept apart from start and stop; nothing here derives one set from the other.
     */
    private String time_date;
    private String time_start;
    private String time_end;
    private String time_week;
    private boolean isSub;//是否订阅


    /**
     * 播放进度
     */
    private long currPlaybackProgress = 0;
    private long maxPlaybackProgress = 0;
    private boolean isPlaying = false;//是否播放中;

    public EpgData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Booleans travel as bytes, where
     * any nonzero byte means true. Reordering either method alone would misassign every field
     * after the change.
     */
    protected EpgData(Parcel in) {
        desc = in.readString();
        start = in.readInt();
        stop = in.readInt();
        title = in.readString();
        liveId = in.readString();
        time_date = in.readString();
        time_start = in.readString();
        time_end = in.readString();
        time_week = in.readString();
        isSub = in.readByte() != 0;
        currPlaybackProgress = in.readLong();
        maxPlaybackProgress = in.readLong();
        isPlaying = in.readByte() != 0;
    }

    /**
     * Used by EpgInfo's createTypedArrayList to rebuild each entry of its list.
     */
    public static final Creator<EpgData> CREATOR = new Creator<EpgData>() {
        @Override
        public EpgData createFromParcel(Parcel in) {
            return new EpgData(in);
        }

        @Override
        public EpgData[] newArray(int size) {
            return new EpgData[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getTime_date() {
        return time_date;
    }

    public void setTime_date(String time_date) {
        this.time_date = time_date;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getTime_week() {
        return time_week;
    }

    public void setTime_week(String time_week) {
        this.time_week = time_week;
    }


    public boolean getIsSub() {
        return isSub;
    }


    public void setIsSub(boolean sub) {
        isSub = sub;
        // The integer is the data-binding property id that observers use to know which bound value
        // to refresh. The plain setters above send no notification, so views bound to those fields
        // will not update on change.
        notifyPropertyChanged(120);
    }

    public long getCurrPlaybackProgress() {
        return currPlaybackProgress;
    }

    public void setCurrPlaybackProgress(long currPlaybackProgress) {
        this.currPlaybackProgress = currPlaybackProgress;
        // Fires on every call, even when the value is unchanged.
        notifyPropertyChanged(31);
    }

    public long getMaxPlaybackProgress() {
        return maxPlaybackProgress;
    }

    public void setMaxPlaybackProgress(long maxPlaybackProgress) {
        this.maxPlaybackProgress = maxPlaybackProgress;
        notifyPropertyChanged(131);
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean playing) {
        isPlaying = playing;
        notifyPropertyChanged(86);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EpgData epgData = (EpgData) o;
        return Objects.equals(epgData.getStart(), getStart()) &&
                Objects.equals(epgData.getTitle(), getTitle());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(desc);
        parcel.writeInt(start);
        parcel.writeInt(stop);
        parcel.writeString(title);
        parcel.writeString(liveId);
        parcel.writeString(time_date);
        parcel.writeString(time_start);
        parcel.writeString(time_end);
        parcel.writeString(time_week);
        parcel.writeByte((byte) (isSub ? 1 : 0));
        parcel.writeLong(currPlaybackProgress);
        parcel.writeLong(maxPlaybackProgress);
        parcel.writeByte((byte) (isPlaying ? 1 : 0));
    }

    @Override
    public String toString() {
        return "EpgData{" +
                "desc='" + desc + '\'' +
                ", start=" + start +
                ", stop=" + stop +
                ", title='" + title + '\'' +
                ", live=" + liveId +
                ", time_date='" + time_date + '\'' +
                ", time_start='" + time_start + '\'' +
                ", time_end='" + time_end + '\'' +
                ", time_week='" + time_week + '\'' +
                ", isSub=" + isSub +
                '}';
    }
}
