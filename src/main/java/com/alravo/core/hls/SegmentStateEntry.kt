/*
 * Pairs an optional segment id with a SegmentState as a value. Two entries are equal when both
 * fields are equal, and the hash uses the same two fields, so equal entries hash alike.
 */
package com.alravo.core.hls

import com.alravo.core.segment.SegmentState

/**
 * Represents the state of a segment.
 */
class SegmentStateEntry(
    val segId: String?,
    val state: SegmentState
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SegmentStateEntry) return false
        if (segId != other.segId) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        // A null segId contributes 0, so entries with null ids differ only by their state.
        var result = segId?.hashCode() ?: 0
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "StateObj(segId=$segId, state=$state)"
    }
}
