/*
 * Runs a local HTTP proxy for DASH playback. The NanoHTTPD server resolves each player request
 * against originalLocation, fetches manifests itself, and sends media segments either through the
 * P2P tracker's scheduler or straight to the network. When a manifest is served, a pool thread
 * flattens its video representations into segment records. Each record is keyed by the configured
 * segment-id generator and stored in an LRU map for live streams or a plain map for VOD, and the
 * per-level lists go to a DashScheduler. Later segment requests use the same generator to look up
 * a record's level and duration. init must run before instance is read, and startLocalServer must
 * run before the player sends requests.
 */
package com.alravo.sdk

import android.net.Uri
import android.util.Base64
import android.util.LruCache

import com.alravo.core.abs.mpd.manifest.DashManifest
import com.alravo.core.abs.mpd.manifest.DashManifestParser
import com.alravo.core.abs.mpd.util.MimeTypes
import com.alravo.core.dash.DashScheduler
import com.alravo.core.logger.LoggerConfig
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.segment.DashSegment
import com.alravo.core.tracking.StreamingType
import com.alravo.core.tracking.P2pTracker
import com.alravo.core.utils.BufferedPredictor
import com.alravo.core.utils.extractHost
import com.alravo.core.utils.stackTraceToString
import com.alravo.core.utils.EngineException
import com.alravo.core.utils.FixedThreadPool
import com.alravo.core.utils.GlobalInstance
import com.alravo.core.utils.UrlUtils

import fi.iki.elonen.NanoHTTPD

import com.orhanobut.logger.Logger

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.TreeMap

class MpdProxy private constructor(token: String, config: P2pConfig) :
    AbsProxy(token, config, config.localPortDash) {
    companion object {
        /**
         * Set only by init; reading instance before init fails on the non-null assertion.
         */
        private var singleton: MpdProxy? = null

        val instance: MpdProxy
            get() {
                // Logger.wtf only logs, so the non-null assertion on the next line still throws
                // when init was never called.
                if (singleton == null) {
                    Logger.wtf("MpdProxy is not initialized!")
                }
                return singleton!!
            }

        /**
         * Repeated calls return the existing instance, and the token and config they pass are
         * ignored.
         */
        fun init(token: String, config: P2pConfig): MpdProxy {
            if (singleton != null) {
                return singleton!!
            }
            singleton = MpdProxy(token, config)
            return singleton!!
        }
    }

    private val manifestParser = DashManifestParser()

    /**
     * Holds VOD segment records by segment id. The pool thread writes it and handleMediaFile reads
     * it, and both lock on the map itself.
     */
    private val segmentMapVod = HashMap<String, DashManifest.SegmentInfo>()
    /**
     * Holds live segment records, capped at 80 ids, because a dynamic manifest keeps adding new
     * segments and the oldest ids are evicted first.
     */
    private val segmentMapLive = object : LruCache<String, DashManifest.SegmentInfo>(80) {
        // nothing to release when an entry is evicted
        override fun entryRemoved(
            evicted: Boolean, key: String?,
            oldValue: DashManifest.SegmentInfo?, newValue: DashManifest.SegmentInfo?,
        ) {
        }
    }

    override val mediaType: StreamingType
        get() {
            return StreamingType.DASH
        }

    override fun getChannelId(
        url: String,
        hostUrl: String?,
        dcVer: String,
        videoId: String,
        prefix: String
    ): String {
        val channelId = if (url == videoId) {
            var bareUrl = url
            if (bareUrl.startsWith("http")) {
                bareUrl = bareUrl.replace(("(http|https):\\/\\/").toRegex(), "")
            }
            if (bareUrl.contains("?")) {
                val idx = bareUrl.indexOf('?')
                bareUrl = bareUrl.substring(0, idx)
            }
            // replace removes every ".mpd" occurrence, not only a trailing one.
            bareUrl.replace(".mpd", "")
        } else {
            "$prefix-$videoId"
        }
        val streamId = extractHost(hostUrl)
        val id = "$channelId|$streamId[${dcVer}]d"
        Logger.i("channelId: $id")
        // NO_WRAP keeps the Base64 output on one line, with no trailing newline.
        return Base64.encodeToString(
            URLEncoder.encode(id, "UTF-8").toByteArray(StandardCharsets.UTF_8),
            Base64.NO_WRAP
        )
    }

    override fun restartP2p(url: String?): Boolean {
        // For VOD, a request for the URL already being played keeps the current resources and
        // reports success. Live streams and other URLs always go through the base restart.
        if (!isLive && url != null && url == videoId) {
            Logger.w("same vod content, reuse resource")
            return true
        }
        Logger.w("MpdProxy restartP2p")
        return super.restartP2p(url)
    }

    override fun getStreamHttpHeaders(): MutableMap<String, String>? {
        return config.httpHeadersForDash
    }

    /**
     * Starts listening as soon as it is constructed, so startLocalServer can read listeningPort
     * and wasStarted right after creating it.
     */
    inner class HttpServer(port: Int) : NanoHTTPD(port) {
        init {
            this.start(PROXY_READ_TIMEOUT)
        }

        @Suppress("NAME_SHADOWING")
        override fun serve(
            session: IHTTPSession
        ): Response {
            // NanoHTTPD gives the path without its query string, so the query is rebuilt from the
            // parsed parameters further down.
            var path = session.uri
            path = path.replace(" ", "%20")
            // These headers are the configured DASH headers plus the player's Range. Only the
            // media-file branch uses them; the manifest and other-file requests pass the
            // configured headers and the range separately.
            val httpHeaders = HashMap<String, String>()
            if (config.httpHeadersForDash != null) {
                httpHeaders.putAll(config.httpHeadersForDash!!)
            }
            val range = UrlUtils.getRangeHeader(session.headers)
            if (range != null) {
                httpHeaders["Range"] = range
            }
            var tempPath = path
            // A path starting with "//" would resolve against originalLocation as a
            // scheme-relative reference and replace the host, so the extra slashes are dropped to
            // keep it a path on the manifest's host.
            if (tempPath.startsWith("//")) {
                tempPath = "/" + tempPath.trimStart('/')
            }
            // The query is taken from session.parameters, so its order and encoding are those of
            // UrlUtils.buildQuery, not the player's raw string.
            val query = UrlUtils.buildQuery(session.parameters)
            query?.let {
                tempPath = "$tempPath?$it"
            }

            if (LoggerConfig.isLoggable2()) {
                Logger.d("session path $path query ${session.parameters} headers ${session.headers}")
            }

            val absUrl: URL
            try {
                absUrl = URL(originalLocation, tempPath)
            } catch (e: MalformedURLException) {
                Logger.e(e.stackTraceToString())
                return newFixedLengthResponse(
                    Response.Status.INTERNAL_ERROR, "", ""
                )
            }

            if (LoggerConfig.isLoggable2()) {
                Logger.d("absolute url $absUrl")
            }

            // The test uses the path without its query, so "x.mpd?a=1" still counts as a manifest
            // and everything else counts as a media or other file.
            if (!path.endsWith(".mpd")) {
                // media file
                val segName = path.substring(path.indexOf(config.mediaFileSeparator) + 1)
                // A file is handled as a segment only if its name is listed in dashMediaFiles or
                // the interceptor accepts its absolute URL; anything else is passed through
                // unchanged.
                if (!config.dashMediaFiles.contains(segName) && !config.dashInterceptor.isMediaSegment(
                        absUrl.toString()
                    )
                ) {
                    Logger.i("handle other file")
                    if (LoggerConfig.isLoggable2()) {
                        Logger.d("handle other file $absUrl")
                    }
                    return handleOtherFile(
                        absUrl.toString(),
                        range,
                        config.httpHeadersForDash
                    )
                }

                Logger.i("handle media file")
                // The count is raised before handleMediaFile runs, because that method reads it to
                // spot the first request and the fast-startup window.
                mediaRequestCount++

                return handleMediaFile(absUrl.toString(), range, httpHeaders)
            }

            if (LoggerConfig.isLoggable2()) {
                Logger.d("handle mpd file")
            }
            var stream: InputStream?
            var length: Long
            val url = absUrl.toString()

            var timeStart: Long = System.currentTimeMillis()
            var response: ResponseData? = null
            try {
                response = requestFromNetwork(
                    url,
                    range,
                    config.httpHeadersForDash
                )
                // For a non-2xx manifest response, the error is reported and the upstream status
                // and body are passed back to the player without parsing.
                if (response.status.requestStatus !in IntRange(200, 299)) {
                    GlobalInstance.getInstance()
                        .emitOtherException(EngineException("request mpd failed"))
                    Logger.e("mpd response status ${response.status} content ${String(response.data)}")
                    stream = ByteArrayInputStream(response.data)
                    length = response.data.size.toLong()
                } else {
                    var timeEnd: Long = System.currentTimeMillis()
                    if (LoggerConfig.isLoggable2()) {
                        Logger.d("request mpd take ${timeEnd - timeStart} ms")
                    }
                    timeStart = timeEnd

                    // After a redirect, originalLocation moves to the final URL so later relative
                    // segment paths resolve against it. The player gets a 302 to the local form of
                    // that URL, so its next manifest request comes back through this proxy.
                    if (url != response.responseUrl) {
                        Logger.i("mpd request redirected to ${response.responseUrl}")
                        originalLocation = URL(response.responseUrl)
                        val newUrl: String = formatLocalUrlStr(originalLocation!!)
                        var res = newFixedLengthResponse(
                            Response.Status.FOUND, "", ""
                        )
                        res.addHeader("Location", newUrl)
                        return res
                    }

                    // Only the parser sees the intercepted bytes; the player still receives the
                    // unmodified response.data.
                    val rewritedMpd =
                        config.dashInterceptor.interceptPlaylist(response.data, url)
                    val manifest = manifestParser.parse(Uri.parse(url), rewritedMpd)
                    timeEnd = System.currentTimeMillis()
                    if (LoggerConfig.isLoggable2()) {
                        Logger.d("parse mpd take ${timeEnd - timeStart} ms")
                    }
                    timeStart = timeEnd

                    // The manifest's dynamic flag decides live or VOD here, which selects the
                    // segment map and is passed to tracker setup.
                    isLive = manifest.dynamic

                    // The tracker is created only once, on the first manifest served while P2P is
                    // enabled. The class lock keeps this step exclusive for any code that locks on
                    // the same class.
                    if (tracker == null) {
                        if (config.isP2pEnabled) {
                            synchronized(P2pTracker::class.java) {
                                initP2pTracker(true, isLive)
                            }
                        }
                    }

                    // build the segment maps off the server thread
                    FixedThreadPool.instance.execute {
                        // This runs after the manifest response may already be on its way, so
                        // early segment lookups can miss and fall back to level 0 with no
                        // duration.
                        val dashSegmentIdGenerator = config.dashSegmentIdGenerator
                        // A TreeMap sorted by bitrate makes level numbers rise with bitrate. A
                        // later representation with the same bitrate replaces the earlier list.
                        val levels = TreeMap<Int, LinkedList<DashManifest.SegmentInfo>>()
                        for (i in 0 until manifest.periods.size) {
                            for (j in 0 until manifest.getPeriod(i).adaptationSets.size) {
                                for (k in 0 until manifest.getPeriod(i).adaptationSets[j].representations.size) {
                                    val repr = manifest.getPeriod(i).adaptationSets[j].representations[k]
                                    // Only video representations that have a segment index are
                                    // mapped, so audio and text segments never get a record.
                                    if (MimeTypes.isVideo(repr.format.sampleMimeType)) {
                                        repr.getIndex()?.let {
                                            val levelKey = repr.format.bitrate
                                            val directorList = LinkedList<DashManifest.SegmentInfo>()
                                            val baseUrl = repr.baseUrl
                                            var segmentIndex = it.getFirstSegmentNum() + 0L
                                            // This is an inclusive upper bound: a first number of
                                            // 1 with a count of 5 gives indices 1 to 5.
                                            val last: Long = it.getFirstSegmentNum() +
                                                it.getSegmentCount(manifest.getPeriodDurationUs(i)).toLong() - 1
                                            while (segmentIndex <= last) {
                                                // Durations are converted from microseconds to
                                                // milliseconds, so 4_000_000 µs becomes 4000 ms.
                                                directorList.add(
                                                    DashManifest.SegmentInfo(
                                                        it.getSegmentUrl(segmentIndex - 0),
                                                        it.getDurationUs(
                                                            segmentIndex,
                                                            manifest.getPeriodDurationUs(i)
                                                        ) / 1_000,
                                                        baseUrl
                                                    )
                                                )
                                                segmentIndex++
                                            }
                                            levels[levelKey] = directorList
                                        }
                                    }
                                }
                            }
                        }
                        val result = HashMap<String, DashManifest.SegmentInfo>()
                        val out = HashMap<Int, List<DashManifest.SegmentInfo>>()
                        var level = 0
                        // Levels are numbered in TreeMap order. For example, bitrates 800000 and
                        // 2500000 become levels 0 and 1, and the same numbers are the keys of the
                        // map handed to the scheduler.
                        for ((_, list) in levels) {
                            for (segment in list) {
                                segment.level = level
                                val byteRange = segment.rangedUri
                                val len = byteRange.length
                                var range: String? = null
                                // A length of -1 means an open range, so the range stays null.
                                // Start 1000 with length 500 gives "bytes=1000-1499", the same
                                // form as a player Range header, so the ids match those computed
                                // in handleMediaFile.
                                if (len != -1L) {
                                    val start = byteRange.start
                                    range = java.lang.String.format(
                                        Locale.ENGLISH,
                                        "bytes=%d-%d",
                                        start,
                                        start + len - 1
                                    )
                                }
                                segment.segId =
                                    dashSegmentIdGenerator.onSegmentId(
                                        segment.urlString,
                                        range
                                    )
                                // If two segments produce the same id, the later one overwrites
                                // the earlier record.
                                result[segment.segId] = segment
                            }
                            out[level++] = list
                        }
                        val pair = Pair(result, out)

                        // For live streams, ids already present keep their first record, and only
                        // new ids are added. For VOD, putAll overwrites existing ids.
                        if (isLive) {
                            for (entry in pair.first) {
                                if (segmentMapLive[entry.key] == null) {
                                    segmentMapLive.put(entry.key, entry.value)
                                }
                            }
                        } else {
                            synchronized(segmentMapVod) {
                                segmentMapVod.putAll(pair.first)
                            }
                        }
                        // Each manifest replaces the scheduler's level map. Nothing is set when
                        // the tracker is missing or its scheduler is not a DashScheduler.
                        val scheduler = tracker?.scheduler
                        (scheduler as? DashScheduler)?.levelMap = pair.second
                    }

                    timeEnd = System.currentTimeMillis()
                    if (LoggerConfig.isLoggable2()) {
                        Logger.d("mapping mpd take ${timeEnd - timeStart} ms")
                    }

                    if (LoggerConfig.isLoggable2()) {
                        Logger.d(
                            "response mpd status " +
                                    "${response.status} contentType " +
                                    "${response.contentType} length ${response.data.size}"
                        )
                    }
                    stream = ByteArrayInputStream(response.data)
                    length = response.data.size.toLong()
                }
                return newFixedLengthResponse(
                    response.status,
                    response.contentType,
                    stream,
                    length
                )
            } catch (e: IOException) {
                e.printStackTrace()
                e.message?.let { Logger.e(it) }
                // If the upstream response already arrived, its status and body are passed on as
                // text; if not, the player gets 503 with an empty body.
                return if (response != null) {
                    newFixedLengthResponse(
                        response.status,
                        response.contentType,
                        String(response.data)
                    )
                } else {
                    newFixedLengthResponse(
                        Response.Status.SERVICE_UNAVAILABLE,
                        "",
                        ""
                    )
                }
            }
        }


        /**
         * Serves one media segment through the bypass, the P2P scheduler or a direct fetch. It
         * updates the buffered-time predictor and, once, tests range support.
         */
        private fun handleMediaFile(
            url: String,
            range: String?,
            httpHeaders: MutableMap<String, String>
        ): Response {
            // Fast startup bypasses P2P for the first three media requests, but only when
            // httpHeaders is empty, meaning no headers are configured and no Range was sent. The
            // interceptor can also force a bypass for any URL.
            val byPassP2p = when {
                (config.isFastStartup && mediaRequestCount <= 3 && httpHeaders.isEmpty()) -> true
                config.dashInterceptor.shouldBypassSegment(url) -> true
                else -> false
            }
            if (mediaRequestCount == 1) {
                // 第一个分片请求，重新初始化BufferedPredictor
                Logger.i("engine reset BufferedPredictor")
                BufferedPredictor.instance.reset()
            }

            val stream: ResponseStream
            var timeStart: Long
            var timeEnd: Long
            var segmentDuration: Long = 0

            // The id is built with the same generator and range string as the mapping step, so a
            // known segment finds its record.
            val segId = config.dashSegmentIdGenerator.onSegmentId(url, range)
            val segment = if (isLive) segmentMapLive[segId] else synchronized(segmentMapVod) { segmentMapVod[segId] }

            if (byPassP2p) {
                Logger.i("byPass $url")
                // Bypassed segments still add their known duration to the predictor before the
                // direct fetch.
                segment?.durationMs?.let { BufferedPredictor.instance.addBufferedTime(it) }
                return handleOtherFile(url, range, config.httpHeadersForDash)
            }

            // A segment without a record loads at level 0 and adds no duration. The first known
            // segment's duration becomes targetDurationMs if that is still zero.
            val dashSegment = if (segment == null) {
                DashSegment(0, url, range, config)
            } else {
                segmentDuration = segment.durationMs
                if (targetDurationMs == 0L) {
                    targetDurationMs = segmentDuration
                }
                DashSegment(segment.level, url, range, config).apply {
                    P2pTracker.currentLevel = segment.level
                }
            }
            if (isConnected) {
                // A request that carries a range is answered with 206 Partial Content; otherwise
                // with 200 OK.
                val status = if (range != null) Response.Status.PARTIAL_CONTENT else Response.Status.OK
                Logger.i("scheduler load segment ${dashSegment.segId} range ${dashSegment.range}")
                dashSegment.headers = httpHeaders
                val res = tracker!!.scheduler.prepareSegment(dashSegment)
                // A full buffer is used first, then a stream. If neither exists, a nonzero
                // upstream status is passed on only when headers were set; otherwise the segment
                // is fetched directly.
                if (res?.buffer != null) {
                    stream = ResponseStream(
                        "",
                        status,
                        res.contentType,
                        res.buffer!!.size.toLong(),
                        ByteArrayInputStream(res.buffer!!)
                    )
                } else {
                    if (res?.stream == null) {
                        GlobalInstance.getInstance().emitOtherException(
                            EngineException("request media failed")
                        )
                        if (httpHeaders.isNotEmpty() && (res != null) && res.statusCode != 0) {
                            val code = res.statusCode
                            return newFixedLengthResponse(
                                Response.Status.lookup(code), "", ""
                            )
                        }
                        Logger.w("request media failed, redirect to $url")
                        return handleOtherFile(url, range, config.httpHeadersForDash)
                    }
                    stream = ResponseStream(
                        "",
                        status,
                        res.contentType,
                        res.contentLength,
                        res.stream!!
                    )
                }
            } else {
                // Without a P2P connection, the segment is streamed straight from the network
                // using the configured headers.
                Logger.i("engine load segment " + dashSegment.segId + " range " + dashSegment.range + " segId $segId")
                timeStart = System.currentTimeMillis()
                stream = requestStreamFromNetwork(url, range, config.httpHeadersForDash)
                timeEnd = System.currentTimeMillis()
                if (LoggerConfig.isLoggable2()) {
                    Logger.d("request media take ${timeEnd - timeStart} ms")
                }
            }
            // This runs only on the first media response served through the scheduler or
            // direct-fetch path. It stores that response's content type as the DashSegment default
            // and triggers performRangeRequest.
            if (!rangeTested) {
                rangeTested = true
                DashSegment.defaultContentType = stream.contentType
                performRangeRequest(url)
            }
            // Only segments with a known positive duration feed the predictor on this path.
            segmentDuration.let {
                if (it > 0) {
                    if (LoggerConfig.isLoggable2()) {
                        Logger.d("BufferedPredictor addDurationMs $segmentDuration")
                    }
                    BufferedPredictor.instance.addBufferedTime(it)
                }
            }
            return newResponse(stream.status, stream.contentType, stream.stream, stream.contentLength)
        }
    }

    override fun startLocalServer(): Int {
        // Any previous server is shut down first. A negative port leaves the proxy not running and
        // is returned as is.
        shutdown()
        if (currentPort < 0) {
            serverRunning = false
        } else {
            localServer = HttpServer(currentPort)
            // listeningPort reports the port actually bound, which matters when the requested port
            // was 0 and the system picked one.
            currentPort = localServer!!.listeningPort
            if (localServer!!.wasStarted()) {
                serverRunning = true
            }
        }
        return currentPort
    }

    override fun stopP2p() {
        // Logs the stop and hands the rest to the base class.
        Logger.i("MpdProxy stop p2p")
        super.stopP2p()
    }
}
