/*
 * Plain holder for one programme-guide entry: eight strings set together by the full constructor
 * or one by one through setters, with no format checks. The fields match the epginfo columns in
 * EPGSQLite except isSubscribe.
 */
package com.zaltatro.efile.DB.EPG;

public class Epg_bean {
    private String id;
    private String channel;
    private String epgdate;
    private String start;
    private String stop;
    private String title;
    private String epgDesc;
    private String epgFrame;

    /**
     * Leaves every field null until setters fill it.
     */
    public Epg_bean() {
    }

    public Epg_bean(String id , String channel, String epgdate, String start, String stop, String title, String epgDesc, String epgFrame) {
        this.id = id;
        this.channel = channel;
        this.epgdate = epgdate;
        this.start = start;
        this.stop = stop;
        this.title = title;
        this.epgDesc = epgDesc;
        this.epgFrame = epgFrame;
    }


    public String getChannel() {
        return channel;
    }

    /**
     * Accessor names drop the epg prefix: getDate, getDesc and getFrame, with their setters, reach
     * epgdate, epgDesc and epgFrame.
     */
    public String getDate() {
        return epgdate;
    }

    public String getDesc() {
        return epgDesc;
    }

    public String getFrame() {
        return epgFrame;
    }

    public String getId() {
        return id;
    }

    public String getStart() {
        return start;
    }

    public String getStop() {
        return stop;
    }

    public String getTitle() {
        return title;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDate(String epgdate) {
        this.epgdate = epgdate;
    }

    public void setDesc(String epgDesc) {
        this.epgDesc = epgDesc;
    }

    public void setFrame(String epgFrame) {
        this.epgFrame = epgFrame;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Leaves id out, so two entries that differ only by id print the same.
        return "epg_bean [channel=" + channel + ", date=" + epgdate + ", start=" + start + ", stop=" + stop + ", title=" + title + ", desc=" + epgDesc + ", frame=" + epgFrame + "]";
    }
}
