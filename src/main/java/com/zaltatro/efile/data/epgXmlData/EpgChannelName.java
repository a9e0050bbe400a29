/*
 * Holds one channel's display name together with its EPG id, as two package-visible string fields
 * with getters, setters and a toString that prints both values.
 */
package com.zaltatro.efile.data.epgXmlData;

/**
 * @desc : EPG频道名称实体类
 */
public class EpgChannelName {
    String displayname ;
    String epgId;

    public EpgChannelName() {
    }

    public String getDisplayname() {
        return displayname;
    }

    public String getEpgId() {
        return epgId;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public void setEpgId(String epgId) {
        this.epgId = epgId;
    }

    @Override
    public String toString() {
        return "EpgChannelName{" +
                "displayname='" + displayname + '\'' +
                ", epgId='" + epgId + '\'' +
                '}';
    }
}
