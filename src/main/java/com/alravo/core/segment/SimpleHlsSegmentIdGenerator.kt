/*
 * Builds the id from stream id and sequence number, e.g. "live-42".
 */
package com.alravo.core.segment

class SimpleHlsSegmentIdGenerator : HlsSegmentIdGenerator {
    override fun onSegmentId(
        streamId: String,
        sn: Long,
        segmentUrl: String,
        suffix: String?
    ) = "$streamId-$sn"
}
