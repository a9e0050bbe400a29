/*
 * Base scheduler for peer-to-peer segment delivery. It keeps the connected data channels in
 * peerMap, counts HTTP and peer traffic in kilobytes, and leaves segment preparation, peer refresh
 * and peer requests to subclasses. The constructor posts a connection check and, for non-live
 * streams, a peer refresh to a main-thread handler that every scheduler shares. Both tasks repost
 * themselves. It then builds the segment manager and calls init(). Because Kotlin runs the base
 * constructor first, init() executes before any subclass property initializer. Counters change on
 * the calling thread, while listener callbacks are posted to the main thread. destroy() detaches
 * every channel and removes both repeating tasks.
 */
package com.alravo.core.p2p

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.alravo.core.logger.LoggerConfig
import com.alravo.core.segment.SegmentBase
import com.alravo.core.segment.SegmentManager
import com.alravo.core.segment.SegmentState
import com.alravo.core.tracking.P2pTracker
import com.alravo.core.tracking.StreamingType
import com.alravo.core.tracking.TrafficStats2
import com.alravo.core.utils.stackTraceToString
import com.alravo.core.utils.FixedThreadPool
import com.alravo.core.logger.Log2
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@Suppress("unused", "UNUSED_PARAMETER")
abstract class P2pScheduler(config: P2pConfig, statListener: P2pStatisticsListener?, var isLive: Boolean) :
    DataChannelMsgListener {
    @Volatile
    var lastRequestedSN: Long = 0
    var config: P2pConfig
    /**
     * Read by checkDelay to size the next refresh interval, and reset to 0 on every refresh run
     * after that read.
     */
    var loadedPeers: Int = 0
    // Fields, so that they don't clash with setTargetPeerCount and setSegmentDuration below.
    @JvmField
    var targetPeerCount: Int = 0
    @JvmField
    var segmentDuration: Int = 0

    @Volatile
    var currentSegment: SegmentBase? = null
    var pendingCount: Int = 0

    @Volatile
    var hasPendingRequest: Boolean = false

    @Volatile
    var isPreloading: Boolean = false
    var startTimeMillis: Long

    var statisticsListener: P2pStatisticsListener?

    var enabled: Boolean = true
    /**
     * Counters hold whole kilobytes from integer division, so remainders are dropped: 1500 bytes
     * adds 1.
     */
    var httpDownloadedKb: AtomicInteger = AtomicInteger(0)
    var downloadedKb: AtomicInteger = AtomicInteger(0)
    var uploadedKb: AtomicInteger = AtomicInteger(0)
    var peerTimeoutCount: AtomicInteger = AtomicInteger(0)
    val stats: TrafficStats2 = TrafficStats2()
    val segmentCache: DestroyerRegistry = DestroyerRegistry()
    val pendingSynthesizers: DestroyerRegistry = DestroyerRegistry()
    val lock: Any = Any()
    val bandwidthEstimator: BandwidthEstimator = BandwidthEstimator()

    @Volatile
    lateinit var segmentManager: SegmentManager
    var peerMap: PeerMap = PeerMap()
    /**
     * The HTTP load time plus a 1500 ms margin: an httpLoadTime of 3000 gives 4500.
     */
    var p2pTimeoutMs: Long = config.httpLoadTime.toLong() + 1500
    private var connCheckTask: Runnable? = null
    private var refreshTask: Runnable? = null

    init {
        this.startTimeMillis = System.currentTimeMillis()
        this.statisticsListener = statListener
        this.config = config

        // Every 40 seconds the connection check runs on the worker pool, and this runnable then
        // reposts itself to the main handler. destroy() stops it by removing this runnable from
        // the main handler.
        mainHandler.postDelayed(
            object : Runnable {
                override fun run() {
                    // The check body runs on the worker pool and walks peerMap.channels there,
                    // while the main thread may be adding or removing peers.
                    FixedThreadPool.instance.execute {
                        Log2.info("start check conns")
                        val currentTs = System.currentTimeMillis()
                        var statsLevel = P2pTracker.statsLevel
                        var connSize = peerMap.channels.size
                        for (p in peerMap.channels.values) {
                            // Dead peers are closed only while more than four connections remain,
                            // and connSize drops with each close. With 6 peers, at most 2 are
                            // closed in one pass, and later peers get the reduced total_conns.
                            if (connSize > 4) {
                                //abort the dead peer
                                if ((currentTs - p.lastActivityTime) / 1000 > 150 || (currentTs - p.lastStatsTime) / 1000 >= 83) {
                                    Log2.warn("close dead peer ${p.remotePeerId} currentTs $currentTs dataExchangeTs ${p.lastActivityTime} gotStatsTs ${p.lastStatsTime}")
                                    // The closed peer stays in peerMap, marked not opened and
                                    // retryable, and receives a non-fatal CLOSE.
                                    p.opened = false
                                    p.canRetry = true
                                    p.sendJson(
                                        mapOf(
                                            "event" to "CLOSE",
                                            "fatal" to false
                                        )
                                    )
                                    connSize--
                                    continue
                                }
                            }
                            // Only opened peers get the STATS heartbeat, which carries this side's
                            // connection total and the tracker's stats level.
                            if (p.opened) {
                                p.sendJson(
                                    mapOf(
                                        "event" to "STATS",
                                        "total_conns" to connSize,
                                        "level" to statsLevel
                                    )
                                )
                            }
                        }
                    }

                    // The repost happens right after the work is handed to the pool, so the 40 s
                    // interval counts from the post, not from the end of the check.
                    mainHandler.postDelayed(this, 40000)
                }
            }.also { connCheckTask = it },
            40000
        )

        val refreshPeersTask: Runnable = object : Runnable {
            override fun run() {
                // checkDelay is read before loadedPeers is reset, so the next interval reflects
                // the peers loaded during the period just ended.
                val nextCheck = checkDelay
                if (LoggerConfig.isLoggable2()) {
                    Log2.debug("loaded peers $loadedPeers next checkDelay is $nextCheck")
                }
                loadedPeers = 0

                val executor = FixedThreadPool.instance
                executor.execute {
                    refreshPeers()
                }
                mainHandler.postDelayed(this, nextCheck)
            }
        }

        refreshTask = refreshPeersTask
        // Live streams never post the refresh task here, but it is still stored so destroy() can
        // remove it.
        if (!isLive) {
            mainHandler.postDelayed(refreshPeersTask, checkDelay)
        }

        var cacheTotalSize = config.diskCacheLimit
        // Live streams get no disk cache budget; only the memory count limit applies.
        if (isLive) {
            cacheTotalSize = 0
        }
        val cacheCount = config.memoryCacheCountLimit
        if (LoggerConfig.isLoggable2()) {
            Log2.debug("scheduler cacheDir: ${P2pTracker.state.cacheDir}")
        }
        segmentManager = SegmentManager(cacheCount, cacheTotalSize, P2pTracker.state.cacheDir)

        init()
    }

    abstract fun init()

    abstract fun prepareSegment(segment: SegmentBase): SegmentBase?

    fun addHttpDownloaded(bytes: Int) {
        if (bytes <= 0) return
        // Amounts under 1024 bytes give 0, and the listener is still posted with 0.
        val downloaded: Int = bytes / 1024
        stats.httpDownloaded += downloaded
        httpDownloadedKb.addAndGet(downloaded)
        mainHandler.post {
            statisticsListener?.onHttpDownloaded(downloaded)
        }
    }

    fun addP2pDownloaded(bytes: Int, speed: Int) {
        if (bytes <= 0) return
        val downloadedKb: Int = bytes / 1024
        this.downloadedKb.addAndGet(downloadedKb)
        stats.p2pDownloaded += downloadedKb
        mainHandler.post {
            statisticsListener?.onP2pDownloaded(downloadedKb, speed)
        }
    }

    /**
     * The subclass hook runs while the channel is still in peerMap, and the map entry is removed
     * after it.
     */
    open fun removePeer(peer: DataChannel) {
        onPeerRemoved(peer.remotePeerId)
        peerMap.channels.remove(peer.remotePeerId)
        notifyPeerListChanged()
    }

    /**
     * A channel with an already known remotePeerId replaces the earlier one in the map.
     */
    open fun addPeer(peer: DataChannel, metadata: JsonObject) {
        peerMap.channels.put(peer.remotePeerId, peer)
        peer.msgListener = this@P2pScheduler
        notifyPeerListChanged()
        Log2.info("add peer ${peer.remotePeerId}, now has ${this.peerCount} peers")
        if (!peer.mobileNet && peer.initiator) {
            // Only on non-mobile links where this side initiated is more peer discovery asked for.
            // The request is sent only while five or fewer peers are held and the peer itself is
            // connected to more than one peer (DataChannel keeps no request count).
            if (peerCount <= 5 && peer.peerCount > 1)
                peer.sendJson(mapOf("event" to "GET_PEERS"))
        }
    }

    val peerCount: Int
        get() = peerMap.channels.size

    abstract val streamingType: StreamingType

    fun addP2pUploaded(bytes: Int, speed: Int) {
        if (bytes <= 0) return
        val uploadedKb: Int = bytes / 1024
        stats.p2pUploaded += uploadedKb
        this.uploadedKb.addAndGet(uploadedKb)
        mainHandler.post {
            statisticsListener?.onP2pUploaded(uploadedKb, speed)
        }
    }

    fun setSegmentDuration(duration: Int) {
        this.segmentDuration = duration
    }

    abstract fun refreshPeers()

    abstract fun handlePeerRequest(p: DataChannel)

    /**
     * The preloading and pending flags are cleared on every call, whatever the result. With an
     * available peer, a held segment gives true. A missing segment with allowP2p true gives false.
     * A missing segment with allowP2p false gives true about 80% of the time.
     */
    fun shouldUseP2p(haveSeg: Boolean, allowP2p: Boolean): Boolean {
        isPreloading = false
        hasPendingRequest = false
        if (!hasActivePeers()) {
            return false
        }
        var useP2p = haveSeg
        if (!useP2p && !allowP2p) {
            useP2p = Math.random() > 0.2
        }
        return useP2p
    }

    /**
     * With no loaded peers the delay is 3000 ms. Otherwise each peer adds 330 ms to a 670 ms base:
     * 1 peer gives 1000 ms and 3 peers give 1660 ms.
     */
    val checkDelay: Long
        get() {
            if (loadedPeers == 0) return 3000
            return ((0.33 * this.loadedPeers + 0.67) * 1000).toLong()
        }

    /**
     * Queries the player on the main thread and waits up to 100 ms. On a timeout or exception it
     * returns -1. Called from the main thread itself, the posted task cannot run during the wait,
     * so the result is -1.
     */
    val playerBufferedDuration: Long
        get() {
            val task = FutureTask(Callable {
                config.playerInteractor.onBufferedDuration()
            })
            mainHandler.post(task)
            return try {
                task[100, TimeUnit.MILLISECONDS]
            } catch (e: Exception) {
                Log2.error(e.stackTraceToString())
                -1L
            }
        }

    /**
     * Each channel is closed, its timeout callback is removed from BufferChunker's handler, and
     * both listeners are cleared. After that, its events no longer reach this scheduler.
     */
    open fun destroy() {
        Log2.info("destroy BtScheduler")
        for (entry in peerMap.channels) {
            val p = entry.value
            p.opened = false
            BufferChunker.mainHandler.removeCallbacks(p.timeoutTask)
            p.listener = null
            p.msgListener = null
        }
        peerMap.channels.clear()
        notifyPeerListChanged()
        segmentManager.destroy()
        // This stops this scheduler's self-rescheduling connection check and peer refresh tasks
        // without touching other schedulers' work on the shared static handler.
        connCheckTask?.let { mainHandler.removeCallbacks(it) }
        refreshTask?.let { mainHandler.removeCallbacks(it) }
        statisticsListener = null
    }

    /**
     * Returns true at the first available peer. For each unavailable peer it logs how many pieces
     * have arrived, computed as attachments minus pendingPieces.
     */
    fun hasActivePeers(): Boolean {
        if (peerMap.channels.isEmpty()) return false
        for (p in peerMap.channels.values) {
            if (p.isAvailable()) return true
            if (LoggerConfig.isLoggable2()) {
                Log2.debug(
                    p.remotePeerId + " peer connect " + p
                        .opened + " downloading " + p.downloading + " sn " + p.pieceMsg.sn
                            + " packets " + (p.pieceMsg.attachments - p.pendingPieces) + " total " + p.pieceMsg.attachments
                )
            }
        }
        return false
    }

    fun notifyPeerListChanged() {
        // The keys are copied first, so the posted callback sees the peer list as it was at this
        // call.
        val peerIds = ArrayList(peerMap.channels.keys)
        mainHandler.post { statisticsListener?.onPeers(peerIds) }
    }

    abstract fun onPeerRemoved(peerId: String?)

    /**
     * An aborted piece is handled like a disconnect for subclass bookkeeping; the channel itself
     * stays in peerMap.
     */
    override fun onDataChannelPieceAbort(
        peer: DataChannel,
        sn: Long,
        segId: String,
        level: Int,
        reason: String?
    ) {
        Log2.warn("peer ${peer.remotePeerId} download aborted, reason $reason")
        onPeerRemoved(peer.remotePeerId)
    }

    override fun onDataChannelDisconnect(peer: DataChannel) {
        onPeerRemoved(peer.remotePeerId)
    }

    override fun onDataChannelPieceAck(
        peer: DataChannel,
        segId: String,
        sn: Long,
        level: Int,
        bytes: Int,
        uploadSpeed: Int
    ) {
        if (bytes > 0) {
            this.addP2pUploaded(bytes, uploadSpeed)
            Log2.info("Uploaded seg $segId size $bytes to ${peer.remotePeerId}")
        }
    }

    /**
     * Offers a peer that reports a segment state as an extra source for a running synthesizer. It
     * returns early if the synthesizer is absent, if both segment ids are known and differ, if
     * both channels are filled, or if the deadline is too close. Otherwise the reported state
     * decides the direction: PARTIAL_FORWARD or COMPLETE can fill the primary channel, and
     * PARTIAL_REVERSE or COMPLETE can fill the secondary channel with a reverse request. A taken
     * slot is followed by an urgent request to the peer.
     */
    fun notifySynthesizer(
        peer: DataChannel,
        synId: String,
        segId: String?,
        sn: Long,
        level: Int,
        state: SegmentState
    ) {
        val synthesizer = segmentCache.get(synId) as? Synthesizer
        if (synthesizer == null) {
            return
        } else {
            val currentSegId = synthesizer.getSegId()
            if (segId != null && currentSegId != null && segId != currentSegId) {
                Log2.warn("notifySynthesizer segId $segId not match $currentSegId")
                return
            }
            if (synthesizer.hasBothChannels()) {
                return
            }
            val ddl = synthesizer.deadline
            // The flag starts true and is recomputed only when no range was requested, so a
            // synthesizer with rangeRequested set always returns at the deadline test.
            var almostDdl = true
            if (!synthesizer.rangeRequested) {
                val now = System.currentTimeMillis()
                // A deadline of 0 or less never counts as close. With 300 ms left the offer is
                // ignored, and with 1000 ms left it proceeds.
                almostDdl = ddl > 0 && (ddl - now) < 400
            }
            if (almostDdl) {
                Log2.info("almost deadline, ignored")
                return
            }
            var reverse = false
            var canReuse = false
            // With no channel yet, a synthesizer that has a forward offset takes the peer as its
            // reverse source. Otherwise the peer serves forward only while reverseOffset is below
            // the attachment count.
            if (synthesizer.hasNoChannel()) {
                if (synthesizer.hasForwardOffset() && (state == SegmentState.PARTIAL_REVERSE || state == SegmentState.COMPLETE)) {
                    canReuse = true
                    synthesizer.setSecondaryChannel(peer)
                    reverse = true
                } else if (synthesizer.reverseOffset < synthesizer.pieceMsg.attachments &&
                    (state == SegmentState.PARTIAL_FORWARD || state == SegmentState.COMPLETE)
                ) {
                    canReuse = true
                    synthesizer.setPrimaryChannel(peer)
                }
            } else if (!synthesizer.hasPrimaryChannel() && (state == SegmentState.PARTIAL_FORWARD || state == SegmentState.COMPLETE)) {
                canReuse = true
                synthesizer.setPrimaryChannel(peer)
            } else if (!synthesizer.hasSecondaryChannel() && (state == SegmentState.PARTIAL_REVERSE || state == SegmentState.COMPLETE)) {
                canReuse = true
                synthesizer.setSecondaryChannel(peer)
                reverse = true
            }
            if (canReuse) {
                peer.sendRequest(segId, sn, level, urgent = true, reverse = reverse)
            }
        }
    }

    fun setTargetPeerCount(peerNumbers: Int) {
        this.targetPeerCount = peerNumbers
    }

    companion object {
        /**
         * Shared by every scheduler in the process, and every post on it runs on the main looper.
         * For this reason destroy() removes only its own runnables.
         */
        var mainHandler = Handler(Looper.getMainLooper())
    }
}
