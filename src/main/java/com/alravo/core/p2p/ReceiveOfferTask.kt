/*
 * Answers a remote offer with a new responder connection, which is null if creation fails.
 */
package com.alravo.core.p2p

internal class ReceiveOfferTask(val channel: PeerChannel, val sdpDescription: String?): ()->Unit {
    override fun invoke() {
        channel.apply {
            peerConnection = createPeerConnection(false, sdpDescription)
        }
    }
}
