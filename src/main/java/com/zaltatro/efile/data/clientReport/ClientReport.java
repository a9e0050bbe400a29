/*
 * Groups a message header and client statistics under a request type.
 */
package com.zaltatro.efile.data.clientReport;

public class ClientReport {
    MsgHeader msg_header;
    ClientStat client_stat;
    int req_type;
}
