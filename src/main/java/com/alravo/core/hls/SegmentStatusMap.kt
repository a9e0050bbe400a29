/*
 * Tracks segment states per quality level as nested concurrent maps, from level to sequence number
 * to SegmentStateEntry. Writers use put, add and remove. Readers ask whether a segment is present,
 * is in a state, or matches an id. getCompletedSegments exports the completed numbers in the same
 * shape the constructor accepts.
 */
package com.alravo.core.hls

import com.alravo.core.segment.SegmentState
import java.util.concurrent.ConcurrentHashMap

class SegmentStatusMap(
    private val pruneOld: Boolean,
    initializer: Map<Int, Array<Long>>? = null
) {
    val segments = ConcurrentHashMap<Int, ConcurrentHashMap<Long, SegmentStateEntry>>()

    /**
     * Seeds each id as COMPLETE with no segment id. Negative levels are skipped, and repeated ids
     * in one array collapse to a single key.
     */
    init {
        initializer?.forEach { (level, ids) ->
            if (level >= 0) {
                segments[level] = ConcurrentHashMap<Long, SegmentStateEntry>().apply {
                    for (id in ids) {
                        this[id] = SegmentStateEntry(null, SegmentState.COMPLETE)
                    }
                }
            }
        }
    }

    /**
     * A level with no complete entries still appears, with an empty array.
     */
    fun getCompletedSegments(): Map<Int, Array<Long>> {
        return segments.mapValues { (_, levels) ->
            levels.filterValues { it.state == SegmentState.COMPLETE }.keys.toTypedArray()
        }
    }

    /**
     * Stores a new empty map for an unknown level, so even read-only lookups add levels.
     */
    fun segmentsFor(level: Int): MutableMap<Long, SegmentStateEntry> {
        return segments.getOrPut(level) { ConcurrentHashMap() }
    }

    fun put(sn: Long, level: Int, segId: String?, state: SegmentState) {
        segmentsFor(level)[sn] = SegmentStateEntry(segId, state)
        // Prune outdated segments if enabled
        if (pruneOld) {
            // With pruning on, putting sn 25 removes sn 5 from every level, and an sn of 20 or
            // lower prunes nothing. Only that one number is removed per call, and any level still
            // over 60 entries is then emptied entirely.
            val old = sn - 20
            if (old > 0) {
                segments.forEach { (_, map) ->
                    map.remove(old)
                    if (map.size > 60) {
                        map.clear()
                    }
                }
            }
        }
    }

    /** A segment some peer holds; peers' claims are kept as a set of (level, sn). */
    fun add(sn: Long, level: Int) = put(sn, level, null, SegmentState.COMPLETE)

    fun remove(sn: Long, level: Int) {
        segmentsFor(level).remove(sn)
    }

    /**
     * The same as hasSegment with the ANY state.
     */
    fun contains(sn: Long, level: Int): Boolean = hasSegment(sn, level)

    fun hasSegment(sn: Long, level: Int, state: SegmentState = SegmentState.ANY): Boolean {
        return matchesSegment(sn, level, null, state)
    }

    fun matchesState(sn: Long, level: Int, state: SegmentState): Boolean {
        val obj = segmentsFor(level)[sn] ?: return false
        val objState = obj.state
        // A stored COMPLETE satisfies any requested state. Otherwise the states must be equal, so
        // a requested ANY is not a wildcard here.
        return objState == SegmentState.COMPLETE || objState == state
    }

    fun matchesSegment(sn: Long, level: Int, segId: String?, state: SegmentState): Boolean {
        val obj = segmentsFor(level)[sn] ?: return false
        // Check segId match if provided
        if (segId != null && obj.segId != null && obj.segId != segId) {
            return false
        }
        // Determine eligibility of match
        return state == SegmentState.ANY || obj.state == state
    }
}
