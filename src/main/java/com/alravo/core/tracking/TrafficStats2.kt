/*
 * Three counters the scheduler exposes, which the tracker's heartbeat sends as http, p2p and
 * share.
 */
package com.alravo.core.tracking

/** KB moved since the last report to the tracker; the report resets them. */
class TrafficStats2 {
    @Volatile
    var httpDownloaded: Int = 0

    @Volatile
    var p2pDownloaded: Int = 0

    @Volatile
    var p2pUploaded: Int = 0
}
