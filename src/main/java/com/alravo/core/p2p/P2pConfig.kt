/*
 * Each setting is read once from the Builder into a val when build runs, and the Builder holds the
 * defaults. Schedulers read the config directly; DashScheduler, for example, takes its HTTP
 * client, timeouts and httpLoadTime from here. Times are milliseconds, sizes bytes, and limits
 * such as peers or cached segments are plain counts. The tracker is only contacted when announce
 * is set.
 */
package com.alravo.core.p2p

import com.alravo.core.segment.DashSegmentIdGenerator
import com.alravo.core.segment.HlsSegmentIdGenerator
import com.alravo.core.segment.StrictDashSegmentIdGenerator
import com.alravo.core.tracking.TrackerZone
import com.alravo.core.utils.LogLevel
import okhttp3.Call

/**
 * The engine's settings, made with [Builder]. Times are in ms, sizes in bytes. The tracker is
 * asked only when an announce address is set; without one the engine goes on over HTTP alone.
 */
class P2pConfig private constructor(builder: Builder) {
    val announce: String? = builder.announce
    val trackerZone: TrackerZone = builder.trackerZone
    val signalMain: String? = builder.signalMain
    val signalBackup: String? = builder.signalBackup
    /**
     * The list and the two header maps are the Builder's own instances, not copies, so changes
     * made through either object show in both.
     */
    val iceServers: ArrayList<IceServer> = builder.iceServers
    /**
     * DashScheduler hands SynthesizerExtra this value minus 500 ms.
     */
    val httpLoadTime: Long = builder.httpLoadTime
    /**
     * An Int in milliseconds, used as the peer transfer timeout, 6000 by default.
     */
    val dcDownloadTimeout: Int = builder.dcDownloadTimeout
    /**
     * How long prepareSegment waits for any source before returning, 30_000 ms by default.
     */
    val downloadTimeout: Long = builder.downloadTimeout
    val prefetchOnly: Boolean = builder.prefetchOnly
    /**
     * 1024 × 1024 × 1024 bytes by default, which is 1 GiB.
     */
    val diskCacheLimit: Long = builder.diskCacheLimit
    /**
     * A number of segments, not bytes.
     */
    val memoryCacheCountLimit: Int = builder.memoryCacheCountLimit
    val isSetTopBox: Boolean = builder.isSetTopBox
    val isSharePlaylist: Boolean = builder.sharePlaylist
    val isP2pEnabled: Boolean = builder.p2pEnabled
    val isFastStartup: Boolean = builder.fastStartup
    val maxPeerConnections: Int = builder.maxPeerConnections
    val useHttpRange: Boolean = builder.useHttpRange
    val insertTimeOffsetTag: Double? = builder.insertTimeOffsetTag
    val logEnabled: Boolean = builder.logEnabled
    val logLevel: LogLevel = builder.logLevel
    val logPersistent: Boolean = builder.logPersistent
    val okHttpClient: Call.Factory? = builder.okHttpClient
    val playerInteractor: PlayerInteractor = builder.playerInteractor
    val hlsSegmentIdGenerator: HlsSegmentIdGenerator? = builder.hlsSegmentIdGenerator
    val dashSegmentIdGenerator: DashSegmentIdGenerator = builder.dashSegmentIdGenerator
    val httpHeadersForHls: MutableMap<String, String>? = builder.httpHeadersForHls
    val httpHeadersForDash: MutableMap<String, String>? = builder.httpHeadersForDash
    val localPortHls: Int = builder.localPortHls
    val localPortDash: Int = builder.localPortDash
    /** A DASH media file is told by the part of its path after this separator: its extension. */
    val mediaFileSeparator: String = builder.mediaFileSeparator
    val dashMediaFiles: Collection<String> = builder.dashMediaFiles
    val dashInterceptor: DashInterceptor = builder.dashInterceptor

    /**
     * Each setter returns the Builder, so calls can be chained before build. Fields without a
     * setter here, such as the timeouts, httpLoadTime, ports, headers and okHttpClient, keep their
     * defaults unless code in the same module assigns the internal var.
     */
    class Builder {
        internal var announce: String? = null
        internal var trackerZone = TrackerZone.Europe
        internal var signalMain: String? = null
        internal var signalBackup: String? = null
        internal var iceServers = arrayListOf<IceServer>()
        internal var httpLoadTime = 3000L
        internal var dcDownloadTimeout = 6000
        internal var downloadTimeout = 30_000L
        internal var prefetchOnly = false
        internal var diskCacheLimit = 1024L * 1024 * 1024
        internal var memoryCacheCountLimit = 15
        internal var isSetTopBox = false
        internal var sharePlaylist = false
        internal var p2pEnabled = true
        internal var fastStartup = false
        internal var maxPeerConnections = 20
        internal var useHttpRange = true
        internal var insertTimeOffsetTag: Double? = null
        internal var logEnabled = false
        internal var logLevel = LogLevel.WARN
        internal var logPersistent = false
        internal var okHttpClient: Call.Factory? = null
        internal var playerInteractor = PlayerInteractor()
        internal var hlsSegmentIdGenerator: HlsSegmentIdGenerator? = null
        /**
         * DASH segIds come from StrictDashSegmentIdGenerator unless another generator is assigned.
         */
        internal var dashSegmentIdGenerator: DashSegmentIdGenerator = StrictDashSegmentIdGenerator()
        internal var httpHeadersForHls: MutableMap<String, String>? = null
        internal var httpHeadersForDash: MutableMap<String, String>? = null
        internal var localPortHls = 0
        internal var localPortDash = 0
        /**
         * With "." as the separator, a path ending in seg12.m4s gives m4s, which is in the default
         * list and so marks a media file. Matching is by exact string, so case matters.
         */
        internal var mediaFileSeparator = "."
        internal var dashMediaFiles: Collection<String> = listOf("mp4", "m4s", "m4v", "m4a", "webm")
        internal var dashInterceptor = DashInterceptor()

        fun announce(url: String?) = apply { announce = url }
        fun trackerZone(zone: TrackerZone) = apply { trackerZone = zone }
        /**
         * Sets both signal addresses together; passing null clears one.
         */
        fun signalConfig(main: String?, backup: String?) = apply { signalMain = main; signalBackup = backup }
        fun diskCacheLimit(limit: Long) = apply { diskCacheLimit = limit }
        fun memoryCacheCountLimit(limit: Int) = apply { memoryCacheCountLimit = limit }
        fun isSetTopBox(setTopBox: Boolean) = apply { isSetTopBox = setTopBox }
        fun sharePlaylist(share: Boolean) = apply { sharePlaylist = share }
        fun p2pEnabled(enabled: Boolean) = apply { p2pEnabled = enabled }
        fun maxPeerConnections(max: Int) = apply { maxPeerConnections = max }
        fun useHttpRange(use: Boolean) = apply { useHttpRange = use }
        /**
         * Only this setter makes insertTimeOffsetTag non-null.
         */
        fun insertTimeOffsetTag(offset: Double) = apply { insertTimeOffsetTag = offset }
        fun logEnabled(enabled: Boolean) = apply { logEnabled = enabled }
        fun logLevel(level: LogLevel) = apply { logLevel = level }
        fun logPersistent(persistent: Boolean) = apply { logPersistent = persistent }

        /**
         * The Builder is not reset, so building twice gives two configs that share its list and
         * maps.
         */
        fun build(): P2pConfig = P2pConfig(this)
    }
}
