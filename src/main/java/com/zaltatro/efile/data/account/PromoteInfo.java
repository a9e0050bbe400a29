/*
 * Holds two strings, a code and its description, and makes them Parcelable so they can travel in a
 * Bundle. The parcel format is simply code, then des.
 */
package com.zaltatro.efile.data.account;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a promote-code check: the code sent and the text the server gives for it (shown by PromoteDialog).
 * Parcelable because the promote handler takes it from a Bundle.
 */
public class PromoteInfo implements Parcelable {
    private String code;
    private String des;

    public PromoteInfo() {
    }

    /**
     * Reads in the same order that writeToParcel writes; swapping either side would exchange code
     * and des.
     */
    protected PromoteInfo(Parcel in) {
        code = in.readString();
        des = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray supplies
     * typed arrays.
     */
    public static final Creator<PromoteInfo> CREATOR = new Creator<PromoteInfo>() {
        @Override
        public PromoteInfo createFromParcel(Parcel in) {
            return new PromoteInfo(in);
        }

        @Override
        public PromoteInfo[] newArray(int size) {
            return new PromoteInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip and come back as null.
        dest.writeString(code);
        dest.writeString(des);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
