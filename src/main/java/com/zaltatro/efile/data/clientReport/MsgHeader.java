/*
 * Message header fields: version, flow, timestamp, id, group, length, return code and endpoint
 * ids.
 */
package com.zaltatro.efile.data.clientReport;

public class MsgHeader {
    int msg_ver;
    int msg_flow;
    int msg_timestatmp_us;
    int msg_flow_rtn;
    int msg_id;
    int msg_group;
    int msg_len;
    int msg_rtn;
    String src_eid;
    String dst_eid;
}
