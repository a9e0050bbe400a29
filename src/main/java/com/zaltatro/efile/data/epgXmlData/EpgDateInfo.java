/*
 * Top of a nested EPG structure: one EPG id owns a list of EpgTimeInfo, and each of those owns a
 * list of EpgInfo entries.
 */
package com.zaltatro.efile.data.epgXmlData;

import java.util.List;

/**
 * @desc : XML数据解析区间实体类
 */
public class EpgDateInfo {
    String epgId; //epg的ID值
    List<EpgTimeInfo> epgTimeInfoList;
    public EpgDateInfo() {
    }

    public String getEpgId() {
        return epgId;
    }

    public List<EpgTimeInfo> getEpgTimeInfoList() {
        return epgTimeInfoList;
    }

    public void setEpgId(String epgId) {
        this.epgId = epgId;
    }

    public void setEpgTimeInfoList(List<EpgTimeInfo> epgTimeInfoList) {
        this.epgTimeInfoList = epgTimeInfoList;
    }

    @Override
    public String toString() {
        // Prints the list through each element's toString, or "null" when no list has been set.
        return "EpgDateInfo{" +
                "epgId='" + epgId + '\'' +
                ", epgTimeInfoList=" + epgTimeInfoList +
                '}';
    }
}
