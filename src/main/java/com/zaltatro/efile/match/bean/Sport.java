/*
 * Immutable pair of sport id and display name, both set only by the constructor.
 */
package com.zaltatro.efile.match.bean;

/**
 * One sport of the sport-data server's list (id 0 = all sports).
 */
public class Sport {
    private int sport_id;
    private String sport_name;

    public Sport(int sport_id, String sport_name) {
        this.sport_id = sport_id;
        this.sport_name = sport_name;
    }

    public int getSport_id() {
        return sport_id;
    }

    public String getSport_name() {
        return sport_name;
    }
}
