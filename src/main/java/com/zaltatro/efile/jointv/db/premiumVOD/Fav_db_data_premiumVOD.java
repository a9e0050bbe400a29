/*
 * Carries one favourite premium VOD entry to FavDAO_premiumVOD.add, which reads its name, logo,
 * stream, plot, groups, progress and timestamp. The six-argument constructor stamps
 * lastPlayTimestamp with the current time. The empty constructor leaves every field null and _id
 * at 0, so setters must fill them.
 */
package com.zaltatro.efile.jointv.db.premiumVOD;

import java.util.Date;

public class Fav_db_data_premiumVOD {

    private int _id;
    private String name;
    private String logo;
    private String stream;
    private String plot;
    private String groups;
    private String lastPlayProgress;
    /**
     * The only field held as a Date rather than a String; queryFavList reads the stored column
     * back with getString.
     */
    private Date lastPlayTimestamp;

    public Fav_db_data_premiumVOD(){

    }

    public Fav_db_data_premiumVOD(String name, String logo, String stream, String plot, String groups,String  lastPlayProgress) {
        super();
        this.name = name;
        this.logo = logo;
        this.stream = stream;
        this.plot = plot;
        this.groups = groups;
        this.lastPlayProgress = lastPlayProgress;
        // Set when the object is built, so the timestamp marks construction time rather than the
        // moment add runs.
        this.lastPlayTimestamp = new Date();
    }

    public String getGroups() {
        return groups;
    }

    public String getLastPlayProgress() {
        return lastPlayProgress;
    }

    public Date getLastPlayTimestamp() {
        return lastPlayTimestamp;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPlot() {
        return plot;
    }

    public String getStream() {
        return stream;
    }

    /**
     * add does not write _id, so this returns only what set_id stored, or 0.
     */
    public int get_id() {
        return _id;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public void setLastPlayProgress(String last_play_progress) {
        this.lastPlayProgress = last_play_progress;
    }

    public void setLastPlayTimestamp(Date last_play_timestamp) {
        this.lastPlayTimestamp = last_play_timestamp;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Lists only _id, name, logo, stream and groups; plot and the play-progress fields are
        // left out.
        return "Tb_Fav [_id=" + _id + ", name=" + name + ", logo=" + logo
                + ", stream=" + stream + ", groups=" + groups  + "]";
    }

}
