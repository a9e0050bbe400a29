/*
 * Service address, port, name and report interval, the interval held as an int.
 */
package com.zaltatro.efile.data.clientReport;

public class ServiceInfo {
    String service_addr;
    int service_port;
    String service_name;
    int timing_interval;//上报时间间隔
}
