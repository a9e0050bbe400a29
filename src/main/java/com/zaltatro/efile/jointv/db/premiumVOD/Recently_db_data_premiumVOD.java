/*
 * Carries one play-history entry to RecentlyDAO_premiumVOD.add, which writes its name, logo,
 * stream, plot, groups, progress, timestamp and duration. The seven-argument constructor stamps
 * lastPlayTimestamp with the current time. The empty constructor leaves every field null and _id
 * at 0, so setters must fill them.
 */
package com.zaltatro.efile.jointv.db.premiumVOD;

import java.util.Date;

public class Recently_db_data_premiumVOD {

    private int _id;
    private String name;
    private String logo;
    private String stream;
    private String plot;
    private String groups;
    private String lastPlayProgress;
    private Date lastPlayTimestamp;
    /**
     * Kept as a String like lastPlayProgress; add binds it as text and getColumnData reads it back
     * with getString.
     */
    private String duration;

    public Recently_db_data_premiumVOD() {

    }

    public Recently_db_data_premiumVOD(String name, String logo, String stream, String plot, String groups,  String lastPlayProgress, String duration) {
        this.name = name;
        this.logo = logo;
        this.stream = stream;
        this.plot = plot;
        this.groups = groups;
        this.lastPlayProgress = lastPlayProgress;
        // Captured when the object is built, so it marks construction time rather than insertion
        // time.
        this.lastPlayTimestamp = new Date();
        this.duration = duration;
    }

    /**
     * add passes this value straight into the duration column.
     */
    public String getDuration() {
        return duration;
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

    public void setDuration(String duration) {
        this.duration = duration;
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
        // Includes every field, unlike the favourites class, whose toString omits plot and the
        // play fields.
        return "Recently_db_data_premiumVOD{" +
                "_id=" + _id +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", stream='" + stream + '\'' +
                ", plot='" + plot + '\'' +
                ", groups='" + groups + '\'' +
                ", lastPlayProgress='" + lastPlayProgress + '\'' +
                ", lastPlayTimestamp=" + lastPlayTimestamp +
                ", duration='" + duration + '\'' +
                '}';
    }
}
