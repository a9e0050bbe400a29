/*
 * Parcelable container for one channel's guide: an id, a name, a liveId and a list of EpgData
 * entries. The parcel constructor and writeToParcel share a fixed field order, with the list
 * carried as a typed list through EpgData's CREATOR. Beyond that it is plain getters and setters
 * with no validation.
 */
package com.zaltatro.efile.data.epg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EpgInfo implements Parcelable {
    private String id;
    private String name;
    private List<EpgData> data;
    private String liveId;

    public EpgInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, name, list, then liveId.
     */
    protected EpgInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list. Readers
        // of getData must therefore handle null.
        data = in.createTypedArrayList(EpgData.CREATOR);
        liveId = in.readString();
    }

    public static final Creator<EpgInfo> CREATOR = new Creator<EpgInfo>() {
        @Override
        public EpgInfo createFromParcel(Parcel in) {
            return new EpgInfo(in);
        }

        @Override
        public EpgInfo[] newArray(int size) {
            return new EpgInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EpgData> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list are visible here.
     */
    public void setData(List<EpgData> data) {
        this.data = data;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "EpgInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", data=" + data +
                ", live=" + liveId +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeTypedList(data);
        parcel.writeString(liveId);
    }
}
