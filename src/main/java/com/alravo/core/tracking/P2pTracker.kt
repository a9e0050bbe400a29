/*
 * Drives this peer's part in the swarm. start posts an announce, and only an accepted answer sets
 * peerId, opens SignalingMain and schedules the heartbeat on the main thread. Peers from the
 * announce answer, and those reported by other peers, queue in pendingPeers; connectPending turns
 * them into outgoing channels while signaling is open, up to config.maxPeerConnections. Every
 * channel is kept in channels by remote id. The scheduler gets a channel once it opens and adds it
 * as a peer when its metadata arrives. A closed, failed or timed-out channel is dropped and its
 * slot refilled, and stop ends everything.
 */
package com.alravo.core.tracking

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alravo.core.hls.HlsDataChannel
import com.alravo.core.logger.Log2
import com.alravo.core.p2p.DataChannel
import com.alravo.core.p2p.DataChannelListener
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.p2p.P2pScheduler
import com.alravo.core.p2p.P2pSchedulerFactory
import com.alravo.core.p2p.P2pStatisticsListener
import com.alravo.core.signaling.SignalingMain
import com.alravo.core.utils.ApiHttpClient
import com.alravo.core.utils.EngineException
import com.alravo.core.utils.GlobalInstance
import com.alravo.core.utils.JsonUtils
import com.alravo.core.utils.getInt
import com.alravo.core.utils.getJsonArray
import com.alravo.core.utils.getJsonObject
import com.alravo.core.utils.getString
import com.alravo.core.utils.toJsonString
import com.google.gson.JsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The engine's side of the tracker. It announces the stream over HTTP to get this peer's id and a
 * first list of peers, opens signaling once that succeeds, connects to peers through data channels
 * (relaying their offers, answers and candidates) and hands each opened channel to the scheduler.
 * A heartbeat reports the traffic since the last one and brings new peers. Without an announce
 * address, or when the tracker can't be reached, the scheduler goes on over HTTP alone.
 */
class P2pTracker(
    private val token: String,
    private val config: P2pConfig,
    private val streamingType: StreamingType,
    val channelId: String,
    private val isLive: Boolean,
    listener: P2pStatisticsListener?,
) : DataChannelListener {
    /**
     * Created together with the tracker, before any announce, so it exists even when start returns
     * early.
     */
    val scheduler: P2pScheduler = P2pSchedulerFactory.createScheduler(streamingType, config, listener, isLive)

    @Volatile
    var statsListener: P2pStatisticsListener? = listener

    /** The counters reported, and reset, by each heartbeat. */
    val statsSnapshot: TrafficStats2
        get() = scheduler.stats

    @Volatile
    var closed = false

    /** True while signaling is open. */
    @Volatile
    var reporting = false

    /** True once the tracker accepted this peer. */
    @Volatile
    var connected = false

    @Volatile
    var peerId: String? = null
    private var signaling: SignalingMain? = null
    private var api: ApiHttpClient? = null
    /**
     * Milliseconds between heartbeats. The announce answer's report_interval, given in seconds,
     * replaces this value.
     */
    private var reportIntervalMs = 60_000L

    /** Channels being set up or open, by remote peer id. */
    private val channels = ConcurrentHashMap<String, DataChannel>()
    /**
     * Peers waiting for a free connection slot. Ids that already have a channel, or that equal our
     * own id, are filtered both when added and again when polled.
     */
    private val pendingPeers = ConcurrentLinkedQueue<PeerInfo>()

    /**
     * Posts itself again after each run, so one postDelayed keeps it going until closed is set or
     * stop removes it.
     */
    private val heartbeat = object : Runnable {
        override fun run() {
            if (closed) return
            sendHeartbeat()
            mainHandler.postDelayed(this, reportIntervalMs)
        }
    }

    fun start() {
        // Without an announce address nothing starts. A malformed address makes URL throw
        // MalformedURLException, which is an IOException, so start also returns quietly.
        val announce = config.announce ?: return
        val client = try {
            ApiHttpClient.getOrCreate(token, appId(), "alravo-android/3.6.7", URL(announce).host)
        } catch (e: IOException) {
            return
        }
        api = client
        val body = linkedMapOf<String, Any>(
            "channel" to channelId,
            "type" to if (streamingType == StreamingType.DASH) "dash" else "hls",
            "live" to isLive,
            "version" to "3.6.7",
            "device" to "android",
            "netType" to if (cellular) "cellular" else "wifi",
        )
        client.client.newCall(post("$announce/announce", body)).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log2.w("announce failed: ${e.message}")
                GlobalInstance.getInstance().engineExceptionListener?.onTrackerException(EngineException(e))
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response even if parsing throws; the body is read once, before
                // any check.
                val json = response.use { JsonUtils.fromJson(it.body()?.string(), JsonObject::class.java) }
                // A reply after stop, a non-200 status, an unparsable body and a nonzero ret all
                // end here and are reported as a refusal with the HTTP code.
                if (closed || response.code() != 200 || json == null || json.getInt("ret") != 0) {
                    GlobalInstance.getInstance().engineExceptionListener
                        ?.onTrackerException(EngineException("announce refused: ${response.code()}"))
                    return
                }
                onAnnounced(json.getJsonObject("data"))
            }
        })
    }

    private fun onAnnounced(data: JsonObject) {
        // An answer without an id leaves the tracker unconnected and schedules no heartbeat.
        val id = data.getString("id") ?: return
        peerId = id
        connected = true
        // For example, a report_interval of 30 gives 30 000 ms. Zero or a negative value keeps the
        // current interval.
        data.getInt("report_interval").takeIf { it > 0 }?.let { reportIntervalMs = it * 1000L }
        // The tracker's signal address takes priority over the configured one. With neither, no
        // signaling is opened, but peers are still queued and the heartbeat still runs.
        val addr = data.getString("signal") ?: config.signalMain
        if (addr != null) {
            // The id is added as a query parameter: joined with & when the address already has a
            // query, and with ? otherwise.
            val sep = if (addr.contains("?")) "&" else "?"
            signaling = SignalingMain("$addr${sep}id=$id", 20, "main").apply {
                listener = SignalingListener(this@P2pTracker)
                connect()
            }
        }
        // Peers are queued before the heartbeat starts. They are dialled here only if signaling
        // already reports open.
        applyPeerList(data)
        mainHandler.postDelayed(heartbeat, reportIntervalMs)
    }

    private fun sendHeartbeat() {
        val announce = config.announce ?: return
        val id = peerId ?: return
        val stats = statsSnapshot
        // The http, p2p and share fields carry the scheduler's three traffic counters as they
        // stand at this moment, in KB.
        val body = linkedMapOf<String, Any>(
            "id" to id,
            "channel" to channelId,
            "conns" to scheduler.peerCount,
            "http" to stats.httpDownloaded,
            "p2p" to stats.p2pDownloaded,
            "share" to stats.p2pUploaded,
        )
        // The answer is handled by PeersRequestCallback with this tracker.
        api?.client?.newCall(post("$announce/peers", body))?.enqueue(PeersRequestCallback(this))
    }

    private fun post(url: String, body: Map<String, Any>): Request =
        Request.Builder().url(url).post(RequestBody.create(HttpConstants.jsonMediaType, body.toJsonString()!!)).build()

    /**
     * An empty string when no context has been stored in state.
     */
    private fun appId(): String = state.getContext()?.packageName ?: ""

    /** Takes the peers of an announce or heartbeat answer and connects to the new ones. */
    fun applyPeerList(json: JsonObject) {
        // Accepts either a whole answer that wraps a data object, or an object holding peers
        // directly, as built by onDataChannelPeers.
        val data = if (json.has("data")) json.getJsonObject("data") else json
        val list = JsonUtils.fromJsonArray(data.getJsonArray("peers"), PeerInfo::class.java)
        for (peer in list) {
            val id = peer.peerId ?: continue
            // A peer is skipped if it has no id, is this peer, already has a channel, or is
            // already queued (judged by PeerInfo equality).
            if (id != peerId && !channels.containsKey(id) && !pendingPeers.contains(peer)) {
                pendingPeers.add(peer)
            }
        }
        if (reporting) connectPending()
    }

    /** Opens channels, as initiator, to waiting peers up to maxPeerConnections. */
    fun connectPending() {
        // For example, with a limit of 10 and 8 channels, at most two new channels are opened.
        // Queued peers that became invalid meanwhile are discarded without using a slot.
        while (!closed && channels.size < config.maxPeerConnections) {
            val peer = pendingPeers.poll() ?: return
            val id = peer.peerId ?: continue
            if (id == peerId || channels.containsKey(id)) continue
            createChannel(id, true, peer.intermediator)
        }
    }

    private fun createChannel(remotePeerId: String, initiator: Boolean, intermediator: String?): DataChannel {
        // Before the announce succeeds, our id is passed as an empty string.
        val myId = peerId ?: ""
        val dc = if (streamingType == StreamingType.HLS) {
            HlsDataChannel(myId, remotePeerId, initiator, config, this, isLive, channelId, intermediator, null)
        } else {
            DataChannel(myId, remotePeerId, initiator, config, this, isLive, channelId, intermediator, null)
        }
        // Registered at once, so signals arriving before the channel opens find it, and the
        // channel already counts against the connection limit.
        channels[remotePeerId] = dc
        return dc
    }

    /** A signal from a peer, through signaling or relayed by intermediator. */
    fun handleSignal(fromPeerId: String, data: JsonObject?, intermediator: String?, extra: String?) {
        if (closed || data == null) return
        var dc = channels[fromPeerId]
        if (dc == null) {
            // An unknown peer can only start with an offer; any other signal type from it is
            // dropped.
            if (data.getString("type") != "offer") return
            // At the limit, the offer is refused through signaling with fatal false, even when it
            // arrived through an intermediator.
            if (channels.size >= config.maxPeerConnections) {
                signaling?.sendReject(fromPeerId, "too many connections", false, null)
                return
            }
            dc = createChannel(fromPeerId, false, intermediator)
        }
        dc.receiveSignal(data)
    }

    fun onPeerRejected(id: String, reason: String?, fatal: Boolean) {
        Log2.w("peer $id rejected: $reason")
        channels.remove(id)?.close()
    }

    private fun dropChannel(dc: DataChannel) {
        // The two-argument remove drops the entry only while it still maps to this channel, so a
        // newer channel to the same peer survives a late close of the old one.
        channels.remove(dc.remotePeerId, dc)
        // Only channels that reached the scheduler are removed from it.
        if (scheduler.peerMap.channels.containsKey(dc.remotePeerId)) {
            scheduler.removePeer(dc)
        }
        dc.close()
        // The freed slot is refilled from pendingPeers while signaling is open.
        if (reporting) connectPending()
    }

    override fun onDataChannelOpen(dc: DataChannel) {
        // An opened channel is handed to the scheduler here; it is added as a peer later, in
        // onDataChannelMetaData.
        scheduler.handlePeerRequest(dc)
    }

    override fun onDataChannelClose(dc: DataChannel, fatal: Boolean) = dropChannel(dc)

    override fun onDataChannelFail(dc: DataChannel, fatal: Boolean) = dropChannel(dc)

    override fun onDataChannelTimeout(dc: DataChannel) = dropChannel(dc)

    override fun onDataChannelSignal(dc: DataChannel, signal: JsonObject) {
        // A channel set up through an intermediator sends its signals back the same way while that
        // relay is open, and falls back to signaling otherwise.
        val relay = dc.intermediator?.let { channels[it] }
        if (relay != null && relay.opened) {
            relay.sendPeerSignal(dc.remotePeerId, peerId ?: "", signal)
        } else {
            signaling?.sendSignal(dc.remotePeerId, signal, null)
        }
    }

    override fun onDataChannelPeers(dc: DataChannel, peers: List<PeerInfo>) {
        for (peer in peers) {
            // Peers learned from a channel are tagged with it as intermediator unless they already
            // name one, so later signals to them are relayed through it.
            if (peer.intermediator == null) peer.intermediator = dc.remotePeerId
        }
        val json = JsonObject()
        json.add("peers", JsonUtils.gson.toJsonTree(peers))
        applyPeerList(json)
    }

    override fun onDataChannelGetPeers(dc: DataChannel) {
        // Lists every peer the scheduler holds except the one asking, as objects holding only an
        // id.
        val peers = scheduler.peerMap.channels.keys.filter { it != dc.remotePeerId }.map { mapOf("id" to it) }
        dc.sendJson(mapOf("event" to "PEERS", "peers" to peers))
    }

    override fun onDataChannelMetaData(dc: DataChannel, metadata: JsonObject) {
        scheduler.addPeer(dc, metadata)
    }

    override fun onDataChannelPeerSignal(
        dc: DataChannel,
        action: String,
        toPeerId: String,
        fromPeerId: String,
        data: JsonObject?,
        reason: String?,
        fatal: Boolean
    ) {
        // A message addressed to this peer is handled as if it came through signaling, with the
        // sending channel as intermediator.
        if (toPeerId == peerId) {
            if (action == "signal") {
                handleSignal(fromPeerId, data, dc.remotePeerId, null)
            } else if (action == "reject") {
                onPeerRejected(fromPeerId, reason, fatal)
            }
            return
        }
        // relay to the addressed peer, or tell the sender it is gone
        val target = channels[toPeerId]
        if (target != null && target.opened) {
            if (action == "signal") target.sendPeerSignal(toPeerId, fromPeerId, data) else target.sendPeerReject(toPeerId, fromPeerId, reason, fatal)
        } else if (action == "signal") {
            // The reject goes back to the sender as if it came from the missing peer, and it is
            // fatal. A reject addressed to a missing peer is dropped.
            dc.sendPeerReject(fromPeerId, toPeerId, "peer not found", true)
        }
    }

    fun stop() {
        // closed is set first, so a pending heartbeat run and connectPending stop before the
        // channels are torn down.
        closed = true
        connected = false
        reporting = false
        mainHandler.removeCallbacks(heartbeat)
        signaling?.destroy()
        signaling = null
        for (dc in channels.values) {
            dc.close()
        }
        channels.clear()
        pendingPeers.clear()
        scheduler.destroy()
    }

    /** The app context the engine was started with, and its cache folder. */
    class State {
        @JvmField
        @Volatile
        var context: Context? = null

        fun getContext(): Context? = context

        val cacheDir: File?
            get() = context?.cacheDir?.let { File(it, "p2p") }
    }

    companion object {
        /**
         * Heartbeats are posted to the main looper through this handler.
         */
        @JvmStatic
        val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        val state = State()

        /** Set by the range probe: the origin serves byte ranges, so loads can be resumed. */
        @Volatile
        @JvmStatic
        var enabled = false

        @Volatile
        @JvmStatic
        var wifiOnlyActive = false

        @Volatile
        @JvmStatic
        var cellular = false

        @Volatile
        @JvmStatic
        var currentLevel = 0

        @Volatile
        @JvmStatic
        var position = 0L

        @Volatile
        @JvmStatic
        var baseSN = 0L

        @Volatile
        @JvmStatic
        var statsLevel = 0
    }
}
