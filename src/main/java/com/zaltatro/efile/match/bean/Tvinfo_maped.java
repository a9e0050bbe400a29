/*
 * Holds one channel entry of a match, the sid and name strings, with getters and setters and no
 * checks on either.
 */
package com.zaltatro.efile.match.bean;

/**
 * A channel that shows a match: the live id ("sid") and the channel name used when no live has
 * that id.
 */
public class Tvinfo_maped {
    private String sid;
    private String name;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
