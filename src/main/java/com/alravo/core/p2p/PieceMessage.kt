/*
 * Describes a piece sent over a data channel: its sequence number, segment id, level, size,
 * attachment count and reverse flag.
 */
package com.alravo.core.p2p

data class PieceMessage(
    val sn: Long,
    val segId: String,
    val level: Int,
    val dataSize: Int,
    val attachments: Int,
    val reverse: Boolean
) {
    override fun toString(): String {
        return "DataChannelPieceMsg(SN=$sn, segId=$segId, level=$level, dataSize=$dataSize, attachments=$attachments, reverse=$reverse)"
    }
}
