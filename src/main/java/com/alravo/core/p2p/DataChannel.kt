/*
 * Wraps one peer-to-peer connection to a remote peer and runs a JSON event protocol over it: piece
 * requests, announcements of held segments, metadata exchange, choking and relayed signaling, plus
 * binary chunks that carry piece data. The constructor builds a channel id that both sides share,
 * arms a 20-second connect timeout and takes a PeerChannel from the pool or creates one; that
 * PeerChannel then drives this object through its open, close, fail and message callbacks.
 * Downloads start with sendRequest, which runs one request at a time and queues the rest. A PIECE
 * header sets how many binary chunks follow, and the last chunk triggers a PIECE_ACK and the next
 * queued request. Uploads start with sendPiece, which announces the piece and then drains a send
 * queue one buffer per write callback, checking for a cancel between buffers; connection events go
 * to listener, and piece and segment events go to msgListener.
 */
package com.alravo.core.p2p

import com.google.gson.JsonObject
import com.alravo.core.abs.PlaylistEntry
import com.alravo.core.logger.LoggerConfig
import com.alravo.core.tracking.PeerInfo
import com.alravo.core.utils.stackTraceToString
import com.alravo.core.utils.JsonUtils
import com.alravo.core.utils.getBoolean
import com.alravo.core.utils.getInt
import com.alravo.core.utils.getJsonArray
import com.alravo.core.utils.getLong
import com.alravo.core.utils.getString
import com.alravo.core.utils.toJsonString
import com.alravo.core.logger.Log2
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet

/**
 * One instance per remote peer. peerId is used only to build channelId, and a pooled PeerChannel,
 * when the pool supplies one, is rebound to this object instead of a new one being created.
 */
open class DataChannel constructor(
    peerId: String,
    val remotePeerId: String,
    val initiator: Boolean,
    val config: P2pConfig,
    listener: DataChannelListener?,
    val live: Boolean,
    val channel: String,
    intermediator: String?,
    pool: PeerChannelPool?
) : PeerChannelListener, Comparable<Any> {
    /**
     * Connection-level callbacks (open, close, fail, timeout, signals, peers, metadata) go here;
     * close() nulls it, so no further callbacks reach the old listener.
     */
    @Volatile
    var listener: DataChannelListener? = listener
    /**
     * Always formatted as initiatorId-responderId, so both ends of one connection compute the same
     * string.
     */
    val channelId: String

    /**
     * True from startDownload until a piece completes with nothing queued, a PIECE_ABORT arrives,
     * PIECE_NOT_FOUND arrives with an empty queue, or the peer channel disconnects; binary data is
     * dropped while it is false.
     */
    @Volatile
    var downloading = false

    @Volatile
    var choked = false

    /**
     * Requests made while a download is running wait here in FIFO order; sendNextQueuedRequest
     * starts them one at a time.
     */
    val requestQueue: ConcurrentLinkedQueue<MutableMap<String, Any>> = ConcurrentLinkedQueue()

    /**
     * Binary chunks still expected for the current piece; it is set from the PIECE header's
     * attachments and decremented once per binary message.
     */
    @Volatile
    var pendingPieces = 0

    /**
     * Size in bytes used to count a piece's attachments in sendPiece.
     */
    val chunkSize = 64000

    val peerChannel: PeerChannel

    /**
     * Identifies the upload in progress (segment id, sn, level, canceled flag); the initial value
     * has no segment and sn -1.
     */
    @Volatile
    var sendingPiece = UploadInterrupter(null, -1L, 0, false)

    /**
     * Segment the remote asked to stop via PIECE_CANCEL; sendPieceMsg and sendDataSync compare it
     * with the piece being sent.
     */
    @Volatile
    var canceledSegId: String? = null
    /**
     * Outgoing binary buffers; sendDataSync polls one at a time and waits for each write callback
     * before sending the next.
     */
    var sendQueue: Queue<ByteBuffer> =
        ConcurrentLinkedQueue()

    /**
     * Set while a drain loop is running, so sendData does not start a second concurrent write
     * chain.
     */
    @Volatile
    var writing = false
    /**
     * Bytes handed to the peer channel for the current upload; reset by sendPieceMsg and reported
     * as the size when an upload is canceled.
     */
    var sentBytes = 0

    /**
     * Counts slow responses recorded by chokeIfSlow; it is sent to the remote as "miss" in
     * PIECE_ACK, and reaching 5 marks this peer choked.
     */
    var chokeCount = 0
    /**
     * Start time of the outstanding request or metadata exchange, used for the weight
     * calculations; 0 means none is timed.
     */
    var requestTime: Long = 0

    /**
     * Updated on PIECE, PIECE_ACK and REQUEST; onPieceAckStats measures upload time against it.
     */
    var lastActivityTime: Long
    var lastPieceTime: Long = 0
    var lastStatsTime: Long
    /**
     * Measured download speed in bytes per millisecond; 0 means not yet measured, which compareTo
     * treats specially.
     */
    var weight = 0
    /**
     * Last upload speed from onPieceAckStats; it is passed along to onDataChannelPieceAck.
     */
    var uploadSpeed = 0
    /**
     * peerChannelDidFail reports the failure as fatal when this is false.
     */
    var canRetry = false
    val createTime: Long = System.currentTimeMillis()

    /**
     * Bytes received for the current piece; cleared on each PIECE header and on completion, and
     * read by receiveRate.
     */
    @Volatile
    var receivedBytes = 0
    var intermediator: String? = intermediator
    /**
     * Starts at 1, grows by the "peers" count in METADATA, and is replaced by "total_conns" from
     * STATS when that value is positive and different.
     */
    var peerCount = 1
    var platform = "unknown"
    var tag: String? = null

    /**
     * Receives each binary chunk with its 1-based position in the piece and the PIECE header it
     * belongs to.
     */
    var dataCallback: ((ByteBuffer, Int, PieceMessage) -> Unit)? = null

    /**
     * While false, signals produced locally are also recorded in signals; they are cleared once
     * the channel opens.
     */
    @Volatile
    var signalingDone = false
    val signals: MutableList<JsonObject> = ArrayList()

    @Volatile
    var opened = false
    var superPeer = false
    var superToken: String? = null
    var mobile = false
    var mobileNet = false
    var mobileWeb = false

    @Volatile
    var uploading = false
    /**
     * Playlist text keyed by URL, filled from PLAYLIST messages only when config.isSharePlaylist
     * is set; a later message for the same URL replaces the entry.
     */
    val playlists: MutableMap<String, PlaylistEntry> = HashMap()

    /**
     * Header of the piece being received; attachments 0 in this initial value makes
     * didReceiveBinaryMessage ignore data until a real PIECE header arrives.
     */
    @Volatile
    var pieceMsg = PieceMessage(-1L, "", 0, 0, 0, false)
    val requestedSegIds: MutableSet<String> = CopyOnWriteArraySet()
    /**
     * Posted for 20 seconds at construction; it is removed on open and in close(), so it fires
     * only if neither happens in time.
     */
    val timeoutTask = Runnable { onConnectTimeout(this@DataChannel) }

    /**
     * Receives piece and segment events (HAVE, LOST, PIECE, ACK, CANCEL, ABORT, NOT_FOUND,
     * REQUEST); close() nulls it.
     */
    @Volatile
    var msgListener: DataChannelMsgListener? = null

    init {
        // Example: peer "a" initiating to "b" gets "a-b", and on "b" the non-initiator side with
        // remotePeerId "a" also gets "a-b".
        channelId = if (initiator) {
            String.format("%s-%s", peerId, remotePeerId)
        } else {
            String.format("%s-%s", remotePeerId, peerId)
        }
        lastActivityTime = createTime
        lastStatsTime = createTime
        // The timeout is armed before the peer channel exists, so a pooled channel that never
        // opens is also covered.
        BufferChunker.mainHandler.postDelayed(timeoutTask, 20000L)
        // reuse a pooled peer channel when one is available
        val pooled = pool?.acquireChannel()
        if (pooled != null) {
            Log2.i("get peer from pool, signal size ${pooled.pendingMessages.size}")
            // A pooled channel may already hold pending messages; rebinding the listener makes
            // them arrive at this instance.
            pooled.setListener(this)
        }
        peerChannel = pooled ?: PeerChannel(channelId, initiator, this, config.iceServers)
    }

    override fun peerChannelDidOpen() {
        if (LoggerConfig.isLoggable2()) Log2.d("peerchannel opened $channelId")
        // Recorded signals are only kept while connecting, so they are dropped once the connection
        // is up.
        signals.clear()
        BufferChunker.mainHandler.removeCallbacks(timeoutTask)
        // The opened guard reports open only once per connection; peerChannelDidDisconnect clears
        // it, so a reconnect reports open again.
        if (!opened) {
            listener?.onDataChannelOpen(this)
            opened = true
        }
    }

    override fun peerChannelDidClose() {
        if (LoggerConfig.isLoggable2()) Log2.d("peerchannel closed $channelId")
        try {
            // Close is reported as non-fatal; listener exceptions are caught and logged so they do
            // not propagate back into the peer channel callback.
            listener?.onDataChannelClose(this, false)
        } catch (e: Exception) {
            Log2.e(e.stackTraceToString())
        }
    }

    override fun peerChannelDidDisconnect() {
        if (LoggerConfig.isLoggable2()) Log2.d("peerchannel disconnected $channelId")
        // Clearing both flags makes isAvailable false, and later binary data is ignored until a
        // new download starts.
        opened = false
        if (downloading) {
            downloading = false
        }
        msgListener?.onDataChannelDisconnect(this)
    }

    override fun peerChannelDidFail() {
        if (LoggerConfig.isLoggable2()) Log2.d("peerchannel failed $channelId")
        try {
            listener?.onDataChannelFail(this, !canRetry)
        } catch (e: Exception) {
            Log2.e(e.stackTraceToString())
        }
    }

    /**
     * Locally produced signals are forwarded to listener for delivery to the remote, and also kept
     * in signals until signaling is marked done.
     */
    override fun onSignal(json: JsonObject) {
        if (!signalingDone) {
            signals.add(json)
        }
        listener?.onDataChannelSignal(this, json)
    }

    /**
     * Ordering: unmeasured channels (weight 0) sort first, then measured ones by descending
     * weight. Example: weights 0, 500 and 900 sort as 0, 900, 500.
     */
    override fun compareTo(other: Any): Int {
        val dataChannel = other as DataChannel
        return if (dataChannel.weight == 0) {
            1
        } else {
            if (weight == 0) -1 else dataChannel.weight - weight
        }
    }

    @Synchronized
    fun isAvailable(): Boolean {
        return opened && !downloading && !choked
    }

    override fun didReceiveBinaryMessage(data: ByteBuffer) {
        if (!downloading) {
            Log2.e("peer is not downloading, data ignored")
            return
        }
        // attachments 0 means no PIECE header has been seen, so there is nothing to place this
        // chunk in.
        if (pieceMsg.attachments == 0) {
            Log2.e("peer pieceMsg is not init, data ignored")
            return
        }
        // Chunk numbering: forward pieces count up and reverse pieces count down. With attachments
        // 3, forward chunks get 1, 2, 3 and reverse chunks get 3, 2, 1, matching the reversed
        // buffer order in sendPiece.
        pendingPieces--
        val dataSn =
            if (pieceMsg.reverse) pendingPieces + 1 else pieceMsg.attachments - pendingPieces
        val isDone = pendingPieces == 0
        // Example: in reverse mode with attachments 3, a fourth chunk leaves pendingPieces at -1
        // and gives dataSn 0, so it is dropped.
        if (dataSn <= 0) {
            Log2.e("peer dataSn $dataSn, data ignored")
            return
        }
        synchronized(this@DataChannel) { receivedBytes += data.remaining() }
        dataCallback?.invoke(ByteBuffer.wrap(data.array()), dataSn, pieceMsg)

        // 判断数据是否完成
        if (isDone) {
            // Speed is bytes per millisecond over the whole request. Example: 640000 bytes in 400
            // ms gives 1600; with a previous weight of 1000 the blend is 1000*0.6 + 1600*0.4 =
            // 1240.
            if (requestTime > 0) {
                val duration = (System.currentTimeMillis() - requestTime).toInt()
                if (duration > 0) {
                    // 优先节点不进行测速
                    var newWeight = 1
                    // A super peer always gets weight 1 and is not measured.
                    if (!superPeer) {
                        newWeight = pieceMsg.dataSize / duration
                        if (weight > 0) newWeight = (weight * 0.6 + newWeight * 0.4).toInt()
                    }
                    weight = newWeight
                }
            }
            // send ack
            val msg = mutableMapOf<String, Any>(
                "event" to "PIECE_ACK", "sn" to pieceMsg.sn,
                "seg_id" to pieceMsg.segId
            )
            // A negative sn marks a request by segment id only, so level is sent only for sn ≥ 0;
            // the same rule applies to the other outgoing messages.
            if (pieceMsg.sn >= 0) msg["level"] = pieceMsg.level
            msg["size"] = pieceMsg.dataSize
            if (chokeCount > 0) msg["miss"] = chokeCount
            sendJson(msg)
            // Clearing the timers makes receiveRate return 0 between pieces, and stops chokeIfSlow
            // from measuring against this finished request.
            requestTime = 0L
            lastPieceTime = 0L
            receivedBytes = 0
            // The next queued request starts immediately; downloading stays true only if one was
            // started.
            if (!sendNextQueuedRequest()) {
                synchronized(this) {
                    downloading = false
                }
            }
        }
    }

    override fun didReceiveJSONMessage(json: JsonObject) {
        val event = getString(json, "event")
        when (event) {
            "HAVE", "HAVE_REVERSE" -> {
                val sn = getLong(json, "sn")
                val segId = getString(json, "seg_id")
                val level = getInt(json, "level")
                val pieceComplete = getBoolean(json, "complete")
                val reverse = event == "HAVE_REVERSE"
                // HAVE_REVERSE carries no "complete" field, so pieceComplete reads as false for
                // it.
                if (msgListener != null && segId != null) {
                    msgListener?.onDataChannelHave(
                        this,
                        sn,
                        segId,
                        level,
                        reverse,
                        pieceComplete
                    )
                } else if (segId == null) Log2.e("$event segId is null")
            }

            "LOST" -> {
                val sn = getLong(json, "sn")
                val segId = getString(json, "seg_id")
                val level = getInt(json, "level")
                this@DataChannel.msgListener?.onDataChannelLost(this, sn, segId, level)
            }

            "PEERS" -> {
                if (LoggerConfig.isLoggable2()) Log2.d("Receive DC_PEERS")
                val data = getJsonArray(json, "peers")
                val peers = JsonUtils.fromJsonArray(data, PeerInfo::class.java)
                if (peers.isNotEmpty()) {
                    listener?.onDataChannelPeers(this, peers)
                }
            }

            "PIECE" -> {
                lastPieceTime = System.currentTimeMillis()
                lastActivityTime = lastPieceTime
                val segId = getString(json, "seg_id")
                if (segId != null) {
                    val sn = getLong(json, "sn")
                    val level = getInt(json, "level")
                    val size = getInt(json, "size")
                    val reverse = getBoolean(json, "reverse")
                    val attachments = getInt(json, "attachments")
                    // A new PIECE header resets the chunk counter and byte count even if the
                    // previous piece was unfinished.
                    pendingPieces = attachments
                    pieceMsg = PieceMessage(sn, segId, level, size, attachments, reverse)
                    synchronized(this@DataChannel) { receivedBytes = 0 }
                    msgListener?.onDataChannelPiece(
                        this,
                        pieceMsg
                    )
                } else {
                    Log2.e("DC_PIECE segId == null")
                }
            }

            "PIECE_ACK" -> {
                // After a local cancel, sendDataSync has already reported an ack to msgListener,
                // so the remote's ack for the same piece is dropped.
                if (sendingPiece.canceled) return
                lastActivityTime = System.currentTimeMillis()
                val size = getInt(json, "size")
                val miss = getInt(json, "miss")
                // This must run after lastActivityTime is set just above, because the speed is
                // measured up to that time.
                onPieceAckStats(size, miss)
                val segId = getString(json, "seg_id")
                if (segId != null) {
                    val sn = getLong(json, "sn")
                    val level = getInt(json, "level")
                    if (LoggerConfig.isLoggable2()) Log2.d("Receive DC_PIECE_ACK SN $sn segId $segId from $remotePeerId")
                    msgListener?.onDataChannelPieceAck(
                        this,
                        segId,
                        sn,
                        level,
                        size,
                        uploadSpeed
                    )
                } else {
                    Log2.e("DC_PIECE_ACK segId == null")
                }
            }

            "PIECE_CANCEL" -> {
                val segId = getString(json, "seg_id")
                // The id is stored before any listener call, so an upload of this segment in
                // progress stops at its next buffer, and a later sendPieceMsg for it is refused.
                canceledSegId = segId
                if (LoggerConfig.isLoggable2()) Log2.d("DC_PIECE_CANCEL segId $segId from $remotePeerId")
                if (msgListener != null && segId != null) {
                    msgListener?.onDataChannelPieceCancel(
                        this,
                        segId, getLong(json, "sn"), getInt(json, "level")
                    )
                }
            }

            "PEER_SIGNAL" -> {
                val action = getString(json, "action")
                val toPeerId = getString(json, "to_peer_id")
                val fromPeerId = getString(json, "from_peer_id")
                val data: JsonObject? = json.getAsJsonObject("data")
                val reason = getString(json, "reason")
                val fatal = getBoolean(json, "fatal")
                // The relayed signal is passed on only when it names both ends and an action;
                // data, reason and fatal may be absent.
                if (toPeerId != null && fromPeerId != null && action != null) {
                    listener?.onDataChannelPeerSignal(
                        this,
                        action,
                        toPeerId,
                        fromPeerId,
                        data,
                        reason,
                        fatal
                    )
                }
            }

            "PIECE_ABORT" -> {
                // An abort counts only while downloading; the reported sn, segment and level come
                // from the last PIECE header, because the abort message itself carries only a
                // reason.
                if (downloading) {
                    downloading = false
                    val reason = getString(json, "reason")
                    msgListener?.onDataChannelPieceAbort(
                        this,
                        pieceMsg.sn,
                        pieceMsg.segId,
                        pieceMsg.level,
                        reason
                    )
                }
            }

            "PIECE_NOT_FOUND" -> {
                if (LoggerConfig.isLoggable2()) Log2.d("Receive DC_PIECE_NOT_FOUND")
                // The piece is missing at the remote, so the next queued request starts before
                // msgListener hears of the miss.
                if (!sendNextQueuedRequest()) {
                    synchronized(this@DataChannel) { downloading = false }
                }
                val segId = getString(json, "seg_id")
                val sn = getLong(json, "sn")
                val level = getInt(json, "level")
                msgListener?.onDataChannelPieceNotFound(this, segId, sn, level)
            }

            "STATS" -> {
                lastStatsTime = System.currentTimeMillis()
                val totalConns = getInt(json, "total_conns")
                if (totalConns > 0 && peerCount != totalConns) {
                    peerCount = totalConns
                    Log2.i("$remotePeerId now has $peerCount peers")
                }
                getInt(json, "level")
            }

            "GET_PEERS" -> {
                if (LoggerConfig.isLoggable2()) Log2.d("Receive DC_GET_PEERS")
                listener?.onDataChannelGetPeers(this)
            }

            "PLAYLIST" -> {
                if (config.isSharePlaylist) {
                    val url = getString(json, "url")
                    val data = getString(json, "data")
                    val seq = getLong(json, "seq")
                    if (url != null && data != null) {
                        playlists[url] = PlaylistEntry(seq, data)
                    }
                }
            }

            "CLOSE" -> {
                if (LoggerConfig.isLoggable2()) Log2.d("Receive DC_CLOSE")
                // The close is reported only while the peer channel still reports connected.
                if (peerChannel.connected) {
                    listener?.onDataChannelClose(this, getBoolean(json, "fatal"))
                }
            }

            "REQUEST" -> {
                lastActivityTime = System.currentTimeMillis()
                val urgent = getBoolean(json, "urgent")
                val segId = getString(json, "seg_id")
                val sn = getLong(json, "sn")
                val level = getInt(json, "level")
                val reverse = getBoolean(json, "reverse")
                // Only one upload is served at a time; a second request is answered with
                // PIECE_NOT_FOUND.
                if (uploading) {
                    Log2.e("$remotePeerId is uploading when receive request")
                    this@DataChannel.sendPieceNotFound(segId, sn, level)
                } else {
                    // uploading stays true until sendPiece, sendPieceNotFound or sendPieceAbort
                    // calls finishUpload.
                    uploading = true
                    this@DataChannel.msgListener?.onDataChannelRequest(
                        this,
                        segId,
                        sn,
                        level,
                        urgent,
                        reverse
                    )
                }
            }

            "CHOKE" -> {
                Log2.i("choke peer $remotePeerId")
                choked = true
            }

            "UNCHOKE" -> {
                Log2.i("unchoke peer $remotePeerId")
                choked = false
            }

            "METADATA" -> {
                // On the initiator, requestTime was set by sendMetadata, so this times the
                // metadata round trip. Example: 250 ms gives an initial weight of 100*1000/250 =
                // 400.
                if (initiator) {
                    val time = (System.currentTimeMillis() - requestTime).toInt()
                    if (time > 0) {
                        weight = 100 * 1000 / time
                        Log2.i("handle Metadata from $remotePeerId initial weight $weight")
                    }
                    requestTime = 0L
                }
                val chan = getString(json, "channel")
                // A peer on another channel is closed before any of its metadata is applied or
                // reported.
                if (chan != channel) {
                    Log2.e("peer channel $chan not matched!")
                    close()
                    return
                }
                // Only the three known platform names are accepted; any other value keeps the
                // current one, initially "unknown".
                platform = when (getString(json, "platform")) {
                    "ANDROID" -> "ANDROID"
                    "WEB" -> "WEB"
                    "IOS" -> "IOS"
                    else -> platform
                }
                mobile = getBoolean(json, "mobile")
                mobileNet = getBoolean(json, "mobile_net")
                // mobileWeb is derived after platform is resolved, so it depends on the platform
                // sent in this same message.
                mobileWeb = mobile && platform == "WEB"
                if (getBoolean(json, "super")) {
                    Log2.i("got super peer $remotePeerId")
                    superPeer = true
                    superToken = getString(json, "token")
                }
                val version = getString(json, "version")
                val peers = getInt(json, "peers")
                if (peers > 0) {
                    peerCount += peers
                    Log2.i("$remotePeerId now has $peerCount peers")
                }
                Log2.i("$remotePeerId platform $platform version $version")
                try {
                    listener?.onDataChannelMetaData(this, json)
                } catch (e: Exception) {
                    Log2.e(e.stackTraceToString())
                }
            }

            else -> {
                Log2.w("unknown dc event")
                if (LoggerConfig.isLoggable2()) Log2.json(json)
            }
        }
    }

    override fun toString(): String {
        return "peerId $remotePeerId weight $weight platform $platform"
    }

    companion object {
        /**
         * Runs on the main handler 20 seconds after construction unless open or close removed it
         * first.
         */
        private fun onConnectTimeout(dataChannel: DataChannel) {
            Log2.w("dc ${dataChannel.channelId} connection timeout")
            dataChannel.listener?.onDataChannelTimeout(dataChannel)
        }
    }

    /** An offer, answer or candidate from the remote peer, through signaling or a relaying peer. */
    fun receiveSignal(signal: JsonObject) {
        peerChannel.signal(signal)
    }

    fun close() {
        // Besides disposing the connection, this cancels the pending timeout and drops both
        // listeners, so no later event is reported from this instance.
        peerChannel.dispose()
        opened = false
        BufferChunker.mainHandler.removeCallbacks(timeoutTask)
        listener = null
        msgListener = null
    }

    /**
     * The number of chunks is the size divided by chunkSize, rounded up. Example: 150000 bytes
     * gives 2 full chunks plus a 22000-byte remainder, so attachments is 3. The data is sent only
     * if the PIECE header went out and no cancel was recorded for this segment.
     */
    fun sendPiece(buffer: ByteArray, segId: String, sn: Long, level: Int, reverse: Boolean) {
        val dataSize = buffer.size
        var attachments = dataSize / chunkSize
        if (dataSize % chunkSize != 0) attachments += 1
        if (sendPieceMsg(PieceMessage(sn, segId, level, dataSize, attachments, reverse))) {
            var bufArray =
                BufferChunker.split(buffer)
            // Reversed pieces are sent last chunk first; the receiver numbers them downward to
            // match.
            if (reverse) bufArray = bufArray.asReversed()
            sendBuffers(bufArray)
            finishUpload()
            // The timer starts after the buffers have been queued; onPieceAckStats measures from
            // here to the remote's ack.
            uploadStartTime = System.currentTimeMillis()
        }
    }

    var uploadStartTime = 0L

    fun onPieceAckStats(size: Int, miss: Int) {
        if (uploadStartTime != 0L) {
            // The elapsed time is doubled before dividing. Example: a 640000-byte piece acked 400
            // ms after the upload started gives elapse 800 and uploadSpeed 800; the timer is then
            // cleared so each upload is measured once.
            val elapse = (lastActivityTime - uploadStartTime).toInt() * 2
            if (elapse != 0) {
                uploadSpeed = size / elapse
            }
            uploadStartTime = 0L
        }
        if (miss > 0) Log2.w("peer $remotePeerId miss $miss")
    }

    fun chokeIfSlow(scheduleChoke: Boolean) {
        val duration = System.currentTimeMillis() - requestTime
        // The request is counted as slow when the caller forces it or when 1500 ms or more have
        // passed since requestTime. The choke is set when the count reaches exactly 5.
        if (scheduleChoke || duration >= 1500L) {
            chokeCount++
            if (chokeCount == 5) {
                Log2.w("Choke peer $remotePeerId")
                choked = true
            }
        } else {
            Log2.i("duration $duration no need choke")
        }
    }

    fun <T : Any> sendMetadata(field: T, sequential: Boolean, peers: Int, mobileNet: Boolean): Boolean {
        if (initiator) {
            // Only the initiator times the exchange; its METADATA handler turns the round trip
            // into an initial weight.
            requestTime = System.currentTimeMillis()
        }
        // A set-top box reports itself as not mobile; every other configuration reports mobile.
        val mobile = !config.isSetTopBox
        val msg: MutableMap<String, Any> = mutableMapOf(
            "event" to "METADATA",
            "field" to field,
            "platform" to "ANDROID",
            "channel" to channel,
            "version" to "3.6.7",
            "sequential" to sequential,
            "peers" to peers,
            "mobile" to mobile,
            "mobile_net" to mobileNet
        )
        return sendJson(msg)
    }

    fun sendBuffers(bufArray: List<ByteBuffer>): Int {
        val size = bufArray.size
        for (i in 0 until size) {
            sendData(bufArray[i])
        }
        return size
    }

    /**
     * Queued data is sent only while connected; when not connected it is dropped and false is
     * returned.
     */
    fun sendData(data: ByteBuffer): Boolean {
        if (peerChannel.connected) {
            sendQueue.offer(data)
            // Starts draining only when no write chain is active; otherwise the running chain
            // picks the buffer up.
            if (!writing) sendDataSync()
            return true
        } else {
            Log2.w("peerChannel $channelId not connected")
        }
        return false
    }

    fun sendJson(msg: Map<String, Any>): Boolean {
        if (peerChannel.connected) {
            // PLAYLIST and PEER_SIGNAL messages are left out of debug logs.
            if (LoggerConfig.isLoggable2() && msg["event"] != "PLAYLIST" && msg["event"] != "PEER_SIGNAL") {
                Log2.d("dc bufferSize ${peerChannel.dataChannel?.bufferedAmount() ?: 0} sendJSON $msg to $remotePeerId")
            }
            peerChannel.sendJsonMessage(msg.toJsonString()!!)
            return true
        } else {
            Log2.w("peerChannel $channelId not connected")
        }
        return false
    }

    /**
     * Each call sends at most one buffer. A successful write callback calls it again, so the queue
     * drains one buffer at a time, and a failed write stops the chain with writing cleared. The
     * cancel check runs before every buffer.
     */
    fun sendDataSync() {
        sendingPiece.apply {
            val segId = currentSegId
            val sn = this.sn
            val level = this.level
            var canceled = canceled
            // 传输最中检查一下是否需要取消传输
            if (!canceled) {
                val cancelSegId = canceledSegId
                if (cancelSegId != null && cancelSegId == segId) {
                    Log2.i("cancel send data")
                    sendPieceAbort("$segId transfer canceled")
                    sendQueue.clear()
                    // The cancel path aborts the upload, drops the unsent buffers, marks the
                    // upload canceled and reports an ack for the bytes sent so far. The later
                    // remote PIECE_ACK is then ignored.
                    sendingPiece.canceled = true
                    onPieceAckStats(sentBytes, 0)
                    msgListener?.onDataChannelPieceAck(
                        this@DataChannel,
                        segId,
                        sn,
                        level,
                        sentBytes,
                        uploadSpeed
                    )
                    canceled = true
                }
            }
            if (!canceled && peerChannel.connected && sendQueue.isNotEmpty()) {
                writing = true
                // poll can return null if another thread emptied the queue after the check;
                // returning here leaves writing true.
                val buffer = sendQueue.poll() ?: return
                sentBytes += buffer.remaining()
                peerChannel.write(buffer) { success ->
                    if (success) {
                        sendDataSync()
                    } else {
                        writing = false
                        Log2.e("datachannel send buffer error!")
                    }
                }
            } else {
                writing = false
            }
        }
    }

    fun sendPieceMsg(pieceMsg: PieceMessage): Boolean {
        // 判断是否已经收过取消通知
        val cancelSegId = canceledSegId
        // A cancel received before the header goes out stops the piece entirely, and the caller
        // skips sending its buffers.
        if (cancelSegId != null && cancelSegId == pieceMsg.segId) {
            Log2.i("cancel send piece msg")
            sendPieceAbort("$cancelSegId piece canceled")
            sendingPiece.canceled = true
            return false
        }
        // The upload state is reset before the header is sent, so leftover buffers or counts from
        // a previous piece cannot mix in.
        sendingPiece = UploadInterrupter(pieceMsg.segId, pieceMsg.sn, pieceMsg.level, false)
        sendQueue.clear()
        sentBytes = 0
        val m: MutableMap<String, Any> = mutableMapOf(
            "event" to "PIECE",
            "attachments" to pieceMsg.attachments,
            "seg_id" to pieceMsg.segId,
            "sn" to pieceMsg.sn
        )
        if (pieceMsg.sn >= 0) m["level"] = pieceMsg.level
        m["size"] = pieceMsg.dataSize
        m["reverse"] = pieceMsg.reverse
        return sendJson(m)
    }

    fun startDownload(msg: Map<String, Any>): Boolean {
        // downloading is set before sending, so a sendRequest made at the same moment goes to the
        // queue instead of starting a second download.
        synchronized(this@DataChannel) { downloading = true }
        requestTime = System.currentTimeMillis()
        return sendJson(msg)
    }

    fun sendPeerSignal(
        toPeerId: String,
        fromPeerId: String,
        signal: JsonObject?
    ) = sendJson(
        mutableMapOf<String, Any>(
            "event" to "PEER_SIGNAL",
            "action" to "signal",
            "to_peer_id" to toPeerId,
            "from_peer_id" to fromPeerId
        ).apply {
            if (signal != null) this["data"] = signal
        })

    fun sendPeerReject(
        toPeerId: String,
        fromPeerId: String,
        reason: String?,
        fatal: Boolean
    ) = sendJson(
        mutableMapOf<String, Any>(
            "event" to "PEER_SIGNAL",
            "action" to "reject",
            "to_peer_id" to toPeerId,
            "from_peer_id" to fromPeerId,
            "fatal" to fatal
        ).apply {
            if (reason != null) this["reason"] = reason
        })

    /**
     * The request is built first and then either queued or sent. It is queued only while a
     * download is running, and in that case true is returned without anything being sent.
     */
    fun sendRequest(segId: String?, sn: Long, level: Int, urgent: Boolean, reverse: Boolean): Boolean =
        mutableMapOf<String, Any>(
            "event" to "REQUEST",
            "sn" to sn,
        ).apply {
            if (segId != null) this["seg_id"] = segId
            if (sn >= 0) this["level"] = level
            this["urgent"] = urgent
            this["reverse"] = reverse
        }.let {
            if (downloading) {
                Log2.i("$remotePeerId add req $segId in queue")
                requestQueue.offer(it)
                true
            } else {
                startDownload(it)
            }
        }

    fun sendPieceNotFound(segId: String?, sn: Long, level: Int): Boolean {
        // Clearing uploading lets the remote's next request be served.
        finishUpload()
        if (LoggerConfig.isLoggable2()) Log2.d("sendPieceNotFound $sn to $remotePeerId")
        val msg: MutableMap<String, Any> = mutableMapOf(
            "event" to "PIECE_NOT_FOUND",
            "sn" to sn
        )
        if (sn >= 0) msg["level"] = level
        if (segId != null) msg["seg_id"] = segId
        return sendJson(msg)
    }

    fun sendPieceAbort(reason: String): Boolean {
        // An abort is sent only when an upload is marked in progress or buffers are still queued;
        // otherwise nothing is sent and false is returned.
        if (uploading || sendQueue.isNotEmpty()) {
            finishUpload()
            return sendJson(mutableMapOf("event" to "PIECE_ABORT", "reason" to reason))
        }
        return false
    }

    fun sendHave(
        sn: Long,
        segId: String,
        level: Int,
        reverse: Boolean,
        pieceComplete: Boolean
    ): Boolean {
        val debugLog = LoggerConfig.isLoggable2()
        if (sn >= 0) {
            if (debugLog) Log2.d("sendMsgHave $sn to $remotePeerId reverse $reverse complete $pieceComplete")
        } else {
            if (debugLog) Log2.d("sendMsgHave $segId to $remotePeerId reverse $reverse complete $pieceComplete")
        }
        // A reverse announcement omits "complete", which the receiving HAVE handler then reads as
        // false.
        val msg = mutableMapOf<String, Any>().apply {
            if (reverse) this["event"] = "HAVE_REVERSE"
            else {
                this["event"] = "HAVE"
                this["complete"] = pieceComplete
            }
            this["sn"] = sn
            if (sn >= 0) this["level"] = level
            this["seg_id"] = segId
        }
        return sendJson(msg)
    }

    fun sendLost(sn: Long, segId: String, level: Int): Boolean {
        val msg = mutableMapOf<String, Any>(
            "event" to "LOST",
            "sn" to sn,
            "seg_id" to segId
        )
        if (sn >= 0) msg["level"] = level
        return sendJson(msg)
    }

    /**
     * Called when a piece completes or is not found. It starts the oldest queued request and
     * reports whether there was one to start.
     */
    fun sendNextQueuedRequest(): Boolean {
        if (requestQueue.isNotEmpty()) {
            val queueMsg = requestQueue.poll()
            Log2.i("get msg from sendReqQueue $queueMsg")
            startDownload(queueMsg)
            return true
        }
        return false
    }

    fun finishUpload() {
        Log2.i("$remotePeerId upload complete")
        uploading = false
    }

    val receiveRate: Int
        get() {
            // Bytes per millisecond since the last PIECE header. It is 0 when no piece is in
            // progress and, to avoid dividing by zero, 0 when no time has passed.
            if (lastPieceTime == 0L) {
                return 0
            }
            val diff = (System.currentTimeMillis() - lastPieceTime).toInt()
            return if (diff == 0) 0 else receivedBytes / diff
        }

}

// The message fields as didReceiveJSONMessage reads them: an absent field gives null, 0, false or an empty array.
private fun getString(json: JsonObject, key: String) = json.getString(key)
private fun getLong(json: JsonObject, key: String) = json.getLong(key)
private fun getInt(json: JsonObject, key: String) = json.getInt(key)
private fun getBoolean(json: JsonObject, key: String) = json.getBoolean(key)
private fun getJsonArray(json: JsonObject, key: String) = json.getJsonArray(key)
