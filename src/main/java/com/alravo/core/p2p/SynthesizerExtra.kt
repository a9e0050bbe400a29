/*
 * Pairs a segment with a Long HTTP load time in one immutable value.
 */
package com.alravo.core.p2p

import com.alravo.core.segment.SegmentBase

data class SynthesizerExtra(
        val segment: SegmentBase,
        val httpLoadTime: Long
)
