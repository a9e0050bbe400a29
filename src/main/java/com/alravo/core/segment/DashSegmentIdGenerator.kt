/*
 * Maps a DASH request to the id under which its segment is cached and shared.
 */
package com.alravo.core.segment

interface DashSegmentIdGenerator {
    fun onSegmentId(url: String, range: String?): String
}

/** The id is the URL without scheme and query, with "|range" appended when there is one. */
class StrictDashSegmentIdGenerator : DashSegmentIdGenerator {
    override fun onSegmentId(url: String, range: String?): String {
        // The query is cut first and the scheme second, so URLs that differ only in those share an
        // id, while different byte ranges of one URL stay apart.
        var validUrl = if (url.contains("?")) url.substring(0, url.indexOf('?')) else url
        if (validUrl.startsWith("http")) {
            validUrl = validUrl.replace("(http|https):\\/\\/".toRegex(), "")
        }
        return range?.run { "$validUrl|$range" } ?: validUrl
    }
}
