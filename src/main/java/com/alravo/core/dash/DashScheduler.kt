/*
 * Callers of prepareSegment block on a SegmentWaiter until the cache, a peer or HTTP delivers the
 * segment. Finished segments live in segmentManager, and in-flight Synthesizers live in
 * segmentCache by segId. peerSegments follows what each peer holds, from its metadata, HAVE, LOST
 * and not-found messages. Every result, good or failed, reaches the waiting call through
 * SegmentWaiter.registry under the segment's segId.
 */
package com.alravo.core.dash

import com.alravo.core.abs.mpd.manifest.DashManifest
import com.alravo.core.download.SegmentWaiter
import com.alravo.core.logger.Log2
import com.alravo.core.p2p.DataChannel
import com.alravo.core.p2p.LoaderCallback
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.p2p.P2pScheduler
import com.alravo.core.p2p.P2pStatisticsListener
import com.alravo.core.p2p.PieceMessage
import com.alravo.core.p2p.Synthesizer
import com.alravo.core.p2p.SynthesizerExtra
import com.alravo.core.p2p.SynthesizerListener
import com.alravo.core.p2p.SynthesizerStats
import com.alravo.core.segment.DashSegment
import com.alravo.core.segment.SegmentBase
import com.alravo.core.segment.loadSegment
import com.alravo.core.tracking.P2pTracker
import com.alravo.core.tracking.StreamingType
import com.alravo.core.utils.isValidPayload
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The DASH scheduler. DASH segments have no sequence number (sn is -1), so everything is keyed by
 * segId. A segment is served from the cache, from a connected peer that announced it (its pieces
 * assembled by a Synthesizer) or over HTTP, also when the peer fails; completed segments are
 * announced to peers and served to the peers that request them.
 */
class DashScheduler(config: P2pConfig, listener: P2pStatisticsListener?, isLive: Boolean) :
    P2pScheduler(config, listener, isLive), SynthesizerListener {

    /** The manifest's video segments by level, lowest bitrate first. */
    @Volatile
    var levelMap: Map<Int, List<DashManifest.SegmentInfo>> = emptyMap()

    /** The segIds each peer announced. */
    private val peerSegments = ConcurrentHashMap<String, MutableSet<String>>()

    override val streamingType: StreamingType
        get() = StreamingType.DASH

    override fun init() {
    }

    /**
     * The waiter is registered before any load starts, because complete and the load callbacks
     * deliver by segId and may do so on another thread before awaitSegment is reached. A cached
     * buffer is returned at once without waiting.
     */
    override fun prepareSegment(segment: SegmentBase): SegmentBase? {
        val segId = segment.segId
        val waiter = SegmentWaiter.registry.register(segId)
        val cached = segmentManager[segId]
        if (cached?.buffer != null) {
            segment.buffer = cached.buffer
            segment.contentType = cached.contentType.ifEmpty { DashSegment.defaultContentType }
            return segment
        }
        // Only one peer is asked, the first ready channel in the order getReadyChannels gives that
        // announced this segId. With no such peer the segment goes straight to HTTP.
        val peer = peerMap.getReadyChannels().firstOrNull { peerSegments[it.remotePeerId]?.contains(segId) == true }
        if (peer != null) {
            // The wire leaves out the level when sn < 0, as a DASH segment's is, so the pieces arrive as level 0.
            val level = if (segment.sn >= 0) segment.level else 0
            // SynthesizerExtra receives the segment and httpLoadTime minus 500 ms, which is 2500
            // ms with the default 3000.
            val syn = Synthesizer(bandwidthEstimator, config, segment.sn, level, segId, P2pTracker.enabled, this,
                SynthesizerExtra(segment, config.httpLoadTime - 500))
            // The Synthesizer is stored under segId before the request goes out, so that
            // onDataChannelPiece, onSynthesizerAbort and onDataChannelPieceNotFound can find it
            // when replies arrive.
            segmentCache[segId] = syn
            syn.setPrimaryChannel(peer)
            peer.sendRequest(segId, segment.sn, level, true, false)
            // dcDownloadTimeout, 6000 ms by default, bounds the peer transfer.
            syn.scheduleTimeout(config.dcDownloadTimeout.toLong())
        } else {
            loadFromHttp(segment)
        }
        // Blocks the calling thread for up to downloadTimeout, 30 s by default, and returns
        // whatever result it gets. An empty content type from any source becomes
        // DashSegment.defaultContentType.
        val result = waiter.awaitSegment(config.downloadTimeout)
        if (result != null && result.contentType.isEmpty()) {
            result.contentType = DashSegment.defaultContentType
        }
        return result
    }

    private fun loadFromHttp(segment: SegmentBase) {
        loadSegment(segment, segment.headers, DashLoadCallback(segment), config.okHttpClient, false)
    }

    /** Keeps a segment, tells the peers that it is here, and hands it to the waiting request. */
    private fun complete(segment: SegmentBase) {
        // Only the first completion of a segId stores it and sends HAVE to open peers, with sn -1
        // because DASH is keyed by segId. The waiter is told on every call, including repeats.
        if (!segmentManager.contains(segment.segId)) {
            synchronized(lock) { segmentManager.put(segment.segId, segment) }
            for (peer in peerMap.getChannels()) {
                if (peer.opened) peer.sendHave(-1, segment.segId, segment.level, false, true)
            }
        }
        SegmentWaiter.registry.deliver(segment.segId, segment)
    }

    override fun onSynthesizerOutput(segment: SegmentBase, info: SynthesizerStats) {
        // The Synthesizer leaves segmentCache before complete runs, so later pieces for this segId
        // are dropped. P2P and HTTP byte counts are recorded separately.
        segmentCache.remove(segment.segId)
        segment.contentType = DashSegment.defaultContentType
        addP2pDownloaded(info.p2p, info.speed)
        addHttpDownloaded(info.http)
        complete(segment)
    }

    override fun onSynthesizerError(pieceMsg: PieceMessage, segment: SegmentBase?) {
        segmentCache.destroy(pieceMsg.segId)
        // HTTP takes over when the Synthesizer still knows its segment. Otherwise nothing here
        // delivers it, and prepareSegment waits until downloadTimeout.
        if (segment != null) loadFromHttp(segment)
    }

    /**
     * Acts only while a Synthesizer for that segId is still cached, and then takes the same HTTP
     * fallback as an error.
     */
    override fun onSynthesizerAbort(pieceMsg: PieceMessage) {
        (segmentCache[pieceMsg.segId] as? Synthesizer)?.let { onSynthesizerError(pieceMsg, it.segment) }
    }

    private inner class DashLoadCallback(private val segment: SegmentBase) : LoaderCallback {
        /**
         * The segment is handed over without a buffer but with the error code, so the waiting call
         * returns early instead of running out its timeout.
         */
        override fun onFailure(segId: String, errorCode: Int, abortByUser: Boolean) {
            Log2.e("failed to request segment $segId")
            segment.statusCode = errorCode
            SegmentWaiter.registry.deliver(segId, segment)
        }

        override fun onResponse(data: ByteArray, contentType: String) {
            segment.contentType = contentType
            // A payload that isValidPayload rejects is still delivered, with its content type, but
            // it is neither cached nor announced to peers.
            if (isValidPayload(contentType, data.size)) {
                segment.buffer = data
                addHttpDownloaded(data.size)
                complete(segment)
            } else {
                SegmentWaiter.registry.deliver(segment.segId, segment)
            }
        }
    }

    override fun refreshPeers() {
    }

    override fun handlePeerRequest(p: DataChannel) {
        // Answers with every segId held in segmentManager.
        p.sendMetadata(segmentManager.segIds, false, peerCount, false)
    }

    /** The connect-time "field" lists the segIds the peer holds; later ones come by HAVE. */
    override fun addPeer(peer: DataChannel, metadata: JsonObject) {
        (metadata.get("field") as? JsonArray)?.let { field ->
            peerSegments.getOrPut(peer.remotePeerId) { ConcurrentHashMap.newKeySet() }.addAll(field.map { it.asString })
        }
        super.addPeer(peer, metadata)
    }

    override fun onPeerRemoved(peerId: String?) {
        if (peerId != null) peerSegments.remove(peerId)
    }

    override fun onDataChannelHave(peer: DataChannel, sn: Long, segId: String, level: Int, reverse: Boolean, complete: Boolean) {
        // getOrPut lets a HAVE arrive before, or without, connect-time metadata.
        peerSegments.getOrPut(peer.remotePeerId) { ConcurrentHashMap.newKeySet() }.add(segId)
    }

    override fun onDataChannelLost(peer: DataChannel, sn: Long, segId: String?, level: Int) {
        if (segId != null) peerSegments[peer.remotePeerId]?.remove(segId)
    }

    /**
     * Pieces for a segId with no live Synthesizer are ignored.
     */
    override fun onDataChannelPiece(peer: DataChannel, msg: PieceMessage) {
        (segmentCache[msg.segId] as? Synthesizer)?.onPiece(peer, msg)
    }

    override fun onDataChannelPieceCancel(peer: DataChannel, segment: String, sn: Long, level: Int) {
    }

    override fun onDataChannelPieceNotFound(peer: DataChannel, segment: String?, sn: Long, level: Int) {
        // The peer is dropped as a holder of this segId so that a later request will not pick it
        // again. The Synthesizer is then destroyed and the segment falls back to HTTP.
        if (segment != null) peerSegments[peer.remotePeerId]?.remove(segment)
        val syn = segment?.let { segmentCache[it] } as? Synthesizer ?: return
        segmentCache.destroy(segment)
        syn.segment?.let { loadFromHttp(it) }
    }

    override fun onDataChannelRequest(peer: DataChannel, segId: String?, sn: Long, level: Int, urgent: Boolean, isReverse: Boolean) {
        // A peer gets the whole buffer in one sendPiece call, or a not-found reply when the segId
        // is unknown or not yet downloaded.
        val buffer = segId?.let { segmentManager[it] }?.buffer
        if (segId != null && buffer != null) {
            peer.sendPiece(buffer, segId, sn, level, isReverse)
        } else {
            peer.sendPieceNotFound(segId, sn, level)
        }
    }

    override fun onDataChannelDownloadError(peer: DataChannel, segment: String?, sn: Long, level: Int) {
        Log2.w("datachannel download error $segment from ${peer.remotePeerId}")
    }
}
