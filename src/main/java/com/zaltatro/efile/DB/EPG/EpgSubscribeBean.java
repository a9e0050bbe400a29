/*
 * Carries one subscribed programme's nine values as a Parcelable, so it can be written into a
 * Parcel and rebuilt from it. Its fields follow, in the same order, the columns of the
 * epg_subscribe table in EPGSQLite, apart from the _id key. writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order, which CREATOR depends on when
 * it rebuilds a bean.
 */
package com.zaltatro.efile.DB.EPG;

import android.os.Parcel;
import android.os.Parcelable;

public class EpgSubscribeBean implements Parcelable {
   
    private String channel;
    private String epgDate;
    private String startOrg;

    private String stopOrg;
    private String title;
    private String epgDesc;
    private int categoryId;
    private String onlineMediaCode;
    private String channelName;
    /**
     * Package-private, so only code in this package can make an empty bean; it starts with every
     * string null and categoryId 0.
     */
    EpgSubscribeBean(){}

    /**
     * Reads in the exact order writeToParcel writes: six strings, the int categoryId, then two
     * strings; swapping title and epgDesc on one side only would hand each one's value to the
     * other.
     */
    protected EpgSubscribeBean(Parcel in) {
        channel = in.readString();
        epgDate = in.readString();
        startOrg = in.readString();
        stopOrg = in.readString();
        title = in.readString();
        epgDesc = in.readString();
        categoryId = in.readInt();
        onlineMediaCode = in.readString();
        channelName = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates empty slots.
     */
    public static final Creator<EpgSubscribeBean> CREATOR = new Creator<EpgSubscribeBean>() {
        @Override
        public EpgSubscribeBean createFromParcel(Parcel in) {
            return new EpgSubscribeBean(in);
        }

        @Override
        public EpgSubscribeBean[] newArray(int size) {
            return new EpgSubscribeBean[size];
        }
    };

    /**
     * Nine positional values, seven of them String, in the same order as the fields and the parcel
     * layout; swapped string arguments still compile.
     */
    public EpgSubscribeBean(String channel, String epgDate, String startOrg, String stopOrg, String title, String epgDesc, int categoryId, String onlineMediaCode, String channelName) {
        this.channel = channel;
        this.epgDate = epgDate;
        this.startOrg = startOrg;
        this.stopOrg = stopOrg;
        this.title = title;
        this.epgDesc = epgDesc;
        this.categoryId = categoryId;
        this.onlineMediaCode = onlineMediaCode;
        this.channelName = channelName;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptor is written into the parcel.
        return 0;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getEpgDate() {
        return epgDate;
    }

    public String getEpgDesc() {
        return epgDesc;
    }

    public String getOnlineMediaCode() {
        return onlineMediaCode;
    }

    public String getStartOrg() {
        return startOrg;
    }

    public String getStopOrg() {
        return stopOrg;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setEpgDate(String epgDate) {
        this.epgDate = epgDate;
    }

    public void setEpgDesc(String epgDesc) {
        this.epgDesc = epgDesc;
    }

    public void setOnlineMediaCode(String onlineMediaCode) {
        this.onlineMediaCode = onlineMediaCode;
    }

    public void setStartOrg(String startOrg) {
        this.startOrg = startOrg;
    }

    public void setStopOrg(String stopOrg) {
        this.stopOrg = stopOrg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "EpgSubscribeBean{" +
                "channel='" + channel + '\'' +
                ", epgDate='" + epgDate + '\'' +
                ", startOrg='" + startOrg + '\'' +
                ", stopOrg='" + stopOrg + '\'' +
                ", title='" + title + '\'' +
                ", epgDesc='" + epgDesc + '\'' +
                ", categoryId=" + categoryId +
                ", onlineMediaCode='" + onlineMediaCode + '\'' +
                ", channelName='" + channelName + '\'' +
                '}';
    }

    /**
     * Null strings survive the round trip, since Parcel.writeString and readString carry null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(epgDate);
        dest.writeString(startOrg);
        dest.writeString(stopOrg);
        dest.writeString(title);
        dest.writeString(epgDesc);
        dest.writeInt(categoryId);
        dest.writeString(onlineMediaCode);
        dest.writeString(channelName);
    }
}
