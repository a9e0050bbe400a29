/*
 * Holds one saved series as a fixed set of values: display data (name, logo, stream, plot), five
 * free text columns, and where playback last stopped. The constructor is the only place values are
 * set and the getters read them back, so changing a row means building a new object.
 */
package com.zaltatro.efile.jointv.db.premiumSerials;

import java.util.Date;

/**
 * One favourite series row of records_premium_Serials. item1..item5 hold director, rating, releasedate,
 * genre and groups.
 */
public class Fav_db_data_premiumSerials {

    private String name;
    private String logo;
    private String stream;
    private String plot;
    private String item1;
    private String item2;
    private String item3;
    private String item4;
    private String item5;
    /**
     * The last play position is kept as three strings exactly as passed in, with no parsing or
     * range check here, so a caller that needs a number must handle null or non-numeric text
     * itself.
     */
    private String lastPlayPart;
    private String lastPlayEpisode;
    private String lastPlayProgress;
    /**
     * Not a constructor argument, so two objects built from the same values differ only in this
     * field.
     */
    private Date lastPlayTimestamp;

    /**
     * The play timestamp is fixed to the moment this object is built, as in the VOD rows.
     */
    public Fav_db_data_premiumSerials(String name, String logo, String stream, String plot, String item1, String item2, String item3,
            String item4, String item5, String lastPlayPart, String lastPlayEpisode, String lastPlayProgress) {
        super();
        this.name = name;
        this.logo = logo;
        this.stream = stream;
        this.plot = plot;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.lastPlayPart = lastPlayPart;
        this.lastPlayEpisode = lastPlayEpisode;
        this.lastPlayProgress = lastPlayProgress;
        this.lastPlayTimestamp = new Date();
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getStream() {
        return stream;
    }

    public String getPlot() {
        return plot;
    }

    public String getItem1() {
        return item1;
    }

    public String getItem2() {
        return item2;
    }

    public String getItem3() {
        return item3;
    }

    public String getItem4() {
        return item4;
    }

    public String getItem5() {
        return item5;
    }

    public String getLastPlayPart() {
        return lastPlayPart;
    }

    public String getLastPlayEpisode() {
        return lastPlayEpisode;
    }

    public String getLastPlayProgress() {
        return lastPlayProgress;
    }

    public Date getLastPlayTimestamp() {
        return lastPlayTimestamp;
    }
}
