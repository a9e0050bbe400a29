/*
 * Builds an HLS segment whose id comes from the config's hlsSegmentIdGenerator, or from a new
 * SimpleHlsSegmentIdGenerator when that is null. Both are given the index as text, sn, URL and
 * range. The content-type methods only pass through to the base class.
 */
package com.alravo.core.segment

import com.alravo.core.p2p.P2pConfig

open class HlsSegment : SegmentBase {
    /**
     * Optional byte range, stored exactly as it was given to the id generator.
     */
    val range: String?

    constructor() : this(0, -1, "", "", P2pConfig.Builder().build())
    /**
     * The id is computed in the super call before this body runs; index 3 reaches the generator as
     * "3".
     */
    constructor(
            index: Int,
            sn: Long,
            urlString: String,
            range: String?,
            config: P2pConfig
    ) : super(
            sn,
            config.hlsSegmentIdGenerator?.onSegmentId(index.toString(), sn, urlString, range)
                    ?: SimpleHlsSegmentIdGenerator().onSegmentId(index.toString(), sn, urlString, range),
            index,
            urlString
    ) {
        this.range = range
    }

    override fun setContentType(contentType: String) {
        super.setContentType(contentType)
    }

    override fun getContentType(): String {
        return super.getContentType()
    }

    override fun toString(): String {
        return "HlsSegment{" +
                ", SN=" + sn +
                ", segId='" + segId + '\'' +
                '}'
    }

    companion object {
        @JvmStatic
        var defaultContentType = "video/mp2t"
    }
}
