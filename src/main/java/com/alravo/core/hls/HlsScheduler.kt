/*
 * Obtains each HLS segment for the player in one of three ways: from the local segment store, from
 * peers through a Synthesizer that can also mix in HTTP data, or straight over HTTP. It then
 * announces finished segments to peers. prepareSegment registers a waiter, picks a strategy from
 * the buffer time and prefetch state, and blocks until one of the paths delivers to
 * SegmentWaiter.registry or config.downloadTimeout passes. completedSegments holds the SNs per
 * level held locally, peerSegments holds the SNs that peers advertise, and segmentCache holds
 * synthesizers keyed by SN and level. Peer messages update these maps, refreshPeers starts
 * prefetch synthesizers for upcoming SNs, and in live mode a load can wait briefly on liveLatch
 * for a peer to announce the SN.
 */
package com.alravo.core.hls

import com.google.gson.JsonObject
import com.alravo.core.abs.PlaylistEntry
import com.alravo.core.download.SegmentWaiter
import com.alravo.core.logger.LoggerConfig
import com.alravo.core.p2p.DataChannel
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.p2p.P2pScheduler
import com.alravo.core.p2p.P2pStatisticsListener
import com.alravo.core.p2p.PieceMessage
import com.alravo.core.p2p.Synthesizer
import com.alravo.core.p2p.SynthesizerExtra
import com.alravo.core.p2p.SynthesizerListener
import com.alravo.core.p2p.SynthesizerStats
import com.alravo.core.p2p.TargetPeers
import com.alravo.core.segment.HlsSegment
import com.alravo.core.segment.SegmentBase
import com.alravo.core.segment.SegmentBuilder
import com.alravo.core.segment.SegmentKeys
import com.alravo.core.segment.SegmentLoaderCallback
import com.alravo.core.segment.SegmentManager
import com.alravo.core.segment.SegmentState
import com.alravo.core.segment.loadSegment
import com.alravo.core.tracking.P2pTracker
import com.alravo.core.tracking.StreamingType
import com.alravo.core.utils.BufferedPredictor
import com.alravo.core.utils.isValidPayload
import com.alravo.core.utils.stackTraceToString
import com.alravo.core.utils.FixedThreadPool
import com.alravo.core.utils.getJsonObject
import com.alravo.core.logger.Log2
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * HlsScheduler is responsible for managing the downloading, caching, and sharing of HLS segments.
 * It interacts with peer connections, manages live and non-live streaming modes, and handles synthesizer-based P2P data exchange.
 *
 * @param config The P2P configuration.
 * @param listener The P2P statistics listener for reporting data.
 * @param isLive Whether the stream is live or not.
 */
class HlsScheduler(
    config: P2pConfig,
    listener: P2pStatisticsListener?,
    isLive: Boolean
) : P2pScheduler(config, listener, isLive), SynthesizerListener {
    /**
     * Latest playlist text and sequence per URL, written by broadcastPlaylist, which returns
     * before writing when the stream is not live.
     */
    val playlists = HashMap<String, PlaylistEntry>()
    /**
     * SNs per level that some peer has advertised and that are not yet complete here. Have
     * messages and addPeer add to it. Lost, not-found, peer removal and local completion remove
     * from it.
     */
    var peerSegments = SegmentStatusMap(isLive)
    /**
     * SN of the last segment served from the local store or completed over HTTP. refreshPeers does
     * nothing while it is 0, and in VOD it is compared with startSN.
     */
    var lastHitSN: Long = 0
    /**
     * SNs per level held completely here. handlePeerRequest sends it to peers as metadata, and it
     * is checked so that prefetch and announcements skip segments already held.
     */
    var completedSegments = SegmentStatusMap(isLive)
    /**
     * Stays -1 in live mode. In VOD it comes from P2pTracker.position and is the upper bound of
     * the refreshPeers scan.
     */
    var startSN: Long = -1
    /**
     * Used only in VOD, as the SN where the refreshPeers scan starts once lastHitSN has reached
     * startSN.
     */
    var liveSN: Long = 0L
    /**
     * SN most recently evicted from the disk store. refreshPeers skips VOD prefetch while it lies
     * within 30 of lastRequestedSN.
     */
    var lastRemovedSN = -1L
    /**
     * Lets onDataChannelRequest find a segId when a peer asks by SN alone. It is filled when HTTP
     * or a synthesizer completes a segment and cleared on eviction.
     */
    val segIdBySN = ConcurrentHashMap<Long, String>()
    /**
     * SN that a live load is waiting on. It is reset to 0 when a peer announces that SN, which
     * tells the waiting thread to retry peers. Volatile so that writes from other threads are seen
     * by the waiter.
     */
    @Volatile
    var requestingSN: Long = 0
    /**
     * Non-null only while loadWithNoPrefetch is blocked waiting. notifyLiveLatch,
     * onDataChannelHave and destroy count it down.
     */
    var liveLatch: CountDownLatch? = null

    /**
     * Initialize the scheduler, setting segment durations and peer counts based on live/non-live mode.
     */
    init {
        // segmentDuration caps the number of SNs refreshPeers checks per pass: 2 in live mode, 150
        // in VOD. targetPeerCount is the offset from lastRequestedSN where that scan begins.
        if (isLive) {
            segmentDuration = 2
            targetPeerCount = 1
        } else {
            segmentDuration = 150
            targetPeerCount = 1
            // VOD takes its scan bounds from the tracker's current position and base SN.
            startSN = P2pTracker.position
            liveSN = P2pTracker.baseSN
        }
    }

    /**
     * Prepare a segment for downloading. It will either use a cached segment or request it from peers.
     *
     * @param _src The source segment base to prepare.
     * @return The prepared segment or null if preparation failed.
     */
    override fun prepareSegment(_src: SegmentBase): SegmentBase? {
        // Cast the segment to the HLS-specific implementation
        val src = (_src as HlsSegment)
        startTimeMillis = System.currentTimeMillis()

        val segId = src.segId
        val sn = src.sn
        val level = src.level
        // Create a waiter for this segment to be retrieved later
        val waiter = SegmentWaiter.registry.register(segId)

        // Predict buffer time or use the player's buffer duration
        val bufferedDuration = playerBufferedDuration
        // The player's reported buffer wins. Only when it reports 0 or less is the predicted delay
        // used.
        val bufTime = if (bufferedDuration > 0) {
            bufferedDuration
        } else {
            BufferedPredictor.instance.predictDelay()
        }

        // Log the buffer information
        Log2.info("load segment bufferTime: $bufTime playerBufferedDuration: $bufferedDuration")

        // Remember the SN of the last requested segment
        lastRequestedSN = src.sn

        // Prevent duplicate requests
        if (src.segId == currentSegment?.segId) {
            // A second call for the segId already in flight returns null at once. lastRequestedSN
            // has still been updated to its SN. currentSegment is set only from here to the end of
            // the call.
            Log2.warn("duplicateRequest $lastRequestedSN")
            return null
        }
        peerTimeoutCount.incrementAndGet()
        currentSegment = src

        // This key names the segment's synthesizer in segmentCache and its HTTP builder in
        // pendingSynthesizers.
        val key = SegmentKeys.buildKey(sn, level)

        // First, check if the segment is already in our local cache
        if (segmentManager.contains(segId)) {
            // A hit is delivered asynchronously, so the waiter below still receives it.
            loadFromCache(src)
        } else {
            // Calculate the remaining load time
            val remainLoadTime = bufTime - config.httpLoadTime
            // Determine which strategy to use based on buffer state
            if (!config.prefetchOnly && bufTime >= p2pTimeoutMs) {
                // Calculate the maximum P2P download time, with a minimum of 3.5 seconds below the cap
                val loadTimeout = if (remainLoadTime > config.dcDownloadTimeout) {
                    // The peer path is taken only when prefetchOnly is off and bufTime is at least
                    // p2pTimeoutMs. The timeout is clamped between 3500 and dcDownloadTimeout.
                    // With bufTime 20000 and httpLoadTime 3000, remain is 17000. A cap of 10000
                    // then gives 10000, a remain of 5000 gives 5000, and a remain of 2000 gives
                    // 3500.
                    config.dcDownloadTimeout.toLong()
                } else if (remainLoadTime < 3500) {
                    3500L
                } else {
                    remainLoadTime
                }
                // Try different loading strategies based on prefetch state
                if(segmentCache.contains(key)) {
                    // Prefetch has already started, so use the prefetch results
                    loadWithPrefetch(sn, level,segId, src, loadTimeout,key)
                }else {
                    loadWithNoPrefetch(sn, level,segId, src, loadTimeout,key)
                }
            } else {
                // Low buffer, cap the remaining load time at 2.5 seconds
                val ret = if(remainLoadTime >2500) 2500L else remainLoadTime
                // min(remain, 2500), which can be negative. loadWithLowBuffer only logs this value
                // and goes to HTTP.
                loadWithLowBuffer(sn,level,segId, src, ret, key)
            }
        }

        // Wait for the segment to be loaded or timeout
        val segment = waiter.awaitSegment(config.downloadTimeout)

        // Whatever the waiter returns, including null, is passed back to the caller.
        if(segment != null){
            Log2.info("load segment ret sn $sn size ${segment.bufLength}")
        }else{
            Log2.warn("load segment $sn ret is null")
        }
        // Cleared so the next call for this segId is not rejected as a duplicate, and so
        // notifyLiveLatch can run refreshPeers again.
        currentSegment = null
        // A delivered segment with an empty contentType gets the HLS default.
        if(segment != null && segment.contentType.isEmpty()){
            segment.contentType = HlsSegment.defaultContentType
        }
        // Return the loaded segment or null if it timed out
        return segment
    }

    /**
     * Mark a segment as complete.
     *
     * @param sn The segment sequence number.
     * @param level The quality level.
     * @param segId The segment ID.
     */
    fun markSegmentComplete(sn: Long, level: Int,segId: String) {
        // Idempotent: a segment already COMPLETE is left alone. Otherwise it is recorded and
        // dropped from peerSegments, since peers no longer need to supply it.
        if(completedSegments.matchesState(sn,level,SegmentState.COMPLETE)){
            return
        }
        completedSegments.put(sn, level,segId, SegmentState.COMPLETE)
        peerSegments.segmentsFor(level).remove(sn)
    }

    /**
     * Handle loading with low buffer availability. This strategy prioritizes HTTP download for speed.
     */
    fun loadWithLowBuffer(sn: Long,level: Int,segId: String, src: SegmentBase,remainLoadTime: Long,key: String) {
        // Every argument except src is used only for logging. This path always downloads over
        // HTTP.
        Log2.info("loadWithLowBuffer $level-$sn remainLoadTime $remainLoadTime prefetchOnly ${config.prefetchOnly}")
        // Skip P2P and use HTTP directly when buffer is low
        Log2.info("low buffer time, http loadSegment $segId")
        loadFromHttp(src)
    }

    /**
     * Reuses the synthesizer under key or creates one, attaches the forward peer as primary and
     * the reverse peer as secondary, and sends each an urgent request with its direction. It then
     * schedules the timeout. isPreloading stays true until loadFromHttp resets it.
     */
    fun loadWithPeers(sn: Long, level: Int,segId: String, src: SegmentBase, targets: TargetPeers,remainLoadTime: Long,key: String) {
        isPreloading = true
        val forwardChannel = targets.forwardPeer
        val reverseChannel = targets.reversePeer
        var syn = segmentCache[key] as Synthesizer?
        // Options for the Synthesizer that combines data from peers and HTTP.
        val synOpts = SynthesizerExtra(src,config.httpLoadTime-500)

        // With no synthesizer and no target peers there is nothing to attach, so HTTP is used
        // instead.
        if (syn == null) {
            // Create a new synthesizer if one doesn't exist
            if(targets.isEmpty()) {
                loadFromHttp(src)
                return
            }
            syn = Synthesizer(
                bandwidthEstimator,
                config,
                sn,
                level,
                segId,
                P2pTracker.enabled,
                this,
                synOpts,
            )
            segmentCache[key] = syn
        }else {
            syn.setExtra(synOpts)
        }

        // Use both forward and reverse channels if available
        if (forwardChannel != null) {
            syn.setPrimaryChannel(forwardChannel)
            forwardChannel.sendRequest(segId, sn, level, true, false)
        }
        if (reverseChannel != null) {
            syn.setSecondaryChannel(reverseChannel)
            reverseChannel.sendRequest(segId, sn, level, true, true)
        }
        // A synthesizer left with no channel gets a timeout of 0 instead of remainLoadTime.
        var timeout = remainLoadTime
        if(syn.hasNoChannel()){
            timeout = 0L
        }
        Log2.info("syn setTimeout $timeout")
        // Schedule a timeout for the synthesizer
        syn.scheduleTimeout(timeout)

    }

    /**
     * Notify all connected peers about a new segment.
     */
    fun notifyAllPeers(sn: Long, segId: String,level: Int,
        state: SegmentState
    ) {
        // Returns without announcing anything while wifiOnlyActive is set, or when
        // completedSegments already records this SN and level in the given state.
        if (P2pTracker.wifiOnlyActive) return
        if(LoggerConfig.isLoggable2()){
            Log2.debug("notifyAllPeers $sn level ${level} state ${state}")
        }
        if (completedSegments.hasSegment(sn, level, state)) {
            return
        }
        // Dedupe key per peer, built from SN, level and the state's string form. A peer is told
        // about each SN, level and state combination at most once while the key stays in its
        // requestedSegIds.
        val _key = "$sn-$level-$state"
        val isPartial = state == SegmentState.PARTIAL_REVERSE
        val isComplete = state == SegmentState.COMPLETE
        // Peers already attached to the synthesizer of this segment are skipped
        val syn = segmentCache[SegmentKeys.buildKey(sn, level)] as Synthesizer?
        for (peer in peerMap.getChannels()) {
            // Assumes every channel in peerMap is an HlsDataChannel.
            val dc = peer as HlsDataChannel
            if (
                (syn == null || !syn.hasChannel(peer)) &&
                peer.opened &&
                !peer.requestedSegIds.contains(_key) &&
                !(dc.segmentStatus?.matchesState(sn,level,state) ?: false) &&
                !peer.uploading
            ) {
                peer.sendHave(sn, segId,level, isPartial, isComplete)
                peer.requestedSegIds.add(_key)
                if (this.isLive) {
                    // Keep only the 20 most recent entries
                    val requested = peer.requestedSegIds
                    while (requested.size > 20) {
                        requested.remove(requested.first())
                    }
                }
            }
        }
    }

    /**
     * Clean up when a peer is removed.
     */
    override fun removePeer(dc: DataChannel) {
        // After the base removal, every SN the departing peer had reported complete is removed
        // from peerSegments. Later have messages from other peers add them back.
        super.removePeer(dc)
        val hlsDc = dc as HlsDataChannel
        hlsDc.segmentStatus?.getCompletedSegments()?.forEach { (level, segments) ->
            segments.forEach { sn ->
                peerSegments.remove(sn, level)
            }
        }
    }

    /**
     * Handle additional logic when a peer is added.
     */
    override fun addPeer(dc: DataChannel, metadata: JsonObject) {
        // "field" maps level numbers, as strings, to arrays of SNs; for example {"0":[10,11]}
        // becomes level 0 → [10, 11]. An element that is not a number is logged and left as 0. A
        // key that is not an integer makes key.toInt() throw.
        val field = metadata.getJsonObject("field")
        val completedSegments = mutableMapOf<Int, Array<Long>>()
        field.keySet().forEach { key ->
            val value = field.get(key).asJsonArray
            val itemArr = Array(value.size()) { index ->
                0L
            }
            var index = 0
            value.forEach {
                try {
                    itemArr[index] = it.asLong
                }catch (e: Exception){
                    e.printStackTrace()
                }
                index++
            }
            completedSegments[key.toInt()] = itemArr
        }
        (dc as HlsDataChannel).segmentStatus = SegmentStatusMap(dc.live,completedSegments)
        super.addPeer(dc, field)
        // Merge the peer's segments into our local view
        completedSegments.forEach { (level, segments) ->
            segments.forEach { sn ->
                if (!this.completedSegments.hasSegment(sn, level)) {
                    // Only SNs not already complete here become peer-sourced candidates.
                    peerSegments.add(sn, level)
                }
            }
        }
    }

    /**
     * Handle a peer being removed from the list.
     */
    override fun onPeerRemoved(peerIdToDelete: String?) {
        // Returns when the id is null or the channel is missing or not HLS. Otherwise it detaches
        // the peer from every synthesizer that uses it and forgets that SN on both sides.
        val hlsDc = peerMap.channels[peerIdToDelete ?: return] as? HlsDataChannel ?: return
        for (entry in segmentCache.map.entries) {
            // The key's first part is parsed as the level and the second as the SN. Every
            // segmentCache value is cast to Synthesizer.
            val (level, sn) = entry.key.split("-").let {
                Pair(it[0].toInt(),it[1].toLong())
            }
            val syn = entry.value as Synthesizer
            if (syn.hasPeer(peerIdToDelete)) {
                Log2.info("delete $peerIdToDelete in synthesizer ${entry.key}")
                syn.detachChannel(hlsDc, true)
                peerSegments.remove(sn, level)
                hlsDc.removeSegment(sn, level)
            }
        }
    }

    /**
     * Broadcast the current playlist to all peers.
     */
    fun broadcastPlaylist(url: String, data: String, seq: Long) {
        // Only live streams share playlists. On cellular nothing is sent to peers, but the
        // playlist is still recorded locally below.
        if (!isLive) {
            return
        }
        if (!P2pTracker.cellular) {
            Log2.info("broadcast playlist seq $seq")
            for (peer in peerMap.getChannels()) {
                val prev = peer.playlists[url]
                // A peer is sent the playlist only if it has no entry for this URL or its recorded
                // seq is older. The entry is updated before sending.
                if (prev == null || prev.seq < seq) {
                    val map = mutableMapOf<String, Any>()
                    map["event"] = "PLAYLIST"
                    map["url"] = url
                    map["data"] = data
                    map["seq"] = seq
                    peer.playlists[url] = PlaylistEntry(seq, data)
                    peer.sendJson(map)
                }
            }
        }
        playlists[url] = PlaylistEntry(seq, data)
    }

    /**
     * Prefetch segments from peers and prepare synthesizers for pending segments.
     */
    @Synchronized
    override fun refreshPeers() {
        val level = P2pTracker.currentLevel
        // Prefetch is skipped when there are no peers, nothing has been served yet, no peer
        // advertises SNs at the current level, or no channel is ready.
        if (this.peerCount == 0) {
            return
        }
        if (lastHitSN == 0L) {
            return
        }
        if (peerSegments.segmentsFor(level).isEmpty()) {
            return
        }
        // In VOD mode, hold off while a segment close to the playhead was just evicted from disk
        if (!isLive && lastRemovedSN > 0 && (lastRequestedSN - lastRemovedSN) <= 30) {
            return
        }
        if(LoggerConfig.isLoggable2()){
            Log2.debug("-------check peers--------")
        }
        val peers = peerMap.getReadyChannels()
        if (peers.isEmpty()) {
            return
        }
        // Maximum number of distinct peers asked per pass: 1 in live mode, 5 in VOD.
        val limit = if (this.isLive) {
            1
        } else {
            5
        }

        // Scanning starts targetPeerCount past the SN last passed to prepareSegment. With
        // targetPeerCount = 1 and lastRequestedSN = 100, the first candidate is 101.
        var sn = this.lastRequestedSN + this.targetPeerCount
        // In VOD, once playback has reached startSN, the scan starts from liveSN instead. It is
        // skipped entirely while the segment manager is paused.
        if (!this.isLive && lastHitSN >= startSN) {
            if (segmentManager.paused) {
                return
            }
            sn = liveSN
        }
        val requestedPeers = HashSet<DataChannel>()
        var count = 0
        // Ends after limit peers, after every ready peer has been used, or after segmentDuration
        // counted SNs. Completed SNs are skipped without counting.
        while (requestedPeers.size < limit && requestedPeers.size < peers.size && count < this.segmentDuration) {
            // Stops above startSN in VOD, or above lastRequestedSN + 2 in live. With
            // lastRequestedSN 100, live checks 101 and 102 and returns at 103. Such a return skips
            // the loadedPeers update.
            if (!this.isLive && sn > startSN || (isLive && sn > lastRequestedSN + 2)) {
                return
            }
            if(completedSegments.hasSegment(sn, level)){
                sn++
                continue
            }

            val key = SegmentKeys.buildKey(sn, level)
            // An SN qualifies only if it is not the one prepareSegment is loading, some peer
            // advertises it, and no synthesizer exists for it yet.
            if (sn != this.lastRequestedSN && peerSegments.contains(sn, level) && !segmentCache.contains(key)) {
                for (peer in peers) {
                    val hlsPeer = peer as HlsDataChannel
                    if (!requestedPeers.contains(peer)) {
                        if (hlsPeer.hasSegment(sn, level)) {
                            // A peer with no recorded state for this SN is skipped and the next
                            // peer is tried.
                            val state = hlsPeer.segmentStatus?.segmentsFor(level)?.get(sn)?.state ?: continue
                            // From a COMPLETE peer the direction is random. A partial peer can
                            // serve only the half it holds. A reverse request goes on the
                            // secondary channel.
                            val isReverse = if(state == SegmentState.COMPLETE) { Math.random() > 0.5  } else { state == SegmentState.PARTIAL_REVERSE }
                            requestedPeers.add(peer)
                            val segId = hlsPeer.segmentStatus?.segmentsFor(level)?.get(sn)?.segId

                            val syn = Synthesizer(
                                bandwidthEstimator,
                                config,
                                sn,
                                level,
                                segId,
                                P2pTracker.enabled,
                                this,
                                null
                            )
                            if (isReverse)
                                syn.setSecondaryChannel(peer)
                            else
                                syn.setPrimaryChannel(peer)
                            segmentCache[key] = syn
                            Log2.info("request prefetch $level-$sn from peer ${peer.remotePeerId}")
                            // The request is non-urgent and carries no segId, so the peer must
                            // resolve the SN itself. The break keeps it to one peer per SN.
                            peer.sendRequest(null, sn, level, false, isReverse)
                            break
                        }
                    }
                }
            }
            count++
            sn++
        }

        // Number of peers asked for a prefetch in this pass.
        this.loadedPeers = requestedPeers.size

    }

    /**
     * Handle loading when there's no prefetch. This strategy balances buffer time with download speed.
     */
    fun loadWithNoPrefetch(sn: Long, level: Int,segId: String, base: SegmentBase,remainLoadTime: Long,key: String) {
        Log2.info("loadWithNoPrefetch $level-$sn loadTimeout $remainLoadTime")

        // Pairs peers by what they hold. Two complete peers, A and B, give A forward and B
        // reverse. One complete peer C is paired as forward-partial F plus C reverse, or C forward
        // plus reverse-partial R, or C alone on a random side. With no complete peer, a forward
        // partial or else a reverse partial is used alone.
        val targetPeers = if (hasActivePeers() && peerSegments.segmentsFor(level)
                .containsKey(sn)) {
            val peers = peerMap.getReadyChannels()
            val completedPeers = PeerSelector.filterPeersWithSegment(peers, SegmentState.COMPLETE,sn,level,segId)
            if (completedPeers.size >= 2) {
                TargetPeers(completedPeers[0], completedPeers[1])
            } else if(completedPeers.size == 1){
                val forwardPeers = PeerSelector.filterPeersWithSegment(peers, SegmentState.PARTIAL_FORWARD,sn,level,segId)
                if(forwardPeers.isNotEmpty()){
                    TargetPeers(forwardPeers[0], completedPeers[0])
                }else{
                    val reversePeers = PeerSelector.filterPeersWithSegment(peers, SegmentState.PARTIAL_REVERSE,sn,level,segId)
                    if(reversePeers.isNotEmpty()){
                        TargetPeers(completedPeers[0], reversePeers[0])
                    }else{
                        if(Math.random() > 0.5){
                            TargetPeers(null, completedPeers[0])
                        }else{
                            TargetPeers(completedPeers[0], null)
                        }
                    }
                }
            } else {
                val forwardPeers = PeerSelector.filterPeersWithSegment(peers, SegmentState.PARTIAL_FORWARD,sn,level,segId)
                if(forwardPeers.isNotEmpty()){
                    TargetPeers(forwardPeers[0], null)
                }else{
                    val reversePeers = PeerSelector.filterPeersWithSegment(peers, SegmentState.PARTIAL_REVERSE,sn,level,segId)
                    if(reversePeers.isNotEmpty()){
                        TargetPeers(null,reversePeers[0])
                    }else{
                        TargetPeers(null, null)
                    }
                }
            }

        } else {
            TargetPeers(null, null)
        }

        if (targetPeers.isEmpty()) {
            // No peers have the segment; in live mode wait briefly for one, otherwise download it from HTTP
            var loadTimeout = remainLoadTime - 1500

            if(isLive && shouldUseP2p(isPreloading,hasPendingRequest) && liveLatch ==null && loadTimeout >0) {
                requestingSN = sn
                Log2.info("loadWithNoPrefetch start hangup")
                liveLatch = CountDownLatch(1)
                val startTime = System.currentTimeMillis()
                try {
                    if(LoggerConfig.isLoggable2()){
                        Log2.debug("liveLatch await for $loadTimeout")
                    }
                    if(loadTimeout>2000){
                        loadTimeout = 2000
                    }
                    // Returns on countDown or on timeout. The finally block clears liveLatch so a
                    // later load can wait again.
                    liveLatch!!.await(loadTimeout, TimeUnit.MILLISECONDS)
                } catch (e: InterruptedException) {
                    Log2.error(e.stackTraceToString())
                }finally {
                    liveLatch = null
                }
                // After the wait the order is: the local store, then a synthesizer started
                // meanwhile, then a retry with peers if requestingSN was reset to 0 by an
                // announcement.
                if(segmentManager.contains(segId)){
                    loadFromCache(base)
                    return
                }
                if(segmentCache.contains(key)) {
                    // Prefetch has already started, so use the prefetch results
                    loadWithPrefetch(sn, level,segId, base, remainLoadTime,key)
                    return
                }
                if(requestingSN == 0L){
                    // The retry gets the budget minus the time spent waiting. For example, 5000
                    // with 800 ms waited leaves 4200.
                    val remainTime = remainLoadTime - (System.currentTimeMillis() - startTime)
                    loadWithNoPrefetch(sn,level,segId, base, remainTime,key)
                    return
                }
            }
            // Reached when no wait took place, or when the wait timed out without the SN being
            // announced.
            loadFromHttp(base)
        }else {
            loadWithPeers(sn,level,segId, base, targetPeers,remainLoadTime,key)
        }
    }

    /**
     * Replies to a peer with this node's completed SNs per level, the peer count and the cellular
     * flag.
     */
    override fun handlePeerRequest(dc: DataChannel) {
        if(LoggerConfig.isLoggable2()){
            Log2.debug("sendMetaData to ${dc.remotePeerId}")
        }
        (dc as HlsDataChannel).sendMetadata(completedSegments.getCompletedSegments(),true,peerCount,P2pTracker.cellular)
    }

    /**
     * Load a segment from HTTP.
     */
    fun loadFromHttp(src: SegmentBase) {
        // Clears the preload flag that loadWithPeers set. Missing headers become an empty map. The
        // result arrives through SegmentLoadCallback.
        isPreloading = false
        val segId = src.segId
        val sn = src.sn
        val level = src.level
        val headers = src.headers?: mutableMapOf()
        loadSegment(src,headers, SegmentLoadCallback(src, this, sn,level,segId),config.okHttpClient,enabled)
    }

    /**
     * Clean up when the scheduler is destroyed.
     */
    override fun destroy() {
        // Releases any thread blocked in loadWithNoPrefetch before the base teardown.
        liveLatch?.countDown()
        super.destroy()
        Log2.info("destroy HlsScheduler")
    }

    /**
     * Handle loading with prefetching. This strategy uses segments that have already started downloading.
     */
    fun loadWithPrefetch(sn: Long, level: Int,segId: String, base: SegmentBase,remainLoadTime: Long,key: String) {
        // Continues a prefetch that refreshPeers or an earlier load started. With no synthesizer,
        // or one whose segId differs from the requested one, it falls back to loadWithNoPrefetch.
        // A synthesizer with a null segId is accepted.
        Log2.info("loadWithPrefetch $level-$sn remainLoadTime $remainLoadTime")
        val syn = segmentCache[key] as Synthesizer?
        if (syn == null) {
            // No prefetch has started, use a different strategy
            loadWithNoPrefetch(sn, level,segId, base, remainLoadTime,key)
            return
        }
        var syncChannelSent = false
        val targetPeers = TargetPeers(null, null)
        val synSegId = syn.getSegId()
        if(synSegId != null && synSegId != segId){
            Log2.warn("syn segId $synSegId not match $segId")
            segmentCache.remove(key)
            loadWithNoPrefetch(sn, level,segId, base, remainLoadTime,key)
            return
        }
        // When the synthesizer can finish within the budget, loadWithPeers runs with empty targets
        // and only refreshes its options and timeout.
        if (syn.shouldWaitForRemain(remainLoadTime)) {
            Log2.info("prefetch $sn wait for remain")
        } else {
            Log2.warn("syn prefetch timeout at $sn")
            if(syn.hasBothChannels()){
                // Both channels are in use, fall back to HTTP
                Log2.warn("syn is full")
                loadWithLowBuffer(sn, level,segId, base, remainLoadTime,key)
                return
            }
            val peers = peerMap.getReadyChannels()
            // The result is cast to MutableList because reverse or forward peers are appended to
            // it below.
            val complete = PeerSelector.filterPeersWithSegment(peers, SegmentState.COMPLETE,sn,level,segId) as MutableList<DataChannel>
            val forward = PeerSelector.filterPeersWithSegment(peers, SegmentState.PARTIAL_FORWARD,sn,level,segId)
            val reverse = PeerSelector.filterPeersWithSegment(peers, SegmentState.PARTIAL_REVERSE,sn,level,segId)
            // Fills the free side. If only the primary is used, a complete or reverse-partial peer
            // becomes reverse. If neither side is used and no peer is complete, forward and
            // reverse partials take their own sides. If neither side is used and a peer is
            // complete, it goes forward unless the synthesizer already has a forward offset. If
            // only the secondary is used, a complete or forward-partial peer becomes forward.
            if(!syn.hasSecondaryChannel()){
                if(syn.hasPrimaryChannel()){
                    complete.addAll(reverse)
                    if(complete.isNotEmpty()){
                        targetPeers.reversePeer = complete.random()
                        syncChannelSent = true
                    }else{
                        syncChannelSent = false
                    }
                }else if(complete.isEmpty()){
                    if (!forward.isEmpty()) {
                        targetPeers.forwardPeer = forward.random()
                        syncChannelSent = true
                    }else {
                        syncChannelSent = false
                    }
                    if (!reverse.isEmpty()) {
                        targetPeers.reversePeer = reverse.random()
                        syncChannelSent = true
                    }
                }else{
                    if(!syn.hasForwardOffset()){
                        targetPeers.forwardPeer = complete.random()
                    }else{
                        targetPeers.reversePeer = complete.random()
                    }
                    syncChannelSent = true
                }

            }else{
                complete.addAll(forward)
                if(complete.isNotEmpty()){
                    targetPeers.forwardPeer = complete.random()
                    syncChannelSent = true
                }else{
                    syncChannelSent = false
                }
            }

            // When no new peer was found, HTTP is used if P2P is off, the budget is at most
            // p2pTimeoutMs, or the synthesizer has no channel. Otherwise the existing channels
            // continue.
            if(!syncChannelSent){
                if(!P2pTracker.enabled || remainLoadTime <=p2pTimeoutMs || syn.hasNoChannel()){
                    loadWithLowBuffer(sn, level,segId, base, remainLoadTime,key)
                    return
                }
            }

        }
        loadWithPeers(sn, level,segId, base, targetPeers,remainLoadTime,key)
    }

    /**
     * Load a segment from the local cache.
     */
    fun loadFromCache(src: SegmentBase) {
        // Records the hit so refreshPeers can run. On a pool thread it copies the stored buffer
        // when present and waits 100 ms, then delivers src, with or without a buffer.
        Log2.info("hit cache ${src.segId}")
        lastHitSN = src.sn
        FixedThreadPool.instance.execute {
            val cachedSegment = segmentManager[src.segId]
            if (cachedSegment != null && cachedSegment.buffer != null) {
                src.buffer = cachedSegment.buffer
            }
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            SegmentWaiter.registry.deliver(src.segId, src)
        }
    }

    /**
     * Get the streaming type for this scheduler.
     */
    override val streamingType: StreamingType
        get() = StreamingType.HLS

    /**
     * Initialize the scheduler and set up the segment cache observer.
     */
    override fun init() {
        // Keeps the SN maps in line with evictions. A VOD disk eviction also sends a lost message
        // to each open peer. A live memory eviction only clears the maps.
        segmentManager.observer = object : SegmentManager.Observer {
            override fun onDiskSegmentRemoved(_sn: Long, _segId: String,level: Int) {
                // Recorded in both modes. In VOD, refreshPeers uses it to hold off prefetch near
                // the playhead.
                lastRemovedSN = _sn
                if (!isLive && completedSegments.hasSegment(_sn, level)) {
                    completedSegments.segmentsFor(level).remove(_sn)
                    peerSegments.segmentsFor(level).remove(_sn)
                    segIdBySN.remove(_sn)
                    peerMap.getChannels().forEach { peer ->
                        if (peer.opened) {
                            peer.sendLost(_sn, _segId,level)
                        }
                    }
                }
            }

            override fun onMemorySegmentRemoved(_sn: Long, _segId: String,level: Int) {
                if (isLive) {
                    completedSegments.segmentsFor(level).remove(_sn)
                    peerSegments.segmentsFor(level).remove(_sn)
                    segIdBySN.remove(_sn)
                }
            }

            override fun onSegmentAdded(segId: String, segment: SegmentBase) {
                if(LoggerConfig.isLoggable2()){
                    Log2.debug("cacheManager onSegmentAdded ${segment.sn}")
                }
            }
        }
    }

    /**
     * Notify the live latch to continue processing.
     */
    fun notifyLiveLatch() {
        // Releases the waiting live load only once some peer advertises requestingSN at the
        // current level. refreshPeers then runs only while no prepareSegment is in progress.
        if (liveLatch != null && peerSegments.contains(requestingSN, P2pTracker.currentLevel)) {
            Log2.info("notify $requestingSN to liveLatch")
            requestingSN = 0
            liveLatch?.countDown()
        }
        if(currentSegment == null){
            refreshPeers()
        }
    }

    /**
     * Handle a download error from a data channel.
     */
    override fun onDataChannelDownloadError(peer: DataChannel, segment: String?,sn: Long, level: Int) {
        Log2.warn("datachannel download error $sn from ${peer.remotePeerId}")
    }

    /**
     * Handle a "have" message from a peer.
     */
    override fun onDataChannelHave(peer: DataChannel, sn: Long,segId: String, level: Int, reverse: Boolean, complete: Boolean) {
        // Records the advertised state in the peer's map under the peer's lock. It adds the SN to
        // peerSegments unless it is already complete here, and passes the news to any synthesizer
        // for the key when the peer is available.
        val peerId = peer.remotePeerId
        if(LoggerConfig.isLoggable2()){
            Log2.debug("dc $peerId have $sn level ${level}")
        }
        // The flags map to states as follows: reverse gives PARTIAL_REVERSE; otherwise complete
        // gives COMPLETE and plain gives PARTIAL_FORWARD.
        val state = if (reverse) SegmentState.PARTIAL_REVERSE else {
            if (complete)
                SegmentState.COMPLETE
            else
                SegmentState.PARTIAL_FORWARD
        }
        synchronized(peer) {
            (peer as HlsDataChannel).segmentStatus?.put(sn, level,segId, state)
        }
        if (!completedSegments.hasSegment(sn, level)) {
            peerSegments.add(sn, level)
        }
        if(peer.isAvailable()){
            notifySynthesizer(peer, SegmentKeys.buildKey(sn, level), segId, sn, level, state)
            // Live streams prefetch at once when no load is in flight.
            if(isLive && currentSegment == null){
                refreshPeers()
            }
        }
        // Releases the waiting live load when an available peer announces the awaited SN. The
        // waiter sees requestingSN == 0 and retries with peers.
        if(isLive && sn ==requestingSN && peer.isAvailable()){
            Log2.info("receive requestingSN $sn from $peerId")
            requestingSN = 0
            liveLatch?.countDown()
        }
    }

    /**
     * Handle a "lost" message from a peer.
     */
    override fun onDataChannelLost(peer: DataChannel, sn: Long,segId: String?, level: Int) {
        val peerId = peer.remotePeerId
        if(LoggerConfig.isLoggable2()){
            Log2.debug("dc $peerId lost $sn")
        }
        val hlsDc = peer as HlsDataChannel
        // Only an SN the peer had recorded is cleared from its map and from peerSegments.
        if(hlsDc.hasSegment(sn, level)){
            hlsDc.segmentStatus?.segmentsFor(level)?.remove(sn)
            peerSegments.remove(sn, level)

        }
    }

    /**
     * Handle a piece of segment data from a data channel.
     */
    override fun onDataChannelPiece(peer: DataChannel, msg: PieceMessage) {
        if(LoggerConfig.isLoggable2()){
            Log2.debug("receive piece ${msg.sn} from ${peer.remotePeerId} size ${msg.dataSize}")
        }
        // The piece goes to the synthesizer for its key, if one exists. The partial state is then
        // announced to other peers, with reverse pieces as PARTIAL_REVERSE.
        val key = SegmentKeys.buildKey(msg.sn, msg.level)
        if (segmentCache.contains(key)) {
            val syn = segmentCache[key] as Synthesizer?
            syn?.onPiece(peer, msg)
        }
        val state = if(msg.reverse){
            SegmentState.PARTIAL_REVERSE
        }else{
            SegmentState.PARTIAL_FORWARD
        }
        notifyAllPeers(msg.sn,msg.segId,msg.level,state)
    }

    /**
     * Handle a cancellation of a piece from a data channel.
     */
    override fun onDataChannelPieceCancel(peer: DataChannel, segment: String,sn: Long, level: Int) {
        // Stops streaming to this peer from both the HTTP builder and the synthesizer for the key.
        // Any exception is logged, not thrown.
        try {
            val key = SegmentKeys.buildKey(sn, level)
            (pendingSynthesizers[key] as SegmentBuilder?)?.also { builder ->
                builder.removeStreamListener(peer.remotePeerId)
            }

            (segmentCache[key] as Synthesizer?)?.also { syn ->
                val peerId = peer.remotePeerId
                syn.removeStreamListener(peerId)
            }
        } catch (e: Exception) {
            Log2.error(e.stackTraceToString())
        }
    }

    /**
     * Handle a "piece not found" message from a peer.
     */
    override fun onDataChannelPieceNotFound(peer: DataChannel, segment: String?, sn: Long, level: Int) {
        Log2.info("piece %d not found", sn)
        // The peer is detached from a live synthesizer and its record of the SN dropped, the SN
        // leaves peerSegments, and the peer is passed to chokeIfSlow.
        val key = SegmentKeys.buildKey(sn, level)
        if (segmentCache.contains(key)) {
            val syn = segmentCache[key] as Synthesizer?
            if(syn != null && !syn.destroyed){
                syn.detachChannel(peer, true)
            }
        }
        (peer as HlsDataChannel).segmentStatus?.segmentsFor(level)?.remove(sn)
        peerSegments.remove(sn, level)
        peer.chokeIfSlow(true)
    }

    /**
     * Handle a new request from a peer.
     */
    override fun onDataChannelRequest(peer: DataChannel, segId: String?,sn: Long, level: Int, urgent: Boolean, isReverse: Boolean) {
            // Served in order: a stored segment at the same level, sent whole; otherwise a
            // synthesizer with progress and attachments, sending its header in the requested
            // direction and streaming the rest; for forward requests only, a streaming HTTP
            // builder; otherwise not-found.
            hasPendingRequest = true
            if(LoggerConfig.isLoggable2()){
                Log2.debug("onDataChannelRequest $sn from ${peer.remotePeerId}")
            }
            // A request without a segId, as refreshPeers sends, is resolved through segIdBySN.
            val realSegId = segId ?: segIdBySN[sn]
            val key = SegmentKeys.buildKey(sn, level)
            val syn = segmentCache[key] as Synthesizer?
            val hasSynBuffer = syn != null && syn.hasProgress() && syn.pieceMsg.attachments > 0
            val destSegment = if (realSegId == null) {
                null
            } else {
                segmentManager[realSegId]
            }
            // In live mode an expired stored segment counts as absent.
            val seg = if (isLive && destSegment != null && destSegment.isExpired) {
                Log2.error("onDataChannelRequest seg $realSegId is expired for ${System.currentTimeMillis() - destSegment.timestamp}")
                null
            } else {
                destSegment
            }
            // A stored segment at another level falls through to the synthesizer path. A stored
            // segment with a null buffer gets no reply.
            if (seg != null && seg.level == level) {
                Log2.info("found seg $level-$sn from bufMgr")
                val buffer = seg.buffer
                if (buffer != null) {
                    peer.sendPiece(buffer, seg.segId,seg.sn, seg.level, isReverse)
                }
            } else {
                if (hasSynBuffer) {
                    val piece = syn!!.pieceMsg
                    peer.sendPieceMsg(piece.copy(reverse = isReverse))
                    val listener = HlsStreamListener(peer,piece)
                    syn.addStreamListener(isReverse, listener)
                    Log2.info("syn had ${syn.getRemainPackets()}/${piece.attachments} packets, wait for remain from upstream ${syn.getPeerIds()}")
                } else {
                    if (!isReverse) {
                        val builder = pendingSynthesizers[key] as SegmentBuilder?
                        if (builder == null) {
                            peer.sendPieceNotFound(realSegId, sn, level)
                        } else {
                            // The header send and listener registration happen while holding the
                            // builder's lock.
                            synchronized(builder) {
                                Log2.info("peer request $sn wait from builder, sent ${builder.sentPackets.size}")
                                peer.sendPieceMsg(builder.pieceMsg)
                                val listener = HlsStreamListener(peer,builder.pieceMsg)
                                builder.addStreamListener(false,listener)
                            }
                        }
                    } else {
                        peer.sendPieceNotFound(realSegId, sn, level)
                    }
                }
            }

    }


    /**
     * Handle abortion of a synthesizer.
     */
    override fun onSynthesizerAbort(pieceMsg: PieceMessage) {
        // A live stream rechecks the awaited SN so a blocked load can move on.
        Log2.warn("syn abort with partial buffer")
        if(isLive){
            notifyLiveLatch()
        }
    }

    /**
     * Handle an error in a synthesizer.
     */
    override fun onSynthesizerError(pieceMsg: PieceMessage, segment: SegmentBase?) {
        // The failed synthesizer is dropped. If its segment is the one prepareSegment is waiting
        // on, HTTP takes over.
        segmentCache.remove(SegmentKeys.buildKey(pieceMsg.sn,pieceMsg.level))
        if(segment != null) {
            Log2.warn("onSynthesizerError sn ${segment.sn}")
            if (currentSegment?.segId == segment.segId) {
                loadFromHttp(segment)
            }
        }
        if(isLive){
            notifyLiveLatch()
        }
    }

    /**
     * Handle successful output from a synthesizer.
     */
    override fun onSynthesizerOutput(segment: SegmentBase, info: SynthesizerStats) {
        // pendingCount goes up when any HTTP bytes were used and down, not below 0, for a pure
        // peer result.
        val speed = info.speed
        val cdnbytes = info.http
        val p2pbytes = info.p2p
        if (cdnbytes > 0) {
            pendingCount++
        } else {
            if (pendingCount > 0) {
                pendingCount--
            }
        }
        val sn = segment.sn
        val level = segment.level
        val segId = segment.segId
        Log2.info("onSynthesizerOutput sn $sn http $cdnbytes p2p $p2pbytes")
        // The synthesizer always outputs a filled buffer
        segment.buffer!!
        segment.contentType = HlsSegment.defaultContentType
        // Delivered first to wake the waiting prepareSegment. P2P bytes are counted only for a
        // segment not already complete; HTTP bytes always are.
        SegmentWaiter.registry.deliver(segId, segment)
        if (!completedSegments.hasSegment(sn, level)) {
            addP2pDownloaded(p2pbytes, speed)
        }
        addHttpDownloaded(cdnbytes)
        // First completion only: the segment is stored and announced, then marked. Announcing
        // before marking matters, because notifyAllPeers returns early once completedSegments
        // shows COMPLETE.
        if (!segmentManager.contains(segId)) {
            segIdBySN[sn] = segId
            synchronized(lock) {
                if(LoggerConfig.isLoggable2()){
                    Log2.debug("segment manager add seg $segId")
                }
                segmentManager.put(segId, segment)
            }
            notifyAllPeers(sn, segId,level, SegmentState.COMPLETE)
            markSegmentComplete(sn, level,segId)
        }
        // The synthesizer is removed so a later request for this SN and level starts fresh.
        this.segmentCache.remove(SegmentKeys.buildKey(sn, level))
        if (this.isLive) {
            notifyLiveLatch()
        }
    }

    /**
     * Carries one HTTP load's result into the segment, the waiter registry and the scheduler's
     * maps.
     */
    class SegmentLoadCallback(private val base: SegmentBase,private val scheduler: HlsScheduler, private val sn: Long, private val level: Int,private val segId: String) : SegmentLoaderCallback {
        /**
         * The builder is dropped, and the segment is delivered without a buffer but with the
         * status code, so the waiter is released.
         */
        override fun onFailure(segId: String,statusCode: Int,isParseError: Boolean) {
            Log2.error("failed to request ts from ${base.segId}")
            scheduler.pendingSynthesizers.remove(SegmentKeys.buildKey(sn, level))
            base.statusCode = statusCode
            SegmentWaiter.registry.deliver(segId, base)
        }

        override fun onResponse(payload: ByteArray, contentType: String) {
            base.contentType = contentType
            if(LoggerConfig.isLoggable2()){
                Log2.debug("receive ts from http size ${payload.size} SN $sn level $level segId $segId")
            }
            // An invalid payload is not stored or announced, but the builder and synthesizer
            // entries are still cleared below.
            val isValidSegment = isValidPayload(contentType, payload.size)
            if (isValidSegment) {
                base.buffer = payload
                scheduler.segIdBySN[base.sn] = segId
                if (!scheduler.segmentManager.contains(base.segId)) {
                    synchronized(scheduler.lock) {
                        scheduler.segmentManager.put(segId, base)
                    }
                }

            }
            // This method delivers the segment only while the scheduler is disabled.
            if(!scheduler.enabled) {
                SegmentWaiter.registry.deliver(segId, base)
            }
            val key = SegmentKeys.buildKey(sn, level)
            scheduler.pendingSynthesizers.remove(key)
            scheduler.segmentCache.remove(key)
            if (!isValidSegment) {
                Log2.error("loaded segment contentType is $contentType size ${payload.size}")
                return
            }
            // A segment already complete is neither re-announced nor counted.
            if (scheduler.completedSegments.hasSegment(base.sn, base.level)) {
                return
            }
            scheduler.lastHitSN = base.sn
            // Announced before it is marked, because marking first would make notifyAllPeers skip
            // the COMPLETE notice.
            scheduler.notifyAllPeers(base.sn,this.segId ,base.level, SegmentState.COMPLETE)
            scheduler.markSegmentComplete(base.sn, base.level,segId)
            scheduler.addHttpDownloaded(payload.size)
        }

        override fun onResponseStream(
            stream: InputStream,
            contentType: String,
            contentLength: Long,
            builder: SegmentBuilder?
        ) {
            // The stream is delivered at once. The builder is registered so onDataChannelRequest
            // can serve forward requests from it while it streams, and off cellular peers hear of
            // a PARTIAL_FORWARD copy.
            base.stream = stream
            base.contentType = contentType
            base.contentLength = contentLength
            SegmentWaiter.registry.deliver(segId, base)
            if(builder != null) {
                scheduler.pendingSynthesizers[SegmentKeys.buildKey(sn, level)] = builder
            }
            if(!P2pTracker.cellular) {
                scheduler.notifyAllPeers(
                    base.sn,
                    this.segId,
                    base.level,
                    SegmentState.PARTIAL_FORWARD
                )
            }
        }
    }

}
