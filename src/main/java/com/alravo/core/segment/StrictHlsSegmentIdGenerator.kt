/*
 * Builds a segment ID from the segment URL minus its query string and http(s) scheme, appending a
 * pipe and the suffix when given.
 */
package com.alravo.core.segment

class StrictHlsSegmentIdGenerator : HlsSegmentIdGenerator {

    override fun onSegmentId(
        streamId: String,
        sn: Long,
        segmentUrl: String,
        suffix: String?
    ): String {
        var validUrl = if (segmentUrl.contains("?")) {
            segmentUrl.substring(0, segmentUrl.indexOf('?'))
        } else {
            segmentUrl
        }

        if (validUrl.startsWith("http")) {
            validUrl = validUrl.replace("(http|https):\\/\\/".toRegex(), "")
        }

        return suffix?.run { "$validUrl|$suffix" } ?: validUrl
    }
}
