/*
 * Per-client statistics record whose field names match ClientReportInfo, though timing and counter
 * fields are int here rather than long.
 */
package com.zaltatro.efile.data.clientReport;

public class ClientStat {
    String sn_id;
    int is_online;
    String access_area;
    int first_screen;
    double client_speed;
    int freeze_cnt;
    int freeze_timeout;
    String online_mediacode;
    String ems_server;// ems服务器地址
    String access_ip;
    int timing_interval;
    int status;
    int ch_id;
    int channel_type;

}
