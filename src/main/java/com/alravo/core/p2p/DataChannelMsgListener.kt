/*
 * Callbacks for segment messages on a peer channel: HAVE and LOST announcements, requests, pieces
 * and their acknowledgements, and cancels, aborts and not-found replies. DashScheduler keys them
 * by segId and ignores sn, which it sends as -1. A segId or segment can be null in the callbacks
 * that declare it nullable.
 */
package com.alravo.core.p2p

/** Segment messages of a data channel; the schedulers listen to them. */
interface DataChannelMsgListener {
    fun onDataChannelHave(peer: DataChannel, sn: Long, segId: String, level: Int, reverse: Boolean, complete: Boolean)

    fun onDataChannelLost(peer: DataChannel, sn: Long, segId: String?, level: Int)

    fun onDataChannelPiece(peer: DataChannel, msg: PieceMessage)

    fun onDataChannelPieceAck(peer: DataChannel, segId: String, sn: Long, level: Int, bytes: Int, uploadSpeed: Int)

    fun onDataChannelPieceCancel(peer: DataChannel, segment: String, sn: Long, level: Int)

    fun onDataChannelPieceAbort(peer: DataChannel, sn: Long, segId: String, level: Int, reason: String?)

    fun onDataChannelPieceNotFound(peer: DataChannel, segment: String?, sn: Long, level: Int)

    fun onDataChannelRequest(peer: DataChannel, segId: String?, sn: Long, level: Int, urgent: Boolean, isReverse: Boolean)

    fun onDataChannelDisconnect(peer: DataChannel)

    fun onDataChannelDownloadError(peer: DataChannel, segment: String?, sn: Long, level: Int)
}
