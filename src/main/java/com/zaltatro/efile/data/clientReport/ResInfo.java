/*
 * Status and description pair, with both held as strings.
 */
package com.zaltatro.efile.data.clientReport;

public class ResInfo {
    String status;
    String des;
}
