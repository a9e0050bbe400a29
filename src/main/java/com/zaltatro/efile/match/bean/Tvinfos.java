/*
 * Pairs a match id with its list of Tvinfo_maped entries; neither is checked, and both stay null
 * until set or parsed.
 */
package com.zaltatro.efile.match.bean;

import java.util.List;

/**
 * The channels mapped to one match by the sport-data server's channel map.
 */
public class Tvinfos {
    private String match_id;
    private List<Tvinfo_maped> maped_tvinfo;

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public List<Tvinfo_maped> getMaped_tvinfo() {
        return maped_tvinfo;
    }

    public void setMaped_tvinfo(List<Tvinfo_maped> maped_tvinfo) {
        this.maped_tvinfo = maped_tvinfo;
    }
}
