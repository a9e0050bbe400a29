/*
 * Static lists shared by the sport screens. The fields are public and can be reassigned, but
 * MatchesAdapter3 keeps its own reference to mSubscribeMatchIdList, so replacing that field is not
 * seen by existing adapters, while changing the list in place is.
 */
package com.zaltatro.efile.match.model;

import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.Sport;
import com.zaltatro.efile.match.bean.Tvinfos;

import java.util.ArrayList;
import java.util.List;

/**
 * The sport schedule held in memory: the matches of the last query, the subscribed matches (the
 * reminders, at most five), the sports and the channel map. ViewModel fills the lists on worker
 * threads; the screens read them.
 */
public class DataFactory {
    public static List<Matches> mMatchList = new ArrayList<>();
    public static List<Matches> mSubscribeMatchIdList = new ArrayList<>();
    public static List<Sport> mSportList = new ArrayList<>();
    /**
     * Starts empty rather than null, so code that builds menus from it sees zero entries before
     * the sports are loaded.
     */
    public static String[] mSportNameList = new String[0];
    public static List<Tvinfos> mTvinfoList = new ArrayList<>();
}
