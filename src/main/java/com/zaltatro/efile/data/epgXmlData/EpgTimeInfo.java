/*
 * Middle level of the nested EPG structure: one EPG id and date string paired with the list of
 * EpgInfo entries for that date; EpgDateInfo holds lists of these.
 */
package com.zaltatro.efile.data.epgXmlData;

import com.zaltatro.efile.data.epg.EpgInfo;

import java.util.List;

/**
 * @desc : XML数据解析区间实体类
 */
public class EpgTimeInfo {
    String epgId; //epg的ID值
    String epgDate;
    List<EpgInfo> epgInfoList;
    public EpgTimeInfo() {
    }

    public String getEpgId() {
        return epgId;
    }

    public String getEpgDate() {
        return epgDate;
    }

    public List<EpgInfo> getEpgInfoList() {
        return epgInfoList;
    }

    public void setEpgId(String epgId) {
        this.epgId = epgId;
    }

    public void setEpgDate(String epgDate) {
        this.epgDate = epgDate;
    }

    public void setEpgInfoList(List<EpgInfo> epgInfoList) {
        this.epgInfoList = epgInfoList;
    }

    @Override
    public String toString() {
        // The list is printed through each EpgInfo's own toString, so a long list gives a long log
        // line; an unset list prints "null".
        return "EpgTimeInfo{" +
                "epgId='" + epgId + '\'' +
                ", epgDate='" + epgDate + '\'' +
                ", epgInfoList=" + epgInfoList +
                '}';
    }
}
