/*
 * Carries one programme entry: its text fields, its start and stop times with separate Org copies,
 * and three flags (playing, past programme, subscribed). It is Parcelable, so it can be passed
 * between Android components, and it extends BaseObservable, so data binding can watch it. Several
 * values have two setters or two getters, but only setIsShowPlayback and setIsSubscribe notify
 * bound views, so callers that need the UI to refresh must use those two.
 */
package com.zaltatro.efile.data.epgXmlData;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 * @desc : 频道详细信息类 存储节目详情，回放等信息字段
 */
public class EpgProgram extends BaseObservable implements Cloneable, Parcelable {
    String descs ;
    String title ;
    String start ;
    String stop ;
    String startOrg ;
    String stopOrg ;
    String channel ;
    String programName ;
    String date ;
    boolean isPlaying ;
    String epgTime ;//节目单 显示时间（时分）
    boolean isShowPlayback ;//是否为过往节目
    boolean isSubscribe ;//是否预约
    String playback ;//回放代码

    public EpgProgram() {
    }

    public String getDesc() {
        return descs;
    }

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public String getStop() {
        return stop;
    }

    public String getStartOrg() {
        return startOrg;
    }

    public String getStopOrg() {
        return stopOrg;
    }

    public String getChannel() {
        return channel;
    }

    public String getProgramName() {
        return programName;
    }

    public String getDate() {
        return date;
    }

    public String getDescs() {
        return descs;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one method without the other shifts every value after it.
     */
    public EpgProgram(Parcel in) {
        descs = in.readString();
        title = in.readString();
        start = in.readString();
        stop = in.readString();
        startOrg = in.readString();
        stopOrg = in.readString();
        channel = in.readString();
        programName = in.readString();
        date = in.readString();
        // Booleans travel as one byte each, and any non-zero byte reads back as true, matching the
        // 1/0 written in writeToParcel.
        isPlaying = in.readByte() != 0;
        epgTime = in.readString();
        isShowPlayback = in.readByte() != 0;
        isSubscribe = in.readByte() != 0;
        playback = in.readString();
    }

    /**
     * Android uses this factory to rebuild instances and typed arrays when the object is read from
     * a Parcel.
     */
    public static final Creator<EpgProgram> CREATOR = new Creator<EpgProgram>() {
        @Override
        public EpgProgram createFromParcel(Parcel in) {
            return new EpgProgram(in);
        }

        @Override
        public EpgProgram[] newArray(int size) {
            return new EpgProgram[size];
        }
    };

    public static Creator<EpgProgram> getCREATOR() {
        return CREATOR;
    }

    /**
     * 设置描述
     *
     * @param descs 描述
     */
    public void setDesc( String descs ) {
        this.descs = descs;
    }

    /**
     * 设置描述
     *
     * @param descs 描述
     */
    public void setDescs( String descs ) {
        this.descs = descs;
    }


    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle( String title ) {
        this.title = title;
    }

    /**
     * 设置开始时间
     *
     * @param start 开始时间
     */
    public void setStart( String start ) {
        this.start = start;
    }

    /**
     * 设置结束时间
     *
     * @param stop 结束时间
     */
    public void setStop( String stop ) {
        this.stop = stop;
    }

    /**
     * 设置原始开始时间
     *
     * @param startOrg 开始时间
     */
    public void setStartOrg( String startOrg ) {
        this.startOrg = startOrg;
    }

    /**
     * 设置原始结束时间
     *
     * @param stopOrg 结束时间
     */
    public void setStopOrg( String stopOrg ) {
        this.stopOrg = stopOrg;
    }

    /**
     * 设置频道名称
     *
     * @param channel 频道名称
     */
    public void setChannel( String channel ) {
        this.channel = channel;
    }

    /**
     * 设置节目名称
     *
     * @param programName 节目名称
     */
    public void setProgramName( String programName ) {
        this.programName = programName;
    }

    /**
     * 设置日期
     *
     * @param date 日期
     */
    public void setDate( String date ) {
        this.date = date;
    }

    /**
     * 是否正在播放
     *
     * @param playing 是否正在播放
     */
    public void setIsPlaying( boolean playing ) {
        isPlaying = playing;
    }

    /**
     * 是否正在播放
     *
     * @param playing 是否正在播放
     */
    public void setPlaying( boolean playing ) {
        // Neither this setter nor setIsPlaying notifies bound views, so a playing-state change
        // reaches the UI only when something else triggers a rebind.
        isPlaying = playing;
    }

    /**
     * 是否为过往节目
     *
     * @param showPlayback 是否为过往节目
     */
    public void setShowPlayback( boolean showPlayback ) {
        // Plain setter with no change notification; setIsShowPlayback sets the same field and also
        // notifies bound views.
        isShowPlayback = showPlayback;
    }

    /**
     * 是否为过往节目
     *
     * @param showPlayback 是否为过往节目
     */
    public void setIsShowPlayback( boolean showPlayback ) {
        // Sets the same flag as setShowPlayback, then raises a data binding change so bound views
        // refresh.
        isShowPlayback = showPlayback;
        // 数据绑定属性编号
        notifyPropertyChanged(110);
    }

    /**
     * 是否预约
     *
     * @param subscribe 是否预约
     */
    public void setSubscribe( boolean subscribe ) {
        // Plain setter with no change notification; setIsSubscribe sets the same field and also
        // notifies bound views.
        isSubscribe = subscribe;
    }

    /**
     * 是否预约
     *
     * @param subscribe 是否预约
     */
    public void setIsSubscribe( boolean subscribe ) {
        // Sets the same flag as setSubscribe, then raises a data binding change so bound views
        // refresh.
        isSubscribe = subscribe;
        // 数据绑定属性编号
        notifyPropertyChanged(121);
    }

    /**
     * 设置节目单 显示时间（时分）
     *
     * @param epgTime 节目单 显示时间（时分）
     */
    public void setEpgTime( String epgTime ) {
        this.epgTime = epgTime;
    }

    /**
     * 设置回放代码
     *
     * @param playback 回放代码
     */
    public void setPlayback( String playback ) {
        this.playback = playback;
    }

    /**
     * 是否正在播放
     *
     * @return 是否正在播放
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 是否正在播放
     *
     * @return 是否正在播放
     */
    public boolean getIsPlaying() {
        return isPlaying;
    }

    /**
     * 是否为过往节目
     *
     * @return 是否为过往节目
     */
    public boolean isShowPlayback() {
        return isShowPlayback;
    }

    /**
     * 是否为过往节目
     *
     * @return 是否为过往节目
     */
    public boolean getIsShowPlayback() {
        return isShowPlayback;
    }

    /**
     * 是否预约
     *
     * @return 是否预约
     */
    public boolean getIsSubscribe() {
        return isSubscribe;
    }

    /**
     * 获取节目单 显示时间（时分）
     *
     * @return 节目单 显示时间（时分）
     */
    public String getEpgTime() {
        return epgTime;
    }

    /**
     * 获取回放代码
     *
     * @return 回放代码
     */
    public String getPlayback() {
        return playback;
    }

    /**
     * Object.clone makes a shallow copy of every field, including those held by BaseObservable.
     * The strings are immutable and the flags are primitives, so changing a copy's fields leaves
     * the original as it was. If CloneNotSupportedException were thrown, the stack trace is
     * printed and null is returned.
     */
    @Override
    public EpgProgram clone() {
        EpgProgram o = null;
        try {
            o = (EpgProgram) super.clone();
        } catch ( CloneNotSupportedException e ) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the 14 values in a fixed order (nine strings, isPlaying, epgTime, isShowPlayback,
     * isSubscribe, playback), which the Parcel constructor reads back in the same order.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString(descs);
        dest.writeString(title);
        dest.writeString(start);
        dest.writeString(stop);
        dest.writeString(startOrg);
        dest.writeString(stopOrg);
        dest.writeString(channel);
        dest.writeString(programName);
        dest.writeString(date);
        dest.writeByte((byte) ( isPlaying ? 1 : 0 ));
        dest.writeString(epgTime);
        dest.writeByte((byte) ( isShowPlayback ? 1 : 0 ));
        dest.writeByte((byte) ( isSubscribe ? 1 : 0 ));
        dest.writeString(playback);
    }

    @Override
    public String toString() {
        return "EpgProgram{" +
                "descs='" + descs + '\'' +
                ", title='" + title + '\'' +
                ", start='" + start + '\'' +
                ", stop='" + stop + '\'' +
                ", startOrg='" + startOrg + '\'' +
                ", stopOrg='" + stopOrg + '\'' +
                ", channel='" + channel + '\'' +
                ", programName='" + programName + '\'' +
                ", date='" + date + '\'' +
                ", isPlaying=" + isPlaying +
                ", epgTime='" + epgTime + '\'' +
                ", isShowPlayback=" + isShowPlayback +
                ", isSubscribe=" + isSubscribe +
                ", playback='" + playback + '\'' +
                '}';
    }
}
