/*
 * Describes one playable stream variant: audio and video codec names, frame size, bitrate, frame
 * rate, speed and an alive flag. Live holds a list of these and parcels them through CREATOR,
 * which rebuilds each one with the protected Parcel constructor. Fields cross the parcel in one
 * fixed order, shared by writeToParcel and that constructor. Although it extends BaseObservable,
 * no setter here raises a change event, so views bound to a Stream do not refresh on their own
 * when a field changes.
 */
package com.zaltatro.efile.data.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频流实体类
 */
public class Stream extends androidx.databinding.BaseObservable implements Parcelable {

    private String acodec;
    private boolean alive;
    private float bitrate;
    private float fps;
    private int height;
    private String id;
    private String name;
    private float speed;
    private String vcodec;
    private int width;

    public Stream() {
    }

    /**
     * Must read in the same order as writeToParcel: acodec, alive, bitrate, fps, height, id, name,
     * speed, vcodec, width; any mismatch misassigns every field after it.
     */
    protected Stream(Parcel in) {
        acodec = in.readString();
        alive = in.readByte() != 0;
        bitrate = in.readFloat();
        fps = in.readFloat();
        height = in.readInt();
        id = in.readString();
        name = in.readString();
        speed = in.readFloat();
        vcodec = in.readString();
        width = in.readInt();
    }

    /**
     * Required static factory for Parcelable; Live's createTypedArrayList calls it once for each
     * element.
     */
    public static final Creator<Stream> CREATOR = new Creator<Stream>() {
        @Override
        public Stream createFromParcel(Parcel in) {
            return new Stream(in);
        }

        @Override
        public Stream[] newArray(int size) {
            return new Stream[size];
        }
    };

    public String getAcodec() {
        return acodec;
    }

    public void setAcodec(String acodec) {
        this.acodec = acodec;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public float getBitrate() {
        return bitrate;
    }

    public void setBitrate(float bitrate) {
        this.bitrate = bitrate;
    }

    public float getFps() {
        return fps;
    }

    /**
     * Takes an int even though fps is stored as a float, so a value set here is always whole, such
     * as 25 becoming 25.0. A fractional rate can only arrive through the parcel.
     */
    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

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

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getVcodec() {
        return vcodec;
    }

    public void setVcodec(String vcodec) {
        this.vcodec = vcodec;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as single bytes, 1 or 0, and floats and ints in their native widths,
     * which matches the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acodec);
        dest.writeByte((byte) (alive ? 1 : 0));
        dest.writeFloat(bitrate);
        dest.writeFloat(fps);
        dest.writeInt(height);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeFloat(speed);
        dest.writeString(vcodec);
        dest.writeInt(width);
    }

    @Override
    public String toString() {
        return "Stream{" +
                "acodec='" + acodec + '\'' +
                ", alive=" + alive +
                ", bitrate=" + bitrate +
                ", fps=" + fps +
                ", height=" + height +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", speed=" + speed +
                ", vcodec='" + vcodec + '\'' +
                ", width=" + width +
                '}';
    }
}
