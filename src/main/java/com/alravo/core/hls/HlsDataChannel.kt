/*
 * Extends the P2P DataChannel with a SegmentStatusMap that records which HLS segments the channel
 * reports holding. Queries and removals go through that map.
 */
package com.alravo.core.hls

import com.alravo.core.p2p.DataChannel
import com.alravo.core.p2p.DataChannelListener
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.p2p.PeerChannelPool
import com.alravo.core.segment.SegmentState

class HlsDataChannel(
    peerId: String,
    remotePeerId: String,
    initiator: Boolean,
    config: P2pConfig,
    listener: DataChannelListener?,
    live: Boolean,
    channel: String,
    intermediator: String?,
    channelPool: PeerChannelPool?
) : DataChannel(peerId, remotePeerId, initiator, config, listener, live, channel, intermediator, channelPool) {
    /**
     * Stays null until assigned. While it is null, hasSegment answers false and removeSegment does
     * nothing.
     */
    var segmentStatus: SegmentStatusMap? = null

    /**
     * With the default ANY, a stored segment in any state counts.
     */
    fun hasSegment(sn: Long, level: Int, state: SegmentState = SegmentState.ANY): Boolean {
        return segmentStatus?.hasSegment(sn, level, state) ?: false
    }

    fun removeSegment(sn: Long, level: Int) {
        // Goes through segmentsFor, so an unknown level gets an empty map created as a side
        // effect.
        segmentStatus?.segmentsFor(level)?.remove(sn)
    }
}
