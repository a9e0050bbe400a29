/*
 * Callbacks that a data channel raises about its own lifecycle and about signaling and peer-list
 * traffic sent over it. Segment traffic goes through DataChannelMsgListener. The fatal flags on
 * close and failure come from the channel itself.
 */
package com.alravo.core.p2p

import com.alravo.core.tracking.PeerInfo
import com.google.gson.JsonObject

/** Connection-level events of a data channel; the tracker listens to them. */
interface DataChannelListener {
    fun onDataChannelOpen(dc: DataChannel)

    fun onDataChannelClose(dc: DataChannel, fatal: Boolean)

    fun onDataChannelFail(dc: DataChannel, fatal: Boolean)

    fun onDataChannelSignal(dc: DataChannel, signal: JsonObject)

    fun onDataChannelPeers(dc: DataChannel, peers: List<PeerInfo>)

    fun onDataChannelPeerSignal(
        dc: DataChannel,
        action: String,
        toPeerId: String,
        fromPeerId: String,
        data: JsonObject?,
        reason: String?,
        fatal: Boolean
    )

    fun onDataChannelGetPeers(dc: DataChannel)

    fun onDataChannelMetaData(dc: DataChannel, metadata: JsonObject)

    fun onDataChannelTimeout(dc: DataChannel)
}
