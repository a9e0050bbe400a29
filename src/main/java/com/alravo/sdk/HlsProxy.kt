/*
 * HttpServer.serve rebuilds each request's origin URL from its path and query against
 * originalLocation. Playlist requests go to handlePlaylist, which fetches the playlist, handles a
 * redirect of the top playlist, and lets rewritePlaylist rewrite it and record its segments and
 * levels. A recorded segment requested without a Range while a scheduler exists becomes an
 * HlsSegment and is served from the scheduler's result. Anything the scheduler cannot supply falls
 * back to the origin. Both maps are cleared on restartP2p, and the first media playlist read after
 * it creates the tracker.
 */
package com.alravo.sdk

import android.util.Base64
import com.alravo.core.hls.HlsScheduler
import com.alravo.core.logger.Log2
import com.alravo.core.logger.LoggerConfig
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.segment.HlsSegment
import com.alravo.core.tracking.P2pTracker
import com.alravo.core.tracking.StreamingType
import com.alravo.core.utils.BufferedPredictor
import com.alravo.core.utils.EngineException
import com.alravo.core.utils.GlobalInstance
import com.alravo.core.utils.LineReader
import com.alravo.core.utils.UrlUtils
import com.alravo.core.utils.extractHost
import com.alravo.core.utils.isValidPayload
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.Response.Status
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.StringReader
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap

/**
 * The local proxy for HLS. Playlists are fetched from the origin and handed to the player with
 * every URI of the origin's host rewritten to this proxy; each media segment is remembered with its
 * sequence number and level, so that the player's request for it goes to the HlsScheduler, which
 * serves it from the cache, from peers or over HTTP. Anything else passes straight through.
 */
class HlsProxy private constructor(token: String, config: P2pConfig) :
    AbsProxy(token, config, config.localPortHls) {

    /**
     * One media segment: its media sequence number, its level (0 when its playlist's level is
     * unknown), its "bytes=a-b" range or null, and its EXTINF duration in ms.
     */
    private class SegmentEntry(val sn: Long, val level: Int, val range: String?, val durationMs: Long)

    /** Media segments by absolute origin URL. */
    private val segments = ConcurrentHashMap<String, SegmentEntry>()

    /** Levels by the absolute URL of their media playlist, in the order of the master playlist. */
    private val levels = ConcurrentHashMap<String, Int>()

    override val mediaType: StreamingType
        get() = StreamingType.HLS

    override fun getChannelId(url: String, hostUrl: String?, dcVer: String, videoId: String, prefix: String): String {
        var bareUrl = url.replace("(http|https)://".toRegex(), "")
        if (bareUrl.contains("?")) bareUrl = bareUrl.substring(0, bareUrl.indexOf('?'))
        // With a different videoId and an empty prefix, the id is "-" followed by videoId.
        val channelId = if (url == videoId) bareUrl.replace(".m3u8", "") else "$prefix-$videoId"
        // The host of hostUrl, the version and the trailing "h" are added to the id, which is then
        // URL-encoded and Base64-encoded without line breaks, giving a single-line ASCII id.
        val id = "$channelId|${extractHost(hostUrl)}[$dcVer]h"
        return Base64.encodeToString(
            URLEncoder.encode(id, "UTF-8").toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP
        )
    }

    override fun getStreamHttpHeaders(): MutableMap<String, String>? = config.httpHeadersForHls

    override fun restartP2p(url: String?): Boolean {
        // Cleared before the restart, so a late request for the old stream's segment no longer
        // matches an entry and passes straight through.
        segments.clear()
        levels.clear()
        return super.restartP2p(url)
    }

    /**
     * Listens on loopback only. The server is started in the constructor with the read timeout and
     * as a daemon thread.
     */
    inner class HttpServer(port: Int) : NanoHTTPD("127.0.0.1", port) {
        init {
            start(PROXY_READ_TIMEOUT, true)
        }

        override fun serve(session: IHTTPSession): Response {
            // Spaces in the path are written as %20 so that the resolved origin URL stays valid.
            var path = session.uri.replace(" ", "%20")
            // A path like "//a/b" would be read as a host-relative URL with host "a". Collapsing
            // the leading slashes keeps originalLocation's host.
            if (path.startsWith("//")) path = "/" + path.trimStart('/')
            // The query is rebuilt from the parsed parameters. When there are none, the path is
            // left unchanged.
            UrlUtils.buildQuery(session.parameters)?.let { path = "$path?$it" }
            val range = UrlUtils.getRangeHeader(session.headers)
            val absUrl = try {
                URL(originalLocation, path).toString()
            } catch (e: MalformedURLException) {
                return newFixedLengthResponse(Status.INTERNAL_ERROR, "", "")
            }
            if (LoggerConfig.isLoggable2()) Log2.d("hls proxy request $absUrl range $range")
            // session.uri carries no query, so "a.m3u8?t=1" is still treated as a playlist.
            if (session.uri.endsWith(".m3u8")) {
                return handlePlaylist(absUrl)
            }
            // The lookup needs the exact string that rewritePlaylist stored, so a URL written
            // differently passes through.
            val entry = segments[absUrl]
            val scheduler = tracker?.scheduler
            // Requests carrying the player's own Range header always pass through, since the
            // scheduler gets a segment's range only from the playlist.
            if (entry == null || scheduler == null || range != null) {
                return handleOtherFile(absUrl, range, getStreamHttpHeaders())
            }
            // The first scheduled segment after a restart starts the buffer prediction over.
            mediaRequestCount++
            if (mediaRequestCount == 1) BufferedPredictor.instance.reset()
            val segment = HlsSegment(entry.level, entry.sn, absUrl, entry.range, config)
            // The config headers come first and the playlist's byte range last, so the scheduler's
            // HTTP fetch asks for just that part of the file.
            val headers = HashMap<String, String>()
            getStreamHttpHeaders()?.let { headers.putAll(it) }
            entry.range?.let { headers["Range"] = it }
            segment.headers = headers
            P2pTracker.currentLevel = entry.level
            // The result may be null, or hold neither a buffer nor a stream; both cases end in the
            // origin fallback below.
            val res = scheduler.prepareSegment(segment)
            // A segment with no EXTINF duration adds nothing to the predicted buffer.
            if (entry.durationMs > 0) BufferedPredictor.instance.addBufferedTime(entry.durationMs)
            // The probe runs once per stream, using the first segment that went to the scheduler.
            if (!rangeTested) {
                rangeTested = true
                performRangeRequest(absUrl)
            }
            val buffer = res?.buffer
            val stream = res?.stream
            return when {
                // Whole bytes are sent as 200 with their exact length, whatever status the segment
                // had at the origin.
                buffer != null -> newFixedLengthResponse(Status.OK, res.contentType, ByteArrayInputStream(buffer), buffer.size.toLong())
                // A stream may have no length yet, so only its type is checked: an error body takes the
                // fallback, which passes the origin's status on.
                stream != null && isValidPayload(res.contentType, 1) -> newResponse(Status.OK, res.contentType, stream, res.contentLength)
                else -> {
                    // The fallback fetches the segment from the origin again, with the player's
                    // range, which is null on this path.
                    Log2.w("scheduler has no segment ${segment.segId}, redirect to $absUrl")
                    handleOtherFile(absUrl, range, getStreamHttpHeaders())
                }
            }
        }

        private fun handlePlaylist(url: String): Response {
            val response = try {
                // Playlists are always fetched whole, without a range.
                requestFromNetwork(url, null, getStreamHttpHeaders())
            } catch (e: IOException) {
                Log2.e("request m3u8 failed", e.message)
                GlobalInstance.getInstance().emitOtherException(EngineException("request m3u8 failed"))
                return newFixedLengthResponse(Status.SERVICE_UNAVAILABLE, "", "")
            }
            // A non-2xx playlist is passed to the player with the origin's status and body, and
            // the engine also reports it as an exception.
            if (response.status.requestStatus !in 200..299) {
                GlobalInstance.getInstance().emitOtherException(EngineException("request m3u8 failed"))
                return newFixedLengthResponse(response.status, response.contentType, ByteArrayInputStream(response.data), response.data.size.toLong())
            }
            // After a redirect the player is sent to the local form of the new location, so that its
            // relative requests resolve against it.
            if (url != response.responseUrl && url == originalLocation.toString()) {
                // Only the top playlist moves originalLocation. A redirected media playlist is
                // resolved against its responseUrl instead, and its URIs on another host stay
                // pointing at the origin.
                originalLocation = URL(response.responseUrl)
                // The player follows this to the local form of the new location. That request then
                // matches responseUrl, so it is served normally.
                return newFixedLengthResponse(Status.FOUND, "", "").apply {
                    addHeader("Location", formatLocalUrlStr(originalLocation!!))
                }
            }
            // The playlist is decoded and re-encoded as UTF-8.
            val text = rewritePlaylist(response.responseUrl, String(response.data, StandardCharsets.UTF_8))
            val bytes = text.toByteArray(StandardCharsets.UTF_8)
            // An origin that sends no type gets the HLS playlist MIME type.
            val type = response.contentType.ifEmpty { "application/vnd.apple.mpegurl" }
            return newFixedLengthResponse(Status.OK, type, ByteArrayInputStream(bytes), bytes.size.toLong())
        }
    }

    /**
     * Rewrites the URIs of a master or media playlist and records its segments. The first media
     * playlist decides live or VOD and creates the tracker.
     */
    private fun rewritePlaylist(playlistUrl: String, text: String): String {
        val reader = LineReader(ArrayDeque(), BufferedReader(StringReader(text)))
        val out = StringBuilder()
        // Any EXT-X-STREAM-INF makes the playlist a master. A playlist without EXT-X-ENDLIST is
        // treated as live.
        val master = text.contains("#EXT-X-STREAM-INF")
        val live = !text.contains("#EXT-X-ENDLIST")
        // A media playlist that no master listed is level 0.
        val level = levels[playlistUrl] ?: 0
        // Without EXT-X-MEDIA-SEQUENCE the first segment is numbered 0.
        var sn = 0L
        var firstSn = 0L
        var count = 0
        var durationMs = 0L
        var byteRange: String? = null
        // The end of the last byte range in this playlist. It lets a BYTERANGE without an offset
        // continue from there.
        var lastRangeEnd = 0L
        while (reader.hasNextLine()) {
            val line = reader.nextLine()
            when {
                line.startsWith("#EXTM3U") -> {
                    out.append(line).append('\n')
                    val offset = config.insertTimeOffsetTag
                    // The start offset is added only to live media playlists, only when
                    // configured, and only when the playlist has no start tag of its own. It goes
                    // right after the header line.
                    if (!master && live && offset != null && !text.contains("#EXT-X-START")) {
                        out.append("#EXT-X-START:TIME-OFFSET=").append(offset).append('\n')
                    }
                    // The line has already been written, so the copy at the end of the loop is
                    // skipped.
                    continue
                }
                line.startsWith("#EXT-X-MEDIA-SEQUENCE:") -> {
                    // A value that is not a number counts as 0.
                    sn = line.substringAfter(':').trim().toLongOrNull() ?: 0L
                    firstSn = sn
                }
                line.startsWith("#EXTINF:") ->
                    durationMs = ((line.substringAfter(':').substringBefore(',').toDoubleOrNull() ?: 0.0) * 1000).toLong()
                line.startsWith("#EXT-X-TARGETDURATION:") ->
                    targetDurationMs = (line.substringAfter(':').trim().toLongOrNull() ?: 0L) * 1000
                line.startsWith("#EXT-X-BYTERANGE:") -> {
                    // length[@offset]; without an offset the range follows the previous one
                    val spec = line.substringAfter(':').trim()
                    // Example: "1000@0" gives bytes=0-999, and a following "500" starts at 1000 to
                    // give bytes=1000-1499.
                    val length = spec.substringBefore('@').toLong()
                    val start = if (spec.contains('@')) spec.substringAfter('@').toLong() else lastRangeEnd
                    lastRangeEnd = start + length
                    byteRange = "bytes=$start-${lastRangeEnd - 1}"
                }
                line.startsWith("#") && line.contains("URI=\"") -> {
                    // keys, maps and alternative renditions
                    val uri = line.substringAfter("URI=\"").substringBefore('"')
                    // a rendition's media playlist numbers its segments from its own sequence: its own level
                    if (master) levels.putIfAbsent(UrlUtils.resolve(playlistUrl, uri).toString(), levels.size)
                    // Only the exact quoted URI is replaced. It gets its local form only when it
                    // is on the origin's host.
                    out.append(line.replace("URI=\"$uri\"", "URI=\"${localUri(playlistUrl, uri)}\"")).append('\n')
                    continue
                }
                // A bare line is a URI. In a master it is a variant playlist; otherwise it is a
                // segment.
                !line.startsWith("#") -> {
                    val abs = UrlUtils.resolve(playlistUrl, line).toString()
                    if (master) {
                        // putIfAbsent keeps a variant's level when the master is reloaded, so
                        // levels stay stable for the whole stream.
                        levels.putIfAbsent(abs, levels.size)
                    } else {
                        // A reloaded live playlist overwrites entries with the same URL. Entries
                        // that have left the playlist stay in the map until the next restart.
                        segments[abs] = SegmentEntry(sn, level, byteRange, durationMs)
                        sn++
                        count++
                        byteRange = null
                    }
                    out.append(localUri(playlistUrl, line)).append('\n')
                    continue
                }
            }
            // Other tags are copied as they are.
            out.append(line).append('\n')
        }
        if (!master) {
            // Every media playlist sets this, so the latest one read decides.
            isLive = live
            if (tracker == null) {
                if (!live) {
                    // HlsScheduler reads these once, when it is built
                    P2pTracker.position = firstSn + count - 1
                    P2pTracker.baseSN = firstSn
                }
                // Two media playlists, such as audio and video renditions, can be rewritten at
                // once. The lock makes initP2pTracker's null check and assignment happen for only
                // one of them.
                synchronized(P2pTracker::class.java) {
                    initP2pTracker(config.isP2pEnabled, live)
                }
            }
            val scheduler = tracker?.scheduler
            if (live && config.isSharePlaylist && scheduler is HlsScheduler) {
                // The origin's text is shared, not the rewritten text, together with the sequence
                // number of its first segment.
                scheduler.broadcastPlaylist(playlistUrl, text, firstSn)
            }
        }
        return out.toString()
    }

    /** URIs on the origin's host go through this proxy; others are left as they are. */
    private fun localUri(playlistUrl: String, uri: String): String {
        // A relative URI is resolved against the playlist's URL. A URI that cannot be parsed is
        // left as it is.
        val abs = try {
            URL(UrlUtils.resolve(playlistUrl, uri).toString())
        } catch (e: MalformedURLException) {
            return uri
        }
        val origin = originalLocation ?: return uri
        return if (abs.host == origin.host && abs.port == origin.port && abs.protocol == origin.protocol) {
            formatLocalUrlStr(abs)
        } else {
            uri
        }
    }

    override fun startLocalServer(): Int {
        // The old server is stopped first, so the port is free for the new bind.
        shutdown()
        // A negative port leaves no server running, and restartP2p then returns false.
        if (currentPort < 0) {
            serverRunning = false
        } else {
            localServer = HttpServer(currentPort)
            // Read back so that a configured 0 becomes the port actually bound, which
            // formatLocalUrlStr then uses.
            currentPort = localServer!!.listeningPort
            serverRunning = localServer!!.wasStarted()
        }
        return currentPort
    }

    companion object {
        /**
         * Only read and written inside the synchronized init.
         */
        private var singleton: HlsProxy? = null

        /** A second call returns the existing proxy and ignores the new token and config. */
        @Synchronized
        fun init(token: String, config: P2pConfig): HlsProxy {
            return singleton ?: HlsProxy(token, config).also { singleton = it }
        }
    }
}
