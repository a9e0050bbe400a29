/*
 * Picks from a list of channels those whose segment status matches a given sequence number, level,
 * segment id and state.
 */
package com.alravo.core.hls

import com.alravo.core.p2p.DataChannel
import com.alravo.core.segment.SegmentState

object PeerSelector {

    fun filterPeersWithSegment(
        peers: List<DataChannel>,
        state: SegmentState,
        sn: Long,
        level: Int,
        segId: String
    ): List<DataChannel> {
        return peers.filter {
            // Every element must be an HlsDataChannel, or the cast throws ClassCastException.
            val hlsDataChannel = it as HlsDataChannel
            // Channels without a status map are left out.
            hlsDataChannel.segmentStatus?.matchesSegment(
                sn, level, segId, state
            ) == true
        }
    }
}
