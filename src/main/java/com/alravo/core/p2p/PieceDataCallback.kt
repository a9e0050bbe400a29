/*
 * Feeds one piece received on a data channel into a Synthesizer. It first checks that the
 * synthesizer still has buffers, that the message's sn and level match the synthesizer's, and that
 * the synthesizer is not destroyed. An empty buffer array, or an exception while storing the data,
 * detaches the sending channel; a mismatch or a destroyed synthesizer only drops the piece. After
 * a successful store, if nothing remains awaited, no range request is pending, the deadline is
 * positive and shouldSwitch holds, the timeout task is cancelled and a sync check runs.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.Log2 as Logger
import com.alravo.core.utils.stackTraceToString
import java.nio.ByteBuffer

internal class PieceDataCallback(private val synthesizer: Synthesizer, private val peer: DataChannel) :
    (ByteBuffer, Int, PieceMessage) -> Unit {
    override fun invoke(data: ByteBuffer, dataLength: Int, pieceMsg: PieceMessage) {
        if (synthesizer.bufferArray.isEmpty()) {
            Logger.error("bufArr is empty when receivePieceData sn " + synthesizer.sn + " pieceMsg.SN " + pieceMsg.sn)
            synthesizer.detachChannel(peer)
            return
        }
        // A stale piece is logged and ignored without detaching the channel.
        if (pieceMsg.sn != synthesizer.sn || pieceMsg.level != synthesizer.level) {
            Logger.error("pieceDataCallback " + pieceMsg.level + "-" + pieceMsg.sn + " not match " + synthesizer.level + "-" + synthesizer.sn + " dataSn " + dataLength)
            return
        }
        val dch = peer
        if (synthesizer.destroyed) {
            return
        }
        try {
            if (synthesizer.receivePieceData(
                    pieceMsg.reverse,
                    dataLength,
                    data,
                    true
                )
            ) {
                if (!synthesizer.waitingForRemain && !synthesizer.rangeRequested && synthesizer.deadline > 0 && synthesizer.shouldSwitch()
                ) {
                    Logger.warn("should switch to http")
                    synthesizer.timeoutTask?.cancel()
                    synthesizer.checkSync(isDeadlineKnown = false, checkChannels = false)
                }
            }
        } catch (e: Exception) {
            Logger.error(e.stackTraceToString())
            synthesizer.detachChannel(dch)
        }
    }
}
