/*
 * Holds the single engine instance (init, then getInstance), and for each parseStreamUrl chooses
 * the HLS or DASH proxy by path suffix. When the kind of proxy changes it stops the previous
 * proxy's tracker, then hands the URL to restartP2p. listenerGroup is set as every proxy's
 * statsListener and forwards each figure to the listeners in the copy-on-write list. getPeerId and
 * stopP2p act on the proxy of the last parsed stream.
 */
package com.alravo.sdk

import android.content.Context
import com.alravo.core.logger.LoggerConfig
import com.alravo.core.p2p.EngineExceptionListener
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.p2p.P2pStatisticsListener
import com.alravo.core.tracking.P2pTracker
import com.alravo.core.utils.GlobalInstance
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The engine as the app sees it. parseStreamUrl hands back the local proxy URL of an HLS or DASH
 * stream (any other URL comes back unchanged); the proxy then serves the stream, from peers where
 * it can and from the origin otherwise. Statistics go to every listener added.
 */
class AlraVo private constructor(context: Context, private val token: String, private val config: P2pConfig) {
    /**
     * Iteration reads a snapshot, so listeners can be added or removed on another thread, or
     * inside a callback, while figures are being sent.
     */
    private val statisticsListeners = CopyOnWriteArrayList<P2pStatisticsListener>()

    /**
     * The proxy of the latest parsed stream. getPeerId and stopP2p read it.
     */
    @Volatile
    private var proxy: AbsProxy? = null

    /** Fans the scheduler's figures out to every listener the app added. */
    private val listenerGroup = object : P2pStatisticsListener {
        // Each figure goes to every listener in the order they were added. With no listeners it is
        // dropped.
        override fun onHttpDownloaded(value: Int) = statisticsListeners.forEach { it.onHttpDownloaded(value) }

        override fun onP2pDownloaded(value: Int, speed: Int) = statisticsListeners.forEach { it.onP2pDownloaded(value, speed) }

        override fun onP2pUploaded(value: Int, speed: Int) = statisticsListeners.forEach { it.onP2pUploaded(value, speed) }

        override fun onPeers(peers: List<String>) = statisticsListeners.forEach { it.onPeers(peers) }

        override fun onServerConnected(connected: Boolean) = statisticsListeners.forEach { it.onServerConnected(connected) }
    }

    init {
        LoggerConfig.setup(config.logEnabled, config.logPersistent, config.logLevel.value, null)
        // The application context is stored when there is one, so the static tracker state does
        // not hold a screen. The given context is used when it is null.
        P2pTracker.state.context = context.applicationContext ?: context
    }

    /**
     * Called on the UI thread: it only starts the local server (no network I/O) and rewrites the
     * URL; the playlist is fetched when the player asks the proxy for it.
     */
    fun parseStreamUrl(url: String): String {
        // A URL that cannot be parsed is returned unchanged, so the player tries it directly.
        val path = try {
            URL(url).path
        } catch (e: Exception) {
            return url
        }
        // Only the path is tested, so a query does not matter: a.m3u8?t=1 goes to HLS. The test is
        // case-sensitive, so A.M3U8 comes back unchanged.
        val next: AbsProxy = when {
            // init returns a singleton, so a stream of the same kind gets the same proxy object as
            // before.
            path.endsWith(".m3u8") -> HlsProxy.init(token, config)
            path.endsWith(".mpd") -> MpdProxy.init(token, config)
            else -> return url
        }
        val previous = proxy
        // When the proxy stays the same it is not stopped here, because restartP2p stops its
        // tracker itself.
        if (previous != null && previous !== next) {
            previous.stopP2p()
        }
        proxy = next
        // Set before the restart so that the tracker built later reports through the group.
        next.statsListener = listenerGroup
        // On a failed restart (bad URL or server not running) the player gets the origin URL, but
        // the proxy remains current.
        if (!next.restartP2p(url)) {
            return url
        }
        // This cannot throw, because the same string was parsed above.
        return next.formatLocalUrlStr(URL(url))
    }

    fun addP2pStatisticsListener(listener: P2pStatisticsListener) {
        statisticsListeners.add(listener)
    }

    fun removeP2pStatisticsListener(listener: P2pStatisticsListener?) {
        // A null or unknown listener leaves the list unchanged.
        statisticsListeners.remove(listener)
    }

    fun registerExceptionListener(listener: EngineExceptionListener) {
        // Only one exception listener is held, so a later registration replaces the earlier one.
        GlobalInstance.getInstance().engineExceptionListener = listener
    }

    /** The id the tracker gave this peer, or "" before it answered. */
    fun getPeerId(): String = proxy?.tracker?.peerId ?: ""

    /** Closes signaling, peers and scheduler (the local server stays up); the next parseStreamUrl starts again. */
    fun stopP2p() {
        // Does nothing before the first proxied stream.
        proxy?.stopP2p()
    }

    companion object {
        /**
         * Volatile, so getInstance can read it without the lock after init has run on another
         * thread.
         */
        @Volatile
        private var instance: AlraVo? = null

        /** A second call keeps the engine made by the first. */
        @JvmStatic
        @Synchronized
        fun init(context: Context, token: String, config: P2pConfig): AlraVo {
            // On later calls, the context, token and config passed in are ignored.
            return instance ?: AlraVo(context, token, config).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): AlraVo = instance ?: throw IllegalStateException("AlraVo.init was not called")
    }
}
