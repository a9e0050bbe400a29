/*
 * Read-only holder of one league and its matches; with no setters, it is filled only by a parser
 * that writes fields directly, such as Gson.
 */
package com.zaltatro.efile.match.bean.matchesBean;

import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;

import java.util.List;

/**
 * One league of a match query with its matches.
 */
public class MatchInfo {
    private League league;
    private List<Matches> matches;

    public League getLeague() {
        return league;
    }

    public List<Matches> getMatches() {
        return matches;
    }
}
