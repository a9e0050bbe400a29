/*
 * Holds what DashManifestParser produces as plain objects, with no I/O. A segment is reached
 * through period, then adaptation set, then representation, then its SegmentIndex. When a period
 * leaves its duration out, getPeriodDurationUs works it out from the next period or from the whole
 * presentation.
 */
package com.alravo.core.abs.mpd.manifest

/**
 * A parsed DASH manifest: its periods, adaptation sets and representations, and for each
 * representation an index that lists its media segments. Durations are in microseconds, -1 when
 * unknown.
 */
class DashManifest(
    val dynamic: Boolean,
    val durationUs: Long,
    val periods: List<Period>,
) {
    fun getPeriod(index: Int): Period = periods[index]

    /**
     * Uses the period's own duration first, then the gap to the next period's start, then what is
     * left of the presentation after this period starts. For example, starts of 0 and 30 s give
     * 30_000_000, and a last period starting at 90 s in a 120 s presentation also gives
     * 30_000_000. The result is -1 when none of these is known.
     */
    fun getPeriodDurationUs(index: Int): Long {
        val period = periods[index]
        if (period.durationUs >= 0) return period.durationUs
        if (index + 1 < periods.size && period.startUs >= 0 && periods[index + 1].startUs >= 0) {
            return periods[index + 1].startUs - period.startUs
        }
        // A missing start counts as 0 here, so such a period is given the whole presentation
        // duration.
        if (durationUs >= 0) return durationUs - maxOf(period.startUs, 0L)
        return -1
    }

    class Period(val startUs: Long, val durationUs: Long, val adaptationSets: List<AdaptationSet>)

    class AdaptationSet(val representations: List<Representation>)

    class Format(val id: String?, val sampleMimeType: String?, val bitrate: Int)

    class Representation(val format: Format, val baseUrl: String, private val index: SegmentIndex?) {
        fun getIndex(): SegmentIndex? = index
    }

    /** A URL, absolute or relative to a base URL, with a byte range; length -1 means to the end. */
    class RangedUri(val reference: String, val start: Long, val length: Long) {
        fun resolveUriString(baseUrl: String): String = resolve(baseUrl, reference)
    }

    interface SegmentIndex {
        fun getFirstSegmentNum(): Long

        fun getSegmentCount(periodDurationUs: Long): Int

        fun getSegmentUrl(segmentNum: Long): RangedUri

        fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long
    }

    /** One media segment of a level, as the proxy looks it up by its id. */
    class SegmentInfo(val rangedUri: RangedUri, val durationMs: Long, val baseUrl: String) {
        var level: Int = 0
        var segId: String = ""
        /**
         * Resolved once, at construction, from the segment's reference and base URL; setting level
         * or segId later does not change it.
         */
        val urlString: String = rangedUri.resolveUriString(baseUrl)
    }

    companion object {
        fun resolve(base: String, reference: String): String {
            return try {
                java.net.URL(java.net.URL(base), reference).toString()
            } catch (e: Exception) {
                reference
            }
        }
    }
}
