/*
 * Describes one EPG day for one EPG id: the date string, day of month and day of week are all kept
 * as strings, and a Program can be attached to it. Nothing here parses or checks these values, so
 * callers must fill in matching fields.
 */
package com.zaltatro.efile.data.epgXmlData;

import com.zaltatro.efile.data.productJsonData.Program;

/**
 * @desc : XML数据解析区间实体类
 */
public class EpgDate {
    String epgId; //epg的ID值
    /**
     * Kept apart from epgDayOfMonth and epgWeek, so the three parts of the date are never derived
     * from each other here.
     */
    String epgDate;
    String epgDayOfMonth; //一月中的第几天
    String epgWeek; //一周中的第几天
    Program program;

    public EpgDate() {
    }

    public String getEpgDate() {
        return epgDate;
    }

    public String getEpgDayOfMonth() {
        return epgDayOfMonth;
    }

    public String getEpgId() {
        return epgId;
    }

    public String getEpgWeek() {
        return epgWeek;
    }

    public Program getProgram() {
        return program;
    }

    public void setEpgDate(String epgDate) {
        this.epgDate = epgDate;
    }

    public void setEpgDayOfMonth(String epgDayOfMonth) {
        this.epgDayOfMonth = epgDayOfMonth;
    }

    public void setEpgId(String epgId) {
        this.epgId = epgId;
    }

    public void setEpgWeek(String epgWeek) {
        this.epgWeek = epgWeek;
    }

    public void setProgram(Program program) {
        this.program = program;
    }

    @Override
    public String toString() {
        // Leaves out the attached program, so a log line shows only the date fields, even when a
        // program is set.
        return "EpgDate{" +
                "epgId='" + epgId + '\'' +
                ", epgDate='" + epgDate + '\'' +
                ", epgDayOfMonth='" + epgDayOfMonth + '\'' +
                ", epgWeek='" + epgWeek + '\'' +
                '}';
    }
}
