/*
 * Pairs service information with a result status and description.
 */
package com.zaltatro.efile.data.clientReport;

public class ClientReportRes {
    ServiceInfo service_info;
    ResInfo res_info;
}
