/*
 * Builds a DASH segment whose id comes from the config's dashSegmentIdGenerator, given the URL and
 * byte range, while sn is fixed at -1. The content-type methods only pass through to the base
 * class, and toString shows just sn and segId.
 */
package com.alravo.core.segment

import com.alravo.core.p2p.P2pConfig

open class DashSegment(index: Int, urlString: String, val range: String?, config: P2pConfig) :
        SegmentBase(
                -1, config.dashSegmentIdGenerator.onSegmentId(urlString, range), index,
                urlString
        ) {

    override fun setContentType(contentType: String) {
        super.setContentType(contentType)
    }

    override fun getContentType(): String {
        return super.getContentType()
    }

    override fun toString(): String {
        return "DashSegment{" +
                ", SN=" + sn +
                ", segId='" + segId + '\'' +
                '}'
    }

    companion object {
        @JvmStatic
        var defaultContentType = "video/mp4"
    }
}
