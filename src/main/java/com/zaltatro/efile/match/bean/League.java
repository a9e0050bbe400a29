/*
 * Holds a league's id, title, logo and type, with a no-argument constructor and setters for
 * filling in after parsing. Equality and the hash use only id, title and logo, so two leagues that
 * differ only in type count as one entry in a HashSet.
 */
package com.zaltatro.efile.match.bean;

import java.util.Objects;

/**
 * A league of the sport schedule ("league_id", "league_title", "league_logo"). Leagues are
 * collected without repeats, so two leagues with the same id, title and logo are equal.
 */
public class League {
    private String league_id;
    private String league_title;
    private String league_logo;
    /**
     * Has no getter or setter: it is set only by the four-argument constructor and is left out of
     * equals and hashCode.
     */
    private String league_type;

    public League() {
    }

    public League(String league_id, String league_title, String league_logo, String league_type) {
        this.league_id = league_id;
        this.league_title = league_title;
        this.league_logo = league_logo;
        this.league_type = league_type;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getLeague_title() {
        return league_title;
    }

    public void setLeague_title(String league_title) {
        this.league_title = league_title;
    }

    public String getLeague_logo() {
        return league_logo;
    }

    public void setLeague_logo(String league_logo) {
        this.league_logo = league_logo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a class comparison, so a subclass with the same three values also
        // counts as equal.
        if (!(o instanceof League)) return false;
        League league = (League) o;
        // Objects.equals treats two nulls as equal, so two leagues with all three fields null are
        // equal.
        return Objects.equals(league_id, league.league_id)
                && Objects.equals(league_title, league.league_title)
                && Objects.equals(league_logo, league.league_logo);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, which keeps equal leagues in the same hash bucket.
        return Objects.hash(league_id, league_title, league_logo);
    }
}
