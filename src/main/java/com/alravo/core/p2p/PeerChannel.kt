/*
 * Wraps one peer-to-peer data channel: it builds a peer connection from the given ICE servers,
 * exchanges offer, answer and candidate signals with the remote side through the listener, and
 * then carries JSON text and binary messages. Work that touches the connection runs as tasks on a
 * single-thread executor, so signals and sends are applied in the order they were posted, and
 * incoming messages reach the listener in arrival order. Library callbacks go to the companion's
 * handlers, which update the shared flags connected and closing and report state changes. The
 * initiator creates its connection at construction, while the other side creates it when signal
 * receives an offer. dispose must be the last call, because tasks posted after it are dropped.
 */
package com.alravo.core.p2p

import com.cdnbye.libdc.Configuration
import com.cdnbye.libdc.DataChannel
import com.cdnbye.libdc.DcEvent
import com.cdnbye.libdc.DcMessageCallback
import com.cdnbye.libdc.IceServer
import com.cdnbye.libdc.IceServerRelayType
import com.cdnbye.libdc.IceServerType
import com.cdnbye.libdc.IceState
import com.cdnbye.libdc.LibDC
import com.cdnbye.libdc.PeerConnection
import com.cdnbye.libdc.SignalingState
import com.cdnbye.libdc.createDataChannel
import com.google.gson.JsonObject
import com.alravo.core.logger.LoggerConfig
import com.alravo.core.utils.stackTraceToString
import com.alravo.core.utils.getInt
import com.alravo.core.utils.getJsonObject
import com.alravo.core.utils.getString
import com.alravo.core.utils.parseJsonObject
import com.alravo.core.utils.toJsonObject
import com.alravo.core.logger.flogf
import com.alravo.core.logger.logd
import com.alravo.core.logger.loge
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * initiator decides whether this side creates the connection and data channel itself; listener may
 * start as null, in which case outgoing signals are queued until setListener.
 */
class PeerChannel(
    val label: String,
    initiator: Boolean,
    @JvmField var listener: PeerChannelListener?,
    iceServers: ArrayList<com.alravo.core.p2p.IceServer>,
) {
    /**
     * Set by the construction task or replaced by ReceiveOfferTask; it is null when creation fails
     * and after dispose.
     */
    @Volatile
    var peerConnection: PeerConnection? = null
    @Volatile
    var dataChannel: DataChannel? = null
    /**
     * Becomes true on ICE CONNECTED or when the data channel opens; while it is false, incoming
     * messages are dropped, and once it is true, local candidates stop being sent and remote ones
     * are ignored.
     */
    @Volatile
    var connected = false
    /**
     * Set at the very end of dispose; from then on runOnExecutor drops every task and the
     * signalling handlers return early.
     */
    @Volatile
    var disposed = false
    /**
     * Holds at most one parked write waiting for the buffered-amount-low event, and is read and
     * written only under the instance lock.
     */
    internal var bufferedLowCallback: ((Boolean) -> Unit)? = null
    /**
     * True from the start of dispose until its cleanup task finishes, and it silences close and
     * fail reports caused by the teardown.
     */
    @Volatile
    internal var closing = false
    /**
     * One thread, so posted tasks never overlap and run in posting order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private var config: Configuration
    /**
     * Signals produced while no listener is set; setListener replays them and the queue is emptied
     * when the data channel opens.
     */
    val pendingMessages = ConcurrentLinkedQueue<JsonObject>()
    /**
     * Remote candidates that could not be applied yet, kept until ReceiveAnswerTask replays them.
     */
    val pendingCandidates = CopyOnWriteArrayList<IceCandidate>()

    init {
        val libdcIceServers = arrayListOf<IceServer>()
        // Entries with a url go through LibDC; entries with only a hostname are built by hand, as
        // TURN when a username is given and STUN otherwise, and must then carry a port; entries
        // with neither are skipped.
        for (item in iceServers) {
            if (null != item.url) {
                libdcIceServers.add(LibDC.rtcIceServer(item.url))
            } else if (null != item.hostname) {
                libdcIceServers.add(
                    IceServer(
                        url = null,
                        hostname = item.hostname!!,
                        port = item.port!!,
                        type = if (item.username != null) IceServerType.TURN else IceServerType.STUN,
                        username = item.username ?: "",
                        password = item.password ?: "",
                        relayType = IceServerRelayType.TURNUDP
                    )
                )
            }
        }
        config = LibDC.rtcConfiguration(libdcIceServers)
        // Only the initiator builds its connection now; the other side waits for an offer in
        // signal.
        if (initiator) {
            runOnExecutor {
                if (LoggerConfig.isLoggable2()) {
                    logd("createPeerConnection for $label")
                }
                // Create a data channel.
                peerConnection = createPeerConnection(true, null)
            }
        }
    }

    /**
     * The flags change at once on the caller's thread, so callbacks already in flight see closing
     * and no listener; the native objects are closed on the executor after every task posted
     * earlier.
     */
    fun dispose() {
        if (LoggerConfig.isLoggable2()) {
            logd("dispose simplechannel $label")
        }
        listener = null
        connected = false
        closing = true

        runOnExecutor {
            if (dataChannel != null) {
                dataChannel?.close()
                dataChannel = null
            }
            if (peerConnection != null) {
                peerConnection?.close()
                peerConnection = null
            }

            // disposed and the shutdown come last so this task itself still runs, and
            // runOnExecutor rejects everything posted after it.
            disposed = true
            closing = false
            if (!executor.isShutdown) {
                executor.shutdown()
            }
        }
    }

    /**
     * Attaches the handlers to a data channel, whether this side created it or received it from
     * the remote peer.
     */
    fun setupDataChannel(dc: DataChannel) {
        // Matches the limit in isBufferFull, which a parked write waits to drop below.
        dc.setBufferedAmountLowThreshold(65536)
        dc.onMessage(object : DcMessageCallback {
            override fun onBinary(msg: ByteArray) {
                // Messages arriving before the channel counts as connected are dropped, and
                // accepted ones go through the executor so the listener gets them in order on one
                // thread.
                if (!connected) {
                    return
                }
                runOnExecutor {
                    listener?.didReceiveBinaryMessage(ByteBuffer.wrap(msg))
                }
            }

            override fun onText(msg: String) {
                if (!connected) {
                    return
                }
                runOnExecutor {
                    listener?.didReceiveJSONMessage(msg.parseJsonObject())
                }
            }
        })
        dc.onBufferedAmountLow { onBufferedAmountLow(this, it) }
        dc.onOpen { onDataChannelOpen(this, it) }
        dc.onClosed { onDataChannelClosed(this, it) }
        dc.onError { onDataChannelError(this, it) }
    }

    fun setupPeerConnection(pc: PeerConnection) {
        pc.onStateChange { onIceStateChange(this, it) }
        pc.onLocalCandidate { candidate, mid -> onLocalCandidate(this, candidate, mid) }
    }

    /**
     * Replays every queued signal to the new listener; the queue itself is left as is and emptied
     * only when the data channel opens.
     */
    fun setListener(_listener: PeerChannelListener) {
        listener = _listener
        with(pendingMessages) {
            forEach {
                _listener.onSignal(it)
            }
        }
    }

    /**
     * After dispose or shutdown the task is silently dropped; a rejection by the executor is
     * logged, not thrown.
     */
    fun runOnExecutor(runnable: () -> Unit) {
        if (!disposed && !executor.isShutdown) {
            try {
                executor.execute(runnable)
            } catch (e: Exception) {
                loge(e.stackTraceToString())
            }
        }
    }

    /**
     * Returns null if the connection, the remote description or the data channel cannot be
     * created, and callers store that null as peerConnection. As initiator it opens a data channel
     * named label, and as responder it applies the offer and waits for the remote peer's channel;
     * a responder called without an SDP gets neither.
     */
    fun createPeerConnection(initiator: Boolean, sdp: String?): PeerConnection? {
        var peerConnection = PeerConnection.create(config)
        if (peerConnection == null) {
            loge("${label} peerConnection == null")
            return null
        }
        // Registered before any description is set; initiator decides whether the resulting SDP is
        // sent as offer or answer.
        peerConnection.onLocalDescription { onLocalDescription(this, initiator, it) }
        setupPeerConnection(peerConnection)
        if (!initiator && sdp != null) {
            try {
                peerConnection.setRemoteDescription(sdp)
            } catch (e: Exception) {
                loge(e.stackTraceToString())
                return null
            }
            peerConnection.onDataChannel { onRemoteDataChannel(this, it) }
        } else if (initiator) {
            var dc: DataChannel? = null;
            try {
                dc = peerConnection.createDataChannel(label)
            } catch (e: Exception) {
                loge(e.stackTraceToString())
            }
            if (dc == null) {
                loge("${label} datachannel == null")
                return null
            }
            dataChannel = dc
            setupDataChannel(dc)
        }
        return peerConnection
    }

    /**
     * Runs later on the executor, and nothing reports whether the text went out.
     */
    fun sendJsonMessage(msg: String) {
        runOnExecutor(SendJsonMessageTask(this, msg))
    }

    /**
     * Sends one buffer. While the data channel holds more than it should, the write waits for the
     * buffered-amount-low event. The callback is told once the buffer is handed to the channel.
     */
    fun write(data: ByteBuffer, callback: (Boolean) -> Unit) {
        // Checked and set under the lock that onBufferedAmountLow takes, so that a channel draining
        // in between can't fire the event before the callback is there.
        synchronized(this) {
            if (isBufferFull()) {
                // The stored lambda ignores its argument and calls write again, so the size check
                // repeats; with 70000 bytes queued the call is parked, and after a low event with
                // the buffer at or under 65536 it goes through.
                bufferedLowCallback = { write(data, callback) }
                return
            }
        }
        runOnExecutor {
            WriteTask(this, data).invoke()
            // The callback gets the connected flag after the attempt, not the result of the send;
            // WriteTask returns without sending when the channel is not open.
            callback(connected)
        }
    }

    /** Applies a signal of the remote peer: its offer, its answer, or one of its candidates. */
    fun signal(json: JsonObject) {
        // Unknown or missing types are ignored.
        when (json.getString("type")) {
            "offer" -> runOnExecutor(ReceiveOfferTask(this, json.getString("sdp")))
            "answer" -> runOnExecutor(ReceiveAnswerTask(this, json.getString("sdp")))
            "candidate" -> {
                // A candidate without its candidate string makes signal return without posting
                // anything, and a missing sdpMid defaults to "0".
                val candidate = json.getJsonObject("candidate")
                runOnExecutor(
                    ReceiveCandidateTask(
                        this,
                        candidate.getString("candidate") ?: return,
                        candidate.getString("sdpMid") ?: "0",
                        candidate.getInt("sdpMLineIndex")
                    )
                )
            }
        }
    }

    /**
     * Full only strictly above 65536 bytes; with no data channel the amount counts as 0, so
     * nothing is held back.
     */
    fun isBufferFull(): Boolean {
        return (dataChannel?.bufferedAmount() ?: 0) > 65536
    }

    companion object {
        /**
         * Sends this side's SDP as offer or answer, or queues it while no listener is set; nothing
         * is sent after dispose.
         */
        private fun onLocalDescription(channel: PeerChannel, initiator: Boolean, sdp: String) {
            val type = if (initiator) "offer" else "answer"
            if (channel.disposed) return

            val messageMap: MutableMap<String, Any> = mutableMapOf()
            messageMap["type"] = type
            messageMap["sdp"] = sdp
            val message: JsonObject = messageMap.toJsonObject()
            if (channel.listener == null) {
                channel.pendingMessages.add(message)
            } else {
                channel.listener?.onSignal(message)
            }
        }

        /**
         * The responder adopts the channel opened by the remote peer and sets it up like its own.
         */
        private fun onRemoteDataChannel(channel: PeerChannel, dc: DataChannel?) {
            if (dc == null) {
                return
            }
            channel.dataChannel = dc
            channel.setupDataChannel(dc)
        }

        private fun onBufferedAmountLow(
            channel: PeerChannel,
            ev: DcEvent
        ) {
            // The parked write is taken and cleared under the lock write uses, and only when the
            // buffer is no longer full; otherwise it stays parked for the next event, and the
            // taken one runs after the lock is released.
            val tmp = synchronized(channel) {
                channel.bufferedLowCallback.takeIf { it != null && !channel.isBufferFull() }
                    ?.also { channel.bufferedLowCallback = null }
            }
            tmp?.invoke(true)
        }

        /**
         * Does nothing once disposed; CLOSED and FAILED are not reported while dispose runs,
         * DISCONNECTED always is, and other states are ignored.
         */
        private fun onIceStateChange(channel: PeerChannel, state: IceState) {
            if (channel.disposed) return

            state.apply {
                when (this) {
                    IceState.CONNECTED -> {
                        channel.connected = true
                    }
                    IceState.CLOSED -> {
                        if (LoggerConfig.isLoggable2()) {
                            logd("${channel.label} CLOSED")
                        }
                        // During dispose connected is left as dispose set it, and no close is
                        // reported.
                        if (channel.closing) return
                        channel.connected = false
                        channel.listener?.peerChannelDidClose()
                    }
                    IceState.DISCONNECTED -> {
                        channel.connected = false
                        channel.listener?.peerChannelDidDisconnect()
                    }
                    IceState.FAILED -> {
                        // Unlike CLOSED, the flag is cleared before the closing check.
                        channel.connected = false
                        if (channel.closing) return
                        channel.listener?.peerChannelDidFail()
                    }
                    else -> {}
                }
            }
        }

        private fun onDataChannelError(channel: PeerChannel, error: String) {
            loge("datachannel ${channel.label} $error")
        }

        /**
         * Forwards local candidates only until the channel counts as connected. The message has
         * the shape {type: candidate, candidate: {sdpMLineIndex, sdpMid, candidate}} that signal
         * parses on the other side, with the line index always 0.
         */
        private fun onLocalCandidate(channel: PeerChannel, candidate: String, mid: String) {
            if (channel.disposed) return
            if (channel.connected) {
                if (LoggerConfig.isLoggable2()) {
                    logd("${channel.label} already connected")
                }
                return
            }

            val messageMap: MutableMap<String, Any> = mutableMapOf()
            val candidateMap: MutableMap<String, Any> = mutableMapOf()
            candidateMap["sdpMLineIndex"] = 0
            candidateMap["sdpMid"] = mid
            candidateMap["candidate"] = candidate

            messageMap["candidate"] = candidateMap
            messageMap["type"] = "candidate"

            val message: JsonObject = messageMap.toJsonObject()
            if (channel.listener == null) {
                channel.pendingMessages.add(message)
            } else {
                channel.listener?.onSignal(message)
            }
        }

        /**
         * Queued signals are no longer needed once the channel is open, so they are cleared before
         * the listener is told.
         */
        private fun onDataChannelOpen(channel: PeerChannel, dc: DcEvent) {
            channel.connected = true
            channel.pendingMessages.clear()

            channel.listener?.peerChannelDidOpen()
        }

        private fun onDataChannelClosed(channel: PeerChannel, dc: DcEvent) {
            flogf("DataChannel closed ${channel.label}")
            // A close caused by dispose is not reported.
            if (channel.closing) return

            channel.connected = false
            channel.listener?.peerChannelDidClose()
        }

        /**
         * True when a connection exists and is not holding its own offer while it waits for an
         * answer, and false when there is no connection; remote candidates are applied only when
         * this is true.
         */
        fun isNotAwaitingAnswer(channel: PeerChannel): Boolean {
            return channel.peerConnection != null &&
                    channel.peerConnection!!.signalingState() != SignalingState.HAVELOCALOFFER
        }
    }
}
