/*
 * Plain holder of one match: the fields read from the reply (id, kickoff, status, scores, teams,
 * channel text) plus league, sport id and channel list, which are filled in afterwards. Every
 * field has a getter and a setter, and nothing is checked or derived here. When Gson parses it, as
 * Dao_SubMatch does, a missing key leaves a String null and an int 0.
 */
package com.zaltatro.efile.match.bean;

import java.util.List;

/**
 * One match of the sport schedule as the sport-data server sends it. The league, the sport id and
 * the list of channels that show it are set by the client after parsing.
 */
public class Matches {
    /**
     * The key that the adapters and Dao_SubMatch compare and delete by; it may be null, and a
     * match with a null id is never shown as subscribed.
     */
    private String match_id;
    /** yyyy-MM-dd HH:mm:ss in the requested time zone */
    private String kickoff;
    private int status;
    private int current_minute;
    /** -1 while the match has not started */
    private int score1;
    private int score2;
    /** optional text that is shown instead of the two scores */
    private String score;
    private Team1 team1;
    private Team2 team2;
    /** channel names separated by "|" */
    private String tvinfos;
    /**
     * Dao_SubMatch serialises the whole object, so a stored match comes back with the league and
     * channel list it had when it was saved.
     */
    private League league;
    private int sport_id;
    /**
     * Null until set, so readers must check before iterating.
     */
    private List<Tvinfo_maped> tvinfolist;

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getKickoff() {
        return kickoff;
    }

    public void setKickoff(String kickoff) {
        this.kickoff = kickoff;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCurrent_minute() {
        return current_minute;
    }

    public void setCurrent_minute(int current_minute) {
        this.current_minute = current_minute;
    }

    public int getScore1() {
        return score1;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public int getScore2() {
        return score2;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Team1 getTeam1() {
        return team1;
    }

    public void setTeam1(Team1 team1) {
        this.team1 = team1;
    }

    public Team2 getTeam2() {
        return team2;
    }

    public void setTeam2(Team2 team2) {
        this.team2 = team2;
    }

    public String getTvinfos() {
        return tvinfos;
    }

    public void setTvinfos(String tvinfos) {
        this.tvinfos = tvinfos;
    }

    public League getLeague() {
        return league;
    }

    public void setLeague(League league) {
        this.league = league;
    }

    public int getSport_id() {
        return sport_id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    public List<Tvinfo_maped> getTvinfolist() {
        return tvinfolist;
    }

    public void setTvinfolist(List<Tvinfo_maped> tvinfolist) {
        this.tvinfolist = tvinfolist;
    }
}
