/*
 * A player request reaches a subclass's local NanoHTTPD server, is resolved against
 * originalLocation, and is then either handed to the tracker's scheduler or streamed back from the
 * origin by handleOtherFile with the origin's own status. restartP2p must run before a new stream
 * is served: it stops the old tracker, clears the per-stream state and starts the server if
 * needed. initP2pTracker then builds the tracker once videoId is set. The volatile fields are
 * written from the app's thread and read from the server's request threads. The range probe runs
 * on a pool thread and writes the static P2pTracker.enabled flag that every proxy shares.
 */
package com.alravo.sdk

import com.alravo.core.logger.Log2
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.p2p.P2pStatisticsListener
import com.alravo.core.tracking.P2pTracker
import com.alravo.core.tracking.StreamingType
import com.alravo.core.utils.FixedThreadPool
import com.alravo.core.utils.HttpClientBase
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.Response.IStatus
import fi.iki.elonen.NanoHTTPD.Response.Status
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.io.InputStream
import java.net.URL

/** How long the local server waits on a silent player connection, in ms. */
const val PROXY_READ_TIMEOUT = 30_000

/** A whole response of the origin: its status, type, body and the URL it finally came from. */
class ResponseData(val status: IStatus, val contentType: String, val data: ByteArray, val responseUrl: String)

/** An origin response whose body is still to be read. */
class ResponseStream(
    val url: String,
    val status: IStatus,
    val contentType: String,
    val contentLength: Long,
    val stream: InputStream
)

/**
 * Base of the local proxies that the player's stream URL is rewritten to. It keeps the origin
 * location the player's requests are resolved against, runs the local NanoHTTPD server, passes
 * files the engine does not handle straight through from the origin, probes once whether the
 * origin serves byte ranges, and creates, restarts and stops the P2pTracker of the stream.
 */
abstract class AbsProxy(protected val token: String, protected val config: P2pConfig, port: Int) {
    /**
     * The base that the player's local paths are resolved against. It stays null until restartP2p
     * gets a URL, and the server thread may replace it after a playlist redirect.
     */
    @Volatile
    var originalLocation: URL? = null

    /**
     * Taken from the latest media playlist and cleared on every restart.
     */
    @Volatile
    var isLive = false
    /**
     * The stream URL given to restartP2p. initP2pTracker makes no tracker while it is null, and
     * stopP2p clears it, so no tracker is made again until the next restart.
     */
    var videoId: String? = null

    /**
     * Null while P2P is off or between streams. Request threads read its scheduler each time, and
     * a null scheduler makes them pass the request through.
     */
    @Volatile
    var tracker: P2pTracker? = null
    /**
     * Counts the segment requests handed to the scheduler since the last restart. At the first
     * one, HlsProxy resets the buffer predictor.
     */
    var mediaRequestCount = 0
    /**
     * EXT-X-TARGETDURATION of the latest media playlist in ms (6 gives 6000), and 0 until a
     * playlist has been read.
     */
    var targetDurationMs = 0L

    /**
     * Makes performRangeRequest run once per stream. restartP2p clears it, so the next stream is
     * probed again.
     */
    @Volatile
    var rangeTested = false
    /**
     * Starts as the configured port. startLocalServer replaces it with the port actually bound, so
     * a configured 0 becomes the port the system chose. A negative value means no server is
     * started.
     */
    var currentPort: Int = port
    var localServer: NanoHTTPD? = null

    /**
     * restartP2p returns this flag, and a false value makes parseStreamUrl hand back the origin
     * URL.
     */
    @Volatile
    var serverRunning = false

    /** The app's statistics listener; the tracker's scheduler reports to it. */
    var statsListener: P2pStatisticsListener? = null

    /** True once the tracker has accepted this peer. */
    val isConnected: Boolean
        get() = tracker?.connected == true

    /**
     * Passed to the tracker so that it announces the right kind of stream.
     */
    abstract val mediaType: StreamingType

    /**
     * Gives the channel that the tracker groups peers by. initP2pTracker passes videoId both as
     * url and as videoId.
     */
    abstract fun getChannelId(url: String, hostUrl: String?, dcVer: String, videoId: String, prefix: String): String

    /**
     * Added to every origin request and to the range probe. A null value adds no headers.
     */
    abstract fun getStreamHttpHeaders(): MutableMap<String, String>?

    abstract fun startLocalServer(): Int

    /**
     * Uses the app's client from config when one is set, else the shared client. It is read on
     * every call, so each request uses whichever one is current.
     */
    private val httpClient: Call.Factory
        get() = config.okHttpClient ?: HttpClientBase.client

    /**
     * Starts over for a new stream: the previous tracker is stopped and the per-stream state reset.
     * The local server is started when it is not running.
     */
    open fun restartP2p(url: String?): Boolean {
        // The old tracker is stopped before its reference is dropped; otherwise its signaling and
        // peers would keep running with nothing holding them.
        tracker?.stop()
        tracker = null
        // The counters are reset so that the first segment of the new stream resets the predictor
        // and the range probe runs again.
        mediaRequestCount = 0
        targetDurationMs = 0
        rangeTested = false
        isLive = false
        // A null url clears videoId but keeps the previous originalLocation, so no tracker can be
        // made until a real URL comes in.
        videoId = url
        if (url != null) {
            // MalformedURLException is an IOException. Returning false sends the caller back to
            // the origin URL.
            originalLocation = try {
                URL(url)
            } catch (e: IOException) {
                Log2.e("bad stream url $url")
                return false
            }
        }
        // The server is started only when it is not running, so a live server keeps its port
        // across streams.
        if (!serverRunning) {
            startLocalServer()
        }
        // False when the bind failed or the port is negative.
        return serverRunning
    }

    /** Creates the stream's tracker and lets it announce; with P2P off no tracker is made. */
    fun initP2pTracker(p2pEnabled: Boolean, isLive: Boolean) {
        // This runs for every media playlist. Once a tracker exists it returns at once, so each
        // stream gets one tracker.
        if (!p2pEnabled || tracker != null) return
        val url = videoId ?: return
        // The version is fixed at "v1" and the prefix is empty. Since url and videoId are the same
        // string, the channel comes from the stream URL itself.
        val channelId = getChannelId(url, config.signalMain, "v1", url, "")
        // start() runs inside apply, before the field is assigned, so request threads see either
        // no tracker or one that has already started.
        tracker = P2pTracker(token, config, mediaType, channelId, isLive, statsListener).apply { start() }
    }

    /**
     * The headers are set first and Range last. builder.header replaces earlier values, so the
     * caller's range overrides any Range header in config. execute() blocks until the origin
     * answers.
     */
    private fun request(url: String, range: String?, headers: Map<String, String>?): okhttp3.Response {
        val builder = Request.Builder().url(url)
        headers?.forEach { (k, v) -> builder.header(k, v) }
        if (range != null) builder.header("Range", range)
        return httpClient.newCall(builder.build()).execute()
    }

    /**
     * The whole body is read into memory, and use closes the response. A missing body gives an
     * empty array, a missing Content-Type gives "", and responseUrl is the URL of the final
     * request after any redirects the client followed.
     */
    @Throws(IOException::class)
    fun requestFromNetwork(url: String, range: String?, headers: Map<String, String>?): ResponseData {
        request(url, range, headers).use { res ->
            val body = res.body()
            val data = body?.bytes() ?: ByteArray(0)
            val type = res.header("Content-Type") ?: ""
            return ResponseData(statusOf(res), type, data, res.request().url().toString())
        }
    }

    /**
     * The response is left open, because its body stream is returned for the caller to send on.
     */
    @Throws(IOException::class)
    fun requestStreamFromNetwork(url: String, range: String?, headers: Map<String, String>?): ResponseStream {
        val res = request(url, range, headers)
        val body = res.body()!!
        return ResponseStream(
            res.request().url().toString(),
            statusOf(res),
            res.header("Content-Type") ?: "",
            body.contentLength(),
            body.byteStream()
        )
    }

    /** Passes a file straight through from the origin, keeping its status. */
    fun handleOtherFile(url: String, range: String?, headers: Map<String, String>?): NanoHTTPD.Response {
        // Error statuses from the origin are passed on as they are. Only an I/O failure turns into
        // a 503 with an empty body.
        return try {
            val stream = requestStreamFromNetwork(url, range, headers)
            // OkHttp reports an unknown length as -1, and newResponse then sends the body chunked.
            newResponse(stream.status, stream.contentType, stream.stream, stream.contentLength)
        } catch (e: IOException) {
            Log2.e("handle other file $url failed", e.message)
            NanoHTTPD.newFixedLengthResponse(Status.SERVICE_UNAVAILABLE, "", "")
        }
    }

    /** The local form of an origin URL: same path and query on this proxy. */
    fun formatLocalUrlStr(url: URL): String {
        val query = url.query?.let { "?$it" } ?: ""
        return "http://127.0.0.1:$currentPort${url.path}$query"
    }

    /** Asks the origin once for one byte: a 206 tells that segments can be resumed by range. */
    fun performRangeRequest(url: String) {
        // This runs on the pool because the request blocks, and the caller is a server thread
        // serving the player.
        FixedThreadPool.instance.execute {
            try {
                request(url, "bytes=0-0", getStreamHttpHeaders()).use {
                    // Both conditions are needed. A 200 means the origin ignored the Range header.
                    // The flag is static, so it applies to every proxy.
                    P2pTracker.enabled = config.useHttpRange && it.code() == 206
                    Log2.i("range request returns ${it.code()}")
                }
            } catch (e: IOException) {
                // A failed probe turns range resumption off.
                P2pTracker.enabled = false
            }
        }
    }

    /**
     * startLocalServer calls this first, so a new server never runs next to an old one.
     */
    fun shutdown() {
        localServer?.stop()
        localServer = null
        serverRunning = false
    }

    /**
     * Closes the tracker (signaling, peers, scheduler). The local server keeps passing the stream
     * through: screens stop the engine in onStop, after the next screen's player has started on it.
     */
    open fun stopP2p() {
        // originalLocation and the local server are left as they are, so the player can keep
        // fetching through the proxy.
        tracker?.stop()
        tracker = null
        videoId = null
    }

    companion object {
        /** The origin's status as the player must see it, also one NanoHTTPD has no name for (the server's 46x). */
        private fun statusOf(res: okhttp3.Response): IStatus = Status.lookup(res.code()) ?: object : IStatus {
            // The description follows NanoHTTPD's "code message" form, so a 462 keeps its number
            // and the origin's reason text in the status line.
            override fun getDescription() = "${res.code()} ${res.message()}"

            override fun getRequestStatus() = res.code()
        }

        fun newResponse(status: IStatus, mime: String, stream: InputStream, length: Long): NanoHTTPD.Response {
            // A negative length means unknown, so the body is sent chunked. A length of 0 gives an
            // empty fixed-length response.
            return if (length < 0) {
                NanoHTTPD.newChunkedResponse(status, mime, stream)
            } else {
                NanoHTTPD.newFixedLengthResponse(status, mime, stream, length)
            }
        }
    }
}
