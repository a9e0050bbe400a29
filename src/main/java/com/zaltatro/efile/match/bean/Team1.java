/*
 * Holds the first team's name and logo, with getters and setters; both stay null until set or
 * parsed.
 */
package com.zaltatro.efile.match.bean;

/**
 * The home team of a match, as the sport-data server sends it ("team1": {"name", "logo"}).
 */
public class Team1 {
    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
