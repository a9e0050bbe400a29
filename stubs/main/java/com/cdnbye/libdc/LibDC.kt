/*
 * Stand-in for the cdnbye libdc native WebRTC data-channel library (not served on Maven Central).
 * It works inside one process: the "SDP" is an opaque token that names a registered peer
 * connection. The initiator's createDataChannel produces an offer token, the responder's
 * setRemoteDescription(offer) answers with its own token, and the initiator's
 * setRemoteDescription(answer) pairs the two ends, fires CONNECTED on both connections, hands the
 * responder its data channel (as soon as it has registered onDataChannel) and opens both channels. Messages sent on one end are delivered in
 * order to the other end's DcMessageCallback on a delivery thread; bufferedAmount counts bytes
 * not yet delivered. Only the members that com.alravo.core.p2p calls are here.
 */
package com.cdnbye.libdc

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

enum class IceServerType { STUN, TURN }

enum class IceServerRelayType { TURNUDP }

enum class IceState { NEW, CONNECTED, FAILED, DISCONNECTED, CLOSED }

enum class SignalingState { STABLE, HAVELOCALOFFER, HAVEREMOTEOFFER }

enum class GatheringState { NEW, INPROGRESS, COMPLETE }

class DcEvent

interface DcMessageCallback {
    fun onBinary(msg: ByteArray)
    fun onText(msg: String)
}

class IceServer(
    val url: String?,
    val hostname: String,
    val port: Short,
    val type: IceServerType,
    val username: String,
    val password: String,
    val relayType: IceServerRelayType,
)

class Configuration(val iceServers: List<IceServer>)

object LibDC {
    @JvmStatic
    fun rtcIceServer(url: String): IceServer {
        // "stun:host:port" or "turn:host:port"
        val parts = url.substringAfter(':').split(':')
        val port = parts.getOrNull(1)?.toShortOrNull() ?: 3478
        val type = if (url.startsWith("turn")) IceServerType.TURN else IceServerType.STUN
        return IceServer(url, parts[0], port, type, "", "", IceServerRelayType.TURNUDP)
    }

    @JvmStatic
    fun rtcConfiguration(iceServers: ArrayList<IceServer>): Configuration = Configuration(ArrayList(iceServers))

    /** One delivery thread keeps every event and message in order. */
    internal val events: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "libdc-delivery").apply { isDaemon = true }
    }

    /** Connections waiting for their offer or answer to be seen by the other side. */
    internal val pending = ConcurrentHashMap<String, PeerConnection>()

    internal fun post(task: () -> Unit) {
        events.execute {
            try {
                task()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

class PeerConnection private constructor(val configuration: Configuration) {
    private var localDescriptionCb: ((String) -> Unit)? = null
    private var localCandidateCb: ((String, String) -> Unit)? = null
    private var stateChangeCb: ((IceState) -> Unit)? = null
    private var dataChannelCb: ((DataChannel?) -> Unit)? = null

    @Volatile
    private var signaling = SignalingState.STABLE

    @Volatile
    private var gathering = GatheringState.NEW

    @Volatile
    private var ice = IceState.NEW

    @Volatile
    internal var local: DataChannel? = null
    private var token: String? = null

    @Volatile
    private var remote: PeerConnection? = null

    companion object {
        @JvmStatic
        fun create(config: Configuration): PeerConnection? = PeerConnection(config)
    }

    fun onLocalDescription(cb: (String) -> Unit) { localDescriptionCb = cb }
    fun onLocalCandidate(cb: (String, String) -> Unit) { localCandidateCb = cb }
    fun onStateChange(cb: (IceState) -> Unit) { stateChangeCb = cb }
    fun onDataChannel(cb: (DataChannel?) -> Unit) {
        synchronized(this) {
            dataChannelCb = cb
        }
        // The owner may register only after the channel was made: it is handed over now.
        if (pendingRemote != null) LibDC.post { handOver() }
    }

    /** The responder's channel, made when the initiator saw the answer, until it is handed over. */
    @Volatile
    private var pendingRemote: DataChannel? = null

    private fun handOver() {
        val dc: DataChannel
        val cb: (DataChannel?) -> Unit
        synchronized(this) {
            dc = pendingRemote ?: return
            cb = dataChannelCb ?: return
            pendingRemote = null
        }
        cb(dc)
        dc.open()
        dc.peer?.open()
    }

    fun signalingState(): SignalingState = signaling
    fun gatheringState(): GatheringState = gathering
    fun state(): IceState = ice

    internal fun createChannel(label: String): DataChannel {
        val dc = DataChannel(label, this)
        local = dc
        val offer = "fake-offer:" + UUID.randomUUID()
        token = offer
        LibDC.pending[offer] = this
        signaling = SignalingState.HAVELOCALOFFER
        LibDC.post { emitLocal(offer) }
        return dc
    }

    private fun emitLocal(sdp: String) {
        gathering = GatheringState.INPROGRESS
        localDescriptionCb?.invoke(sdp)
        // One fixed loopback host candidate with mid "0" is reported for every description,
        // whereas the native library gathers real candidates from the device's network interfaces
        // and reports each as it is found.
        localCandidateCb?.invoke("candidate:1 1 udp 1 127.0.0.1 9 typ host", "0")
        gathering = GatheringState.COMPLETE
    }

    /**
     * Only the fake-offer and fake-answer tokens this stub makes are accepted, and anything else
     * throws, whereas the native library applies a real SDP description received from the remote
     * peer.
     */
    fun setRemoteDescription(sdp: String) {
        when {
            sdp.startsWith("fake-offer:") -> {
                val initiator = LibDC.pending[sdp] ?: throw IllegalStateException("unknown offer")
                signaling = SignalingState.HAVEREMOTEOFFER
                remote = initiator
                val answer = "fake-answer:" + UUID.randomUUID()
                token = answer
                LibDC.pending[answer] = this
                LibDC.post {
                    signaling = SignalingState.STABLE
                    emitLocal(answer)
                }
            }
            sdp.startsWith("fake-answer:") -> {
                val responder = LibDC.pending.remove(sdp) ?: throw IllegalStateException("unknown answer")
                token?.let { LibDC.pending.remove(it) }
                signaling = SignalingState.STABLE
                remote = responder
                LibDC.post { connect(responder) }
            }
            else -> throw IllegalArgumentException("not a description: $sdp")
        }
    }

    /** Runs on the delivery thread on the initiator side once the answer is seen. */
    private fun connect(responder: PeerConnection) {
        val mine = local ?: return
        val theirs = DataChannel(mine.label, responder)
        responder.local = theirs
        mine.peer = theirs
        theirs.peer = mine
        ice = IceState.CONNECTED
        responder.ice = IceState.CONNECTED
        stateChangeCb?.invoke(IceState.CONNECTED)
        responder.stateChangeCb?.invoke(IceState.CONNECTED)
        // Both ends open once the responder has its channel.
        responder.pendingRemote = theirs
        responder.handOver()
    }

    /**
     * The candidate and mid are dropped, whereas the native library adds the remote candidate to
     * its ICE agent for connectivity checks.
     */
    fun addRemoteCandidate(candidate: String, mid: String) {
        // Candidates carry nothing in one process.
    }

    fun close() {
        token?.let { LibDC.pending.remove(it) }
        val other = remote
        remote = null
        local?.close()
        LibDC.post {
            if (ice != IceState.CLOSED) {
                ice = IceState.CLOSED
                stateChangeCb?.invoke(IceState.CLOSED)
            }
            if (other != null && other.ice != IceState.CLOSED) {
                other.ice = IceState.CLOSED
                other.stateChangeCb?.invoke(IceState.CLOSED)
            }
        }
    }
}

fun PeerConnection.createDataChannel(label: String): DataChannel? = createChannel(label)

class DataChannel internal constructor(val label: String, internal val owner: PeerConnection) {
    @Volatile
    internal var peer: DataChannel? = null

    @Volatile
    private var opened = false

    @Volatile
    private var closed = false
    private val buffered = AtomicLong(0)

    @Volatile
    private var lowThreshold = 0L
    private var messageCb: DcMessageCallback? = null
    private var bufferedLowCb: ((DcEvent) -> Unit)? = null
    private var openCb: ((DcEvent) -> Unit)? = null
    private var closedCb: ((DcEvent) -> Unit)? = null
    private var errorCb: ((String) -> Unit)? = null

    fun setBufferedAmountLowThreshold(threshold: Int) { lowThreshold = threshold.toLong() }
    fun onMessage(cb: DcMessageCallback) { messageCb = cb }
    fun onBufferedAmountLow(cb: (DcEvent) -> Unit) { bufferedLowCb = cb }
    fun onOpen(cb: (DcEvent) -> Unit) { openCb = cb }
    fun onClosed(cb: (DcEvent) -> Unit) { closedCb = cb }
    fun onError(cb: (String) -> Unit) { errorCb = cb }

    fun bufferedAmount(): Long = buffered.get()
    fun isOpen(): Boolean = opened && !closed

    internal fun open() {
        opened = true
        openCb?.invoke(DcEvent())
    }

    fun sendText(msg: String) {
        val size = msg.toByteArray().size.toLong()
        send(size) { it.messageCb?.onText(msg) }
    }

    fun sendBinary(msg: ByteArray) {
        val copy = msg.copyOf()
        send(copy.size.toLong()) { it.messageCb?.onBinary(copy) }
    }

    private fun send(size: Long, deliver: (DataChannel) -> Unit) {
        val target = peer
        if (!isOpen() || target == null) throw IllegalStateException("DataChannel is closed")
        buffered.addAndGet(size)
        LibDC.post {
            if (!target.closed) deliver(target)
            if (buffered.addAndGet(-size) <= lowThreshold) bufferedLowCb?.invoke(DcEvent())
        }
    }

    fun close() {
        if (closed) return
        closed = true
        val other = peer
        LibDC.post {
            closedCb?.invoke(DcEvent())
            if (other != null && !other.closed) {
                other.closed = true
                other.closedCb?.invoke(DcEvent())
            }
        }
    }
}
