/*
 * Contract for building an HLS segment id from stream id, sequence number, segment URL and an
 * optional suffix.
 */
package com.alravo.core.segment

interface HlsSegmentIdGenerator {
    fun onSegmentId(streamId: String, sn: Long, segmentUrl: String, suffix: String?): String
}
