package com.alravo.core.p2p

import com.alravo.core.segment.SegmentBase
import com.alravo.core.segment.SegmentBuilder
import com.alravo.core.segment.loadSegment
import com.alravo.core.utils.stackTraceToString
import com.alravo.core.logger.Log2
import java.nio.ByteBuffer
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

/**
 * piece reassembler
 */
class Synthesizer(
    bandwidthEstimator: BandwidthEstimator,
    config: P2pConfig,
    sn: Long,
    level: Int,
    segId: String?,
    rangeSupported: Boolean,
    listener: SynthesizerListener,
    options: SynthesizerExtra?,
) : StreamListenerAdder, Destroyer {
    @Volatile
    private var completeBytes = 0

    @Volatile
    private var partialBytes = 0
    internal val bandwidthEstimator: BandwidthEstimator
    internal val forwardListeners: MutableList<StreamListener> = CopyOnWriteArrayList()
    internal val reverseListeners: MutableList<StreamListener> = CopyOnWriteArrayList()
    private val forwardBuffers: MutableList<ByteBuffer> = CopyOnWriteArrayList()
    private val reverseBuffers: MutableList<ByteBuffer> = CopyOnWriteArrayList()
    internal val sn: Long
    internal val level: Int
    private val rangeSupported: Boolean

    @Volatile
    private var cancelled = false
    var segment: SegmentBase? = null
    var loadTimeout: Long = 2000

    @JvmField
    @Volatile
    var listener: SynthesizerListener

    private var startTime: Long = 0
    internal var deadline: Long = 0
    private var firstPieceTime: Long = 0
    private var primaryChannel: DataChannel? = null
    private var secondaryChannel: DataChannel? = null
    internal var pieceMsg = PieceMessage(sn, segId ?: "", level, 0, 0, false)
    internal var timeoutTask: TimerTask? = null

    @Volatile
    internal var destroyed = false
    internal var rangeRequested = false
    internal var waitingForRemain = false
    private val config: P2pConfig

    @Volatile
    internal var bufferArray = arrayOfNulls<ByteBuffer>(0)

    private val timer = Timer()

    /**
     * header cursor
     */
    @Volatile
    private var forwardOffset = -1

    /**
     * trailer cursor
     */
    @Volatile
    internal var reverseOffset = 10000

    fun cancelDownload() {
        if (cancelled) return
        cancelled = true
        val channels = listOfNotNull<DataChannel>(primaryChannel, secondaryChannel)
        for (dataChannel in channels) {
            val sn = pieceMsg.sn
            val level = pieceMsg.level
            val segId = pieceMsg.segId
            if (segId != "" && dataChannel.downloading && dataChannel.pendingPieces > 2) {
                Log2.info("cancel download $sn remain packets ${dataChannel.pendingPieces}")
                dataChannel.lastPieceTime = 0
                dataChannel.sendJson(
                    mutableMapOf<String, Any>().apply {
                        put("event", "PIECE_CANCEL")
                        put("seg_id", segId)
                        put("sn", sn)
                        if (sn >= 0) put("level", level)
                    }
                )
            }
        }
    }

    fun scheduleTimeout(timeout: Long) {
        val currentTime = System.currentTimeMillis()
        val isDeadlineKnown: Boolean
        val remainTime: Long
        if (timeout <= 0) {
            isDeadlineKnown = false
            remainTime = 15
        } else {
            deadline = currentTime + timeout
            isDeadlineKnown = true
            remainTime = timeout
        }
        scheduleTimer(remainTime, isDeadlineKnown)
    }

    private fun scheduleTimer(remainTime: Long, isDeadlineKnown: Boolean) {
        if (remainTime > 0) {
            val task = TimeoutTask(
                this, isDeadlineKnown
            ).also { timeoutTask = it }
            try {
                timer.schedule(task, remainTime)
            } catch (e: Exception) {
                Log2.e(e.stackTraceToString())
                checkSync(isDeadlineKnown)
            }
        }
    }

    fun onPiece(dataChannel: DataChannel, pieceMessage: PieceMessage) {
        if (destroyed) return
        if (pieceMessage.dataSize <= 0 ||
            pieceMessage.attachments <= 0 ||
            pieceMessage.attachments > maxAttachmentsOf(pieceMessage.dataSize) ||
            (pieceMsg.segId != "" && pieceMsg.segId != pieceMessage.segId) ||
            (segment != null && segment!!.segId != pieceMessage.segId)
        ) {
            Log2.e("onPiece segId ${pieceMessage.segId} not match ${pieceMsg.segId} dataSize ${pieceMessage.dataSize} attachments ${pieceMessage.attachments}")
            detachChannel(dataChannel)
            return
        }

        if (pieceMsg.dataSize > 0 && pieceMessage.dataSize != pieceMsg.dataSize) {
            Log2.e("onPiece ${pieceMessage.level}-${pieceMessage.sn} size not match")
            listener.onSynthesizerError(pieceMsg, segment)
        }

        if (bufferArray.isEmpty()) {
            pieceMsg = pieceMessage
            reverseOffset = pieceMessage.attachments
            bufferArray = arrayOfNulls(pieceMessage.attachments)
            firstPieceTime = System.currentTimeMillis()
        }
    }

    fun setExtra(ext: SynthesizerExtra) {
        segment = ext.segment
        loadTimeout = ext.httpLoadTime
    }

    private fun maxAttachmentsOf(dataSize: Int): Int {
        val attachments = dataSize / SegmentBuilder.PACKET_SIZE
        return if (dataSize % SegmentBuilder.PACKET_SIZE > 0) attachments + 1 else attachments
    }

    /**
     * piece downloaded
     */
    fun receivePieceData(
        isReversed: Boolean,
        dataSn: Int,
        buffer: ByteBuffer,
        isFullPiece: Boolean
    ): Boolean {
        if (dataSn - 1 < 0 || dataSn - 1 >= bufferArray.size) {
            Log2.e("receivePieceData dataSn $dataSn bufArr.size ${bufferArray.size}")
            return false
        }

        if (bufferArray[dataSn - 1] != null) {
            Log2.warn("syn bufArr already has ${dataSn - 1}")
            return false
        }

        synchronized(this) {
            if (isReversed) {
                if (reverseOffset == dataSn - 1) {
                    Log2.warn("syn reverseOffset is ${dataSn - 1} already")
                    return false
                }
                reverseOffset = dataSn - 1
            } else {
                if (forwardOffset == dataSn - 1) {
                    Log2.warn("syn forwardOffset is ${dataSn - 1} already")
                    return false
                }
                forwardOffset = dataSn - 1
            }

            bufferArray[dataSn - 1] = buffer
            dispatchData(isReversed, buffer, dataSn)

            if (isFullPiece) completeBytes += buffer.remaining()
            else partialBytes += buffer.remaining()

            if (forwardOffset != reverseOffset - 1) return true
        }

        val channels = listOfNotNull<DataChannel>(primaryChannel, secondaryChannel)
        for (dataChannel in channels) {
            dataChannel.chokeCount = 0
        }
        timeoutTask?.cancel()
        if (forwardListeners.isNotEmpty()) {
            for (i in forwardOffset + 1 until bufferArray.size) {
                dispatchData(false, bufferArray[i]!!, i + 1)
            }
            forwardListeners.clear()
        }
        if (reverseListeners.isNotEmpty()) {
            for (i in reverseOffset - 1 downTo 0) {
                dispatchData(true, bufferArray[i]!!, i + 1)
            }
            reverseListeners.clear()
        }
        val copyTime = System.currentTimeMillis() - startTime
        var speed = 0L
        if (copyTime > 0) {
            speed = pieceMsg.dataSize.toLong() / copyTime
        }
        val byteLength = (0 until pieceMsg.attachments).sumOf { i ->
            bufferArray[i]?.remaining() ?: run {
                Log2.e("$level-$sn bufArr index $i is null")
                listener.onSynthesizerError(pieceMsg, segment)
                return false
            }
        }
        val buf = ByteBuffer.allocate(byteLength)
        for (i in 0 until pieceMsg.attachments) {
            val bytes = bufferArray[i]!!
            buf.put(bytes.array(), 0, bytes.remaining())
        }
        buf.flip()
        val bytes = buf.array()
        if (bytes.size == pieceMsg.dataSize) {
            val segmentBase = SegmentBase(sn, pieceMsg.segId, level, segment?.urlString ?: "").apply {
                this.buffer = bytes
            }
            listener.onSynthesizerOutput(segmentBase, SynthesizerStats(speed.toInt(), partialBytes, completeBytes))
        } else {
            Log2.e("$level-$sn expectedSize ${pieceMsg.dataSize} not equal to byteLength ${bytes.size} " +
                            "forwardOffset $forwardOffset reverseOffset $reverseOffset")
            listener.onSynthesizerError(pieceMsg, segment)
        }
        return false
    }

    private fun dispatchData(isReversed: Boolean, buf: ByteBuffer, i: Int) {
        val isComplete = if (isReversed) {
            i == 1
        } else {
            i == pieceMsg.attachments
        }
        val listeners = if (isReversed) reverseListeners else forwardListeners
        synchronized(listeners) {
            (if (isReversed) reverseBuffers else forwardBuffers).add(buf)
            if (isComplete) {
                forwardBuffers.addAll(reverseBuffers.toList())
                reverseBuffers.addAll(forwardBuffers.toList())
            }
            for (listener in listeners) {
                listener.onData(buf.duplicate(), isComplete)
            }
        }
        if (isComplete) {
            listeners.clear()
        }
    }

    private fun abortListeners() {
        val listeners = ArrayList<StreamListener>()
        listeners.addAll(forwardListeners)
        listeners.addAll(reverseListeners)
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onAbort("aborted by synthesizer")
            }
        }
        forwardListeners.clear()
        reverseListeners.clear()
    }

    @Synchronized
    override fun destroy() {
        Log2.info("destroy syn $level-$sn")
        cancelDownload()
        destroyed = true

        timeoutTask?.cancel()
        timer.cancel()

        primaryChannel?.dataCallback = null
        primaryChannel = null
        forwardOffset = -1
        secondaryChannel?.dataCallback = null
        secondaryChannel = null
        reverseOffset = 10000
        abortListeners()
        forwardBuffers.clear()
        reverseBuffers.clear()
    }

    fun hasProgress(): Boolean {
        return firstPieceTime > 0 || rangeRequested
    }

    fun shouldSwitch(): Boolean {
        val p2pBytes = pieceMsg.dataSize - getRemainPackets() * SegmentBuilder.PACKET_SIZE
        val p2pSpeed = getTotalSpeed()
        val timeout = loadTimeout
        val bandwidthLimit = bandwidthEstimator.bandwidthLimit
        if (bandwidthLimit > 0 && p2pSpeed < bandwidthLimit) {
            val remainBytes = p2pBytes.toLong()
            if (bandwidthLimit * timeout < remainBytes) {
                val remainTime = timeout + deadline - System.currentTimeMillis()
                val limit = bandwidthEstimator.bandwidthLimit
                if ((remainTime * limit - remainBytes) / (limit - p2pSpeed) * p2pSpeed < SegmentBuilder.PACKET_SIZE) {
                    return true
                }
            }
        }
        return false
    }

    fun getSegId(): String? {
        return if (pieceMsg.segId == "") null else pieceMsg.segId
    }

    /**
     * detaches the channel; with [disconnect] its offset is reset too
     */
    fun detachChannel(dataChannel: DataChannel, disconnect: Boolean = false) {
        dataChannel.dataCallback = null

        if (dataChannel === secondaryChannel) {
            secondaryChannel = null

            if (disconnect) {
                reverseOffset = if (pieceMsg.attachments > 0) pieceMsg.attachments else 10000
            }
        } else {
            primaryChannel = null

            if (disconnect) {
                forwardOffset = -1
            }
        }
        if (hasNoChannel()) {
            checkSync()
        }
    }

    internal fun shouldWaitForRemain(remainLoadTime: Long): Boolean {
        if (remainLoadTime <= 0 || hasNoChannel()) {
            return false
        }
        if (forwardListeners.size + reverseListeners.size > 0) {
            return false
        }
        val now = System.currentTimeMillis()
        val timeInterval = now - startTime
        //wait at least 500 ms
        if (timeInterval < 500) return true
        if (timeInterval < 1000 && firstPieceTime > 0 && remainLoadTime > 3000) {
            return true
        }

        return if (firstPieceTime == 0L || remainLoadTime <= 0) {
            false
        } else {
            val speed = getTotalSpeed()
            val channels = listOfNotNull<DataChannel>(primaryChannel, secondaryChannel)
            var received = 0L
            for (dataChannel in channels) {
                received += dataChannel.receivedBytes
            }
            val requiredSpeed =
                (pieceMsg.dataSize - received) / remainLoadTime
            Log2.info("syn remainLoadTime $remainLoadTime speed $speed required $requiredSpeed")
            requiredSpeed > 0 && speed >= requiredSpeed
        }
    }

    fun checkSync(
        isDeadlineKnown: Boolean = false,
        checkChannels: Boolean = true,
    ) {
        if (destroyed) return
        val pSn = pieceMsg.sn
        val pLevel = pieceMsg.level
        val pSize = pieceMsg.dataSize
        val pAttachments = pieceMsg.attachments
        if (pSize == 0 || firstPieceTime == 0L) {
            Log2.warn("syn load timeout $pLevel-$pSn url ${segment?.urlString}")
            listener.onSynthesizerError(pieceMsg, segment)
            return
        }
        if (isDeadlineKnown && firstPieceTime > 0) {
            Log2.warn("syn ${getRemainPackets()} of $pAttachments packets loaded")
            if (shouldWaitForRemain(loadTimeout)) {
                waitingForRemain = true
                val remainTime = loadTimeout + 200 //wait at most 200ms more
                Log2.info("syn wait for remain $remainTime")
                scheduleTimer(remainTime, false)
                return
            }
        }
        // check if peer connections are alive
        if (checkChannels) {
            val dataChannel = listOfNotNull<DataChannel>(primaryChannel, secondaryChannel).minByOrNull {
                it.receiveRate
            }
            if (dataChannel != null) {
                Log2.warn(
                    "timeout while downloading from " +
                        "${dataChannel.remotePeerId}, ${dataChannel.pieceMsg.attachments - dataChannel.pendingPieces} of " +
                        "${dataChannel.pieceMsg.attachments} packets loaded pieceMsg ${dataChannel.pieceMsg.sn}"
                )
                dataChannel.chokeIfSlow(false)
            }
        }

        if (rangeSupported && segment != null && segment!!.urlString != null) {
            if (!rangeRequested) {
                val sn = pieceMsg.sn
                val level = pieceMsg.level
                val byteLength = pieceMsg.dataSize
                val headers = segment?.headers ?: HashMap()
                var rangeStart = 0
                var headerEnd = 0
                if (headers != null) {
                    val range = headers["Range"]
                    if (range != null) {
                        val rangeVal = range.substring(6)
                        val parts = rangeVal.split("-".toRegex()).toTypedArray()
                        rangeStart = if (parts[0] == "") 0 else parts[0].toInt()
                        if (parts.size == 2 && parts[1] != "") {
                            headerEnd = parts[1].toInt()
                        }
                    }
                }
                val forwardOffsetRef = Ref.IntRef()
                forwardOffsetRef.element = forwardOffset
                val reverseOffset = this.reverseOffset

                var rangeEnd = if (headerEnd > 0) headerEnd else byteLength - 1

                val attachments = byteLength / SegmentBuilder.PACKET_SIZE
                val fraction = byteLength % SegmentBuilder.PACKET_SIZE
                val maxAttachments = if (fraction > 0) attachments + 1 else attachments
                var rangeStr = "bytes=" + if (forwardOffsetRef.element >= 0) {
                    rangeStart + SegmentBuilder.PACKET_SIZE * (forwardOffsetRef.element + 1)
                } else rangeStart
                rangeStr += "-"
                if (reverseOffset in 0 until maxAttachments) {
                    // cut off the packets already loaded from the end
                    rangeEnd -= fraction + (maxAttachments - reverseOffset - 1) * SegmentBuilder.PACKET_SIZE
                    rangeStr += rangeEnd
                } else if (headerEnd != 0) {
                    rangeStr += rangeEnd
                }
                if (rangeStr != "bytes=0-") {
                    @Suppress("UNCHECKED_CAST")
                    (headers as MutableMap<String, String>)["Range"] = rangeStr
                }
                val startTime = System.currentTimeMillis()
                Log2.info("continue download $level-$sn from ${segment?.urlString} range: $rangeStr")
                rangeRequested = true
                val segmentBase = SegmentBase(sn, pieceMsg.segId, level, segment?.urlString!!)
                loadSegment(segmentBase, headers, SegmentLoaderCallback2(
                    this,
                    segmentBase,
                    startTime,
                    rangeStr,
                    sn,
                    forwardOffsetRef
                ), config.okHttpClient, false)
                cancelDownload()
            }
        } else {
            Log2.warn("syn rangeSupported $rangeSupported url ${segment?.urlString}")
            abortListeners()
            if (shouldAbort()) {
                listener.onSynthesizerAbort(pieceMsg)
            } else {
                listener.onSynthesizerError(pieceMsg, segment)
            }
            cancelDownload()
        }
    }

    fun getPeerIds(): String {
        return if (hasPrimaryChannel() && hasSecondaryChannel() && primaryChannel != secondaryChannel) {
            "${primaryChannel?.remotePeerId}:${secondaryChannel?.remotePeerId}"
        } else if (primaryChannel != null) {
            "${primaryChannel!!.remotePeerId}"
        } else if (secondaryChannel != null) {
            "${secondaryChannel!!.remotePeerId}"
        } else {
            ""
        }
    }

    fun hasPeer(peerId: String): Boolean {
        return primaryChannel?.remotePeerId == peerId || secondaryChannel?.remotePeerId == peerId
    }

    fun hasChannel(target: DataChannel): Boolean {
        return target === primaryChannel || target === secondaryChannel
    }

    fun setPrimaryChannel(channel: DataChannel) {
        if (channel === secondaryChannel) return
        primaryChannel = channel
        if (hasSecondaryChannel()) {
            logParallelLoading()
        }
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        channel.dataCallback = PieceDataCallback(this, channel)
    }

    fun setSecondaryChannel(channel: DataChannel) {
        if (channel === primaryChannel) return
        secondaryChannel = channel
        if (hasPrimaryChannel()) {
            logParallelLoading()
        }

        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        channel.dataCallback = PieceDataCallback(this, channel)
    }

    /**
     * have data to render
     */
    fun hasForwardOffset(): Boolean {
        return forwardOffset >= 0
    }

    fun shouldAbort(): Boolean {
        return hasForwardOffset() || reverseOffset < pieceMsg.attachments
    }

    fun hasNoChannel(): Boolean {
        return primaryChannel == null && secondaryChannel == null
    }

    fun hasPrimaryChannel(): Boolean {
        return primaryChannel != null
    }

    fun hasSecondaryChannel(): Boolean {
        return secondaryChannel != null
    }

    private fun getTotalSpeed(): Int {
        val channels = listOfNotNull<DataChannel>(primaryChannel, secondaryChannel)
        var total = 0
        for (dataChannel in channels) {
            total += dataChannel.receiveRate
        }
        return total
    }

    private fun logParallelLoading() {
        val sn = pieceMsg.sn
        val segId = pieceMsg.segId
        val level = pieceMsg.level
        if (segId != "") {
            Log2.info("syn parallel loading $segId")
        } else {
            Log2.info("syn parallel loading $level-$sn")
        }
    }

    internal fun getRemainPackets(): Int {
        return pieceMsg.attachments - (reverseOffset - forwardOffset - 1)
    }

    fun hasBothChannels(): Boolean {
        return hasPrimaryChannel() && hasSecondaryChannel()
    }

    override fun addStreamListener(
        isReversed: Boolean,
        handler: StreamListener,
    ) {
        val listeners = if (isReversed) reverseListeners else forwardListeners
        val dataArray = ArrayList<ByteBuffer>()
        for (byteBuffer in if (isReversed) reverseBuffers else forwardBuffers) {
            dataArray.add(byteBuffer.duplicate())
        }
        if (dataArray.size < pieceMsg.attachments) { //listening for remaining packets
            synchronized(listeners) {
                listeners.add(handler)
            }
        }
        handler.onInitialBufferArray(dataArray)
    }

    override fun removeStreamListener(peerId: String) {
        cancelListener(peerId, forwardListeners)
        cancelListener(peerId, reverseListeners)
    }

    private fun cancelListener(
        peerId: String,
        listeners: MutableList<StreamListener>,
    ) {
        val listener = listeners.find { it.peerId == peerId } ?: return
        listener.onAbort("aborted by cancel")
        synchronized(listeners) {
            for (l in listeners) {
                if (l == listener) {
                    Log2.info("removeStreamListener $peerId")
                    listeners.remove(l)
                    break
                }
            }
        }
    }

    init {
        this.bandwidthEstimator = bandwidthEstimator
        this.level = level
        this.sn = sn
        this.config = config
        this.rangeSupported = rangeSupported
        this.listener = listener
        options?.let { setExtra(it) }
    }
}
