/*
 * parse walks the MPD tree once. It carries the resolved base URL down from the request URI
 * through MPD, Period, AdaptationSet and Representation, and builds a DashManifest. For each
 * representation it passes the Representation, AdaptationSet and Period elements, innermost first,
 * to segmentIndex, which picks TemplateIndex, ListIndex or SingleIndex. Timing holds the inherited
 * timescale, duration, startNumber and timeline shared by the first two. The companion helpers
 * look at direct children and attributes only.
 */
package com.alravo.core.abs.mpd.manifest

import android.net.Uri
import com.alravo.core.abs.mpd.manifest.DashManifest.AdaptationSet
import com.alravo.core.abs.mpd.manifest.DashManifest.Format
import com.alravo.core.abs.mpd.manifest.DashManifest.Period
import com.alravo.core.abs.mpd.manifest.DashManifest.RangedUri
import com.alravo.core.abs.mpd.manifest.DashManifest.Representation
import com.alravo.core.abs.mpd.manifest.DashManifest.SegmentIndex
import org.w3c.dom.Element
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.ceil

/**
 * Reads an MPD: BaseURL at every level, SegmentTemplate ($Number$, $Time$, $RepresentationID$,
 * $Bandwidth$, with duration or SegmentTimeline), SegmentList with SegmentURL, and SegmentBase
 * (the whole file as one segment). Template and list settings are inherited from the Period and
 * AdaptationSet.
 */
class DashManifestParser {

    /**
     * Parsing errors from the XML parser are not caught and reach the caller. Absent type,
     * mediaPresentationDuration, start or duration attributes give a static manifest and -1
     * durations.
     */
    fun parse(uri: Uri, data: ByteArray): DashManifest {
        val factory = DocumentBuilderFactory.newInstance()
        // Namespace awareness fills localName, which children compares against names such as
        // Period whatever prefix the MPD uses.
        factory.isNamespaceAware = true
        val root = factory.newDocumentBuilder().parse(ByteArrayInputStream(data)).documentElement
        val dynamic = root.getAttribute("type") == "dynamic"
        val durationUs = parseDurationUs(root.getAttribute("mediaPresentationDuration"))
        val mpdBase = baseUrl(root, uri.toString())
        val periods = ArrayList<Period>()
        for (p in children(root, "Period")) {
            val periodBase = baseUrl(p, mpdBase)
            val sets = ArrayList<AdaptationSet>()
            for (a in children(p, "AdaptationSet")) {
                val setBase = baseUrl(a, periodBase)
                val reps = ArrayList<Representation>()
                for (r in children(a, "Representation")) {
                    // Uses the Representation's mimeType, then the AdaptationSet's, then its
                    // contentType with a slash appended. For example, contentType "video" becomes
                    // "video/", which MimeTypes.isVideo accepts. Otherwise the value is null.
                    val mime = attr(r, "mimeType") ?: attr(a, "mimeType")
                        ?: attr(a, "contentType")?.let { "$it/" }
                    // A missing or non-numeric bandwidth becomes 0.
                    val format = Format(attr(r, "id"), mime, attr(r, "bandwidth")?.toIntOrNull() ?: 0)
                    val repBase = baseUrl(r, setBase)
                    // Passing the levels innermost first lets a Representation's own template or
                    // list attributes override those of its set and period.
                    reps.add(Representation(format, repBase, segmentIndex(listOf(r, a, p), format)))
                }
                sets.add(AdaptationSet(reps))
            }
            periods.add(
                Period(
                    parseDurationUs(p.getAttribute("start")),
                    parseDurationUs(p.getAttribute("duration")),
                    sets
                )
            )
        }
        return DashManifest(dynamic, durationUs, periods)
    }

    /**
     * A SegmentTemplate at any level wins over a SegmentList at any level, even one on the
     * Representation itself. SegmentBase is only looked for on the Representation. With none of
     * the three, the representation has no index, so getIndex returns null.
     */
    private fun segmentIndex(levels: List<Element>, format: Format): SegmentIndex? {
        val templates = levels.mapNotNull { child(it, "SegmentTemplate") }
        if (templates.isNotEmpty()) return TemplateIndex(templates, format)
        val lists = levels.mapNotNull { child(it, "SegmentList") }
        if (lists.isNotEmpty()) return ListIndex(lists)
        if (child(levels[0], "SegmentBase") != null) return SingleIndex()
        return null
    }

    private open class Timing(elements: List<Element>) {
        /**
         * first takes each attribute from the innermost level that has it. Defaults are timescale
         * 1, duration 0 and startNumber 1, and a non-numeric value also falls back to the default.
         */
        val timescale = first(elements, "timescale")?.toLongOrNull() ?: 1L
        val duration = first(elements, "duration")?.toLongOrNull() ?: 0L
        val startNumber = first(elements, "startNumber")?.toLongOrNull() ?: 1L

        /** Start time and duration, in timescale units, of each SegmentTimeline entry. */
        val timeline: List<LongArray>? = elements.firstNotNullOfOrNull { child(it, "SegmentTimeline") }?.let { tl ->
            val list = ArrayList<LongArray>()
            // Only the first level that has a SegmentTimeline is used. Time starts at 0 when the
            // first S has no t.
            var time = 0L
            for (s in children(tl, "S")) {
                attr(s, "t")?.toLongOrNull()?.let { time = it }
                val d = attr(s, "d")?.toLongOrNull() ?: 0L
                val repeat = attr(s, "r")?.toLongOrNull() ?: 0L
                // Each S adds r+1 entries. A t attribute restarts the clock, otherwise time
                // continues from the previous entry's end. For example, <S t="0" d="2000" r="2"/>
                // gives (0,2000), (2000,2000) and (4000,2000). A negative r counts as 0 and gives
                // one entry.
                for (i in 0..maxOf(repeat, 0L)) {
                    list.add(longArrayOf(time, d))
                    time += d
                }
            }
            list
        }

        /**
         * Takes a timeline's length first, then the list size passed as listed (TemplateIndex
         * passes -1 to skip this), then a count worked out from duration. Without a duration or a
         * known period length the count is 0.
         */
        fun count(periodDurationUs: Long, listed: Int): Int {
            timeline?.let { return it.size }
            if (listed >= 0) return listed
            if (duration <= 0 || periodDurationUs < 0) return 0
            // Rounds up so a partial last segment counts. For example, a 30_000_000 µs period with
            // timescale 1000 and duration 4000 gives 7.5, so 8 segments.
            return ceil(periodDurationUs.toDouble() * timescale / (duration * 1_000_000.0)).toInt()
        }

        fun durationUs(segmentNum: Long): Long {
            // Indexes the timeline by segmentNum minus startNumber. A number outside it uses the
            // fixed duration. The conversion truncates: d 4000 at timescale 1000 gives 4_000_000
            // µs.
            val d = timeline?.getOrNull((segmentNum - startNumber).toInt())?.get(1) ?: duration
            return d * 1_000_000 / timescale
        }
    }

    private class TemplateIndex(templates: List<Element>, private val format: Format) :
        Timing(templates), SegmentIndex {
        private val media = first(templates, "media") ?: ""

        override fun getFirstSegmentNum(): Long = startNumber

        override fun getSegmentCount(periodDurationUs: Long): Int = count(periodDurationUs, -1)

        override fun getSegmentUrl(segmentNum: Long): RangedUri {
            // Without a timeline, $Time$ is the offset from startNumber times duration. For
            // example, startNumber 1, segment 3 and duration 4000 give 8000.
            val time = timeline?.getOrNull((segmentNum - startNumber).toInt())?.get(0)
                ?: ((segmentNum - startNumber) * duration)
            // Replaces each identifier, with an optional %0Nd width, and turns $$ into one dollar
            // sign, since that match has an empty first group. For example,
            // seg-$RepresentationID$-$Number%05d$.m4s with id v1 and segment 42 gives
            // seg-v1-00042.m4s. A missing width pads nothing.
            val url = Regex("\\$(Number|Time|RepresentationID|Bandwidth)(%0(\\d+)d)?\\$|\\$\\$").replace(media) {
                val value = when (it.groupValues[1]) {
                    "Number" -> segmentNum.toString()
                    "Time" -> time.toString()
                    "RepresentationID" -> format.id ?: ""
                    "Bandwidth" -> format.bitrate.toString()
                    else -> return@replace "$"
                }
                val width = it.groupValues[3].toIntOrNull() ?: 0
                value.padStart(width, '0')
            }
            // The URL is left relative; SegmentInfo resolves it against the representation's base
            // URL. Start 0 and length -1 ask for the whole file.
            return RangedUri(url, 0, -1)
        }

        override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long = durationUs(segmentNum)
    }

    private class ListIndex(lists: List<Element>) : Timing(lists), SegmentIndex {
        /**
         * Takes the SegmentURL children of the innermost SegmentList that has any; lists at outer
         * levels are then ignored.
         */
        private val urls: List<RangedUri> = lists.firstNotNullOfOrNull { list ->
            children(list, "SegmentURL").takeIf { it.isNotEmpty() }
        }?.map { s ->
            val range = attr(s, "mediaRange")
            // The byte range is inclusive: mediaRange 100-199 becomes start 100, length 100.
            // Without a range the whole file is meant.
            if (range != null && range.contains("-")) {
                val start = range.substringBefore("-").toLong()
                val end = range.substringAfter("-").toLong()
                RangedUri(attr(s, "media") ?: "", start, end - start + 1)
            } else {
                RangedUri(attr(s, "media") ?: "", 0, -1)
            }
        } ?: emptyList()

        override fun getFirstSegmentNum(): Long = startNumber

        override fun getSegmentCount(periodDurationUs: Long): Int = count(periodDurationUs, urls.size)

        /**
         * getOrNull keeps a number outside the list from throwing.
         */
        override fun getSegmentUrl(segmentNum: Long): RangedUri =
            urls.getOrNull((segmentNum - startNumber).toInt()) ?: RangedUri("", 0, -1)

        override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long = durationUs(segmentNum)
    }

    /** SegmentBase: the representation is one file. */
    private class SingleIndex : SegmentIndex {
        /**
         * Numbering starts at 0, and the single segment lasts as long as the periodDurationUs
         * passed in, which may be -1.
         */
        override fun getFirstSegmentNum(): Long = 0

        override fun getSegmentCount(periodDurationUs: Long): Int = 1

        override fun getSegmentUrl(segmentNum: Long): RangedUri = RangedUri("", 0, -1)

        override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long = periodDurationUs
    }

    companion object {
        /**
         * Only direct children are matched, unlike getElementsByTagName. The nodeName fallback
         * covers nodes that have no localName.
         */
        private fun children(parent: Element, name: String): List<Element> {
            val list = ArrayList<Element>()
            val nodes = parent.childNodes
            for (i in 0 until nodes.length) {
                val n = nodes.item(i)
                if (n is Element && (n.localName ?: n.nodeName) == name) list.add(n)
            }
            return list
        }

        private fun child(parent: Element, name: String): Element? = children(parent, name).firstOrNull()

        /**
         * getAttribute returns an empty string for an absent attribute, so absent and empty both
         * become null here.
         */
        private fun attr(e: Element, name: String): String? = e.getAttribute(name).takeIf { it.isNotEmpty() }

        private fun first(elements: List<Element>, name: String): String? =
            elements.firstNotNullOfOrNull { attr(it, name) }

        /**
         * Only the first BaseURL child counts, trimmed and resolved against the parent's URL; with
         * none, the parent's URL is inherited.
         */
        private fun baseUrl(e: Element, parent: String): String {
            val base = child(e, "BaseURL")?.textContent?.trim()
            return if (base.isNullOrEmpty()) parent else DashManifest.resolve(parent, base)
        }

        /** ISO 8601 durations such as PT1H2M3.5S or P1DT2H; -1 for an empty or unreadable one. */
        fun parseDurationUs(value: String?): Long {
            if (value.isNullOrEmpty()) return -1
            // Years, months, weeks and signs do not match and give -1. Groups that are left out
            // count as 0. For example, PT1H2M3.5S is 3723.5 s, so 3_723_500_000. P1DT2H is 93_600
            // s.
            val m = Regex("P(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?)?").matchEntire(value) ?: return -1
            val (d, h, min, s) = m.destructured
            val seconds = (d.toDoubleOrNull() ?: 0.0) * 86400 + (h.toDoubleOrNull() ?: 0.0) * 3600 +
                (min.toDoubleOrNull() ?: 0.0) * 60 + (s.toDoubleOrNull() ?: 0.0)
            return (seconds * 1_000_000).toLong()
        }
    }
}
