/*
 * Parcelable record of one playback channel of a program: chid, onlineMediacode, hdsd,
 * detail_minute, playUrl, source and tpServeceId. Program keeps a list of these and writes it into
 * its own parcel with writeTypedList, which calls writeToParcel here for each entry. The entries
 * are later rebuilt one by one through CREATOR.
 */
package com.zaltatro.efile.data.productJsonData;

import android.os.Parcel;
import android.os.Parcelable;

public class Channels  implements Parcelable {

    int chid;
    String onlineMediacode;
    String detail_minute;
    int hdsd;
    String playUrl;
    int source;
    String tpServeceId;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. hdsd comes before
     * detail_minute here even though it is declared after it. Any change to one method must be
     * mirrored in the other, or every later value lands in the wrong field.
     */
    protected Channels(Parcel in) {
        chid = in.readInt();
        onlineMediacode = in.readString();
        hdsd = in.readInt();
        detail_minute = in.readString();
        playUrl = in.readString();
        source = in.readInt();
        tpServeceId = in.readString();
    }

    /**
     * This no-arg constructor leaves the ints at 0 and the strings null, for code that fills the
     * object through setters.
     */
    public Channels() {
    }

    /**
     * Parcel.createTypedArrayList in Program uses this to rebuild the channel list.
     */
    public static final Creator<Channels> CREATOR = new Creator<Channels>() {
        @Override
        public Channels createFromParcel(Parcel in) {
            return new Channels(in);
        }

        @Override
        public Channels[] newArray(int size) {
            return new Channels[size];
        }
    };

    public int getChid() {
        return chid;
    }

    public String getDetail_minute() {
        return detail_minute;
    }

    public int getHdsd() {
        return hdsd;
    }

    public String getOnlineMediacode() {
        return onlineMediacode;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getSource() {
        return source;
    }

    public String getTpServeceId() {
        return tpServeceId;
    }

    public void setChid(int chid) {
        this.chid = chid;
    }

    public void setDetail_minute(String detail_minute) {
        this.detail_minute = detail_minute;
    }

    public void setHdsd(int hdsd) {
        this.hdsd = hdsd;
    }

    public void setOnlineMediacode(String onlineMediacode) {
        this.onlineMediacode = onlineMediacode;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTpServeceId(String tpServeceId) {
        this.tpServeceId = tpServeceId;
    }

    @Override
    public String toString() {
        return "Channels{" +
                "chid=" + chid +
                ", onlineMediacode='" + onlineMediacode + '\'' +
                ", hdsd=" + hdsd +
                "', detail_minute='" + detail_minute + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", source='" + source + '\'' +
                ", tpServeceId='" + tpServeceId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chid);
        dest.writeString(onlineMediacode);
        dest.writeInt(hdsd);
        dest.writeString(detail_minute);
        dest.writeString(playUrl);
        dest.writeInt(source);
        dest.writeString(tpServeceId);
    }
}
