/*
 * Mutable holder for one client's playback report. It covers first-screen and speed timing, freeze
 * counts and window, service endpoint, channel and media codes, and optional test_ fields. It has
 * getters and setters only and checks nothing, so keeping the values consistent is the caller's
 * job. A fresh instance already carries a service address, port and name, status 1 and http_code
 * "200". Several counters and times are long here, while ClientStat keeps the same-named fields as
 * int.
 */
package com.zaltatro.efile.data.clientReport;

public class ClientReportInfo {
    private long first_screen;
    private long speed_start;
    private long speed_end;
    /**
     * Set directly by callers; nothing here derives it from speed_start and speed_end.
     */
    private double client_speed = 0;
    private int freeze_cnt = 0;
    private long freeze_timeout = 0;
    private String ems_server ="";
    /**
     * Default endpoint values. ServiceInfo has fields with the same three names, plus
     * timing_interval, and these setters can override the defaults.
     */
    private String service_addr ="report.example";
    private int service_port =12016;
    private String service_name ="ClientReport";
    private int status=1 ;
    /**
     * Held as a String, not an int, so callers compare it as text.
     */
    private String http_code = "200";
    private int ch_id;
    private int ch_id_replace;
    private String online_mediacode;
    private String online_mediacode_replace;
    private String access_ip;
    /**
     * All the raw long timestamps and intervals below start at 0. No unit is enforced by this
     * class.
     */
    private long time_pre_report=0;
    private long freeze_start=0;
    private long freeze_end=0;
    /**
     * A long here but an int in ClientStat and ServiceInfo, so moving it between them needs a
     * cast. Any value above Integer.MAX_VALUE would wrap when narrowed.
     */
    private long timing_interval=0;//上报间隔
    private int channel_type;
    /**
     * Accessed through isReport() and setReport(boolean), not a getIsReport/setIsReport pair.
     */
    private boolean isReport;

    /**
     * The test_ fields stay null until set, so readers must handle null.
     */
    private String test_code=null;
    private String test_chid=null;
    private String test_mediacode=null;
    private String test_olm=null;
    private String test_url=null;
    private String test_type=null;
    private String test_nane=null;
    private String test_category=null;
    /**
     * Has no default, so it is null until setPlay_url is called.
     */
    private String play_url;//播放链接
    public int getService_port() {
        return service_port;
    }

    /**
     * Accepts any int, including 0 or negative values, without a range check.
     */
    public void setService_port(int service_port) {
        this.service_port = service_port;
    }

    public long getFirst_screen() {
        return first_screen;
    }

    /**
     * Stored as a long, while ClientStat holds first_screen as an int.
     */
    public void setFirst_screen(long first_screen) {
        this.first_screen = first_screen;
    }

    public long getSpeed_start() {
        return speed_start;
    }

    public void setSpeed_start(long speed_start) {
        this.speed_start = speed_start;
    }

    public long getSpeed_end() {
        return speed_end;
    }

    public void setSpeed_end(long speed_end) {
        this.speed_end = speed_end;
    }

    public double getClient_speed() {
        return client_speed;
    }

    public void setClient_speed(double client_speed) {
        this.client_speed = client_speed;
    }

    public int getFreeze_cnt() {
        return freeze_cnt;
    }

    /**
     * Replaces the count rather than incrementing it, so callers must track the running total
     * themselves.
     */
    public void setFreeze_cnt(int freeze_cnt) {
        this.freeze_cnt = freeze_cnt;
    }

    public long getFreeze_timeout() {
        return freeze_timeout;
    }

    /**
     * Stored as a long, while ClientStat keeps freeze_timeout as an int.
     */
    public void setFreeze_timeout(long freeze_timeout) {
        this.freeze_timeout = freeze_timeout;
    }

    public String getEms_server() {
        return ems_server;
    }

    public void setEms_server(String ems_server) {
        this.ems_server = ems_server;
    }

    public String getService_addr() {
        return service_addr;
    }

    public void setService_addr(String service_addr) {
        this.service_addr = service_addr;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHttp_code() {
        return http_code;
    }

    public void setHttp_code(String http_code) {
        this.http_code = http_code;
    }

    public int getCh_id() {
        return ch_id;
    }

    public void setCh_id(int ch_id) {
        this.ch_id = ch_id;
    }

    public int getCh_id_replace() {
        return ch_id_replace;
    }

    public void setCh_id_replace(int ch_id_replace) {
        this.ch_id_replace = ch_id_replace;
    }

    public String getOnline_mediacode() {
        return online_mediacode;
    }

    public void setOnline_mediacode(String online_mediacode) {
        this.online_mediacode = online_mediacode;
    }

    public String getOnline_mediacode_replace() {
        return online_mediacode_replace;
    }

    public void setOnline_mediacode_replace(String online_mediacode_replace) {
        this.online_mediacode_replace = online_mediacode_replace;
    }

    public long getFreeze_start() {
        return freeze_start;
    }

    /**
     * Set independently of freeze_end, with no check that end comes after start. Any duration
     * computed from the pair is the caller's concern.
     */
    public void setFreeze_start(long freeze_start) {
        this.freeze_start = freeze_start;
    }

    public long getFreeze_end() {
        return freeze_end;
    }

    public void setFreeze_end(long freeze_end) {
        this.freeze_end = freeze_end;
    }

    public String getAccess_ip() {
        return access_ip;
    }

    public void setAccess_ip(String access_ip) {
        this.access_ip = access_ip;
    }


    public long getTime_pre_report() {
        return time_pre_report;
    }

    /**
     * Plain overwrite that keeps no history, so only the most recent value is ever held.
     */
    public void setTime_pre_report(long time_pre_report) {
        this.time_pre_report = time_pre_report;
    }

    public long getTiming_interval() {
        return timing_interval;
    }

    public void setTiming_interval(long timing_interval) {
        this.timing_interval = timing_interval;
    }

    public boolean isReport() {
        return isReport;
    }

    /**
     * Flag set by callers; nothing in this class reads it to decide anything.
     */
    public void setReport(boolean report) {
        isReport = report;
    }
    public int getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(int channel_type) {
        this.channel_type = channel_type;
    }

    public String getTest_code() {
        return test_code;
    }

    public void setTest_code(String test_code) {
        this.test_code = test_code;
    }

    public String getTest_chid() {
        return test_chid;
    }

    public void setTest_chid(String test_chid) {
        this.test_chid = test_chid;
    }

    public String getTest_mediacode() {
        return test_mediacode;
    }

    public void setTest_mediacode(String test_mediacode) {
        this.test_mediacode = test_mediacode;
    }

    public String getTest_olm() {
        return test_olm;
    }

    public void setTest_olm(String test_olm) {
        this.test_olm = test_olm;
    }

    public String getTest_url() {
        return test_url;
    }

    public void setTest_url(String test_url) {
        this.test_url = test_url;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }

    public String getTest_nane() {
        return test_nane;
    }

    public void setTest_nane(String test_nane) {
        this.test_nane = test_nane;
    }

    public String getTest_category() {
        return test_category;
    }

    public void setTest_category(String test_category) {
        this.test_category = test_category;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }
}
